/*
 * Receives WeChat SDK callbacks in an activity that the SDK opens. Both onCreate and onNewIntent
 * pass the current intent to the SDK, which calls onReq or onResp. An auth response goes out as a
 * local "com.login.wx" broadcast carrying its code and error code, and the activity finishes after
 * every response.
 */
package com.dravonor.iot.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    public void sendLoginBroadcast(String code, int errorCode) {
        Intent intent = new Intent("com.login.wx");
        intent.putExtra("wei_chat_code", code);
        intent.putExtra("wei_chat_error_code", errorCode);
        // A local broadcast reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure in creating the API or handling the intent is caught and printed, and wxApi
        // stays null if creation failed.
        try {
            wxApi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder", false);
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the latest one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.w("MicroMsg.WXEntryActivity", "onReq: " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // 微信授权登录
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp response = (SendAuth.Resp) resp;
            // The error code is forwarded along with the code, so receivers can tell success from
            // cancel or denial.
            sendLoginBroadcast(response.code, resp.errCode);
        }
        // Finishes after any response, auth or not.
        finish();
    }
}
