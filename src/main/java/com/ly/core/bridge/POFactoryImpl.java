/*
 * Acts as the entry point of the bridge. getInstance builds one POFactoryImpl on first use and
 * immediately runs init, which creates one instance of each bridge implementation. Every getter
 * then returns those same objects, so callers share one loader and one API object of each kind.
 */
package com.ly.core.bridge;

import android.content.res.Resources;

import com.ly.child.ResourcesUtil;
import com.ly.core.utils.ResUtil;
import com.lywx.bridge.IActivityLoader;
import com.lywx.bridge.IAdsApi;
import com.lywx.bridge.IAnalyticsApi;
import com.lywx.bridge.IAppInfoApi;
import com.lywx.bridge.IApplicationLoader;
import com.lywx.bridge.ISdkApi;
import com.lywx.bridge.POFactory;

public class POFactoryImpl implements POFactory {

    private static POFactoryImpl mInstance;

    /**
     * Created lazily, with init run right after construction, so the getters never return null
     * through this path.
     */
    public static POFactoryImpl getInstance() {
        if (mInstance == null) {
            mInstance = new POFactoryImpl();
            mInstance.init();
        }
        return mInstance;
    }

    ApplicationLoaderImpl mApplicationLoaderImpl;
    ActivityLoaderImpl mActivityLoaderImpl;
    SdkApiImpl mSdkApiImpl;
    AppInfoApiImpl mAppInfoApiImpl;
    AdsApiImpl mAdsApiImpl;
    AnalyticsApiImpl mAnalyticsApiImpl;

    private void init() {
        mApplicationLoaderImpl = new ApplicationLoaderImpl();
        mActivityLoaderImpl = new ActivityLoaderImpl();
        mSdkApiImpl = new SdkApiImpl();
        mAppInfoApiImpl = new AppInfoApiImpl();
        mAdsApiImpl = new AdsApiImpl();
        mAnalyticsApiImpl = new AnalyticsApiImpl();
    }

    /**
     * The same resources and default package go into both ResUtil and ResourcesUtil, which keeps
     * the two lookup helpers aligned.
     */
    @Override
    public void setResource(Resources resources, String defPackage) {
        ResUtil.setResource(resources, defPackage);
        ResourcesUtil.setResource(resources, defPackage);
    }

    @Override
    public IApplicationLoader getApplicationLoader() {
        return mApplicationLoaderImpl;
    }

    @Override
    public IActivityLoader getActivityLoader() {
        return mActivityLoaderImpl;
    }

    @Override
    public ISdkApi getSdkApi() {
        return mSdkApiImpl;
    }

    @Override
    public IAppInfoApi getAppInfoApi() {
        return mAppInfoApiImpl;
    }

    @Override
    public IAnalyticsApi getAnalyticsApi() {
        return mAnalyticsApiImpl;
    }

    @Override
    public IAdsApi getAdsApi() {
        return mAdsApiImpl;
    }

}
