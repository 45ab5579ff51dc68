/*
 * Fragment that shows the device's images in a four-column grid and passes a tapped image on to
 * the image editor. initView first builds the title bar and an adapter over selectedImages. It
 * then starts a HandlerThread that lists image URIs off the main thread. The results are posted
 * back through mainHandler, which replaces the list contents and refreshes the grid. A tap
 * publishes the chosen Uri as a fragment result and navigates to the editor. Going back broadcasts
 * the enabled state through CallbackManager, and onDestroy stops the loader thread.
 */
package com.dravonor.crop;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.FileUtil;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.crop.databinding.FragPicSelectBinding;
import com.dravonor.crop.databinding.PicItemBinding;
import com.dravonor.crop.ucrop.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PicSelectFrag extends BaseFragment<PlaceholderViewModel, FragPicSelectBinding> {
    /**
     * With no Looper argument, this handler binds to the thread that constructs the fragment, and
     * refreshImages runs on that thread.
     */
    private final Handler mainHandler = new Handler();
    private HandlerThread loaderThread;
    /**
     * Mutated only inside refreshImages; click handling reads it by adapter position.
     */
    private final List<Uri> selectedImages = new ArrayList<>();

    private void setupViews() {
        // 标题栏
        LinearLayout.LayoutParams l_linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(requireContext(), 45));//宽度，高度
        viewBinding.titleBar.setLayoutParams(l_linearLayout);
        viewBinding.line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(requireContext(), 0.32F)));

        // The cast assumes ivLeft sits in a FrameLayout and throws ClassCastException otherwise.
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) viewBinding.ivLeft.getLayoutParams();
        flParams.width = DensityUtils.dp2px(requireContext(), 32);
        flParams.height = DensityUtils.dp2px(requireContext(), 32);
        flParams.leftMargin = DensityUtils.dp2px(requireContext(), 15);
        flParams.rightMargin = DensityUtils.dp2px(requireContext(), 15);
        viewBinding.ivLeft.setLayoutParams(flParams);

        viewBinding.flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });

        BasicAdapter<Uri, PicItemBinding> imgsAdapter = new BasicAdapter<Uri, PicItemBinding>(selectedImages) {
            @Override
            protected void bindData(Uri item, ViewHolder<PicItemBinding> holder) {
                try {
                    // A failed load is only printed, so that cell keeps whatever it showed before.
                    Glide.with(requireContext()).asBitmap().centerCrop().load(item).into(holder.binding.img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected PicItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return PicItemBinding.inflate(inflater, parent, false);
            }
        };

        imgsAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 携带选中的图片到图像编辑界面
                Bundle bundle = new Bundle();
                // The position indexes selectedImages directly, so it is correct only while the
                // list matches what the adapter displays.
                bundle.putParcelable("result", selectedImages.get(position));
                bundle.putInt("Image_Source_Page_Id", R.id.picSelectFrag);
                // The result goes to the activity's fragment manager under "imageSource". The
                // receiving fragment must listen there, and the result is set before navigation so
                // it is already waiting.
                requireActivity().getSupportFragmentManager().setFragmentResult("imageSource", bundle);
                navigateTo(R.id.imgEditFragment);
            }
        });

        // Both the layout manager and the spacing decoration use 4 columns, so change them
        // together.
        viewBinding.picContainer.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        viewBinding.picContainer.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(requireContext(), 5), true));

        viewBinding.picContainer.setAdapter(imgsAdapter);
    }

    @Override
    protected void popBack() {
        super.popBack();
        // Listeners are notified after the superclass has handled the back navigation.
        CallbackManager.getInstance().notifyEnabled();
    }

    private void startLoadingImages() {
        loaderThread = new HandlerThread("PicLoader");
        loaderThread.start();
        // The single empty message makes the callback run exactly once; its what value of 1 is
        // never read.
        new Handler(
                loaderThread.getLooper(), new Handler.Callback() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public boolean handleMessage(@NonNull Message msg) {
                List<Uri> imgUris = FileUtil.listImageUris(requireContext()); // 耗时操作
                // The list and the views are touched only on mainHandler's thread, never on the
                // loader thread.
                mainHandler.post(() -> refreshImages(imgUris));
                // Returning false lets Handler.handleMessage also run, which by default does
                // nothing.
                return false;
            }

            private void refreshImages(List<Uri> imgUris) {
                // Clearing before addAll replaces the contents, so a second load would not
                // duplicate entries.
                selectedImages.clear();
                selectedImages.addAll(imgUris);
                RecyclerView.Adapter adapter = viewBinding.picContainer.getAdapter();
                // The adapter is null-checked before notifying, since the grid may have no adapter
                // set.
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loaderThread) {
            // quitSafely handles messages that are already due, then stops the looper.
            loaderThread.quitSafely();
        }
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is created before loading starts, and the refresh is posted, so it runs
        // after initView returns.
        setupViews();
        startLoadingImages();
    }
}
