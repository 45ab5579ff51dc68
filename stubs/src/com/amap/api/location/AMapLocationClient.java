// Stand-in for the AMap location SDK (no location provider here): reports the fix in testLocation, or the error "no location provider".
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Test hook: when set, started clients report this fix instead of the "no location provider" error. */
    public static volatile Location testLocation;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Reports on the main thread: once for a once-location option, else every interval until stopped. */
    public void startLocation() {
        started = true;
        MAIN.removeCallbacks(report);
        MAIN.post(report);
    }

    public void stopLocation() {
        started = false;
        MAIN.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) return;
        Location fix = testLocation;
        AMapLocation location;
        if (fix != null) {
            location = new AMapLocation(fix);
        } else {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location provider");
        }
        if (option.isOnceLocation()) started = false;
        else MAIN.postDelayed(report, option.getInterval());
        if (listener != null) listener.onLocationChanged(location);
    }
}
