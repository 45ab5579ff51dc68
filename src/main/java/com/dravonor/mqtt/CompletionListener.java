package com.dravonor.mqtt;

/**
 * 完成操作回调
 */
public interface CompletionListener {

    /**
     * 操作成功
     */
    void onSuccess();

    /**
     * 操作失败
     */
    void onFailure(Throwable throwable);
}
