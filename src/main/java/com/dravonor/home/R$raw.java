/*
 * Holds the ids of two raw resources as compile-time int constants.
 */
package com.dravonor.home;

public final class R$raw {
    public static final int jsr47android = 2131820546;
    public static final int zxing_beep = 2131820562;

    private R$raw() {
    }
}
