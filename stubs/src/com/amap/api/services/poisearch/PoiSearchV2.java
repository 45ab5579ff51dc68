// Stand-in for the AMap search SDK (its server cannot be reached here): POI search; offline, a search finds only the places a test put in testPlaces, else none with AMapException's network code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

public class PoiSearchV2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Test hook: an offline place source (name -> point) for searches and input tips. */
    public static volatile java.util.Map<String, com.amap.api.services.core.LatLonPoint> testPlaces;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        java.util.Map<String, com.amap.api.services.core.LatLonPoint> places = testPlaces;
        ArrayList<PoiItemV2> pois = new ArrayList<>();
        if (places != null && places.containsKey(query.keyword)) pois.add(new PoiItemV2(places.get(query.keyword)));
        int code = places != null ? 1000 : AMapException.offline().getErrorCode();
        MAIN.post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResultV2(pois), code);
        });
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }
}
