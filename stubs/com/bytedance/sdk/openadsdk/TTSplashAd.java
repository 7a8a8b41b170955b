// Stand-in for the CSJ (Pangle) ad SDK: a loaded splash ad; only the size of its small "click eye" window is asked for.
package com.bytedance.sdk.openadsdk;

public interface TTSplashAd {

    int[] getSplashClickEyeSizeToDp();
}
