// Stand-in for the host app's bridge interface (the host supplies the real one): the plug-in's entry point.
package com.lywx.bridge;

import android.content.res.Resources;

public interface POFactory {
    void setResource(Resources resources, String defPackage);

    IApplicationLoader getApplicationLoader();

    IActivityLoader getActivityLoader();

    ISdkApi getSdkApi();

    IAppInfoApi getAppInfoApi();

    IAnalyticsApi getAnalyticsApi();

    IAdsApi getAdsApi();
}
