/*
 * Makes postValue and setValue public so callers can emit through the parent's filtered delivery.
 */
package com.dravonor.common.livedata;

public class MutableResult<T> extends ProtectedUnPeekLiveData<T> {

    @Override
    public void postValue(T value) {
        //将普通的发射转换为保护发射
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        //将普通的发射转换为保护发射
        super.setValue(value);
    }
}
