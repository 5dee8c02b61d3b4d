// Stand-in ad network (ad services are not rebuilt here): the plain view that every stand-in ad shows.
package com.ly.ads.standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

class StandInAdView {

    /**
     * A solid colour with the placement id as text, and a "关闭" button that runs onClose.
     */
    static FrameLayout create(Context context, String placementId, int color, Runnable onClose) {
        FrameLayout adView = new FrameLayout(context);
        adView.setBackgroundColor(color);
        TextView textView = new TextView(context);
        textView.setText(placementId);
        textView.setTextColor(Color.WHITE);
        adView.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button closeButton = new Button(context);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(v -> onClose.run());
        adView.addView(closeButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return adView;
    }

    static void remove(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
