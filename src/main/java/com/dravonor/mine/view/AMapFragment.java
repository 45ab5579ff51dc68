/*
 * Lets the user pick a house address on an AMap map and saves it through HouseSettingVM. A single
 * location fix, or a tapped search suggestion resolved by a POI search, goes to moveToLocation.
 * That method clears the map, drops a centre marker and moves the camera. When the camera stops,
 * searchAddressAtScreenCenter bounces that marker and starts a reverse geocode of its position.
 * The geocoder callback fills the shared houseAddress and draws an address bubble above the
 * centre. The title bar's right button sends houseAddress as JSON; on success the address goes to
 * the previous back-stack entry under "newAddress" and the fragment pops.
 */
package com.dravonor.mine.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.UiSettings;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.HouseAddress;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragMapBinding;
import com.dravonor.mine.vm.HouseSettingVM;

import java.util.ArrayList;
import java.util.List;

public class AMapFragment extends BaseFragment<HouseSettingVM, FragMapBinding> {

    /**
     * Set in initView from the MapView; every map helper below dereferences it, so none may run
     * before initView.
     */
    private AMap map = null;
    /**
     * Backing list shared by the suggestion adapter and its click handler, so a clicked position
     * always indexes what is shown; the input-tips callback replaces its contents in place.
     */
    private final List<Tip> tips = new ArrayList<>();
    /**
     * Centre marker added by moveToLocation; until the first call it is null and
     * searchAddressAtScreenCenter only logs.
     */
    private Marker screenMarker;
    /**
     * Address bubble from the latest reverse geocode; removed as soon as the camera starts moving
     * again.
     */
    private Marker bubbleMarker;
    /**
     * Single instance overwritten by each successful reverse geocode and read when saving; its
     * merger name stays empty until the first geocode, which keeps the save button inert.
     */
    private final HouseAddress houseAddress = new HouseAddress();
    /**
     * Stays null if the GeocodeSearch constructor throws in initGeocoder.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Created lazily by showLoading and reused for every later save.
     */
    private LoadingDialog loadingDialog;
    /**
     * Non-null only between the location source's activate and deactivate calls. Location fixes move the map only
     * while it is set.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private LocationSource locationSource;
    /**
     * Created lazily in activate and released in deactivate or onDestroy.
     */
    private com.amap.api.location.AMapLocationClient locationClient;

    /**
     * Adds the marker at the geocoded point, then repositions it in screen pixels 24dp above the
     * camera target, so it floats over the centre marker; with target pixel (540, 960) and density
     * 3 the bubble lands at (540, 888). Empty text adds nothing.
     */
    private void showAddressBubble(String formatAddress, LatLonPoint latLonPoint) {
        if (TextUtils.isEmpty(formatAddress)) {
            return;
        }
        Point xyPoint4Map = map.getProjection().toScreenLocation(map.getCameraPosition().target);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        TextView tv = new TextView(requireContext());
        tv.setMaxWidth(DensityUtils.dp2px(requireContext(), 240.0F));
        tv.setText(formatAddress);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundResource(R.drawable.custom_info_bubble);
        // The styled TextView is rendered into the marker icon; the 240dp maximum width makes long
        // addresses wrap.
        markerOption.icon(BitmapDescriptorFactory.fromView(tv));
        bubbleMarker = map.addMarker(markerOption);
        bubbleMarker.setPositionByPixels(xyPoint4Map.x, xyPoint4Map.y - DensityUtils.dp2px(requireContext(), 24.0F));
    }

    private com.amap.api.location.AMapLocationListener createLocationListener() {
        return new com.amap.api.location.AMapLocationListener() {
            // A fix moves the map only when a listener is attached and getErrorCode() returns 0. Any other
            // non-null fix is logged, and a null fix is ignored.
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //可在其中解析amapLocation获取相应内容。
                if (locationListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // 将地图移动至定位点
                    moveToLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else if (aMapLocation != null) {
                    // Error code and text come from the fix itself and are only logged; the map is
                    // left where it is.
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    Log.e("AmapErr", errText);
                }
            }
        };
    }

