/*
 * Single static helper that asks a LifecycleRegistryOwner for its Lifecycle by calling the owner's
 * getLifecycle and returning that result unchanged.
 */
package androidx.lifecycle;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a6e84b14f4b280855e280440860450dcae571b918dfd8e9a3fb922234654f7d5")
public final class LifecycleRegistryOwner$_CC {
    public static Lifecycle $default$getLifecycle(LifecycleRegistryOwner lifecycleRegistryOwner) {
        return lifecycleRegistryOwner.getLifecycle();
    }
}
