/*
 * Base for repositories: each instance owns one RemoteDataSource for building API services, and
 * checkToken routes a request through RefreshTransformer.
 */
package com.dravonor.common;

import com.normebex.baselib.callback.RemoteSource;
import com.normebex.baselib.marker.Marker;
import com.dravonor.net.ApiResponse;
import com.dravonor.common.network.authcallback.RefreshTransformer;

import io.reactivex.rxjava3.core.Observable;

public class BaseRepository implements Marker {

    protected RemoteDataSource dataSource;

    public BaseRepository() {
        dataSource = new RemoteDataSource();
    }

    /**
     * Returns that same data source, typed as RemoteSource.
     */
    public RemoteSource buildRepo() {
        return dataSource;
    }

    //用RefreshTransformer包装请求，进行token校验
    public <T> Observable<ApiResponse<T>> checkToken(Observable<ApiResponse<T>> observable) {
        // The source observable is passed both as the upstream of lift and to the operator's
        // constructor.
        return observable.lift(new RefreshTransformer<>(observable));
    }
}
