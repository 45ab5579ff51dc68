/*
 * Shows a two-pane product catalogue. The left list holds categories, and the right list holds the
 * selected category's sub-categories, each with its own three-column product grid. Categories come
 * from a DeviceCategoryManageVM scoped to the parent fragment. Gateways start from a
 * CommonViewModel snapshot and are then replaced by that view model's gatewayLiveData. Tapping a
 * product whose category id is "gateway" opens the search page without a gateway id. Any other
 * product first needs a current house and a known gateway, then the user picks an online gateway
 * from a bottom list before the search page opens with that gateway's virtual id and the product
 * id.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.FontUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.bean.response.home.CategoryBean;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.response.home.ProductBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.widget.BottomRadioListDialog;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragProductCategoryBinding;
import com.dravonor.home.databinding.FragmentDeviceCategoryBinding;
import com.dravonor.home.databinding.ProductItemBinding;
import com.dravonor.home.vm.DeviceCategoryManageVM;
import com.dravonor.home.vm.DeviceCategoryVM;

import java.util.ArrayList;
import java.util.List;

// 产品分类
public class DeviceCategoryFrag extends BaseFragment<DeviceCategoryVM, FragmentDeviceCategoryBinding> {

    /**
     * Compared by reference in the left list's bindData to decide which row is highlighted. It is
     * set to the first category on load and to the clicked one on tap.
     */
    private CategoryBean selectedCategory;
    /**
     * Rows are the selected category's children. Each row builds its own product grid when bound.
     */
    private BasicAdapter<CategoryBean, FragProductCategoryBinding> productAdapter;
    private BasicAdapter<CategoryBean, PlaceholderViewBinding> categoryAdapter;

    /**
     * These lists are cleared and refilled in place, then the matching adapter is notified, rather
     * than being swapped for new lists.
     */
    private final List<CategoryBean> categories = new ArrayList<>();
    private final List<CategoryBean> products = new ArrayList<>();
    /**
     * gateways.get(i) is shown as row i + 1 of the picker, because row 0 is a header.
     */
    private final List<GatewayBean> gateways = new ArrayList<>();

    /**
     * A new adapter is made for every bound row. Inside it, products is this parameter, the row's
     * ProductBean list, which shadows the field of the same name, so click positions index the
     * row's own products.
     */
    private BasicAdapter<ProductBean, ProductItemBinding> createProductAdapter(List<ProductBean> products) {

        BasicAdapter<ProductBean, ProductItemBinding> itemAdapter = new BasicAdapter<ProductBean, ProductItemBinding>(products) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(ProductBean record, ViewHolder<ProductItemBinding> holder) {
                // The same placeholder drawable is shown while the icon loads and when loading
                // fails.
                RequestBuilder<Drawable> requestBuilder = Glide.with(holder.itemView)
                        .load(record.getProductIconUrl())
                        .placeholder(R.drawable.bg_placeholder);
                requestBuilder.error(R.drawable.bg_placeholder)
                        .into(holder.binding.icon);
                // The name and protocol type are shown on two lines.
                holder.binding.name.setText(record.getProductName() + "\n" + record.getProtocolType());
            }

            @Override
            protected ProductItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ProductItemBinding.inflate(inflater, parent, false);
            }
        };

        itemAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProductBean record = products.get(position);
                // 网关
                if ("gateway".equals(record.getCategoryId())) {
                    // 调转到设备搜索页面
                    navigateToSearchDevice("", record.getProductId());
                    return;
                }

                showGatewayPicker(record);
            }
        });
        return itemAdapter;

    }

    /**
     * Checks run in order: a current house is needed, then at least one gateway, then the user
     * picks a gateway in the dialog.
     */
    private void showGatewayPicker(ProductBean product) {
        long homeId = AppServices.getHouseService().getCurrentHouseId();
        // A house id of 0 or below counts as no house. A toast is shown and nothing opens.
        if (homeId <= 0) {
            Toast.makeText(requireContext(), "请先去创建房间!", Toast.LENGTH_SHORT).show();
            return;
        }

        // With no gateways, a ConfigureNetworkPopupView is shown instead, 76% of the screen width
        // with 12 dp corners.
        if (gateways.size() <= 0) {
            new XPopup.Builder(requireContext())
                    .borderRadius(DensityUtils.dp2px(requireContext(), 12))
                    .hasStatusBar(true)
                    .popupWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.76))
                    .asCustom(new ProductFragment.ConfigureNetworkPopupView(requireContext(), getNavController()))
                    .show();
            return;
        }

        // The array is one longer than the gateway list because index 0 holds the header text. For
        // example, gateways [A, B] give [header, A, B].
        String[] gatewayNames = new String[gateways.size() + 1];
        gatewayNames[0] = getString(R.string.selected_gateway);
        for (int i = 0 ; i < gateways.size(); i++) {
            gatewayNames[i + 1] = gateways.get(i).getNickname();
        }

        DialogUtils.showBottomRadioListDialog(requireContext(),
                null,
                gatewayNames,
                null,
                -1,
                R.layout.dialog_bottom_radio_list,
                R.layout.dialog_bottom_radio_list_item,
                new BottomRadioListDialog.ItemBindListener() {
                    @Override
                    public void onBind(View rootView, Object item, int index) {
                        TextView contentText = rootView.findViewById(R.id.content);
                        float textSize = 14f;
                        // Rows above 0 map to gateways.get(index - 1). Offline gateways are drawn
                        // at 0.5 alpha but stay enabled, so a tap still reaches onSelect, which
                        // shows the offline toast. The header row is disabled and uses 14 sp text
                        // instead of 16 sp.
                        if (index > 0) {
                            rootView.setAlpha(gateways.get(index - 1).isOnline() ? 1.0f : 0.5f);
                            rootView.setEnabled(true);
                            textSize = 16f;
                        } else {
                            rootView.setEnabled(false);
                        }
                        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        contentText.setText((String) item);
                    }
                },
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Subtracting 1 undoes the header offset: position 1 is gateways.get(0).
                        GatewayBean gateway = gateways.get(position - 1);
                        // An offline gateway only shows a toast and does not navigate.
                        if (!gateway.isOnline()) {
                            ToastUtils.showToast(R.string.device_off_line);
                            return;
                        }

                        // 跳转到独立搜索页面
                        navigateToSearchDevice(gateway.getGwVirtualId(), product.getProductId());
                    }
                });
    }

    private void observeData() {
        CommonViewModel commonViewModel = this.getViewModel(CommonViewModel.class);
        // 产品分类
        DeviceCategoryManageVM categoryViewModel = new ViewModelProvider(requireParentFragment(), new InstanceFactory())
                .get(DeviceCategoryManageVM.class);

        categoryViewModel.loadCategories();
        // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed.
        categoryViewModel.categoryListListener
                .observe(this, new ChangeObserver<List<CategoryBean>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(List<CategoryBean> data) {
                        if (categories.size() > 0) {
                            categories.clear();
                        }
                        categories.addAll(data);
                        // Expects at least one category: get(0) on an empty list throws
                        // IndexOutOfBoundsException. After a reload, the first category becomes
                        // selected again.
                        selectedCategory = categories.get(0);

                        categoryAdapter.notifyDataSetChanged();

                        // The right pane is reset to the first category's children to match the
                        // new selection.
                        products.clear();
                        products.addAll(selectedCategory.getChildren());
                        productAdapter.notifyDataSetChanged();
                    }
                });

        // The current snapshot is copied now, and each gatewayLiveData update below replaces it
        // entirely. The picker reads whatever the list holds when it opens.
        gateways.clear();
        // null until the home page has loaded the house devices once
        if (commonViewModel.getGateways() != null) gateways.addAll(commonViewModel.getGateways());

        // 网关
        categoryViewModel.gatewayLiveData.observe(this, new Observer<List<GatewayBean>>() {
            @Override
            public void onChanged(List<GatewayBean> list) {
                gateways.clear();
                gateways.addAll(list);
            }
        });
    }

    private void setupCategoryList() {
        // 设置列表布局管理器
        viewBinding.deviceSort.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.deviceSort.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        categoryAdapter = new BasicAdapter<CategoryBean, PlaceholderViewBinding>(categories) {

            @Override
            protected void bindData(CategoryBean record, ViewHolder<PlaceholderViewBinding> holder) {
                // The cast holds because createBinding wraps a bare TextView as the binding root.
                TextView textView = (TextView) holder.binding.getRoot();
                textView.setText(record.getCategoryName());
                // Reference equality, so a reloaded list with equal but different objects only
                // highlights what selectedCategory points to.
                FontUtils.setTypefaceByWeight(textView, record == selectedCategory ? Typeface.BOLD : Typeface.NORMAL);
                textView.setTextColor(ContextCompat.getColor(requireContext(),
                        record == selectedCategory ?
                                R.color.color_00D8C3 :
                                R.color.color_dddddd));
            }

            @Override
            protected PlaceholderViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                TextView textView = new TextView(parent.getContext());
                // Each category row is full width and 70 dp tall.
                textView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(parent.getContext(), 70))
                );
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_dddddd));
                return new PlaceholderViewBinding(textView);
            }
        };

        viewBinding.deviceSort.setAdapter(categoryAdapter);
        categoryAdapter.setItemClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View view, int position) {
                // A full notify rebinds every row so the old selection loses its bold font and
                // accent colour.
                view.setSelected(true);
                selectedCategory = categories.get(position);
                categoryAdapter.notifyDataSetChanged();

                // For a category with no children, the empty view is shown and the product list is
                // hidden without being refilled, so it still holds the previous category's rows.
                if (selectedCategory.getChildren().size() == 0) {
                    viewBinding.deviceContainer.setVisibility(View.GONE);
                    viewBinding.noData.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.deviceContainer.setVisibility(View.VISIBLE);
                    viewBinding.noData.setVisibility(View.GONE);

                    products.clear();
                    products.addAll(selectedCategory.getChildren());
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setupProductList() {
        productAdapter = new BasicAdapter<CategoryBean, FragProductCategoryBinding>(products) {
            @Override
            protected void bindData(CategoryBean record, ViewHolder<FragProductCategoryBinding> holder) {
                holder.binding.productTitle.setText(record.getCategoryName());
                // Sub-categories with no products show their own empty view instead of a grid.
                if (record.getProducts().size() > 0) {
                    holder.binding.noData.setVisibility(View.GONE);
                    holder.binding.productCategoryContainer.setVisibility(View.VISIBLE);
                    // Recycled holders keep their decorations, so the divider is added only once.
                    // Adding it on every bind would stack spacing.
                    if (holder.binding.productCategoryContainer.getItemDecorationCount() <= 0) {
                        GridDivider divider = new GridDivider(3,
                                DensityUtils.dp2px(requireContext(), 12),
                                false
                        );
                        // Transparent, so the divider only adds spacing between grid cells.
                        divider.setColor(Color.TRANSPARENT);
                        holder.binding.productCategoryContainer.addItemDecoration(divider);
                    }
                    // A new layout manager and product adapter are set on every bind, so a
                    // recycled row shows the new sub-category's products.
                    holder.binding.productCategoryContainer.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                    holder.binding.productCategoryContainer.setAdapter(createProductAdapter(record.getProducts()));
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

        viewBinding.deviceContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.deviceContainer.setAdapter(productAdapter);
    }

    /**
     * An empty but non-null arguments bundle is attached.
     */
    public static DeviceCategoryFrag newInstance() {
        Bundle bundle = new Bundle();

        DeviceCategoryFrag frag = new DeviceCategoryFrag();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Same navigation and keys as the confirm dialog: the search page reads "GwVirtualId" and
     * "ProductId".
     */
    private void navigateToSearchDevice(String gwVirtualId, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("GwVirtualId", gwVirtualId);
        bundle.putString("ProductId", productId);

        NavOptions navOptions = new NavOptions.Builder()
                .setExitAnim(R.anim.slide_out_anim)
                .setEnterAnim(R.anim.slide_enter_anim)
                .setPopExitAnim(R.anim.pop_out_anim)
                .setPopEnterAnim(R.anim.pop_enter_anim)
                .build();

        this.navigateWithOptions(R.id.singlesearchdevicefrag, bundle, navOptions);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both adapters are created before observeData, because its observers call
        // notifyDataSetChanged on them.
        setupCategoryList();
        setupProductList();
        observeData();
    }
}
