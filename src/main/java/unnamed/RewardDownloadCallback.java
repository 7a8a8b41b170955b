/*
 * Single-method callback that receives one RewardDownloadData object.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

public interface RewardDownloadCallback {
    void onRewardDownloadData(RewardDownloadData downloadData);
}
