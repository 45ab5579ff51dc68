/*
 * Shows a bottom popup that lists a device's shortcut controls, one row per control with a name
 * and a Switcher. addInnerContent builds the title, divider and list in code, and onCreate then
 * styles the container and sets an adapter over controlList. Callers push state changes through
 * toggleItem, setItemValue and refreshItem. These become notifyItemChanged payloads that the
 * adapter's payload-aware onBindViewHolder applies without a full rebind. A user flip is reported
 * through SwitchChangeListener with the row's binding adapter position, which is also its index in
 * controlList.
 */
package com.dravonor.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DialogDeviceSwitchStatusItemBinding;
import com.dravonor.widget.Switcher;

import java.util.List;
import java.util.Objects;

@SuppressLint("ViewConstructor")
public class DeviceSwitchStatusDialog extends BottomPopupView {

    /**
     * This is the root vertical layout built in addInnerContent and added to bottomPopupContainer;
     * onCreate later sets its margins and rounded background.
     */
    private LinearLayout container;

    private RecyclerView recyclerView;

    private TextView titleView;

    /**
     * This same list backs the adapter, and toggleItem changes its elements in place before
     * refreshing a row.
     */
    private List<DeviceBean.ShortcutControls> controlList;

    private String title;

    /**
     * May stay null; the switch callbacks skip reporting when it is, but the thumb still updates
     * in onValueUpdated.
     */
    private SwitchChangeListener switchListener;

    public DeviceSwitchStatusDialog(@NonNull Context context, String deviceName, List<DeviceBean.ShortcutControls> list) {
        super(context);
        title = deviceName;
        controlList = list;
    }

