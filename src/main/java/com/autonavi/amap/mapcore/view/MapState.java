/*
 * Read-only view of the map's current state: zoom with integer level bounds, scale, bearing,
 * rotation, visibility, mode, map type, left padding and indoor flag. It has getters only, no
 * setters.
 */
package com.autonavi.amap.mapcore.view;

public interface MapState {
    /**
     * 获取当前地图的缩放级别
     */
    float getZoom();

    /**
     * 获取地图的最大缩放级别
     */
    int getMaxLevel();

    /**
     * 获取地图的最小缩放级别
     */
    int getMinLevel();

    /**
     * 获取当前缩放比例
     */
    float getScale();

    /**
     * 获取当前角度
     */
    float getBearing();

    /**
     * 获取当前旋转角度
     */
    float getRotation();

    /**
     * 地图是否可见
     */
    boolean isVisible();

    /**
     * 获取当前模式
     */
    int getMode();

    /**
     * 获取当前地图类型
     */
    int getMapType();

    /**
     * 获取当前地图的左边距
     */
    int getPaddingLeft();

    /**
     * 当前地图是否是室内地图模式
     */
    boolean isIndoor();
}
