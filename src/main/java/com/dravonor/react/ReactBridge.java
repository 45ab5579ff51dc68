/*
 * Implements the bootstrap service hooks that other modules call to drive React Native screens.
 * openReactPanel turns its arguments into a nested map, stores it as JSON in preferences under a
 * key built from virtualId, and then navigates by deep link with that id, so the opened screen can
 * read the arguments back through ReactViewModel.getLaunchResult. The other methods forward to
 * ReactBundleManager, publish signals through ResultStore, or send a local close broadcast.
 */
package com.dravonor.react;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.BootstrapService;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ReactBridge implements BootstrapService {

    private final Bundle launchArgs = new Bundle();
    private final Gson gson = new Gson();

    /**
     * Recursively turns a Bundle into a map so Gson can serialize it; a nested Bundle becomes a
     * nested map, and every other value is stored as is.
     */
    private Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                value = toMap((Bundle) value);
            }
            map.put(key, value);
        }
        return map;
    }

    @Override
    public boolean isReactLocalDebug() {
        // Defaults to false; when true, RnContainerActivity forces LoadType.LOCAL.
        return PreferenceUtils.getInstance().getBoolean("reactLocalDebug", false);
    }

    @Override
    public void initialize(Application application) {
        ReactBundleManager.getInstance().init(application);
    }

    @Override
    public void openReactPanel(String assetName, String componentName, Bundle args) {
        if (TextUtils.isEmpty(assetName)) {
            assetName = "index";
        }
        // args is read without a null check, so callers must pass a Bundle; a missing fileUrl or
        // virtualId is stored as null.
        String bundleFileUrl = args.getString("fileUrl");
        String virtualId = args.getString("virtualId");

        Bundle launchBundle = new Bundle();
        launchBundle.putString("arg_launch_asset_name", assetName);
        launchBundle.putString("arg_launch_bundle_file_url", bundleFileUrl);
        launchBundle.putString("arg_component_name", componentName);
        launchBundle.putBundle("arg_launch_options", args);

        Map<String, Object> params = toMap(launchBundle);
        // The key embeds virtualId, e.g. virtualId "v1" gives "arg_launch_fragment_result_v1"; a
        // null virtualId yields the suffix "null", and a later call with the same id overwrites
        // the earlier arguments.
        PreferenceUtils.getInstance().putString(String.format("arg_launch_fragment_result_%s", virtualId),
                gson.toJson(params));

        NavigationUtils.navigateToDeepLinkWithArgs(R.string.deepLink_react_frag,
                NavigationUtils.buildSlideNavOptions(),
                virtualId);
    }

    @Override
    public void clearBundleLoaders() {
        ReactBundleManager.getInstance().clearAll();
    }

    @Override
    public void refreshGatewayList() {
        ResultStore.getInstance().getTypedResult("refresh_list", String.class).postValue("gateway");
    }

    /**
     * Uses the top activity of ActivityStack as context; only receivers registered locally for the
     * ReactFragmentKeys.FRAGMENT_CLASS_NAME action receive it.
     */
    @Override
    public void closeReactPage() {
        // 创建Intent并设置action
        Intent intent = new Intent(ReactFragmentKeys.FRAGMENT_CLASS_NAME);
        // 发送本地广播
        LocalBroadcastManager.getInstance(ActivityStack.getInstance().peekTop()).sendBroadcast(intent);
    }

    @Override
    public void closeAddChildDialog(String token) {
        ResultStore.getInstance().getTypedResult("close_add_child_dialog", String.class).setValue(token);
    }
}
