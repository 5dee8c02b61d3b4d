/*
 * Gives plug-in ad code two helpers. One is a shared full-window container for ad views, found
 * again by its tag on the decor view. The other is a splash-ad launcher that parks the caller's
 * callback in a static field for the started activity to read. That field is the only link between
 * starter and activity, so a second request replaces the first one's callback.
 */
package com.ly.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ly.child.ads.SplashCallback;
import com.ly.core.AM;

public class PluginUtil {
    private static final String AD_CONTAINER_TAG = "lywx_ad_container";
    private static SplashCallback mSplashCallback;

    /**
     * A full-size layer over the activity's content, added on the first call and found again after.
     */
    public static FrameLayout getAdContainer(Activity activity) {
        // findViewWithTag searches the whole window's view tree, so every call after the first
        // returns the same container.
        FrameLayout adContainer = activity.getWindow().getDecorView().findViewWithTag(AD_CONTAINER_TAG);
        if (adContainer == null) {
            adContainer = new FrameLayout(activity);
            adContainer.setTag(AD_CONTAINER_TAG);
            activity.addContentView(adContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return adContainer;
    }

    /**
     * Starts the splash activity, which takes the callback with getSplashCallback. onFail when it
     * can't start.
     */
    public static void createSplashActivity(Context context, SplashCallback callback) {
        // The callback is set before the activity starts, so the activity can read it as soon as
        // it is created.
        mSplashCallback = callback;
        try {
            Intent intent = new Intent(context, AM.getSplashAdActivityClass());
            if (!(context instanceof Activity)) {
                // A context that is not an Activity has no task to start into, so the intent needs
                // a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so getSplashCallback hands out no callback that has already had onFail.
            mSplashCallback = null;
            callback.onFail();
        }
    }

    public static SplashCallback getSplashCallback() {
        return mSplashCallback;
    }
}
