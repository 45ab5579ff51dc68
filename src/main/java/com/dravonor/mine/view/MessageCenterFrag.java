/*
 * Hosts the message center: a three-page ViewPager2 of alert, house and notification message
 * lists, plus an edit mode for batch delete or mark-as-read. It and the pages share
 * MessageCenterVM LiveData in both directions. It observes selectAllState to enter edit mode and
 * selectedMessages to track the selection. It posts the current page index into unreadCount when
 * the user pulls to refresh, deleteCount after a delete, and readCount when edit mode ends. The
 * refresh spinner stops only when a child sets the "closeUpdateEvent" fragment result.
 */
package com.dravonor.mine.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.mine.MessageItem;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragMessageCenterBinding;
import com.dravonor.mine.vm.MessageCenterVM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: 消息中心页面
 */
public class MessageCenterFrag extends BaseFragment<PlaceholderViewModel, FragMessageCenterBinding> {
    /**
     * Assigned in initView before setupListeners dereferences it, and released in onDestroy.
     */
    private MessageCenterVM messageCenterVM;

    /**
     * Position 1 is the house list and position 2 the notification list. Every other position,
     * including 0, gives the alert list. The positions match the tab indices used by selectTab and
     * onPageSelected.
     */
    public static class viewpagerContainerAdapter extends FragmentStateAdapter {
        public viewpagerContainerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 1:
                    return HouseMsgFragment.newInstance();
                case 2:
                    return NotifyMsgFragment.newInstance();
                default:
                    return WarnMsgFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    /**
     * 当前选中的消息，用于批量操作。
     */
    private Set<MessageItem> selectedMessages = new HashSet<>();

    /**
     * false switches to the page without the smooth-scroll animation.
     */
    private void selectTab(int position) {
        viewBinding.viewpagerContainer.setCurrentItem(position, false);
    }

    /**
     * Turns the selected message ids into a JSON array. For example, ids 5 and 9 give "[5,9]", in
     * HashSet iteration order, and an empty selection gives "[]".
     */
    private String getSelectedIdsJson() {
        List<Integer> selectedIds = new ArrayList<>();
        for (MessageItem item : selectedMessages) {
            selectedIds.add(item.getMessageId());
        }
        return new Gson().toJson(selectedIds);
    }

    /**
     * Restores the normal title bar, re-enables swiping and pull-to-refresh, and resets the title.
     * It then posts the current page index to readCount.
     */
    private void exitEditMode() {
        viewBinding.titleBar.setVisibility(View.VISIBLE);
        viewBinding.editTitleContainer.setVisibility(View.GONE);
        viewBinding.bottomEditContainer.setVisibility(View.GONE);
        viewBinding.viewpagerContainer.setUserInputEnabled(true);
        viewBinding.pageContainer.setEnabled(true);
        viewBinding.pageTitle.setText(R.string.button_edit);
        int currentItem = viewBinding.viewpagerContainer.getCurrentItem();
        messageCenterVM.readCount.setValue(currentItem);
    }


