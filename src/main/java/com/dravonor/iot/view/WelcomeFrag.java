/*
 * Runs the splash screen: it fades secondImage from transparent to opaque over one second. 200 ms
 * after the fade ends, it either shows the agreement popup or, if the agreement was already
 * accepted, checks login. A logged-in user registers for push and is sent to the main screen at
 * once. Otherwise the fragment logs out and waits for the "login_refresh_tag" result before doing
 * the same. onPause and onResume pause and resume the fade, and after it has finished they re-run
 * the agreement step on each return to the foreground.
 */
package com.dravonor.iot.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dravonor.common.livedata.MutableResult;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ChannelUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.widget.AgreementDialog;
import com.dravonor.iot.databinding.FragWelcomeBinding;
import com.lxzk.push.PushClient;

public class WelcomeFrag extends BaseFragment<PlaceholderViewModel, FragWelcomeBinding> {
    /**
     * Runs the fade start and the post-fade delay; onDestroyView clears all its callbacks so none
     * runs after the view is gone.
     */
    private final Handler handler = new Handler();
    private final ValueAnimator animator = ObjectAnimator.ofFloat(0f, 1f);
    /**
     * Set only when the fade ends; it lets onResume tell a paused fade from a finished one.
     */
    private boolean animationFinished = false;

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the fade is unfinished, a paused fade just resumes. Once it has finished, each
        // resume shows the agreement step again; for example, coming back from the browser opened
        // by openWebPage shows the popup again.
        if (animator.isRunning() || !animationFinished) {
            if (animator.isPaused()) {
                animator.resume();
            }
        } else {
            showAgreementDialog();
        }
    }

    private void checkLoginAndEnter() {
        // Works only while resumed. If the 200 ms delayed call lands after onPause, it does
        // nothing, and the next onResume calls showAgreementDialog again.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        // Each push registration reports a push token, which the house service uploads.
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String token) {
                AppServices.getHouseService().uploadPushToken(token);
            }
        };
        if (AppServices.getShareService().isLoggedIn()) {
            PushClient.register(requireContext(), ChannelUtils.readChannelId(requireContext()), observer);
            // Pops the welcome destination before handing control to the process service.
            this.getNavController().popBackStack();
            AppServices.getProcessService().backToMain(null);
        } else {
            // Logs out and clears session state before waiting for a fresh login.
            AppServices.getShareService().logOut(true);
            MutableResult<Boolean> loginResult = ResultStore.getInstance().getTypedResult(
                    "login_refresh_tag", Boolean.class);
            Observer<Boolean> registerPushObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Removes itself first, so the first login result of any value registers push
                    // and leaves this screen only once.
                    loginResult.removeObserver(this);
                    PushClient.register(requireContext(), ChannelUtils.readChannelId(requireContext()), observer);
                    WelcomeFrag.this.getNavController().popBackStack();
                    AppServices.getProcessService().backToMain(null);
                }
            };
            // Bound to this fragment's lifecycle, so the observer is dropped if the fragment is
            // destroyed before a login happens.
            loginResult.observe(this, registerPushObserver);
        }
    }

    private void openWebPage(int type) {
        // Type 0 opens the user agreement page; any other value opens the privacy policy page.
        Uri webPage = Uri.parse(type == 0 ? "https://app.vendor.example/book/a1/userProtocol.html"
                : "https://app.vendor.example/book/a1/privacyPolicy.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // NEW_TASK starts the browser in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Without an app that can handle the page, a toast is shown instead of a crash.
            Toast.makeText(requireContext(), "手机未安装浏览器.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showAgreementDialog() {
        // Once accepted, the popup is skipped. The enterAppByDialogButton flag, which the agree
        // button sets to true, is reset to false on this path.
        if (PreferenceUtils.getInstance().getBoolean("appUserAgreement", false)) {
            checkLoginAndEnter();
            PreferenceUtils.getInstance().putBoolean("enterAppByDialogButton", false);
        } else {
            // The popup is kept in the root view's tag, so repeated calls show one popup again
            // instead of building a new one.
            Object tag = viewBinding.getRoot().getTag();
            if (tag == null) {
                AgreementDialog agreementDialog = new AgreementDialog(requireContext());
                agreementDialog.setDisagreeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtils.getInstance().putBoolean("appUserAgreement", false);
                        // Declining stores false and ends the process at once.
                        System.exit(0);
                    }
                });
                agreementDialog.setAgreeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtils.getInstance().putBoolean("appUserAgreement", true);
                        PreferenceUtils.getInstance().putBoolean("enterAppByDialogButton", true);
                        checkLoginAndEnter();
                    }
                });
                agreementDialog.setPrivacyAgreementListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebPage(1);
                    }
                });
                agreementDialog.setUserAgreementListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebPage(0);
                    }
                });
                // The popup is 76% of the screen width; for example, 1080 px gives 820 px after
                // the cast truncates 820.8.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.76);
                // Neither the back key nor a touch outside can dismiss the popup, so the user must
                // choose agree or disagree.
                BasePopupView popup = new XPopup.Builder(requireContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .popupWidth(width)
                        .borderRadius(DensityUtils.dp2px(requireContext(), 12.0F))
                        .asCustom(agreementDialog)
                        .show();
                viewBinding.getRoot().setTag(popup);
            } else {
                BasePopupView popup = (BasePopupView) tag;
                popup.show();
            }
        }
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                viewBinding.secondImage.setAlpha(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationFinished = true;
                // Waits 200 ms after the fade before showing the agreement step.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAgreementDialog();
                    }
                }, 200);
            }
        });
        // The start is posted rather than called directly, so the fade begins after initView
        // returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        });
    }
}
