/*
 * Bottom sheet that shows a list of image URLs as small icons in a flowing label layout and
 * reports taps to an optional ItemClickListener. onCreate looks up its views, wires the cancel
 * button, sets the title, builds the adapter and then applies the theme. The adapter gives each
 * URL a 24dp ImageView with 7dp margins and loads the image with Glide. A tap calls the listener
 * with the view and position first, then dismisses the sheet if autoDismiss is set. Width is the
 * screen width less 8dp per side, set in addInnerContent.
 */
package com.dravonor.scene.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.scene.R;
import com.dravonor.widget.flowlayout.TagAdapter;
import com.dravonor.widget.flowlayout.FlowLayout;
import com.dravonor.widget.flowlayout.LabelFlowLayout;

import java.util.List;

/**
 * Description: 图标列表选择弹窗
 */
@SuppressLint("ViewConstructor")
public class IconBottomListDialog extends BottomPopupView {

    /**
     * 传入的列表数据
     */
    private final List<String> items;
    /**
     * Filled in onCreate; initFlowLayout uses it, so it must be looked up before the adapter is
     * built.
     */
    LabelFlowLayout flowLayout;    //列表
    /**
     * Zero unless changed, which makes updateState apply a theme.
     */
    protected int mode;
    TextView titleView; //标题
    TextView cancelView; //取消

    View dividerView;  // 分割线
    CharSequence title;//标题文字
    private ItemClickListener itemClickListener;
    int selectedIndex = -1;

    public IconBottomListDialog(@NonNull Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.icon_bottom_list;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void setTitle(CharSequence charSequence) {
        title = charSequence;
    }

    private void initFlowLayout() {
        // Sizes are computed once and shared by every item view the adapter creates.
        int iconSize = DensityUtils.dp2px(getContext(), 24);
        int margin = DensityUtils.dp2px(getContext(), 7);
        TagAdapter<String> flowAdapter = new TagAdapter<String>(items) {
            @Override
            public ViewGroup.MarginLayoutParams getItemLayoutParams(View view, int position) {
                return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onItemClicked(int position, View pos) {
                if (itemClickListener != null) {
                    // The listener is called before any dismissal, so it sees the tap even when
                    // the sheet closes.
                    itemClickListener.onItemClick(pos, position);
                }
                if (selectedIndex != -1) {
                    selectedIndex = position;
                }
                // Closing on tap follows the popup's autoDismiss setting; without it the sheet
                // stays open for more taps.
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }

            @Override
            public View getView(FlowLayout parent, int position, String url) {
                ImageView imageView = new ImageView(getContext());
                FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                imageViewParams.setMargins(margin, margin, margin, margin);
                imageView.setLayoutParams(imageViewParams);
                // An empty or null URL still yields a blank ImageView of the same size, so item
                // positions keep matching list indexes.
                if (!TextUtils.isEmpty(url)) {
                    // Glide loads asynchronously into the view and ties the request to this
                    // context.
                    Glide.with(getContext()).load(url).into(imageView);
                }
                return imageView;
            }
        };
        flowLayout.setSpacing(13, 8);
        flowLayout.setAdapter(flowAdapter);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        flowLayout = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        dividerView = findViewById(R.id.vv_divider);
        // The cancel view is null-checked because the layout may not contain it.
        if (cancelView != null) {
            cancelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        titleView.setText(R.string.label_icon);
        // Must follow the flowLayout lookup above, since the adapter is attached to that view.
        initFlowLayout();
        updateState();
    }

    @Override
    protected void addInnerContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //动态设置弹窗宽度
        View contentView = inflater.inflate(getImplLayoutId(), bottomPopupContainer, false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        int horizontalPadding = DensityUtils.dp2px(getContext(), 8);
        // E.g. where 8dp is 24px on a 1080px-wide screen the content is 1080 - 48 = 1032px wide.
        params.width = getResources().getDisplayMetrics().widthPixels - horizontalPadding * 2;
        contentView.setLayoutParams(params);
        bottomPopupContainer.addView(contentView);
        // The negated side padding is reused as the popup's vertical offset.
        popupInfo.offsetY = -horizontalPadding;
    }

    protected void updateState() {
        // Only mode 0 applies a theme; popupInfo.isDarkTheme then chooses dark or light.
        if (mode == 0) {
            if (popupInfo.isDarkTheme) {
                applyDarkTheme();
            } else {
                applyLightTheme();
            }
        }
    }
}
