/*
 * Static helpers that relay the start and stop of touch tracking to a
 * RangeSlider.OnSliderTouchListener after casting the Object slider argument to RangeSlider.
 */
package com.google.android.material.slider;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class RangeSlider$OnSliderTouchListener$_CC {
    /**
     * A slider that is not a RangeSlider throws ClassCastException before the listener runs.
     */
    public static void $default$onStartTrackingTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, final Object slider) {
        onSliderTouchListener.onStartTrackingTouch((RangeSlider) slider);
    }

    public static void $default$onStopTrackingTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, final Object slider) {
        onSliderTouchListener.onStopTrackingTouch((RangeSlider) slider);
    }
}
