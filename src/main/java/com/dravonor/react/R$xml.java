/*
 * Maps XML resource names to fixed integer identifiers, which code passes to resource lookups
 * instead of using the names.
 */
package com.dravonor.react;

public final class R$xml {
  /**
   * The private constructor stops this constants-only holder from being instantiated.
   */
  private R$xml() {}

  public static final int file_paths = 0x7f150000;

  public static final int file_provider_paths = 0x7f150001;

  public static final int rn_dev_preferences = 0x7f150002;

  public static final int standalone_badge = 0x7f150003;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150004;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150005;

  public static final int standalone_badge_gravity_top_start = 0x7f150006;

  public static final int standalone_badge_offset = 0x7f150007;
}
