/*
 * Runs a login screen with a two-page pager for login and register, a checkbox that gates every
 * action, a third-party login, and an animated tab indicator. Account and password text reach the
 * fragment through ResultStore keys that the pager pages publish. The login button calls
 * loginWithPassword, and loginResultLiveData then leads to onLoginSuccess, which saves the login,
 * registers for push and leaves the screen. Tab positions and the scroll distance are measured
 * after layout in initViews and shared with the tab and scroll animators. onDestroy clears the
 * ResultStore keys that the listeners here rely on.
 */
package com.dravonor.login.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.FontUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dravonor.common.task.TaskRunner;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ChannelUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.widget.AgreementDialog;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.login.LoginHelper;
import com.dravonor.login.PageAdapter;
import com.dravonor.login.R;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.databinding.FragmentLoginBinding;
import com.dravonor.login.vm.LoginViewModel;
import com.lxzk.push.PushClient;

/**
 * The viewModel, viewBinding, tag, navOptions and navigation helpers used below are inherited from
 * BaseFragment.
 */
public class LoginFragment extends BaseFragment<LoginViewModel, FragmentLoginBinding> {

    /**
     * Latest account text received through the account_edittext_content key; it stays null until a
     * value arrives and is passed unchanged to loginWithPassword and LoginHelper.
     */
    private String account;
    private String password;

    private LoadingDialog loadingDialog;

    /**
     * Handle returned by the share service for third-party login; it is kept so onDestroy can run
     * it again with null arguments.
     */
    private TaskRunner loginRequest;

    /**
     * Counts taps on the top container toward opening the debug page; it is reset after the page
     * opens or after a pause of one second.
     */
    private int debugTapCount = 0;

    private boolean agreementForThirdParty;

    private final long animDuration = 300L;
    /**
     * Pixels the root scrolls up when an input gains focus; it is 0 until the posted layout pass
     * in initViews sets it, so an earlier focus event scrolls nothing.
     */
    private int scrollDistance = 0;

    /**
     * Left margins that put the indicator under each label; registerIndicatorX mirrors the login
     * label's centre across the root width.
     */
    private int loginIndicatorX;
    private int registerIndicatorX;
    /**
     * Pivot of the register label taken after layout; it is the base for that label's pivot while
     * it scales.
     */
    private float pivotX = 0f;
    /**
     * Resting scales that are snapped from the views when each tab animation ends; animations
     * multiply by them, so 0.72 followed by 1.3888889 returns a label to about 1.
     */
    private float loginTabScale = 1f;
    private float registerTabScale = 1f;

