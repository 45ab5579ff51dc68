// Stand-in for the XPopup library (not served): a bottom list of text rows; a tap reports the row and closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.iot.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
    protected int bindLayoutId, bindItemLayoutId;
    CharSequence title;
    String[] data;
    int[] iconIds;
    private OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout._xpopup_bottom_impl_list;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int textColor = getResources().getColor(popupInfo.isDarkTheme ? R.color._xpopup_white_color : R.color._xpopup_title_color);
        TextView titleView = findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            XPopupUtils.setVisible(titleView, false);
            XPopupUtils.setVisible(findViewById(R.id.xpopup_divider), false);
        } else {
            titleView.setText(title);
            titleView.setTextColor(textColor);
        }
        View cancel = findViewById(R.id.tv_cancel);
        if (cancel != null) cancel.setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                int layout = bindItemLayoutId != 0 ? bindItemLayoutId : R.layout._xpopup_adapter_text_match;
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = holder.itemView.findViewById(R.id.tv_text);
                text.setText(data[position]);
                text.setTextColor(textColor);
                ImageView icon = holder.itemView.findViewById(R.id.iv_image);
                if (iconIds != null && position < iconIds.length) icon.setImageResource(iconIds[position]);
                else XPopupUtils.setVisible(icon, false);
                // The check view is always hidden here because this stub has no checked position.
                // XPopup's own BottomListPopupView shows the check mark on the row picked with
                // setCheckedPosition.
                XPopupUtils.setVisible(holder.itemView.findViewById(R.id.check_view), false);
                holder.itemView.setOnClickListener(v -> {
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                    if (popupInfo.autoDismiss) dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
        int background = getResources().getColor(popupInfo.isDarkTheme ? R.color._xpopup_dark_color : R.color._xpopup_light_color);
        getPopupImplView().setBackground(XPopupUtils.createDrawable(background, popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
    }
}
