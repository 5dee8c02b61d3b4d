/*
 * Lazily created singleton that tracks the Application and the foreground Activity and serves
 * system services: toasts, the exit dialog, the browser, vibration, the clipboard and policy
 * pages. applicationAttachBaseContext stores the application and starts the storage, app-info and
 * native settings helpers, and applicationOnCreate then starts ThreadUtil. Calls that read
 * mApplication, such as checkAppInstalled, need the attach step to have run first. Lifecycle hooks
 * and init keep mCurrentActivity, which the dialogs and AdManager use.
 */
package com.ly.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import com.ly.core.base.BaseManager;
import com.ly.core.nativ.JniSysConfig;
import com.ly.core.utils.AppUtils;
import com.ly.core.utils.LocalStorageUtil;
import com.ly.core.utils.SysConfig;
import com.ly.core.utils.ThreadUtil;
import com.ly.core.utils.ToastUtil;
import com.ly.realname.RealNameService;

/**
 * Keeps the application and the current activity, and serves the ISdkApi calls on Android's own
 * services.
 */
public class SdkManager extends BaseManager {
    public static final int UI_USER_AGREEMENT = 1;
    public static final int UI_PRIVACY_POLICY = 2;

    private static SdkManager mInstance;

    private Application mApplication;
    /**
     * Set by create, resume and init, and cleared only when the activity being destroyed is still
     * the current one.
     */
    private Activity mCurrentActivity;
    private boolean mIsInit = false;
    /**
     * Stays null unless a host calls setVCoreSDKApi.
     */
    private VCoreSDKApi mVCoreSDKApi;

    public interface ExitGameCallback {
        void onExitGame(boolean isConfirmExit);
    }

    public interface GetAntiAddictionInfoCallback {
        void onSuccess(String realName, int remainTime);

        void onFailure(int code);
    }

    /**
     * Optional core API that a host hands in; it sees attach and create before the managers.
     */
    public interface VCoreSDKApi {
        void applicationAttachBaseContext(Application application, Context base);

        void applicationOnCreate(Application application);
    }

    public static SdkManager getInstance() {
        if (mInstance == null) {
            mInstance = new SdkManager();
        }
        return mInstance;
    }

    public VCoreSDKApi getVCoreSDKApi() {
        return mVCoreSDKApi;
    }

    public void setVCoreSDKApi(VCoreSDKApi vCoreSDKApi) {
        mVCoreSDKApi = vCoreSDKApi;
    }

    @Override
    public void applicationAttachBaseContext(Application application, Context base) {
        mApplication = application;
        LocalStorageUtil.init(base);
        AppUtils.init(base);
        JniSysConfig.init(base);
    }

    @Override
    public void applicationOnCreate(Application application) {
        ThreadUtil.init();
    }

    @Override
    public void activityOnCreate(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void activityOnResume(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void activityOnDestroy(Activity activity) {
        // Example: A resumes, then B resumes, then A is destroyed; the current activity stays B
        // because A no longer matches.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void init(Activity activity) {
        mCurrentActivity = activity;
        // Only this sets the flag, so isInit reports an explicit init call and not the lifecycle
        // hooks.
        mIsInit = true;
    }

    public boolean isInit() {
        return mIsInit;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getApplicationContext() {
        return mApplication;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public boolean checkAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            mApplication.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    /**
     * 确定 finishes the current activity.
     */
    public void isExitGame() {
        // The activity is captured now, so a confirm finishes this activity even if the current
        // one changes while the dialog is open.
        Activity activity = mCurrentActivity;
        if (activity != null) {
            openExitGame(activity, isConfirmExit -> {
                if (isConfirmExit) {
                    activity.finish();
                }
            });
        }
    }

    public void openExitGame(Activity activity, ExitGameCallback callback) {
        // The dialog is built on the UI thread. It cannot be cancelled, so it closes only through
        // a button, which answers true or false.
        ThreadUtil.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> callback.onExitGame(true))
                .setNegativeButton("取消", (dialog, which) -> callback.onExitGame(false))
                .show());
    }

    public void doGetAntiAddictionInfo(Activity activity, GetAntiAddictionInfoCallback callback) {
        RealNameService.getAntiAddictionInfo(activity, callback);
    }

    public boolean openSysWebBrowser(Context context, String url) {
        // A null or empty url returns false without trying to start anything.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The new-task flag lets a non-Activity context, such as the application, start the
            // browser.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean hasVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A device without the vibrator service, or without vibrator hardware, answers false.
        return vibrator != null && vibrator.hasVibrator();
    }

    /**
     * mode 0 vibrates once for timeout ms; any other mode repeats timeout ms on, timeout ms off,
     * until cancelVibrate.
     */
    public void vibrate(Context context, int mode, int timeout) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (mode == 0) {
            vibrator.vibrate(timeout);
        } else {
            // The pattern waits 0 ms, vibrates timeout ms, then pauses timeout ms, and repeat
            // index 0 loops the whole pattern. Example: timeout 200 gives 200 ms on and 200 ms
            // off.
            vibrator.vibrate(new long[]{0, timeout, timeout}, 0);
        }
    }

    public void cancelVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    public boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        // Answers true on every call that returns; the clipboard call's outcome is not checked.
        return true;
    }

    /**
     * 1 opens the user agreement page, 2 the privacy policy page.
     */
    public void openUI(Context context, int type) {
        // Any type other than the two constants does nothing.
        if (type == UI_USER_AGREEMENT) {
            openSysWebBrowser(context, SysConfig.getProperty("userAgreementUrl"));
        } else if (type == UI_PRIVACY_POLICY) {
            openSysWebBrowser(context, SysConfig.getProperty("privacyPolicyUrl"));
        }
    }
}
