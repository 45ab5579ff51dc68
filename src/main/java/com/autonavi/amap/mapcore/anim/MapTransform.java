/*
 * Six public coordinates that start as NaN, so values never set can be detected with Double.isNaN.
 */
package com.autonavi.amap.mapcore.anim;

public class MapTransform {
	public double	x1	= Double.NaN;
	public double	y1	= Double.NaN;
	public double	x2	= Double.NaN;
	public double	y2	= Double.NaN;
	public double	x3	= Double.NaN;
	public double	y3	= Double.NaN;
}
