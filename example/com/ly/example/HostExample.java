/*
 * Drives the SDK the way a host game would, under Robolectric with HostApplication. It builds
 * StartActivity, reads app info through the bridge factory's singleton, then runs a toast, an ad
 * open and close, and an analytics call. After the toast and the ad calls it idles the main
 * looper, so work queued on that looper runs before results are read. The analytics call writes to
 * the log, which ShadowLog captures and the test prints back by tag.
 */
package com.ly.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ly.core.bridge.POFactoryImpl;
import com.ly.core.ui.StartActivity;
import com.lywx.bridge.IAdsApi;
import com.lywx.bridge.IAppInfoApi;
import com.lywx.callback.OpenAdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, run by Robolectric with HostApplication: starts StartActivity, calls a few bridge
 * APIs and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume. The activity is kept
        // because the ad and analytics calls take it as their context.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        IAppInfoApi appInfo = POFactoryImpl.getInstance().getAppInfoApi();
        System.out.println("appId=" + appInfo.getAppId() + " projectId=" + appInfo.getAppProjectId()
                + " channelId=" + appInfo.getAppChannelId() + " debug=" + appInfo.isDebug());
        System.out.println("package=" + appInfo.getPackageName() + " version=" + appInfo.getVersionName()
                + " (" + appInfo.getVersionCode() + ")");

        POFactoryImpl.getInstance().getSdkApi().showToast("欢迎回来");
        // Without idling, work the toast queued on the main looper would not have run, and
        // ShadowToast could return nothing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        IAdsApi adsApi = POFactoryImpl.getInstance().getAdsApi();
        // True only when the "video" position's current item has reached the LoadSuccess status.
        System.out.println("video ready: " + adsApi.isAdReady("video"));
        adsApi.openAd(activity, "video", new OpenAdCallback() {
            @Override
            public void onOpenAdResult(boolean isSuccess) {
                System.out.println("video opened: " + isSuccess);
            }

            @Override
            public void onAdClosed(boolean isReward) {
                System.out.println("video closed, reward: " + isReward);
            }
        });
        // Lets the queued open run, so its callback can print before closeAd is called.
        shadowOf(Looper.getMainLooper()).idle();
        adsApi.closeAd("video");
        shadowOf(Looper.getMainLooper()).idle();

        POFactoryImpl.getInstance().getAnalyticsApi().startLevel(activity, "1-1");
        // AnalyticsManager logs each call as one line under this tag, so startLevel shows up here
        // as "startLevel levelId=1-1".
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("AnalyticsManager")) {
            System.out.println("analytics: " + log.msg);
        }
    }
}
