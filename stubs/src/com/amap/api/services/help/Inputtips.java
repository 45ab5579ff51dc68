// Stand-in for the AMap search SDK (its server cannot be reached here): input tips; offline, a request gives the names in PoiSearchV2.testPlaces that contain the keyword, else no tips with AMapException's network code.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        java.util.Map<String, com.amap.api.services.core.LatLonPoint> places = com.amap.api.services.poisearch.PoiSearchV2.testPlaces;
        List<Tip> tips = new ArrayList<>();
        if (places != null) for (String name : places.keySet()) if (name.contains(query.getKeyword())) tips.add(new Tip(name));
        int code = places != null ? 1000 : AMapException.offline().getErrorCode();
        MAIN.post(() -> {
            if (listener != null) listener.onGetInputtips(tips, code);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
