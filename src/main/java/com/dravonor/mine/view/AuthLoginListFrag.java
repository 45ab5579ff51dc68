/*
 * Screen that lists third-party login bindings (Apple as type 1, WeChat as type 2) and lets the
 * user bind or unbind each one. bindStatusMap is the state the labels read: it is seeded false,
 * set true for each id returned in boundPlatformIds, and set false for pendingUnbindType when
 * unbindResult succeeds. Tapping a bound row opens an unbind dialog; tapping any other row starts
 * the WeChat authorization task, whose result goes to handleAuthData. A successful saved-account
 * login there reloads the user id, which requests the bound ids again and refreshes the labels.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.task.TaskRunner;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragAuthLoginListBinding;
import com.dravonor.mine.vm.AppSettingVM;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 业务描述：授权登录列表
 **/
public class AuthLoginListFrag extends BaseFragment<AppSettingVM, FragAuthLoginListBinding> {
    /**
     * Keys are String.valueOf(type), so every put and get must convert the int type the same way;
     * a missing key reads as null.
     */
    private final Map<String, Boolean> bindStatusMap = new HashMap<>();
    /**
     * Type awaiting an unbind reply. It is -1 until the first confirm, and each later confirm
     * overwrites it, so it tracks only the latest request.
     */
    private int pendingUnbindType = -1;
    private final int appleType = 1; //苹果
    private final int weChatType = 2; //微信
    private TaskRunner authTask;
    private Observer<Object> authSuccessObserver;
    private Observer<String> authErrorObserver;
    /**
     * Stays 0 until loadUserId succeeds; unbind requests send whatever value it holds at confirm
     * time.
     */
    private int userId;

    /**
     * The result object is turned into JSON with Gson and parsed back as a JsonObject, so its
     * fields can be read whatever its runtime type. A non-empty access_token shows the
     * already_bound_another_account dialog and stops processing. Otherwise, a thirdUserId triggers
     * a saved-account login with the WeChat type. Any parse or access error is printed and
     * dropped, such as a result that is not an object or a field holding null.
     */
    private void handleAuthData(Object object) {
        try {
            String json = new Gson().toJson(object);
            JsonObject data = new JsonParser().parse(json).getAsJsonObject();
            if (data.has("access_token") && !TextUtils.isEmpty(data.get("access_token").getAsString())) {
                DialogUtils.showMessageConfirmDialog(requireContext(), getString(R.string.already_bound_another_account)
                        , null, new PopupCallback<ConfirmDialog>() {
                            @Override
                            public void onPopupEvent(ConfirmDialog popup) {
                                popup.getConfirmTextView().setText(R.string.button_know);
                            }
                        });
                return;
            }
            if (data.has("thirdUserId")) {
                String thirdUserId = data.get("thirdUserId").getAsString();
                ChangeObserver<Boolean> changeObserver = new ChangeObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean object) {
                        // Reloading the user id also re-requests the bound platform ids, which
                        // refreshes the labels through the boundPlatformIds observer.
                        loadUserId();
                    }
                };
                AppServices.getShareService().loginWithSavedAccount(this, thirdUserId, null, weChatType, changeObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both observers are built once and reused on later calls, while each call creates a new
     * authTask that replaces the previous one. onDestroy acts on the last task created.
     */
    private void startAuthorization() {
        if (authSuccessObserver == null) {
            authSuccessObserver = new Observer<Object>() {
                @Override
                public void onChanged(Object object) {
                    handleAuthData(object);
                }
            };
        }
        if (authErrorObserver == null) {
            authErrorObserver = new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    ToastUtils.showToast("微信授权失败!");
                }
            };
        }
        authTask = AppServices.getShareService().startWeChatLogin(weChatType, getParentFragmentManager(), authSuccessObserver, authErrorObserver);
        authTask.runTaskWithFallback(null, null, null);
    }


