/*
 * Lists household messages under sticky category headers and offers an edit mode for selecting
 * messages. bindObservers starts a load and rebuilds messages from each result, giving every item
 * the time of the item before it. It also reacts to MessageCenterVM codes: unreadCount 1 reloads,
 * readCount 1 leaves edit mode and deleteCount 1 drops the selected items locally. The flags
 * inEditMode, collapsed and swiped, together with selectedMessages, decide how bindData places and
 * animates each row. Checkbox taps, the select-all row and deletion push the selection to
 * centerViewModel.selectedMessages through updateSelectAllState.
 */
package com.dravonor.mine.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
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

public class HouseMsgFragment
    extends
        BaseFragment<MessageViewModel, FragMessageListBinding> {

    /**
     * Backing list of the sticky adapter; header positions and the selection both refer to items
     * held here, and it is changed in place, never replaced.
     */
    private final List<MessageItem> messages = new ArrayList<>();
    /**
     * Shared message-center model that carries the read, unread and delete result codes and
     * receives the current selection.
     */
    private MessageCenterVM centerViewModel;
    private boolean needsReload = true;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HouseMsgFragment newInstance() {
        Bundle args = new Bundle();
        HouseMsgFragment fragment = new HouseMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false to turn off the base fragment's immersion handling for this page.
     */
    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView(
        @NonNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        // centerViewModel must be set before bindObservers, which observes it and writes to it.
        centerViewModel = getViewModel(MessageCenterVM.class);
        initList();
        bindObservers();
    }

    /**
     * True from the edit tap until a readCount success; bindData picks the slide-out or slide-back
     * animation from it, and the end of an animation keeps the selection while it holds.
     */
    private boolean inEditMode = false;
    /**
     * While true bindData skips all positioning and animation; it starts true, is cleared when
     * edit mode begins, and is set again when a slide-back ends outside edit mode.
     */
    private boolean collapsed = true;
    private boolean loaded = false;
    private BasicAdapter<MessageItem, MessageListItemBinding> adapter;

    /**
     * The selection counts as complete when its size equals the message count, so an empty list
     * with nothing selected shows as all selected (0 equals 0). The icon, allSelected and the
     * shared value are updated together, the last receiving the set itself.
     */
    private void updateSelectAllState() {
        boolean selectAll = selectedMessages.size() == messages.size();
        viewBinding.selectAllIcon.setImageResource(selectAll ? R.drawable.ic_check : R.drawable.ic_uncheck);
        allSelected = selectAll;
        centerViewModel.selectedMessages.setValue(selectedMessages);
    }

    /**
     * Marks a reload and asks the view model for the household messages again; the result arrives
     * through resultLiveData.
     */
    private void requestReload() {
        needsReload = true;
        viewModel.reloadFamilyMessages();
    }

    private void bindObservers() {
        // 触发一次初始加载
        requestReload();
        viewModel.resultLiveData.observe(
            this,
            new ChangeObserver<MessageListResponse>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(MessageListResponse data) {
                    // 通知父页面结束刷新
                    getParentFragmentManager().setFragmentResult(
                        "closeUpdateEvent",
                        Bundle.EMPTY
                    );
                    // Each item gets the time of the item before it and the first gets "--:--";
                    // for times 09:00 and 09:05 the lastTime values become "--:--" and 09:00.
                    List<MessageItem> received = data.getData();
                    // Cleared in place because the adapter holds this same list.
                    messages.clear();

                    String lastTime = "--:--";
                    for (MessageItem message : received) {
                        message.setLastTime(lastTime);
                        lastTime = message.getTime();
                        messages.add(message);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        );

        centerViewModel.unreadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Only code 1 starts a reload; any other value is ignored, as in the two observers
                // below.
                if (code != 1) {
                    return;
                }
                // 重新加载消息列表
                requestReload();
            }
        });

        centerViewModel.readCount.observe(this, new Observer<Integer>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(Integer code) {
                // Flags and the selection are reset before notifyDataSetChanged, so rebinding sees
                // collapsed, inEditMode and swiped all false and plays the slide-back from -35 dp
                // to 0.
                if (code != 1) {
                    return;
                }
                // 退出编辑模式并恢复UI
                inEditMode = false;
                swiped = false;
                allSelected = false;
                selectedMessages.clear();
                adapter.notifyDataSetChanged();
                viewBinding.selectAllIcon.setImageResource(R.drawable.ic_uncheck);
                viewBinding.editMessage.setVisibility(View.VISIBLE);
                viewBinding.selectAllContainer.setVisibility(View.GONE);
            }
        });

        centerViewModel.deleteCount.observe(this, new Observer<Integer>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(Integer code) {
                if (code != 1) {
                    return;
                }

                // 从本地列表移除已删除的消息，并重新设置上一条消息的时间
                messages.removeAll(selectedMessages);
                // Times are chained again after the removal so each remaining lastTime names the
                // item now before it; removeAll matches the selected items through MessageItem
                // equality.
                String lastTime = "--:--";
                for (MessageItem item : messages) {
                    item.setLastTime(lastTime);
                    lastTime = item.getTime();
                }
                selectedMessages.clear();
                adapter.notifyDataSetChanged();
                // Runs after the selection is cleared, so with messages left the select-all icon
                // shows unchecked, and with none left 0 equals 0 and it shows checked.
                updateSelectAllState();
            }
        });

        viewBinding.editMessage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Announces edit mode through selectAllState, then shows the select-all row in
                // place of the edit button.
                centerViewModel.selectAllState.setValue(true);
                viewBinding.editMessage.setVisibility(View.GONE);
                viewBinding.selectAllContainer.setVisibility(View.VISIBLE);
                // collapsed must be false before the rebind, or bindData would return before
                // starting the slide-out.
                collapsed = false;
                inEditMode = true;
                adapter.notifyDataSetChanged();
            }
        });

        viewBinding.selectAllContainer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // swiped makes bindData give each row a fixed -25 dp margin and an animator that
                // holds translationX at 0, so a select-all toggle does not replay the edit-mode
                // slide.
                swiped = true;
                // Toggles from the last stored state, so the first tap after entering edit mode
                // selects every message.
                allSelected = !allSelected;
                // 更新全选状态
                if (allSelected) {
                    // Adding to a set ignores items already checked by hand, so none is held
                    // twice.
                    selectedMessages.addAll(messages);
                } else {
                    selectedMessages.clear();
                }
                adapter.notifyDataSetChanged();
                updateSelectAllState();
            }
        });

    }

    /**
     * Inflated without a parent, so no layout params come from inflation; fixed ones are set
     * instead, full width and 40 dp high.
     */
    @SuppressLint("InflateParams")
    private View createStickyHeader() {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(
            R.layout.head_title_layout,
            null,  // 不直接 attachToRoot
            false
        );

        // 固定头部布局参数
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(
                requireContext(),
                40f
            )
        );
        view.setLayoutParams(lp);

        return view;
    }

    private void initList() {
        // Labels the list with the house message type string.
        viewBinding.messageType.setText(R.string.button_house);

        // The distance in pixels that rows slide left when entering edit mode and back when
        // leaving it.
        int circleDrawableWidth = DensityUtils.dp2px(
            requireContext(),
            35f
        );
        // Screen width is read once here; each row in edit mode is sized from it.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        adapter = new StickHeadAdapter<MessageItem, MessageListItemBinding>(messages) {
            @Override
            public View createHeaderView(
                String headerName,
                int headerPosition
            ) {
                // A new header view is built for each request; headerName is not used.
                return createStickyHeader();
            }

            @Override
            public void bindHeader(
                View view,
                int headerPosition
            ) {
                // headerPosition indexes messages, so the header shows that item's category name,
                // which a tap also shows as a short toast.
                MessageItem item = messages.get(headerPosition);
                ((TextView) view.findViewById(R.id.title)).setText(item.categoryName());
                view.setOnClickListener(
                    new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {
                            Toast.makeText(
                                requireContext(),
                                item.categoryName(),
                                Toast.LENGTH_SHORT
                            )
                                .show();
                        }
                    }
                );
            }

            @Override
            protected void bindData(
                MessageItem item,
                BasicAdapter.ViewHolder<MessageListItemBinding> holder
            ) {
                // The 8 dp corner is applied again on each bind because rows are recycled.
                ViewBackgroundUtils.setBackgroundCorner(
                    holder.binding.itemRootView,
                    DensityUtils.dp2px(
                        requireContext(),
                        8f
                    )
                );
                Glide.with(requireContext())
                    .load(item.getDeviceImg())
                    .into(holder.binding.icon);
                holder.binding.content.setText(item.getContent());
                holder.binding.title.setText(item.getTitle());
                // The house-name view gets the same fixed string on every row.
                holder.binding.houseName.setText("房间名称");

                // Before the first edit tap, and after a slide-back has finished, rows keep their
                // layout and no animation runs.
                if (collapsed) {
                    return;
                }

                // 动画效果
                int targetMargin;
                ValueAnimator animator;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.binding.itemRootView.getLayoutParams();
                // After a select-all tap the row sits at a -25 dp margin with translationX at 0.
                // Otherwise it gets a 10 dp margin and moves 35 dp left when entering edit mode,
                // or back from -35 dp to 0 when leaving it.
                if (swiped) {
                    targetMargin = -DensityUtils.dp2px(
                        requireContext(),
                        25f
                    );
                    animator = ValueAnimator.ofInt(
                        0,
                        0
                    );
                    layoutParams.leftMargin = targetMargin;
                } else {
                    targetMargin = DensityUtils.dp2px(
                        requireContext(),
                        10f
                    );
                    layoutParams.leftMargin = targetMargin;
                    if (inEditMode) {
                        animator = ValueAnimator.ofInt(
                            0,
                            -circleDrawableWidth
                        );
                    } else { // 退出编辑模式时添加恢复动画
                        animator = ValueAnimator.ofInt(
                            -circleDrawableWidth,
                            0
                        );
                    }
                }
                int screenWidthPadding = DensityUtils.dp2px(
                    requireContext(),
                    20f
                );
                // For example a 1080 px wide screen at 3x density gives 1080 minus 60, that is
                // 1020 px.
                layoutParams.width = screenWidth - screenWidthPadding;
                holder.binding.itemRootView.setLayoutParams(layoutParams);


                // When a slide-back ends outside edit mode, collapsed is set again and the
                // selection is emptied, so later binds skip the animation; inside edit mode the
                // selection is kept.
                animator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // 如果处于编辑模式，不清空状态
                            if (inEditMode) {
                                return;
                            }
                            collapsed = true;
                            selectedMessages.clear();
                        }
                    }
                );

                animator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            // 使用 translationX 实现左右移动
                            holder.binding.itemRootView.setTranslationX(value);
                        }
                    }
                );

                // Each bind starts a new 300 ms decelerating animator for that row.
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(300);
                animator.start();

                // The checkbox is set from selectedMessages on every bind, so a recycled row does
                // not keep another item's checked state.
                boolean checked = selectedMessages.contains(item);

                holder.binding.imgCheck.setSelected(checked);

                holder.binding.imgCheck.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The state is read before it is flipped: a checked box removes the
                            // item, an unchecked one adds it, and updateSelectAllState then syncs
                            // the select-all icon.
                            boolean sel = v.isSelected();
                            v.setSelected(!v.isSelected());
                            // 更新选中状态
                            if (sel) {
                                selectedMessages.remove(item);
                            } else {
                                selectedMessages.add(item);
                            }
                            updateSelectAllState();
                        }
                    }
                );
            }

            @Override
            protected MessageListItemBinding createBinding(
                LayoutInflater inflater,
                ViewGroup parent
            ) {
                // attachToRoot is false because the RecyclerView adds the row to the parent
                // itself.
                return MessageListItemBinding.inflate(
                    inflater,
                    parent,
                    false
                );
            }
        };
        viewBinding.messageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        int size = DensityUtils.dp2px(
            requireContext(),
            15f
        );
        // The decoration gets a 15 dp divider size and is added before the adapter is set.
        StickHeaderDecoration dec = new StickHeaderDecoration();
        dec.setDividerSize(size);
        viewBinding.messageList.addItemDecoration(dec);
        viewBinding.messageList.setAdapter(adapter);
    }

    /**
     * Holds each selected message once, using MessageItem's equals and hashCode; the same set
     * instance is passed to centerViewModel.selectedMessages.
     */
    private final Set<MessageItem> selectedMessages = new HashSet<>();

    /**
     * Tracks whether every message is selected; the select-all row flips it and
     * updateSelectAllState works it out again after each change.
     */
    private boolean allSelected = false;

    /**
     * Set by the select-all row and cleared when editing ends; while true, bindData skips the
     * slide and uses the fixed -25 dp margin.
     */
    private boolean swiped = false;
}
