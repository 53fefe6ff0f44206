/*
 * Static helpers for a NativeAdBase load-config builder: build yields its Ad.LoadAdConfig, and
 * withBid hands the bid string to the builder and returns the Ad.LoadConfigBuilder it gives back.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class NativeAdBase$NativeAdLoadConfigBuilder$_CC {
    public static Ad.LoadAdConfig $default$build(NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder) {
        return nativeAdLoadConfigBuilder.build();
    }

    public static Ad.LoadConfigBuilder $default$withBid(NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder, String bid) {
        return nativeAdLoadConfigBuilder.withBid(bid);
    }
}
