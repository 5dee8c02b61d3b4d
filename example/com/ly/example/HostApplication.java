package com.ly.example;

import android.app.Application;
import android.content.Context;

import com.ly.core.bridge.POFactoryImpl;

/**
 * The host's part: a game shell's Application that loads the SDK core as a plug-in.
 */
public class HostApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        POFactoryImpl.getInstance().getApplicationLoader().attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        POFactoryImpl.getInstance().getApplicationLoader().onCreate(this);
    }
}
