/*
 * Application entry point: it starts typeface loading in the background, installs MultiDex and a
 * global crash handler, runs the bootstrap service and pre-initialises push with the channel id
 * read from the app.
 */
package com.dravonor.iot;

import androidx.multidex.MultiDex;

import com.normebex.baselib.util.FontUtils;
import com.dravonor.common.BaseApplication;
import com.dravonor.common.CrashHandler;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ChannelUtils;
import com.dravonor.common.util.ThreadPoolManager;
import com.lxzk.push.PushClient;

public class MainApplication extends BaseApplication {
    private void initBaseLibInBackground() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FontUtils.initTypefaces(MainApplication.this);
            }
        });
    }

    @Override
    public void onCreate() {
        // Queued before super.onCreate, so typeface loading runs on the pool in parallel with the
        // rest of startup.
        initBaseLibInBackground();
        super.onCreate();
        MultiDex.install(this);
        // 设置全局的未捕获异常处理器
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        AppServices.getBootstrapService().initialize(this);
        PushClient.preInit(this, ChannelUtils.readChannelId(this));
    }
}
