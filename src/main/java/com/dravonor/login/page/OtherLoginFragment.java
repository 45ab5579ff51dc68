/*
 * Drives a WeChat authorization login from a fragment and hands the outcome to a ResultCallback
 * before removing itself. runTaskWithFallback starts the flow. startWechatLogin shows a loading
 * dialog and sends the auth request, and the handler retries it until the lifecycle reaches
 * STARTED. The auth code comes back as a local broadcast and is passed to the view model. The view
 * model's LiveData result, or a broadcast error code, ends in runTask, which removes the fragment
 * once and parks the result callback. onDestroy runs that parked callback only while the loading
 * dialog is still showing, then releases the client, the receiver and any queued handler messages.
 */
package com.dravonor.login.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.task.TaskRunner;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.login.R;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.service.WeChatLoginHelper;
import com.dravonor.login.callback.ResultCallback;
import com.dravonor.login.callback.TaskHandle;
import com.dravonor.login.vm.LoginViewModel;

public class OtherLoginFragment extends BaseFragment<LoginViewModel, PlaceholderViewBinding> implements TaskRunner {
  /**
   * Created lazily by getHandler. The only message it receives is 17, which re-enters
   * checkStartedThenLaunch.
   */
  private Handler handler = null;
  private TaskHandle wechatApi;
  private LoadingDialog loadingDialog;
  private ResultCallback callback;
  private BroadcastReceiver wxReceiver;
  /**
   * Set by runTask and consumed in onDestroy, after the fragment has been removed.
   */
  private Runnable pendingCallback;
  /**
   * Lets only the first outcome remove the fragment and park a callback. runTaskWithFallback
   * clears it for a new attempt.
   */
  private boolean dismissed = false;

  /**
   * Runs from onCreateView. The null check keeps the dialog and helper from being rebuilt when the
   * view is recreated. Any loginType other than "wechat" leaves wechatApi null, so
   * startWechatLogin then only shows the dialog.
   */
  private void initLoginClient() {
    if (wechatApi == null) {
      loadingDialog = new LoadingDialog(requireContext());
      String string = requireArguments().getString("loginType");
      if (TextUtils.equals(string, "wechat")) {
        wechatApi = new WeChatLoginHelper(requireContext());
      }
      registerWechatCallbacks(); // 封装注册回调
    }
  }

