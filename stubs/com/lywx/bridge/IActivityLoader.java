// Stand-in for the host app's bridge interface (the host supplies the real one): Activity lifecycle.
package com.lywx.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityLoader {
    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onBackPressed(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration config);

    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);

    void onSaveInstanceState(Activity activity, Bundle bundle);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
