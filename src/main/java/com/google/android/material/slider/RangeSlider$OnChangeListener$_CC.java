/*
 * Static helper that relays a value change to a RangeSlider.OnChangeListener, casting the untyped
 * slider argument to RangeSlider first.
 */
package com.google.android.material.slider;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class RangeSlider$OnChangeListener$_CC {
    /**
     * Any slider that is not a RangeSlider throws ClassCastException; null passes the cast.
     */
    public static void $default$onValueChange(RangeSlider.OnChangeListener onChangeListener, final Object slider, float value, boolean fromUser) {
        onChangeListener.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
