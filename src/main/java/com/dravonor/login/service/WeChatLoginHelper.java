/*
 * Wraps the WeChat Open SDK for login. The constructor creates and registers an IWXAPI and a
 * receiver for WeChat's refresh broadcast, sendAuthRequest asks WeChat for authorization, and
 * close unregisters the receiver. Because registration happens in the constructor, each instance
 * must be closed to release the receiver from its context.
 */
package com.dravonor.login.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dravonor.login.callback.TaskHandle;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginHelper implements TaskHandle {
    private final Context context;
    private IWXAPI wxApi;
    private WxRefreshReceiver refreshReceiver;
    public WeChatLoginHelper(Context context){
        this.context = context;
        registerWeChat();
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerWeChat(){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder",false);
        wxApi.registerApp("wx_app_id_placeholder");
        refreshReceiver = new WxRefreshReceiver();
        // The refresh broadcast comes from WeChat, so the receiver is exported.
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // RECEIVER_EXPORTED exists only from API 33, so older releases use the overload without
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(refreshReceiver, filter, Context.RECEIVER_EXPORTED);
        else context.registerReceiver(refreshReceiver, filter);
    }
    @Override
    public boolean isAppInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    @Override
    public void close() {
        // Call close only once, because unregisterReceiver throws for a receiver that is no longer
        // registered.
        if (refreshReceiver != null && context != null){
            context.unregisterReceiver(refreshReceiver);
        }
    }
    @Override
    public void sendAuthRequest() {
        if (wxApi != null){
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks for user info, and state is the fixed string none. Nothing is sent
            // when wxApi is null.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        }
    }

    /**
     * Declared static so it holds no reference to the helper. On each refresh it builds a new
     * IWXAPI with no app id and registers the app again.
     */
    private static class WxRefreshReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context,null, false);
            wxApi.registerApp("wx_app_id_placeholder");
        }
    }
}
