package com.dravonor.home.udp;

public interface ResultCallback<DATA> {
    /**
     * 发送数据后成功收到响应后会调用此方法
     *
     * @param data 返回的数据
     */
    void onSuccess(DATA data, String ip);

    /**
     * udp超时回调
     */
    void onTimeout();

    /**
     * 结果处理完成回调
     * @param completed 是否成功
     */
    void onCompleted(boolean completed);

    /**
     * udp连接或者异步执行过程中抛出的异常
     */
    void onError(Throwable ex);
}
