/*
 * Static helpers for a RewardedVideoAd load-config builder: build returns the builder's
 * Ad.LoadAdConfig, while withBid forwards the bid string and returns the Ad.LoadConfigBuilder the
 * builder hands back.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class RewardedVideoAd$RewardedVideoAdLoadConfigBuilder$_CC {
    public static Ad.LoadAdConfig $default$build(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder rewardedVideoAdLoadConfigBuilder) {
        return rewardedVideoAdLoadConfigBuilder.build();
    }

    public static Ad.LoadConfigBuilder $default$withBid(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder rewardedVideoAdLoadConfigBuilder, String bid) {
        return rewardedVideoAdLoadConfigBuilder.withBid(bid);
    }
}
