/*
 * Contract for a self-rendered native ad, extending the bridge's native ad interface. The host
 * registers containers and an icon view, calls render to build the ad view, reads text and image
 * content through the getters, and drives pause, resume and destroy. BaseNativeAd keeps the
 * registered views and leaves render and the content getters to subclasses.
 */
package com.ly.child.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lywx.bridge.IAdsApi;

import java.util.List;

public interface INativeAd extends IAdsApi.INativeAd {
    public View render(Context context);
    public void registerView(FrameLayout adContainer, FrameLayout logoContainer,
                             FrameLayout mediaContainer, List<View> clickableViews,
                             List<View> actionViewList);
    public void registerIcon(ImageView iconImageView);

    public int getMediaType();
    public int getNativeAdType();

    public View getAdView();
    public View getLogoView();
    public View getMediaView();
    public View getIconView();

    public String getTitle();
    public String getDesc();
    public String getImageUrl();
    public int getImageWidth();
    public int getImageHeight();
    public String getIconUrl();
    public List<String> getImageUrlList();

    public void pause();
    public void resume();
    public void destroy();
}
