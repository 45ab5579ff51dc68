/*
 * Shows and edits one house's settings: name, room count, address, member list, invitations,
 * ownership transfer, and leaving or deleting the house. initView calls initData, which loads the
 * house detail, binds the HouseSettingVM result observers, builds the member list and registers an
 * MQTT room listener. It then calls initListeners, which wires the click handlers and saved-state
 * observers. Each edit is sent through the view model, and its result observer updates the views
 * and broadcasts refresh keys through ResultStore. The address comes from a location fix geocoded
 * by handleLocation through PermissionCallback, or from a city picker. Either path ends in
 * updateHouseAddress with a JSON HouseAddress.
 */
package com.dravonor.mine.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.core.BasePopupView;
import com.dravonor.common.bean.response.mine.HouseInfo;
import com.dravonor.common.bean.response.mine.Members;
import com.dravonor.common.bean.response.mine.ShareQrCode;
import com.dravonor.common.bean.share.CityBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.HouseAddress;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DateUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.widget.BottomRadioListDialog;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.common.widget.RenameDialog;
import com.dravonor.common.widget.TopSnackbar;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentHouseSettingBinding;
import com.dravonor.mine.databinding.OwnerListItemBinding;
import com.dravonor.mine.dialog.AddMemberBottomDialog;
import com.dravonor.mine.dialog.CityPickerPopup;
import com.dravonor.mine.dialog.TransferAuthorityDialog;
import com.dravonor.mine.vm.HouseSettingVM;
import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.permissions.PermissionRequestCallback;
import com.dravonor.permissions.PermissionRequester;
import com.dravonor.permissions.PermissionResultListener;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class HouseSettingFrag extends BaseFragment<HouseSettingVM, FragmentHouseSettingBinding> {
    /**
     * House being edited, taken from the "house" argument or else from the house service's current
     * house; its id goes into every view-model call here.
     */
    private House house;
    /**
     * Role from the latest house detail. 0 gets owner controls (dissolve, transfer), 1 can edit
     * and leave, and any other value is view-only. It also decides whether the delete button
     * leaves or deletes.
     */
    private int role;
    /**
     * Every member and invitation from the house detail. ownerAdapter holds this same list, so
     * updateMembers refills it in place rather than replacing it.
     */
    private final List<Members> allMembers = new ArrayList<>();
    /**
     * Members with role above 0 and status true. It controls whether the transfer button is shown
     * and supplies the rows and positions of the transfer dialog.
     */
    private final List<Members> transferCandidates = new ArrayList<>();
    private BasicAdapter<Members, OwnerListItemBinding> ownerAdapter;
    /**
     * Created in initListeners; the leave and delete result observers do nothing while it is null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Explanation banner shown while location permission is requested; dismissed when the request
     * finishes and in onDestroy.
     */
    private TopSnackbar locationDialog;
    /**
     * Current address, set by showAddress, saveAddress, the city picker and the "newAddress"
     * observer; its mergerName prefills the city picker.
     */
    private HouseAddress houseAddress;
    /**
     * First fix handled in a locating round; while non-null, handleLocation ignores later fixes
     * until requestLocationPermission resets it.
     */
    private Location lastLocation = null;
    /**
     * MQTT room listener; registerStatusListener creates it once and onDestroy removes it from
     * MqttDispatcher.
     */
    private LifecycleHouseStatusListener statusListener;

    /**
     * Asks for confirmation, with the member's nickname in the text, before transferring the house
     * to that member; the outcome arrives through transferResult.
     */
    private void confirmTransfer(Members member) {
        DialogUtils.showConfirmDialogWithSetter(requireContext(), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                viewModel.transferHouse(house.getHouseId(), member.getUserId());
            }
        }, null, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog popupView) {
                popupView.getTitleTextView().setText(R.string.house_transfer_tip);
                popupView.getContentTextView().setText(getString(R.string.house_transfer_txt, member.getNickname()));
            }
        });
    }

    /**
     * Builds a HouseAddress from a geocoded "province,city,district" string by searching the
     * region tree in the city.json asset, then sends it as JSON.
     */
    private void saveAddress(String city) {
        try {
            houseAddress = new HouseAddress();
            houseAddress.setMergerName(city);
            // The map's "region" entry lists provinces; each has city children, and each city has
            // region children whose mergerName is compared with the geocoded string.
            HashMap<String, List<CityBean>> map = CommonUtils.fromJsonToMap(readCityJson(), CommonUtils.listTypeOf(CityBean.class));
            List<CityBean> provinceBeans = map.get("region");
            if (provinceBeans == null || provinceBeans.isEmpty()) {
                return;
            }
            for (CityBean provinceBean : provinceBeans) {
                List<CityBean> cityBeans = provinceBean.getChildren();
                for (CityBean cityBean : cityBeans) {
                    List<CityBean> regionBeans = cityBean.getChildren();
                    for (CityBean regionBean : regionBeans) {
                        // A match copies the three levels' ids; the break ends only the innermost
                        // loop, so the city and province loops keep scanning.
                        if (TextUtils.equals(city, regionBean.getMergerName())) {
                            houseAddress.setProvinceId(provinceBean.getRegionId());
                            houseAddress.setCityId(cityBean.getRegionId());
                            houseAddress.setRegionId(regionBean.getRegionId());
                            break;
                        }
                    }
                }
            }
            // Sent whether or not a region matched; with no match, only mergerName is set and the
            // ids stay unset.
            String address = new Gson().toJson(houseAddress);
            viewModel.updateHouseAddress(house.getHouseId(), address);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    final void handleLocation(Context context, Location location) {
        // Drops fixes after the first, since lastLocation is cleared only when a new locating
        // round starts.
        if (lastLocation != null) {
            return;
        }
        viewBinding.progress.setVisibility(View.GONE);
        lastLocation = location;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one address. On IOException nothing is shown or saved, and the
            // address text keeps whatever onGranted left there.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null) {
                return;
            }
            Iterator<Address> iterator = addresses.iterator();
            if (iterator.hasNext()) {
                Address addr = iterator.next();
                // Joins the three parts with commas, for example "A,B,C". The same string is
                // displayed and matched against region mergerName in saveAddress.
                String city = addr.getAdminArea() + "," + addr.getLocality() + "," + addr.getSubLocality();
                viewBinding.houseAddress.setText(city);
                saveAddress(city);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers every view-model observer before results arrive, builds the member list, and
     * registers the MQTT listener; the first detail load is started here.
     */
    private void initData() {
        Bundle bundle = requireArguments();
        // Falls back to the service's current house when no "house" argument is given.
        house = bundle.getParcelable("house");
        if (house == null) {
            house = AppServices.getHouseService().getHouse();
        }
        viewModel.loadHouseDetail(house.getHouseId());
        //房间管理页面通知后刷新界面数据
        ResultStore.getInstance().getResult("roommanagefrag_to_housesettingfrag_refresh").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                viewModel.loadHouseDetail(house.getHouseId());
            }
        });
        viewModel.houseDetailResult.observe(this, new ChangeObserver<HouseInfo>() {
            @Override
            public void onSuccess(HouseInfo houseInfo) {
                viewBinding.houseName.setText(houseInfo.getHouseName());
                // The "N个房间" text format is what handleAddRoom and handleDelRoom parse by dropping
                // its last three characters.
                viewBinding.houseCount.setText(houseInfo.getRoomCount() + "个房间");
                showAddress(houseInfo.getAddress());
                // role and the member lists must be updated before the switch: case 0 reads
                // transferCandidates to decide whether the transfer button is shown.
                role = houseInfo.getRole();
                updateMembers(houseInfo.getMembers());
                switch (role) {
                    case 0:
                        viewBinding.deleteHouseText.setText(R.string.break_up_the_family);
                        viewBinding.addMemberText.setVisibility(View.VISIBLE);
                        viewBinding.transferAuthorityText.setVisibility(transferCandidates.isEmpty() ? View.GONE : View.VISIBLE);
                        setItemEnabled(viewBinding.houseNameContainer, true);
                        setItemEnabled(viewBinding.roomManage, true);
                        setItemEnabled(viewBinding.ctlLocationContainer, true);
                        break;
                    case 1:
                        //管理员可以编辑
                        viewBinding.deleteHouseText.setText(R.string.leave_house);
                        viewBinding.addMemberText.setVisibility(View.VISIBLE);
                        viewBinding.transferAuthorityText.setVisibility(View.GONE);
                        setItemEnabled(viewBinding.houseNameContainer, true);
                        setItemEnabled(viewBinding.roomManage, true);
                        setItemEnabled(viewBinding.ctlLocationContainer, true);
                        break;
                    // Covers role 2 and any other value: add member and transfer are hidden, and
                    // the editable rows lose their arrows and clicks.
                    default:
                        //普通成员只能查看
                        viewBinding.deleteHouseText.setText(R.string.leave_house);
                        viewBinding.addMemberText.setVisibility(View.GONE);
                        viewBinding.transferAuthorityText.setVisibility(View.GONE);
                        setItemEnabled(viewBinding.houseNameContainer, false);
                        setItemEnabled(viewBinding.roomManage, false);
                        setItemEnabled(viewBinding.ctlLocationContainer, false);
                        break;
                }
            }
        });
        viewModel.leaveHouseResult.observe(this, new ChangeObserver<Pair<Boolean, List<House>>>() {
            @Override
            public void onSuccess(Pair<Boolean, List<House>> response) {
                if (loadingDialog != null) {
                    // Waits out the loading dialog's minimum display time before handling the
                    // result. A failure only shows a toast.
                    loadingDialog.runAfterMinDuration(() -> {
                        boolean isSuccess = response.first;
                        if (!isSuccess) {
                            ToastUtils.showToast(getString(R.string.delete_house_failed));
                            return;
                        }
                        List<House> housesList = response.second;
                        // If other houses remain, the screen closes and the house list and home
                        // data are told to refresh. If none remain, the current house and the
                        // stored last house id are cleared and the user guide opens.
                        if (housesList != null && housesList.size() > 0) {
                            popBack();
                            //通知家庭管理页面更新数据
                            ResultStore.getInstance().getTypedResult("housesettingfragment_to_housemanagefragment_delete_room", House.class).setValue(house);
                            //通知刷新家庭数据
                            ResultStore.getInstance().getResult("add_or_refresh_house").setValue("success");
                        } else {
                            AppServices.getHouseService().setHouse(null);
                            PreferenceUtils.getInstance().remove("lastSelectedHouseId");
                            //跳转到用户引导页面
                            NavigationUtils.navigateToDeepLink(R.string.deeplink_user_guide);
                        }
                    });
                }
            }
        });
        viewModel.deleteHouseResult.observe(this, new ChangeObserver<Pair<Boolean, List<House>>>() {
            @Override
            public void onSuccess(Pair<Boolean, List<House>> response) {
                if (loadingDialog != null) {
                    // Handled in the same way as the leave result, since deleting and leaving both
                    // end with the remaining house list.
                    loadingDialog.runAfterMinDuration(new Runnable() {
                        @Override
                        public void run() {
                            boolean isSuccess = response.first;
                            if (!isSuccess) {
                                ToastUtils.showToast(getString(R.string.delete_house_failed));
                                return;
                            }
                            List<House> housesList = response.second;
                            if (housesList != null && housesList.size() > 0) {
                                popBack();
                                //通知家庭管理页面更新数据
                                ResultStore.getInstance().getTypedResult("housesettingfragment_to_housemanagefragment_delete_room", House.class).setValue(house);
                                //通知刷新家庭数据
                                ResultStore.getInstance().getResult("add_or_refresh_house").setValue("success");
                            } else {
                                AppServices.getHouseService().setHouse(null);
                                PreferenceUtils.getInstance().remove("lastSelectedHouseId");
                                //跳转到用户引导页面
                                NavigationUtils.navigateToDeepLink(R.string.deeplink_user_guide);
                            }
                        }
                    });
                }
            }
        });
        viewModel.nameResult.observe(this, new ChangeObserver<String>() {
            @Override
            public void onSuccess(String data) {
                viewBinding.houseName.setText(data);
                //通知刷新家庭数据
                ResultStore.getInstance().getResult("add_or_refresh_house").setValue(Boolean.TRUE);
            }
        });
        viewModel.addressResult.observe(this, new ChangeObserver<String>() {
            @Override
            public void onSuccess(String data) {
                //通知刷新家庭数据
                ResultStore.getInstance().getResult("add_or_refresh_house").setValue(Boolean.TRUE);
            }
        });
        // Result of an ownership transfer: on success leave the screen and notify the house list and
        // the home data; a failure shows the server's error.
        viewModel.transferResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Pops the nav stack directly, without the user-guide and returnPageId handling in
                // popBack.
                getNavController().popBackStack();
                //通知家庭管理页面更新数据
                ResultStore.getInstance().getTypedResult("housesettingfragment_to_housemanagefragment_delete_room", House.class).setValue(house);
                //通知刷新家庭数据
                ResultStore.getInstance().getResult("add_or_refresh_house").setValue("success");
            }
        });
        viewModel.qrCodeResult.observe(this, new ChangeObserver<ShareQrCode>() {
            @Override
            public void onSuccess(ShareQrCode data) {
                //通过短信发送
                ShareInfo shareInfo = AppServices.getShareService().getUserInfo();
                String inviterName = shareInfo.getNickname();
                String mobile = shareInfo.getMobile();
                if (TextUtils.isEmpty(inviterName)) {
                    int length = mobile.length();
                    // If there is no nickname, the inviter's name is the last four characters of
                    // the mobile. An 11-character mobile gives its final 4, and a mobile of 4 or
                    // fewer characters is used whole.
                    inviterName = length <= 4 ? mobile : mobile.substring(length - 4);
                }
                String roomName = viewBinding.houseName.getText().toString();
                String expireTime = data.getExpireTime();
                // The expiry is parsed with the "yyyy-MM-dd HH:mm" pattern into millis, then
                // formatted with the Chinese year-month-day-hour-minute pattern.
                long millis = DateUtils.parseDateToMillis(expireTime, "yyyy-MM-dd HH:mm");
                String desstr = DateUtils.formatMillisToDate(String.valueOf(millis), "yyyy年MM月dd日HH时mm分");
                // Format arguments, in order: invitation code, inviter name, house name as shown,
                // formatted expiry. The message goes to the SMS app with no recipient.
                String targetContent = getString(R.string.invite_content, data.getQrCode(), inviterName, roomName, desstr);
                CommonUtils.sendSms(requireContext(), "", targetContent);
                //刷新家庭详情数据
                viewModel.loadHouseDetail(house.getHouseId());
            }
        });
        viewModel.qrCodeDetailResult.observe(this, new ChangeObserver<ShareQrCode>() {
            @Override
            public void onSuccess(ShareQrCode data) {
                //点击复制按钮，复制到剪切板
                ShareInfo shareInfo = AppServices.getShareService().getUserInfo();
                String userName = shareInfo.getNickname();
                String mobile = shareInfo.getMobile();
                if (TextUtils.isEmpty(userName)) {
                    int length = mobile.length();
                    userName = length <= 4 ? mobile : mobile.substring(length - 4);
                }
                String roomName = viewBinding.houseName.getText().toString();
                String expireTime = data.getExpireTime();
                long millis = DateUtils.parseDateToMillis(expireTime, "yyyy-MM-dd HH:mm");
                String desstr = DateUtils.formatMillisToDate(String.valueOf(millis), "yyyy年MM月dd日HH时mm分");
                String targetContent = getString(R.string.invite_content, data.getQrCode(), userName, roomName, desstr);
                CommonUtils.copyToClipboard(requireContext(), targetContent);
                //刷新家庭详情数据
                viewModel.loadHouseDetail(house.getHouseId());
                ToastUtils.showToast("复制成功！");
            }
        });
        // Rows come from allMembers, which holds joined members and pending invitations; which
        // layout a row gets depends on status and joinType.
        ownerAdapter = new BasicAdapter<Members, OwnerListItemBinding>(allMembers) {
            @Override
            protected OwnerListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return OwnerListItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(Members data, ViewHolder<OwnerListItemBinding> holder) {
                // Joined-member layout when status is true or joinType is 0; otherwise the row is
                // a pending invitation.
                if (data.isStatus() || data.getJoinType() == 0) {
                    //显示文本
                    if (data.isStatus() || data.getJoinType() != 0) {
                        holder.binding.code.setVisibility(View.VISIBLE);
                        holder.binding.code.setText(data.getMobile());
                    } else {
                        holder.binding.code.setVisibility(View.VISIBLE);
                        holder.binding.code.setText(R.string.logo_be_added);
                    }
                    //显示头像和名字
                    Glide.with(requireActivity())
                            .load(data.getAvatar())
                            .into(holder.binding.ivAvatar);
                    holder.binding.tvOwnerName.setText(data.getNickname());
                    //特殊处理用户名字
                    ShareInfo shareInfo = AppServices.getShareService().getUserInfo();
                    // The signed-in user's row is found by comparing mobiles and shown with the
                    // user_mobile_txt format.
                    if (TextUtils.equals(shareInfo.getMobile(), data.getMobile())) {
                        holder.binding.tvOwnerName.setText(getString(R.string.user_mobile_txt, data.getNickname()));
                    }
                    //显示角色
                    if (data.getRole() == 1) {
                        holder.binding.tvOwnerLabel.setText(R.string.label_administrator);
                    } else if (data.getRole() == 2) {
                        holder.binding.tvOwnerLabel.setText(R.string.ordinary_member);
                    } else {
                        holder.binding.tvOwnerLabel.setText(R.string.family_owner);
                    }
                } else {
                    // Invitation row: shows the invitation code and the days left before it
                    // expires.
                    holder.binding.tvOwnerName.setText(data.getNickname());
                    //显示文本
                    holder.binding.code.setText(getString(R.string.qr_code_txt, data.getQrCode()));
                    //显示有效期
                    holder.binding.tvOwnerLabel.setText(getString(R.string.expiration_date, data.getExpireInDays()));
                    Glide.with(requireActivity())
                            .load(data.getAvatar())
                            .into(holder.binding.ivAvatar);
                }
            }
        };
        ownerAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is valid in allMembers because the adapter is backed by that same
                // list.
                Members item = allMembers.get(position);
                //点击条目进入成员详情界面
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", item);
                // The member detail screen receives the member, the house id and this user's role.
                bundle.putLong("houseId", house.getHouseId());
                bundle.putInt("role", role);
                getNavController().navigate(R.id.action_houseSettingFrag_to_membersInfoFrag, bundle, NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.ownerList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Single-column divider with a 15dp gap, drawn transparent, so rows are only spaced apart.
        GridDivider itemDecoration = new GridDivider(1, DensityUtils.dp2px(requireContext(), 15), false);
        itemDecoration.setColor(Color.TRANSPARENT);
        viewBinding.ownerList.addItemDecoration(itemDecoration);
        viewBinding.ownerList.setAdapter(ownerAdapter);
        registerStatusListener();
    }

    /**
     * Styles the action buttons, creates loadingDialog, wires every click handler and observes the
     * results other screens leave in this screen's saved state.
     */
    private void initListeners() {
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.invitationCodeText, ContextCompat.getColor(requireContext(), R.color.color_252C33_50), DensityUtils.dp2px(requireContext(), 4));
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.deleteHouseText, ContextCompat.getColor(requireContext(), R.color.color_252C33_50), DensityUtils.dp2px(requireContext(), 4));
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.transferAuthorityText, ContextCompat.getColor(requireContext(), R.color.color_252C33_50), DensityUtils.dp2px(requireContext(), 4));
        // Must exist before a leave or delete result arrives; those observers skip everything when
        // it is null.
        loadingDialog = new LoadingDialog(requireContext());
        viewBinding.deleteHouseText.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                OnConfirmListener actionA = new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Shows the loading dialog once; its minimum duration later delays the
                        // result handling.
                        if (loadingDialog != null && !loadingDialog.isShow()) {
                            loadingDialog.show();
                        }
                        // The same role test picks the dialog text below: any role above 0 leaves,
                        // and the owner (role 0) deletes the house.
                        if (role > 0) {
                            //退出家庭
                            viewModel.leaveHouse(house.getHouseId());
                        } else {
                            viewModel.deleteHouse(house.getHouseId());
                        }
                    }
                };
                DialogUtils.showConfirmDialogWithSetter(getContext(), actionA, null, new PopupCallback<ConfirmDialog>() {
                    @Override
                    public void onPopupEvent(ConfirmDialog popupView) {
                        popupView.getTitleTextView().setText(getString(R.string.want_delete_family));
                        popupView.getContentTextView().setText(getString((role > 0) ? R.string.confirm_leave_house : R.string.delete_family_content));
                        popupView.setTextStyle(popupView.getCancelTextView(), getString(R.string.button_cancel), Color.parseColor("#999999"), 16);
                        popupView.setTextStyle(popupView.getConfirmTextView(), getString(R.string.button_ok), Color.parseColor("#999999"), 16);
                    }
                });
            }
        });
        viewBinding.ivReturn.setOnClickListener(v -> popBack());
        viewBinding.houseNameContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                DialogUtils.showRenameDialogWithSetter(requireContext(), getString(R.string.button_warn), viewBinding.houseName.getText().toString(), new RenameDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String name) {
                        // An empty name is rejected. The input filters below cap the name at 20
                        // characters and strip invalid characters.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(requireContext(), "请输入家庭名称！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //提交服务器设置家庭名称
                        viewModel.renameHouse(name, house.getHouseId());
                    }
                }, new PopupCallback<RenameDialog>() {
                    @Override
                    public void onPopupEvent(RenameDialog popupView) {
                        popupView.getTitleView().setText(R.string.house_nickname_txt);
                        popupView.getConfirmTextView().setText(R.string.button_save);
                        //设置过滤
                        CommonUtils.addInputFilters(popupView.getEditTextView(), CommonUtils.createLengthFilter(20), CommonUtils.createInvalidCharFilter(null));
                    }
                });
            }
        });
        //更改房屋地址
        viewBinding.ctlLocationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option 0 starts automatic locating through the permission request; the other
                // option opens the manual city picker.
                DialogUtils.showBottomRadioListWithSetter(requireContext(), new String[]{"自动定位", "手动选择"}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            requestLocationPermission();
                        } else {
                            showCityPicker();
                        }
                    }
                }, new PopupCallback<BottomRadioListDialog>() {
                    @Override
                    public void onPopupEvent(BottomRadioListDialog popupView) {
                        com.lxj.xpopup.core.PopupInfo popupInfo = popupView.popupInfo;
                        // Lets the sheet close on an outside touch and on back.
                        popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.TRUE;
                    }
                });
            }
        });
        viewBinding.roomManage.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                Bundle args = new Bundle();
                // The room screen gets the house id as a String, unlike the long used for the
                // member screens.
                args.putString("houseId", String.valueOf(house.getHouseId()));
                args.putInt("role", role);
                NavController controller = getNavController();
                controller.navigate(R.id.action_houseSettingFrag_to_roomManageFrag, args, NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.addMemberText.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                BasePopupView popupView = null;
                //成员数量达到上限时提示
                if (allMembers.size() >= 21) {
                    popupView = new com.lxj.xpopup.XPopup.Builder(requireContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asConfirm(getString(R.string.button_warn), getString(R.string.family_members_exceeding_limit),
                                    null, null, null, null, true, 0);
                } else {
                    //弹出底部对话框
                    AddMemberBottomDialog bottomDialog = new AddMemberBottomDialog(requireContext());
                    com.lxj.xpopup.interfaces.SimpleCallback listener = new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popup) {
                            super.onCreated(popup);
                            //设置点击监听事件
                            popup.findViewById(R.id.app_account).setOnClickListener(new ThrottledClickListener() {
                                @Override
                                protected void onThrottledClick(View v) {
                                    popup.dismiss();
                                    // Reuses this fragment's own argument bundle, so houseId and
                                    // role are added to its arguments before it is passed on.
                                    Bundle bundle = requireArguments();
                                    bundle.putLong("houseId", house.getHouseId());
                                    bundle.putInt("role", role);
                                    getNavController().navigate(R.id.action_houseSettingFrag_to_addMemberFrag, bundle, NavigationUtils.buildSlideNavOptions());
                                }
                            });
                            popup.findViewById(R.id.sms).setOnClickListener(new ThrottledClickListener() {
                                @Override
                                protected void onThrottledClick(View v) {
                                    // Result handled by the qrCodeResult observer, which sends the
                                    // SMS invitation.
                                    viewModel.generateQrCode(house.getHouseId());
                                    popup.dismiss();
                                }
                            });
                            popup.findViewById(R.id.copyMsg).setOnClickListener(new ThrottledClickListener() {
                                @Override
                                protected void onThrottledClick(View v) {
                                    // Result handled by the qrCodeDetailResult observer, which
                                    // copies the invitation text.
                                    viewModel.generateQrCodeForDetail(house.getHouseId());
                                    popup.dismiss();
                                }
                            });
                        }
                    };
                    popupView = new com.lxj.xpopup.XPopup.Builder(requireContext())
                            .setPopupCallback(listener)
                            .asCustom(bottomDialog);

                }
                popupView.show();
            }
        });
        viewBinding.transferAuthorityText.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (transferCandidates.isEmpty()) {
                    ToastUtils.showToast("家庭只剩下家庭所有者，没有其他成员！");
                    return;
                }
                ItemClickListener listener = new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //提示用户确定转移权限
                        Members member = transferCandidates.get(position);
                        confirmTransfer(member);
                    }
                };
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(requireContext());
                TransferAuthorityDialog dialog = new TransferAuthorityDialog(requireContext(), transferCandidates, listener);
                builder.asCustom(dialog).show();
            }
        });
        //监听接收到通知后刷新数据
        NavBackStackEntry savedEntry = getNavController().getCurrentBackStackEntry();
        //监听刷新事件
        if (savedEntry != null) {
            savedEntry.getSavedStateHandle().<Boolean>getLiveData("refreshPage")
                    .observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isRefresh) {
                            viewModel.loadHouseDetail(house.getHouseId());
                        }
                    });
            //监听地址更新
            savedEntry.getSavedStateHandle().<HouseAddress>getLiveData("newAddress").observe(this, new Observer<HouseAddress>() {
                @Override
                public void onChanged(HouseAddress houseAddress) {
                    // Copies latitude, longitude and mergerName into the existing houseAddress,
                    // keeping its province, city and region ids, then shows it.
                    HouseSettingFrag.this.houseAddress.setLatitude(houseAddress.getLatitude());
                    HouseSettingFrag.this.houseAddress.setLongitude(houseAddress.getLongitude());
                    HouseSettingFrag.this.houseAddress.setMergerName(houseAddress.getMergerName());
                    showAddress(HouseSettingFrag.this.houseAddress);
                }
            });
        }
    }

    /**
     * Reads the city.json asset line by line into one string without line breaks; any read error
     * is printed and an empty result is returned.
     */
    private String readCityJson() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            InputStream is = getContext().getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String jsonLine;
            while ((jsonLine = bufferedReader.readLine()) != null) {
                stringBuilder.append(jsonLine);
            }
            bufferedReader.close();
            inputStreamReader.close();
            is.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    private void requestLocationPermission() {
        // Clearing the last fix lets handleLocation accept the first fix of this new round.
        lastLocation = null;
        final Context context = requireContext();
        //请求定位权限
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Requests the coarse, fine and background location permissions together.
        PermissionRequester.with(context)
                .permissions("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION")
                .setResultListener(new PermissionResultListener() {

                    @Override
                    public void onRequestFinish(@NonNull Activity activity, @NonNull List<String> permissions, boolean isCancel, @Nullable PermissionRequestCallback requestCallback) {
                        PermissionResultListener.super.onRequestFinish(activity, permissions, isCancel, requestCallback);
                        if (locationDialog != null) {
                            locationDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRequestStart(@NonNull Activity activity, @NonNull List<String> rationalePermissions, @Nullable PermissionRequestCallback requestCallback) {
                        PermissionResultListener.super.onRequestStart(activity, rationalePermissions, requestCallback);
                        // Shows why location is needed while the system prompt is up;
                        // onRequestFinish dismisses it.
                        locationDialog = TopSnackbar.createWithText(requireContext(), "位置权限使用说明", "天气服务平台通过地理位置信息获取气候，为正确显示房屋所在地的气候信息，需要获取地理位置信息");
                        locationDialog.showAt(requireView());
                    }
                })
                .request(new PermissionCallback(this, locationManager, context));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateMembers(List<Members> membersList) {
        allMembers.clear();
        transferCandidates.clear();
        for (Members items : membersList) {
            allMembers.add(items);
            // A transfer candidate must have a role above 0, which excludes the owner, and a true
            // status.
            if (items.getRole() > 0 && items.isStatus()) {
                transferCandidates.add(items);
            }
        }
        ownerAdapter.notifyDataSetChanged();
    }

    private void unregisterStatusListener() {
        if (statusListener != null) {
            MqttDispatcher.removeHouseListener(statusListener);
        }
    }

    /**
     * Only an address with a non-empty mergerName replaces the shown text and houseAddress; null
     * or empty keeps the previous one.
     */
    private void showAddress(HouseAddress address) {
        try {
            if (address != null && !TextUtils.isEmpty(address.getMergerName())) {
                viewBinding.houseAddress.setText(address.getMergerName());
                houseAddress = address;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Expects the row's second child to be a ViewGroup whose second child is the arrow. A
     * different layout throws, the exception is printed, and the row is left as it was.
     */
    private void setItemEnabled(ViewGroup vg, boolean enabled) {
        try {
            ViewGroup container = (ViewGroup) vg.getChildAt(1);
            View arrowView = container.getChildAt(1);
            arrowView.setVisibility(enabled ? View.VISIBLE : View.GONE);
            vg.setClickable(enabled);
            vg.setEnabled(enabled);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens the region picker; a selection stores its ids and name in houseAddress, shows the name
     * and sends the address.
     */
    private void showCityPicker() {
        CityPickerPopup popup = new CityPickerPopup(requireContext(), new CityPickerPopup.RegionCallback() {
            @Override
            public void onRegionSelected(String name, int provinceId, int cityId, int regionId) {
                // houseAddress may still be null if the house detail had no address with a name.
                if (houseAddress == null) {
                    houseAddress = new HouseAddress();
                }
                houseAddress.setCityId(cityId);
                houseAddress.setProvinceId(provinceId);
                houseAddress.setRegionId(regionId);
                houseAddress.setMergerName(name);
                viewBinding.houseAddress.setText(name);
                String address = new Gson().toJson(houseAddress);
                viewModel.updateHouseAddress(house.getHouseId(), address);
            }
        });
        if (houseAddress != null && !TextUtils.isEmpty(houseAddress.getMergerName())) {
            try {
                String mergeName = houseAddress.getMergerName();
                StringBuilder address = new StringBuilder();
                // Space-separated names with fewer than three parts are reshaped for the picker.
                // For example, "A市 B" becomes "A,A市,B": the first part without "市", then the first
                // part, then the second.
                if (mergeName.contains(" ")) {
                    String[] cityRegions = mergeName.split(" ");
                    if (cityRegions.length < 3) {
                        address.append(cityRegions[0].replace("市", ""));
                        address.append(",");
                        address.append(cityRegions[0]);
                        address.append(",");
                        address.append(cityRegions[1]);
                    }
                }
                // Names without spaces, or with three or more parts, are passed to the picker
                // unchanged.
                if (address.length() == 0) {
                    address.append(mergeName);
                }
                popup.setAddress(address.toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        new com.lxj.xpopup.XPopup.Builder(requireContext())
                .isDarkTheme(true)
                .dismissOnTouchOutside(true)
                .borderRadius(DensityUtils.dp2px(requireContext(), 8))
                .asCustom(popup)
                .show();
    }

    public void registerStatusListener() {
        // Registers the listener at most once per fragment instance.
        if (statusListener != null) {
            return;
        }
        statusListener = new LifecycleHouseStatusListener(this) {

            @Override
            public void handleAddRoom(List<MqttMessage> messages) {
                String houseCount = viewBinding.houseCount.getText().toString();
                //房间数量增加
                String target = houseCount.substring(0, houseCount.length() - 3);
                int room = Integer.parseInt(target) + messages.size();
                viewBinding.houseCount.setText(room + "个房间");
            }

            @Override
            public void handleDelRoom(List<MqttMessage> messages) {
                String houseCount = viewBinding.houseCount.getText().toString();
                //房间数量减少
                String target = houseCount.substring(0, houseCount.length() - 3);
                // Same parsing as the add case, minus one room per message: "5个房间" with 2 messages
                // becomes "3个房间".
                int room = Integer.parseInt(target) - messages.size();
                viewBinding.houseCount.setText(room + "个房间");
            }
        };
        MqttDispatcher.addHouseListener(statusListener);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData creates ownerAdapter and the result observers; initListeners then wires the
        // views and creates loadingDialog.
        initData();
        initListeners();
    }

    @Override
    protected void popBack() {
        // If the user guide is in the back stack, control goes back to the main screen instead of
        // popping.
        if (NavigationUtils.isInBackStack("com.dravonor.home.view.UserGuideDialogFrag")) {
            AppServices.getProcessService().backToMain(null);
        } else if (requireArguments().containsKey("returnPageId")) {
            int returnPageId = requireArguments().getInt("returnPageId");
            getNavController().popBackStack(returnPageId, true);
        } else {
            super.popBack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the MQTT listener from MqttDispatcher so room messages stop reaching this
        // screen's views.
        unregisterStatusListener();
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }
}
