/*
 * Static helpers that ask an InterstitialAdApi for its configuration builders: one returns the
 * Ad.LoadConfigBuilder for loading, the other the FullScreenAd.ShowConfigBuilder for showing, each
 * straight from the api.
 */
package com.facebook.ads.internal.api;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class InterstitialAdApi$_CC {
    public static Ad.LoadConfigBuilder $default$buildLoadAdConfig(InterstitialAdApi interstitialAdApi) {
        return interstitialAdApi.buildLoadAdConfig();
    }

    public static FullScreenAd.ShowConfigBuilder $default$buildShowAdConfig(InterstitialAdApi interstitialAdApi) {
        return interstitialAdApi.buildShowAdConfig();
    }
}
