// Stand-in for the AMap search SDK (its server cannot be reached here): reverse geocoding; offline, a request fails with AMapException's network code unless testAddresses (a test-set source) names the address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Test hook: an offline address source; a point it answers (non-null) is found with code 1000. */
    public static volatile java.util.function.Function<LatLonPoint, RegeocodeAddress> testAddresses;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        java.util.function.Function<LatLonPoint, RegeocodeAddress> source = testAddresses;
        RegeocodeAddress address = source == null ? null : source.apply(query.getPoint());
        int code = address != null ? 1000 : AMapException.offline().getErrorCode();
        MAIN.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(address == null ? null : new RegeocodeResult(query, address), code);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