    /**
     * Installed as the map's location source in initMap; the map calls activate and deactivate on
     * it, and both share the locationListener and locationClient fields.
     */
    private LocationSource createLocationSource() {
        return new LocationSource() {
            @Override
            public void deactivate() {
                locationListener = null;
                if (locationClient != null) {
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
                // Nulled so the next activate call builds and configures a fresh client instead of
                // reusing this one.
                locationClient = null;
            }

            @Override
            public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
                locationListener = onLocationChangedListener;
                // An existing client is reused as is. Only the first call, or the first call after
                // deactivate, creates and configures one.
                if (locationClient == null) {
                    try {
                        // If this constructor throws, the field stays null and the next activate call
                        // tries again. Failures are only printed.
                        locationClient = new com.amap.api.location.AMapLocationClient(requireContext().getApplicationContext());
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        locationClient.setLocationListener(createLocationListener());
                        //设置高精度定位模式
                        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        // One fix per start means the map jumps to the user once; a continuous
                        // client would call moveToLocation on every fix, clearing markers and
                        // re-centring over the user's panning.
                        option.setOnceLocation(true);
                        //给定位客户端对象设置定位参数
                        locationClient.setLocationOption(option);
                        //启动定位
                        locationClient.startLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Requests another single fix from the kept client without rebuilding its
                    // options.
                    locationClient.startLocation();
                }
            }
        };
    }

    /**
     * Safe to call when no save was started: with no dialog, or one not showing, it does nothing.
     */
    private void dismissLoading() {
        //判断弹窗是否有在显示中
        if (loadingDialog != null && loadingDialog.isShow()) {
            //手动关闭弹窗
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the suggestion list over tips, with rows made in code as plain TextViews; tapping a
     * row runs a POI keyword search and centres the map on its first hit.
     */
    private void initTipList() {
        viewBinding.resultList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        BasicAdapter<Tip, PlaceholderViewBinding> tipsAdapter =
                new BasicAdapter<Tip, PlaceholderViewBinding>(tips) {
                    @Override
                    protected void bindData(Tip data, ViewHolder<PlaceholderViewBinding> viewHolder) {
                        // Rows with a null tip keep whatever text the recycled view already had.
                        if (data == null) {
                            return;
                        }
                        // The binding root is the TextView made in createBinding, so the cast
                        // holds for every row.
                        TextView tv = (TextView) viewHolder.binding.getRoot();
                        tv.setText(data.getName());

                    }

                    @Override
                    protected PlaceholderViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        TextView tv = new TextView(requireActivity());
                        // Fixed 52dp row height with 16dp padding on all sides and 16sp text.
                        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                DensityUtils.dp2px(requireActivity(), 52.0F));
                        tv.setLayoutParams(lp);
                        int pad16 = DensityUtils.dp2px(requireActivity(), 16.0F);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dddddd));
                        tv.setPadding(pad16, pad16, pad16, pad16);
                        return new PlaceholderViewBinding(tv);
                    }
                };
        tipsAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Tip tip = tips.get(position);
                // The tip's name is the keyword, and only the first page of at most ten results is
                // requested.
                PoiSearchV2.Query poiQuery = new PoiSearchV2.Query(tip.getName(), "");
                poiQuery.setPageSize(10);
                poiQuery.setPageNum(0);
                PoiSearchV2 poiSearch = null;
                try {
                    poiSearch = new PoiSearchV2(requireContext(), poiQuery);
                    poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(com.amap.api.services.poisearch.PoiResultV2 poiResult, int code) {
                            // Only the first POI is used; the list and keyboard are hidden before
                            // moving, so the map is visible when the camera lands.
                            ArrayList<PoiItemV2> pois = poiResult.getPois();
                            if (pois == null || pois.isEmpty()) {
                                return;
                            }
                            PoiItemV2 poi = pois.get(0);
                            double latitude = poi.getLatLonPoint().getLatitude();
                            double longitude = poi.getLatLonPoint().getLongitude();
                            viewBinding.resultList.setVisibility(View.GONE);
                            ViewUtils.hideKeyboard(requireView());
                            moveToLocation(latitude, longitude);
                        }

                        @Override
                        public void onPoiItemSearched(PoiItemV2 poiItem, int rCode) {
                            Log.w(tag, "onPoiSearched: " + poiItem);
                        }
                    });
                    // Runs asynchronously; the result arrives in onPoiSearched above.
                    poiSearch.searchPOIAsyn();
                } catch (AMapException e) {
                    // A failure to build the search is rethrown unchecked, so it propagates out of
                    // the click handler.
                    throw new RuntimeException(e);
                }
            }
        });
        viewBinding.resultList.setAdapter(tipsAdapter);

    }

    /**
     * Creates the one GeocodeSearch used by searchAddressAtScreenCenter; only reverse results are
     * handled.
     */
    private void initGeocoder() {
        try {
            geocoderSearch = new GeocodeSearch(requireContext());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(com.amap.api.services.geocoder.RegeocodeResult regeocodeResult, int rCode) {

                    // Only rCode 1000 is treated as a result; any other code just logs, and
                    // houseAddress keeps its previous values.
                    if (rCode == 1000) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            // Coordinates come from the query point, which is the centre marker's
                            // position when the camera stopped, not from the returned address.
                            LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
                            houseAddress.setLatitude(String.valueOf(point.getLatitude()));
                            houseAddress.setLongitude(String.valueOf(point.getLongitude()));
                            // Stored as "province,city,district", e.g. "P,C,D"; from now on it is
                            // non-empty, which enables saving.
                            houseAddress.setMergerName(regeocodeAddress.getProvince() + "," + regeocodeAddress.getCity() + "," + regeocodeAddress.getDistrict());
                            String formatAddress = regeocodeAddress.getFormatAddress();

                            showAddressBubble(formatAddress, point);
                        }
                    } else {
                        Log.e(tag, "onRegeocodeSearched: 对不起，没有搜索到相关数据！");
                    }
                }

                @Override
                public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult geocodeResult, int rCode) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures a night map with this class's location source, hides zoom and my-location
     * buttons, and links camera movement to the address lookup.
     */
    private void initMap() {
        locationSource = createLocationSource();
        // 设置定位监听
        map.setMapType(AMap.MAP_TYPE_NIGHT);
        map.setLocationSource(locationSource);
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        map.setMyLocationStyle(myLocationStyle);
        UiSettings setting = map.getUiSettings();
        setting.setZoomControlsEnabled(false);
        setting.setMyLocationButtonEnabled(false);
        setting.setLogoPosition(0);
        // Enabling my-location is what makes the map activate the location source built above.
        map.setMyLocationEnabled(true);
        // Every camera movement that reaches onCameraChangeFinish starts a new reverse-geocode lookup
        // from the center marker. onCameraChange only acts on the previous bubble if one exists.
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (bubbleMarker != null) {
                    bubbleMarker.remove();
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                searchAddressAtScreenCenter();
            }
        });
    }

    /**
     * map.clear removes every marker, including the old centre marker and bubble, before a fresh
     * centre marker is added; the camera then centres on the point at zoom 18, and its finish
     * callback reverse-geocodes the new position.
     */
    private void moveToLocation(double latitude, double longitude) {
        map.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        // The camera target's screen point is taken before the move; since the camera is then
        // centred on latLng, the marker's pixels and coordinates agree afterwards.
        Point xyPoint4Map = map.getProjection().toScreenLocation(map.getCameraPosition().target);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).icon(BitmapDescriptorFactory.defaultMarker(0.0F));
        screenMarker = map.addMarker(markerOptions);
        screenMarker.setPositionByPixels(xyPoint4Map.x, xyPoint4Map.y);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0F));
    }

    /**
     * The whole tips list is replaced at once, so a full refresh is used rather than per-item
     * notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showTipList() {
        viewBinding.resultList.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = viewBinding.resultList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Reuses one dialog and skips show while it is already visible, so repeated save taps do not
     * stack dialogs.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        //判断弹窗是否有在显示中
        if (!loadingDialog.isShow()) {
            //未在显示中才展示弹窗
            loadingDialog.show();
        }
    }

    /**
     * Bounces the centre marker and, as the bounce starts, reverse-geocodes the marker's position;
     * without a centre marker it only logs.
     */
    public void searchAddressAtScreenCenter() {
        if (screenMarker != null) {
            // Captured before the animation so the lookup uses the resting position, not a point
            // along the bounce.
            final LatLng center = screenMarker.getPosition();
            Point point = map.getProjection().toScreenLocation(center);
            // Target is 30dp above the marker; it goes back to coordinates because
            // TranslateAnimation takes a LatLng.
            point.y -= DensityUtils.dp2px(requireActivity(), 30.0F);
            LatLng target = map.getProjection().fromScreenLocation(point);

            com.amap.api.maps.model.animation.Animation animation = new com.amap.api.maps.model.animation.TranslateAnimation(target);

            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    float result;
                    // Progress rises then falls back: input 0 gives 0, 0.25 gives 0.375, 0.5 gives
                    // 0.5, 0.75 gives about 0.067, 1 gives 0; the marker goes halfway, 15dp, up
                    // and returns.
                    if (input <= 0.5) {
                        result = (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        result = (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                    return result;
                }
            });
            animation.setDuration(500L);
            animation.setAnimationListener(new com.amap.api.maps.model.animation.Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                    LatLonPoint latLonPoint = new LatLonPoint(center.latitude, center.longitude);
                    // 200-metre radius around the marker, with coordinates in the map's own
                    // system.
                    com.amap.api.services.geocoder.RegeocodeQuery query = new com.amap.api.services.geocoder.RegeocodeQuery(latLonPoint, 200.0F, "autonavi");

                    // Starts with the bounce rather than after it; the result goes to the listener
                    // set in initGeocoder.
                    geocoderSearch.getFromLocationAsyn(query);

                }

                @Override
                public void onAnimationEnd() {

                }
            });
            screenMarker.setAnimation(animation);
            screenMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * The location client is destroyed here too in case deactivate was never called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * The MapView needs the host's pause, resume, save and destroy events forwarded, which these
     * overrides do.
     */
    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * mapView.onCreate must precede getMap, and map must be set before initMap, initTipList and
     * initGeocoder run.
     */
    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.mapView.onCreate(savedInstanceState);
        map = viewBinding.mapView.getMap();
        initMap();
        initTipList();
        initGeocoder();
        viewBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is the keyword; blank input hides the list instead of querying.
                String keyword = s.toString().trim();// 输入框里面的文本
                if (keyword.trim().length() != 0) {
                    com.amap.api.services.help.InputtipsQuery query = new com.amap.api.services.help.InputtipsQuery(keyword, "");
                    com.amap.api.services.help.Inputtips inputTips = new com.amap.api.services.help.Inputtips(requireActivity(), query);
                    // 设置输入提示查询的监听
                    inputTips.setInputtipsListener(new com.amap.api.services.help.Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            // Cleared and refilled in place so the adapter, which holds this same
                            // list, sees the new suggestions.
                            tips.clear();
                            tips.addAll(tipList);
                            showTipList();
                        }
                    });
                    inputTips.requestInputtipsAsyn();

                } else {
                    viewBinding.resultList.setVisibility(View.GONE);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Read once when the view is built; its id is what the save request uses.
        House house = AppServices.getHouseService().getHouse();
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // No save until a reverse geocode has set the merger name.
                if (TextUtils.isEmpty(houseAddress.getMergerName())) {
                    return;
                }
                showLoading();
                // The whole houseAddress, coordinates included, is serialized with Gson and sent
                // with the house id.
                String s = new Gson().toJson(houseAddress);
                viewModel.updateHouseAddress(house.getHouseId(), s);
            }
        });
        // On success the address is handed back through the previous entry's SavedStateHandle
        // before popping; on failure the dialog closes and ChangeObserver's default handling runs.
        viewModel.addressResult.observe(this, new ChangeObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                NavBackStackEntry previousBackStackEntry = getNavController().getPreviousBackStackEntry();

                if (previousBackStackEntry != null) {
                    previousBackStackEntry.getSavedStateHandle().getLiveData("newAddress").setValue(houseAddress);
                }
                getNavController().popBackStack();
            }

            @Override
            public void onFail(String errCode, String msg) {
                dismissLoading();
                super.onFail(errCode, msg);
            }
        });

    }
}
