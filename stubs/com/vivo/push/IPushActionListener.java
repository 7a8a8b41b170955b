// Stand-in for the vivo push SDK's action callback.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
