// Stand-in for the real-name (anti-addiction) verification service, a sign-in service that is not
// rebuilt here. It answers "not verified" unless a verified player was set with setVerifiedPlayer
// (only tests and the example call it).
package com.ly.realname;

import android.app.Activity;

import com.ly.core.SdkManager;

public class RealNameService {
    public static final int CODE_NOT_VERIFIED = 1;

    private static String sRealName;
    private static int sRemainMinutes;

    public static void setVerifiedPlayer(String realName, int remainMinutes) {
        sRealName = realName;
        sRemainMinutes = remainMinutes;
    }

    public static void getAntiAddictionInfo(Activity activity, SdkManager.GetAntiAddictionInfoCallback callback) {
        if (sRealName == null) {
            callback.onFailure(CODE_NOT_VERIFIED);
        } else {
            callback.onSuccess(sRealName, sRemainMinutes);
        }
    }
}
