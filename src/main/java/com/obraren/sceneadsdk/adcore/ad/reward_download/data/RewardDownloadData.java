package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

/**
 * 下载奖励数据
 */
public class RewardDownloadData {
}
