/*
 * Shows a two-level product catalogue and starts device search for a tapped product. The root view
 * is a single RecyclerView of categories, and each category row holds a three-column grid of its
 * products. Category and gateway lists come from LiveData on view models scoped to the parent
 * fragment and are copied into local lists that the adapters and the gateway selector read. A
 * product in the "gateway" category navigates straight to device search with empty ids. Any other
 * product first needs a house id and an online gateway picked from a bottom list, or a popup
 * offering gateway setup when none is known.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.bean.response.home.CategoryBean;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.response.home.ProductBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.ActionConstants;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.widget.BottomRadioListDialog;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragProductCategoryBinding;
import com.dravonor.home.databinding.ProductItemBinding;
import com.dravonor.home.vm.DeviceCategoryManageVM;
import com.dravonor.home.vm.DeviceCategoryVM;
import com.dravonor.mqtt.MqttManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseFragment<PlaceholderViewModel, PlaceholderViewBinding> {

    /**
     * Created in setupCategoryList, which initView runs before registering observers, so the
     * category observer can always call notifyDataSetChanged on it.
     */
    private BasicAdapter<CategoryBean, FragProductCategoryBinding> categoryAdapter;
    /**
     * Backing list handed to categoryAdapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the current data.
     */
    private final List<CategoryBean> categories = new ArrayList<>();
    /**
     * An instance field keyed by this fragment, so it holds at most one entry: the root
     * RecyclerView reused on later onCreateView calls.
     */
    private final Map<Fragment, View> fragmentViews = new HashMap<>();
    private DeviceCategoryVM categoryViewModel;
    private DeviceCategoryManageVM categoryManageViewModel;
    /**
     * Filled from gatewayLiveData and read at tap time; when it is empty, showGatewaySelector
     * opens the setup popup instead of the list.
     */
    private final List<GatewayBean> gateways = new ArrayList<>();
    /**
     * Set only when an online gateway is chosen; a non-empty value makes onDestroy post the
     * gateway cancel notice.
     */
    private String gwVirtualId;
    private String productId;
    /**
     * When non-empty, onDestroy unsubscribes from this gateway's sub-device MQTT topic.
     */
    private String subDevGatewayId;

    @NonNull
    private BasicAdapter<ProductBean, ProductItemBinding> createProductAdapter(List<ProductBean> products) {
        BasicAdapter<ProductBean, ProductItemBinding> productAdapter = new BasicAdapter<ProductBean, ProductItemBinding>(products) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(ProductBean data, ViewHolder<ProductItemBinding> holder) {
                Glide.with(holder.itemView).load(data.getProductIconUrl())
                    .placeholder(R.drawable.bg_placeholder)
                    .error(R.drawable.bg_placeholder)
                    .into(holder.binding.icon);
                // Two-line label: product name, then protocol type.
                holder.binding.name.setText(data.getProductName() + "\n" + data.getProtocolType());
            }

            @Override
            protected ProductItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ProductItemBinding.inflate(inflater, parent, false);
            }
        };
        productAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProductBean productBean = products.get(position);
                productId = productBean.getProductId();
                productBean.getProductId();
                // Gateway products skip gateway selection and open device search with empty
                // gateway and product ids.
                if ("gateway".equals(productBean.getCategoryId())) {
                    navigateToSearchDevice("", "");
                } else {
                    showGatewaySelector(productBean);
                }
            }
        });
        return productAdapter;
    }

    private void showGatewaySelector(ProductBean productBean) {
        // requireArguments throws if the fragment has no arguments; a missing houseId reads as 0
        // and ends at the toast below.
        Bundle args = requireArguments();
        long houseId = args.getLong("houseId");
        if (houseId <= 0) {
            Toast.makeText(requireContext(), "请先去创建房间!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (gateways.size() <= 0) {
            // Popup spans 76% of screen width, e.g. 1080 px gives (int) 820.8 = 820 px.
            int popupWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.76);
            XPopup.Builder popupBuilder = new XPopup.Builder(requireContext());
            popupBuilder.hasStatusBar(true).popupWidth(popupWidth);
            popupBuilder.asCustom(new ConfigureNetworkPopupView(requireContext(), getNavController()))
                .show();
            return;
        }

        // Slot 0 holds a header title, so gateways shift by one: with two gateways, items has
        // length 3 and items[2] is the second gateway's nickname.
        String[] items = new String[gateways.size() + 1];
        items[0] = getString(R.string.selected_gateway);
        for (int i = 0; i < gateways.size(); i++) {
            items[i + 1] = gateways.get(i).getNickname();
        }
        DialogUtils.showBottomRadioListDialog(requireContext(), null, items, null,
            -1, R.layout.dialog_bottom_radio_list, R.layout.dialog_bottom_radio_list_item,
            new BottomRadioListDialog.ItemBindListener() {
                @Override
                public void onBind(View itemView, Object item, int position) {
                    TextView textView = itemView.findViewById(R.id.content);
                    float textSize = 14f;
                    // Gateway rows use 16sp and are dimmed to half opacity when offline; the
                    // header row at position 0 stays at 14sp and is disabled.
                    if (position > 0) {
                        GatewayBean gatewayBean = gateways.get(position - 1);
                        itemView.setAlpha(gatewayBean.isOnline() ? 1f : 0.5f);
                        itemView.setEnabled(true);
                        textSize = 16f;
                    } else {
                        itemView.setEnabled(false);
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textView.setText((String) item);
                }
            }, new OnSelectListener() {
                @Override
                public void onSelect(int itemIndex, String itemValue) {
                    // Undoes the header offset: index 2 selects gateways.get(1). An offline
                    // gateway only shows a toast and leaves gwVirtualId unchanged.
                    GatewayBean gatewayBean = gateways.get(itemIndex - 1);
                    if (!gatewayBean.isOnline()) {
                        ToastUtils.showToast(R.string.device_off_line);
                        return;
                    }
                    gwVirtualId = gatewayBean.getGwVirtualId();
                    navigateToSearchDevice(gatewayBean.getGwVirtualId(), productBean.getProductId());
                }
            });
    }

    private void setupCategoryList() {
        // The cast holds because onCreateView always returns a RecyclerView.
        RecyclerView rcvCategory = (RecyclerView) getView();
        rcvCategory.setLayoutManager(new LinearLayoutManager(requireContext()));
        categoryAdapter = new BasicAdapter<CategoryBean, FragProductCategoryBinding>(categories) {
            @Override
            protected void bindData(CategoryBean data, ViewHolder<FragProductCategoryBinding> holder) {
                holder.binding.productTitle.setText(data.getCategoryName());
                // Empty categories show the noData view and hide the product grid.
                if (data.getProducts().size() > 0) {
                    holder.binding.noData.setVisibility(View.GONE);
                    holder.binding.productCategoryContainer.setVisibility(View.VISIBLE);
                    // Rows are recycled and rebound, so the divider is added only once; without
                    // this check, every rebind would stack another 12dp gap.
                    if (holder.binding.productCategoryContainer.getItemDecorationCount() <= 0) {
                        GridDivider gridDivider = new GridDivider(3, DensityUtils.dp2px(requireContext(), 12f), false);
                        // Colour 0 is fully transparent, so the divider acts as spacing only.
                        gridDivider.setColor(0);
                        holder.binding.productCategoryContainer.addItemDecoration(gridDivider);
                    }
                    holder.binding.productCategoryContainer.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                    // A new product adapter is built on every bind, because a recycled row may now
                    // show a different category.
                    holder.binding.productCategoryContainer.setAdapter(createProductAdapter(data.getProducts()));
                } else {
                    holder.binding.noData.setVisibility(View.VISIBLE);
                    holder.binding.productCategoryContainer.setVisibility(View.GONE);
                }
            }

            @Override
            protected FragProductCategoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FragProductCategoryBinding.inflate(inflater, parent, false);
            }
        };
        rcvCategory.setAdapter(categoryAdapter);
    }

    /**
     * Passes the ids under the keys "GwVirtualId" and "ProductId", with slide animations for
     * entering and popping.
     */
    private void navigateToSearchDevice(String gwVirtualId, String productId) {
        Bundle devBundle = new Bundle();
        devBundle.putString("GwVirtualId", gwVirtualId);
        devBundle.putString("ProductId", productId);
        NavOptions navOptions = new NavOptions.Builder()
            .setExitAnim(R.anim.slide_out_anim)
            .setEnterAnim(R.anim.slide_enter_anim)
            .setPopExitAnim(R.anim.pop_out_anim)
            .setPopEnterAnim(R.anim.pop_enter_anim).build();
        navigateWithOptions(R.id.singlesearchdevicefrag, devBundle, navOptions);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reuses the cached root view when this instance builds its view again, so
        // setupCategoryList and the observers work on the same RecyclerView.
        RecyclerView rootView = (RecyclerView) fragmentViews.get(this);
        if (rootView == null) {
            rootView = new RecyclerView(requireContext());
            fragmentViews.put(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(subDevGatewayId)) {
            // For gateway id X, the topic is gateway/subDev/X.
            String subTopic = String.format("gateway/subDev/%s", subDevGatewayId);
            MqttManager.getInstance().unsubscribeWithListener(subTopic, null);
        }
        // Without a selected gateway, there is nothing to cancel.
        if (TextUtils.isEmpty(gwVirtualId)) return;
        // 通知网关取消
        Bundle resultData = new Bundle();
        resultData.putString("gwVirtualId", gwVirtualId);
        // Posted on the activity's fragment manager under "gatewayCancelNotify", so only listeners
        // registered there with that key receive it.
        requireActivity().getSupportFragmentManager().setFragmentResult("gatewayCancelNotify", resultData);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run first: the observers below call categoryAdapter.
        setupCategoryList();
        // Scoped to the parent fragment, so these are the instances the parent and its other
        // children get; requireParentFragment throws if this fragment is not nested.
        categoryViewModel = new ViewModelProvider(requireParentFragment(), new InstanceFactory())
            .get(DeviceCategoryVM.class);
        categoryManageViewModel = new ViewModelProvider(requireParentFragment(), new InstanceFactory())
            .get(DeviceCategoryManageVM.class);
        categoryViewModel.categoryLiveData.observe(this, new Observer<CategoryBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(CategoryBean categoryBean) {
                // Replaces the whole list with the category's children and refreshes every row.
                categories.clear();
                categories.addAll(categoryBean.getChildren());
                categoryAdapter.notifyDataSetChanged();
            }
        });
        categoryManageViewModel.gatewayLiveData.observe(this, new Observer<List<GatewayBean>>() {
            @Override
            public void onChanged(List<GatewayBean> gatewayBeans) {
                // Copies the list, so later changes to the emitted list do not reach gateways.
                gateways.clear();
                gateways.addAll(gatewayBeans);
            }
        });
        categoryViewModel.objectListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Sets the shared refreshHomeAction result to true before showing the success
                // toast.
                ResultStore.getInstance().getResult(ActionConstants.refreshHomeAction)
                    .setValue(true);
                Toast.makeText(requireContext(), R.string.successfully_added, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 接入网关方式选择弹窗
     */
    @SuppressLint("ViewConstructor")
    public static class ConfigureNetworkPopupView extends CenterPopupView {
        /**
         * Comes from the host fragment at construction and is used for every navigation the popup
         * starts.
         */
        private final NavController navController;

        public ConfigureNetworkPopupView(@NonNull Context context, NavController navController) {
            super(context);
            this.navController = navController;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_configure_network;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            View tvWiredGateway = findViewById(R.id.tv_wired_gateway);
            View tvWirelessGateway = findViewById(R.id.tv_wireless_gateway);
            View cancel = findViewById(R.id.cancel);
            // Wired setup opens device search with empty gateway and product ids, like tapping a
            // gateway product, but uses NavigationUtils slide options.
            tvWiredGateway.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("GwVirtualId", "");
                    bundle.putString("ProductId", "");
                    navController.navigate(R.id.singlesearchdevicefrag, bundle, NavigationUtils.buildSlideNavOptions());
                    dismiss();
                }
            });
            tvWirelessGateway.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    // Wireless setup follows the nav-graph action to the network configuration
                    // screen.
                    navController.navigate(R.id.action_deviceCategoryManageFrag_to_configureNetworkFrag);
                    // Each action navigates first and then dismisses the popup; cancel only
                    // dismisses.
                    dismiss();
                }
            });
            cancel.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    dismiss();
                }
            });
            applyLightTheme();
        }
    }
}
