/*
 * Gives every manager a no-op hook for each application, foreground, permission and activity
 * event, plus requestPermission, a static helper any manager can call with an activity. The helper
 * reads the permissions the app's manifest requests and keeps those not yet granted. It asks for
 * all of them in one system request tagged with REQUEST_CODE_PERMISSION, so the activity's
 * permission result can be told apart by that code.
 */
package com.ly.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every manager: ApplicationLoader and ActivityLoader call each hook, which does nothing
 * unless a manager overrides it.
 */
public abstract class BaseManager {
    /**
     * Public and fixed so that result handlers can match the answer; AppStartTest passes it to
     * onRequestPermissionsResult to fake the system's reply.
     */
    public static final int REQUEST_CODE_PERMISSION = 100;

    /**
     * 申请 manifest 中声明、但尚未授予的权限。
     */
    public static void requestPermission(Activity activity) {
        try {
            // GET_PERMISSIONS is what fills requestedPermissions, and the array is null when the
            // manifest requests nothing, hence the null check below.
            String[] permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> deniedList = new ArrayList<>();
            if (permissions != null) {
                for (String permission : permissions) {
                    // Example: the manifest asks for INTERNET, VIBRATE and READ_PHONE_STATE and
                    // the first two are granted, so only READ_PHONE_STATE ends up in deniedList.
                    if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(permission);
                    }
                }
            }
            // With nothing denied, no request is made, so no dialog shows and no result callback
            // follows.
            if (!deniedList.isEmpty()) {
                activity.requestPermissions(deniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when this app's own package is not found; nothing is requested then.
            e.printStackTrace();
        }
    }

    public void init(Context context) {
    }

    /**
     * AppStartTest expects init and then this hook for one manager before the next manager gets
     * either, and applicationOnCreate only after every manager has had both.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void onBecameForeground() {
    }

    public void onBecameBackground() {
    }

    public void firstInit(Activity activity) {
    }

    public void checkPermission(Activity activity) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    public void activityOnStart(Activity activity) {
    }

    public void activityOnRestart(Activity activity) {
    }

    public void activityOnStop(Activity activity) {
    }

    public void activityOnNewIntent(Activity activity, Intent newIntent) {
    }

    public void activityOnBackPressed(Activity activity) {
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void activityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle bundle) {
    }
}
