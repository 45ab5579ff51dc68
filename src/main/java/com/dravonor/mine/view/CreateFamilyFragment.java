/*
 * Builds the screen for creating a house: the user types a name, checks rooms in a list, and can
 * set a location either from a device fix or from a city picker. Room suggestions from the view
 * model fill rooms and selectedRooms, all pre-checked, and rooms returned from the extra-room
 * screen through ResultStore are appended the same way. The location ends up in houseAddress,
 * either from the picker's ids or by matching geocoded text against the bundled city.json. On
 * confirm, the name, the checked room names and the address go to the view model as JSON, and its
 * result opens a dialog that either returns to the main screen or opens house settings.
 */
package com.dravonor.mine.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.KeyboardFragment;
import com.dravonor.common.bean.share.CityBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.HouseAddress;
import com.dravonor.common.databinding.LayoutRadioCheckBinding;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.widget.BottomRadioListDialog;
import com.dravonor.common.widget.TopSnackbar;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentCreateHouseBinding;
import com.dravonor.mine.dialog.CityPickerPopup;
import com.dravonor.mine.model.RoomInfo;
import com.dravonor.mine.vm.CreateHouseViewModel;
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
import java.util.List;
import java.util.Locale;

public class CreateFamilyFragment extends KeyboardFragment<CreateHouseViewModel, FragmentCreateHouseBinding> {

    /**
     * The list handed to roomAdapter; each change to it here is followed by notifyDataSetChanged
     * so the rows match.
     */
    private final ArrayList<RoomInfo> rooms = new ArrayList<>();
    /**
     * Rooms currently checked; only these are sent on confirm and passed to the extra-room screen.
     * Rooms join it already checked when loaded, and row taps toggle them.
     */
    private final ArrayList<RoomInfo> selectedRooms = new ArrayList<>();
    /**
     * Filled from the houseNames fragment argument in initRoomList.
     */
    private final ArrayList<String> houseNames = new ArrayList<>();
    private BasicAdapter<RoomInfo, LayoutRadioCheckBinding> roomAdapter;
    /**
     * Permission explanation shown while the location request runs; kept so onRequestFinish and
     * popBack can dismiss it.
     */
    private TopSnackbar locationDialog;
    /**
     * First fix accepted since the last requestLocation; once it is non-null, onLocationReceived
     * ignores later fixes.
     */
    private Location currentLocation = null;
    /**
     * Address sent on confirm; while it is null an empty string is sent instead of JSON.
     */
    private HouseAddress houseAddress;

