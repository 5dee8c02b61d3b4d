/*
 * Checks what the first StartActivity of a process does: it runs first-time setup on the managers,
 * requests the manifest permissions still missing, and repeats permission checks on a timer. It
 * then drives the move to the background when it stops while a host activity from before init is
 * present. One recorder sees every hook, and the list is cleared between phases so that each
 * assert covers only its phase.
 */
package com.ly.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.ly.core.nativeapi.AdsApi;
import com.ly.core.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The first activity of the process: alone in its class, since first-time setup runs once per
 * process.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void firstCreateInitsManagersRequestsMissingPermissionsAndChecksThem() {
        List<String> calls = new ArrayList<>();
        ApplicationLoader.mManagerList.add(new RecordingManager("m", calls));
        // INTERNET and VIBRATE are granted here, so only the three remaining manifest permissions
        // should be requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.VIBRATE);

        // A plain activity started before StartActivity exists, so the SDK has not counted its
        // start.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();

        assertTrue(AdsApi.isAdReady("banner"));
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE},
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
        // firstInit comes before activityOnCreate, and the foreground switch before
        // activityOnStart, all within the same setup pass.
        assertEquals(Arrays.asList("m.firstInit", "m.onCreate", "m.foreground", "m.onStart", "m.onResume"), calls);

        calls.clear();
        // Timed checks run on the main looper after the first create; 19 of them fall within the
        // first 59 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(19, calls.size());
        // By 69 seconds there are exactly 20 calls, and all of them are checkPermission.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Collections.nCopies(20, "m.checkPermission"), calls);

        // The host's activity started before init: its stop is not counted, the last counted one goes to the background.
        calls.clear();
        host.pause().stop();
        // Cached importance is set only after the host has stopped, so StartActivity's stop is the
        // one that yields the background call.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(controller.get().getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        controller.pause().stop().destroy();
        // The background switch falls between onPause and onStop: managers hear onBecameBackground
        // before their activityOnStop hook.
        assertEquals(Arrays.asList("m.onPause", "m.background", "m.onStop", "m.onDestroy"), calls);
    }
}
