// Stand-in for the AMap search SDK (its server cannot be reached here): a place found by a POI search.
package com.amap.api.services.core;

public class PoiItemV2 {
    private LatLonPoint latLonPoint;

    public PoiItemV2(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
