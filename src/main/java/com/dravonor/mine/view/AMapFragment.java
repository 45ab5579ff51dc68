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
import com.amap.api.maps.e;
import com.amap.api.maps.i;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.h;
import com.amap.api.maps.model.x;
import com.amap.api.maps.n;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.b_2;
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

/**
 * Map screen for choosing a house address. The center marker picks a point, and reverse geocoding
 * fills houseAddress. The confirm button then sends it and hands it back to the previous screen.
 */
public class AMapFragment extends BaseFragment<HouseSettingVM, FragMapBinding> {

    private com.amap.api.maps.a_2 map = null;
    /**
     * Refilled in place on every input-tip response. The tip list adapter is built over this same
     * instance, so it must never be reassigned.
     */
    private final List<Tip> tips = new ArrayList<>();
    private x screenMarker;
    private x bubbleMarker;
    /**
     * Only the reverse-geocode callback fills this. The confirm button does nothing while its
     * merger name is empty.
     */
    private final HouseAddress houseAddress = new HouseAddress();
    private b_2 geocoderSearch;
    private LoadingDialog loadingDialog;
    /**
     * Non-null only between the location source's b and a calls. Location fixes move the map only
     * while it is set.
     */
    private i.a_2 locationListener;
    private i locationSource;
    private com.amap.api.location.a_2 locationClient;

    /**
     * Returns early for an empty address, so no marker is added and bubbleMarker keeps its
     * previous value.
     */
    private void showAddressBubble(String formatAddress, LatLonPoint latLonPoint) {
        if (TextUtils.isEmpty(formatAddress)) {
            return;
        }
        Point xyPoint4Map = map.d().b(map.c().a);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.D(new LatLng(latLonPoint.a(), latLonPoint.b()));
        TextView tv = new TextView(requireContext());
        // Caps the bubble at 240dp wide, so long addresses wrap instead of widening the marker.
        tv.setMaxWidth(DensityUtils.dpToPx(requireContext(), 240.0F));
        tv.setText(formatAddress);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundResource(R.drawable.custom_info_bubble);
        markerOption.v(h.d(tv));
        bubbleMarker = map.a(markerOption);
        // Screen y grows downward, so subtracting 24dp lifts the bubble above the screen point
        // computed at the top of this method.
        bubbleMarker.v(xyPoint4Map.x, xyPoint4Map.y - DensityUtils.dpToPx(requireContext(), 24.0F));
    }

    private com.amap.api.location.b_2 createLocationListener() {
        return new com.amap.api.location.b_2() {
            // A fix moves the map only when a listener is attached and G() returns 0. Any other
            // non-null fix is logged, and a null fix is ignored.
            @Override
            public void a(AMapLocation aMapLocation) {
                //可在其中解析amapLocation获取相应内容。
                if (locationListener != null && aMapLocation != null && aMapLocation.G() == 0) {
                    // 将地图移动至定位点
                    moveToLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else if (aMapLocation != null) {
                    String errText = "定位失败," + aMapLocation.G() + ": " + aMapLocation.H();
                    Log.e("AmapErr", errText);
                }
            }
        };
    }

    private i createLocationSource() {
        return new i() {
            @Override
            public void a() {
                // Cleared first, so a fix arriving during shutdown no longer moves the map.
                locationListener = null;
                if (locationClient != null) {
                    locationClient.f();
                    locationClient.b();
                }
                // Nulled so the next b call builds and configures a fresh client instead of
                // reusing this one.
                locationClient = null;
            }

            @Override
            public void b(i.a_2 onLocationChangedListener) {
                locationListener = onLocationChangedListener;
                // An existing client is reused as is. Only the first call, or the first call after
                // a, creates and configures one.
                if (locationClient == null) {
                    try {
                        // If this constructor throws, the field stays null and the next b call
                        // tries again. Failures are only printed.
                        locationClient = new com.amap.api.location.a_2(requireContext().getApplicationContext());
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        locationClient.c(createLocationListener());
                        //设置高精度定位模式
                        option.K(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        option.N(true);
                        //给定位客户端对象设置定位参数
                        locationClient.d(option);
                        //启动定位
                        locationClient.e();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    locationClient.e();
                }
            }
        };
    }

    private void dismissLoading() {
        //判断弹窗是否有在显示中
        if (loadingDialog != null && loadingDialog.C()) {
            //手动关闭弹窗
            loadingDialog.p();
        }
    }

    private void initTipList() {
        viewBinding.tipList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        BasicAdapter<Tip, PlaceholderViewBinding> tipsAdapter =
                new BasicAdapter<Tip, PlaceholderViewBinding>(tips) {
                    @Override
                    protected void bindData(Tip data, ViewHolder<PlaceholderViewBinding> viewHolder) {
                        // A null item leaves the recycled row showing its earlier text.
                        if (data == null) {
                            return;
                        }
                        TextView tv = (TextView) viewHolder.binding.getRoot();
                        tv.setText(data.a());

                    }

                    @Override
                    protected PlaceholderViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        // Rows are a plain TextView built in code, 52dp high with 16dp padding on
                        // all sides. bindData relies on this when it casts the root back to
                        // TextView.
                        TextView tv = new TextView(requireActivity());
                        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                DensityUtils.dpToPx(requireActivity(), 52.0F));
                        tv.setLayoutParams(lp);
                        int pad16 = DensityUtils.dpToPx(requireActivity(), 16.0F);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dddddd));
                        tv.setPadding(pad16, pad16, pad16, pad16);
                        return new PlaceholderViewBinding(tv);
                    }
                };
        tipsAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // position indexes tips directly, so tips must match what the adapter shows.
                Tip tip = tips.get(position);
                PoiSearchV2.b_2 searchV2 = new PoiSearchV2.b_2(tip.a(), "");
                searchV2.z(10);
                searchV2.y(0);
                PoiSearchV2 poiSearch = null;
                try {
                    poiSearch = new PoiSearchV2(requireContext(), searchV2);
                    poiSearch.d(new PoiSearchV2.a_2() {
                        @Override
                        public void a(com.amap.api.services.poisearch.b_2 poiResult, int code) {
                            // Only the first POI is used. With none, the tip list stays open and
                            // the map does not move.
                            ArrayList<PoiItemV2> pois = poiResult.b();
                            if (pois == null || pois.isEmpty()) {
                                return;
                            }
                            PoiItemV2 poi = pois.get(0);
                            double latitude = poi.a().a();
                            double longitude = poi.a().b();
                            viewBinding.tipList.setVisibility(View.GONE);
                            ViewUtils.hideSoftInput(requireView());
                            moveToLocation(latitude, longitude);
                        }

                        @Override
                        public void b(PoiItemV2 poiItem, int rCode) {
                            Log.w(tag, "onPoiSearched: " + poiItem);
                        }
                    });
                    poiSearch.c();
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        viewBinding.tipList.setAdapter(tipsAdapter);

    }