    /**
     * Creates the 0.5dp line placed between the title and the list, inset 20dp on each side.
     */
    private View createDivider() {
        View v = new View(getContext());
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_999999_20));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 0.5f));
        layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 20);
        layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 20);
        v.setLayoutParams(layoutParams);
        return v;
    }

    /**
     * Pads the list 8dp on each side and adds a GridDivider whose color is transparent, so
     * whatever it draws is not visible.
     */
    private RecyclerView createRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        int padding = DensityUtils.dp2px(getContext(), 8);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        GridDivider divider = new GridDivider((int) 1, padding, true);
        divider.setColor(Color.TRANSPARENT);
        recyclerView.addItemDecoration(divider);
        return recyclerView;
    }

    /**
     * An empty or null title leaves the view blank until updateTitle supplies text; its 50dp
     * height is set in addInnerContent.
     */
    private TextView createTitleView() {
        TextView tv = new TextView(getContext());
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_dddddd));
        return tv;
    }

    /**
     * Chooses the colored thumb when on and the gray thumb when off; onValueUpdated picks between
     * the same two drawables.
     */
    private void setThumbDrawable(Switcher shchSwitch, boolean ison) {
        shchSwitch.setSwitchThumbDrawable(ison ? R.drawable.ic_room_dialog_switch_thumb : R.drawable.ic_room_dialog_switch_thumb_gray);
    }

    /**
     * Relies on container and recyclerView already being built in addInnerContent(); otherwise this throws
     * NullPointerException.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        // The cast assumes bottomPopupContainer gave the container LinearLayout.LayoutParams; any
        // other params type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        // The 8dp value serves as both the side margin and the radius of the top corners.
        int dd = DensityUtils.dp2px(getContext(), 8);
        params.leftMargin = dd;
        params.rightMargin = dd;


        // Only the top corners are rounded
        ViewBackgroundUtils.setBackgroundRoundRect(container, ContextCompat.getColor(getContext(), com.dravonor.common.R.color.color_292B2D),
                new float[]{dd, dd, dd, dd, 0, 0, 0, 0},
                new float[]{0, 0, 0, 0, 0, 0, 0, 0}, null);
        // Change animations are turned off so that payload updates from refreshItem redraw a row
        // in place instead of cross-fading it.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(new BasicAdapter<DeviceBean.ShortcutControls, DialogDeviceSwitchStatusItemBinding>(controlList) {
            @Override
            protected void bindData(DeviceBean.ShortcutControls bean, ViewHolder<DialogDeviceSwitchStatusItemBinding> holder) {

                // Each row is the screen width minus 45dp; for example, if dp2px(45) is 135 on a
                // 1080 px wide screen, the row is 945 px wide.
                holder.itemView.getLayoutParams().width = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(DeviceSwitchStatusDialog.this.getContext(), 45);

                holder.binding.switchName.setText(bean.getEndpointName());
                // Any nonzero attribute value counts as on; for example, 2 shows the switch as on.
                holder.binding.switcher.setValue(bean.getAttributeValue() != 0);
                setThumbDrawable(holder.binding.switcher, bean.getAttributeValue() != 0);
                // Enlarges the switch's touch target by 10dp.
                CommonUtils.expandTouchArea(holder.binding.switcher, DensityUtils.dp2px(DeviceSwitchStatusDialog.this.getContext(), 10));
                holder.binding.switcher.setValueChangeListener(new Switcher.ValueChangeListener() {
                    @Override
                    public void onValueChanged(boolean on) {
                        // getBindingAdapterPosition returns -1 when the holder is no longer bound
                        // to a position, so flips during removal or rebinding are dropped.
                        int adapterPosition = holder.getBindingAdapterPosition();
                        if (switchListener != null && adapterPosition >= 0) {
                            switchListener.onSwitchChanged(on, adapterPosition);
                        }
                    }

                    @Override
                    public void onValueUpdated(boolean on) {
                        // Reports first and then sets the thumb, and does neither for a holder
                        // without a position.
                        int adapterPosition = holder.getBindingAdapterPosition();
                        if (adapterPosition >= 0) {
                            if (switchListener != null) {
                                switchListener.onSwitchUpdated(on, adapterPosition);
                            }
                            holder.binding.switcher.setSwitchThumbDrawable(on ? R.drawable.ic_room_dialog_switch_thumb : R.drawable.ic_room_dialog_switch_thumb_gray);
                        }
                    }
                });
            }

            @Override
            protected DialogDeviceSwitchStatusItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return DialogDeviceSwitchStatusItemBinding.inflate(inflater, parent, false);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder<DialogDeviceSwitchStatusItemBinding> holder, int position, @NonNull List<Object> payloads) {
                try {
                    // A Boolean payload toggles the enabled state, a ShortcutControls payload rebinds the item
                    if (!payloads.isEmpty()) {
                        Object pb = payloads.get(0);
                        if (pb instanceof Boolean) {
                            // A Boolean payload sets only the enabled state; the switch value and
                            // thumb are left as they were.
                            holder.binding.switcher.setEnabled((Boolean) pb);
                            return;
                        }
                        if (pb instanceof DeviceBean.ShortcutControls) {
                            // Re-enables the switch, since an earlier Boolean false payload may
                            // have disabled it.
                            holder.binding.switcher.setEnabled(true);
                            DeviceBean.ShortcutControls bean = (DeviceBean.ShortcutControls) pb;
                            holder.binding.switchName.setText(bean.getEndpointName());
                            holder.binding.switcher.setValue(bean.getAttributeValue() != 0);
                            setThumbDrawable(holder.binding.switcher, bean.getAttributeValue() != 0);
                            return;
                        }
                    }
                    // Empty payloads and payloads of other types fall through to the full
                    // superclass bind.
                    super.onBindViewHolder(holder, position, payloads);
                } catch (Exception e) {
                    // Any bind error, including one from the superclass bind, is printed and
                    // swallowed, so the row keeps what it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void addInnerContent() {
        // Must run before onCreate, which reads container and recyclerView.
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        titleView = createTitleView();
        container.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 50)));
        container.addView(createDivider());
        recyclerView = createRecyclerView();
        container.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_292B2D));

        // The popup container is made transparent after the add, so only the container's own
        // rounded background shows.
        bottomPopupContainer.addView(container);

        bottomPopupContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Does nothing before addInnerContent has created titleView, or when s is null or empty.
     */
    public void updateTitle(String s) {
        if (titleView != null && !TextUtils.isEmpty(s)) {
            titleView.setText(s);
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void refreshAll() {
        // Throws if called before addInnerContent, when recyclerView is null, or before onCreate,
        // when the adapter is not yet set.
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Refreshes a single item, passing the given object as payload.
     */
    public void refreshItem(int position, Object o) {
        // A missing adapter makes this a no-op, but a null recyclerView still throws.
        RecyclerView.Adapter a = recyclerView.getAdapter();
        if (a == null) {
            return;
        }
        a.notifyItemChanged(position, o);
    }

    /**
     * Only acts while the popup is showing; pos is not range-checked, so an index outside
     * controlList throws.
     */
    public void toggleItem(int pos) {
        if (isShow()) {
            if (controlList.isEmpty() || recyclerView == null) {
                return;
            }
            DeviceBean.ShortcutControls bean = controlList.get(pos);
            // Flips the stored value: any positive value becomes 0 and anything else becomes 1, so
            // 0 becomes 1 and 3 becomes 0, and the changed bean is sent as the payload.
            bean.setAttributeValue(bean.getAttributeValue() > 0 ? 0 : 1);
            refreshItem(pos, bean);
        }
    }

    /**
     * check arrives as a Boolean payload, which onBindViewHolder applies to the switch's enabled
     * state.
     */
    public void setItemValue(int pos, boolean check) {
        if (isShow()) {
            refreshItem(pos, check);
        }
    }

    public void setSwitcherValueChangeListener(SwitchChangeListener listener) {
        switchListener = listener;
    }

    /**
     * pos and position are binding adapter positions and index into the list passed to the
     * constructor.
     */
    public interface SwitchChangeListener {
        void onSwitchChanged(boolean on, int pos);

        void onSwitchUpdated(boolean check, int position);
    }
}
