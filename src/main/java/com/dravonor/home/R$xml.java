/*
 * Holds the ids of six XML resources as compile-time int constants. file_paths is 2132082688 and
 * standalone_badge is 2132082691, so the ids are not all consecutive.
 */
package com.dravonor.home;

public final class R$xml {
    public static final int file_paths = 2132082688;
    public static final int standalone_badge = 2132082691;
    public static final int standalone_badge_gravity_bottom_end = 2132082692;
    public static final int standalone_badge_gravity_bottom_start = 2132082693;
    public static final int standalone_badge_gravity_top_start = 2132082694;
    public static final int standalone_badge_offset = 2132082695;

    private R$xml() {
    }
}
