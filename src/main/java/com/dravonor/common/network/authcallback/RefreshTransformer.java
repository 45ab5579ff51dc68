/*
 * Wraps an ApiResponse stream so an auth failure (code 10002 or 401) does not reach the
 * subscriber. The response is dropped, the user is logged out, and run() is posted to the main
 * thread. There it waits for the shared "login_refresh_tag" result and then subscribes to the
 * source once more, piping the new events straight downstream. A SerialDisposable handed
 * downstream always points at the current upstream, so disposing the subscriber cancels either the
 * first or the retried subscription. apply overwrites the downstream field, so one instance serves
 * one subscriber.
 */
package com.dravonor.common.network.authcallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.livedata.MutableResult;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.net.ApiResponse;

import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

/**
 * 鉴权失败时等待登录刷新完成后重新订阅源数据
 * @param <T>
 */
public class RefreshTransformer<T extends ApiResponse<?>> implements ObservableOperator<T , T>, Runnable {

    private io.reactivex.rxjava3.core.Observer<? super T> downstream;
    private final MutableResult<Boolean> refreshResult;
    private final AppCompatActivity activity;
    private final Observable<T> source;
    /**
     * Guards run(): each instance resubscribes to the source at most once.
     */
    private boolean retryStarted = false;
    /**
     * Set first to the original upstream and then to the retry's; SerialDisposable disposes the
     * previous one on each set.
     */
    private final SerialDisposable upstreamDisposable = new SerialDisposable();

    public RefreshTransformer(Observable<T> source) {
        this.source = source;
        this.refreshResult =  ResultStore.getInstance().getTypedResult("login_refresh_tag", Boolean.class);
        this.activity = (AppCompatActivity) ActivityStack.getInstance().peekTop();
    }

    @Override
    public io.reactivex.rxjava3.core.Observer<? super T> apply(final io.reactivex.rxjava3.core.Observer<? super T> downstream) {
        this.downstream = downstream;
        return new io.reactivex.rxjava3.core.Observer<T>() {
            private boolean authFailed;
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable upstream) {
                disposable = upstream;
                upstreamDisposable.set(upstream);
                // Downstream receives the serial holder, not the raw upstream, so a later retry
                // stays cancellable through the same handle.
                RefreshTransformer.this.downstream.onSubscribe(upstreamDisposable);
            }

            @Override
            public void onNext(T t) {
                try {
                    final String code = t.getCode();
                    // Records the failure so that the terminal events of this upstream are
                    // swallowed and downstream stays open for the retry.
                    authFailed = "10002".equals(code) || String.valueOf(401).equals(code);
                    if (authFailed) {
                        AppServices.getShareService().logOut(true);
                        // run() observes the refresh result, which is done on the main thread via
                        // runOnUiThread.
                        activity.runOnUiThread(RefreshTransformer.this);
                    } else RefreshTransformer.this.downstream.onNext(t);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failing getCode() or a downstream onNext that throws cancels the upstream
                    // and is reported downstream as an error.
                    disposable.dispose();
                    RefreshTransformer.this.downstream.onError(e);
                }
            }

            @Override
            public void onComplete() {
                try {
                    // Skipped after dispose or an auth failure, because the retried subscription
                    // will deliver its own onComplete.
                    if (!disposable.isDisposed() && !authFailed) RefreshTransformer.this.downstream.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                try {
                    if (!disposable.isDisposed() && !authFailed)
                        RefreshTransformer.this.downstream.onError(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void run() {
        refreshResult.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoggedIn) {
                refreshResult.removeObserver(this);
                // The value received is not inspected; its first arrival alone starts the single
                // retry.
                if (!retryStarted) {
                    retryStarted = true;
                    source.subscribe(new io.reactivex.rxjava3.core.Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Replaces and disposes the original upstream so downstream's handle
                            // now controls the retry.
                            upstreamDisposable.set(d);
                        }

                        @Override
                        public void onNext(T t) {
                            // Retry events skip the auth check, so a second 10002 or 401 response
                            // reaches downstream unchanged.
                            downstream.onNext(t);
                        }

                        @Override
                        public void onError(Throwable e) {
                            downstream.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            downstream.onComplete();
                        }
                    });
                }
            }
        });
    }

}
