/*
 * Wraps results and errors into ApiResult and counts every set in setCount. observeWithLifecycle
 * adds a second filter on top of the parent's: its VersionObserver forwards a value only when
 * setCount has moved past the count it last delivered and the owner is resumed, and it keeps the
 * latest value it has seen. That value is replayed on each ON_RESUME, so a value that arrived
 * while the owner was not resumed is delivered then.
 */
package com.dravonor.common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dravonor.common.bean.share.ApiResult;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class DataChangeListener<DATA> extends MutableResult<ApiResult<DATA>>{

    private final AtomicInteger setCount = new AtomicInteger(-1);

    /**
     * Like the other post methods, this calls setValue directly, so it must run on the main thread
     * despite its name.
     */
    public void postFail(String errorCode,String errorMsg){
        setValue(ApiResult.createFail(null,errorMsg,errorCode));
    }

    public void postFailWithBody(String errorCode,String errorMsg,String bodyMsg){
        setValue(ApiResult.createFail(null,errorMsg,errorCode,bodyMsg));
    }

    public void postSuccess(DATA data){
        setValue(ApiResult.createSuccess(data));
    }

    @Override
    public void setValue(ApiResult<DATA> value) {
        // This is incremented before super.setValue dispatches, so observers comparing against
        // setCount already see the new count.
        setCount.getAndIncrement();
        super.setValue(value);
    }

    public void observeWithLifecycle(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super ApiResult<DATA>> observer){
        Lifecycle lifecycle = owner.getLifecycle();
        // True only while the owner is RESUMED.
        ActiveCheck activeCheck = ()->{
            Lifecycle.State currentState = lifecycle.getCurrentState();
            return currentState.isAtLeast(Lifecycle.State.STARTED)
                    && currentState == Lifecycle.State.RESUMED;
        };
        // Seeding with the current count skips the value already held. For example, after two sets
        // setCount is 1, and only a third set (count 2) gets through.
        VersionObserver versionObserver = new VersionObserver(observer,setCount.get(),activeCheck);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if(event==Lifecycle.Event.ON_RESUME){
                    // Example: version is 0 and a set moves setCount to 1 while the owner is only
                    // started; onChanged stores the value but skips delivery. This replay then
                    // finds 1 > 0 with the owner resumed, delivers the value and sets version to
                    // 1.
                    versionObserver.onChanged(versionObserver.getLastValue());
                }else if(lifecycle.getCurrentState()== Lifecycle.State.DESTROYED){
                    // 生命周期回调监已经销毁，移除Observer
                    lifecycle.removeObserver(this);
                }
            }
        });
        // super.observe wraps versionObserver again in the parent's UnpeekObserver, so each
        // delivery must also pass the parent's own counter; the same setValue call advances both
        // counters.
        super.observe(owner, versionObserver);
    }

    /**
     * Plain observe gets only the parent's filtering, without the resume gate or the replay.
     */
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super ApiResult<DATA>> observer) {
        super.observe(owner, observer);
    }

    interface ActiveCheck{
        boolean isActive();
    }

    /**
     * Delivers only when setCount has moved past the last delivered count and the owner is active.
     * It records every value it sees so that value can be replayed.
     */
    class VersionObserver implements Observer<ApiResult<DATA>>{
        private ActiveCheck activeCheck;
        private ApiResult<DATA> lastValue;
        private int version =-1;
        private final Observer<? super ApiResult<DATA>> observer;

        public VersionObserver(@NonNull final Observer<? super ApiResult<DATA>> observer,int version,ActiveCheck activeCheck) {
            this.observer = observer;
            this.version = version;
            this.activeCheck = activeCheck;
        }

        public ApiResult<DATA> getLastValue() {
            return lastValue;
        }

        @Override
        public void onChanged(ApiResult<DATA> result) {
            boolean increase = setCount.get()>version;
            boolean postStateOk = result!=null || allowNullValue;
            if(increase && postStateOk){
                if(activeCheck==null || activeCheck.isActive()){
                    // version moves only on delivery, so a value held back while the owner is not
                    // resumed stays pending for the replay.
                    version = setCount.get();
                    observer.onChanged(result);
                }
            }
            // Recorded even when it is not forwarded, nulls included, so the next ON_RESUME
            // replays the latest value.
            lastValue = result;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }
            if(obj!=null){
                Class<?> clazz = obj.getClass();
                if(clazz==VersionObserver.class){
                    VersionObserver other = (VersionObserver) obj;
                    return Objects.equals(observer,other.observer);
                }
                // Also compares equal to the bare observer it wraps, not only to another
                // VersionObserver around the same observer.
                return Objects.equals(observer,obj);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

    }
}
