/*
 * Static helpers for an AdView load-config builder: build returns the builder's finished
 * Ad.LoadAdConfig, and withBid passes the bid string to the builder and returns its
 * Ad.LoadConfigBuilder.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class AdView$AdViewLoadConfigBuilder$_CC {
    public static Ad.LoadAdConfig $default$build(AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder) {
        return adViewLoadConfigBuilder.build();
    }

    public static Ad.LoadConfigBuilder $default$withBid(AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder, String bid) {
        return adViewLoadConfigBuilder.withBid(bid);
    }
}
