/*
 * Bottom sheet that places a caller-supplied content view between a title and a pair of
 * cancel/confirm controls. The setters store state that addInnerContent and onCreate read later,
 * so they must be called before the popup is built. addInnerContent inflates the outer layout,
 * sizes it to the screen width less a side margin and inserts the custom view. onCreate then
 * chooses which pair of buttons to show and wires them. Each button asks its ClickInterceptor
 * whether to dismiss, and on SDKs below 28 key presses are routed through a key listener.
 */
package com.dravonor.common.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.R;
import com.dravonor.widget.dialog.PopupCallback;

public class BottomCustomDialog extends BottomPopupView {
    /**
     * Called at the end of onCreate with this dialog so callers can adjust views or popupInfo.
     * Outside-touch dismissal is reapplied right after the call, so a change the callback makes to
     * popupInfo.isDismissOnTouchOutside takes effect.
     */
    private PopupCallback<BottomCustomDialog> propertySetter;
    private String title;
    /**
     * A view passed here takes priority over customViewLayoutRes, which is inflated only when no
     * view was set.
     */
    private View customView;
    @LayoutRes
    private int customViewLayoutRes;
    /**
     * When true, the cancel/confirm controls in the title row are used and the bottom pair and its
     * vertical line are hidden. When false, the reverse applies.
     */
    private boolean hasTitleButtons;
    private ClickInterceptor confirmCallback, cancelCallback, visibilityListener;

    public BottomCustomDialog(@NonNull Context context) {
        super(context);
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    @Override
    protected void onCreate() {
        View titleCancelContainer = findViewById(R.id.titleCancelContainer);
        View titleConfirmContainer = findViewById(R.id.titleConfirmContainer);
        View verticalLine = findViewById(R.id.verticalLine);
        
        View cancelContainer = findViewById(R.id.tv_cancel);
        View confirmContainer = findViewById(R.id.tv_confirm);
        
        if (hasTitleButtons) {
            cancelContainer.setVisibility(View.GONE);
            confirmContainer.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
            
            titleCancelContainer.setVisibility(View.VISIBLE);
            titleConfirmContainer.setVisibility(View.VISIBLE);
            
            // Both button pairs use the same rule. With a null interceptor the sheet always
            // dismisses. Otherwise the interceptor's return value decides, so a confirm check can
            // keep the sheet open by returning false.
            titleCancelContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    if (cancelCallback == null || cancelCallback.shouldDismiss(BottomCustomDialog.this)) {
                        dismiss();
                    }
                }
            });
            
            titleConfirmContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    if (confirmCallback == null || confirmCallback.shouldDismiss(BottomCustomDialog.this)) {
                        dismiss();
                    }
                }
            });
        } else {
            cancelContainer.setVisibility(View.VISIBLE);
            confirmContainer.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
            
            titleCancelContainer.setVisibility(View.GONE);
            titleConfirmContainer.setVisibility(View.GONE);
            
            cancelContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    if (cancelCallback == null || cancelCallback.shouldDismiss(BottomCustomDialog.this)) {
                        dismiss();
                    }
                }
            });
            
            confirmContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    if (confirmCallback == null || confirmCallback.shouldDismiss(BottomCustomDialog.this)) {
                        dismiss();
                    }
                }
            });
        }
        
        // A null or empty title leaves the layout's own title text unchanged.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }

        if (propertySetter != null) {
            propertySetter.onPopupEvent(this);
            bottomPopupContainer.dismissOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        }
    }

    @Override
    protected void addInnerContent() {
        // 不调用父类，自行加载外层布局并添加自定义视图
        LinearLayout mainLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(getImplLayoutId(),
            bottomPopupContainer, false);
        // Inflating with the parent and attach set to false gives the root params from
        // bottomPopupContainer. The cast holds only if those are LinearLayout params.
        LinearLayout.LayoutParams borderedParams = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        // Worked example: if dp2px returns 24px, a 1080px-wide screen gives a sheet width of 1080
        // - 48 = 1032px.
        int margin = DensityUtils.dp2px(getContext(), 8f);
        borderedParams.width = getResources().getDisplayMetrics().widthPixels - margin * 2;
        mainLayout.setLayoutParams(borderedParams);
        
        // 创建自定义内容
        if (customView == null && customViewLayoutRes != 0) {
            customView = LayoutInflater.from(getContext()).inflate(customViewLayoutRes, null);
        }
        if (customView != null) {
            // Zero height with weight 1 makes the custom view fill the height left over by the
            // layout's other children, instead of using its own measured height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 
                    0); // 使用0高度
            layoutParams.weight = 1; // 设置权重
            // Index 1 puts the content directly after the layout's first child. The outer layout
            // must already hold at least one child, or addView throws.
            mainLayout.addView(customView, 1, layoutParams);
        }
        
        bottomPopupContainer.addView(mainLayout);
        // Sets a vertical offset equal to the side margin. It is negative, so the sheet is moved
        // up rather than down.
        popupInfo.offsetY = -margin;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_layout;
    }

    public void setCancelCallback(ClickInterceptor cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setConfirmCallback(ClickInterceptor confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setHasTitleButtons(boolean hasTitleButtons) {
        this.hasTitleButtons = hasTitleButtons;
    }

    public void setPropertySetter(PopupCallback<BottomCustomDialog> propertySetter) {
        this.propertySetter = propertySetter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisibilityListener(ClickInterceptor visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * Below API 28 the popup view also takes focus in touch mode and installs its own key
     * listener. Each key event is then passed to processKeyEvent.
     */
    @Override
    public void focusAndProcessBackPress() {
        super.focusAndProcessBackPress();
        if (Build.VERSION.SDK_INT < 28) {
            setFocusableInTouchMode(true);
            requestFocus();
            setOnKeyListener((view, keyCode, event) -> handleKeyEvent(view, keyCode, event));
        }
    }

    private boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        return processKeyEvent(keyCode, event);
    }

    /**
     * Return true to let the button dismiss the popup, or false to keep it open.
     */
    public interface ClickInterceptor {
        boolean shouldDismiss(BasePopupView popupView);
    }
}
