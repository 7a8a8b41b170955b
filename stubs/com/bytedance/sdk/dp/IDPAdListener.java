// Stand-in for the content (DP) SDK's ad listener.
package com.bytedance.sdk.dp;

public interface IDPAdListener {
}
