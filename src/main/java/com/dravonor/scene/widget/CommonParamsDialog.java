/*
 * A bottom popup that lists parameters in a RecyclerView, one row per FunctionSpec, and returns
 * the user's choices through a SceneListener. The adapter picks a row holder from the definition's
 * type string; numeric types go to a temperature holder or a plain number holder, depending on the
 * mode given with the items. Each holder's callback stores the row's current value in a selections
 * array indexed by position. Save sends each stored pair to onResult, then calls onDismiss and
 * closes, while cancel calls its listener and closes. The list area is capped at 80% of the screen
 * height.
 */
package com.dravonor.scene.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.dravonor.common.bean.response.smart.BoolOption;
import com.dravonor.common.bean.response.smart.Definition;
import com.dravonor.common.bean.response.smart.EnumOption;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.scene.R;
import com.dravonor.scene.util.ComparedValue;
import com.dravonor.scene.util.SceneListener;
import com.dravonor.scene.util.TargetPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonParamsDialog extends BottomPopupView {

    /**
     * This is assigned only in setupRecyclerView, so addItems and setItems work only after
     * onCreate has run.
     */
    private CommonParamsAdapter adapter;
    private View.OnClickListener cancelCallback;
    private SceneListener confirmCallback;
    /**
     * The inflated root, set in addInnerContent; setupRecyclerView needs it to watch the measured
     * height.
     */
    private View contentView;

    public CommonParamsDialog(@NonNull Context context) {
        super(context);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.container);
        ViewGroup container = findViewById(R.id.paramsContainer);

        // For example, a 2000px-tall screen gives a cap of 1600px.
        final int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        final int displayHeight = getResources().getDisplayMetrics().heightPixels;
        final View title = findViewById(R.id.title);
        final View buttonPanel = findViewById(R.id.buttonPanel);
        ViewGroup.LayoutParams params = container.getLayoutParams();

        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // While the content fits, nothing changes and the listener stays registered,
                // checking again on each pre-draw until the content first exceeds the cap.
                if (contentView.getMeasuredHeight() > maxHeight) {
                    contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Continuing the example, a 150px title and a 200px button panel leave 1250px
                    // for the list, less a further 0.32dp in pixels.
                    int paramsHeight = maxHeight - title.getMeasuredHeight() - buttonPanel.getMeasuredHeight();
                    paramsHeight = paramsHeight - DensityUtils.dp2px(getContext(), 0.32f);
                    params.height = paramsHeight;
                    container.setLayoutParams(params);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = getDefaultParamsAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void setupButtons() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.onClick(v);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    // Slots for rows that were never bound, or whose type has no holder, stay null
                    // and are skipped.
                    for (TargetPayload payload : adapter.getSelections()) {
                        if (payload == null) {
                            continue;
                        }
                        confirmCallback.onResult(payload.getTarget(), payload.getPayload());
                    }
                    if (confirmCallback != null) {
                        confirmCallback.onDismiss();
                    }
                }
                dismiss();
            }
        });
    }

    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        return processKeyEvent(keyCode, event);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        setupRecyclerView();
        setupButtons();
    }

    @Override
    protected void addInnerContent() {
        //自定义添加布局
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
        // 自定义控制 dialog 的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int horizontal = DensityUtils.dp2px(getContext(), 8);
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - horizontal * 2;
        // The height wraps the content here; setupRecyclerView later caps the list container if
        // the content grows past the limit.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);

        bottomPopupContainer.addView(view);
        PopupInfo mPopupInfo = this.popupInfo;
        mPopupInfo.offsetY = -horizontal;
        // Turns off the popup's drag behaviour.
        mPopupInfo.enableDrag = false;
        this.contentView = view;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(String title, List<FunctionSpec> items, boolean editable) {
        TextView titleTv = findViewById(R.id.title);
        titleTv.setText(title);
        // Appends the rows with temperature mode off; setItems makes the same call with the mode
        // on, which sends numeric rows to TemperatureParamsViewHolder.
        adapter.submitItems(items, false, editable);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(String title, List<FunctionSpec> items, boolean editable) {
        TextView titleTv = findViewById(R.id.title);
        titleTv.setText(title);
        adapter.submitItems(items, true, editable);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_attribute_dialog;
    }

    public CommonParamsAdapter getDefaultParamsAdapter() {
        return new CommonParamsAdapter();
    }


    public void setCancelListener(View.OnClickListener listener) {
        this.cancelCallback = listener;
    }

    public void setConfirmListener(SceneListener listener) {
        this.confirmCallback = listener;
    }

    @Override
    public void focusAndProcessBackPress() {
        super.focusAndProcessBackPress();
        // Only before API 28 does the popup take focus and send key events to processKeyEvent
        // through its own listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setFocusableInTouchMode(true);
            requestFocus();
            setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        }
    }

    public static class CommonParamsAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * These are view type ids for the five type strings mapped in the constructor. Any other
         * type, or a missing definition, falls back to the base view type and gets an empty
         * zero-size row.
         */
        private final int intType = 16;
        private final int boolType = 17;
        private final int doubleType = 18;
        private final int floatType = 19;
        private final int enumType = 20;
        private final List<FunctionSpec> items = new ArrayList<>();
        /**
         * Holds one slot per row, each pairing the target spec with its latest value; it stays
         * null until submitItems creates it.
         */
        private TargetPayload[] selections = null;
        private boolean temperatureMode;
        private boolean editable;

        private final Map<String, Integer> typeIds = new HashMap<>();

        public CommonParamsAdapter() {
            typeIds.put("int", intType);
            typeIds.put("double", doubleType);
            typeIds.put("bool", boolType);
            typeIds.put("float", floatType);
            typeIds.put("enum", enumType);
        }

        private void setEnum(int index, FunctionSpec target, EnumOption option) {
            setSelection(index, target, option);
        }

        private void setNumber(int index, FunctionSpec target, Number number) {
            setSelection(index, target, number);
        }

        private void setBool(int index, FunctionSpec target, BoolOption boolOption) {
            setSelection(index, target, boolOption);
        }

        private void setTemperature(int index, FunctionSpec target, ComparedValue comparedValue) {
            setSelection(index, target, comparedValue);
        }

        private void setSelection(int index, FunctionSpec target, Object payload) {
            // The index is the adapter position that was captured when the row was bound.
            selections[index] = new TargetPayload(target, payload);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            FunctionSpec item = items.get(position);
            Definition definition = item.getDefinition();
            if (definition == null) {
                return super.getItemViewType(position);
            }
            Integer type = typeIds.get(definition.getType());

            // For example, a definition typed bool maps to 17 and gets a BoolParamsViewHolder.
            return type == null ? super.getItemViewType(position) : type;
        }


        public List<TargetPayload> getSelections() {
            // This is a fixed-size list view over the array, so it also reflects values that rows
            // store after it is returned.
            return Arrays.asList(selections);
        }

        protected boolean isNumericType(int type) {
            return type == intType || type == floatType || type == doubleType;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final FunctionSpec item = items.get(position);
            if (holder instanceof EnumParamsViewHolder) {
                EnumParamsViewHolder enumViewHolder = (EnumParamsViewHolder) holder;
                // Each lambda captures this row's position and spec, so every later change
                // overwrites the same slot; editable is passed on as each holder's bind flag.
                enumViewHolder.bind(item, editable, optionValue -> setEnum(position, item, optionValue));
            } else if (holder instanceof NumberParamsViewHolder) {
                NumberParamsViewHolder numberViewHolder = (NumberParamsViewHolder) holder;
                numberViewHolder.bind(item, editable, newValue -> setNumber(position, item, newValue));
            } else if (holder instanceof BoolParamsViewHolder) {
                BoolParamsViewHolder boolViewHolder = (BoolParamsViewHolder) holder;
                // The bool holder reports its initial choice during bind, so its slot fills as
                // soon as the row is bound.
                boolViewHolder.bind(item, editable, optionValue -> setBool(position, item, optionValue));
            } else if (holder instanceof TemperatureParamsViewHolder) {
                TemperatureParamsViewHolder temperatureViewHolder = (TemperatureParamsViewHolder) holder;
                temperatureViewHolder.bind(item, editable, comparedValue -> setTemperature(position, item, comparedValue));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Int, float and double share one holder kind, and temperatureMode decides which one.
            if (isNumericType(viewType)) {
                if (temperatureMode) {
                    // items.size() > 1 becomes each holder's constructor flag; for the bool
                    // holder, this flag sets the name label's initial visibility.
                    return TemperatureParamsViewHolder.create(parent, items.size() > 1);
                } else {
                    return NumberParamsViewHolder.create(parent, items.size() > 1);
                }
            } else if (viewType == boolType) {
                return BoolParamsViewHolder.create(parent, items.size() > 1);
            } else if (viewType == enumType) {
                return EnumParamsViewHolder.create(parent, items.size() > 1);
            } else {
                // For unmapped types, a zero-by-zero view keeps the row from taking any space.
                View parentView = new View(parent.getContext());
                parentView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return new RecyclerView.ViewHolder(parentView) {
                };
            }
        }


        @SuppressLint("NotifyDataSetChanged")
        public void submitItems(List<FunctionSpec> items, boolean temperatureMode, boolean editable) {
            this.temperatureMode = temperatureMode;
            this.editable = editable;
            // Items are appended to any already held, so calling addItems twice lists both sets,
            // and the new mode and editable flags then apply to all rows.
            this.items.addAll(items);
            // A new, empty array sized to all rows replaces the old one, so earlier choices are
            // dropped until rows report again.
            this.selections = new TargetPayload[this.items.size()];
            // All rows rebind, and the new selections array fills again as the holders report
            // their values.
            this.notifyDataSetChanged();
        }

    }
}
