/*
 * Adapts the IActivityLoader bridge interface to the static ActivityLoader hooks: each override
 * passes its activity and arguments unchanged to the method of the same name and adds no logic of
 * its own. It holds no state, so the order and number of callbacks are exactly those the caller
 * makes. POFactoryImpl creates one instance and hands it out through getActivityLoader.
 */
package com.ly.core.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ly.core.ActivityLoader;
import com.lywx.bridge.IActivityLoader;

public class ActivityLoaderImpl implements IActivityLoader {

    @Override
    public void onCreate(Activity activity) {
        ActivityLoader.onCreate(activity);
    }

    @Override
    public void onResume(Activity activity) {
        ActivityLoader.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        ActivityLoader.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        ActivityLoader.onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        ActivityLoader.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        ActivityLoader.onRestart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        ActivityLoader.onStop(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        ActivityLoader.onNewIntent(activity, intent);
    }

    @Override
    public void onBackPressed(Activity activity) {
        ActivityLoader.onBackPressed(activity);
    }

    /**
     * Arguments go through untouched, and Android may deliver a null data Intent when the started
     * activity finishes without setting one, so that null reaches ActivityLoader as is.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ActivityLoader.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration config) {
        ActivityLoader.onConfigurationChanged(activity, config);
    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        ActivityLoader.onRestoreInstanceState(activity, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle bundle) {
        ActivityLoader.onSaveInstanceState(activity, bundle);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        ActivityLoader.onWindowFocusChanged(activity, hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity,
                                           int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        ActivityLoader.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
