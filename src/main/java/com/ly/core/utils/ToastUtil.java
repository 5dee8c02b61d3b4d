/*
 * Shows text through a single Toast created lazily from the SdkManager application context and
 * reused for every message; calls made off the main looper are reposted through ThreadUtil.
 */
package com.ly.core.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.ly.core.SdkManager;

public class ToastUtil {

    private static Toast sToast;

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int duration) {
        // A call from another thread is handed to the main looper, where the Toast is made and shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtil.post(() -> show(msg, duration));
            return;
        }
        Toast toast = getToast();
        if (toast != null) {
            toast.setDuration(duration);
            // String.valueOf turns a null msg into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        }
    }

    private static Toast getToast() {
        if (sToast == null) {
            Context ctx = SdkManager.getInstance().getApplicationContext();
            // With no application context yet, sToast stays null and show silently does nothing; a
            // later call tries again.
            if (ctx != null) {
                synchronized (ToastUtil.class) {
                    sToast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
                }
            }
        }
        return sToast;
    }
}
