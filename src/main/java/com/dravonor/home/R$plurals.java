/*
 * Holds a single plurals resource id as a compile-time int constant.
 */
package com.dravonor.home;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}
