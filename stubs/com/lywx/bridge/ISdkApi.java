// Stand-in for the host app's bridge interface (the host supplies the real one): the SDK's services.
package com.lywx.bridge;

import android.app.Activity;

import com.lywx.callback.ExitGameCallback;
import com.lywx.callback.GetAntiAddictionInfoCallback;

public interface ISdkApi {
    void init(Activity activity);

    boolean checkAppInstalled(String packageName);

    void showToast(String text);

    void isExitGame();

    void openExitGame(Activity activity, ExitGameCallback exitGameCallback);

    void doGetAntiAddictionInfo(Activity activity, GetAntiAddictionInfoCallback getAntiAddictionInfoCallback);

    boolean openSysWebBrowser(String url);

    boolean hasVibrator();

    void vibrate(int mode, int timeout);

    void cancelVibrate();

    boolean copyToClipboard(String text);

    void openUserAgreement();

    void openPrivacyPolicy();
}
