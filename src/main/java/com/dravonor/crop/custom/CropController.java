package com.dravonor.crop.custom;

/**
 * Receives the drag gestures of {@link CropImageView}.
 */
public class CropController {

  /**
   * Each method returns a boolean, which CropImageView ignores.
   */
  public boolean startDrag(float x, float y) {
    throw null;
  }

  public boolean dragBy(float dx, float dy) {
    throw null;
  }

  public boolean endDrag() {
    throw null;
  }
}
