// Stand-in for the host app's callback interface (the host supplies the real one).
package com.lywx.callback;

public interface GetAntiAddictionInfoCallback {
    void onSuccess(String realName, int remainTime);

    void onFailure(int code);
}
