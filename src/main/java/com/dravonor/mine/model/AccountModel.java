/*
 * Sends account requests through a UserApi service created from the inherited dataSource on every
 * call. These cover avatars, SMS codes, account cancellation, upload signing, platform binding,
 * password, profile and logout. Most methods wrap the request observable with the inherited
 * checkToken, subscribe on the io scheduler and observe on the Android main thread, handing the
 * result to a ListenerBasicCallback. logout and updateProfile instead enqueue a call with
 * ListenerAuthCallback and skip checkToken. Each method returns at once, results reach the caller
 * only through the DataChangeListener it passed in, and no state is kept between calls.
 */
package com.dravonor.mine.model;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.UserApi;
import com.dravonor.common.bean.share.SignedRequest;
import com.dravonor.common.house.request.UserUpdateRequest;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountModel extends BaseRepository {

    public void listAvatars(DataChangeListener<List<String>> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        // subscribeOn(io) moves the network work off the caller's thread and observeOn(mainThread)
        // puts the callback on the UI thread; the other Rx-based methods here repeat this chain.
        checkToken(userApi.listAvatars())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    /**
     * 注销账号
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public void discardAccount(String mobile, String code, DataChangeListener<Object> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        // Both values go into the request map as given, with no null or format check, so an empty
        // mobile or code is sent to the server unchanged.
        Map<String,Object> param=new HashMap<>();
        param.put("mobile",mobile);
        param.put("code",code);
        checkToken(userApi.discardAccount(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));

    }

    /**
     * 校验短信验证码
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public void checkMobileCode(String mobile, String code, DataChangeListener<Object> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        Map<String,Object> param=new HashMap<>();
        param.put("mobile",mobile);
        param.put("code",code);
        checkToken(userApi.checkMobileCode(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));

    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    public void sendSmsCode(String mobile, DataChangeListener<Object> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        Map<String,Object> param=new HashMap<>();
        param.put("mobile",mobile);
        // The type key is fixed to 3 for every call, so this method cannot request any other code
        // type.
        param.put("type",3);
        checkToken(userApi.sendMobileCode(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));

    }

    /**
     * 获取上传签名地址
     *
     * @param suffix     文件后缀
     * @param bizType    业务类型
     */
    public void getUploadSign(String suffix, String bizType, DataChangeListener<SignedRequest> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        // Both values are strings, so the map is typed String-to-String; the listener is typed for
        // a SignedRequest result.
        Map<String,String> param=new HashMap<>();
        param.put("suffix",suffix);
        param.put("bizType",bizType);
        checkToken(userApi.getImageSignUrl(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));

    }

    /**
     * 登出
     */
    public void logout(DataChangeListener<Object> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        // Called without checkToken and enqueued directly, so it does not pass through the
        // scheduler chain the Rx-based methods use.
        userApi.logout()
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 获取绑定平台id号
     */
    public void getBoundPlatformIds(String userId, DataChangeListener<List<Integer>> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        Map<String,Object> param=new HashMap<>();
        // The user id is sent as a string, while the listener is typed for a list of integer ids.
        param.put("userId",userId);
        checkToken(userApi.listBindRecords(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));

    }

    /**
     * 解绑平台
     *
     * @param userId         用户ID
     * @param platformType   平台类型
     */
    public void unbindPlatform(String userId, String platformType, DataChangeListener<Object> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("platformType", platformType);
        checkToken(userApi.unbindAccount(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    /**
     * 修改账户密码
     */
    public void changePassword(String oldPassword, String newPassword,DataChangeListener<Object> listener){
        UserApi userApi = dataSource.createService(UserApi.class);
        Map<String, String> params = new HashMap<>();
        // The old password goes under the key password and the new one under newPassword; swapping
        // the arguments would send each under the other's key.
        params.put("password", oldPassword);
        params.put("newPassword",newPassword);
        checkToken(userApi.changePassword(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    public void updateProfile(String avatar, String email, String phone, String nickname, DataChangeListener<Object> listener) {
        UserApi userApi = dataSource.createService(UserApi.class);
        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        // The request starts empty and only non-empty values are set; TextUtils.isEmpty treats
        // both null and an empty string as empty.
        if (!TextUtils.isEmpty(nickname)) {
            userUpdateRequest.setNickname(nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            userUpdateRequest.setAvatar(avatar);
        }
        if (!TextUtils.isEmpty(email)) {
            userUpdateRequest.setEmail(email);
        }
        // Because empty values are skipped, this method cannot clear a field: updateProfile(null,
        // "", "", "Tom", l) calls only setNickname before sending.
        if (!TextUtils.isEmpty(phone)) {
            userUpdateRequest.setMobile(phone);
        }
        userApi.updateUser(userUpdateRequest)
                .enqueue(new ListenerAuthCallback<>(listener));
    }
}
