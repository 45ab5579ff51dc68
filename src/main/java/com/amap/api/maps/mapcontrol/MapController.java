/*
 * Declares the operations of a map controller. It covers readiness, listeners per layer, overlays
 * added under keys, and hit tests by LatLng or touch event with a threshold. It also covers
 * clearing and removal by layer, overlay id or entity id, points stored by key, pause and destroy,
 * and a call by method name with a string and an object array.
 */
package com.amap.api.maps.mapcontrol;

import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MapItem;
import com.amap.api.maps.model.MapObject;
import com.amap.api.maps.model.ModelEvents;
import com.amap.api.maps.model.Overlay;
import com.autonavi.base.amap.api.mapcore.MapCoreDelegate;
import com.autonavi.base.amap.mapcore.FPoint;

public interface MapController {
    boolean isReady();

    void addListener(String layer, ModelEvents listener);

    Overlay addOverlay(String key, Overlay overlay, ModelEvents callback);

    MapObject getMapPoint(LatLng latLng);

    Overlay getOverlayAt(LatLng latLng, int threshold);

    Overlay getOverlayAtTouch(MotionEvent event, int threshold);

    void clearAll();

    void clearLayer(String layer);

    void removeOverlay(String overlayId);

    void remove(String entityId);

    void select(String overlayType);

    boolean isVisible(String layer);

    void setPoint(String key, FPoint point);

    void updatePoint(String key, FPoint point);

    String getValue(String key);

    void setLocationEnabled(boolean isEnabled);

    MapCoreDelegate getMap();

    MapItem getMarker(LatLng latLng, int type);

    void destroy();

    void pause();

    boolean isLayerVisible(String layerKey);

    Object invokeMethod(String methodName, String arg, Object[] values);

    /**
     * Varargs, so it accepts any number of type strings, including none.
     */
    void removeAll(String... types);
}
