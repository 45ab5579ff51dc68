/*
 * Shows one house member's details and, depending on the viewer's role, lets them rename the
 * member, change their role, remove them, or revoke a pending invitation. The Members object, the
 * viewer's role and the house id come from the fragment arguments. Each action sends a request
 * through HouseSettingVM, and LiveData observers registered in initView handle the results. The
 * name and role are captured before a request is sent, so the update observer can apply them on
 * success or roll them back on failure. Any successful change raises the "refreshPage" flag on the
 * previous back stack entry.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bumptech.glide.Glide;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.bean.response.mine.Members;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.RenameDialog;
import com.dravonor.common.service.AppServices;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentMembersInfoBinding;
import com.dravonor.mine.dialog.ChooseMemberPopup;
import com.dravonor.mine.vm.HouseSettingVM;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

/**
 * @description: 成员信息页面
 */
public class MembersInfoFrag extends BaseFragment<HouseSettingVM, FragmentMembersInfoBinding> {
    //当前登录者角色
    private int viewerRole;

    //昵称
    private String nickname;

    //待更新昵称（用于在更新结果回调中使用）
    private String pendingNickname;

    //成员角色
    private int memberRole;

    //请求前的成员角色（请求失败时恢复）
    private int previousRole;

    //成员用户ID
    private int memberUserId;

    //用于通知上一页刷新数据
    public void notifyPreviousPageRefresh() {
        // Sets "refreshPage" to TRUE in the SavedStateHandle of the entry below this one. The
        // previous page is expected to observe that key. If this page is the root of the back
        // stack, nothing is sent.
        NavController navController = getNavController();
        NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
        if (previousBackStackEntry != null) {
            SavedStateHandle savedState = previousBackStackEntry.getSavedStateHandle();
            savedState.getLiveData("refreshPage").setValue(Boolean.TRUE);
        }
    }

