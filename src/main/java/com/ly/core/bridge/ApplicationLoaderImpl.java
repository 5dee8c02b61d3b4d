/*
 * Forwards each IApplicationLoader callback, with its arguments unchanged, to the static method of
 * the same name on ApplicationLoader, and holds no state of its own.
 */
package com.ly.core.bridge;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ly.core.ApplicationLoader;
import com.lywx.bridge.IApplicationLoader;

public class ApplicationLoaderImpl implements IApplicationLoader {

    /**
     * Android calls attachBaseContext before onCreate, so ApplicationLoader receives base here
     * before any onCreate work runs.
     */
    @Override
    public void attachBaseContext(Application application, Context base) {
        ApplicationLoader.attachBaseContext(application, base);
    }

    @Override
    public void onCreate(Application application) {
        ApplicationLoader.onCreate(application);
    }

    @Override
    public void onLowMemory(Application application) {
        ApplicationLoader.onLowMemory(application);
    }

    @Override
    public void onTrimMemory(Application application, int level) {
        ApplicationLoader.onTrimMemory(application, level);
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        ApplicationLoader.onConfigurationChanged(application, newConfig);
    }
}
