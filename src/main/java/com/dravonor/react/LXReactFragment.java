/*
 * Hosts a React Native screen inside a navigation fragment. initView reads the launch arguments
 * the view model holds for the device id, starts a 30-second load timeout and asks
 * ReactBundleManager to load a bundle. Its listener builds a ReactDelegate in onReady and moves
 * the delegate's root view into the container in onReset. Lifecycle, activity-result, permission
 * and back-key callbacks are forwarded to the delegate once it exists. ResultStore live data and
 * activity fragment results drive a touch mask, the loading dialog, a child dialog fragment and
 * events sent to JavaScript. A local broadcast or reset() can pop the fragment off the navigation
 * back stack.
 */
package com.dravonor.react;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.normebex.baselib.Resettable;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.network.NetworkChangeReceiver;
import com.dravonor.common.network.NetworkStateListener;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.widget.GifLoadingDialog;
import com.dravonor.net.NetworkManager;
import com.dravonor.react.databinding.FragReactBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Deque;

public class LXReactFragment extends BaseFragment<ReactViewModel, FragReactBinding> implements PermissionAwareActivity, Resettable {
    /**
     * Null until the bundle listener's onReady creates it, so every lifecycle forward checks it
     * first.
     */
    private ReactDelegate reactDelegate;
    /**
     * Shown in initView; dismissed on load error, timeout, root-view attach or a false
     * open_loading_dialog value.
     */
    private GifLoadingDialog loadingDialog;
    /**
     * Set by requestPermissions and cleared only after it reports the result as handled.
     */
    private @Nullable
    PermissionListener permissionListener;
    /**
     * Read from the fragment arguments; keys the view model's launch result and the bundle
     * listener, and is used for both again in onDestroy.
     */
    private String deviceVirtualId;
    /**
     * Handler returned by startLoadTimeout; cancelTimeout clears it.
     */
    private Handler handler;
    private XPopup.Builder dialogBuilder;
    /**
     * Created once and reused; registered in onResume and unregistered in onPause so registrations
     * do not pile up.
     */
    private BroadcastReceiver popReceiver;
    private NetworkStateListener networkListener;
    /**
     * Created lazily on the first mask request and reused afterwards.
     */
    private View maskView = null;

    // Restores the ReactInstanceManager's current activity via reflection when it has been cleared
    private void ensureCurrentActivity() throws IllegalAccessException, NoSuchFieldException {
        ReactInstanceManager reactInstance = reactDelegate.getReactInstanceManager();
        Class<ReactInstanceManager> reactInstanceManagerClazz = ReactInstanceManager.class;
        // Looks the private field up by name; if it is absent, NoSuchFieldException reaches the
        // catch in onPause.
        Field currentActivityField = reactInstanceManagerClazz.getDeclaredField("mCurrentActivity");
        currentActivityField.setAccessible(true);
        // Only fills the field when it is null, so an activity that is already set is left alone
        // before onHostPause runs.
        if (currentActivityField.get(reactInstance) == null) {
            currentActivityField.set(reactInstance, requireActivity());
        }
    }

