/*
 * Immutable value for one radial menu entry: a drawable resource id, a label, and an angle and
 * radius that position the entry. All four fields are final and set only by the constructor, so
 * moving an item means building a new one.
 */
package com.dravonor.common.bean.share;

import androidx.annotation.DrawableRes;

/**
 * 径向菜单
 * <p>
 * 指定角度偏移显示
 */
public class RadialMenuItem {

    /**
     * icon
     */
    @DrawableRes
    private final int iconResourceId;

    private final String text;

    /**
     * 角度
     */
    private final double angle;

    /**
     * 半径
     */
    private final double radius;

    /**
     * @param angle 角度
     * @param radius 半径
     */
    public RadialMenuItem(@DrawableRes int iconResourceId, String text, double angle, double radius) {
        this.iconResourceId = iconResourceId;
        this.text = text;
        this.angle = angle;
        this.radius = radius;
    }

    public double getAngle() {
        return angle;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public double getRadius() {
        return radius;
    }

    public String getText() {
        return text;
    }
}
