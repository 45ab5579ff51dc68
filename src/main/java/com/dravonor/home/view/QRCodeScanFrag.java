/*
 * Reads QR codes either from the live camera preview or from a gallery image that has been cropped
 * and then decoded with ZXing, and sends both kinds of result through one BarcodeCallback. A
 * content that carries the expected application marker is parsed into query parameters. Type
 * houseDeliver opens the receive-family flow; any other type asks the user to confirm binding a
 * device token to the current house through the view model. initView sets up the scanner
 * controller, the camera permission prompt, the torch toggle and the scan animation. onStart
 * resumes scanning, onPause pauses it and onDestroy releases it, while cropListener is registered
 * on CallbackManager in onCreate and removed in onDestroy.
 */
package com.dravonor.home.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.gyf.immersionbar.ImmersionBar;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;
import com.journeyapps.barcodescanner.Size;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.FilePathUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CipherUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.TopSnackbar;
import com.dravonor.crop.CallbackManager;
import com.dravonor.crop.StateListener;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragCodeScanBinding;
import com.dravonor.home.vm.DeviceEditVM;
import com.dravonor.home.widget.qrcode.NewBarcodeView;
import com.dravonor.home.widget.qrcode.ScannerController;
import com.dravonor.permissions.PermissionRequestCallback;
import com.dravonor.permissions.PermissionRequester;
import com.dravonor.permissions.PermissionResultListener;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.List;
import java.util.Map;

//扫描二维码
public class QRCodeScanFrag extends BaseFragment<DeviceEditVM, FragCodeScanBinding> {