    private void initGeocoder() {
        try {
            geocoderSearch = new b_2(requireContext());
            geocoderSearch.b(new b_2.a_2() {
                @Override
                public void a(com.amap.api.services.geocoder.d_2 regeocodeResult, int rCode) {

                    // Only code 1000 counts as a result. Any other code just logs and leaves
                    // houseAddress unchanged.
                    if (rCode == 1000) {
                        if (regeocodeResult != null && regeocodeResult.a() != null
                                && regeocodeResult.a().d() != null) {
                            RegeocodeAddress regeocodeAddress = regeocodeResult.a();
                            LatLonPoint point = regeocodeResult.b().e();
                            houseAddress.setLatitude(String.valueOf(point.a()));
                            houseAddress.setLongitude(String.valueOf(point.b()));
                            // Three address parts joined by commas. A null part becomes the text
                            // "null" through string concatenation.
                            houseAddress.setMergerName(regeocodeAddress.e() + "," + regeocodeAddress.a() + "," + regeocodeAddress.c());
                            String formatAddress = regeocodeAddress.d();

                            // houseAddress is already updated here. So confirm works even when the
                            // formatted address is empty and no bubble is drawn.
                            showAddressBubble(formatAddress, point);
                        }
                    } else {
                        Log.e(tag, "onRegeocodeSearched: 对不起，没有搜索到相关数据！");
                    }
                }

                @Override
                public void b(com.amap.api.services.geocoder.a_2 geocodeResult, int rCode) {

                }
            });
        } catch (AMapException e) {
            // On failure geocoderSearch stays null.
            e.printStackTrace();
        }
    }

    private void initMap() {
        locationSource = createLocationSource();
        // 设置定位监听
        map.h(3);
        map.g(locationSource);
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.m(1);
        map.j(myLocationStyle);
        n setting = map.e();
        setting.c(false);
        setting.h(false);
        setting.b(0);
        map.i(true);
        // Every camera movement that reaches b starts a new reverse-geocode lookup from the center
        // marker. a only acts on the previous bubble if one exists.
        map.k(new com.amap.api.maps.a_2.e() {
            @Override
            public void a(CameraPosition cameraPosition) {
                if (bubbleMarker != null) {
                    bubbleMarker.p();
                }
            }

            @Override
            public void b(CameraPosition cameraPosition) {
                searchAddressAtScreenCenter();
            }
        });
    }

