/*
 * A LiveData that wraps every observer in an UnpeekObserver holding the shared version counter's
 * value at registration, while setValue bumps that counter before dispatch. A new observer
 * therefore skips the value already held and gets only later sets. Nulls are dropped unless
 * allowNullValue is set.
 */
package com.dravonor.common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    private final AtomicInteger version = new AtomicInteger(-1);
    /**
     * False unless a subclass sets it; while false, null values never reach observers.
     */
    protected boolean allowNullValue;

    private UnpeekObserver wrapObserver(@NonNull final Observer<? super T> observer,int version){
        return new UnpeekObserver(observer,version);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner,wrapObserver(observer,version.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        //通过observeForever()方法发送事件必须进行"改头换面"，使其具备保护性接收能力
        super.observeForever(wrapObserver(observer,version.get()));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        //通过removeObserver()方法移除接收事件必须进行"改头换面"，使其具备被移除的能力
        final Observer<? super T> realObserver;
        // A bare observer is wrapped so it can compare equal to its registered wrapper; the -1 is
        // unused because equality ignores version.
        if (!observer.getClass().isAssignableFrom(UnpeekObserver.class)) {
            realObserver = wrapObserver(observer,-1);
        } else {
            realObserver = observer;
        }
        super.removeObserver(realObserver);
    }


    @Override
    protected void setValue(T value) {
        //将普通的发射转换为保护发射
        version.getAndIncrement();
        super.setValue(value);
    }

    class UnpeekObserver implements Observer<T> {

        private final Observer<? super T> observer;
        private int version = -1;
        public UnpeekObserver(@NonNull final Observer<? super T> observer,int version) {
            this.observer = observer;
            this.version = version;
        }

        @Override
        public void onChanged(T tData) {
            // Example: one set before observe makes the counter 0 and the observer captures 0. The
            // held value is skipped because 0 > 0 fails, and the next set, at counter 1, gets
            // through.
            boolean increase = ProtectedUnPeekLiveData.this.version.get()>version;
            boolean postStateOk = tData!=null || allowNullValue;
            if(increase && postStateOk){
                observer.onChanged(tData);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }
            if(obj!=null){
                Class<?> clazz = obj.getClass();
                // Equal only to another UnpeekObserver around the same observer.
                if(clazz==UnpeekObserver.class){
                    UnpeekObserver other = (UnpeekObserver) obj;
                    return Objects.equals(observer,other.observer);
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

    }
}
