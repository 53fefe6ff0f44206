/*
 * Stand-in for R8's marker annotation on the classes it synthesizes (no served jar ships it): only
 * the members that the first commit's $_CC files set.
 */
package com.android.tools.r8.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SynthesizedClassV2 {
    int apiLevel();

    int kind();

    String versionHash();
}
