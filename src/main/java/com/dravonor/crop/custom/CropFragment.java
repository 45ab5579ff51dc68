/*
 * Decodes an image that arrives as a fragment result and shows it in the crop view. initView sizes
 * the title-bar controls. setupListeners then registers the "imageSource" result listener and
 * wires the confirm and back clicks. One Handler delays the exit after a failed decode, and
 * onDestroy empties it and turns the light status bar back on, undoing initView. Back clicks and
 * failed loads leave through the popBack override, while a confirmed crop pops the stack directly.
 */
package com.dravonor.crop.custom;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavBackStackEntry;

import com.bumptech.glide.Glide;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.ImageUtil;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.crop.databinding.FragCropBinding;

import com.dravonor.crop.CallbackManager;

import java.io.File;

/**
 * Shows one picked image for cropping. Confirming writes the clip to a PNG in the external cache
 * and hands its path to the CallbackManager listeners (as the album's edit page does). Leaving any other way
 * posts "cancelCrop".
 */
public class CropFragment extends BaseFragment<PlaceholderViewModel, FragCropBinding> {
    /**
     * Created in setupListeners. onDestroy removes everything queued on it, so the delayed exit
     * after a failed decode never runs on a destroyed fragment.
     */
    private Handler handler;
    /**
     * Each cast depends on the view's parent: returnRoot and tvOk must sit in a ConstraintLayout
     * and ivReturn in a LinearLayout, or the cast throws ClassCastException.
     */
    private void adjustLayout() {
        // Fixed sizes for the back button and the confirm button
        ConstraintLayout.LayoutParams llParams = (ConstraintLayout.LayoutParams) viewBinding.returnRoot.getLayoutParams();
        llParams.height = DensityUtils.dp2px(requireContext(), 40);
        llParams.width=ConstraintLayout.LayoutParams.WRAP_CONTENT;
        viewBinding.returnRoot.setLayoutParams(llParams);

        LinearLayout.LayoutParams returnIcLp = (LinearLayout.LayoutParams) viewBinding.ivReturn.getLayoutParams();
        returnIcLp.leftMargin = DensityUtils.dp2px(requireContext(), 10);
        returnIcLp.width = DensityUtils.dp2px(requireContext(), 20);
        returnIcLp.height = DensityUtils.dp2px(requireContext(), 20);
        viewBinding.ivReturn.setLayoutParams(returnIcLp);

        ConstraintLayout.LayoutParams okIcLp = (ConstraintLayout.LayoutParams) viewBinding.tvOk.getLayoutParams();
        okIcLp.height = DensityUtils.dp2px(requireContext(), 40);
        viewBinding.tvOk.setLayoutParams(okIcLp);

        viewBinding.tvOk.setPadding(DensityUtils.dp2px(requireContext(), 15), 0, DensityUtils.dp2px(requireContext(), 15), 0);
    }

    private void setupListeners() {
        // requireArguments throws if the fragment has no arguments. A missing "imageSource" key
        // gives null, so the replace below throws.
        Bundle arguments = requireArguments();
        String imagePath=arguments.getString("imageSource");
        imagePath=imagePath.replace("#","/");

        // Screen pixels bound the sampled decode, and the listener captures these values once, at
        // setup.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        handler=new Handler();
        // This fragment is the lifecycle owner, so "imageSource" results arrive only while it is
        // at least STARTED, and the listener is dropped once it is destroyed.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("imageSource", this,new FragmentResultListener() {

            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                Uri uri=result.getParcelable("result");

                // The degree read for the Uri is applied to the sampled decode before display; a
                // null result takes the failure branch.
                int degree=ImageUtil.readPictureDegree(requireContext(), uri);
                Bitmap bitmap =ImageUtil.rotateBitmap(ImageUtil.decodeSampledBitmap(requireContext(), uri, width,height),degree);
                if (bitmap==null){
                    Toast.makeText(requireContext(), "获取图片信息失败！请更换一张", Toast.LENGTH_SHORT).show();
                    // goBack calls the popBack override, so after 1000 ms a failed load also posts
                    // "cancelCrop".
                    handler.postDelayed(()->goBack(),1000);
                }else{
                    Glide.with(requireContext()).load(bitmap).into(viewBinding.cropView);
                }
            }

            private void goBack(){
                popBack();
            }
        });

        viewBinding.tvOk.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // With no previous entry to return to, a tap does nothing.
                NavBackStackEntry entry = getNavController().getPreviousBackStackEntry();
                if(entry!=null){
                    // A null clip leaves the user on this screen to try again.
                    Bitmap bitmap = viewBinding.cropView.clip();
                    if (bitmap==null){
                        Toast.makeText(requireContext(),"剪切出错，可以选择重试一下!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The millisecond timestamp names each saved crop under the temp folder of the
                    // external cache.
                    File file = new File(requireContext().getExternalCacheDir(), "temp/crop" + System.currentTimeMillis() + ".png");
                    ImageUtil.saveBitmapToFile(bitmap,file);
                    // Pops directly instead of calling popBack, so a successful crop never posts
                    // "cancelCrop"; the path goes out after, so a listener's navigation is not popped.
                    getNavController().popBackStack();
                    CallbackManager.getInstance().notifyMessage(file.getAbsolutePath());
                }
            }
        });


        viewBinding.returnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }

    /**
     * Pops first, then sets an empty "cancelCrop" result on the activity's FragmentManager. Only
     * the key carries meaning, since Bundle.EMPTY has no entries.
     */
    @Override
    protected void popBack(){
        super.popBack();
        requireActivity().getSupportFragmentManager().setFragmentResult("cancelCrop", Bundle.EMPTY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        setLightStatusBar(true);
    }

    @Override
    protected void initView(@NonNull View root, @Nullable Bundle savedInstanceState) {
        adjustLayout();
        setupListeners();
        setLightStatusBar(false);
    }

}
