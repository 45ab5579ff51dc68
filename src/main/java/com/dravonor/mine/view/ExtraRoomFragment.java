/*
 * Lets the user type a room name or pick one from a grid of suggestions, then hands the name back
 * through ResultStore and leaves the screen. Existing names arrive in the "roomNames" argument. On
 * confirm, an empty input shows a message dialog. A name already in that list needs a second
 * confirmation before it is sent. Any other name is sent at once. Suggestions are requested from
 * the view model and arrive through the roomNameList observer, which refills suggestedNames, the
 * list the grid adapter was built with.
 */
package com.dravonor.mine.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentExtraRoomBinding;
import com.dravonor.mine.vm.CreateHouseViewModel;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加房间
 */
public class ExtraRoomFragment extends BaseFragment<CreateHouseViewModel, FragmentExtraRoomBinding> {

    private final String[] roomTypeNames = new String[]{"客厅", "主卧", "次卧", "餐厅", "厨房", "书房", "玄关", "阳台", "儿童房", "衣帽间"};
    /**
     * The observer clears and refills this same list and then notifies the adapter, and the click
     * handler indexes it by adapter position, so it is changed in place and never reassigned.
     */
    private List<String> suggestedNames = new ArrayList<>();
    /**
     * Stays null when there are no arguments or no "roomNames" entry; the duplicate check is then
     * skipped and every non-empty name is sent directly.
     */
    private ArrayList<String> existingRoomNames;  // 保存已有的房间名称列表

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        // 获取传递进来的参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            existingRoomNames = arguments.getStringArrayList("roomNames"); // 获取房间名称列表
        }

        // 初始化弹窗工具类
        new XPopup.Builder(requireContext());

        // 取消按钮点击事件
        viewBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves without setting any value in ResultStore.
                getNavController().popBackStack();
            }
        });

        // 确认按钮点击事件
        viewBinding.confirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The text is not trimmed. A name of only spaces therefore passes the emptiness
                // check, and names are compared exactly as typed.
                final String input = viewBinding.edHouseName.getText().toString();

                // 检查输入是否为空
                if (TextUtils.isEmpty(input)) {
                    // 显示空名称提示
                    DialogUtils.showMessageConfirmDialog(requireContext(), "", null, new PopupCallback<ConfirmDialog>() {
                        @Override
                        public void onPopupEvent(ConfirmDialog confirmDialog) {
                            confirmDialog.getContentTextView().setText(getString(R.string.please_enter_house_name));
                        }
                    });
                } else {
                    // 检查名称是否已存在
                    if (existingRoomNames != null && existingRoomNames.contains(input)) {
                        // 显示已存在提示
                        DialogUtils.showMessageConfirmDialog(requireContext(), "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // 确认后仍添加该房间名
                                ResultStore.getInstance().getTypedResult("createfamilyfragment_to_extraroomfragment_add_room", String.class).setValue(input);
                                getNavController().popBackStack();
                            }
                        }, new PopupCallback<ConfirmDialog>() {
                            @Override
                            public void onPopupEvent(ConfirmDialog confirmDialog) {
                                confirmDialog.getContentTextView().setText(getString(R.string.room_prompt_already_exists));
                            }
                        });

                    } else {
                        // 添加新房间名
                        ResultStore.getInstance().getTypedResult("createfamilyfragment_to_extraroomfragment_add_room", String.class).setValue(input);
                        getNavController().popBackStack();
                    }
                }
            }
        });

        // 限制房屋名称长度
        CommonUtils.addInputFilters(viewBinding.edHouseName, CommonUtils.createLengthFilter(20));

        // 初始化 RecyclerView
        viewBinding.recommendHouseList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // Four-column grid with 10dp spacing converted to pixels; the divider colour is
        // transparent, so only the gap shows.
        viewBinding.recommendHouseList.addItemDecoration(new GridDivider(4, DensityUtils.dp2px(requireContext(), 10.0F), true).setColor(Color.TRANSPARENT));

        // 配置 RecyclerView 适配器
        BasicAdapter adapter = new BasicAdapter<String, PlaceholderViewBinding>(suggestedNames) {
            @Override
            protected void bindData(String s, @NonNull ViewHolder<PlaceholderViewBinding> holder) {
                ((TextView) holder.binding.getRoot()).setText(s);
            }

            @Override
            protected PlaceholderViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                TextView textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
                textView.setGravity(Gravity.CENTER);
                // Cells fill their column's width and are 28dp tall, converted to pixels for the
                // current screen density.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(requireContext(), 28.0F));
                textView.setLayoutParams(layoutParams);
                ViewBackgroundUtils.setBackgroundStroke(textView, GradientDrawable.RECTANGLE, DensityUtils.dp2px(parent.getContext(), 6.0F), DensityUtils.dp2px(parent.getContext(), 1.0F), Color.parseColor("#535556"));
                return new PlaceholderViewBinding(textView);
            }
        };
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes suggestedNames directly. This stays valid because the
                // observer refills the list and then notifies the adapter.
                String name = suggestedNames.get(position);
                viewBinding.edHouseName.setText(name);
                // Puts the cursor after the last character; for a two-character name the selection
                // index is 2.
                viewBinding.edHouseName.setSelection(name.length()); // 设置光标位置
            }

        });
        viewBinding.recommendHouseList.setAdapter(adapter);
        // Results are not returned here; they reach the grid through the roomNameList observer
        // registered below.
        viewModel.loadRoomNameSuggestions(1);  // 从数据源加载房间名称

        // 限制输入内容
        CommonUtils.addInputFilters(viewBinding.edHouseName, CommonUtils.createLengthFilter((10)), CommonUtils.createInvalidCharFilter(null));

        // 清除输入按钮点击事件
        viewBinding.clearInputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear button.
                viewBinding.edHouseName.setText("");
            }
        });

        // 监听输入框的文本变化
        viewBinding.edHouseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新显示清除输入按钮
                viewBinding.clearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        // 观察ViewModel中的房间名称列表
        viewModel.roomNameList.observe(this, new ChangeObserver<List<String>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<String> rooms) {
                suggestedNames.clear();
                suggestedNames.addAll(rooms);
                // The whole grid is redrawn, because the list was replaced in one step.
                adapter.notifyDataSetChanged();
            }
        });

    }

}