    /**
     * Drives camera decoding and is created in initScanner; onStart, onPause and onDestroy call it
     * without a null check.
     */
    private ScannerController scanner;
    /**
     * Top banner explaining camera use while the permission request runs; kept so it can be
     * dismissed when the request finishes or the fragment is destroyed.
     */
    private TopSnackbar permissionDialog;
    /**
     * Opens the system content picker; registered in onCreate because AndroidX requires
     * activity-result launchers to be registered before the fragment is started.
     */
    private ActivityResultLauncher<String> imagePickerLauncher;
    /**
     * The same instance that is passed to decodeContinuous, so gallery results from cropListener
     * go down the camera path; it stays null until initScanner runs.
     */
    private BarcodeCallback barcodeCallback;
    // 相册图片裁剪后(CropFragment 经 CallbackManager 交回文件路径)按相机结果一样识别
    private final StateListener cropListener = new StateListener() {
        // Only the path message is used, so state changes are ignored.
        @Override
        public void onStateChanged(boolean isEnabled) {
        }

        // Loads the cropped image from path, copies its ARGB pixels and feeds them to
        // MultiFormatReader through an RGBLuminanceSource and a HybridBinarizer.
        @Override
        public void onMessage(String path) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // One int per pixel, so a 400x300 image needs 120000 entries; getPixels fills them
            // from offset 0 with a stride equal to the width.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
                // There is no camera frame behind this result, so null is passed as the source
                // image.
                barcodeCallback.barcodeResult(new BarcodeResult(result, null));
            } catch (NotFoundException e) {
                // When no code is found, an empty QR_CODE result is still delivered, so the
                // callback shows the unsupported-code dialog and does not leave the screen
                // silently paused.
                barcodeCallback.barcodeResult(new BarcodeResult(new Result("", null, null, BarcodeFormat.QR_CODE), null));
            }
        }
    };

    /**
     * Modifies and returns the host activity's own intent, setting the ZXing scan action and a
     * SCAN_TYPE extra of 2, for ScannerController.initialize.
     */
    private Intent buildScanIntent() {
        Intent intent = requireActivity().getIntent();

        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_TYPE", 2);

        return intent;
    }

    /**
     * Handles a houseDeliver code. A missing or empty houseId is ignored without feedback;
     * otherwise '*' characters are turned back into '=' before CipherUtils.decrypt, and the
     * decrypted text goes to the receive-family navigation.
     */
    private void handleHouseCode(Map<String, String> params) {
        String houseId = params.get("houseId");
        if (!TextUtils.isEmpty(houseId)) {
            String string = CipherUtils.decrypt(houseId.replace("*", "="));
            AppServices.getNavigationService().openReceiveFamily(string);
        }

    }

    /**
     * Wires the title-bar gallery button and observes removeListener, whose success shows the
     * added toast and closes the screen.
     */
    private void bindListeners() {
        // 标题栏
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Limits the picker to image MIME types; the chosen Uri arrives in the callback
                // that is registered in onCreate.
                imagePickerLauncher.launch("image/*");
            }
        });

        viewModel.removeListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast("添加成功！");
                getNavController().popBackStack();
            }

            @Override
            public void onFail(String responseCode, String msg) {
                // Response code 10004 shows the ordinary-members message and leaves the screen.
                // Any other failure gets the default handling and resumes the paused camera so the
                // user can scan again.
                if (TextUtils.equals("10004", responseCode)) {
                    ToastUtils.showToast(R.string.ordinary_members_cannot_operate);
                    getNavController().popBackStack();
                } else {
                    super.onFail(responseCode, msg);
                    scanner.resume();
                }
            }
        });
    }

    /**
     * Builds the camera UI: preview scaling, the decode-area limit, the torch toggle, the
     * ScannerController with its permission handler, and the continuous decode callback. It
     * assigns barcodeCallback, which cropListener depends on.
     */
    private void initScanner(Bundle bundle) {
        viewBinding.titleBar.getViewBinding().tvTitle.setTextColor(Color.WHITE);
        viewBinding.titleBar.getViewBinding().tvComplete.setTextColor(Color.WHITE);
        viewBinding.zxingBarcodeScanner.getBarcodeView().setPreviewScalingStrategy(new PreviewScalingStrategy() {
            /**
             * 用于设置预览层的缩放与定位逻辑，
             * 以确保预览图像能完美覆盖扫描区域，同时保持居中显示。
             */
            @Override
            public Rect scalePreview(Size viewfinderSize, Size previewSize) {
                // Offsets are half the size difference, e.g. scaledPreview.width 1200 against
                // previewSize.width 1000 gives dx 100, so the rect spans -100 to 1100 and is centred.
                Size scaledPreview = viewfinderSize.scaleCrop(previewSize);

                // 计算X、Y方向的偏移量
                int dx = (scaledPreview.width - previewSize.width) / 2;
                int dy = (scaledPreview.height - previewSize.height) / 2;

                // 负偏移确保预览图像向左上方扩展
                return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
            }
        });
        // Confines decoding to a rect the size of the surface, shifted to the frame container's
        // left and top; a container at 40, 200 with a 600x600 surface yields Rect(40, 200, 640,
        // 800).
        viewBinding.zxingBarcodeScanner.setRectLimiter(new NewBarcodeView.RectLimiter() {
            @Override
            public Rect limitRect(Rect previewRect, Size surfaceSize) {
                int x = viewBinding.flFrameContainer.getLeft();
                int y = viewBinding.flFrameContainer.getTop();
                return new Rect(x, y, surfaceSize.width + x, surfaceSize.height + y);
            }
        });
        // 一开始关灯
        viewBinding.switchLight.setSelected(false);
        viewBinding.switchLight.setImageResource(R.drawable.ic_turn_off_light);
        viewBinding.switchLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state stands for the torch state: selected means on, and it
                // is flipped after each click.
                boolean isOpen = v.isSelected();
                if(isOpen) {
                    viewBinding.switchLight.setImageResource(R.drawable.ic_turn_off_light);
                    viewBinding.zxingBarcodeScanner.turnTorchOff();
                    viewBinding.lightStatus.setText(R.string.turn_on_light);
                }else {
                    viewBinding.zxingBarcodeScanner.turnTorchOn();
                    viewBinding.switchLight.setImageResource(R.drawable.ic_turn_on_light);
                    viewBinding.lightStatus.setText(R.string.turn_off_light);
                }
                v.setSelected(!isOpen);
            }
        });

        // The controller is initialised with the scan intent and the saved state, and decoding is
        // started; the beep flag and permission handler are set afterwards.
        scanner = new ScannerController(requireActivity(), viewBinding.zxingBarcodeScanner);
        scanner.initialize(buildScanIntent(), bundle);
        scanner.startDecoding();
        scanner.setBeepEnabled(false); // 暂不启用声音
        // When the controller asks for the camera, the request is held until the CAMERA permission
        // is granted, and request.proceed() then lets it continue.
        scanner.setRequestListener(request -> {
            PermissionRequester.with(requireActivity())
                    .permission(Manifest.permission.CAMERA)
                    .setResultListener(new PermissionResultListener() {
                        @Override
                        public void onRequestFinish(@NonNull Activity activity, @NonNull List<String> deniedPermission, boolean showSystemSetting, @Nullable PermissionRequestCallback callback) {
                            PermissionResultListener.super.onRequestFinish(activity, deniedPermission, showSystemSetting, callback);
                            // Removes the explanation banner shown in onRequestStart once the
                            // system prompt is done, whatever the outcome.
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                        }

                        @Override
                        public void onRequestStart(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable PermissionRequestCallback callback) {
                            PermissionResultListener.super.onRequestStart(activity, permissions, callback);
                            // Shown on top of the fragment's view while the system permission
                            // prompt is up.
                            permissionDialog = TopSnackbar.createWithText(requireContext(), "相机使用说明", "为了正确的获取数据，我们将使用相机扫描页面二维码，识别二维码数据");
                            permissionDialog.showAt(requireView());
                        }
                    })
                    .request(new PermissionRequestCallback() {
                        @Override
                        public void onDenied(@NonNull List<String> deniedPermission, boolean everNotAsk) {
                            // Scanning stays paused after a denial. If the user opted out of
                            // further prompts, only a toast is shown; otherwise a dialog offers to
                            // resume scanning or leave the screen.
                            scanner.pause();
                            if (everNotAsk) {
                                Toast.makeText(requireContext(), getString(R.string.request_permission_tips), Toast.LENGTH_SHORT).show();
                            } else {
                                DialogUtils.showEmptyContentConfirmDialog(requireActivity(), new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // 回到扫描页面并开始扫描。
                                        scanner.resume();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        popBack();
                                    }
                                }, dialog -> {
                                    dialog.getConfirmTextView().setText(R.string.request_permission_txt);
                                    dialog.getCancelTextView().setText(R.string.button_back);
                                    dialog.getTitleTextView().setText(R.string.request_permission_title);
                                    dialog.getContentTextView().setText(R.string.request_permission_description);
                                    dialog.getConfirmTextView().setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                                });
                            }
                        }

                        @Override
                        public void onGranted(@NonNull List<String> grantedPermission, boolean allGranted) {
                            // The held camera request continues only after the grant.
                            request.proceed();
                        }
                    });
        });
        // Every result first pauses the scanner and stops the animation, so one code is handled at
        // a time until something calls resume again.
        viewBinding.zxingBarcodeScanner.decodeContinuous(barcodeCallback = new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                try {
                    scanner.pause();
                    stopScanner();
                    String conetnt = result.getText();
                    // Only content with the marker is parsed: type=houseDeliver goes to
                    // handleHouseCode, and any other type goes to addDeviceToHouse.
                    if (!TextUtils.isEmpty(conetnt) && conetnt.contains("application=lazzen-smart")) {
                        Map<String, String> query = CipherUtils.parseQuery(conetnt);
                        if (TextUtils.equals(query.get("type"), "houseDeliver")) {//房屋交接
                            handleHouseCode(query);
                        } else {
                            addDeviceToHouse(query);
                        }
                    } else {// 不是指定二维码,弹窗提示
                        // Confirming restarts both the animation and decoding; no cancel listener
                        // is given.
                        DialogUtils.showMessageConfirmDialog(requireContext(), getString(R.string.unsupported_qr_code), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startScanner();
                                scanner.resume();
                            }
                        }, null);
                    }
                } catch (Exception e) {
                    // An exception thrown while handling a result, for example from parsing or
                    // decryption, leaves the scanner paused and shows its message as a toast.
                    e.printStackTrace();
                    scanner.pause();
                    ToastUtils.showToast(e.getMessage());
                }
            }
        });

        // Hides the ZXing laser line and status text; the scannerAnimate view gives the scanning
        // indication instead.
        viewBinding.zxingBarcodeScanner.getViewFinder().setLaserVisibility(false);
        viewBinding.zxingBarcodeScanner.getStatusView().setVisibility(View.GONE);
    }

    /**
     * Reads deviceToken and name from the query. Binding needs a current house id above zero;
     * otherwise a toast asks the user to create a house first and the scanner stays paused.
     * Confirming calls bindHouseQrCode, and cancelling leaves the screen.
     */
    private void addDeviceToHouse(Map<String, String> query) {
        String token = query.get("deviceToken");
        String deviceName = query.get("name");
        int houseId = AppServices.getHouseService().getCurrentHouseId();
        if (houseId <= 0) {
            ToastUtils.showToast(R.string.please_create_house_first);
        } else {
            // 提示用户确认
            DialogUtils.showConfirmDialogWithSetter(requireContext(), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    viewModel.bindHouseQrCode(houseId, token);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    getNavController().popBackStack();
                }
            }, new PopupCallback<ConfirmDialog>() {
                @Override
                public void onPopupEvent(ConfirmDialog dialogView) {
                    dialogView.setTextStyle(dialogView.getTitleTextView(), getString(R.string.button_warn), -1, 16);
                    dialogView.setTextStyle(dialogView.getContentTextView(), "是否将新设备" + deviceName + "添加到当前房屋？", Color.parseColor("#dddddd"), 12);
                }
            });
        }
    }

    /**
     * Both animation helpers check isAnimating first, so a repeated call does not replay or pause
     * the animation twice.
     */
    private void startScanner() {
        if (!viewBinding.scannerAnimate.isAnimating()) {
            viewBinding.scannerAnimate.playAnimation();
        }
    }

    private void stopScanner() {
        if (viewBinding.scannerAnimate.isAnimating()) {
            viewBinding.scannerAnimate.pauseAnimation();
        }
    }

    /**
     * Pushes the title bar below the status bar and lets the window fit system windows.
     */
    @Override
    public void initImmersionBar() {
        // 沉浸式
        ImmersionBar.with(this)
                .titleBarMarginTop(viewBinding.titleBar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the shared CallbackManager stops holding this
        // fragment's listener once it is destroyed.
        CallbackManager.getInstance().addListener(cropListener);
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {
                //选中的图片处理
                if (uri == null) {
                    return;
                }
                // Resolves a file path for the crop screen; '/' is swapped for '#' before the path
                // is passed as the deep-link argument.
                String path = FilePathUtils.getRealPathFromUri(requireContext(), uri);
                // 裁剪页从 "imageSource" 结果读取图片
                Bundle image = new Bundle();
                // Set before navigating, so the Uri is already pending when the crop screen reads
                // it.
                image.putParcelable("result", uri);
                requireActivity().getSupportFragmentManager().setFragmentResult("imageSource", image);
                NavigationUtils.navigateToDeepLinkWithArgs(R.string.deepLink_crop_frag, NavigationUtils.buildSlideNavOptions(), path.replace("/", "#"));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The crop listener is removed before the scanner is released, then the animation and any
        // permission banner are cleared.
        CallbackManager.getInstance().removeListener(cropListener);
        scanner.release();
        stopScanner();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Decoding pauses whenever the fragment leaves the foreground; onStart resumes it.
        scanner.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restarts the animation and decoding on every start through BaseFragment's runWhenReady.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                startScanner();
                scanner.resume();
            }
        });
    }

    /**
     * The scanner is set up before bindListeners because the binding failure handler resumes the
     * scanner created there.
     */
    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initScanner(savedInstanceState);
        bindListeners();
    }


}
