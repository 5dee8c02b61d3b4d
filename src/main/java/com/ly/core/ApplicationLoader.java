/*
 * Static hooks called from the Application's attachBaseContext and onCreate. attachBaseContext
 * first runs the optional VCoreSDKApi and SdkManager, then init and attach on each manager, then
 * starts MdidSdkHelper, whose listener stores the OAID, VAID and AAID in SysConfig, or nulls on
 * failure. onCreate starts QbSdk, repeats the VCoreSDKApi, SdkManager and manager order, and
 * registers lifecycle callbacks that count started activities to raise foreground and background
 * events. mManagerList is shared with ActivityLoader, and its order is the order in which managers
 * are called. The configuration and memory hooks do nothing.
 */
package com.ly.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.ly.core.account.AccountManager;
import com.ly.core.ads.AdManager;
import com.ly.core.analytics.AnalyticsManager;
import com.ly.core.base.BaseManager;
import com.ly.core.crash.CrashManager;
import com.ly.core.market.MarketManager;
import com.ly.core.pay.PayManager;
import com.ly.core.share.ShareManager;
import com.ly.core.utils.SysConfig;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ApplicationLoader {
    /**
     * Starts true and becomes false only on a foreground transition; a background transition sets
     * it back to true.
     */
    public static boolean mIsBackground = true;
    /**
     * Started activities, counted only after SdkManager reports init; a stop counts
     * only for an activity whose start was counted. Crossing zero triggers the foreground and
     * background callbacks.
     */
    protected static Set<Activity> mCountedActivities = new HashSet<>();
    /**
     * ActivityLoader walks this list for every activity event. Add order is call order, so
     * AnalyticsManager and CrashManager run before AdManager, PayManager and ShareManager, and
     * each entry comes from getInstance.
     */
    protected static List<BaseManager> mManagerList = new ArrayList<BaseManager>() {
        {
            // 执行顺序为按添加顺序执行
            add(AnalyticsManager.getInstance());
            add(CrashManager.getInstance());
            add(MarketManager.getInstance());
            add(AccountManager.getInstance());
            add(AdManager.getInstance());
            add(PayManager.getInstance());
            add(ShareManager.getInstance());
        }
    };

    /**
     * 调整在 attachBaseContext 处去调用。
     */
    public static void attachBaseContext(Application application,Context base) {
        SdkManager.getInstance();
        // The VCoreSDKApi hook is skipped when absent; when present it runs before SdkManager's
        // own attach step.
        if (SdkManager.getInstance().getVCoreSDKApi() != null) {
            SdkManager.getInstance().getVCoreSDKApi().applicationAttachBaseContext(application,base);
        }

        SdkManager.getInstance().applicationAttachBaseContext(application,base);


        // Each manager gets init and then its attach hook before the next manager starts, in list
        // order.
        for (BaseManager manager : mManagerList) {
            manager.init(application);
            manager.applicationAttachBaseContext(application,base);
        }

        try {
            // Class.forName throws when JLibrary cannot be found at runtime, which sends control
            // to the catch below and stores null identifiers instead of stopping startup.
            Class.forName("com.bun.miitmdid.core.JLibrary");
            JLibrary.InitEntry(application);

            // When the listener runs, a null supplier stores three nulls, so SysConfig gets a
            // value in both cases.
            MdidSdkHelper.InitSdk(application, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                    if (idSupplier == null) {
                        SysConfig.setMDIDInfo(null, null, null);
                        return;
                    }
                    String oaid = idSupplier.getOAID();
                    String vaid = idSupplier.getVAID();
                    String aaid = idSupplier.getAAID();
                    SysConfig.setMDIDInfo(oaid, vaid, aaid);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Stores the same nulls as the null-supplier case, so SysConfig is also set on this
            // path.
            SysConfig.setMDIDInfo(null, null, null);
        }
    }

    /**
     * Finds this package's process by name and reports background when its importance is anything
     * but IMPORTANCE_FOREGROUND. If the process is not listed, the list is null or any Throwable
     * occurs, it returns false, meaning foreground.
     */
    private static boolean isBackground(Context context) {
        boolean result = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.processName.equals(context.getPackageName())) {
                        result = process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 调整在 Application oncreate 处去调用。
     */
    public static void onCreate(Application application){

        // The callbacks only log and change no state here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("x5", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("x5", "onCoreInitFinished");
            }
        };
        QbSdk.initX5Environment(application.getApplicationContext(), cb);


        // Same order as attach: VCoreSDKApi if present, then SdkManager, then each manager.
        if(SdkManager.getInstance().getVCoreSDKApi() != null){
            SdkManager.getInstance().getVCoreSDKApi().applicationOnCreate(application);
        }

        SdkManager.getInstance().applicationOnCreate(application);
        for (BaseManager manager : mManagerList) {
            manager.applicationOnCreate(application);
        }

        // Only start and stop do anything; the other callbacks are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                // Starts before SdkManager reports init are not counted, and their later stops
                // change nothing because remove finds no entry.
                if(SdkManager.getInstance().isInit()){
                    // Foreground fires only when the set is empty at this start and the process
                    // importance also says foreground; managers hear it before SdkManager.
                    if(mCountedActivities.isEmpty() && !isBackground(activity)){
                        mIsBackground = false;
                        for (BaseManager manager : mManagerList) {
                            manager.onBecameForeground();
                        }

                        SdkManager.getInstance().onBecameForeground();
                    }
                    // The activity is added even when no event fired, so a start that failed the
                    // importance check leaves the set non-empty, and no foreground event follows
                    // until the set empties again.
                    mCountedActivities.add(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Example: A starts ({A}), B starts ({A,B}), A stops ({B}, no event), then B stops
                // ({}). Background fires only if importance is no longer foreground.
                if(SdkManager.getInstance().isInit() && mCountedActivities.remove(activity)){
                    if(mCountedActivities.isEmpty() && isBackground(activity)){
                        mIsBackground = true;
                        for (BaseManager manager : mManagerList) {
                            manager.onBecameBackground();
                        }

                        SdkManager.getInstance().onBecameBackground();

                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * No-op; configuration changes reach the managers only per activity through ActivityLoader.
     */
    public static void onConfigurationChanged(Application application, Configuration newConfig){
        
    }

    /**
     * Memory signals from this hook and from onTrimMemory are not forwarded anywhere.
     */
    public static void onLowMemory(Application application){

    }

    public static void onTrimMemory(Application application, int level){

    }
}