    private void initBindStatus() {
        viewBinding.titleBar.getViewBinding().tvTitle
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        viewBinding.titleBar.getViewBinding().tvTitle
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        bindStatusMap.put(String.valueOf(appleType), false);
        bindStatusMap.put(String.valueOf(weChatType), false);
    }

    /**
     * Reads the id from the share service's user info and passes it as a string to
     * loadBoundPlatformIds. If reading throws, the error is printed, userId keeps its previous
     * value and no request is sent.
     */
    private void loadUserId() {
        try {
            userId = AppServices.getShareService().getUserInfo().getUserId();
            viewModel.loadBoundPlatformIds(String.valueOf(userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A true entry shows 已绑定 in color_999999; false or a missing key shows 未绑定 in color_00D8C3.
     * Each call rewrites both labels from the map.
     */
    private void updateBindStatusText() {
        if (Boolean.TRUE.equals(bindStatusMap.get(String.valueOf(weChatType)))) {
            viewBinding.weiChatText.setText("已绑定");
            viewBinding.weiChatText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
        } else {
            viewBinding.weiChatText.setText("未绑定");
            viewBinding.weiChatText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        }
        if (Boolean.TRUE.equals(bindStatusMap.get(String.valueOf(appleType)))) {
            viewBinding.appleBindStatus.setText("已绑定");
            viewBinding.appleBindStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
        } else {
            viewBinding.appleBindStatus.setText("未绑定");
            viewBinding.appleBindStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        }
    }

    /**
     * An entry that is exactly false starts authorization instead of unbinding; true or a missing
     * key opens the unbind dialog. Any type other than appleType is worded as WeChat. The type
     * goes into pendingUnbindType only when the user confirms, just before the request, so the
     * unbindResult observer knows which entry to clear.
     */
    private void confirmUnbind(final int type) {
        if (Boolean.FALSE.equals(bindStatusMap.get(String.valueOf(type)))) {
            startAuthorization();
            return;
        }
        String confirmMsg = null;
        String title = null;
        if (type == appleType) {
            confirmMsg = String.format("解除绑定后您将无法使用该%s账号登录智享家。", "苹果");
            title = String.format("解除与%s账号的绑定？", "苹果");
        } else {
            confirmMsg = String.format("解除绑定后您将无法使用该%s账号登录智享家。", "微信");
            title = String.format("解除与%s账号的绑定？", "微信");
        }
        String finalConfirmMsg = confirmMsg;
        String finalTitle = title;
        DialogUtils.showConfirmDialogWithSetter(requireContext(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        pendingUnbindType = type;
                        viewModel.unbindPlatform(String.valueOf(userId), String.valueOf(type));
                    }
                }, null,
                new PopupCallback<ConfirmDialog>() {
                    @Override
                    public void onPopupEvent(ConfirmDialog popup) {
                        popup.getContentTextView().setText(finalConfirmMsg);
                        popup.getTitleTextView().setText(finalTitle);
                        popup.getConfirmTextView().setText(R.string.unbind_txt);

                    }
                });
    }

    @Override
    public void onDestroy() {
        if (authTask != null) {
            // If an authorization task was ever started, the latest one is run once more through
            // runTask before super.onDestroy.
            authTask.runTask(null, null, null);
        }
        super.onDestroy();
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initBindStatus();
        loadUserId();

        viewBinding.weiChatLoginContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmUnbind(weChatType);
            }
        });

        viewBinding.appleLoginContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmUnbind(appleType);
            }
        });

        viewModel.boundPlatformIds.observe(this, new ChangeObserver<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> object) {
                // Each returned id is marked true, and ids not in the list are not reset, so those
                // entries keep their earlier value. For the list [2], the map becomes {"1": false,
                // "2": true}.
                for (int type : object) {
                    bindStatusMap.put(String.valueOf(type), true);
                }
                updateBindStatusText();
            }
        });

        viewModel.unbindResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                // Clears only the type saved at confirm time; with -1 the write adds a key that no
                // label reads.
                bindStatusMap.put(String.valueOf(pendingUnbindType), false);
                updateBindStatusText();
            }
        });
    }
}
