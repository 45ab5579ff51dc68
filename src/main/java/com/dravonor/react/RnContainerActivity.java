/*
 * Hosts a React Native component full screen: onCreate reads the component name, launch options,
 * asset name and bundle URL from the intent, adds the user's role to the options, and asks
 * ReactBundleManager to load the bundle with a listener keyed by virtualId. When the listener
 * receives a ready ReactInstanceManager, it mounts a ReactRootView as the content view and resumes
 * the host. Lifecycle, back and menu events go to that manager only after the host has been
 * resumed. Load failures show a dialog that closes the activity, and onDestroy unmounts the view
 * and removes the listener.
 */
package com.dravonor.react;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.view.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.PreferenceUtils;

public class RnContainerActivity extends BaseActivity<RnViewModel, RnViewBinding> implements DefaultHardwareBackBtnHandler {

    private ReactInstanceManager reactInstanceManager;
    private ReactRootView reactRootView;
    private View contentView;

    /**
     * Set once onHostResume has been called; it guards pause, destroy, back and menu forwarding so
     * the manager is never told about a host it has not resumed.
     */
    private boolean hostResumed = false;
    private String virtualId;

    /**
     * Local debug mode forces LOCAL; otherwise only a stored value of exactly "ASSETS" selects
     * ASSETS, and anything else, including a missing entry, selects FILE, so valueOf never sees an
     * unknown name.
     */
    private LoadType resolveLoadType() {
        String type = PreferenceUtils.getInstance().getString("LoadType", null);
        if (AppServices.getBootstrapService().isReactLocalDebug()) {
            type = LoadType.LOCAL.name();
        } else if (type == null || !LoadType.ASSETS.name().equals(type)) {
            type = LoadType.FILE.name();
        }
        return LoadType.valueOf(type);
    }

    private void loadReactApp() {
        BasePopupView popupView = new XPopup.Builder(RnContainerActivity.this).asLoading().show();

        // The intent extras use the same keys that ReactBridge.openReactPanel writes into its
        // launch bundle; launchOptions is dereferenced below, so it must be present.
        String componentName = getIntent().getStringExtra("arg_component_name");
        Bundle launchOptions = getIntent().getBundleExtra("arg_launch_options");
        String assetName = getIntent().getStringExtra("arg_launch_asset_name");
        String bundleFileUrl = getIntent().getStringExtra("arg_launch_bundle_file_url");

        int role = AppServices.getHouseService().getHouse().getRole();

        virtualId = launchOptions.getString("virtualId");
        launchOptions.putInt("role", role);

        // Created on the thread running onCreate, so onError and onReset post their UI work back
        // to it.
        Handler handler = new Handler();

        ReactBundleManager.getInstance()
                .setLoadType(resolveLoadType())
                .setBundleSource(assetName, bundleFileUrl)
                .load(new BundleListener() {

                    @Override
                    public void onReady(ReactNativeHost reactNativeHost,
                                        ReactInstanceManager reactInstanceManager,
                                        String moduleName) {
                        popupView.dismiss();
                        try {
                            RnContainerActivity.this.reactInstanceManager = reactInstanceManager;

                            // 创建ReactRootView并启动React Native应用
                            reactRootView = new ReactRootView(RnContainerActivity.this);
                            reactRootView.startReactApplication(RnContainerActivity.this.reactInstanceManager,
                                    componentName,
                                    launchOptions);

                            // 设置布局视图
                            viewBinding = new RnViewBinding(reactRootView);
                            setContentView(viewBinding.getRoot());
                            // onResume only resumes the host once a manager exists, so when the
                            // manager arrives after onResume, this block resumes it; when
                            // hostResumed is already true, the host is not resumed a second time.
                            if (hostResumed) {
                                return;
                            }
                            // 通知ReactInstanceManager恢复
                            hostResumed = true;
                            RnContainerActivity.this.reactInstanceManager.onHostResume(RnContainerActivity.this, RnContainerActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This message closes the activity, with a toast asking for the
                            // Metro server to be started. Any other exception shows the load error.
                            if ("Unable to attach a rootView to ReactInstance when UIManager is not properly initialized.".equals(e.getMessage())) {
                                Toast.makeText(RnContainerActivity.this, "本地调式先开启Metro服务", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                showLoadError();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                popupView.dismiss();
                                showLoadError();
                            }
                        });
                    }

                    @Override
                    public void onReset() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                popupView.dismiss();
                            }
                        });
                    }

                    @Override
                    public String getKey() {
                        // Read at call time; virtualId is assigned above before load registers the
                        // listener, and onDestroy removes the listener under the same key.
                        return virtualId;
                    }
                });
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // ReactInstanceManager就绪时交由RN处理返回键
        if (reactInstanceManager != null && hostResumed) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 加载RN页面
        loadReactApp();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 通知ReactInstanceManager宿主销毁
        if (reactInstanceManager != null && hostResumed) {
            reactInstanceManager.onHostDestroy(this);
        }

        // 卸载React视图树
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }

        // Only the listener is removed; the cached loader for this bundle stays in
        // ReactBundleManager and is reused by the next load with the same key.
        if (!TextUtils.isEmpty(virtualId)) {
            ReactBundleManager.getInstance().removeListener(virtualId);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 菜单键弹出RN开发者菜单
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null && hostResumed) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 通知ReactInstanceManager暂停
        if (reactInstanceManager != null && hostResumed) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 通知ReactInstanceManager恢复
        if (reactInstanceManager != null) {
            hostResumed = true;
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void initImmersionBar() {
        // isImmersionEnabled returns false in this class, so the status-bar styling below is not
        // applied.
        if (isImmersionEnabled()) {
            View view = reactRootView.getChildCount() > 0 ? reactRootView.getChildAt(0) : reactRootView;
            ImmersionBar.with(this).titleBar(view).init();
        }
    }

    private void showLoadError() {
        // Confirming the dialog finishes the activity; no cancel handler is set.
        new XPopup.Builder(RnContainerActivity.this).asConfirm(getString(R.string.button_warn), "数据包加载失败！", null, null, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        }, null, true, 0).show();
    }

    /**
     * React Native calls this when its JavaScript side does not consume the back press; it goes to
     * the superclass directly, so the event is not sent back to the manager.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setContentView(View view) {
        // Only the first view passed in is installed and remembered; every later call is ignored.
        if (this.contentView == null) {
            super.setContentView(view);
            this.contentView = view;
        }
    }
}
