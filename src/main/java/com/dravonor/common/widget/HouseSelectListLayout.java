/*
 * Shows a popup anchored to a view that lists houses in a RecyclerView, with a check on the
 * selected house and a marker on houses whose status is false, plus a styled button under the
 * list. Tapping a row first calls the caller's item listener with the position, then makes that
 * house the selection, rebinds the rows and dismisses the popup. After the first layout the
 * container is capped at half the screen height. Other code can move the check while the popup is
 * open by posting a HouseSelectData through ResultStore under this class's name, once
 * registerHouseChanges() has attached an observer; unregisterHouseChanges() removes that entry.
 */
package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.dravonor.common.R;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.databinding.HouseSelectItemLayoutBinding;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.ViewBackgroundUtils;

import java.util.List;
import java.util.Objects;

@SuppressLint("ViewConstructor")
public class HouseSelectListLayout extends AttachPopupView {
    /**
     * Assigned in onCreate(); if a HouseSelectData arrives before that, the dereference in
     * onChanged throws and the exception is only printed.
     */
    private RecyclerView contentRecycler;
    private final List<House> houses;
    private final ItemClickListener itemClickListener;
    private final int maxVisibleItems = 50;
    private final int itemPadding = 20;
    /**
     * onBindViewHolder calls getHouseId() on this for every row, so it has to be non-null whenever
     * rows are bound.
     */
    private House selectedHouse;
    private TextView houseButton;
    private boolean barVisible;
    private View.OnClickListener buttonClickListener;

