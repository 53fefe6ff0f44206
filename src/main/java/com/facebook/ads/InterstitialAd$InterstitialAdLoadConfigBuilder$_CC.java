/*
 * Static helpers for an InterstitialAd load-config builder, each calling the same-named method on
 * the builder passed first and returning its result unchanged.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class InterstitialAd$InterstitialAdLoadConfigBuilder$_CC {
    public static Ad.LoadAdConfig $default$build(InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder) {
        return interstitialAdLoadConfigBuilder.build();
    }

    /**
     * The bid goes to the builder as is; the return value is whatever its withBid yields.
     */
    public static Ad.LoadConfigBuilder $default$withBid(InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder, String bid) {
        return interstitialAdLoadConfigBuilder.withBid(bid);
    }
}
