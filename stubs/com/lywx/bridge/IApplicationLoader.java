// Stand-in for the host app's bridge interface (the host supplies the real one): Application lifecycle.
package com.lywx.bridge;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationLoader {
    void attachBaseContext(Application application, Context base);

    void onCreate(Application application);

    void onLowMemory(Application application);

    void onTrimMemory(Application application, int level);

    void onConfigurationChanged(Application application, Configuration newConfig);
}
