/*
 * Lists notification messages grouped under sticky headers in a RecyclerView. setupRecyclerView
 * builds an adapter over the items list. observeData then starts a load and fills that list from
 * each successful result, swapping between the list and an empty-state view. A load replaces the
 * list while refreshing is true and appends to it otherwise. A value of 2 from MessageCenterVM's
 * unreadCount also triggers a reload.
 */
package com.dravonor.mine.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.ThrottledClickListener;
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
import java.util.List;

/**
 * 通知
 */
public class NotifyMsgFragment extends BaseFragment<MessageViewModel, FragMessageListBinding> {
    /**
     * The adapter is built over this list, which is then changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<MessageItem> items = new ArrayList<>();

    private BasicAdapter<MessageItem, MessageListItemBinding> adapter;

    /**
     * While true, the next result clears items before adding its messages, so a reload replaces
     * the list instead of adding to it.
     */
    private boolean refreshing = true;

    private void reloadMessages() {
        refreshing = true;
        viewModel.reloadNotifyMessages();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    private void observeData() {
        // The load is started before observing. The LiveData still delivers the result to the
        // observer added just after.
        reloadMessages();
        viewModel.resultLiveData.observe(this, new ChangeObserver<MessageListResponse>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(MessageListResponse result) {
                // 关闭更新对话框
                getParentFragmentManager().setFragmentResult("closeUpdateEvent", Bundle.EMPTY);

                // 填充list
                List<MessageItem> _itemList = result.getData();
                if (refreshing) {
                    items.clear();
                }

                // Each item is given the time of the item before it, starting with "--:--".
                // Example: times 09:00, 09:30 become lastTime "--:--" and "09:00". The chain
                // restarts with every result batch.
                String lastTime = "--:--";
                for (MessageItem _item : _itemList) {
                    _item.setLastTime(lastTime);
                    // 更新上一次时间
                    lastTime = _item.getTime();
                    items.add(_item);
                }
                // notify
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
        // 观察MessageCenterVM的事件，值为2时重新加载
        MessageCenterVM messageCenterVM = getViewModel(MessageCenterVM.class);
        messageCenterVM.unreadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 2 starts a reload; every other count is ignored.
                if (integer != 2) {
                    return;
                }
                reloadMessages();
            }
        });
    }

    @SuppressLint("InflateParams")
    private View createStickHeaderView() {
        // Inflated with no parent, so no layout params come from the XML root. The full-width,
        // 40dp-high params are set explicitly below.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.head_title_layout, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(requireContext(), 40.0F));
        view.setLayoutParams(layoutParams);
        return view;
    }

    private void setupRecyclerView() {
        // 设置title
        viewBinding.messageType.setText(R.string.button_notify);

        // 日期Header
        adapter = new StickHeadAdapter<MessageItem, MessageListItemBinding>(items) {
                    @Override
                    public View createHeaderView(String lastId, int position) {
                        return createStickHeaderView();
                    }

                    @Override
                    public void bindHeader(View headerView, int position) {
                        // 设置分组标题
                        MessageItem item = items.get(position);
                        TextView title = headerView.findViewById(R.id.title);
                        title.setText(item.categoryName());
                        headerView.setOnClickListener(new ThrottledClickListener() {
                            @Override
                            protected void onThrottledClick(View v) {
                                Toast.makeText(requireContext(), item.categoryName(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    protected void bindData(MessageItem data, ViewHolder<MessageListItemBinding> holder) {
                        // 用于绑定，子类重写该接口以实现业务逻辑
                        View containerView = holder.itemView;
                        // 设置圆角
                        int cornerPixels = DensityUtils.dp2px(requireContext(), 8.0F);
                        ViewBackgroundUtils.setBackgroundCorner(containerView, cornerPixels);

                        Glide.with(requireContext())
                                .load(data.getDeviceImg())
                                .into(holder.binding.icon);
                        holder.binding.content.setText(data.getContent());
                        // 标题
                        holder.binding.title.setText(data.getTitle());

                        // Every row shows this fixed house-name text rather than a value taken
                        // from the message.
                        holder.binding.houseName.setText("房间名称");
                    }

                    @Override
                    protected MessageListItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
                        return MessageListItemBinding.inflate(inflater, container, false);
                    }
                };
        viewBinding.messageList.setLayoutManager(
                new LinearLayoutManager(requireContext())
        );
        // The decoration draws 15dp light grey gaps between rows, converted to pixels first.
        int spaceSize = DensityUtils.dp2px(requireContext(), 15.0F);
        StickHeaderDecoration itemDecoration = new StickHeaderDecoration();
        itemDecoration.setDividerSize(spaceSize);
        itemDecoration.setDividerColor(Color.parseColor("#f3f3f3"));
        viewBinding.messageList.addItemDecoration(itemDecoration);
        viewBinding.messageList.setAdapter(adapter);
    }

    public static NotifyMsgFragment newInstance() {
        // The fragment is created with an empty arguments bundle.
        Bundle args = new Bundle();
        NotifyMsgFragment fragment = new NotifyMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 设置adapter
        setupRecyclerView();

        // MVVM: 填充数据
        observeData();
    }
}
