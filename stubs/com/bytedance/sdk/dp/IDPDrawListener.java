// Stand-in for the content (DP) SDK's draw-video page listener.
package com.bytedance.sdk.dp;

public interface IDPDrawListener {
}
