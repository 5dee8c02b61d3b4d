/*
 * Robolectric tests of ISdkApi from the bridge factory, each run against a StartActivity that is
 * already set up. They cover init with a host activity, installed-app lookup, a toast from a
 * worker thread, and the exit dialogs. They also cover anti-addiction info, VIEW intents for web
 * pages, vibration patterns and the clipboard. Main-looper work is flushed with idle before
 * results are read, since dialog clicks and the posted toast take effect there.
 */
package com.ly.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Vibrator;

import com.ly.core.bridge.POFactoryImpl;
import com.ly.core.ui.StartActivity;
import com.ly.realname.RealNameService;
import com.lywx.bridge.ISdkApi;
import com.lywx.callback.GetAntiAddictionInfoCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ISdkApi sdkApi = POFactoryImpl.getInstance().getSdkApi();
    /**
     * Built in a field initializer, so a StartActivity has already been created and the SDK
     * initialized before each test body runs.
     */
    private final Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    @Test
    public void initMakesTheActivityCurrent() {
        Activity hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Initializing with an activity that is not a StartActivity still marks the SDK as
        // initialized and makes that activity current.
        sdkApi.init(hostActivity);
        assertTrue(SdkManager.getInstance().isInit());
        assertSame(hostActivity, SdkManager.getInstance().getCurrentActivity());
    }

    @Test
    public void checkAppInstalledAsksThePackageManager() {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.other";
        // Registers a package with the shadow package manager; the "missing" name is never
        // installed.
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        assertTrue(sdkApi.checkAppInstalled("com.example.other"));
        assertFalse(sdkApi.checkAppInstalled("com.example.missing"));
    }

    @Test
    public void showToastFromAnotherThread() throws InterruptedException {
        // Called off the main thread; the test joins that thread and idles the main looper before
        // reading the toast.
        Thread thread = new Thread(() -> sdkApi.showToast("存档成功"));
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("存档成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogAnswersAndIsExitGameFinishes() {
        List<Boolean> answers = new ArrayList<>();
        // Each call opens a new dialog; the answer is false for the negative button and true for
        // the positive one.
        sdkApi.openExitGame(activity, answers::add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        sdkApi.openExitGame(activity, answers::add);
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(false, true), answers);
        // openExitGame only reports the choice; it does not finish the activity, even on a yes.
        assertFalse(activity.isFinishing());

        // isExitGame opens a dialog without a callback, and a positive answer finishes the current
        // activity.
        sdkApi.isExitGame();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private void clickLatestDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Flushes the main looper so that click listeners and posted work have run before any
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void antiAddictionInfoOnlyForAVerifiedPlayer() {
        List<String> answers = new ArrayList<>();
        GetAntiAddictionInfoCallback callback = new GetAntiAddictionInfoCallback() {
            @Override
            public void onSuccess(String realName, int remainTime) {
                answers.add(realName + " " + remainTime);
            }

            @Override
            public void onFailure(int code) {
                answers.add("failure " + code);
            }
        };
        // With no verified player yet, the callback gets onFailure with CODE_NOT_VERIFIED.
        sdkApi.doGetAntiAddictionInfo(activity, callback);
        // Marks a player as verified with a remaining time of 90, which comes back unchanged in
        // onSuccess.
        RealNameService.setVerifiedPlayer("张三", 90);
        sdkApi.doGetAntiAddictionInfo(activity, callback);
        assertEquals(Arrays.asList("failure " + RealNameService.CODE_NOT_VERIFIED, "张三 90"), answers);
    }

    @Test
    public void browserAndPagesOpenViewIntents() {
        // Empty text is refused and starts no activity, since the next started intent checked
        // below is the news page.
        assertFalse(sdkApi.openSysWebBrowser(""));
        assertTrue(sdkApi.openSysWebBrowser("https://www.example.com/news"));
        assertViewIntent("https://www.example.com/news");
        // The user agreement and privacy policy each open a fixed page as a VIEW intent.
        sdkApi.openUserAgreement();
        assertViewIntent("https://www.example.com/user_agreement.html");
        sdkApi.openPrivacyPolicy();
        assertViewIntent("https://www.example.com/privacy_policy.html");

        // Makes startActivity throw when no activity resolves the intent; openSysWebBrowser then
        // returns false.
        shadowOf(app).checkActivities(true);
        assertFalse("nothing handles it", sdkApi.openSysWebBrowser("https://www.example.com/news"));
    }

    private void assertViewIntent(String url) {
        // Takes and removes the oldest started intent, so the checks must follow the order in
        // which pages were opened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void vibrateOnceOrRepeatingUntilCancelled() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(sdkApi.hasVibrator());
        // Mode 0 gives a single vibration of the given length, here 200 ms.
        sdkApi.vibrate(0, 200);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        // Mode 1 repeats: the pattern is a 0 ms wait, 300 ms on and 300 ms off, and repeat index 0
        // loops it from the start until it is cancelled.
        sdkApi.vibrate(1, 300);
        assertArrayEquals(new long[]{0, 300, 300}, shadowOf(vibrator).getPattern());
        assertEquals(0, shadowOf(vibrator).getRepeat());
        sdkApi.cancelVibrate();
        assertTrue(shadowOf(vibrator).isCancelled());
    }

    @Test
    public void copyToClipboardHoldsTheText() {
        // Returns true once the clip is set; the text is then read back as item 0 of the primary
        // clip.
        assertTrue(sdkApi.copyToClipboard("邀请码 8848"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 8848", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
