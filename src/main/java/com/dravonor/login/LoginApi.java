/*
 * Declares the Retrofit endpoints for the login flow: sending and checking SMS codes, registering,
 * setting a password, getting a token by password or by code, and binding another account to a
 * phone number. Each method only builds a Call, so nothing goes out until the caller executes or
 * enqueues it. Every request carries the fixed auth_header header and posts its bean as the body.
 */
package com.dravonor.login;

import com.dravonor.login.bean.AuthCodeRequest;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.bean.PasswordLoginRequest;
import com.dravonor.login.bean.RegisterRequest;
import com.dravonor.login.bean.ResetPasswordRequest;
import com.dravonor.login.bean.SmsCodeRequest;
import com.dravonor.login.bean.ThirdBindRequest;
import com.dravonor.net.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 登录相关接口
 */
public interface LoginApi {

    /**
     * 发送短信验证码
     */
    @Headers("auth_header: placeholder")
    @POST("/mobile_code/send")
    Call<ApiResponse<Object>> sendSmsCode(@Body SmsCodeRequest smsCodeRequest);

    /**
     * 检查短信验证码
     */
    @Headers("auth_header: placeholder")
    @POST("/mobile_code/check")
    Call<ApiResponse<Object>> checkSmsCode(@Body SmsCodeRequest smsCodeRequest);

    /**
     * 注册
     */
    @Headers("auth_header: placeholder")
    @POST("/user/register")
    Call<ApiResponse<Object>> register(@Body RegisterRequest request);

    /**
     * 设置登录密码
     */
    @Headers("auth_header: placeholder")
    @POST("/user/password/reset")
    Call<ApiResponse<Object>> resetPassword(@Body ResetPasswordRequest request);

    /**
     * 密码登录
     */
    @Headers("auth_header: placeholder")
    @POST("/oauth/token")
    Call<ApiResponse<LoginResult>> passwordLogin(@Body PasswordLoginRequest request);

    /**
     * Code login shares the /oauth/token path with passwordLogin, so the two requests differ only
     * in their body, which here is grant_type and code.
     */
    @Headers("auth_header: placeholder")
    @POST("/oauth/token")
    Call<ApiResponse<LoginResult>> codeLogin(@Body AuthCodeRequest request);

    /**
     * 其他账号绑定手机号
     */
    @Headers("auth_header: placeholder")
    @POST("/user/thirdBind")
    Call<ApiResponse<LoginResult>> bindThirdParty(@Body ThirdBindRequest request);
}
