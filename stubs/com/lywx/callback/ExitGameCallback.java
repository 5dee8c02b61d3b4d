// Stand-in for the host app's callback interface (the host supplies the real one).
package com.lywx.callback;

public interface ExitGameCallback {
    void onExitGame(boolean isConfirmExit);
}
