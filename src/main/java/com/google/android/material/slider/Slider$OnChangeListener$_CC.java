/*
 * Static helper that casts the Object slider to Slider and hands it, with the float value and
 * fromUser flag, to the listener's onValueChange.
 */
package com.google.android.material.slider;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class Slider$OnChangeListener$_CC {
    public static void $default$onValueChange(Slider.OnChangeListener onChangeListener, final Object slider, float value, boolean fromUser) {
        onChangeListener.onValueChange((Slider) slider, value, fromUser);
    }
}
