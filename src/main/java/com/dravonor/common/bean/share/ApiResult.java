/*
 * Carries the outcome of one API call: a typed payload, a result code, an error text, an optional
 * raw response body and a success flag. The static factories set the success flag, so callers only
 * supply the payload, code and error.
 */
package com.dravonor.common.bean.share;

public class ApiResult<DATA> {

    private final DATA data;

    private final String code;

    private final String error;

    /**
     * 接口响应内容
     */
    private String bodyData;

    private final boolean success;

    public ApiResult(DATA data, String code, String error, String bodyData, boolean success) {
        this.data = data;
        this.code = code;
        this.error = error;
        this.bodyData = bodyData;
        this.success = success;
    }

    /**
     * Leaves bodyData null; it is the one non-final field, which is what lets this constructor
     * skip it.
     */
    public ApiResult(DATA data, String code, String error, boolean success) {
        this.data = data;
        this.error = error;
        this.code = code;
        this.success = success;
    }

    /**
     * Failure variant that also keeps the raw response text, read back through getBodyData().
     */
    public static <T> ApiResult<T> createFail(T data, String code, String error, String bodyData) {
        return new ApiResult<>(data, code, error, bodyData, false);
    }

    public static <T> ApiResult<T> createFail(T data, String code, String error) {
        return new ApiResult<>(data, code, error, false);
    }

    /**
     * Success results carry code "0", an empty error string and a null bodyData.
     */
    public static <T> ApiResult<T> createSuccess(T data) {
        return new ApiResult<>(data, "0", "", true);
    }

    public String getBodyData() {
        return bodyData;
    }

    public String getCode() {
        return code;
    }

    public DATA getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }
}