    /**
     * Forwards to the host activity, so React permission checks use the activity rather than the
     * fragment.
     */
    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return getActivity().checkPermission(permission, pid, uid);
    }

    @TargetApi(23)
    @Override
    public int checkSelfPermission(String permission) {
        return getActivity().checkSelfPermission(permission);
    }

    /**
     * Delegates to popBack, which pops only when a back stack entry carries this fragment's tag as
     * its label.
     */
    @Override
    public void reset() {
        popBack();
    }

    private void registerPopReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireActivity());
        if (popReceiver == null) {
            popReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ReactFragmentKeys.FRAGMENT_CLASS_NAME.equals(action)) {
                        // Pops up to and including the reactFragment destination, because the
                        // inclusive flag is true.
                        getNavController().popBackStack(R.id.reactFragment, true);
                    }
                }
            };
        }
        manager.registerReceiver(popReceiver, new IntentFilter(ReactFragmentKeys.FRAGMENT_CLASS_NAME));
    }

    private void registerNetworkListener() {
        if (networkListener == null) {
            networkListener = new NetworkStateListener() {
                @Override
                public void onNetworkChanged(NetworkInfo networkState) {
                }
            };
            // Added once per resume and removed on pause; the listener does nothing on network changes.
            NetworkChangeReceiver.getInstance().addListener(networkListener);
        }
    }

    /**
     * Inverts the base class setting rather than using it directly.
     */
    @Override
    protected boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    private void attachReactRootView() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable task;
        // Any existing child, including the touch mask, counts here; in that case only the loading
        // dialog is dismissed.
        if (viewBinding.container.getChildCount() > 0) {
            task = () -> dismissLoading();
        }else {
            task = new Runnable() {
                @Override
                public void run() {
                    // Resumes the host before the root view is shown, because onResume may have
                    // run before the delegate existed.
                    reactDelegate.onHostResume();
                    ViewGroup container = reactDelegate.getReactRootView();
                    if (container != null) {
                        // Removing first lets the view be re-added to this same container without
                        // failing because it already has this parent.
                        viewBinding.container.removeView(container);
                        viewBinding.container.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // Stores the container on the root view's tag.
                        container.setTag(viewBinding.container);
                    }
                    loadingDialog.dismiss();
                }
            };
        }
        // Posted to the main looper so the view changes run on the UI thread, whatever thread
        // calls this.
        mainHandler.post(task);
    }

    @Override
    protected void popBack() {
        Deque<NavBackStackEntry> backQueue = getNavController().getBackStack();
        // Scans the whole back stack, skipping graph entries whose navigator is "navigation".
        for (NavBackStackEntry next : backQueue) {
            NavDestination destination = next.getDestination();
            if (!TextUtils.equals("navigation", destination.getNavigatorName()) && TextUtils.equals(this.tag, destination.getLabel())) {
                // Stops the timeout first so a failure dialog cannot appear after the fragment has
                // been popped.
                cancelTimeout();
                // Pops at most once; break ends the scan at the first matching entry.
                super.popBack();
                break;
            }
        }
    }

    private void cancelTimeout() {
        if (handler != null) {
            // The null token removes every pending callback and message on that handler, not only
            // the timeout runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private String getDefaultBundleUrl() {
        String baseUrl = NetworkManager.getInstance().getHostConfig().getMainUrl();
        String bundleUrl;
        // The base URL must match exactly, including scheme and port; any other value uses the
        // panel_host setting.
        if ("https://app.cloud.example:443".equals(baseUrl)) {
            bundleUrl = "https://panel.storage.example/developer/comman-panel.android.zip";
        }else if ("http://test.server.example:18082".equals(baseUrl)) {
            bundleUrl = "https://panel.storage.example/test/developer/comman-panel.android.zip";
        }else {
            // Builds the URL from the panel_host resource with a fixed path suffix.
            bundleUrl = getString(R.string.panel_host) + "/dev/developer/comman-panel.android.zip";
        }
        return bundleUrl;
    }

    /**
     * Debug mode takes precedence, then the stored preference; FILE is the fallback. For example,
     * a stored "LOCAL" without the debug flag gives FILE, as does a missing preference.
     */
    private LoadType getLoadType() {
        String loadTypeName = PreferenceUtils.getInstance().getString("LoadType", null);
        LoadType res = LoadType.FILE;
        if (AppServices.getBootstrapService().isReactLocalDebug()) {
            res = LoadType.LOCAL;
        }else if (LoadType.ASSETS.name().equals(loadTypeName)){
            res = LoadType.ASSETS;
        }
        return res;
    }

    private void startLoadTimeout(@Nullable Runnable onTimeout) {
        // Fires after 30000 ms unless cancelTimeout runs first, which happens in onError, onReset,
        // popBack and onDestroy.
        handler = CommonUtils.postToMainLooperDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadFailDialog();
                loadingDialog.dismiss();
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, 30000L);
    }

    private void removeDialogFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Finds the child fragment that openAddChildDialog added under the same tag.
        Fragment dialog = childFragmentManager.findFragmentByTag("DialogFrag");
        if (dialog != null) {
            // Commits only when a dialog is found; otherwise the opened transaction is left
            // unused.
            transaction.remove(dialog).commit();
        }
    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The string payload is ignored; the parameter exists so this method fits the Observer<String>
     * in observeLiveData.
     */
    private void closeAddChildDialog(String str) {
        removeDialogFragment();
    }

    private void loadApp(Bundle argBundle) {
        // The timeout starts before the argument checks and before loading begins.
        startLoadTimeout(null);
        String mainComponentName = argBundle.getString("arg_component_name");
        Bundle arguments = argBundle.getBundle("arg_launch_options");
        if (TextUtils.isEmpty(mainComponentName)) {
            throw new IllegalStateException("Cannot loadApp if component name is null");
        }
        if (arguments == null) {
            throw new IllegalStateException("Cannot loadApp if launchOptions is null");
        }
        String assetName = argBundle.getString("arg_launch_asset_name");
        String bundleUrl = argBundle.getString("arg_launch_bundle_file_url");
        if (TextUtils.isEmpty(bundleUrl)) {
            // With no bundle URL, the default URL is used, and the asset name and component name
            // are both replaced by "commanPanel".
            bundleUrl = getDefaultBundleUrl();
            assetName = mainComponentName = "commanPanel";
        }
        // Effectively final copy so the anonymous listener can capture the possibly replaced name.
        String componentName = mainComponentName;

        // The load type and bundle source are set on the shared manager before load is called with
        // this listener.
        ReactBundleManager.getInstance().setLoadType(getLoadType()).setBundleSource(assetName, bundleUrl).load(new BundleListener() {
            @Override
            public void onError(String error) {
                showLoadFailDialog();
                loadingDialog.dismiss();
                cancelTimeout();
            }

            @Override
            public void onReset() {
                // Attaches the root view and stops the timeout, so a successful load ends here
                // rather than in onReady.
                attachReactRootView();
                cancelTimeout();
            }

            @Override
            public void onReady(ReactNativeHost reactNativeHost, ReactInstanceManager reactInstanceManager, String bundleFile) {
                try {
                    if (!TextUtils.isEmpty(bundleFile)) {
                        // Sends the bundle directory to JavaScript before the app starts; this is
                        // skipped when no bundle file is given.
                        emitBundleChanged(reactInstanceManager.getCurrentReactContext(), bundleFile);
                    }
                    int role = viewModel.getCurrentRole();
                    // Writes role and appType into the launch options Bundle taken from the view
                    // model, changing that stored Bundle.
                    arguments.putInt("role", role);
                    arguments.putString("appType", "user_app");
                    reactDelegate = new ReactDelegate(requireActivity(), reactNativeHost, componentName, arguments);
                    reactDelegate.loadApp();
                }catch (Exception e) {
                    e.printStackTrace();
                    // Only this exact message leads to a toast, unregistering this listener and
                    // popping back; any other exception is just printed and loading continues to
                    // wait for the timeout.
                    if ("Unable to attach a rootView to ReactInstance when UIManager is not properly initialized.".equals(e.getMessage())) {
                        Toast.makeText(requireContext(), "本地调式先开启Metro服务", Toast.LENGTH_SHORT).show();
                        ReactBundleManager.getInstance().unregister(this);
                        popBack();
                    }
                }
            }

            @Override
            public String getKey() {
                // Same id that onDestroy passes to removeListener.
                return deviceVirtualId;
            }
        });
    }

    private void emitEvent(Object params) {
        // Does nothing until onReady has created the delegate and the React context exists, so
        // early events are dropped.
        if (reactDelegate == null) {
            return;
        }
        ReactContext reactContext = reactDelegate.getReactInstanceManager().getCurrentReactContext();
        if (reactContext == null) {
            return;
        }
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("CustomEventName", params);
    }

    private void observeLiveData() {
        // Main-thread handler used only to remove the mask after a delay.
        Handler handler = new Handler(Looper.getMainLooper());
        ResultStore.getInstance().getTypedResult("Open_Loading_masking_layer_key", Boolean.class).observe(LXReactFragment.this, new Observer<Boolean>() {

            private void removeMaskView () {
                if (maskView != null) {
                    viewBinding.container.removeView(maskView);
                }
            }

            @Override
            public void onChanged(Boolean value) {
                if (Boolean.TRUE.equals(value)) {
                    if (maskView == null) {
                        maskView = new View(requireContext());
                        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        // The no-op click listener lets the mask take touches meant for the React
                        // view below it.
                        maskView.setOnClickListener(v -> {});
                    }
                    // Removing before adding keeps a single copy and places the mask on top as the
                    // last child.
                    viewBinding.container.removeView(maskView);
                    viewBinding.container.addView(maskView);
                    // A true value keeps the mask for at most 1000 ms; a false value removes it at
                    // once.
                    handler.postDelayed(() -> removeMaskView(), 1000);
                }else {
                    if (maskView != null) {
                        viewBinding.container.removeView(maskView);
                    }
                }
            }
        });
        ResultStore.getInstance().getTypedResult("open_add_child_dialog", GatewayBean.class).observe(this, new Observer<GatewayBean>() {
            @Override
            public void onChanged(GatewayBean gatewayBean) {
                // Uses the gateway's virtual id as the parent and its product id.
                openAddChildDialog(gatewayBean.getGwVirtualId(), gatewayBean.getProductId());
            }
        });
        ResultStore.getInstance().getTypedResult("open_loading_dialog", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (Boolean.TRUE.equals(show)) {
                    // Checking isShow avoids showing the dialog twice or dismissing a dialog that
                    // is already hidden.
                    if (!loadingDialog.isShow()) {
                        loadingDialog.show();
                    }
                }else {
                    if (loadingDialog.isShow()) {
                        loadingDialog.dismissWith(null);
                    }
                }
            }
        });
        ResultStore.getInstance().getTypedResult("close_add_child_dialog", String.class).observe(this, this::closeAddChildDialog);
        // The string payload is ignored; any value triggers an empty refresh event.
        ResultStore.getInstance().getTypedResult("refresh_list", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                emitEvent("");
            }
        });
    }

    private void unregisterNetworkListener() {
        if (networkListener != null) {
            NetworkChangeReceiver.getInstance().removeListener(networkListener);
            // Cleared so that the next registerNetworkListener creates and adds a new listener.
            networkListener = null;
        }
    }

    private void emitBundleChanged(@Nullable ReactContext reactContext, String bundleFile) {
        File parent = new File(bundleFile).getParentFile();
        if (parent == null || !parent.exists()) {
            return;
        }
        if (reactContext == null) {
            return;
        }
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("sm-bundle-changed", "file://" + parent.getAbsolutePath() + File.separator);
    }

    private void openAddChildDialog(String parent, String productId) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment fragment = AppServices.getFragmentRouter().createOpenNetworkDialog(parent, productId);
        // The router may return null, and then no transaction is committed.
        if (fragment == null) {
            return;
        }
        // Placed in R.id.parent under the tag that removeDialogFragment looks for.
        transaction.add(R.id.parent, fragment, "DialogFrag");
        transaction.commit();
    }

    private void showLoadFailDialog() {
        String text = getString(R.string.button_warn);
        dialogBuilder.asConfirm(text, "数据包加载失败！", null, null, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming pops only the top back stack entry, not a specific destination.
                getNavController().popBackStack();
            }
        }, null, true, 0).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (reactDelegate != null) {
            // Passes the result to the delegate only once it exists.
            reactDelegate.onActivityResult(requestCode, resultCode, data, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the launch arguments stored for this device before the React host is destroyed.
        viewModel.clearLaunchResult(deviceVirtualId);
        if (reactDelegate != null) {
            reactDelegate.onHostDestroy();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(deviceVirtualId)) {
            ReactBundleManager.getInstance().removeListener(deviceVirtualId);
        }
        cancelTimeout();
        // Clears the pending results on the two keys whose listeners initView set on the
        // activity's fragment manager.
        requireActivity().getSupportFragmentManager().clearFragmentResult("refresh_scene_list");
        requireActivity().getSupportFragmentManager().clearFragmentResult("Skip_MultiController_Page");

        // Other observers added with this fragment as owner are removed by LiveData on destroy;
        // these two keys also have their store entries dropped.
        ResultStore.getInstance().getResult("open_add_child_dialog").removeObservers(this);
        ResultStore.getInstance().getResult("close_add_child_dialog").removeObservers(this);
        // The entry is removed only when no other observer is left, so another screen that is
        // still observing keeps it.
        if (!ResultStore.getInstance().getResult("open_add_child_dialog").hasObservers()) {
            ResultStore.getInstance().removeResult("open_add_child_dialog");
        }
        if (!ResultStore.getInstance().getResult("close_add_child_dialog").hasObservers()) {
            ResultStore.getInstance().removeResult("close_add_child_dialog");
        }
        // Logs each back stack entry name and the count for diagnosis; these logs do not change
        // state.
        Deque<NavBackStackEntry> backQueue = getNavController().getBackStack();

        Log.e("fragment_size", "**************************************************");
        for (NavBackStackEntry entry : backQueue) {
            String name = entry.getDestination().getDisplayName();
            Log.w("fragment_size", "handleBackPressed: "+name);
        }
        Log.v("fragment_size", "handleBackPressed: "+ backQueue.size());
        Log.e("fragment_size", "**************************************************");
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterNetworkListener();
            if (popReceiver != null) {
                // Unregistered on each pause to match the registration made on each resume.
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(popReceiver);
            }
            if (reactDelegate == null) {
                return;
            }
            // Reflection errors are caught below, so onPause always completes even if onHostPause
            // is skipped.
            ensureCurrentActivity();
            reactDelegate.onHostPause();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            // A listener that returns false stays set for later results.
            permissionListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reactDelegate != null) {
            // On the first resume the delegate usually does not exist yet; attachReactRootView
            // resumes it later.
            reactDelegate.onHostResume();
        }
        registerNetworkListener();
        registerPopReceiver();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view must be focusable and focused for the key listener below to receive the back
        // key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Keys pass through until the container has a child, so back works normally while
                // loading.
                if (viewBinding.container.getChildCount() == 0) {
                    return false;
                }
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (reactDelegate != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        reactDelegate.onBackPressed();
                    }
                    // The back key is consumed on both down and up, but the delegate is called
                    // only on ACTION_UP, so each press is handled once.
                    return true;
                }
                return false;
            }
        });
    }

    @TargetApi(23)
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        // Calls the fragment's own two-argument overload; the result comes back through
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The dialog builder and loading dialog are created before observeLiveData and loadApp,
        // which both use them.
        dialogBuilder = new XPopup.Builder(requireContext());
        loadingDialog = new GifLoadingDialog(requireContext(), R.drawable.react_native_loading).show();
        observeLiveData();

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Registered on the activity's fragment manager with this fragment as lifecycle owner;
        // onDestroy clears the stored results.
        fragmentManager.setFragmentResultListener("refresh_scene_list", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                emitEvent("");
            }
        });

        fragmentManager.setFragmentResultListener("Skip_MultiController_Page", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Copies five string fields into the event map; keys missing from the result give
                // null values.
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("virtualId", result.getString("virtualId"));
                writableMap.putString("deviceName", result.getString("deviceName"));
                writableMap.putString("deviceNickname", result.getString("deviceNickname"));
                writableMap.putString("endpointKey", result.getString("endpointKey"));
                writableMap.putString("endpointNickname", result.getString("endpointNickname"));
                emitEvent(writableMap);
            }
        });

        deviceVirtualId = requireArguments().getString("deviceVirtualId");
        // The launch Bundle comes from the view model; loadApp throws if it has no component name
        // or launch options.
        Bundle argBundle = viewModel.getLaunchResult(deviceVirtualId);
        loadApp(argBundle);
    }

}
