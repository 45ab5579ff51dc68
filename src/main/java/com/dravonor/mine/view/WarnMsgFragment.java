/*
 * Shows alarm messages in a list grouped under sticky category headers, with an edit mode that
 * slides each row left to reveal a check box. initView runs setupList first, which builds the
 * adapter over the items list, and then observeViewModels, which starts the first-page load and
 * subscribes; every observer calls the adapter. Pages arrive on MessageViewModel.resultLiveData
 * and fill items. MessageCenterVM holds the shared state: it receives the selected set, and when
 * one of its counters reaches 0 the list reloads, the selection is reset or the selected rows are
 * removed. isSwipeClosed and isAllChecked decide in bindData whether a row stays put or animates
 * open or shut.
 */
package com.dravonor.mine.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.mine.MessageItem;
import com.dravonor.common.bean.response.mine.MessageListResponse;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.StickHeadAdapter;
import com.dravonor.common.util.recyclerview.StickHeaderDecoration;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragMessageListBinding;
import com.dravonor.mine.databinding.MessageListItemBinding;
import com.dravonor.mine.vm.MessageCenterVM;
import com.dravonor.mine.vm.MessageViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every refresh here calls notifyDataSetChanged on the whole list, which is the call the
 * suppressed lint check would flag.
 */
@SuppressLint("NotifyDataSetChanged")
public class WarnMsgFragment extends BaseFragment<MessageViewModel, FragMessageListBinding> {
    /**
     * Built in setupList over the same items instance, so in-place changes to items show after a
     * notify.
     */
    private BasicAdapter<MessageItem, MessageListItemBinding> adapter;
    /**
     * Owned by the fragment and mutated in place; the adapter and bindHeader both read it by
     * position.
     */
    private final List<MessageItem> items = new ArrayList<>();

    // 是否需要清空原有数据再添加
    private boolean clearOnLoad = true;
    /**
     * Assigned in initView before the list is set up; it carries the counters, the select-all flag
     * and the selection observed here.
     */
    private MessageCenterVM centerViewModel;
    private boolean isEditMode = false;
    private boolean isAllChecked = false; // 全选标记（true=全选/false=取消全选）
    /**
     * Cleared by the edit button and set again only when a closing animation ends; bindData checks
     * it before anything else.
     */
    private boolean isSwipeClosed = true; // 标记滑动快捷项是否处于关闭状态（默认true已关闭）
    /**
     * Filled and emptied by the check-image clicks in bindData; cleared when edit mode ends.
     */
    private final Set<MessageItem> selectedItems = new HashSet<>();

    /**
     * clearOnLoad is set before the request so the response replaces the list instead of
     * appending. MessageViewModel resets the page to 1 and asks for 10 items.
     */
    private void reloadFirstPage() {
        clearOnLoad = true;
        viewModel.reloadAlarmMessages();
    }

    /**
     * The first load is requested before resultLiveData is observed. This method must run after
     * setupList, because each observer calls adapter.
     */
    private void observeViewModels() {
        reloadFirstPage();
        viewModel.resultLiveData.observe(this, new ChangeObserver<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse result) {
                // 发出closeUpdateEvent事件
                getParentFragmentManager().setFragmentResult("closeUpdateEvent", Bundle.EMPTY);
                List<MessageItem> messages = result.getData();
                if (clearOnLoad) {
                    items.clear();
                }
                // Each message gets the time of the message before it. For example, times 09:10,
                // 09:05, 09:01 get lastTime "--:--", 09:10 and 09:05. The chain starts again from
                // "--:--" on each response.
                String time = "--:--";
                for (MessageItem message : messages) {
                    message.setLastTime(time);
                    time = message.getTime();
                    items.add(message);
                }
                // With no items, the empty-state container replaces the list and the adapter is
                // not notified.
                if (items.isEmpty()) {
                    viewBinding.noMessageContainer.setVisibility(View.VISIBLE);
                    viewBinding.messageList.setVisibility(View.GONE);
                } else {
                    viewBinding.noMessageContainer.setVisibility(View.GONE);
                    viewBinding.messageList.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // 值为0时重新加载第一页
        centerViewModel.unreadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (count != 0) {
                    return;
                }
                reloadFirstPage();
            }
        });

