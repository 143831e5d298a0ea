package com.lannevel.adx.sdk.ad.video;

/**
 * {@link RewardVideoActivity} for landscape videos (the manifest fixes its orientation).
 */
public class RewardVideoLandscapeActivity extends RewardVideoActivity {
}
