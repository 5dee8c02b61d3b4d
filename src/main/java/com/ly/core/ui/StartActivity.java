/*
 * Launcher activity that relays its lifecycle, intent, result, configuration, focus, permission
 * and state callbacks to the matching static ActivityLoader method, with itself as the first
 * argument. Every override calls super first, so ActivityLoader hears of each event after the
 * framework step is done. In onCreate the loader is told before SdkManager.init gets the activity.
 * FirstActivityTest shows the first create leading to manager firstInit and activityOnCreate, then
 * the foreground switch, activityOnStart and activityOnResume.
 */
package com.ly.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ly.core.ActivityLoader;
import com.ly.core.SdkManager;

/**
 * The launcher: inits the SDK and forwards every lifecycle callback to ActivityLoader.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoader.onCreate(this);
        // Runs on every create, not just the first; SdkApiTest expects SdkManager.init to make the
        // given activity current.
        SdkManager.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // FirstActivityTest shows the first counted start switching managers to the foreground
        // before their activityOnStart hook runs.
        ActivityLoader.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActivityLoader.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLoader.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityLoader.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the last counted started activity stops, AppStartTest expects each manager to get
        // onBecameBackground exactly once.
        ActivityLoader.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityLoader.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityLoader.onNewIntent(this, intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and by default finishes the activity before
        // ActivityLoader hears of the press.
        super.onBackPressed();
        ActivityLoader.onBackPressed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLoader.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityLoader.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // BaseManager has no focus hook; only ActivityLoader receives this event.
        ActivityLoader.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system's answer to BaseManager.requestPermission arrives here; AppStartTest calls
        // this directly with REQUEST_CODE_PERMISSION to fake that answer.
        ActivityLoader.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityLoader.onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityLoader.onSaveInstanceState(this, outState);
    }
}