    private ValueAnimator scrollAnimator;

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must exist before the listeners below, because the login click and the result observer
        // show and dismiss it.
        loadingDialog = new LoadingDialog(requireContext());
        initViews();
        // Runs after initViews; it creates scrollAnimator before the focus observer that starts
        // it, and it ends by making both action buttons unclickable until an enable key reports
        // true.
        bindClickListeners();
    }


    private void initScrollAnimator() {
        // Animates a fraction from 0 to 1 over 200 ms; the update listener turns it into a scroll
        // offset, so 0.5 with scrollDistance 300 scrolls the root to y=150.
        scrollAnimator = ObjectAnimator.ofFloat(0f, 1f);
        scrollAnimator.setInterpolator(new AccelerateInterpolator());
        scrollAnimator.setDuration(200L);
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // INVISIBLE hides the top block while keeping its space, so the layout and the
                // measured scroll distance stay valid.
                viewBinding.topContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the scroll, the lower container is stretched from the agreement row's top
                // on screen to the display bottom; with heightPixels 2400 and a row top at 1500,
                // its height becomes 900.
                ViewGroup.LayoutParams layoutParams = viewBinding.otherLoginContainer.getLayoutParams();
                final int[] out = new int[2];
                viewBinding.agreementContainer.getLocationOnScreen(out);
                layoutParams.height = getResources().getDisplayMetrics().heightPixels - out[1];
                viewBinding.otherLoginContainer.setLayoutParams(layoutParams);
            }
        });
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                float target = scrollDistance * fraction;
                // The float offset is cut to an int; scrollTo sets an absolute position, so
                // repeated frames do not add up.
                viewBinding.getRoot().scrollTo(0, (int) target);
            }
        });
    }

    private void startThirdPartyLogin() {
        // A non-empty access token means the third-party account can sign in at once; otherwise
        // the user is sent to bind an account.
        Observer<Object> loginObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof LoginResult) {
                    LoginResult thirdPartyLoginEntity =
                            (LoginResult) o;
                    if (!TextUtils.isEmpty(thirdPartyLoginEntity.getAccess_token())) {
                        onLoginSuccess(thirdPartyLoginEntity, true);
                        return;
                    }
                    // thirdUserId is added to this fragment's own argument bundle, so arguments
                    // such as skipHome and loginPageType go along to the bind page;
                    // requireArguments throws when the fragment has no arguments.
                    Bundle bundle = requireArguments();
                    bundle.putString("thirdUserId", thirdPartyLoginEntity.getThirdUserId());
                    navigateWithOptions(R.id.action_loginFragment_to_bindAccountFrag, bundle, navOptions);
                }
            }
        };
        Observer<String> errorObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        };
        // The result and error observers are handed to the service, which reports back through
        // them; the returned runner is stored for onDestroy.
        loginRequest = AppServices.getShareService()
                .startWeChatLogin(1, getParentFragmentManager(), loginObserver, errorObserver);
        loginRequest.runTaskWithFallback(null, null, null);
    }


    /**
     * A third-party login saves the mobile number from the result's user info with an empty
     * password, so that result must carry user info; a password login saves the cached fields.
     */
    private void onLoginSuccess(LoginResult loginEntity, boolean fromThirdParty) {
        if (fromThirdParty) {
            LoginHelper.login(requireContext(),
                    loginEntity, loginEntity.getUserInfo().getMobile(), "");
        } else {
            LoginHelper.login(requireContext(),
                    loginEntity, account, password);
        }

        // Push registration uses the app's channel id, and every token it reports is uploaded
        // through the house service.
        PushClient.register(requireContext(), ChannelUtils.readChannelId(requireContext()), new Observer<String>() {
            @Override
            public void onChanged(String token) {
                //获取到推送token
                AppServices.getHouseService().uploadPushToken(token);
            }
        });

        // skipHome arrives as a string; parseBoolean gives true only for "true" in any case, and a
        // missing value gives false.
        boolean skipHome = Boolean.parseBoolean(requireArguments().getString("skipHome"));
        if (skipHome) {
            AppServices.getProcessService().backToMain(null);
        } else {
            //以Fragment方式打开时出栈，否则关闭Activity
            String pageType = requireArguments().getString("loginPageType");
            // Constant-first equals handles a missing loginPageType, which falls through to
            // finishing the activity.
            if ("fragment".equals(pageType)) {
                getNavController().popBackStack();
            } else {
                requireActivity().finish();
            }
        }

    }

    private void bindClickListeners() {
        //初始化滚动动画
        initScrollAnimator();
        // 禁用ViewPager2用户滑动支持
        viewBinding.viewpager.setUserInputEnabled(false);

        viewBinding.btnExecuteLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The checkbox's selected state is the gate; when it is unchecked, the dialog
                // opens with forThirdParty false, and agreeing repeats the login or register
                // action.
                if (!viewBinding.ivCheckAgreement.isSelected()) {
                    showAgreementDialog(false);
                    return;
                }
                loadingDialog.show();
                viewModel.loginWithPassword(account, password, "password");
            }
        });

        viewBinding.btnExecuteRegister.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (!viewBinding.ivCheckAgreement.isSelected()) {
                    showAgreementDialog(false);
                    return;
                }
                // Registration is not performed here; the fragment only publishes "success" under
                // registerButtonExecuteRegister for whatever observes that key.
                ResultStore.getInstance().getResult("registerButtonExecuteRegister").setValue("success");
            }
        });

        viewBinding.loginLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换标签文字样式
                FontUtils.setTextStyle(viewBinding.tvLogin, 2);
                FontUtils.setTextStyle(viewBinding.tvForRegister, 1);

                // Runs the animation before switching page; the button visibility set below is
                // what the agreement dialog checks to choose between login and register.
                animateToLoginTab();
                viewBinding.viewpager.setCurrentItem(0);

                viewBinding.btnExecuteLogin.setVisibility(View.VISIBLE);
                viewBinding.btnExecuteRegister.setVisibility(View.GONE);
            }
        });

        // Shared by the checkbox, the readAndAgree text and the agreement container; the icon is
        // picked from the old state, so a selected box turns gray and becomes deselected.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取当前勾选状态，切换状态并更新图标
                boolean isSelected = viewBinding.ivCheckAgreement.isSelected();
                int imageResId = isSelected ? R.drawable.ic_check_gray : R.drawable.ic_check_blue;

                viewBinding.ivCheckAgreement.setImageResource(imageResId);
                isSelected = !isSelected;
                viewBinding.ivCheckAgreement.setSelected(isSelected);
            }
        };
        viewBinding.ivCheckAgreement.setOnClickListener(listener);
        //整个隐私协议也支持点击
        viewBinding.readAndAgree.setOnClickListener(listener);

        viewBinding.forRegisterLabel.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                //切换标签文字样式
                FontUtils.setTextStyle(viewBinding.tvLogin, 1);
                FontUtils.setTextStyle(viewBinding.tvForRegister, 2);

                animateToRegisterTab();
                viewBinding.viewpager.setCurrentItem(1);

                viewBinding.btnExecuteLogin.setVisibility(View.GONE);
                viewBinding.btnExecuteRegister.setVisibility(View.VISIBLE);
            }
        });

        viewBinding.agreementContainer.setOnClickListener(listener);

        viewBinding.userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 opens the user agreement and 1 the privacy policy, as chosen in
                // openAgreementPage.
                openAgreementPage(0);
            }
        });

        viewBinding.privacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreementPage(1);
            }
        });

        // A failure only dismisses the loading dialog; a success waits for the dismiss to finish
        // before onLoginSuccess navigates or finishes.
        viewModel.loginResultLiveData.observe(this, new ChangeObserver<LoginResult>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(LoginResult loginResponse) {
                loadingDialog.dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        onLoginSuccess(loginResponse, false);
                    }
                });
            }
        });

        // These caches hold the latest text, so a login always sends what the inputs last
        // published.
        ResultStore.getInstance().getTypedResult("account_edittext_content", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        account = s;
                    }
                });
        ResultStore.getInstance().getTypedResult("password_edittext_content", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        password = s;
                    }
                });

        ResultStore.getInstance().getTypedResult("EditText_Focus", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean focused) {
                        // Starts the scroll only when focus is gained, no scroll is running and
                        // the root is not already scrolled, so later focus changes between fields
                        // do not replay it.
                        if (focused &&
                                !scrollAnimator.isRunning() &&
                                viewBinding.getRoot().getScrollY() <= 0) {
                            scrollAnimator.start();
                        }
                    }
                });

        // The enable flag drives the selected state, clickability and text colour together: full
        // colour when true, the _50 colour when false.
        ResultStore.getInstance().getTypedResult("registerButtonClickEnable", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean enable) {
                        viewBinding.btnExecuteRegister.setSelected(enable);
                        viewBinding.btnExecuteRegister.setClickable(enable);
                        viewBinding.btnExecuteRegister.setTextColor(ContextCompat.getColor(requireContext(),
                                enable? R.color.color_00D8C3: R.color.color_00D8C3_50));
                    }
                });

        requireView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the pager hides the keyboard and clears focus; returning false
                // leaves the touch unconsumed.
                if (ViewUtils.isTouchOutside(viewBinding.viewpager, event)) {
                    ViewUtils.hideKeyboard(requireView());
                    //清除焦点
                    viewBinding.viewpager.clearFocus();
                }
                return false;
            }
        });

        viewBinding.btnExecuteLogin.setClickable(false);
        viewBinding.btnExecuteRegister.setClickable(false);
    }

    private void initViews() {
        // Posting defers the measurement until after layout, when sizes and edges are valid; with
        // root width 1080, tvLogin from 100 to 300 and indicator width 40, loginIndicatorX is 180
        // and registerIndicatorX is 860.
        viewBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                pivotX = viewBinding.tvForRegister.getPivotX();
                // With a top container 400 px tall and an 80 px status bar, the root scrolls up by
                // 320.
                scrollDistance = viewBinding.topContainer.getMeasuredHeight()
                        - ImmersionBar.getStatusBarHeight(requireContext());
                RelativeLayout.LayoutParams layoutParams
                        = (RelativeLayout.LayoutParams) viewBinding.indicator.getLayoutParams();

                int loginCenter = (viewBinding.tvLogin.getLeft() + viewBinding.tvLogin.getRight()) / 2;
                int centerRight = (viewBinding.getRoot().getMeasuredWidth() - loginCenter);
                loginIndicatorX = loginCenter - viewBinding.indicator.getMeasuredWidth() / 2;
                registerIndicatorX = centerRight - viewBinding.indicator.getMeasuredWidth() / 2;
                layoutParams.leftMargin = loginIndicatorX;
                viewBinding.indicator.setLayoutParams(layoutParams);
            }
        });

        viewBinding.weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same agreement gate as the buttons, but with forThirdParty true, so agreeing
                // starts the third-party login.
                if (!viewBinding.ivCheckAgreement.isSelected()) {
                    showAgreementDialog(true);
                    return;
                }
                startThirdPartyLogin();
            }
        });

        viewBinding.topContainer.setOnClickListener(new View.OnClickListener() {
            private long tagTime = 0L;

            @Override
            public void onClick(View v) {
                // tagTime is set only at the start of a sequence, so the one-second window counts
                // from the first tap. Taps 2 to 5 raise the count to 5, and a sixth tap opens the
                // debug page; a tap 1 s or more after the first resets the count to 0, and it is
                // then raised to 1.
                long time = System.currentTimeMillis();
                if (debugTapCount == 0) {
                    tagTime = time;
                    debugTapCount = 1;
                } else {
                    if (debugTapCount >= 5) {
                        //打开测试页面
                        debugTapCount = 0;
                        NavigationUtils.navigateToDeepLink(R.string.deepLink_debugFrag);
                        return;
                    }
                    //间隔超过1秒则重新计数
                    if (time - tagTime >= 1000L) {
                        tagTime = time;
                        debugTapCount = 0;
                    }
                    debugTapCount++;
                }
            }
        });

        viewBinding.topContainer.setClickable(false);
        ResultStore.getInstance().getTypedResult("loginButtonClickEnable", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean enable) {
                        viewBinding.btnExecuteLogin.setSelected(enable);
                        viewBinding.btnExecuteLogin.setClickable(enable);
                        viewBinding.btnExecuteLogin.setTextColor(ContextCompat.getColor(requireContext(),
                                enable ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
                    }
                });

        initPager();
    }

    private void initPager() {
        // The pager neither writes nor restores its own saved state, so a recreated screen does
        // not bring back the page that was last shown.
        viewBinding.viewpager.setSaveEnabled(false);
        PageAdapter pageAdapter = new PageAdapter(this);
        viewBinding.viewpager.setAdapter(pageAdapter);
    }

    private void openAgreementPage(int userAgreement) {
        // Any value other than 0 selects the privacy policy page.
        final String baseUrl = userAgreement == 0 ?
                "https://iot.vendor.example/book/a1/userProtocol.html"
                : "https://iot.vendor.example/book/a1/privacyPolicy.html";
        Uri uri = Uri.parse(baseUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the browser open as its own task; when no app can handle the link, a toast
        // is shown instead of a crash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(requireContext(), "手机未安装浏览器.", Toast.LENGTH_SHORT).show();
        }
    }

    private void animateToLoginTab() {
        // A login scale of 1 or more means the login label is already enlarged, so the call
        // returns without animating.
        if (loginTabScale >= 1f) {
            Log.w(tag, "onAnimationUpdate: 光标已停在对应位置上，不需要执行动画");
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(animDuration);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                registerTabScale = viewBinding.tvForRegister.getScaleX();
                loginTabScale = viewBinding.tvLogin.getScaleX();
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                // Moves the indicator back from the register offset to 0; with positions 180 and
                // 860 it starts at 680 and ends at 0.
                viewBinding.indicator.setTranslationX((registerIndicatorX - loginIndicatorX) * (1f - fraction));

                // 1.3888889 is the inverse of 0.72, so enlarging one label and shrinking the other
                // cancel out across a round trip; resting scales are read each frame but change
                // only at the end.
                float magnifyFactor = 1f + 0.3888889f * fraction;
                float shrinkFactor = 1f - 0.28f * fraction;
                //fraction取值范围0~1

                viewBinding.tvLogin.setScaleX(magnifyFactor * loginTabScale);
                viewBinding.tvLogin.setScaleY(magnifyFactor * loginTabScale);
                // Pivot 0 makes the login label scale from its left edge.
                viewBinding.tvLogin.setPivotX(0);

                viewBinding.tvForRegister.setScaleX(shrinkFactor * registerTabScale);
                viewBinding.tvForRegister.setScaleY(shrinkFactor * registerTabScale);
                // The register pivot shrinks with the label's scale and is offset by half the
                // indicator width.
                viewBinding.tvForRegister.setPivotX(shrinkFactor * registerTabScale * pivotX
                        + (viewBinding.indicator.getMeasuredWidth() >> 1));

            }
        });
        valueAnimator.start();
    }

    private void animateToRegisterTab() {
        // The guard uses the login scale: 0.72 or less means the register tab is already active.
        if (loginTabScale <= 0.72f) {
            Log.w(tag, "onAnimationUpdate: 光标已停在对应位置上，不需要执行动画");
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(animDuration);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                registerTabScale = viewBinding.tvForRegister.getScaleX();
                loginTabScale = viewBinding.tvLogin.getScaleX();
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                // Moves the indicator from 0 to the full offset between the two indicator
                // positions.
                viewBinding.indicator.setTranslationX((registerIndicatorX - loginIndicatorX) * fraction);

                float magnifyFactor = 1f + 0.3888889f * fraction;
                float shrinkFactor = 1f - 0.28f * fraction;
                //fraction取值范围0~1

                viewBinding.tvForRegister.setScaleX(magnifyFactor * registerTabScale);
                viewBinding.tvForRegister.setScaleY(magnifyFactor * registerTabScale);
                // The pivot grows with the label's scale; with pivotX 60 and an indicator 40 wide,
                // it ends at about 1.3888889*60+20, which is 103.3.
                viewBinding.tvForRegister.setPivotX(magnifyFactor * registerTabScale * pivotX
                        + (viewBinding.indicator.getMeasuredWidth() >> 1));

                viewBinding.tvLogin.setScaleX(shrinkFactor * loginTabScale);
                viewBinding.tvLogin.setScaleY(shrinkFactor * loginTabScale);
                viewBinding.tvLogin.setPivotX(0);
            }
        });
        valueAnimator.start();
    }

    private void showAgreementDialog(boolean forThirdParty) {
        // The popup is built once and cached in the root view's tag. Later calls only show it
        // again; the agree listener reads the flag of the latest call.
        agreementForThirdParty = forThirdParty;
        Object agreementDialog = viewBinding.getRoot().getTag();
        // A non-null root tag is taken to be the cached popup; the cast below fails if anything
        // else sets that tag.
        if (null == agreementDialog) {
            AgreementDialog dialog = new AgreementDialog(requireContext());
            dialog.setDisagreeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining only shows a reminder; the checkbox stays unchecked.
                    ToastUtils.showToast("请勾选用户协议与隐私协议");
                }
            });
            dialog.setAgreeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing ticks the box the same way the toggle does, then repeats the
                    // blocked action.
                    viewBinding.ivCheckAgreement.setImageResource(R.drawable.ic_check_blue);
                    viewBinding.ivCheckAgreement.setSelected(true);
                    if (agreementForThirdParty) {
                        startThirdPartyLogin();
                        return;
                    }
                    // Login and register are told apart by which action button is visible, as set
                    // by the tab clicks.
                    if (viewBinding.btnExecuteLogin.getVisibility() == View.VISIBLE) {
                        loadingDialog.show();
                        viewModel.loginWithPassword(account, password, "password");
                    } else {
                        ResultStore.getInstance().getResult("registerButtonExecuteRegister").setValue("success");
                    }
                }
            });
            dialog.setPrivacyAgreementListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAgreementPage(1);
                }
            });

            dialog.setUserAgreementListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAgreementPage(0);
                }
            });

            // Back presses and outside touches do not close the popup; its width is 76% of the
            // screen, so 1080 px gives 820 px, with 12 dp corners.
            BasePopupView popupView = new XPopup.Builder(requireContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .popupWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.76))
                    .borderRadius(DensityUtils.dp2px(requireContext(), 12f))
                    .asCustom(dialog)
                    .show();
            viewBinding.getRoot().setTag(popupView);
            return;
        }
        ((BasePopupView) agreementDialog).show();
    }

    @Override
    protected void popBack() {
        // Back navigation finishes the activity instead of popping a fragment.
        requireActivity().finish();
    }

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (null != loginRequest) {
            // The stored third-party runner is run again with null arguments before the fragment
            // is destroyed.
            loginRequest.runTask(null, null, null);
        }
        super.onDestroy();
        // A loading dialog left showing is dismissed so it does not outlive the fragment.
        if (null != loadingDialog) {
            if (loadingDialog.isShow()) {
                loadingDialog.dismiss();
            }
        }
        // Removes each ResultStore key used by this screen, so a new instance does not receive old
        // account, focus or enable values.
        ResultStore.getInstance().removeResult("loginButtonClickEnable");
        ResultStore.getInstance().removeResult("account_edittext_content");
        ResultStore.getInstance().removeResult("password_edittext_content");
        ResultStore.getInstance().removeResult("EditText_Focus");
        ResultStore.getInstance().removeResult("registerButtonClickEnable");
        ResultStore.getInstance().removeResult("registerButtonExecuteRegister");
        // Resets the enterAppByDialogButton preference to false whenever this screen is destroyed.
        PreferenceUtils.getInstance().putBoolean("enterAppByDialogButton", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll animator's listeners read viewBinding, so a running scroll is cancelled once
        // the view is gone.
        if (null != scrollAnimator
                && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
    }
}