    /**
     * Creates a fresh houseAddress holding regionTxt as its merger name, then walks the province,
     * city and county tree from city.json for a county whose merger name equals regionTxt and
     * copies the three region ids from it. With no match, or when the file cannot be read or
     * parsed, the address keeps only the merger name. Any exception is printed and swallowed.
     */
    private void resolveRegion(String regionTxt) {
        try {
            houseAddress = new HouseAddress();
            houseAddress.setMergerName(regionTxt);
            // The provinces sit under the top-level region entry of the file.
            List<CityBean> regionList = (List<CityBean>) CommonUtils.fromJsonToMap(readCityJson(), CommonUtils.listTypeOf(CityBean.class)).get("region");
            if (regionList == null || regionList.isEmpty()) {
                return;
            }
            for (CityBean cityPair : regionList) { // 遍历省份
                List<CityBean> cityList = cityPair.getChildren(); // 该省份包含的市级列表
                for (CityBean city: cityList) {
                    List<CityBean> countryList = city.getChildren(); // 该市级包含的区县级列表
                    for (CityBean county: countryList) {
                        String countyName = county.getMergerName();
                        // The match is exact, so regionTxt must have the same parts and commas as
                        // the file's merger names, such as the city,region,town text built in
                        // onLocationReceived.
                        if (TextUtils.equals(regionTxt, countyName)) {
                            houseAddress.setProvinceId(cityPair.getRegionId());
                            houseAddress.setCityId(city.getRegionId());
                            houseAddress.setRegionId(county.getRegionId());
                            // This break ends only the county loop; the city and province loops
                            // keep going.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through LocationUpdateListener with each fix. On the first fix it hides the progress
     * bar, reverse-geocodes the point to one address, shows it as city,region,town and resolves
     * that text into houseAddress. A Geocoder I/O failure is printed and leaves the shown text
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    final void onLocationReceived(Context context, Location location) {
        // requestLocation resets currentLocation to null, so each new request accepts its first
        // fix here.
        if (currentLocation != null) {
            return; // 避免频繁更新
        }
        viewBinding.progress.setVisibility(View.GONE);
        this.currentLocation = location;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Only one result is asked for, and the loop below stops after the first address in
            // any case.
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addressList == null) {
                return;
            }
            for (Address address : addressList) {
                String city = address.getAdminArea();
                String region = address.getLocality();
                String town = address.getSubLocality();
                String temp;
                // Handles an admin area that carries 市. For example, "上海市" gives city "上海" and
                // region "上海市", and getLocality is discarded. A missing admin area is shown as
                // "null", as HouseSettingFrag shows any missing part.
                if (city != null && city.contains("市")) {
                    temp = city.replace("市", "");
                    region = city;
                    city = temp;
                }
                // A missing locality or sub-locality likewise becomes "null" in this text.
                String regionTxt = city + "," + region + "," + town; // 构建详细的地址字符串
                viewBinding.tvLocationName.setText(regionTxt);
                resolveRegion(regionTxt);
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the houseNames argument, styles the room list and builds an adapter whose rows toggle
     * membership in selectedRooms. It then asks the view model for room suggestions with argument
     * 0; they arrive through the roomNameList observer set up in bindListeners. requireArguments
     * throws if the fragment has no arguments.
     */
    private void initRoomList() {
        houseNames.clear();
        ArrayList<String> composedHouseName = requireArguments().getStringArrayList("houseNames");
        if (composedHouseName != null) {
            houseNames.addAll(composedHouseName);
        }
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.rvRoomList, ContextCompat.getColor(requireContext(), R.color.color_252C33_50), DensityUtils.dp2px(requireContext(), 4.0F));
        viewBinding.rvRoomList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        roomAdapter = new BasicAdapter<RoomInfo, LayoutRadioCheckBinding>(rooms) {
            @Override
            protected LayoutRadioCheckBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return LayoutRadioCheckBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(RoomInfo data, ViewHolder<LayoutRadioCheckBinding> holder) {
                holder.binding.name.setText(data.getName());
                // The checked state is read from selectedRooms on every bind, so a recycled row
                // shows the icon of the room it now holds.
                holder.binding.ivRadio.setImageResource(selectedRooms.contains(data) ? R.drawable.ic_check : R.drawable.ic_uncheck);
                holder.binding.ivRadio.setSelected(selectedRooms.contains(data));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selected flag mirrors membership in selectedRooms, and a tap
                        // flips the list, the icon and the flag together.
                        if (holder.binding.ivRadio.isSelected()) {
                            selectedRooms.remove(data);
                            holder.binding.ivRadio.setImageResource(R.drawable.ic_uncheck);
                        } else {
                            selectedRooms.add(data);
                            holder.binding.ivRadio.setImageResource(R.drawable.ic_check);
                        }
                        holder.binding.ivRadio.setSelected(!holder.binding.ivRadio.isSelected());
                    }
                });
            }
        };
        viewBinding.rvRoomList.setAdapter(roomAdapter);
        viewModel.loadRoomNameSuggestions(0);
    }

    /**
     * Wires the confirm flow, the name field, the back and clear buttons, the location chooser and
     * the two sources of rooms. The confirm button starts disabled and only the text watcher
     * enables it, once the name is non-empty.
     */
    private void bindListeners() {
        CommonViewModel model = getViewModel(CommonViewModel.class);
        // A created house id opens a dialog: confirm stores the id as the last selected house and
        // returns to the main screen, while cancel opens house settings for the new house with
        // this screen as the page to return to.
        viewModel.createHouseResult.observe(this, new ChangeObserver<Long>() {
            @Override
            public void onSuccess(Long houseId) {
                DialogUtils.showEmptyContentConfirmDialog(requireContext(),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PreferenceUtils.getInstance()
                                        .putString("lastSelectedHouseId", String.valueOf(houseId));
                                AppServices.getProcessService().backToMain(null);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Math.toIntExact throws ArithmeticException if the id does not
                                // fit in an int.
                                House house = new House(Math.toIntExact(houseId));
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("house", house);
                                bundle.putInt("returnPageId", R.id.createFamilyFragment);
                                getNavController().navigate(R.id.houseSettingFrag, bundle, NavigationUtils.buildSlideNavOptions());
                            }
                        }, new PopupCallback<ConfirmDialog>() {
                            @Override
                            public void onPopupEvent(ConfirmDialog dialog) {
                                dialog.getContentTextView().setText(R.string.create_completed_txt);
                                dialog.getContentTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                dialog.getConfirmTextView().setText(R.string.button_complete);
                                dialog.getCancelTextView().setText(R.string.view_details_txt);
                            }
                        });
            }
        });
        viewBinding.confirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                Editable houseNameTxt = viewBinding.tvHouseName.getText();
                // The watcher already keeps the button disabled for an empty name, so this is a
                // second guard.
                if (houseNameTxt == null || TextUtils.isEmpty(houseNameTxt)) {
                    Toast.makeText(requireContext(), "请输入家庭名称！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String houseName = houseNameTxt.toString();
                ArrayList<String> composedRoomNames = new ArrayList<>();
                for (RoomInfo room : selectedRooms) {
                    composedRoomNames.add(room.getName());
                }
                // More than 20 checked rooms blocks creation with a toast; the extra-room button
                // stops earlier, at 20.
                if (selectedRooms.size() > 20) {
                    ToastUtils.showToast(getString(R.string.create_room_restrictions, 20));
                    return;
                }
                String[] roomNames = composedRoomNames.toArray(new String[0]);
                // Room names go as a JSON string array; for example, two checked rooms named
                // Kitchen and Study give ["Kitchen","Study"].
                String gJsonRoomNames = new Gson().toJson(roomNames);
                String gJsonAddress = houseAddress != null ? new Gson().toJson(houseAddress) : "";
                viewModel.createHouse(gJsonAddress, houseName, gJsonRoomNames);
            }
        });
        viewBinding.confirm.setEnabled(false);
        viewBinding.confirm.setClickable(false);
        // The name field gets two input filters: this one rejects invalid characters, and a length
        // filter of 20 is added further down.
        CommonUtils.addInputFilters(viewBinding.tvHouseName, CommonUtils.createInvalidCharFilter(null));
        viewBinding.tvHouseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isInputEmpty = TextUtils.isEmpty(s);
                viewBinding.clearNameInput.setVisibility(isInputEmpty ? View.INVISIBLE : View.VISIBLE);
                String input = s.toString();
                // The button text is shown in the faded colour while the name is empty and in the
                // full colour otherwise.
                viewBinding.confirm.setTextColor(ContextCompat.getColor(requireContext(), !isInputEmpty ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
                viewBinding.confirm.setEnabled(!isInputEmpty);
                viewBinding.confirm.setClickable(!isInputEmpty);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        viewBinding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        viewBinding.clearNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.tvHouseName.setText("");
            }
        });
        CommonUtils.addInputFilters(viewBinding.tvHouseName, CommonUtils.createLengthFilter(20));
        viewBinding.addExtraHouse.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // At 20 checked rooms no more can be added. The extra-room screen receives the
                // names already checked.
                if (selectedRooms.size() >= 20) {
                    ToastUtils.showToast(getString(R.string.create_room_restrictions, 20));
                    return;
                }
                Bundle argRooms = new Bundle();
                ArrayList<String> roomNames = new ArrayList<>();
                for (RoomInfo room : selectedRooms) {
                    roomNames.add(room.getName());
                }
                argRooms.putStringArrayList("roomNames", roomNames);
                // A new room name comes back through ResultStore under the add_room key observed
                // at the end of this method.
                navigateWithOptions(R.id.action_createFamilyFragment_to_extraRoomFragment, argRooms, NavigationUtils.buildSlideNavOptions());

            }
        });
        viewBinding.ctlLocationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 starts device location; any other position opens the city picker.
                DialogUtils.showBottomRadioListWithSetter(requireContext(), new String[]{"自动定位",
                        "手动选择"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                   requestLocation();
                                } else {
                                   showCityPicker();
                                }
                            }
                        }, new PopupCallback<BottomRadioListDialog>() {
                            @Override
                            public void onPopupEvent(BottomRadioListDialog dialog) {
                                // This chooser closes on outside touch or back, while the city
                                // picker disables both.
                                dialog.popupInfo.isDismissOnTouchOutside = dialog.popupInfo.isDismissOnBackPressed = Boolean.TRUE;
                            }
                        });
            }
        });
        // Each suggestion becomes a room numbered from 1 in list order and starts checked; for
        // example, suggestions A and B give rooms 1 and 2, both checked.
        viewModel.roomNameList.observe(this, new ChangeObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                for (int i = 0; i < list.size(); i++) {
                    RoomInfo roomInfo = new RoomInfo(i + 1, list.get(i));
                    rooms.add(roomInfo);
                    selectedRooms.add(roomInfo);
                }
                roomAdapter.notifyDataSetChanged();
            }
        });
        // Each name returned by the extra-room screen is appended as a checked room whose id is
        // the list size before the add.
        ResultStore.getInstance().getTypedResult("createfamilyfragment_to_extraroomfragment_add_room", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                RoomInfo roomInfo = new RoomInfo(rooms.size(), s);
                rooms.add(roomInfo);
                selectedRooms.add(roomInfo);
                roomAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Reads assets/city.json into one string, joining lines with no separator, which the JSON
     * parse does not need. On any failure it prints the stack trace and returns an empty string.
     */
    private String readCityJson() {
        try {
            StringBuilder jsonBuilder = new StringBuilder();
            // 从 assets 中读取 city.json 文件
            InputStream inputStream = getContext().getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonBuilder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
            return jsonBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Clears the last fix so onLocationReceived accepts a new one, then asks for coarse and fine
     * location. While the request runs, a snackbar explains why location is needed and is
     * dismissed when the request finishes; the outcome goes to LocationPermissionCallback.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        currentLocation = null;
        Context context = requireContext();
        PermissionRequester.with(context)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .setResultListener(new PermissionResultListener() {
                    @Override
                    public void onRequestStart(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable PermissionRequestCallback callback) {
                        PermissionResultListener.super.onRequestStart(activity, permissions, callback);
                        locationDialog = TopSnackbar.createWithText(requireContext(), "位置权限使用说明", "天气服务平台通过地理位置信息获取气候，为正确显示房屋所在地的气候信息，需要获取地理位置信息");
                        locationDialog.showAt(requireView());
                    }

                    @Override
                    public void onRequestFinish(@NonNull Activity activity, @NonNull List<String> permissions, boolean never, @Nullable PermissionRequestCallback callback) {
                        PermissionResultListener.super.onRequestFinish(activity, permissions, never, callback);
                        if (locationDialog != null) {
                            locationDialog.dismiss();
                        }
                    }
                })
                .request(new LocationPermissionCallback(this, context));
    }

    /**
     * Opens the picker, prefilled with the current text when it looks like a comma-separated
     * address. A chosen region replaces the shown text and every id in houseAddress, creating
     * houseAddress if needed. Back and outside touch are disabled, so only the popup's own
     * controls close it.
     */
    private void showCityPicker() {
        String address = viewBinding.tvLocationName.getText().toString();
        CityPickerPopup popup = new CityPickerPopup(requireContext(), new CityPickerPopup.RegionCallback() {
            @Override
            public void onRegionSelected(String address, int provinceId, int cityId, int regionId) {
                viewBinding.tvLocationName.setText(address);
                if (houseAddress == null) {
                   houseAddress = new HouseAddress();
                }
                houseAddress.setCityId(cityId);
                houseAddress.setProvinceId(provinceId);
                houseAddress.setRegionId(regionId);
                houseAddress.setMergerName(address);
            }
        });
        if (!TextUtils.isEmpty(address) && address.contains(",")) {
            popup.setAddress(address);
        }
        new XPopup.Builder(requireContext())
                .isDarkTheme(true)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .borderRadius(DensityUtils.dp2px(requireContext(), 8.0F))
                .asCustom(popup)
                .show();
    }

    /**
     * Besides going back, posts success to add_or_refresh_house so an observer there can refresh,
     * and dismisses a permission snackbar that may still be showing.
     */
    @Override
    protected void popBack() {
        super.popBack();
        ResultStore.getInstance().getResult("add_or_refresh_house").setValue("success");
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    /**
     * initRoomList runs first because the roomNameList observer set up in bindListeners calls
     * roomAdapter; the base initView runs last.
     */
    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initRoomList();
        bindListeners();
        super.initView(view, savedInstanceState);
    }

    /**
     * Drops focus from both text fields when a touch lands outside them.
     */
    @Override
    protected void onOutsideTouch() {
        viewBinding.tvHouseName.clearFocus();
        viewBinding.tvLocationName.clearFocus();
    }

    /**
     * Returns true only when the touch falls outside the name field, the location field and the
     * title bar together.
     */
    @Override
    protected boolean isTouchInsideInput(MotionEvent event) {
        return ViewUtils.isTouchOutside(viewBinding.tvHouseName, event) &&
                ViewUtils.isTouchOutside(viewBinding.tvLocationName, event) && ViewUtils.isTouchOutside(viewBinding.titleBar, event);
    }
}
