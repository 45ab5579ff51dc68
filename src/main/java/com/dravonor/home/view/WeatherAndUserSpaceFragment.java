/*
 * Drives a home-screen header with three parts: a greeting picked from the clock and refreshed on
 * each system minute tick, a weather panel loaded through the view model from the house address,
 * and a horizontal room list. All room sources write into the same `rooms` list that backs
 * `roomAdapter`: the view model's room results, and the house-status listener that handles add,
 * delete and rename messages. `initView` must build the adapter before `observeData` registers the
 * observers that use it. Each "update_room_list" result reloads the house, registers the listener
 * once, refreshes the address and reloads rooms. `onDestroy` removes the listener and unregisters
 * the receiver.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.home.HomePageWeatherBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.HouseAddress;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.crop.ucrop.decoration.GridSpacingItemDecoration;
import com.dravonor.home.HomeFragment;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragWeatherAndUserSpaceContainerBinding;
import com.dravonor.home.databinding.HomeRoomItemBinding;
import com.dravonor.home.vm.WeatherAndUserSpaceVM;
import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherAndUserSpaceFragment extends BaseFragment<WeatherAndUserSpaceVM, FragWeatherAndUserSpaceContainerBinding> {

    /**
     * Created in registerTimeReceiver and unregistered in onDestroy when non-null; the field is
     * not reset afterwards.
     */
    private BroadcastReceiver timeTickReceiver;
    /**
     * Copied from the current house by loadHouse and passed to every loadUserRooms call; keeps its
     * previous value (0 at first) when the house service returns null.
     */
    private int houseId;

    /**
     * The one list instance the adapter reads; it is changed in place (clear, addAll, remove,
     * rename), and each change is followed by a notify call so the adapter stays in step.
     */
    private final List<Room> rooms = new ArrayList<>();
    /**
     * Built in initRoomList; the room observer and the listener handlers dereference it, so
     * initRoomList must run before either can fire.
     */
    private BasicAdapter<Room, HomeRoomItemBinding> roomAdapter;
    /**
     * Set by loadHouse and edited in place by handleModifyHouse; refreshAddress reads it, and a
     * null value there ends in the caught exception.
     */
    private House house;
    /**
     * Non-null means a listener is registered with MqttDispatcher; registerHouseListener uses this
     * to avoid adding a second one.
     */
    private LifecycleHouseStatusListener houseStatusListener;
    private GridSpacingItemDecoration spacingDecoration = null;

    /**
     * Chooses between the location entry and the temperature panel. Weather is requested with the
     * second comma-separated part of the merged address name. A null house or a name without a
     * comma throws inside the try and is only printed, so no weather is requested.
     */
    private void refreshAddress() {
        try {
            HouseAddress address = house.getAddress();
            if (address == null || TextUtils.isEmpty(address.getMergerName())) {
                // 地址缺失，显示位置入口
                viewBinding.locationContainer.setVisibility(View.VISIBLE);
                viewBinding.temperatureContainer.setVisibility(View.GONE);
            }else {
                viewBinding.locationContainer.setVisibility(View.GONE);
                viewBinding.temperatureContainer.setVisibility(View.VISIBLE);
                String mergerName = address.getMergerName();
                String[] split = mergerName.split(",");

                // Example: a merged name "A,B,C" splits into three parts and calls
                // loadWeather("B").
                viewModel.loadWeather(split[1]);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * All observers are bound to this fragment's lifecycle, and the click listeners are attached
     * here as well.
     */
    private void observeData() {
        // loadHouse must run first because the next three calls read house and houseId;
        // registerHouseListener is a no-op after the first time.
        ResultStore.getInstance().getResult("update_room_list")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        loadHouse();
                        registerHouseListener();
                        refreshAddress();
                        viewModel.loadUserRooms(houseId);
                    }
                });

        // Any null in the nested bean getters throws inside the try, so the views keep their
        // previous values and the icon is not reloaded.
        viewModel.weatherListener.observe(this, new ChangeObserver<HomePageWeatherBean>() {
            @Override
            public void onSuccess(HomePageWeatherBean weatherBean) {
                try {
                    String quality = weatherBean.getAirNow().getQuality();
                    //相对湿度
                    String humidity = weatherBean.getWeatherNow().getHumidity() + "%";
                    //温度
                    String temperature = weatherBean.getWeatherNow().getTemperature();
                    //天气图标
                    String codeIconUrl = weatherBean.getWeatherNow().getCodeIconUrl();

                    Glide.with(requireContext())
                            .load(codeIconUrl)
                            .into(viewBinding.ivTemperature);
                    viewBinding.weatherQuality.setText(quality);
                    viewBinding.weatherHumidity.setText(humidity);
                    viewBinding.tvTemperature.setText(temperature);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // The room-manager entry and the empty-list placeholder both lead to openHouseSetting.
        viewBinding.skipRoomManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHouseSetting();
            }
        });
        viewModel.roomListListener.observe(this, new ChangeObserver<List<Room>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<Room> roomList) {
                // On null or empty input rooms is emptied and only the placeholder is shown.
                if (roomList == null || roomList.isEmpty()) {
                    rooms.clear();
                    roomAdapter.notifyDataSetChanged();
                    viewBinding.notData.setVisibility(View.VISIBLE);
                    viewBinding.roomContainer.setVisibility(View.GONE);
                    return;
                }
                viewBinding.notData.setVisibility(View.GONE);
                viewBinding.roomContainer.setVisibility(View.VISIBLE);
                // Contents are replaced in place so the adapter keeps the same list. The parent
                // HomeFragment then receives this same list, and it is called only for a non-empty
                // result.
                rooms.clear();
                rooms.addAll(roomList);
                roomAdapter.notifyDataSetChanged();
                ((HomeFragment) requireParentFragment()).showRooms(rooms);
            }
        });
        // The throttled listener sends the location entry to the house-setting deep link with the
        // slide animation.
        viewBinding.locationContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                NavigationUtils.navigateToDeepLinkWithOptions(
                        R.string.deeplink_house_setting,
                        NavigationUtils.buildSlideNavOptions());
            }
        });
    }

    /**
     * bindData picks entries by index, so changing this order changes which background each room
     * type gets; index 4 is also the fallback.
     */
    private final int[] roomBackgrounds = {
            R.drawable.room_bg_cloakroom_small, //0.衣帽间/衣柜/化妆间/玄关
            R.drawable.room_bg_bathroom_small,  //1.厕所/卫生间/主卫/次卫
            R.drawable.room_bg_bedroom_small,   //2.卧室/主卧/次卧/客卧
            R.drawable.room_bg_kitchen_small,   //3.厨房/餐厅/客餐厅
            R.drawable.room_bg_living_small,     //默认-客厅/会客厅/起居室
            R.drawable.room_bg_study_small      //5.书房/电脑房/娱乐房
    };

    /**
     * Uses a horizontal LinearLayoutManager over rooms. The local backgroundCache is captured by
     * the adapter, lives as long as it, and is never cleared, so each distinct room name is
     * matched only once.
     */
    private void initRoomList() {
        //初始化房间列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        viewBinding.roomContainer.setLayoutManager(linearLayoutManager);
        // 缓存房间背景资源，避免重复计算
        Map<String, Integer> backgroundCache = new HashMap<>();
        roomAdapter = new BasicAdapter<Room, HomeRoomItemBinding>(rooms) {
            @Override
            protected HomeRoomItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return HomeRoomItemBinding.inflate(layoutInflater, parent, false);
            }

            /**
             * 设置背景并缓存
             */
            private void setRoomBackground(String roomName, int backgroundRes, ImageView imageView) {
                imageView.setBackgroundResource(backgroundRes);
                backgroundCache.put(roomName, backgroundRes);
            }

            @Override
            protected void bindData(Room itemData, ViewHolder<HomeRoomItemBinding> holder) {
                // 设置房间名称和设备数量
                holder.binding.roomName.setText(itemData.getRoomName());
                // The device count is turned into a string and formatted through the string
                // resource.
                holder.binding.roomNumber.setText(getString(R.string.room_devices_txt, itemData.getDeviceCount() + ""));

                // The cache key is the name at the holder's binding adapter position in rooms. A
                // renamed room is looked up under its new name and matched again.
                String roomName = rooms.get(holder.getBindingAdapterPosition()).getRoomName();
                // 尝试从缓存获取背景资源，提高性能
                Integer cachedBackground = backgroundCache.get(roomName);
                // A cache hit returns early, so the regex chain below runs once per distinct name.
                if (cachedBackground != null) {
                    holder.binding.imageBackground.setBackgroundResource(cachedBackground);
                    return;
                }

                // 房间名称匹配逻辑（按优先级排序）
                int backgroundRes;
                // The patterns end in $ and are run with find, so each one tests whether the name
                // ends with the keyword. The first group that matches wins, in this order: living,
                // bedroom, cloakroom, kitchen, bathroom, study. For example, a name ending in 卫生间
                // gets index 1, and one ending in 餐厅 gets index 3.
                String[] livingRoomPatterns = {".*客厅$", ".*会客厅$", ".*起居室$"};
                String[] cloakroomPatterns = {".*衣帽间$", ".*衣柜$", ".*化妆间$", ".*玄关$"};
                String[] kitchenPatterns = {".*餐厅$", ".*厨房$", ".*客餐厅$"};
                String[] bathroomPatterns = {".*厕所$", ".*卫生间$", ".*主卫$", ".*次卫$", ".*客卫$", ".*公卫$"};
                String[] studyPatterns = {".*书房$", ".*电脑房$", ".*游戏室$", ".*游戏厅$", ".*娱乐室$"};
                if (matchesAnyPattern(roomName, livingRoomPatterns)) {
                    backgroundRes = roomBackgrounds[4];
                } else if (matchesAnyPattern(roomName, new String[]{".*卧室$"})) {
                    backgroundRes = roomBackgrounds[2];
                } else if (matchesAnyPattern(roomName, cloakroomPatterns)) {
                    backgroundRes = roomBackgrounds[0];
                } else if (matchesAnyPattern(roomName, kitchenPatterns)) {
                    backgroundRes = roomBackgrounds[3];
                } else if (matchesAnyPattern(roomName, bathroomPatterns)) {
                    backgroundRes = roomBackgrounds[1];
                } else if (matchesAnyPattern(roomName, studyPatterns)) {
                    backgroundRes = roomBackgrounds[5];
                } else if (matchesAnyPattern(roomName, new String[]{".*主卧.*", ".*次卧.*", ".*客卧.*"})) {
                    // 特殊处理：卧室细分匹配
                    if (matchesAnyPattern(roomName, bathroomPatterns)) {
                        backgroundRes = roomBackgrounds[1];
                    } else if (matchesAnyPattern(roomName, studyPatterns)) {
                        backgroundRes = roomBackgrounds[5];
                    } else if (matchesAnyPattern(roomName, cloakroomPatterns)) {
                        backgroundRes = roomBackgrounds[0];
                    } else if (matchesAnyPattern(roomName, kitchenPatterns)) {
                        backgroundRes = roomBackgrounds[3];
                    } else {
                        backgroundRes = roomBackgrounds[2];
                    }
                } else if (matchesAnyPattern(roomName, new String[]{".*客厅$", ".*会客厅$", ".*起居室$"})) {
                    backgroundRes = roomBackgrounds[4];
                } else {
                    backgroundRes = roomBackgrounds[4]; // 默认使用客厅背景
                }

                // 设置背景并缓存
                setRoomBackground(roomName, backgroundRes, holder.binding.imageBackground);
            }
        };
        // The click passes the current house's id and the clicked room's id; house must already
        // have been set by loadHouse.
        roomAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NavigationUtils.navigateToDeepLinkWithArgs(
                        R.string.deeplink_user_room_space,
                        NavigationUtils.buildSlideNavOptions(),
                        house.getHouseId(),
                        rooms.get(position).getRoomId());
            }
        });
        viewBinding.roomContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The last item gets 20dp on the right and the others 8dp; the first item gets
                // 20dp on the left and the others 0. With three rooms: position 0 gets 20/8,
                // position 1 gets 0/8, position 2 gets 0/20. A single room gets 20dp on both
                // sides.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // 设置每个item的左右间距
                int itemSpace = (rooms.size() - 1 == position) ? 20 : 8;
                int right = DensityUtils.dp2px(requireContext(), itemSpace);
                itemSpace = (position == 0) ? 20 : 0;
                outRect.set(DensityUtils.dp2px(requireContext(), itemSpace), 0, right, 0);

            }
        });
        viewBinding.roomContainer.setAdapter(roomAdapter);
        // 无数据时点击进入房屋设置
        viewBinding.notData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHouseSetting();
            }
        });
    }

    /**
     * The greeting's top margin is the status bar height plus 80dp. For example, a 72px bar at
     * density 3 gives 72 + 240 = 312px. The cast assumes the greeting sits in a ConstraintLayout.
     */
    private void adjustTopMargin(){
        int statusHeight = ImmersionBar.getStatusBarHeight(requireContext());
        int margin = DensityUtils.dp2px(requireContext(), 80f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.kindGreeting.getLayoutParams();
        params.topMargin = statusHeight + margin;
        viewBinding.kindGreeting.setLayoutParams(params);
    }

    /**
     * A null house from the service leaves both fields unchanged.
     */
    private void loadHouse(){
        house = AppServices.getHouseService().getHouse();
        if (house == null) return;
        houseId = house.getHouseId();
    }

    // 更新问候语
    private void updateGreeting() {
        // Works in minutes since midnight over half-open ranges. 300–479 gives the first morning
        // pair and 480–719 the second. 720–779 gives the first afternoon pair and 780–1139 the
        // second. Everything else (19:00 to 04:59) gives evening. For example, 7:45 is 465, the
        // first morning pair, and 12:30 is 750, the first afternoon pair.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int totalMinutes = hour * 60 + minute;

        if (totalMinutes >= 5 * 60 && totalMinutes < 8 * 60) {
            viewBinding.kindGreeting.setText(R.string.good_morning_ch_txt);
            viewBinding.kindGreetingEn.setText(R.string.good_morning_en_txt);
        } else if (totalMinutes >= 8 * 60 && totalMinutes < 12 * 60) {
            viewBinding.kindGreeting.setText(R.string.good_morning_txt);
            viewBinding.kindGreetingEn.setText(R.string.good_morning_en_txt);
        } else if (totalMinutes >= 12 * 60 && totalMinutes < 13 * 60) {
            viewBinding.kindGreeting.setText(R.string.good_afternoon_ch_txt);
            viewBinding.kindGreetingEn.setText(R.string.good_afternoon_en_txt);
        } else if (totalMinutes >= 13 * 60 && totalMinutes < 19 * 60) {
            viewBinding.kindGreeting.setText(R.string.good_afternoon_txt);
            viewBinding.kindGreetingEn.setText(R.string.good_afternoon_en_txt);
        } else {
            viewBinding.kindGreeting.setText(R.string.good_evening_ch_txt);
            viewBinding.kindGreetingEn.setText(R.string.good_evening_en_txt);
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        // 布局完成后按状态栏高度调整问候语位置
        viewBinding.getRoot().post(this::adjustTopMargin);
    }

    /**
     * The listener is removed from the dispatcher, cleared and set to null, which would let
     * registerHouseListener add a new one; then the minute-tick receiver is unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (houseStatusListener != null){
            MqttDispatcher.removeHouseListener(houseStatusListener);
            houseStatusListener.clear();
            houseStatusListener = null;
        }
        unregisterTimeReceiver();
    }

    /**
     * Compiles each pattern on every call and returns true on the first find. An empty pattern
     * array returns false.
     */
    private boolean matchesAnyPattern(String text, String[] patterns) {
        for (String pattern : patterns) {
            if (Pattern.compile(pattern).matcher(text).find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the house from the service again rather than using the field, and does nothing when it
     * is null. A role above 1 only shows the member notice; otherwise room management opens with
     * houseId and role in the bundle.
     */
    private void openHouseSetting(){
        House house = AppServices.getHouseService().getHouse();
        if (house == null) return;
        if (house.getRole() > 1) {
            DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
        } else {
            Bundle bundle= new Bundle();
            bundle.putInt("houseId", house.getHouseId());
            bundle.putInt("role", house.getRole());
            AppServices.openRoomManage(this, bundle);
        }
    }

    /**
     * The order matters. initRoomList creates roomAdapter before observeData registers observers
     * that notify it, and the greeting is set once before the receiver takes over the per-minute
     * updates.
     */
    @Override
    protected void initView(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        ViewBackgroundUtils.setBackgroundColorCorner(
                viewBinding.notData,
                ContextCompat.getColor(requireContext(), R.color.color_2E3137),
                DensityUtils.dp2px(requireContext(), 8));

        initRoomList();
        observeData();
        updateGreeting();
        registerTimeReceiver();
    }

    /**
     * Registers at most one listener; it is constructed with this fragment as its lifecycle owner
     * and stored before being added to MqttDispatcher.
     */
    private void registerHouseListener(){
        if (this.houseStatusListener != null) {
            return;
        }
        LifecycleHouseStatusListener houseStatusListener = new LifecycleHouseStatusListener(this) {
            // Used only by handleModifyHouse to read the house payload.
            Gson gson = new Gson();
            @Override
            public void handleAddDevice(List<MqttMessage> result) {
                try {
                    if (result.isEmpty()) return;

                    result.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void handleAddRoom(List<MqttMessage> result) {
                try{
                    List<Room> newRooms = new ArrayList<>();
                    for (MqttMessage mqttMsg : result) {
                        JSONObject jsonObject = new JSONObject(mqttMsg.getData());
                        int roomId = jsonObject.getInt("roomId");
                        String roomName = jsonObject.getString("roomName");
                        newRooms.add(new Room(roomId, roomName));
                    }
                    rooms.addAll(0, newRooms);
                    viewBinding.notData.setVisibility(View.GONE);
                    viewBinding.roomContainer.setVisibility(View.VISIBLE);
                    roomAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleDelDevice(List<MqttMessage> result) {
                viewModel.loadUserRooms(houseId);
            }

            @Override
            public void handleDelRoom(List<MqttMessage> result) {
                try{
                    if (rooms.isEmpty()) return;
                    Map<String, Room> map = new HashMap<>();
                    for (int i = 0; i < rooms.size(); i++) {
                        Room room = rooms.get(i);
                        map.put(String.valueOf(room.getRoomId()), room);
                    }
                    for (MqttMessage mqttMsg : result) {
                        JSONObject jsonObject = new JSONObject(mqttMsg.getData());
                        String roomId = String.valueOf(jsonObject.getInt("roomId"));
                        if (!map.containsKey(roomId)) {
                            continue;
                        }
                        Room modifiedRoom = map.get(roomId);
                        // The map holds rooms rather than positions because each removal shifts
                        // the positions that follow, so the index is looked up again every time.
                        int index = rooms.indexOf(modifiedRoom);
                        if (index < 0){
                            continue;
                        }
                        rooms.remove(index);
                        roomAdapter.notifyItemRemoved(index);
                        // 关键调用：更新剩余项的位置
                        roomAdapter.notifyItemRangeChanged(index, rooms.size() - index);
                    }
                    if (rooms.isEmpty()) {
                        viewBinding.notData.setVisibility(View.VISIBLE);
                        viewBinding.roomContainer.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleModifyHouse(List<MqttMessage> result) {
                try{
                    MqttMessage houseMsg = result.get(result.size() - 1);
                    House house = gson.fromJson(houseMsg.getData(), House.class);
                    // 更新房子名称
                    if (!TextUtils.isEmpty(house.getHouseName())) {
                        WeatherAndUserSpaceFragment.this.house.setHouseName(house.getHouseName());
                    }
                    // 更新房屋地址
                    if (house.getAddress() != null) {
                        WeatherAndUserSpaceFragment.this.house.setAddress(house.getAddress());
                    }
                    refreshAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void handleModifyRoom(List<MqttMessage> result) {
                // Mapping ids to positions is sound here because the loop only renames rooms and
                // never moves them. Unknown ids are skipped, and a single full refresh follows. An
                // exception partway keeps earlier renames but skips the refresh.
                try{
                    if (rooms.isEmpty()) return;
                    Map<String, Integer> map = new HashMap<>();
                    for (int i = 0; i < rooms.size(); i++) {
                        Room room = rooms.get(i);
                        map.put(String.valueOf(room.getRoomId()), i);
                    }
                    for (MqttMessage mqttMsg : result) {
                        JSONObject jsonObject = new JSONObject(mqttMsg.getData());
                        String roomId = String.valueOf(jsonObject.getInt("roomId"));
                        String roomName = jsonObject.getString("roomName");
                        if (!map.containsKey(roomId)) {
                            continue;
                        }
                        Integer index = map.get(roomId);
                        if (index == null) {
                            continue;
                        }
                        Room modifiedRoom = rooms.get(index);
                        modifiedRoom.setRoomName(roomName);
                    }
                    roomAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleRoomDeviceChange(List<MqttMessage> result) {
                viewModel.loadUserRooms(houseId);
            }
        };
        WeatherAndUserSpaceFragment.this.houseStatusListener = houseStatusListener;
        MqttDispatcher.addHouseListener(houseStatusListener);
    }

    /**
     * ACTION_TIME_TICK is delivered once a minute and can only be received by a receiver
     * registered in code, as here. Ticks that arrive while the fragment is not started or resumed
     * are dropped until the next tick.
     */
    private void registerTimeReceiver() {
         timeTickReceiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 避免后台对象更新
                if (getLifecycle().getCurrentState() != Lifecycle.State.STARTED &&
                        getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    return;
                }
                // 精确匹配TIME_TICK广播
                if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
                    updateGreeting();
                }
            }
        };

        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        requireContext().registerReceiver(timeTickReceiver, filter);

    }

    /**
     * The only guard is the null check; the field keeps its reference after unregistering.
     */
    private void unregisterTimeReceiver() {
        if (timeTickReceiver != null) {
            requireContext().unregisterReceiver(timeTickReceiver);
        }
    }

}
