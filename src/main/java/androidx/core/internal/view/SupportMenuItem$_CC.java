/*
 * Static helpers that pass a CharSequence to a SupportMenuItem's own content-description or
 * tooltip setter and return the MenuItem that setter gives back.
 */
package androidx.core.internal.view;

import android.view.MenuItem;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class SupportMenuItem$_CC {
    /**
     * The text is passed through unchanged; a null item argument throws NullPointerException.
     */
    public static MenuItem $default$setContentDescription(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setContentDescription(charSequence);
    }

    public static MenuItem $default$setTooltipText(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setTooltipText(charSequence);
    }
}
