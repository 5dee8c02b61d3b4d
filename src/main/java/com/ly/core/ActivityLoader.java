/*
 * Static relay from an Activity's lifecycle and result callbacks to SdkManager and to every
 * BaseManager in ApplicationLoader.mManagerList, visited in list order. The first onCreate in the
 * process does one-time setup: firstInit on each manager, a permission request and a series of
 * timed permission checks. Splash-screen calls go straight to JniSdkManager, and some permission
 * results start native device-info setup. All activities share the static state: a first-enter
 * flag, a rising request-code counter and an optional splash-removal action.
 */
package com.ly.core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ly.core.base.BaseManager;
import com.ly.core.nativ.JniSdkManager;
import com.ly.core.nativ.JniSysConfig;
import com.ly.core.utils.ThreadUtil;

import java.util.ArrayList;

public class ActivityLoader {
    /**
     * Set by the first onCreate and never reset here, so the one-time block runs only once while
     * the class stays loaded.
     */
    private static boolean mIsFirstEnter = false;
    private static int mStartActivityRequestCode = 1000;
    /**
     * Nothing happens in removeSplashScreen until an action is set, and each later set replaces
     * the earlier one.
     */
    private static Runnable mRemoveSplashScreenAction;

    /**
     * Post-increment returns the current value and then adds one, so the first call gives 1000 and
     * the next gives 1001.
     */
    public static int getNewStartActivityRequestCode() {
        return mStartActivityRequestCode++;
    }

    public static void removeSplashScreen() {
        if (mRemoveSplashScreenAction != null) {
            mRemoveSplashScreenAction.run();
        }
    }

    public static void setRemoveSplashScreenAction(Runnable removeSplashAction) {
        mRemoveSplashScreenAction = removeSplashAction;
    }

    /**
     * Both splash methods only forward to native code and change no Java state.
     */
    public static void setSplashScreen(boolean isSplashScreen) {
        JniSdkManager.nativeSetSplashScreen(isSplashScreen);
    }
    public static void onSplashScreenFinish() {
        JniSdkManager.nativeOnSplashScreenFinish();
    }

    /**
     * SdkManager sees the activity before any manager. On the first call only, every manager gets
     * firstInit, permissions are requested and the checks are scheduled, all before
     * activityOnCreate reaches the managers.
     */
    public static void onCreate(Activity activity){
        SdkManager.getInstance().activityOnCreate(activity);
        if(!mIsFirstEnter){
            mIsFirstEnter = true;

            for (BaseManager manager : ApplicationLoader.mManagerList) {
                manager.firstInit(activity);
            }

            // 最开始调用申请权限
            BaseManager.requestPermission(activity);
            // 每3秒执行一次权限检查并设置。一直循环20次
            for (int i = 1;i <= 20; i++) {
                // The delay is i * 3000 ms, so checks run at 3 s, 6 s and on up to 60 s. Each run
                // calls checkPermission on every manager with this activity, which stays
                // referenced until the last run.
                ThreadUtil.getHandler().postDelayed(() -> {
                    for (BaseManager manager : ApplicationLoader.mManagerList) {
                        manager.checkPermission(activity);
                    }
                }, i * 3000);
            }
        }
        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnCreate(activity);
        }
    }

    /**
     * As in onCreate, SdkManager is told before the managers.
     */
    public static void onResume(Activity activity){
        SdkManager.getInstance().activityOnResume(activity);

        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnResume(activity);
        }
    }

    /**
     * This method and the other forwarders below, apart from onDestroy, reach only the managers
     * and never SdkManager.
     */
    public static void onPause(Activity activity) {

        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnPause(activity);
        }
    }

    /**
     * Reverse of onCreate: the managers go first and SdkManager goes last.
     */
    public static void onDestroy(Activity activity){
        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnDestroy(activity);
        }
        SdkManager.getInstance().activityOnDestroy(activity);
    }

    public static void onStart(Activity activity) {

        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnStart(activity);
        }
    }
    public static void onRestart(Activity activity) {
        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnRestart(activity);
        }
    }
    public static void onStop(Activity activity) {

        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnStop(activity);
        }
    }

    public static void onNewIntent(Activity activity, Intent newIntent){

        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnNewIntent(activity, newIntent);
        }
    }

    public static void onBackPressed(Activity activity){

        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnBackPressed(activity);
        }
    }

    /**
     * Every manager receives every result, so a manager that cares about one request has to filter
     * by requestCode itself.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){

        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig){
        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnConfigurationChanged(activity,newConfig);
        }
    }

    /**
     * Focus changes are not forwarded to SdkManager or to any manager.
     */
    public static void onWindowFocusChanged(Activity activity, boolean hasFocus){
    }

    /**
     * Native device info is set up when READ_PHONE_STATE or INTERNET appears as granted. For
     * example, permissions [CAMERA, READ_PHONE_STATE] with grants [GRANTED, GRANTED] match at
     * index 1. The managers get the results whether or not a match is found, and also when the
     * arrays are null.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (permissions != null && grantResults != null) {
            boolean isCheckPermission = false;
            ArrayList<String> checkPermissionList = new ArrayList<String>() {
                {
                    add(Manifest.permission.READ_PHONE_STATE);
                    add(Manifest.permission.INTERNET);
                }
            };
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];

                for(String check_permission : checkPermissionList) {
                    // grantResults[i] is read as the result for permissions[i]. The break only
                    // leaves the inner loop, so the flag check below ends the outer loop.
                    if (check_permission.equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isCheckPermission = true;
                        break;
                    }
                }
                if(isCheckPermission) {
                    break;
                }
            }
            if (isCheckPermission) {
                JniSysConfig.nativeInitDeviceInfo();
            }
        }
        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    public static void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnRestoreInstanceState(activity, savedInstanceState);
        }
    }

    public static void onSaveInstanceState(Activity activity, Bundle bundle) {
        for (BaseManager manager : ApplicationLoader.mManagerList) {
            manager.activityOnSaveInstanceState(activity, bundle);
        }
    }
}
