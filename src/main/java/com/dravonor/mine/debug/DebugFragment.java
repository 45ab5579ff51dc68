/*
 * Debug screen for choosing server hosts, a React bundle load mode and a React debug host, and for
 * a few diagnostic actions. The environment and load-mode buttons only update highlights, the
 * three host fields and the loadType field. saveConfig then writes the fields and loadType through
 * PreferenceUtils, or removes them when the config switch is off, and restarts the app one second
 * later. The debug host and the React debug flag are different: they are written at once. The
 * debug host goes into the default SharedPreferences held in prefs. Other controls dump logcat to
 * a file and request a virtual device through DebugViewModel.
 */
package com.dravonor.mine.debug;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.RenameDialog;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragDebugBinding;
import com.dravonor.net.BuildType;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class DebugFragment extends BaseFragment<DebugViewModel, FragDebugBinding> {

    /**
     * Only selectLoadType sets this. It stays null until a load-type button is pressed or
     * loadServerConfig runs, and saveConfig stores it as it is.
     */
    private String loadType;
    /**
     * Assigned in initView, so getDebugHttpHost and setDebugHttpHost only work after initView has
     * run.
     */
    private SharedPreferences prefs;

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 获取默认的SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext().getApplicationContext());
        // 设置环境选择监听器
        viewBinding.tvDev.setOnClickListener(v -> applyBuildType(BuildType.Dev));
        viewBinding.tvTest.setOnClickListener(v -> applyBuildType(BuildType.Test));
        viewBinding.tvRelease.setOnClickListener(v -> applyBuildType(BuildType.Release));

        // 设置本地加载方式监听器
        viewBinding.tvReactLocal.setOnClickListener(v -> selectLoadType("LOCAL"));
        viewBinding.tvReactAsset.setOnClickListener(v -> selectLoadType("ASSETS"));
        viewBinding.tvReactFile.setOnClickListener(v -> selectLoadType("FILE"));

        // 日志保存
        viewBinding.tvSaveLog.setOnClickListener(v -> {
            try {
                // "logcat -d" dumps the current buffer and exits, so the read loop ends at end of
                // stream. The whole dump runs inside the click handler.
                Process process = Runtime.getRuntime().exec("logcat -d");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder log = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    log.append(line).append("\n");
                }
                bufferedReader.close();
                // Save the log to a file
                FileWriter writer = new FileWriter(requireContext().getExternalCacheDir() + "/logcat.txt");
                writer.write(log.toString());
                writer.flush();
                writer.close();
                ToastUtils.showToast("保存成功！");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast("保存失败！");
            }
        });

        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        // 保存配置按钮
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                saveConfig();
            }
        });

        // Turning the switch on shows the host fields and refills them from stored values, so
        // unsaved edits are replaced.
        viewBinding.stSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onConfigSwitchChanged(buttonView, isChecked));

        viewBinding.reactSwitch.setOnCheckedChangeListener(((buttonView, isChecked) -> onReactDebugChanged(buttonView, isChecked)));

        // 添加虚拟设备
        viewBinding.addVirtualDevice.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Uses a fixed house id of 557 and a fixed product key; the result arrives on
                // addDeviceResult.
                viewModel.addVirtualDevice(557, "PRODUCT_KEY");
            }
        });

        viewBinding.addReactNativeHost.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // 输入调试地址
                String http_host = getDebugHttpHost();
                // The stored host, or null if none was saved, is the dialog's starting text.
                DialogUtils.showRenameDialogWithSetter(
                        requireContext(),
                        "调试地址",
                        http_host,
                        new RenameDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String name) {
                                // Input that fails isValidIpAddress is rejected with a toast and
                                // nothing is stored.
                                if (!CommonUtils.isValidIpAddress(name)){
                                    ToastUtils.showToast("请输入正确的IP地址");
                                    return;
                                }
                                setDebugHttpHost(name);
                            }
                        },
                        null
                );
            }
        });

        // The fragment is the lifecycle owner, and onSuccess is empty, so a successful add shows
        // nothing here.
        viewModel.addDeviceResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
            }
        });

        boolean isOpen = PreferenceUtils.getInstance().getBoolean("Config_Switch_Status",false);
        // If this changes the switch's state, the listener attached above fires and calls
        // loadServerConfig, and the else branch below calls it a second time.
        viewBinding.stSwitch.setChecked(isOpen);
        // This also runs onReactDebugChanged only if the state changes. When it does not, the host
        // button keeps the visibility set in the layout.
        viewBinding.reactSwitch.setChecked(AppServices.getBootstrapService().isReactLocalDebug());

        // Needed because the change listener does not fire when the restored state matches the
        // current one.
        if (!isOpen){
            viewBinding.configContainer.setVisibility(View.GONE);
        }else{
            loadServerConfig();
        }
    }

    public String getDebugHttpHost(){
        // Returns null when no debug host has been saved.
        return prefs.getString("debug_http_host",null);
    }

    public void setDebugHttpHost(String host){
        String hostName;
        if (host.contains(":")){
            hostName = host;
            prefs.edit().putString("debug_http_host", hostName).apply();
        }else{
            hostName = host+":8081";
            prefs.edit().putString("debug_http_host",hostName).apply();
        }

    }

    // 根据构建类型自动应用地址（测试/生产）
    private void applyBuildType(BuildType buildType) {
        // Only fills the three fields and highlights the chosen button in green; nothing is stored
        // until saveConfig. Any type other than Dev or Test falls through to the Release hosts,
        // and the MQTT hosts carry no scheme.
        String appHost;
        String loginHost;
        String mqttHost;

        if (BuildType.Dev == buildType){
            viewBinding.tvDev.setBackgroundColor(Color.parseColor("#4DA847"));
            viewBinding.tvTest.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvRelease.setBackgroundColor(Color.parseColor("#cccccc"));
            appHost = "http://192.168.1.48:10001" ;
            loginHost = "http://192.168.1.48:9010" ;
            mqttHost = "192.168.1.48:12883" ;

        }else if (BuildType.Test == buildType){
            viewBinding.tvDev.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvTest.setBackgroundColor(Color.parseColor("#4DA847"));
            viewBinding.tvRelease.setBackgroundColor(Color.parseColor("#cccccc"));
            appHost = "http://testhost.example:18082" ;
            loginHost = "http://testauth.example:18081" ;
            mqttHost = "testhost.example:12884" ;
        }
        else {
            viewBinding.tvDev.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvTest.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvRelease.setBackgroundColor(Color.parseColor("#4DA847"));
            appHost = "https://api.product.example:443" ;
            loginHost = "https://login.product.example:443" ;
            mqttHost = "broker.product.example:1883" ;
        }
        viewBinding.etAppHost.setText(appHost);
        viewBinding.etLoginHost.setText(loginHost);
        viewBinding.etMqttHost.setText(mqttHost);
    }

    // 选择本地加载方式
    private void selectLoadType(String selectedType) {
        // The field takes the value even when it matches no button. The empty string that
        // loadServerConfig reads when nothing is stored turns all three buttons grey.
        loadType = selectedType;
        if ("LOCAL".equals(loadType)){
            viewBinding.tvReactLocal.setBackgroundColor(Color.parseColor("#4DA847"));
            viewBinding.tvReactAsset.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvReactFile.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        else if ("ASSETS".equals(loadType)){
            viewBinding.tvReactLocal.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvReactAsset.setBackgroundColor(Color.parseColor("#4DA847"));
            viewBinding.tvReactFile.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        else if ("FILE".equals(loadType)){
            viewBinding.tvReactLocal.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvReactAsset.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvReactFile.setBackgroundColor(Color.parseColor("#4DA847"));
        }
        else {
            viewBinding.tvReactLocal.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvReactAsset.setBackgroundColor(Color.parseColor("#cccccc"));
            viewBinding.tvReactFile.setBackgroundColor(Color.parseColor("#cccccc"));
        }
    }

    private void loadServerConfig(){
        // This local shadows the field; the field is set only through selectLoadType below.
        String loadType = PreferenceUtils.getInstance().getString("LoadType","");
        String http_host = PreferenceUtils.getInstance().getString("sp_app_server","");
        String login_host = PreferenceUtils.getInstance().getString("sp_login_server","");
        String mqtt_host = PreferenceUtils.getInstance().getString("sp_mqtt_server","");

        // If any of the three stored hosts is empty, all three fields fall back to the Dev
        // defaults instead of mixing stored and default values.
        boolean is_empty = TextUtils.isEmpty(http_host) || TextUtils.isEmpty(login_host) || TextUtils.isEmpty(mqtt_host);
        selectLoadType(loadType);

        if (is_empty){
            viewBinding.etAppHost.setText("http://192.168.1.48:10001");
            viewBinding.etLoginHost.setText("http://192.168.1.48:9010");
            viewBinding.etMqttHost.setText("192.168.1.48:12883");
        }else {
            viewBinding.etAppHost.setText(http_host);
            viewBinding.etLoginHost.setText(login_host);
            viewBinding.etMqttHost.setText(mqtt_host);
        }
    }

    private void onConfigSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Hiding the fields does not clear anything stored; only saveConfig removes values.
        viewBinding.configContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked){
            loadServerConfig();
        }
    }

    private void onReactDebugChanged(CompoundButton buttonView, boolean isChecked) {
        // true 开启调试模式 false 正常模式
        viewBinding.addReactNativeHost.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        PreferenceUtils.getInstance().putBoolean("reactLocalDebug",isChecked);
    }

    private void restartApp(){
        try {
            // requireActivity throws when the fragment is detached, and the catch swallows that.
            // The activity is captured before the one-second delay so the restart can still use
            // it.
            FragmentActivity activity = requireActivity();
            Toast.makeText(activity, "重启应用后生效！", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> CommonUtils.restartApp(activity),1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveConfig(){
        // 保存到SharedPreferences后重启应用

        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
        boolean isCheck = viewBinding.stSwitch.isChecked();

        // With the switch off, all overrides and the load type are removed and the app restarts,
        // whatever the fields contain.
        if (!isCheck){
            preferenceUtils.putBoolean("Config_Switch_Status",false);

            // 如果没勾选，则删除缓存
            preferenceUtils.remove("sp_app_server");
            preferenceUtils.remove("sp_login_server");
            preferenceUtils.remove("sp_mqtt_server");
            preferenceUtils.remove("LoadType");

            restartApp();

        }else{
            final String httpHostStr = viewBinding.etAppHost.getText().toString();
            final String loginHostStr = viewBinding.etLoginHost.getText().toString();
            final String mqttHostStr = viewBinding.etMqttHost.getText().toString();

            // All three hosts must be non-empty to save. loadType is not checked and may still be
            // null or empty.
            if (!TextUtils.isEmpty(httpHostStr) && !TextUtils.isEmpty(loginHostStr) && !TextUtils.isEmpty(mqttHostStr)){

                preferenceUtils.putBoolean("Config_Switch_Status",true);
                preferenceUtils.putString("sp_app_server",httpHostStr);
                preferenceUtils.putString("sp_login_server",loginHostStr);
                preferenceUtils.putString("sp_mqtt_server",mqttHostStr);
                preferenceUtils.putString("LoadType",loadType);

                restartApp();
            }
            else {
                Toast.makeText(requireContext(), "不能保存空的数据！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
