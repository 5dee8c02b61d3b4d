/*
 * Caches facts about the running process and the host's start activity, and offers screen, density
 * and background helpers. init must run first: it asks ActivityManager for the current process
 * name, treats the process as main when that name equals the package name or the application's
 * declared processName, and copies the manifest screenOrientation of the activity whose class
 * AM.getStartActivityClass() returns. isMainProcess and getScreenOrientation() return those stored
 * values, while the other helpers read live state on each call: system display density, the
 * current resource configuration, or ApplicationLoader.mIsBackground.
 */
package com.ly.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.ly.core.AM;
import com.ly.core.ApplicationLoader;
import com.ly.core.SdkManager;

import java.util.List;

public class AppUtils {
    public static final String TAG = "AppUtils";
    /**
     * Starts as portrait and keeps that value when init throws or finds no activity matching the
     * start activity class.
     */
    public static int mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private static String mProcessName = null;
    private static boolean mIsMainProcess = true;

    /**
     * Any exception is swallowed; fields assigned before the failure keep their new values and the
     * rest keep their defaults.
     */
    public static void init(Context ctx) {
        try {
            String pkgName = ctx.getPackageName();
            Log.d(TAG, "packageName = " + pkgName);
            mProcessName = getProcessName(ctx);
            Log.d(TAG, "processName = " + mProcessName);
            mIsMainProcess = TextUtils.equals(mProcessName, pkgName);
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            if (!mIsMainProcess) {
                String processName = packageInfo.applicationInfo.processName;
                if (TextUtils.equals(mProcessName, processName)) {
                    mIsMainProcess = true;
                }
            }
            // The stored value is the raw manifest constant, so it can be unspecified, sensor or
            // any other ActivityInfo orientation, not only portrait or landscape.
            for (ActivityInfo activityInfo : packageInfo.activities) {
                if (activityInfo.name.equals(AM.getStartActivityClass().getName())) {
                    mScreenOrientation = activityInfo.screenOrientation;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        // Uses the system display density, not an activity's: with density 2.75, 10dp becomes 27.5
        // and rounds to 28px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(pxValue / scale);
    }

    //获取manifest里配置的值
    public static int getScreenOrientation() {
        return mScreenOrientation;
    }

    public static boolean isScreenPortrait() {
        return isScreenPortrait(SdkManager.getInstance().getCurrentActivity());
    }

    //获取当前屏幕朝向
    public static int getScreenOrientation(Context ctx) {
        Configuration mConfiguration = ctx.getResources().getConfiguration();
        // Only ORIENTATION_LANDSCAPE maps to landscape; every other configuration value, including
        // undefined, maps to portrait.
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    //判断当前屏幕是否是纵屏
    public static boolean isScreenPortrait(Context ctx) {
        Configuration mConfiguration = ctx.getResources().getConfiguration();
        if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        } else {
            return false;
        }
    }

    //判断当前屏幕是否是横屏
    public static boolean isScreenLandScape(Context ctx) {
        return !isScreenPortrait(ctx);
    }

    public static boolean isMainProcess() {
        return mIsMainProcess;
    }

    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        return getProcessName(context, android.os.Process.myPid());
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, and a pid missing from the list also yields
        // null, which init then compares with the package name.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    //返回true表示应用退到后台
    public static boolean isBackground() {
        return ApplicationLoader.mIsBackground;
    }
}
