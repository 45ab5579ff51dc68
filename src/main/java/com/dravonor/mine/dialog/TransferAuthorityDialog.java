/*
 * Bottom popup that lists members so the user can pick one as the target of a transfer. It
 * inflates its view-binding layout into the popup container itself, and `onCreate` then uses that
 * binding. `onCreate` sets the title and cancel action, caps the list height, and fills a
 * RecyclerView through a BasicAdapter. Tapping a row closes the popup and passes the row view and
 * position to the caller's listener.
 */
package com.dravonor.mine.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.bean.response.mine.Members;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.BottomDialogItemMembersListSelectBinding;
import com.dravonor.mine.databinding.BottomDialogMembersListSelectBinding;
import com.dravonor.widget.roundview.RoundLinearLayout;

import java.util.List;

@SuppressLint("ViewConstructor")
public class TransferAuthorityDialog extends BottomPopupView {
    /**
     * Created in `addInnerContent`, which must run before `onCreate` reads it.
     */
    private BottomDialogMembersListSelectBinding binding;
    private final List<Members> members;
    private final ItemClickListener selectListener;

    public TransferAuthorityDialog(@NonNull Context context, List<Members> members, ItemClickListener itemClick) {
        super(context);
        this.members = members;
        this.selectListener = itemClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_members_list_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Screen height in pixels, used below for the list-height cap.
        int totalScreenHeight = getResources().getDisplayMetrics().heightPixels;
        binding.title.setText("转移至");
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Cap the list at half the screen height
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The check runs on every layout pass while the listener stays registered. For
                // example, on a 2000 px tall screen a list measured at 1400 px is set to 1000 px,
                // and later passes leave it there.
                if (binding.contentList.getMeasuredHeight() > totalScreenHeight / 2) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.contentList.getLayoutParams();
                    layoutParams.height = totalScreenHeight / 2;
                    binding.contentList.setLayoutParams(layoutParams);
                }
            }
        });

        BasicAdapter<Members, BottomDialogItemMembersListSelectBinding> adapter = new BasicAdapter<Members, BottomDialogItemMembersListSelectBinding>(members) {
            @Override
            protected void bindData(Members members, ViewHolder<BottomDialogItemMembersListSelectBinding> holder) {
                Glide.with(getContext()).load(members.getAvatar()).into(holder.binding.avatar);
                holder.binding.memberAccount.setText(members.getMobile());
                holder.binding.memberName.setText(members.getNickname());
            }

            @Override
            protected BottomDialogItemMembersListSelectBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return BottomDialogItemMembersListSelectBinding.inflate(inflater, parent, false);
            }
        };

        // Forwards the same row view and position it receives, after dismissing.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // dismiss() runs whether or not a listener was supplied.
                dismiss();
                if (selectListener == null) {
                    return;
                }
                selectListener.onItemClick(itemView, position);
            }
        });

        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 0.5 dp divider decoration in the `color_999999` color between rows.
        GridDivider itemDecoration = new GridDivider(1, DensityUtils.dp2px(getContext(), 0.5f))
                .setColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        binding.contentList.addItemDecoration(itemDecoration);
        binding.contentList.setAdapter(adapter);
    }

    @Override
    protected void addInnerContent() {
        // This replaces the default inflation by layout id with view binding. The binding is
        // inflated with the container's layout params but not attached to it, and is then added
        // explicitly.
        binding = BottomDialogMembersListSelectBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        RoundLinearLayout contentRoot = binding.getRoot();
        bottomPopupContainer.addView(contentRoot);
    }

}
