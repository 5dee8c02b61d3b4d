/*
 * Drives the ad API from POFactoryImpl against a StartActivity under Robolectric. Each test opens
 * an ad position by name, then checks the views put in the activity's ad container, the host's own
 * container or the splash activity, along with the callback events recorded. Events turns every
 * callback into a string so a test compares the whole sequence at once. idle drains work posted to
 * the main looper before an assertion, and clickClose presses an ad's close button. "nowhere" is a
 * position with no config; further tests cover resource lookup after setResource, ExpressAd's size
 * rules and AdError's text.
 */
package com.ly.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ly.ads.standin.ExpressAd;
import com.ly.ads.standin.SplashAd;
import com.ly.child.PluginUtil;
import com.ly.child.ResourcesUtil;
import com.ly.child.ads.AdError;
import com.ly.child.ads.AdStatus;
import com.ly.child.ads.INativeAd;
import com.ly.core.bridge.POFactoryImpl;
import com.ly.core.ui.SpAActivity;
import com.ly.core.ui.StartActivity;
import com.ly.core.utils.ResUtil;
import com.lywx.bridge.IAdsApi;
import com.lywx.callback.OpenAdCallback;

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
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit builds a new AdsTest for each test method, so each test gets its own StartActivity
     * taken through setup(), while the API comes from the POFactoryImpl singleton.
     */
    private final IAdsApi adsApi = POFactoryImpl.getInstance().getAdsApi();
    private final Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    /**
     * Records each event, and whether it came on the UI thread.
     */
    static class Events implements OpenAdCallback {
        final List<String> list = new ArrayList<>();

        @Override
        public void onOpenAdResult(boolean isSuccess) {
            // A result delivered off the main looper gets the suffix " off UI", so every expected
            // list holding a bare "result ..." also checks that it came on the UI thread.
            list.add("result " + isSuccess + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off UI"));
        }

        @Override
        public void onAdClosed(boolean isReward) {
            list.add("closed " + isReward);
        }
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, so work the API posts to the UI
        // thread happens before the next assertion; it does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickClose(View root) {
        ArrayList<View> buttons = new ArrayList<>();
        // Matches views whose text contains "关闭"; if none matches, get(0) throws and the test
        // fails here.
        root.findViewsWithText(buttons, "关闭", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        idle();
    }

    private FrameLayout adContainer() {
        return PluginUtil.getAdContainer(activity);
    }

    @Test
    public void interstitialOpensClosesAndLoadsAgain() {
        assertTrue(adsApi.isAdReady("interstitial"));
        Events events = new Events();
        adsApi.openAd(activity, "interstitial", events);
        idle();
        assertEquals(1, adContainer().getChildCount());
        Events whileShowing = new Events();
        // While that interstitial is still showing, a second open of it and an open of a position
        // with no config must each fail at once with result false and no close event.
        adsApi.openAd(activity, "interstitial", whileShowing);
        adsApi.openAd(activity, "nowhere", whileShowing);
        idle();
        assertEquals(Arrays.asList("result false", "result false"), whileShowing.list);

        clickClose(adContainer());
        assertEquals(0, adContainer().getChildCount());
        assertEquals(Arrays.asList("result true", "closed false"), events.list);
        // Ready again right after the close, so closing starts the next load.
        assertTrue(adsApi.isAdReady("interstitial"));

        adsApi.openAd(activity, "interstitial", null);
        // No idle before this check: the view is added during openAd itself, and closeAd removes
        // it.
        assertEquals("shown without a callback too", 1, adContainer().getChildCount());
        adsApi.closeAd("interstitial");
        assertEquals(0, adContainer().getChildCount());
    }

    @Test
    public void videoClosedGivesTheReward() {
        Events events = new Events();
        adsApi.openAd(activity, "video", events);
        clickClose(adContainer());
        assertEquals(Arrays.asList("result true", "closed true"), events.list);
    }

    @Test
    public void bannerShowsBottomCentreAndCloses() {
        adsApi.openAd(activity, "banner", null);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adContainer().getChildAt(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        adsApi.closeAd("banner");
        assertEquals(0, adContainer().getChildCount());

        adsApi.openAd(activity, "banner", null);
        assertEquals(1, adContainer().getChildCount());
        adsApi.closeAllBannerAd();
        assertEquals(0, adContainer().getChildCount());
    }

    @Test
    public void expressShowsInTheHostsContainerAtItsSize() {
        FrameLayout container = new FrameLayout(activity);
        Events ignored = new Events();
        // Opening before any load with a zero width must report nothing; ignored is checked empty
        // only after the later idle. A negative width on load is dropped too, leaving the position
        // not ready.
        adsApi.openExpressAd(activity, "express", 0, 50, container, ignored);
        adsApi.loadExpressAd("express", -320, 50);
        assertFalse("non-positive sizes do nothing", adsApi.isAdReady("express"));

        adsApi.loadExpressAd("express", 320, 50);
        Events events = new Events();
        adsApi.openExpressAd(activity, "express", 320, 50, container, events);
        idle();
        assertEquals(Collections.singletonList("result true"), events.list);
        assertTrue(ignored.list.isEmpty());
        // The view goes into the host's container, not the ad container, at the pixel size given
        // to loadExpressAd.
        ViewGroup.LayoutParams params = container.getChildAt(0).getLayoutParams();
        assertEquals(320, params.width);
        assertEquals(50, params.height);
        adsApi.closeAd("express");
        assertEquals(0, container.getChildCount());

        ExpressAd notLoaded = expressAd("320", "50");
        notLoaded.showAd(activity);
        assertEquals(AdStatus.ShowFail, notLoaded.getStatus());
    }

    @Test
    public void splashShowsInSpAActivityAndClosesByButtonOrTimeout() {
        Events events = new Events();
        adsApi.openAd(activity, "splash", events);
        // Robolectric records started activities without launching them, so the test builds
        // SpAActivity from the intent openAd started.
        ActivityController<SpAActivity> splash = Robolectric.buildActivity(SpAActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals(1, splash.get().getRootView().getChildCount());
        clickClose(splash.get().getRootView());
        assertTrue(splash.get().isFinishing());
        assertEquals(Arrays.asList("result true", "closed false"), events.list);

        adsApi.openAd(activity, "splash", events);
        splash = Robolectric.buildActivity(SpAActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Second round: with no click, advancing the main looper's clock by TIMEOUT must finish
        // the activity, and the timeout adds a second result and closed pair, giving four events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.TIMEOUT));
        assertTrue(splash.get().isFinishing());
        assertEquals(4, events.list.size());
    }

    @Test
    public void nativePoolPreloadsFetchesAndRefills() throws InterruptedException {
        // An empty pool gives null; preloading 3 fills it before the call returns, and each fetch
        // takes one out, leaving 2.
        assertNull("empty pool", adsApi.fetchUseNativeAd("native"));
        adsApi.preloadNativeAd(activity, "native", 3);
        assertEquals(3, adsApi.getNativeAdCount("native"));
        IAdsApi.INativeAd nativeAd = adsApi.fetchUseNativeAd("native");
        assertEquals(2, adsApi.getNativeAdCount("native"));
        assertEquals("广告 native_1 #0", nativeAd.getTitle());
        assertEquals("测试广告 native_1 第 0 条", nativeAd.getDesc());
        assertEquals("file:///android_asset/standin/native_1.png", nativeAd.getImageUrl());

        // With auto-load at 2, a fetch drops the pool from 2 to 1 and it is back at 2 before
        // fetchUseNativeAd returns, with no idle between.
        adsApi.setAutoLoadNativeAd(activity, "native", 2);
        assertNotNull(adsApi.fetchUseNativeAd("native"));
        assertEquals(2, adsApi.getNativeAdCount("native"));

        FrameLayout adView = new FrameLayout(activity);
        FrameLayout media = new FrameLayout(activity);
        adView.addView(media, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(adView);
        ImageView icon = new ImageView(activity);
        nativeAd.registerView(adView, new FrameLayout(activity), media, null, null);
        nativeAd.registerIcon(icon);
        ImageView image = (ImageView) nativeAd.render(activity);
        assertSame(media, image.getParent());
        // The cast works because the ad from IAdsApi also implements com.ly.child.ads.INativeAd.
        assertSame(icon, ((INativeAd) nativeAd).getIconView());
        // The drawable arrives asynchronously: each round runs 50 ms of main-looper time and
        // sleeps the test thread 20 ms so work on other threads can finish and post back, giving
        // up after 100 rounds.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertNotNull("the image is loaded", image.getDrawable());
    }

    @Test
    public void contentAdParamIsThePositionsConfig() {
        IAdsApi.IContentAdParam param = adsApi.getContentAdParam("video");
        assertEquals("video", param.getAdPositionName());
        assertEquals("video", param.getAdType());
        assertEquals("standin", param.getThridSdkName());
        assertEquals("standin_app", param.getThridSdkAppId());
        assertEquals("video_1", param.getThridSdkPlacementId());
        assertNull(adsApi.getContentAdParam("nowhere"));
    }

    @Test
    public void setResourceServesBothLookups() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // With package "android", both ResUtil and ResourcesUtil resolve names to the framework's
        // ids; an unknown name gives 0.
        POFactoryImpl.getInstance().setResource(resources, "android");
        assertEquals(android.R.string.ok, ResUtil.getStringId("ok"));
        assertEquals(android.R.layout.simple_list_item_1, ResourcesUtil.getLayoutId("simple_list_item_1"));
        assertEquals(0, ResUtil.getDrawableId("no_such_drawable"));
    }

    @Test
    public void expressSizesArePerMilleWhenBothPositiveElsePixels() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Both values positive means per-mille of the screen: 500 and 100 on a 1000 × 2000 px
        // screen give 500 × 200. Otherwise each value is negated and taken as pixels: -320, -50
        // give 320 × 50; 500, 0 give -500 × 0.
        assertSize((int) (metrics.widthPixels * 0.5f), (int) (metrics.heightPixels * 0.1f), expressAd("500", "100"));
        assertSize(320, 50, expressAd("-320", "-50"));
        assertSize(-500, 0, expressAd("500", "0"));
    }

    private static ExpressAd expressAd(String percentWidth, String percentHeight) {
        HashMap<String, String> config = new HashMap<>();
        config.put("percentWidth", percentWidth);
        config.put("percentHeight", percentHeight);
        return new ExpressAd(new AdParamImpl(config));
    }

    private static void assertSize(int width, int height, ExpressAd expressAd) {
        assertEquals(width, expressAd.getExpressViewWidth());
        assertEquals(height, expressAd.getExpressViewHeight());
    }

    @Test
    public void adErrorMessagesAndText() {
        // CODE_NO_AD has a built-in message; the SDK code and message are appended only once set,
        // and a code with no built-in message prints msg: null.
        AdError error = new AdError(AdError.CODE_NO_AD);
        assertEquals("code: 3000, msg: 无广告填充", error.toString());
        error.setSdkCode(20001);
        error.setSdkMsg("no fill");
        assertEquals("code: 3000, msg: 无广告填充, sdkCode: 20001, sdkMsg: no fill", error.toString());
        assertEquals("code: 42, msg: null", new AdError(42).toString());
    }
}