        centerViewModel.readCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 0 unchecks everything. Because isAllChecked becomes false, open rows
                // rebind with the closing animation, and when it ends isSwipeClosed is set back to
                // true.
                if (integer != 0) {
                    return;
                }
                isAllChecked = false;
                selectedItems.clear();
                // The same Set instance is published each time, so observers see its later changes
                // too.
                centerViewModel.selectedMessages.setValue(selectedItems);
                adapter.notifyDataSetChanged();
            }
        });

        centerViewModel.deleteCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (code != 0) {
                    return;
                }
                // 从本地列表移除已删除的消息，并重新设置上一条消息的时间
                items.removeAll(selectedItems);
                // The lastTime chain is rebuilt over the remaining items. For example, if B is
                // removed from A, B, C, then C's lastTime becomes A's time.
                String lastTime = "--:--";
                for (MessageItem item : items) {
                    item.setLastTime(lastTime);
                    lastTime = item.getTime();
                }
                // Membership in both items.removeAll and selectedItems relies on MessageItem's
                // equals and hashCode, since the set is a HashSet.
                selectedItems.clear();
                centerViewModel.selectedMessages.setValue(selectedItems);
                adapter.notifyDataSetChanged();
            }
        });

        viewBinding.editMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters edit mode without selecting anything. Setting isAllChecked picks the
                // opening direction, and the full notify makes every visible row run it.
                centerViewModel.selectAllState.setValue(true);
                isSwipeClosed = false;
                isAllChecked = true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @SuppressLint("InflateParams")
    private View createHeaderView() {
        // Inflated with a null parent, so the view has no layout params of its own. The explicit
        // match_parent width and 40dp height are what size the sticky header.
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.head_title_layout, null, false);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(requireContext(), 40f)
        ));
        return headerView;
    }

    private void setupList() {
        viewBinding.messageType.setText(R.string.button_warn);
        // spaceSize is the 15dp gap that StickHeaderDecoration draws between rows.
        int spaceSize = DensityUtils.dp2px(requireContext(), 15f);
        // This is how far a row slides left in edit mode to uncover the check image. At density 3,
        // for example, 35dp is 105 px.
        int ACTION_BAR_WIDTH = DensityUtils.dp2px(requireContext(), 35f);
        adapter = new StickHeadAdapter<MessageItem, MessageListItemBinding>(items) {
            @Override
            public View createHeaderView(String headTitle, int position) {
                return WarnMsgFragment.this.createHeaderView();
            }

            @Override
            public void bindHeader(View headerView, int position) {
                // The header title comes from the item at the adapter position, read from this
                // fragment's items list.
                MessageItem message = items.get(position);
                TextView title = headerView.findViewById(R.id.title);
                title.setText(message.categoryName());
                headerView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        Toast.makeText(requireContext(), message.categoryName(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // Every bind resets the corner background, image and texts. The row then either snaps
            // back to rest or starts a new 300 ms slide, and this happens for each row scrolled
            // into view while edit mode is open.
            @Override
            protected void bindData(MessageItem message, ViewHolder<MessageListItemBinding> holder) {
                // 设置背景
                ViewBackgroundUtils.setBackgroundCorner(
                        holder.itemView,
                        DensityUtils.dp2px(requireContext(), 8f)
                );
                Glide.with(requireContext()).load(message.getDeviceImg()).into(holder.binding.icon);
                holder.binding.content.setText(message.getContent());
                holder.binding.title.setText(message.getTitle());
                holder.binding.houseName.setText("房间名称");

                // With the swipe closed, no animation runs and no click listener is set. A
                // recycled row is moved back to its resting position but keeps any listener from
                // an earlier bind.
                if (isSwipeClosed) {
                    holder.binding.itemRootView.setTranslationX(0f);
                    return;
                }
                // 1. 选择动画（打开/关闭，确保覆盖两种场景）
                ValueAnimator anim;
                // Opening animates translationX from 0 to -ACTION_BAR_WIDTH, for example 0 to -105
                // px. Closing runs the reverse.
                if (isAllChecked) {
                    anim = ValueAnimator.ofInt(0, -ACTION_BAR_WIDTH);
                } else {
                    anim = ValueAnimator.ofInt(-ACTION_BAR_WIDTH, 0);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Only the closing animation sets this, so binds after it finishes
                            // skip the animation and reset translationX to 0.
                            isSwipeClosed = true;
                        }
                    });
                }
                // 2. 核心逻辑：无论打开/关闭，都要设置动画更新监听（驱动实际滑动）
                anim.addUpdateListener(animation -> {
                    int translationX = (int) animation.getAnimatedValue();
                    holder.binding.itemRootView.setTranslationX(translationX);
                });
                // 3. 动画配置
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setDuration(300);
                // 4. 执行动画
                anim.start();
                // The check image is synced from selectedItems on every bind, so recycled rows
                // don't show another item's state.
                boolean checked = selectedItems.contains(message);
                holder.binding.imgCheck.setSelected(checked);
                holder.binding.imgCheck.setImageResource(checked ? R.drawable.ic_check : R.drawable.ic_uncheck);
                holder.binding.imgCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 2.更新选中状态
                        if (v.isSelected()) {
                            selectedItems.remove(message); // 从已选置中删除
                            holder.binding.imgCheck.setImageResource(R.drawable.ic_uncheck);
                        } else {
                            selectedItems.add(message); // 加入已选集合
                            holder.binding.imgCheck.setImageResource(R.drawable.ic_check);
                        }
                        // The selected flag is read to decide the branch first and flipped
                        // afterwards, so the image and the flag stay in step.
                        v.setSelected(!v.isSelected());
                        // Republishes the shared set after every toggle so MessageCenterVM
                        // observers see the current selection.
                        centerViewModel.selectedMessages.setValue(selectedItems);
                    }
                });
            }

            @Override
            protected MessageListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return MessageListItemBinding.inflate(inflater, parent, false);
            }
        };
        viewBinding.messageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        StickHeaderDecoration stickHeaderDecoration = new StickHeaderDecoration();
        stickHeaderDecoration.setDividerSize(spaceSize);
        stickHeaderDecoration.setDividerColor(Color.parseColor("#f3f3f3"));
        // Before setAdapter, the decoration is configured with the 15dp gap and a light grey
        // divider colour.
        viewBinding.messageList.addItemDecoration(stickHeaderDecoration);
        viewBinding.messageList.setAdapter(adapter);
    }

    public static WarnMsgFragment newInstance() {
        // Created with an empty argument bundle; the fragment reads no arguments.
        Bundle args = new Bundle();
        WarnMsgFragment fragment = new WarnMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView(@NonNull View root, @Nullable Bundle savedInstanceState) {
        // getViewModel is called before setupList and observeViewModels because both paths use
        // centerViewModel.
        centerViewModel = getViewModel(MessageCenterVM.class);
        setupList();
        observeViewModels();
    }
}