    /**
     * Each call adds a new center marker and repoints screenMarker at it. The marker is set at the
     * same screen point the address bubble uses.
     */
    private void moveToLocation(double latitude, double longitude) {
        map.b();
        LatLng latLng = new LatLng(latitude, longitude);
        Point xyPoint4Map = map.d().b(map.c().a);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.D(latLng).v(h.a(0.0F));
        screenMarker = map.a(markerOptions);
        screenMarker.v(xyPoint4Map.x, xyPoint4Map.y);
        map.f(e.b(latLng, 18.0F));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showTipList() {
        viewBinding.tipList.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = viewBinding.tipList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();

        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        //判断弹窗是否有在显示中
        if (!loadingDialog.C()) {
            //未在显示中才展示弹窗
            loadingDialog.K();
        }
    }

    /**
     * Only logs until moveToLocation has created the center marker.
     */
    public void searchAddressAtScreenCenter() {
        if (screenMarker != null) {
            final LatLng center = screenMarker.b();
            Point point = map.d().b(center);
            // Moves the target 30dp up the screen, then converts it back to a map coordinate.
            point.y -= DensityUtils.dpToPx(requireActivity(), 30.0F);
            LatLng target = map.d().a(point);

            com.amap.api.maps.model.p0.a_2 animation = new com.amap.api.maps.model.p0.b_2(target);

            // Output rises from 0 to 0.5 and falls back: 0 gives 0, 0.25 gives 0.375, 0.5 gives
            // 0.5, 0.75 gives about 0.067, and 1 gives 0. Both branches give 0.5 at the midpoint,
            // so the curve is continuous.
            animation.e(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    float result;
                    if (input <= 0.5) {
                        result = (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        result = (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                    return result;
                }
            });
            animation.d(500L);
            animation.c(new com.amap.api.maps.model.p0.a_2.a_3() {
                @Override
                public void a() {

                    // The lookup uses the marker's original position, not the lifted target, with
                    // a radius of 200.
                    LatLonPoint latLonPoint = new LatLonPoint(center.a, center.b);
                    com.amap.api.services.geocoder.c_2 query = new com.amap.api.services.geocoder.c_2(latLonPoint, 200.0F, "autonavi");

                    // onAnimationEnd is empty, so this callback is the only place the lookup is
                    // issued.
                    geocoderSearch.a(query);

                }

                @Override
                public void onAnimationEnd() {

                }
            });
            screenMarker.r(animation);
            screenMarker.y();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.b();
        if (null != locationClient) {
            locationClient.b();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mapView.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.mapView.d();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.e(outState);
    }

    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        // The map view gets the saved state before getMap. map must be set before initMap, which
        // dereferences it.
        viewBinding.mapView.a(savedInstanceState);
        map = viewBinding.mapView.getMap();
        initMap();
        initTipList();
        initGeocoder();
        viewBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString().trim();// 输入框里面的文本
                // Whitespace-only input hides the list without querying. Every other change sends
                // a new tip query.
                if (keyword.trim().length() != 0) {
                    com.amap.api.services.help.b_2 query = new com.amap.api.services.help.b_2(keyword, "");
                    com.amap.api.services.help.a_2 inputTips = new com.amap.api.services.help.a_2(requireActivity(), query);
                    // 设置输入提示查询的监听
                    inputTips.b(new com.amap.api.services.help.a_2.a_3() {
                        @Override
                        public void a(List<Tip> tipList, int rCode) {
                            // Each response replaces all tips. showTipList then makes the list
                            // visible again even if it was hidden in the meantime.
                            tips.clear();
                            tips.addAll(tipList);
                            showTipList();
                        }
                    });
                    inputTips.a();

                } else {
                    viewBinding.tipList.setVisibility(View.GONE);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Read once when the view is built, so a later house change is not seen by the confirm
        // button.
        House house = AppServices.getHouseService().getHouse();
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // Confirm is ignored until a reverse-geocode lookup has succeeded at least once.
                if (TextUtils.isEmpty(houseAddress.getMergerName())) {
                    return;
                }
                showLoading();
                // The whole houseAddress, coordinates and merger name, is sent as JSON.
                String s = new Gson().toJson(houseAddress);
                viewModel.generateInviteCode(house.getHouseId(), s);
            }
        });
        viewModel.codeResult.observe(this, new ChangeObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // The returned string is not used. houseAddress goes to the previous screen under
                // "newAddress", and the receiver must read that same key before this screen is
                // popped.
                NavBackStackEntry previousBackStackEntry = getNavController().getPreviousBackStackEntry();

                if (previousBackStackEntry != null) {
                    previousBackStackEntry.getSavedStateHandle().getLiveData("newAddress").setValue(houseAddress);
                }
                getNavController().popBackStack();
            }

            @Override
            public void onFail(String errCode, String msg) {
                // Loading is dismissed before the base failure handling runs.
                dismissLoading();
                super.onFail(errCode, msg);
            }
        });

    }
}
