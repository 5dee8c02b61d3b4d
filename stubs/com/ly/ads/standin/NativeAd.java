// Stand-in ad network (ad services are not rebuilt here): a native ad loader whose ads take their title
// and description from the placement id and their index, and their image from the placeholder asset
// standin/<placement id>.png.
package com.ly.ads.standin;

import android.content.Context;
import android.view.View;

import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseNativeAd;
import com.ly.child.ads.INativeAd;
import com.ly.child.ads.NativeAdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeAd extends NativeAdLoader {

    public NativeAd(AdParam adParam) {
        super(adParam);
    }

    @Override
    public void load(Context context, int adCount) {
        List<INativeAd> nativeAdList = new ArrayList<>();
        for (int i = 0; i < adCount; i++) {
            nativeAdList.add(new Item(getAdPlacementId(), i));
        }
        onLoadSuccess(nativeAdList);
    }

    static class Item extends BaseNativeAd {
        private final String mPlacementId;
        private final int mIndex;

        Item(String placementId, int index) {
            mPlacementId = placementId;
            mIndex = index;
        }

        @Override
        public View render(Context context) {
            mMediaView = createSingleImageMedia(context);
            return mMediaView;
        }

        @Override
        public int getMediaType() {
            return 0;
        }

        @Override
        public int getNativeAdType() {
            return 0;
        }

        @Override
        public String getTitle() {
            return "广告 " + mPlacementId + " #" + mIndex;
        }

        @Override
        public String getDesc() {
            return "测试广告 " + mPlacementId + " 第 " + mIndex + " 条";
        }

        @Override
        public String getImageUrl() {
            return "file:///android_asset/standin/" + mPlacementId + ".png";
        }

        @Override
        public int getImageWidth() {
            return 64;
        }

        @Override
        public int getImageHeight() {
            return 64;
        }

        @Override
        public String getIconUrl() {
            return getImageUrl();
        }

        @Override
        public List<String> getImageUrlList() {
            return Collections.singletonList(getImageUrl());
        }
    }
}
