/*
 * Generic envelope for server replies, with a string code, a message, a success flag and a typed
 * data payload. The callbacks check isSuccess first and read the code only on failure;
 * MessageSettingModel also builds one locally.
 */
package com.dravonor.net;

/**
 * 接口返回的统一结构 {code, message, success, data}
 */
public class ApiResponse<T> {
    private String code;
    private String message;
    private boolean success;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
