/*
 * Robolectric tests of SDK start-up through the bridge factory. They cover the application loader
 * driving registered managers, the permission result that fills device info, and foreground and
 * background tracking across two activities. They also cover settings and app info read through
 * IAppInfoApi, the rules for parsing property text, splash removal and request-code numbering.
 * Managers are added to the static ApplicationLoader.mManagerList, so every later loader call in
 * the same process reaches them.
 */
package com.ly.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.ly.core.base.BaseManager;
import com.ly.core.bridge.POFactoryImpl;
import com.ly.core.ui.StartActivity;
import com.ly.core.utils.AppUtils;
import com.ly.core.utils.ThreadUtil;
import com.lywx.bridge.IAppInfoApi;
import com.tencent.smtt.sdk.QbSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * App info is always read through the IAppInfoApi from the bridge factory, the same object for
     * every test here.
     */
    private final IAppInfoApi appInfo = POFactoryImpl.getInstance().getAppInfoApi();

    @Test
    public void appStartReachesEveryManagerInOrderAndTakesTheDeviceIds() {
        // Robolectric has started the host's application: attach read the settings, create set the UI thread.
        assertEquals("100001", appInfo.getAppId());
        assertTrue(ThreadUtil.isUiThread());
        // OAID is still "" because the device ids are only supplied further down, before the
        // loader runs again.
        assertEquals("", appInfo.getOAID());
        // Expects QbSdk's X5 environment to be initialized by application start.
        assertTrue(QbSdk.getIsInitX5Environment());

        List<String> calls = new ArrayList<>();
        RecordingManager first = new RecordingManager("a", calls);
        RecordingManager second = new RecordingManager("b", calls);
        // Adds two recording managers; their position in the list is the order in which each hook
        // reaches them.
        ApplicationLoader.mManagerList.addAll(Arrays.asList(first, second));
        // Supplies the ids that the loader's lookup should report; they are checked below as OAID,
        // VAID and AAID.
        MdidSdkHelper.setDeviceIds("oaid-1", "vaid-1", "aaid-1");
        // Runs the application callbacks a second time by hand, now with the recorders in the
        // list.
        POFactoryImpl.getInstance().getApplicationLoader().attachBaseContext(app, app.getBaseContext());
        POFactoryImpl.getInstance().getApplicationLoader().onCreate(app);
        // Removed so that the recorders stay out of later callbacks in this process.
        ApplicationLoader.mManagerList.removeAll(Arrays.asList(first, second));

        // For each manager, init comes before attach, and manager a finishes both before b starts;
        // create runs only after every attach, again in list order.
        assertEquals(Arrays.asList("a.init", "a.attach", "b.init", "b.attach", "a.create", "b.create"), calls);
        assertEquals("oaid-1", appInfo.getOAID());
        assertEquals("vaid-1", appInfo.getVAID());
        assertEquals("aaid-1", appInfo.getAAID());
    }

    @Test
    public void grantedPhoneStateFillsTheDeviceInfo() {
        Activity activity = Robolectric.buildActivity(StartActivity.class).create().get();
        // Sets ANDROID_ID so that the device id, and the user id built from it, can be checked.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        // Results are matched to permissions by index: here READ_PHONE_STATE is the denied one.
        activity.onRequestPermissionsResult(BaseManager.REQUEST_CODE_PERMISSION, new String[]{Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A denied READ_PHONE_STATE leaves the device info unfilled, so the model is still unset.
        assertNull(appInfo.getModel());

        // Granting READ_PHONE_STATE on its own is enough to fill the model, the OS level and the
        // ids.
        activity.onRequestPermissionsResult(BaseManager.REQUEST_CODE_PERMISSION, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Build.MODEL, appInfo.getModel());
        assertEquals(Build.VERSION.SDK_INT, appInfo.getOSVersion());
        assertEquals("a1b2c3", appInfo.getDeviceId());
        // The user id is the Android id with an "android_" prefix: "a1b2c3" gives
        // "android_a1b2c3".
        assertEquals("android_a1b2c3", appInfo.getUserId());
    }

    @Test
    public void firstStartAndLastStopFlipForegroundForEveryManager() {
        List<String> calls = new ArrayList<>();
        // Registered before any activity exists, so it sees both the first foreground switch and
        // the final background switch.
        ApplicationLoader.mManagerList.add(new RecordingManager("m", calls));
        // No activity has started yet, so the app counts as being in the background.
        assertTrue(AppUtils.isBackground());

        ActivityController<StartActivity> first = Robolectric.buildActivity(StartActivity.class).setup();
        assertFalse(AppUtils.isBackground());
        ActivityController<StartActivity> second = Robolectric.buildActivity(StartActivity.class).setup();

        // Fakes ActivityManager's process list with this process at cached importance, so the
        // process no longer looks foreground when the activities stop.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        first.pause().stop();
        // Only one of the two started activities has stopped, so one is still counted and no
        // background switch happens yet.
        assertFalse("one activity is still started", AppUtils.isBackground());
        second.pause().stop();
        assertTrue(AppUtils.isBackground());
        // Two activities started but foreground fired once: only the first start and the last stop
        // flip the state.
        assertEquals(1, Collections.frequency(calls, "m.foreground"));
        assertEquals(1, Collections.frequency(calls, "m.background"));
    }

    @Test
    public void appInfoComesFromTheSettingsAndTheApp() {
        // The project id and channel come from the settings; channelId can also be read by its raw
        // key.
        assertEquals("200001", appInfo.getAppProjectId());
        assertEquals("standin", appInfo.getAppChannelId());
        assertEquals("standin", appInfo.getProperty("channelId"));
        assertTrue(appInfo.isDebug());
        assertFalse(appInfo.isDevelopmentDevice());
        assertEquals(app.getPackageName(), appInfo.getPackageName());
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString(), appInfo.getAppName());
        assertEquals("1.0.0", appInfo.getVersionName());
        // The version code is stored as text, so it is compared as "1", not as the number 1.
        assertEquals("1", appInfo.getVersionCode());
        assertEquals(app.getApplicationInfo().targetSdkVersion, appInfo.getTargetSdkVersion());
    }

    @Test
    public void propertyTextRules() {
        // "appId" parses as an int; channelId's text is not a number, so the default 7 comes back,
        // just as it does for a missing key.
        assertEquals(100001, appInfo.getPropertyInt("appId", 7));
        assertEquals(7, appInfo.getPropertyInt("channelId", 7));
        assertEquals(7, appInfo.getPropertyInt("missing", 7));
        assertTrue(appInfo.getPropertyBoolean("debug", false));
        assertFalse(appInfo.getPropertyBoolean("developmentDevice", true));
        // Text other than "true" is false, not the default.
        assertFalse(appInfo.getPropertyBoolean("channelId", true));
        // A missing key is the only case in which the boolean default is returned.
        assertTrue(appInfo.getPropertyBoolean("missing", true));
    }

    @Test
    public void splashScreenFinishRunsTheRemoveActionOnlyWhenSet() {
        int[] runs = {0};
        // The action counts its runs, so the test can see whether removal happened.
        ActivityLoader.setRemoveSplashScreenAction(() -> runs[0]++);
        // The splash flag is not set yet, so finishing does nothing.
        ActivityLoader.onSplashScreenFinish();
        assertEquals(0, runs[0]);
        ActivityLoader.setSplashScreen(true);
        ActivityLoader.onSplashScreenFinish();
        assertEquals(1, runs[0]);
    }

    @Test
    public void startActivityRequestCodesCountUpFrom1000() {
        // Each call takes the next code: first 1000, then 1001. The counter is shared state, so
        // any earlier call in this process would shift these values.
        assertEquals(1000, ActivityLoader.getNewStartActivityRequestCode());
        assertEquals(1001, ActivityLoader.getNewStartActivityRequestCode());
    }
}
