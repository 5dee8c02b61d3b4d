/*
 * Shared base for self-rendered native ads. It holds the containers and views that the host
 * registers, and helpers that use Glide to build image media into the registered media container.
 * registerView must run before createSingleImageMedia or createGroupImageMedia, because both read
 * mMediaContainer's layout params and add children to it. Subclasses supply render and the content
 * getters; pause and resume do nothing here, and destroy only empties mAdView.
 */
package com.ly.child.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeAd implements INativeAd {
    /**
     * Root view that a subclass builds. destroy clears this field and removes the view's children.
     */
    protected ViewGroup mAdView;
    protected FrameLayout mAdContainer;
    protected FrameLayout mLogoContainer;
    protected View mLogoView;
    protected FrameLayout mMediaContainer;
    protected View mMediaView;
    protected ImageView mIconImageView;
    protected View mVideoView;
    protected ImageView mSingleImageView;
    /**
     * Filled by createGroupImageMedia with one entry per URL, in list order.
     */
    protected List<ImageView> mGroupImageViewList;

    /**
     * Both lists are stored by registerView as passed in; this class only keeps them for
     * subclasses.
     */
    protected List<View> mActionViewList;
    protected List<View> mClickableViews;

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // The field is nulled before removeAllViews, so getAdView returns null afterwards and a
        // second destroy does nothing.
        if (mAdView != null) {
            ViewGroup adView = mAdView;
            mAdView = null;

            adView.removeAllViews();
        }
    }

    @Override
    public void registerView(FrameLayout adContainer, FrameLayout logoContainer,
                             FrameLayout mediaContainer, List<View> clickableViews,
                             List<View> actionViewList) {
        this.mAdContainer = adContainer;
        this.mLogoContainer = logoContainer;
        this.mMediaContainer = mediaContainer;
        this.mClickableViews = clickableViews;
        this.mActionViewList = actionViewList;
    }

    @Override
    public void registerIcon(ImageView iconImageView) {
        mIconImageView = iconImageView;
    }

    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public View getLogoView() {
        return mLogoView;
    }

    @Override
    public View getMediaView() {
        return mMediaView;
    }

    @Override
    public View getIconView() {
        return mIconImageView;
    }

    protected ImageView createSingleImageMedia(Context context) {
        // Needs registerView to have run first, with a media container that already has layout
        // params.
        ViewGroup.LayoutParams mediaContainerLayoutParams = mMediaContainer.getLayoutParams();

        String imageUrl = getImageUrl();
        // With no image URL nothing is added, and the method returns whatever mSingleImageView
        // already held, which may be null.
        if (imageUrl != null) {
            mSingleImageView = new ImageView(context);
            mSingleImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // image layout
            FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // The image follows the container's height mode: a wrap-content container gets a
            // wrap-content image, and any other container height makes the image fill it.
            if (mediaContainerLayoutParams.height == FrameLayout.LayoutParams.WRAP_CONTENT) {
                imageLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
            // The view is attached before Glide loads asynchronously, and it is filled in when the
            // image arrives.
            mMediaContainer.addView(mSingleImageView, imageLayoutParams);

            // load image
            Glide.with(context).load(imageUrl).into(mSingleImageView);
        }
        return mSingleImageView;
    }

    protected LinearLayout createGroupImageMedia(Context context) {
        List<String> imageUrlList = getImageUrlList();
        // A null or empty URL list adds nothing and returns null.
        if (imageUrlList != null && imageUrlList.size() > 0) {
            ViewGroup.LayoutParams mediaContainerLayoutParams = mMediaContainer.getLayoutParams();

            LinearLayout mediaLayout = new LinearLayout(context);
            mediaLayout.setOrientation(LinearLayout.HORIZONTAL);

            FrameLayout.LayoutParams mediaLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (mediaContainerLayoutParams.height == FrameLayout.LayoutParams.WRAP_CONTENT) {
                mediaLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
            mMediaContainer.addView(mediaLayout, mediaLayoutParams);

            // Replaced on each call, so only the latest group of images is tracked.
            mGroupImageViewList = new ArrayList<ImageView>();
            for (int i = 0; i < imageUrlList.size(); i++) {
                String imageUrl = imageUrlList.get(i);
                ImageView img = new ImageView(context);
                // Keeps each image's aspect ratio when its height wraps.
                img.setAdjustViewBounds(true);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // image layout
                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                if (mediaContainerLayoutParams.height == FrameLayout.LayoutParams.WRAP_CONTENT) {
                    imageLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                // Equal weights split the row evenly. For example, three URLs each get one third
                // of the row's width.
                imageLayoutParams.weight = 1.0f;
                mediaLayout.addView(img, imageLayoutParams);

                // load image
                Glide.with(context).load(imageUrl).into(img);

                mGroupImageViewList.add(img);
            }

            return mediaLayout;
        }
        return null;
    }

}
