/*
 * Stand-in for the Audience Network rewarded interstitial ad, which the newest served SDK (5.8.0)
 * lacks: only the two builders that the first commit's $_CC files call.
 */
package com.facebook.ads;

public final class RewardedInterstitialAd {
    /**
     * Nothing can create an ad here, unlike the SDK's public (Context, String) constructor.
     */
    private RewardedInterstitialAd() {
    }

    public interface RewardedInterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    public interface RewardedInterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}
