/*
 * Screen for cropping a received image to a square. It listens on the activity's fragment manager
 * for an "imageSource" result carrying the source URI and an optional page id. On receipt it
 * creates a gallery output URI and loads both into the crop view. Confirming crops to JPEG, copies
 * the result into the "cropTemp" cache directory, sends that path through CallbackManager and pops
 * the back stack. Going back deletes the output URI and signals cancellation instead. A worker
 * HandlerThread empties the "cropTemp" directory when the screen opens, off the main thread.
 */
package com.dravonor.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.FileUtil;
import com.normebex.baselib.util.ImageUtil;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.crop.core.callback.CropCallback;
import com.dravonor.crop.databinding.FragImgEditBinding;
import com.dravonor.crop.ucrop.view.GestureCropImageView;
import com.dravonor.crop.ucrop.view.OverlayView;

import java.io.File;

public class ImgEditFragment extends BaseFragment<PlaceholderViewModel, FragImgEditBinding> implements Handler.Callback {

    private GestureCropImageView cropView;
    private OverlayView overlayView;

    private HandlerThread workerThread;
    /**
     * Zero means no page id was received, in which case only one back-stack step is popped.
     */
    private int sourcePageId;

    private void startWorker() {
        workerThread = new HandlerThread("PicLoader");
        workerThread.start();
        // The Handler runs on the worker's looper with this fragment as its callback, so
        // handleMessage clears the cache there; the message code is not inspected.
        new Handler(workerThread.getLooper(), this).sendEmptyMessage(1);
    }

    private void setupViews() {
        final int returnH = DensityUtils.dp2px(requireContext(), 40);
        final int returnIconW = DensityUtils.dp2px(requireContext(), 22);
        final int returnIconH = DensityUtils.dp2px(requireContext(), 22);
        final int leftMargin = DensityUtils.dp2px(requireContext(), 10);
        final int okIconH = DensityUtils.dp2px(requireContext(), 40);
        final int horizontalPadding = DensityUtils.dp2px(requireContext(), 15);
        // 返回按钮区域
        ConstraintLayout.LayoutParams rootReturnLayoutParams = (ConstraintLayout.LayoutParams) viewBinding.returnRoot.getLayoutParams();
        rootReturnLayoutParams.height = returnH;
        rootReturnLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewBinding.returnRoot.setLayoutParams(rootReturnLayoutParams);
        // 返回按钮有10dp的间距
        LinearLayout.LayoutParams returnLayoutParams = (LinearLayout.LayoutParams) viewBinding.ivReturn.getLayoutParams();
        returnLayoutParams.leftMargin = leftMargin;
        returnLayoutParams.width = returnIconW;
        returnLayoutParams.height = returnIconH;
        viewBinding.ivReturn.setLayoutParams(returnLayoutParams);
        ConstraintLayout.LayoutParams okLayoutParams = (ConstraintLayout.LayoutParams) viewBinding.tvOk.getLayoutParams();
        okLayoutParams.height = okIconH;
        viewBinding.tvOk.setLayoutParams(okLayoutParams);
        viewBinding.tvOk.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // 获取裁剪视图
        cropView = viewBinding.cropView.getCropImageView();
        overlayView = viewBinding.cropView.getOverlayView();
        // A 1.0 ratio keeps the crop frame square.
        cropView.setTargetAspectRatio(1.0f);
        cropView.setMaxBitmapSize(4);
        // 不允许旋转
        cropView.setRotateEnabled(false);
        // 回调到主线程
        final Handler handler = new Handler();
        final CropCallback cropCallback = new CropCallback() {

            private void showLoadError() {
                Toast.makeText(requireContext(), "获取图片信息失败！请更换一张", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                try {
                    // The crop result is copied into the "cropTemp" cache directory, which the
                    // worker empties the next time this screen opens.
                    final String filePath = FileUtil.saveToCache(requireContext(), "cropTemp", resultUri);
                    // 回调通知裁切完成
                    CallbackManager.getInstance().notifyMessage(filePath);
                    if (sourcePageId > 0) {
                        // Pops up to and including the source page, so both the cropper and the
                        // page that opened it leave the stack.
                        getNavController().popBackStack(sourcePageId, true);
                    } else {
                        getNavController().popBackStack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Copy or navigation failures fall back to the same error toast as a failed
                    // crop.
                    onCropFailed(e);
                }
            }

            @Override
            public void onCropFailed(@NonNull Throwable t) {
                // Posting keeps the toast on the main thread whichever thread reports the failure.
                handler.post(() -> showLoadError());
            }
        };
        // 绑定点击事件
        viewBinding.tvOk.setOnClickListener(new ThrottledClickListener() {

            @Override
            protected void onThrottledClick(View v) {
                // The throttled listener limits repeated taps from starting several crops; output
                // is JPEG at quality 90.
                cropView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, cropCallback);
            }
        });
        viewBinding.returnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }

    // 注册接收图片回调
    private void registerResultListener() {
        // 加载待裁剪图片
        requireActivity().getSupportFragmentManager().setFragmentResultListener("imageSource",
                this, new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        // The bundle must carry the source under "result"; the page id defaults to
                        // 0 when absent.
                        final Uri parcelable = (Uri) result.getParcelable("result");
                        sourcePageId = result.getInt("Image_Source_Page_Id");
                        // 在媒体库中创建输出Uri
                        String tag = (String) DateFormat.format("yyyy_MM_dd-HH_mm_ss", System.currentTimeMillis());
                        // The output URI is created before loading so the crop can write into it,
                        // and popBack deletes it if the user leaves.
                        final Uri outUri = ImageUtil.saveImageToGallery(requireContext(), "lazzenavatar_crop", "avatarTemp-" + tag);
                        cropView.setImageUri(parcelable, outUri, false);
                    }
                });
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are set up before the result listener is registered, so cropView exists when a
        // result arrives.
        setupViews();
        startWorker();
        registerResultListener();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // 每次进入页面都会删除该目录下的缓存
        File toFile = new File(requireContext().getExternalCacheDir(), "cropTemp");
        FileUtil.clearDirectory(toFile);
        // Returning false hands the message on to the Handler's own handling, which does nothing
        // here.
        return false;
    }

    @Override
    protected void popBack() {
        // Cleanup follows navigation. If no image ever arrived, the exceptions this can cause are
        // caught and printed.
        super.popBack();
        try {
            // 出栈时删除裁剪输出Uri
            Uri sourceUri = cropView.getImageOutputUri();
            FileUtil.deleteMediaUri(requireContext(), sourceUri);
            // 回调通知裁切取消
            CallbackManager.getInstance().notifyEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workerThread != null) {
            // quitSafely lets the pending cache-clear message finish before the thread stops.
            workerThread.quitSafely();
        }
    }
}
