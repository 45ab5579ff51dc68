/*
 * Lists weather categories loaded by WeatherFucVM and opens the detail screen for the tapped one.
 * Each row is a white 55dp CommonOptionLayout built in code with only the name shown. The weathers
 * list is handed to the adapter and read by the click handler: the weatherTypes observer clears
 * and refills it before notifying the adapter, and a tap reads the entry at the tapped position.
 * Navigation reuses this fragment's arguments with weatherCode and weatherName added.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.WeatherInfo;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragWeatherFuncBinding;
import com.dravonor.scene.vm.WeatherFucVM;
import com.dravonor.widget.common.CommonOptionLayout;

import java.util.ArrayList;
import java.util.List;

public class WeatherFucFrag extends BaseFragment<WeatherFucVM, FragWeatherFuncBinding> {

    /**
     * Filled only by the weatherTypes observer; item clicks index into it with the adapter
     * position, so its contents must change together with notifyDataSetChanged.
     */
    private final List<WeatherInfo> weathers = new ArrayList<>();

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 初始化适配器
        this.viewBinding.funcContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.funcContainer.addItemDecoration(new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL));
        BasicAdapter<WeatherInfo, PlaceholderViewBinding> adapter = new BasicAdapter<WeatherInfo, PlaceholderViewBinding>(weathers) {
            @Override
            protected PlaceholderViewBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
                // Rows are created in code rather than inflated; PlaceholderViewBinding just wraps
                // the view so the adapter can hold it.
                CommonOptionLayout commonOptionLayout = new CommonOptionLayout(parent.getContext());
                commonOptionLayout.setLeftImgVisibility(false);
                commonOptionLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(requireContext(), 55)));
                commonOptionLayout.setBackgroundColor(Color.WHITE);
                return new PlaceholderViewBinding(commonOptionLayout);
            }
            @Override
            protected void bindData(WeatherInfo item, ViewHolder<PlaceholderViewBinding> holder) {
                CommonOptionLayout view = (CommonOptionLayout) holder.binding.getRoot();
                // Clears the value text on each bind so a reused row shows only the name.
                view.setValue("");
                view.setName(item.getWeatherName());
            }
        };
        // 设置列表项点击事件
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position) {
                WeatherInfo weatherInfo = weathers.get(position);
                String value = weatherInfo.getWeatherCode();
                // Adds the chosen code and name to this fragment's own argument bundle and passes
                // that bundle on, so the arguments that arrived here also reach the detail screen.
                Bundle arguments = requireArguments();
                arguments.putString("weatherCode", value);
                arguments.putString("weatherName", weatherInfo.getWeatherName());
                getNavController().navigate(R.id.action_weatherfucfrag_to_weathertypedetailfrag, arguments, NavigationUtils.buildSlideNavOptions());
            }
        });
        this.viewBinding.funcContainer.setAdapter(adapter);

        // 加载天气分类信息
        this.viewModel.loadWeatherTypes();

        this.viewModel.weatherTypes.observe(this, new ChangeObserver<List<WeatherInfo>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<WeatherInfo> dataInfo) {
                // Refills the list in place rather than assigning a new one, because the adapter
                // was built over this list and the click handler reads it too.
                weathers.clear();
                weathers.addAll(dataInfo);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