  /**
   * Returns false in both branches. Before STARTED it re-posts message 17 after 150 ms, so it
   * polls every 150 ms until the fragment is started.
   */
  private boolean checkStartedThenLaunch(Message message) {
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      startWechatLogin();
      return false;
    }
    // 延迟重试
    handler.sendEmptyMessageDelayed(17, 150);
    return false;
  }

  /**
   * Only loginType goes into the arguments bundle; the callback is held in a plain field.
   */
  public static OtherLoginFragment newInstance(String loginType, ResultCallback callback) {
    Bundle bundle = new Bundle();
    bundle.putString("loginType", loginType);
    OtherLoginFragment otherLoginFragment = new OtherLoginFragment();
    otherLoginFragment.setCallback(callback);
    otherLoginFragment.setArguments(bundle);
    return otherLoginFragment;
  }

  private void setCallback(ResultCallback callback) {
    this.callback = callback;
  }

  private void startWechatLogin() {
    // Before STARTED the attempt is handed to the handler, which keeps polling until the fragment
    // is started.
    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      getHandler().sendEmptyMessage(17);
      return;
    }

    if (loadingDialog != null) {
      // When isShow() is true nothing below runs, neither the install check nor sendAuthRequest().
      if (loadingDialog.isShow()) {
        return;
      }
      loadingDialog.show();
    }
    if (wechatApi != null) {
      if (!wechatApi.isAppInstalled()) {
        // The toast is not shown here. runTask stores it as pendingCallback and removes this
        // fragment, and onDestroy runs it through dismissLoading only if isShow() is true at that
        // point.
        runTask(null, null, () -> {
          ToastUtils.showToast(R.string.install_first_wei_chat);
        });
        return;
      }

      // The reply arrives later through wxReceiver as a "com.login.wx" broadcast.
      wechatApi.sendAuthRequest();
    }
  }

  private void registerWechatCallbacks() {
    if (wxReceiver == null) {
      wxReceiver = new BroadcastReceiver() {
        private void postErrorCode(int code) {
          if (callback != null) {
            callback.onError(String.valueOf(code));
          }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
          if (intent != null) {
            String code = intent.getStringExtra("wei_chat_code");
            // A missing error extra reads as 0. Any nonzero value finishes the fragment with the
            // code as a string, so 5 is delivered as "5".
            int errorCode = intent.getIntExtra("wei_chat_error_code", 0);
            if (errorCode != 0) {
              runTask(null, null, () -> postErrorCode(errorCode));
              return;
            }
            if (!TextUtils.isEmpty(code)) {
              // The outcome returns through weChatLoginLiveData, observed below.
              viewModel.loginWithWeChat(String.valueOf(code));
            }
          }
        }
      };
      LocalBroadcastManager.getInstance(requireContext()).registerReceiver(wxReceiver, new IntentFilter("com.login.wx"));
    }
    viewModel.weChatLoginLiveData.observe(this, new ChangeObserver<LoginResult>() {
      private void deliverError(String options) {
        if (callback != null) {
          callback.onError(options);
        }
      }

      private void deliverSuccess(LoginResult result) {
        if (callback != null) {
          callback.onSuccess(result);
        }
      }

      @Override
      public void onFail(String errCode, String errMsg) {
        super.onFail(errCode, errMsg);

        runTask(null, null, () -> deliverError(errCode));
      }

      @Override
      public void onSuccess(LoginResult result) {
        // runTask never reads its first argument, so passing result there has no effect on
        // delivery.
        runTask(result, null, () -> deliverSuccess(result));
      }
    });
  }

  @Override
  protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
  }

  /// 监听lifecycle生命周期
  private Handler getHandler() {
    if (handler != null) {
      return handler;
    }
    // Built in onCreate on the main thread, so retries run on that thread's looper.
    handler = new Handler(this::checkStartedThenLaunch);
    return handler;
  }

  private void dismissLoading(@Nullable Runnable runnable) {
    // Dismisses first and runs the callback only if the dialog was still showing, so a callback
    // parked while the dialog is hidden is dropped.
    if (loadingDialog != null && loadingDialog.isShow()) {
      loadingDialog.smartDismiss();
      if (runnable != null) {
        runnable.run();
      }
    }
  }

  @Override
  public void runTask(@Nullable Object options, @Nullable Runnable iTask, @Nullable Runnable iTaskCallback) {
    // Once the fragment is being removed, later outcomes are ignored.
    if (dismissed) {
      return;
    }
    try {
      if (iTask != null) {
        iTask.run();
      }
      // Not run here. onDestroy runs it after the removal completes.
      pendingCallback = iTaskCallback;
      // commitAllowingStateLoss lets removal proceed even after the host has saved its state.
      getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      // Set only after the commit. If the commit throws, dismissed stays false and a later outcome
      // can try again.
      dismissed = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void runTaskWithFallback(@Nullable Object options, @Nullable Runnable iTask, @Nullable Runnable task) {
    dismissed = false;
    if (iTask != null) {
      iTask.run();
    }
    startWechatLogin();
    if (task != null) {
      task.run();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getHandler();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    initLoginClient();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // Runs before super.onDestroy and before the client is closed.
    dismissLoading(pendingCallback);
    super.onDestroy();
    if (wechatApi != null) {
      wechatApi.close();
    }
    if (wxReceiver != null) {
      LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(wxReceiver);
    }
    if (handler != null) {
      // A null token clears every queued message, which stops the STARTED polling.
      handler.removeCallbacksAndMessages(null);
    }
  }
}
