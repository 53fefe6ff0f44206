/*
 * Stand-in for the Audience Network rewarded interstitial API, which the newest served SDK (5.8.0)
 * lacks: only the members that RewardedInterstitialAdApi$_CC calls.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.RewardedInterstitialAd;

public interface RewardedInterstitialAdApi {
    RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder buildLoadAdConfig();

    RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder buildShowAdConfig();
}
