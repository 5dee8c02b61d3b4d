// Stand-in for the host app's callback interface (the host supplies the real one).
package com.lywx.callback;

public interface OpenAdCallback {
    void onOpenAdResult(boolean isSuccess);

    void onAdClosed(boolean isReward);
}
