/*
 * No-op RewardDownloadCallback for callers that need a listener but ignore the reward download
 * data.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

public class EmptyRewardDownloadListener implements RewardDownloadCallback {

    @Override
    public void onRewardDownloadData(RewardDownloadData tubiData) {

    }
}
