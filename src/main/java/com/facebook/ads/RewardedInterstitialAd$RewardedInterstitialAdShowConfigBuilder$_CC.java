/*
 * Single static helper that calls build on a RewardedInterstitialAd show-config builder and
 * returns the FullScreenAd.ShowAdConfig it produces, with no extra checks.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class RewardedInterstitialAd$RewardedInterstitialAdShowConfigBuilder$_CC {
    public static FullScreenAd.ShowAdConfig $default$build(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder rewardedInterstitialAdShowConfigBuilder) {
        return rewardedInterstitialAdShowConfigBuilder.build();
    }
}
