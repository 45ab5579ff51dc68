/*
 * Three-level region picker (province, city, area) in a bottom popup. On creation it reads the
 * `city.json` asset and parses its "region" list into a tree of CityBeans. It then shows one list
 * page per level in a ViewPager2 under a tab strip. Each row click posts a RegionSelection into a
 * ResultStore entry keyed by the item adapter's class name. The popup observes that entry and, for
 * each level, rewrites the tab titles, refreshes or drops deeper pages and moves the pager. The
 * chosen indices live in fields that the page provider reads. Picking an area reports its merged
 * name and the three region ids to the callback, then dismisses.
 */
package com.dravonor.mine.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.bean.share.CityBean;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.mine.R;
import com.dravonor.widget.tabLayout.EqualSpaceTabLayout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CityPickerPopup extends BottomPopupView {

    /**
     * Positions of the chosen province in the top list, the city within that province, and the
     * area within that city. The page provider and the area handler index the tree with them.
     */
    private int provinceIndex = 0, cityIndex = 0, areaIndex = 0;
    /**
     * Optional preset region, set through `setAddress` before the popup is created. When set,
     * `onCreate` tries to preselect matching tabs.
     */
    private String address;
    private final RegionCallback regionSelectListener;

    public CityPickerPopup(@NonNull Context context, RegionCallback listener) {
        super(context);
        this.regionSelectListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_city_picker;
    }

    /**
     * Joins the asset's lines without their line breaks. On any exception it prints the trace and
     * returns an empty string.
     */
    private String readCityJson() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = getContext().getAssets();
            InputStream bf = assetManager.open("city.json");
            InputStreamReader reader = new InputStreamReader(bf);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            reader.close();
            bf.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Searches every area of every city of every province for one matching `address`. It fills
     * `tabTitles` with the three names and sets the three indices. An exception, for example from
     * a null child list, is printed and stops the search.
     */
    private void collectSelectedRegion(List<CityBean> cityBeans, ArrayList<String> tabTitles) {
        try {
            for (CityBean province : cityBeans) {
                List<CityBean> cities = province.getChildren();
                for (CityBean city : cities) {
                    List<CityBean> areas = city.getChildren();
                    for (CityBean area : areas) {
                        // The text after the first comma. For "A,B,C" this is "B,C", so an area
                        // whose merged name contains "B,C" also matches. With no comma, `indexOf`
                        // gives -1, so the whole address is used.
                        String temp = address.substring(address.indexOf(",") + 1);
                        if (TextUtils.equals(address, area.getMergerName()) || area.getMergerName().contains(temp)) {
                            tabTitles.add(province.getName());
                            tabTitles.add(city.getName());
                            tabTitles.add(area.getName());

                            provinceIndex = cityBeans.indexOf(province);
                            cityIndex = cities.indexOf(city);
                            areaIndex = areas.indexOf(area);

                            // The first match decides the titles and indices.
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholder titles for the province, city and area tabs, at indices 0, 1 and 2.
     */
    private ArrayList<String> getDefaultTabData() {
        return new ArrayList<>(Arrays.asList(getContext().getString(R.string.select_province_txt), getContext().getString(R.string.select_city_txt), getContext().getString(R.string.select_area_txt)));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        String jsonString = readCityJson();
        // The "region" entry is the province list. Each province's children are its cities and
        // each city's children are its areas.
        List<CityBean> cityBeans = (List<CityBean>) CommonUtils.fromJsonToMap(jsonString, CommonUtils.listTypeOf(CityBean.class)).get("region");

        final ViewPager2 viewpager = findViewById(R.id.container);
        EqualSpaceTabLayout tablayout = findViewById(R.id.tabContainer);

        ArrayList<String> defaultTabData = getDefaultTabData();
        final ArrayList<String> tabTitles = new ArrayList<>();

        // Tabs start as either the three preselected names or only the province placeholder. The
        // tab count is also the page count through `getCount`.
        if (!TextUtils.isEmpty(address)) {
            collectSelectedRegion(cityBeans, tabTitles);
            if (tabTitles.isEmpty()) {
                tabTitles.add(defaultTabData.get(0));
            }
        } else {
            tabTitles.add(defaultTabData.get(0));
        }

        // The fragment adapter needs a FragmentActivity, so the hosting activity is found from
        // this view and cast.
        AppCompatActivity activity = (AppCompatActivity) CommonUtils.getActivityFromView(this);
        LocationAdapter adapter = new LocationAdapter(activity);

        adapter.setDataSource(new RegionProvider() {
            @Override
            public int getCount() {
                // Reads the live title list, so adding or removing titles changes the page count
                // the adapter reports.
                return tabTitles.size();
            }

            @Override
            public List<CityBean> getRegions(int position) {
                try {
                    if (position == 0) {
                        return cityBeans;
                    } else if (position == 1) {
                        return cityBeans.get(provinceIndex).getChildren();
                    } else {
                        return cityBeans.get(provinceIndex).getChildren().get(cityIndex).getChildren();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            }
        });

        viewpager.setAdapter(adapter);

        String[] array = tabTitles.toArray(new String[]{});

        tablayout.bindTitles(viewpager, array);
        // Three titles only exist after a successful preselection, so the pager opens on the area
        // page.
        if (tabTitles.size() >= 3) {
            viewpager.setCurrentItem(2);
        }

        ResultStore.getInstance()
                .getTypedResult(LocationItemAdapter.class.getName(), RegionSelection.class)
                .observe(this, new Observer<RegionSelection>() {
                    @Override
                    public void onChanged(RegionSelection regionSelection) {
                        try {
                            // Province chosen. For example, tabs [P, C, A] become [new province,
                            // city placeholder]. The area page is removed, the city page gets the
                            // new province's cities, and the pager moves to page 1.
                            if (regionSelection.level == 0) {
                                // Taken before clear(), which would lose the old count. Any size
                                // above 2 means an area page existed.
                                boolean removeLastTab = tabTitles.size() > 2;
                                tabTitles.clear();

                                // Set before `updateFragmentData`, because a page 1 that is not
                                // yet created is built from `getRegions(1)`, which reads this
                                // index.
                                provinceIndex = regionSelection.position;

                                tabTitles.add(regionSelection.name);
                                tabTitles.add(defaultTabData.get(1));

                                tablayout.setTitles(tabTitles);
                                // The titles already hold two entries here, so the page count is 2
                                // when the removal of page 2 is announced.
                                if (removeLastTab) {
                                    adapter.removeFragment(2);
                                }
                                adapter.updateFragmentData(1, regionSelection.children);

                                viewpager.setCurrentItem(1);
                            } else if (regionSelection.level == 1) {
                                cityIndex = regionSelection.position;

                                if (tabTitles.size() == 3) {
                                    tabTitles.remove(2);
                                }
                                tabTitles.set(1, regionSelection.name);
                                tabTitles.add(defaultTabData.get(2));

                                tablayout.setTitles(tabTitles);
                                // Refreshes an existing area page in place, or announces a new
                                // one, which `createFragment` then builds from the just-updated
                                // `cityIndex`.
                                adapter.updateFragmentData(2, regionSelection.children);

                                viewpager.setCurrentItem(2);
                            } else if (regionSelection.level == 2) {
                                // Area chosen. The area title is written at index 2, which the
                                // city step guaranteed exists.
                                areaIndex = regionSelection.position;
                                if (regionSelectListener != null) {
                                    CityBean province = cityBeans.get(provinceIndex);
                                    CityBean city = province.getChildren().get(cityIndex);
                                    CityBean area = city.getChildren().get(areaIndex);
                                    // Reports the area's merged name together with the region ids
                                    // of the province, city and area taken from the tree at the
                                    // three indices.
                                    regionSelectListener.onRegionSelected(area.getMergerName(), province.getRegionId(), city.getRegionId(), area.getRegionId());
                                }
                                // The callback runs before dismiss(), and the tab update runs after it.
                                dismiss();

                                tabTitles.set(2, regionSelection.name);
                                tablayout.setTitles(tabTitles);
                                tablayout.setTabText(2, regionSelection.name);
                            }
                        } finally {
                            // Logs the three indices after each selection, including when a branch
                            // throws. Exceptions are not caught and still propagate after the log.
                            Log.d(CityPickerPopup.class.getSimpleName(), "provinceSelectedPosition: " + provinceIndex + "\ncitySelectedPosition: " + cityIndex + "\n areaSelectedPosition: " + areaIndex);
                        }
                    }
                });

    }

    /**
     * Must be called before the popup is created, because `onCreate` reads `address` only once.
     */
    public void setAddress(String address) {
        try {
            this.address = address;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One level's list page. It is a bare RecyclerView whose rows post selections tagged with this
     * page's index as the level.
     */
    public static class LocationFragment extends Fragment {
        private LocationItemAdapter adapter;
        private int pageIndex;

        public static LocationFragment newInstance(List<CityBean> cityBeanList, int position) {
            Bundle args = new Bundle();
            // The list is copied into an ArrayList because the Bundle stores parcelable lists only
            // as ArrayList.
            args.putParcelableArrayList("citybean", new ArrayList<>(cityBeanList));
            args.putInt("pageIndex", position);

            LocationFragment fragment = new LocationFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Only valid after `onViewCreated` has created the item adapter.
         */
        public void updateItems(List<CityBean> cityBeans) {
            adapter.replaceItems(cityBeans);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return new RecyclerView(inflater.getContext());
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            RecyclerView recyclerView = (RecyclerView) view;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    // Rows are created without layout params, so each takes these defaults: full
                    // width and 50 dp high.
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(view.getContext(), 50f));
                }
            });
            List<CityBean> cityBeans = requireArguments().getParcelableArrayList("citybean");
            pageIndex = requireArguments().getInt("pageIndex", 0);
            // The page index becomes the level each row reports, so page 0 posts level 0 and so
            // on.
            adapter = new LocationItemAdapter(cityBeans, pageIndex);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Serves the pages and caches each fragment by position. Later data changes either reuse a
     * cached fragment or announce a page so ViewPager2 creates it.
     */
    public static class LocationAdapter extends FragmentStateAdapter {

        private final LongSparseArray<LocationFragment> fragments = new LongSparseArray<>();
        private RegionProvider dataSource;

        public LocationAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the cached fragment when one exists. Otherwise it builds one from the
            // provider's current list for that position.
            LocationFragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = LocationFragment.newInstance(dataSource.getRegions(position), position);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // `setDataSource` must be called before this adapter is attached, since both this and
            // `createFragment` go through the provider.
            return dataSource.getCount();
        }

        /**
         * After the removal is announced, the cache entry is dropped, so a later page at this
         * position is built fresh from the provider.
         */
        public void removeFragment(int position) {
            notifyItemRemoved(position);
            fragments.remove(position);
        }

        public void setDataSource(RegionProvider provider) {
            this.dataSource = provider;
        }

        /**
         * With no cached fragment, `children` is not used. The page is announced as inserted and
         * built later from the provider.
         */
        public void updateFragmentData(int position, List<CityBean> children) {
            LocationFragment fragment = fragments.get(position);
            if (fragment == null) {
                notifyItemRangeInserted(position, 1);
            } else {
                fragment.updateItems(children);
            }
        }
    }

    /**
     * Rows for one level. Each row shows a CityBean and, when tapped, publishes that choice
     * through the ResultStore.
     */
    public static class LocationItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CityBean> items;
        private final int level;


        public LocationItemAdapter(List<CityBean> cityBeanList, int level) {
            this.items = cityBeanList;
            this.level = level;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        public void replaceItems(List<CityBean> cityBeans) {
            // Replaces the contents of the same list object in place, then redraws every row.
            items.clear();
            items.addAll(cityBeans);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            CityBean cityBean = items.get(position);
            // The row text is `CityBean.toString()`.
            textView.setText(cityBean.toString());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the adapter position at tap time rather than bind time, so the reported
                    // index follows the current list.
                    ResultStore.getInstance()
                            .getTypedResult(LocationItemAdapter.class.getName(), RegionSelection.class)
                            .setValue(new RegionSelection(level,
                                    holder.getBindingAdapterPosition(),
                                    cityBean.getName(),
                                    cityBean.getChildren()));
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A plain TextView row, padded 20 dp on the left and sized 16 sp. Its height comes
            // from the layout manager's default params.
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(DensityUtils.dp2px(parent.getContext(), 20f), 0, 0, 0);
            textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_999999));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            return new RecyclerView.ViewHolder(textView) {
            };
        }
    }

    /**
     * One tap on a region row. `level` is 0, 1 or 2 for province, city or area, and `position` is
     * the row's index in that level's list.
     */
    public static class RegionSelection {
        public int level;
        private int position;
        public String name;
        public List<CityBean> children;

        public RegionSelection(int level, int position, String name, List<CityBean> cityBeanList) {
            this.level = level;
            this.position = position;
            this.name = name;
            this.children = cityBeanList;
        }

    }


    /**
     * Receives the area's merged name and the region ids of the chosen province, city and area.
     */
    public interface RegionCallback {
        void onRegionSelected(String address, int provinceId, int cityId, int areaId);
    }

    /**
     * Supplies the list for each page index and the current number of pages.
     */
    public interface RegionProvider {
        List<CityBean> getRegions(int level);

        int getCount();
    }
}