    /**
     * Asks for confirmation before removing a joined member. The house id is read from the
     * arguments only when the user confirms, and Bundle.getLong gives 0 if the key is missing.
     */
    private void confirmDeleteMember(Members member) {
        OnConfirmListener confirmAction = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle argsBundle = requireArguments();
                long houseId = argsBundle.getLong("houseId");
                viewModel.removeMember(houseId, member.getUserId());
            }
        };

        // Fills the dialog's title, content and button texts once the popup view exists. The null
        // passed next means there is no cancel action.
        PopupCallback<ConfirmDialog> popupCallback = new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog popupView) {
                popupView.getContentTextView().setText(R.string.confirm_delete_membersInfo);
                popupView.getCancelTextView().setText(R.string.button_cancel);
                popupView.getConfirmTextView().setText(R.string.button_ok);
                popupView.getTitleTextView().setText(R.string.button_warn);
            }
        };
        DialogUtils.showConfirmDialogWithSetter(requireContext(), confirmAction, null, popupCallback);
    }

    /**
     * 撤销邀请确认弹窗：构造并显示一个确认对话框，提示用户确认撤销邀请操作。
     */
    private void confirmRevokeInvitation(Members member) {
        OnConfirmListener confirmAction = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle argsBundle = requireArguments();
                long houseId = argsBundle.getLong("houseId");
                String invitationCode = member.getQrCode();
                viewModel.removeQrCode(houseId, invitationCode);
            }
        };
        // Uses the library confirm dialog directly. false keeps the cancel button and 0 selects
        // the library's default layout. The pending entry is identified by its invitation code,
        // not by its user id.
        new XPopup.Builder(getContext())
                .asConfirm(getString(R.string.revoke_invitation_button),
                        getString(R.string.revoke_invitation_content),
                        getText(R.string.button_cancel), getText(R.string.button_ok),
                        confirmAction, null, false, 0)
                .show();
    }

    /**
     * 显示选择成员角色的弹窗：创建并展示 ChooseMemberPopup 弹窗，
     * 让用户选择当前成员的角色（普通成员或管理员）。
     */
    private void showChooseRolePopup(int currentRole) {
        // The current displayed name is snapshotted into both fields. That way a success writes
        // back the same name and a failure restores it, because a role change never edits the
        // name.
        pendingNickname = viewBinding.tvName.getText().toString();
        nickname = pendingNickname;
        // Saved before the optimistic setRole calls below, so onFail can put it back.
        previousRole = memberRole;
        Bundle argsBundle = requireArguments();
        long houseId = argsBundle.getLong("houseId");
        ThrottledClickListener ordinaryClickListener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // Passes null for the name and 2 for the role. The role is set locally before the
                // response arrives because the success observer builds its label from memberRole.
                // Example: the member is 2 and the admin option is picked, so memberRole becomes
                // 1. Success shows the administrator label; failure calls setRole(2).
                viewModel.updateMember(houseId, memberUserId, null, 2L);
                setRole(2);
            }
        };
        ThrottledClickListener administratorClickListener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                viewModel.updateMember(houseId, memberUserId, null, 1L);
                setRole(1);
            }
        };
        ChooseMemberPopup chooseMemberPopup = new ChooseMemberPopup(requireContext(), currentRole,
                ordinaryClickListener, administratorClickListener);
        // The popup gets the role held when it was opened, and it uses a dark theme.
        new XPopup.Builder(getContext())
                .isDarkTheme(true)
                .asCustom(chooseMemberPopup).show();
    }

    /**
     * 显示重命名对话框，供用户编辑昵称。
     */
    private void showRenameDialog() {
        RenameDialog.OnConfirmListener confirmListener = new RenameDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String newName) {
                Bundle argsBundle = requireArguments();
                long houseId = argsBundle.getLong("houseId");
                // An empty name is rejected with a toast and no request is sent.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showToast("请输入名称!");
                    return;
                }
                // nickname was already set to the displayed name by the click handler, so a
                // failure restores it. previousRole equals memberRole here, so the rollback on
                // failure leaves the role unchanged.
                pendingNickname = newName;
                previousRole = memberRole;
                viewModel.updateMember(houseId, memberUserId, newName, null);
            }
        };
        PopupCallback<RenameDialog> popupCallback = new PopupCallback<RenameDialog>() {
            @Override
            public void onPopupEvent(RenameDialog popupView) {
                popupView.getConfirmTextView().setText(R.string.button_save);
                // The edit field accepts at most 10 characters.
                CommonUtils.addInputFilters(popupView.getEditTextView(), CommonUtils.createLengthFilter(10));
            }
        };
        DialogUtils.showRenameDialogWithSetter(requireContext(), getString(R.string.member_nickname),
                viewBinding.tvName.getText().toString(), confirmListener, popupCallback);
    }

    /**
     * 设置成员的角色。
     */
    public void setRole(int role) {
        memberRole = role;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Requires the arguments "data" (a Members parcel), "role" and "houseId". requireArguments
        // throws if the fragment has no arguments.
        Members member = requireArguments().getParcelable("data");
        viewerRole = requireArguments().getInt("role");
        viewBinding.tvName.setText(member.getNickname());
        viewBinding.tvAccount.setText(member.getMobile());
        memberRole = member.getRole();
        memberUserId = member.getUserId();
        // 根据成员是否已加入房屋（status）及加入方式（joinType）设置显示信息
        if (!member.isStatus() && member.getJoinType() != 0) {
            viewBinding.tvUserRole.setText(R.string.ordinary_member);
            viewBinding.tvName.setText("待加入");
            Glide.with(requireActivity())
                    .load(member.getAvatar())
                    .into(viewBinding.ivAvatar);
        } else {
            // Role 1 shows the administrator label and role 2 the ordinary-member label. Any other
            // value, such as 0, shows the owner label.
            if (memberRole == 1) {
                Glide.with(requireActivity())
                        .load(member.getAvatar())
                        .into(viewBinding.ivAvatar);
                viewBinding.tvUserRole.setText(R.string.label_administrator);
            } else if (memberRole == 2) {
                Glide.with(requireActivity())
                        .load(member.getAvatar())
                        .into(viewBinding.ivAvatar);
                viewBinding.tvUserRole.setText(R.string.ordinary_member);
            } else {
                Glide.with(requireActivity())
                        .load(member.getAvatar())
                        .into(viewBinding.ivAvatar);
                viewBinding.tvUserRole.setText(R.string.family_owner);
            }
        }
        // 设置删除用户（撤销邀请或删除成员）的点击事件
        viewBinding.deleteUserContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // Uses the same invited-member test as above to choose between revoking the
                // invitation and removing the member.
                if (!member.isStatus() && member.getJoinType() != 0) {
                    confirmRevokeInvitation(member);
                } else {
                    confirmDeleteMember(member);
                }
            }
        });
        // 操作成功时提示并刷新上一页
        viewModel.removeMemberResult.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(requireContext(), "操作成功!", Toast.LENGTH_SHORT).show();
                // Runs before popBackStack because getPreviousBackStackEntry must still point at
                // the page being returned to.
                notifyPreviousPageRefresh();
                getNavController().popBackStack();
            }
        });
        // 设置昵称修改点击事件（只有显示箭头时有效）
        viewBinding.changeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow visibility, set further below, is the only permission gate for
                // renaming.
                if (viewBinding.ivNameArrow.getVisibility() == View.VISIBLE) {
                    nickname = viewBinding.tvName.getText().toString();
                    showRenameDialog();
                }
            }
        });
        // 设置角色修改点击事件（只有显示箭头时有效）
        viewBinding.changeRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the role chooser only when the role arrow was made visible by the
                // permission rules below.
                if (viewBinding.ivRoleArrow.getVisibility() == View.VISIBLE) {
                    showChooseRolePopup(memberRole);
                }
            }
        });
        // 设置返回按钮点击事件
        viewBinding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MembersInfoFrag.this.popBack();
            }
        });

        // Decides which controls appear from the viewer role (myRole) and the member's role. For
        // an invited member every edit arrow is hidden, and an ordinary viewer (2) also cannot
        // revoke. An ordinary viewer can rename only their own entry.
        int myRole = requireArguments().getInt("role");
        int myUserId = AppServices.getShareService().getUserInfo().getUserId();
        if (!member.isStatus() && member.getJoinType() != 0) {
            viewBinding.ivRoleArrow.setVisibility(View.GONE);
            viewBinding.ivNameArrow.setVisibility(View.GONE);
            viewBinding.deleteUserContainer.setVisibility(myRole == 2 ? View.GONE : View.VISIBLE);
            viewBinding.invitationCodeContainer.setVisibility(View.VISIBLE);
            viewBinding.tvInvitationCode.setText(member.getQrCode());
        } else if (myRole == 2) {
            viewBinding.deleteUserContainer.setVisibility(View.GONE);
            viewBinding.ivRoleArrow.setVisibility(View.GONE);
            viewBinding.ivNameArrow.setVisibility(memberRole == myRole && memberUserId == myUserId ? View.VISIBLE : View.GONE);
        } else if (myRole == 1) {
            // An administrator viewer can delete only members with a higher role number. Example:
            // memberRole 2 > 1, so the delete row shows; an owner (0) or another admin (1) keeps
            // it hidden.
            viewBinding.deleteUserContainer.setVisibility(memberRole <= myRole ? View.GONE : View.VISIBLE);
            viewBinding.ivRoleArrow.setVisibility(View.GONE);
            if (memberRole == myRole && memberUserId == myUserId) {
                viewBinding.ivNameArrow.setVisibility(View.VISIBLE);
            } else if (memberRole == myRole) {
                viewBinding.ivNameArrow.setVisibility(View.GONE);
            } else {
                // Here memberRole differs from 1: an owner (0 < 1) cannot be renamed, but an
                // ordinary member can.
                viewBinding.ivNameArrow.setVisibility(memberRole < myRole ? View.GONE : View.VISIBLE);
            }
        } else {
            // Any other viewer role can delete the member, change their role and rename them,
            // unless the member holds role 0, which blocks delete and role change.
            viewBinding.deleteUserContainer.setVisibility(memberRole == 0 ? View.GONE : View.VISIBLE);
            viewBinding.ivRoleArrow.setVisibility(memberRole == 0 ? View.GONE : View.VISIBLE);
            viewBinding.ivNameArrow.setVisibility(View.VISIBLE);
        }
        if (!member.isStatus() && member.getJoinType() != 0) {
            viewBinding.deleteUserText.setText(R.string.revoke_invitation_button);
        }

        // 监听更新结果：成功时更新页面状态并通知刷新
        viewModel.updateMemberResult.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // memberRole already holds the optimistically set value, or the unchanged one
                // after a rename.
                if (memberRole == 2) {
                    viewBinding.tvUserRole.setText(R.string.ordinary_member);
                } else if (memberRole == 1) {
                    viewBinding.tvUserRole.setText(R.string.label_administrator);
                } else {
                    viewBinding.tvUserRole.setText(R.string.family_owner);
                }
                // After a role change pendingNickname is just the current name, so only a rename
                // changes the text.
                viewBinding.tvName.setText(pendingNickname);
                notifyPreviousPageRefresh();
            }

            @Override
            public void onFail(String apiMsg, String msgErrorCode) {
                // Restores the name and role captured before the request was sent.
                viewBinding.tvName.setText(nickname);
                setRole(previousRole);
                Toast.makeText(requireContext(), "修改昵称失败", Toast.LENGTH_SHORT).show();
            }
        });
        // 监听撤销邀请结果：成功后通知刷新、提示并返回
        viewModel.removeQrCodeResult.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // A failure shows the server's error and stays on this page.
                notifyPreviousPageRefresh();
                ToastUtils.showToast(R.string.revoked_successfully_txt);
                getNavController().popBackStack();
            }
        });

    }

}
