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
    private IWXAPI api2;
    private WxRefreshReceiver api;
    public WeChatLoginHelper(Context context){
        this.context = context;
        registerWeChat();
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerWeChat(){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api2 = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder",false);
        api2.registerApp("wx_app_id_placeholder");
        api = new WxRefreshReceiver();
        // The refresh broadcast comes from WeChat, so the receiver is exported.
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(api, filter, Context.RECEIVER_EXPORTED);
        else context.registerReceiver(api, filter);
    }
    @Override
    public boolean isActive() {
        return api2 != null && api2.isWXAppInstalled();
    }

    @Override
    public void close() {
        if (api != null && context != null){
            context.unregisterReceiver(api);
        }
    }
    @Override
    public void start() {
        if (api2 != null){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api2.sendReq(req);
        }
    }

    private static class WxRefreshReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            IWXAPI api = WXAPIFactory.createWXAPI(context,null, false);
            api.registerApp("wx_app_id_placeholder");
        }
    }
}
