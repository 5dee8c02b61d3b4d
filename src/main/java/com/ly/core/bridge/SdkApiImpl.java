/*
 * Implements the ISdkApi bridge on top of the SdkManager singleton. Calls pass through with their
 * arguments, with two exceptions. Callback interfaces are adapted from the bridge types to
 * SdkManager's nested types, and methods that need a Context use SdkManager's application context
 * instead of taking one from the caller. Unlike AdsApiImpl, this class does not move callbacks to
 * the UI thread; they run on whatever thread SdkManager invokes them.
 */
package com.ly.core.bridge;

import android.app.Activity;
import android.content.Context;

import com.ly.core.SdkManager;
import com.lywx.bridge.ISdkApi;
import com.lywx.callback.ExitGameCallback;
import com.lywx.callback.GetAntiAddictionInfoCallback;

public class SdkApiImpl implements ISdkApi {

    @Override
    public void init(Activity activity) {
        SdkManager.getInstance().init(activity);
    }

    @Override
    public boolean checkAppInstalled(String packageName) {
        return SdkManager.getInstance().checkAppInstalled(packageName);
    }

    @Override
    public void showToast(String text) {
        SdkManager.getInstance().showToast(text);
    }

    @Override
    public void isExitGame() {
        SdkManager.getInstance().isExitGame();
    }

    /**
     * The bridge callback is wrapped rather than passed because SdkManager expects its own
     * ExitGameCallback type, and the confirm flag is forwarded as is.
     */
    @Override
    public void openExitGame(Activity activity, ExitGameCallback exitGameCallback) {
        SdkManager.getInstance().openExitGame(activity, new SdkManager.ExitGameCallback() {
            @Override
            public void onExitGame(boolean isConfirmExit) {
                exitGameCallback.onExitGame(isConfirmExit);
            }
        });
    }

    /**
     * Success and failure are both relayed one to one: realName and remainTime on success, and the
     * int code on failure.
     */
    @Override
    public void doGetAntiAddictionInfo(Activity activity, GetAntiAddictionInfoCallback getAntiAddictionInfoCallback) {
        SdkManager.getInstance().doGetAntiAddictionInfo(activity, new SdkManager.GetAntiAddictionInfoCallback() {
            @Override
            public void onSuccess(String realName, int remainTime) {
                getAntiAddictionInfoCallback.onSuccess(realName, remainTime);
            }

            @Override
            public void onFailure(int code) {
                getAntiAddictionInfoCallback.onFailure(code);
            }
        });
    }

    /**
     * The Context comes from SdkManager rather than the caller, so these helpers work without an
     * activity at hand.
     */
    @Override
    public boolean openSysWebBrowser(String url) {
        Context context = SdkManager.getInstance().getApplicationContext();
        return SdkManager.getInstance().openSysWebBrowser(context, url);
    }

    @Override
    public boolean hasVibrator() {
        Context context = SdkManager.getInstance().getApplicationContext();
        return SdkManager.getInstance().hasVibrator(context);
    }

    @Override
    public void vibrate(int mode, int timeout) {
        Context context = SdkManager.getInstance().getApplicationContext();
        SdkManager.getInstance().vibrate(context, mode, timeout);
    }

    @Override
    public void cancelVibrate() {
        Context context = SdkManager.getInstance().getApplicationContext();
        SdkManager.getInstance().cancelVibrate(context);
    }

    @Override
    public boolean copyToClipboard(String text) {
        Context context = SdkManager.getInstance().getApplicationContext();
        return SdkManager.getInstance().copyToClipboard(context, text);
    }

    /**
     * Both document pages go through the single openUI entry point, selected by an SdkManager UI
     * constant.
     */
    @Override
    public void openUserAgreement() {
        Context context = SdkManager.getInstance().getApplicationContext();
        SdkManager.getInstance().openUI(context, SdkManager.UI_USER_AGREEMENT);
    }

    @Override
    public void openPrivacyPolicy() {
        Context context = SdkManager.getInstance().getApplicationContext();
        SdkManager.getInstance().openUI(context, SdkManager.UI_PRIVACY_POLICY);
    }
}
