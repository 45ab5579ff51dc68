/*
 * Declares an empty type; CropImageView only checks its reference against null.
 */
package com.dravonor.crop.custom;

public class CropRegion {
}