    private void setupListeners() {
        viewBinding.warnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        viewBinding.houseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        viewBinding.notifyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });
        viewBinding.deleteMessage.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Delete does nothing when no message is selected.
                if (selectedMessages.isEmpty()) return;
                messageCenterVM.deleteMessages(getSelectedIdsJson());
            }
        });
        viewBinding.markReadMessage.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Unlike delete, this is not skipped on an empty selection. The ids JSON is then
                // "[]", while the button label shows the all_read text.
                messageCenterVM.markRead(getSelectedIdsJson());
            }
        });
        viewBinding.messageSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息设置
                navigateTo(R.id.messageSettingFrag);
            }
        });
        viewBinding.goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNavController().popBackStack();
            }
        });
        // Fires for both tab clicks and swipes, so the icon tint always follows the shown page.
        viewBinding.viewpagerContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tintTab(viewBinding.ivWarn, position == 0);
                tintTab(viewBinding.ivHouse, position == 1);
                tintTab(viewBinding.ivNotify, position == 2);
            }
        });

        // Posts the index of the visible page into unreadCount. The spinner keeps running until a
        // "closeUpdateEvent" result arrives.
        viewBinding.pageContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                int currentItem = viewBinding.viewpagerContainer.getCurrentItem();
                messageCenterVM.unreadCount.setValue(currentItem);
            }
        });
        /**
         * 监听关闭刷新事件
         */
        getChildFragmentManager().setFragmentResultListener("closeUpdateEvent", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                //关闭刷新
                viewBinding.pageContainer.setRefreshing(false);
            }
        });
        /**
         * 观察进入编辑状态
         */
        messageCenterVM.selectAllState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewBinding.titleBar.setVisibility(View.GONE);
                viewBinding.editTitleContainer.setVisibility(View.VISIBLE);
                viewBinding.bottomEditContainer.setVisibility(View.VISIBLE);
                viewBinding.viewpagerContainer.setUserInputEnabled(false);
                viewBinding.pageContainer.setEnabled(false);
            }
        });
        messageCenterVM.deleteResult.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Posts the page index to deleteCount before exitEditMode posts the same index to
                // readCount.
                int currentItem = viewBinding.viewpagerContainer.getCurrentItem();
                messageCenterVM.deleteCount.setValue(currentItem);
                exitEditMode();
            }
        });
        messageCenterVM.markReadResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                exitEditMode();
            }
        });
        messageCenterVM.selectedMessages.observe(this, new Observer<Set<MessageItem>>() {
            @Override
            public void onChanged(Set<MessageItem> messageItems) {
                // Replaces the local set with the ViewModel's set. The count then drives the title
                // text, the delete button's opacity (0.4 when nothing is selected) and the read
                // button label.
                selectedMessages = messageItems;
                int count = selectedMessages.size();
                if (count != 0) {
                    viewBinding.pageTitle.setText(getString(R.string.selected_quantity, count));
                    viewBinding.deleteMessage.setAlpha(1F);
                    viewBinding.readDesc.setText(R.string.button_read);
                } else {
                    viewBinding.pageTitle.setText(R.string.button_edit);
                    viewBinding.deleteMessage.setAlpha(0.4F);
                    viewBinding.readDesc.setText(R.string.all_read);
                }
            }
        });
        viewBinding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode();
            }
        });
    }

    /**
     * Page 0 is selected first. setSaveEnabled(false) stops ViewPager2 from saving and restoring
     * its own state, so the pager is rebuilt from this setup each time.
     */
    private void initViewPager() {
        //默认选中第一个tab
        selectTab(0);
        // 不保存ViewPager2的状态
        viewBinding.viewpagerContainer.setSaveEnabled(false);
        //设置适配器
        viewBinding.viewpagerContainer.setAdapter(new viewpagerContainerAdapter(this));
    }

    /**
     * Tints a tab icon with one color when its page is selected and another otherwise. An
     * ImageView without a drawable is skipped.
     */
    private void tintTab(@NonNull ImageView view, boolean selected) {
        Drawable d = view.getDrawable();
        if (d != null) {
            d.setTint(Color.parseColor(selected ? "#1D8FFE" : "#000000"));
            view.setImageDrawable(d);
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return super.isImmersionEnabled();
    }

    @Override
    public void initImmersionBar() {
        // Adds top margin to topContainer so it sits below the status bar.
        ImmersionBar.with(this)
                .titleBarMarginTop(viewBinding.topContainer)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener and any stored result for "closeUpdateEvent", so the key holds
        // nothing once this fragment is destroyed.
        clearViewModel(messageCenterVM);
        // 清理结果监听器
        getChildFragmentManager().clearFragmentResultListener("closeUpdateEvent");
        getChildFragmentManager().clearFragmentResult("closeUpdateEvent");
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The ViewModel must exist before initViewPager and setupListeners run.
        messageCenterVM = getViewModel(MessageCenterVM.class);
        initViewPager();
        setupListeners();
    }
}