    /**
     * Adapter positions are used to index the houses list directly in bind and click, so the
     * adapter data and this list must keep the same length and order.
     */
    public HouseSelectListLayout(@NonNull Context context, List<House> houses, House selectedHouse, ItemClickListener itemClickListener, View.OnClickListener buttonClickListener) {
        super(context);
        this.houses = houses;
        this.selectedHouse = selectedHouse;
        this.itemClickListener = itemClickListener;
        this.buttonClickListener = buttonClickListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        contentRecycler = findViewById(R.id.contentView);
        // 设置 RecyclerView 的布局管理器为 LinearLayoutManager
        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        BasicAdapter<House, HouseSelectItemLayoutBinding> adapter = new BasicAdapter<House, HouseSelectItemLayoutBinding>(houses) {
            @Override
            protected void bindData(House data, ViewHolder<HouseSelectItemLayoutBinding> holder) {
                holder.binding.name.setText(data.getHouseName());
            }

            @Override
            protected HouseSelectItemLayoutBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return HouseSelectItemLayoutBinding.inflate(inflater, parent, false);
            }


            @Override
            public void onBindViewHolder(@NonNull ViewHolder<HouseSelectItemLayoutBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only the row whose houseId equals the selected house's shows the check; the
                // others use INVISIBLE rather than GONE, so the row keeps the space of the check.
                if (houses.get(position).getHouseId() == selectedHouse.getHouseId()) {
                    holder.binding.check.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.check.setVisibility(View.INVISIBLE);
                }
                // A house with status true hides the logoBeAdded marker, and one with status false
                // shows it.
                if (houses.get(position).isStatus()) {
                    holder.binding.logoBeAdded.setVisibility(View.GONE);
                } else {
                    holder.binding.logoBeAdded.setVisibility(View.VISIBLE);
                }
            }
        };
        // 将 ItemClickListener 设置为 BasicAdapter 的监听器
        adapter.setItemClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View view, int position) {
                itemClickListener.onItemClick(view, position);
                // The caller is notified before the selection changes; a full notifyDataSetChanged
                // is used because both the old and the new checked rows must be rebound.
                selectedHouse = houses.get(position);
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
        // 将适配器绑定到 RecyclerView
        contentRecycler.setAdapter(adapter);
        // barVisible is read only here, so setBarVisibility has to be called before onCreate() runs.
        // Changing it later does not touch the padding.
        if (barVisible) {
            // Top padding equal to the status bar height keeps the list below the status bar when
            // the popup reaches the top of the screen.
            attachPopupContainer.setPadding(0, ImmersionBar.getStatusBarHeight(getContext()), 0, 0);
        }
        attachPopupContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_282A2F));
        initHouseButton();
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // The same LayoutParams object is changed inside the listener and then applied again with
        // setLayoutParams.
        final ViewGroup.LayoutParams layoutParams = attachPopupContainer.getLayoutParams();
        // 获取当前设备的屏幕高度
        final int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // 设置布局监听器
        attachPopupContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取 attachPopupContainer 的高度
                int contentViewHeight = attachPopupContainer.getMeasuredHeight();

                // 计算屏幕高度的一半
                int halfScreenHeight = screenHeight / 2;

                // 如果 attachPopupContainer 的高度大于等于屏幕高度的一半，则将其高度设置为屏幕高度的一半
                if (contentViewHeight >= halfScreenHeight) {
                    // Example: screen height 2000 px gives a half of 1000; a measured height of
                    // 1200 becomes 1000, while 800 is left as it is. The listener removes itself
                    // after the first pass, so growth after that point is not capped.
                    layoutParams.height = halfScreenHeight;
                    attachPopupContainer.setLayoutParams(layoutParams);
                }
                // 移除布局监听器
                attachPopupContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void unregisterHouseChanges() {
        // The key is the class name, so all instances share one ResultStore entry and this removes
        // it for every one of them.
        ResultStore.getInstance().removeLiveData(this.getClass().getName());
    }

    public void registerHouseChanges() {

        ResultStore.getInstance().getTypedResult(this.getClass().getName(), HouseSelectData.class)
                .observe(this, new Observer<HouseSelectData>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onChanged(HouseSelectData houseSelectData) {
                        try {
                            // Only selectedHouse is read from the payload; replacing it and
                            // rebinding every row moves the check. Objects.requireNonNull turns a
                            // missing adapter into an exception that the catch below prints.
                            selectedHouse = houseSelectData.getSelectedHouse();
                            Objects.requireNonNull(contentRecycler.getAdapter()).notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Payload posted through ResultStore to change the selection; the observer reads only
     * selectedHouse, so houses is carried but never used there.
     */
    public static class HouseSelectData {
        private House selectedHouse;
        private List<House> houses;

        public HouseSelectData(List<House> houses) {
            this.houses = houses;
        }

        public House getSelectedHouse() {
            return selectedHouse;
        }

        public void setSelectedHouse(House selectedHouse) {
            this.selectedHouse = selectedHouse;
        }
    }


    /**
     * Looks up the button in the inflated layout and styles it with 16sp text, 20dp left padding
     * and a left icon with a 5dp gap; it must run after the content is inflated, which is why
     * onCreate() calls it last.
     */
    private void initHouseButton() {
        houseButton = findViewById(R.id.dialog_house_button);
        float radius = DensityUtils.dp2px(getContext(), 15.0F);
        houseButton.setGravity(Gravity.CENTER_VERTICAL);
        houseButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The background is set on attachPopupContainer, not on the button. Only the last four radii are 15dp.
        ViewBackgroundUtils.setBackgroundRoundRect(attachPopupContainer, ContextCompat.getColor(getContext(), R.color.color_282A2F), new float[]{0, 0, 0, 0, radius, radius, radius, radius}, new float[]{0, 0, 0, 0, 0, 0, 0, 0}, null);
        houseButton.setText(R.string.house_manager_txt);
        houseButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_dddddd));
        houseButton.setPadding(DensityUtils.dp2px(getContext(), 20.0F), 0, 0, 0);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_home_house_dialog_menu);
        if (drawable != null) {
            // setCompoundDrawables draws a drawable only at its own bounds, so the bounds are set
            // here to the minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            houseButton.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 5.0F));
            houseButton.setCompoundDrawables(drawable, null, null, null);
        }
        houseButton.setOnClickListener(new ThrottledClickListener() {

            private void notifyButtonClick(View v) {
                buttonClickListener.onClick(v);
            }

            @Override
            protected void onThrottledClick(View v) {
                // The caller's listener is not called directly but runs after the dismiss.
                HouseSelectListLayout.this.dismissWith(() -> {
                    notifyButtonClick(v);
                });
            }

        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_house_select_list;
    }

    public void setBarVisibility(boolean barVisibility) {
        barVisible = barVisibility;

    }
}
