/*
 * Static helpers for a RewardedInterstitialAd load-config builder; each forwards to the same-named
 * method on the builder given as first argument and returns that method's result.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class RewardedInterstitialAd$RewardedInterstitialAdLoadConfigBuilder$_CC {
    public static Ad.LoadAdConfig $default$build(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder rewardedInterstitialAdLoadConfigBuilder) {
        return rewardedInterstitialAdLoadConfigBuilder.build();
    }

    /**
     * A null builder argument throws NullPointerException before the bid is used.
     */
    public static Ad.LoadConfigBuilder $default$withBid(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder rewardedInterstitialAdLoadConfigBuilder, String bid) {
        return rewardedInterstitialAdLoadConfigBuilder.withBid(bid);
    }
}
