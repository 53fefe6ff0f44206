/*
 * Static helpers that cast the Object slider to Slider and pass it to the listener's
 * onStartTrackingTouch or onStopTrackingTouch.
 */
package com.google.android.material.slider;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class Slider$OnSliderTouchListener$_CC {
    public static void $default$onStartTrackingTouch(Slider.OnSliderTouchListener onSliderTouchListener, final Object slider) {
        onSliderTouchListener.onStartTrackingTouch((Slider) slider);
    }

    /**
     * A null slider reaches the listener as null; any other object that is not a Slider throws
     * ClassCastException.
     */
    public static void $default$onStopTrackingTouch(Slider.OnSliderTouchListener onSliderTouchListener, final Object slider) {
        onSliderTouchListener.onStopTrackingTouch((Slider) slider);
    }
}
