/*
 * Defines how a drama ad is loaded for a feed, using request params and an IDPAdListener.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public interface DramaAdLoader {

    DramaAd loadAd(boolean isTab, int feedId, AdRequestParams params, IDPAdListener drawAdListener);
}
