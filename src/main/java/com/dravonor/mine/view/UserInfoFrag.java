/*
 * Lets the user change their avatar and nickname. Avatar choices come from a bottom list: a grid
 * of default avatar URLs loaded by the view model, the album picker, or the camera. Album and
 * camera images go to a crop screen by deep link, and the cropped file path comes back through the
 * CallbackManager listener's onMessage. The path is kept in localAvatarPath and uploaded either
 * with the signed HTTP request published on uploadSign or, when appSettingInfo publishes STS
 * credentials, with the OSS SDK. The resulting URL goes to viewModel.updateAvatar, is saved to the
 * shared user info and is announced through ResultStore and a "refresh_userInfo" fragment result,
 * while nickname edits pass through saveNickname to viewModel.updateNickname.
 */
package com.dravonor.mine.view;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.FileUtil;
import com.normebex.baselib.util.FilePathUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.bean.response.mine.AppSetting;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.bean.share.SignedRequest;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.AvatarPicker;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.BottomCustomDialog;
import com.dravonor.common.widget.BottomRadioListDialog;
import com.dravonor.common.widget.RenameDialog;
import com.dravonor.common.widget.TopSnackbar;
import com.dravonor.crop.CallbackManager;
import com.dravonor.crop.CameraHelper;
import com.dravonor.crop.SquareView;
import com.dravonor.crop.StateListener;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragUserInfoBinding;
import com.dravonor.mine.vm.AppSettingVM;
import com.dravonor.permissions.ARCPermissionsHelper;
import com.dravonor.widget.dialog.PopupCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 个人信息页面
 */
public class UserInfoFrag extends BaseFragment<AppSettingVM, FragUserInfoBinding> {
    /**
     * Built with no Looper argument, so it posts to the thread that constructs the fragment,
     * normally the main thread; the OkHttp and OSS callbacks use it to get back there before
     * dismissing the popup or touching views.
     */
    private final Handler handler = new Handler();
    /**
     * Replaced by a new asLoading() popup each time an upload starts, so later dismiss calls reach
     * only the most recent one.
     */
    private BasePopupView loadingPopup;
    private XPopup.Builder loadingPopupBuilder;
    private ARCPermissionsHelper permissionsHelper;
    private TopSnackbar permissionDialog;
    /**
     * Set by the crop listener's onMessage and read by both upload observers; the appSettingInfo
     * observer does nothing while it is empty.
     */
    private String localAvatarPath;
    /**
     * Holds either the signed upload URL with its query removed or the chosen default avatar URL;
     * the avatarResult observer saves and broadcasts this value.
     */
    private String uploadedAvatarUrl;
    /**
     * Filled once from the first non-null avatarList result; the default-avatar grid adapter is
     * built on this same list.
     */
    private final List<String> defaultAvatarUrls = new ArrayList<>();
    private ActivityResultLauncher<String> photoPickerLauncher;

    /**
     * Sets up the permission helper and the photo picker here because registerForActivityResult
     * has to be called before the fragment is started.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionsHelper = new ARCPermissionsHelper(this);
        // GetContent delivers a null Uri when the user backs out of the picker, and openCropPage
        // returns early in that case.
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri result) {
                openCropPage(result);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listeners on the shared CallbackManager instance, which includes the
        // crop-result listener that initViews registers with references to this fragment's views.
        CallbackManager.getInstance().clearListeners();
        if (loadingPopup != null) loadingPopup.dismiss();
    }

    /**
     * The popup builder is created before initViews, because the crop and upload callbacks
     * registered there call asLoading() on it.
     */
    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadingPopupBuilder = new XPopup.Builder(requireContext());
        viewBinding.titleBar.getViewBinding().tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        viewBinding.titleBar.getViewBinding().tvComplete.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        initViews();
    }

    /**
     * 打开裁剪页面
     *
     * @param photoUri 图片源URI
     */
    private void openCropPage(Uri photoUri) {
        // A null Uri comes from a cancelled picker or capture, and nothing is opened for it.
        if (photoUri == null) return;
        // 获取文件路径
        String filePath = FilePathUtils.getRealPathFromUri(requireContext(), photoUri);
        // 设置回调参数
        Bundle bundle = new Bundle();
        // The Uri is handed over as a fragment result on the activity's fragment manager under
        // "imageSource"; FragmentManager keeps a result until a listener for that key registers,
        // so setting it before navigating lets the crop screen read it after it starts.
        bundle.putParcelable("result", photoUri);
        requireActivity().getSupportFragmentManager().setFragmentResult("imageSource", bundle);
        // The real file path becomes the deep-link argument with every "/" replaced by "#", so
        // "/sdcard/a.jpg" is passed as "#sdcard#a.jpg" and the argument carries no slashes.
        NavigationUtils.navigateToDeepLinkWithArgs(R.string.deepLink_crop_frag, NavigationUtils.buildSlideNavOptions(), filePath.replace("/", "#"));
    }

    /**
     * The empty check runs on the raw input and the pattern on the trimmed text, so "   " passes
     * the first check, trims to "", fails the pattern because "+" needs at least one character,
     * and gets the second toast. The pattern also requires that the text not start with whitespace
     * and that it end on a printable non-space character.
     */
    private void saveNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(requireContext(), "请输入昵称！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 若用户输入的是空格或制表符等，也不应该给过去
        boolean isValid = nickname.trim().matches("^(?!\\s)(?=.*[\\p{Print}&&[^\\s]]$)[\\p{Print}\\p{Space}]+$");
        if (isValid) {
            // The label is updated before the server confirms; the nicknameResult observer later
            // reads the nickname back from this label when it saves it.
            viewBinding.nickName.setText(nickname.trim());
            viewModel.updateNickname(nickname.trim());
        } else {
            ToastUtils.showToast("输入的名称不符合要求!");
        }
    }

    private void initViews() {
        // 加载图片数据
        viewModel.loadAvatarList();
        // 获取用户的基本信息
        ShareInfo shareInfo = AppServices.getShareService().getUserInfo();
        // When no user info is stored, the avatar view and nickname label keep their layout
        // defaults.
        if (shareInfo != null) {
            // 加载用户头像
            Glide.with(requireActivity()).load(shareInfo.getAvatar()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).into(viewBinding.userAvatar);
            viewBinding.nickName.setText(shareInfo.getNickname());
        }
        // 修改头像
        viewBinding.avatarContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option positions follow the order of args below: 0 is default avatar, 1 is
                // album, 2 is camera.
                OnSelectListener avatarOptionListener = ((position, text) -> {
                    onAvatarOptionSelected(position, text);
                });
                // 弹出底部单选文本框
                String[] args = {getString(R.string.default_avatar), getString(R.string.button_photo_album), getString(R.string.button_photo_shooting)};
                DialogUtils.showBottomRadioListWithSetter(requireContext(), args, avatarOptionListener, new PopupCallback<BottomRadioListDialog>() {
                    @Override
                    public void onPopupEvent(BottomRadioListDialog object) {
                        PopupInfo popupInfo = object.popupInfo;
                        // Lets the option list close on an outside touch or the back key.
                        popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = true;
                    }
                });
            }

            private void onAvatarOptionSelected(int position, String itemValue) {
                // Any position other than 0 or 1 falls through to the camera.
                if (position == 0) {
                    showDefaultAvatarDialog(); // 默认的头像
                } else if (position == 1) {
                    pickAlbumImage(); // 相册
                } else {
                    takePhoto(); // 拍照
                }
            }
        });
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
            }
        });
        // 修改昵称
        viewBinding.nickNameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's current text fills the rename dialog in advance.
                String currentNickname = viewBinding.nickName.getText().toString();
                // 显示重命名提示框
                DialogUtils.showRenameDialogWithSetter(requireContext(), getString(R.string.change_username_txt),
                        currentNickname, new RenameDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String nickname) {
                                saveNickname(nickname);
                            }
                        }, new PopupCallback<RenameDialog>() {
                            @Override
                            public void onPopupEvent(RenameDialog object) {
                                EditText editTextView = object.getEditTextView();
                                editTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        // Returns true only for a real Enter key event, which
                                        // consumes it; IME actions arrive with a null event,
                                        // return false and keep their default handling.
                                        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER; // 拦截Enter键事件
                                    }
                                });

                                // Input is capped at 10 characters and passed through the
                                // invalid-character filter, while saveNickname still checks what
                                // remains on confirm.
                                CommonUtils.addInputFilters(editTextView,
                                        CommonUtils.createLengthFilter(10),
                                        CommonUtils.createInvalidCharFilter(null)
                                );
                            }
                        });
            }
        });
        // 图片处理结果回调
        CallbackManager.getInstance().addListener(new StateListener() {
            @Override
            public void onStateChanged(boolean hasFile) {
            }

            @Override
            public void onMessage(String callbackParam) {
                // The cropped file path is stored for the uploads, shown at once as a preview, a
                // loading popup is raised, and an upload signature is requested for this file's
                // extension under the "avatar" category; the signature arrives through the
                // uploadSign observer.
                localAvatarPath = callbackParam;
                Glide.with(requireContext()).load(callbackParam).into(viewBinding.userAvatar);
                // 显示加载弹窗
                loadingPopup = loadingPopupBuilder.asLoading();
                viewModel.loadUploadSign(FileUtil.getFileExtension(callbackParam), "avatar");
            }
        });
        // 默认的头像列表
        viewModel.avatarList.observe(this, new ChangeObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // The loading popup is also dismissed when the avatar list loads.
                if (loadingPopup != null) loadingPopup.dismiss();
                // 添加图片
                if (defaultAvatarUrls.isEmpty() && result != null) {
                    defaultAvatarUrls.addAll(result);
                }
            }
        });
        // 上传头像到远程服务器
        viewModel.uploadSign.observe(this, new ChangeObserver<SignedRequest>() {
            @Override
            public void onSuccess(SignedRequest result) {
                Request request;
                Request.Builder builder = new Request.Builder();
                // The server's httpMethod picks POST only for the exact string "POST"; any other
                // value is sent as PUT. The body is the raw cropped file with a null media type,
                // so the headers come from the signed request alone.
                if (TextUtils.equals(result.getHttpMethod(), "POST")) {
                    request = builder.url(result.getSignedUrl()).headers(Headers.of(result.getActualSignedRequestHeaders())).post(RequestBody.create(new File(localAvatarPath), null)).build();
                } else {
                    request = builder.url(result.getSignedUrl()).headers(Headers.of(result.getActualSignedRequestHeaders())).put(RequestBody.create(new File(localAvatarPath), null)).build();
                }
                // A new client is built for each upload, without redirects, retries or cache, so
                // the request goes out once to exactly the signed URL.
                OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).retryOnConnectionFailure(false).cache(null).build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // OkHttp calls back on a background thread, so the dismiss is posted to
                        // the handler.
                        handler.post(loadingPopup::dismiss);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        // Closing the body first is fine because isSuccessful reads only the
                        // status code, which stays available after close.
                        response.close();
                        if (!response.isSuccessful()) {
                            handler.post(loadingPopup::dismiss);
                            return;
                        }
                        uploadedAvatarUrl = result.getSignedUrl().split("\\?")[0];
                        // 调用接口，更新服务器头像
                        viewModel.updateAvatar(uploadedAvatarUrl);
                    }
                });
            }
        });
        // When the crop screen sends "cancelCrop", the album picker opens again; the listener
        // lives as long as this fragment's lifecycle.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("cancelCrop", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                pickAlbumImage();
            }
        });
        viewModel.appSettingInfo.observe(this, new ChangeObserver<AppSetting>() {
            @Override
            public void onSuccess(AppSetting result) {
                // Settings that arrive before any crop result are ignored, since there is no file
                // to upload.
                if (TextUtils.isEmpty(localAvatarPath)) return;
                // 使用 STS Token 上传文件
                String accessKeyId = result.getAccessKeyId();
                String accessKeySecret = result.getAccessKeySecret();
                String securityToken = result.getSecurityToken();
                String endpoint = result.getEndPoint();
                String bucket = result.getBucket();
                // Directory and name are joined with no separator, so the directory must end in
                // "/": dir "avatar/" and mobile "123" give "avatar/android_123.png", the same key
                // each time for one user.
                String objectName = result.getDir() + "android_" + AppServices.getShareService().getUserInfo().getMobile() + ".png";
                // 调用上传方法
                uploadAvatarToOss(accessKeyId, accessKeySecret, securityToken, endpoint, bucket, objectName, localAvatarPath);
            }
        });
        // 修改昵称的结果
        viewModel.nicknameResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Saves the nickname that saveNickname put in the label, with null passed for the
                // avatar argument.
                AppServices.getShareService().saveUserInfo(null, viewBinding.nickName.getText().toString());
                // An empty "refresh_userInfo" result tells the screen listening on the activity's
                // fragment manager to reload.
                requireActivity().getSupportFragmentManager().setFragmentResult("refresh_userInfo", Bundle.EMPTY);
            }
        });
        viewModel.avatarResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Runs after viewModel.updateAvatar succeeds, whether the URL came from the signed
                // upload or from the default-avatar grid.
                Toast.makeText(requireContext(), "操作成功！", Toast.LENGTH_SHORT).show();
                // 成功后将数据暂存
                AppServices.getShareService().saveUserInfo(uploadedAvatarUrl, viewBinding.nickName.getText().toString());
                // 更新头像
                ResultStore.getInstance().getResult("ChangeUserAvatar").postValue(uploadedAvatarUrl);
                // 通知我的界面刷新内容
                requireActivity().getSupportFragmentManager().setFragmentResult("refresh_userInfo", Bundle.EMPTY);
            }
        });
        // This listener covers requests made through permissionsHelper, such as the album request
        // in pickAlbumImage: an explanation banner is shown when a request starts and removed on
        // grant or denial.
        permissionsHelper.setPermissionListener(new ARCPermissionsHelper.PermissionListener() {
            @Override
            public void onGranted() {
                if (permissionDialog != null) permissionDialog.dismiss();
            }

            @Override
            public void onRequestStart() {
                permissionDialog = TopSnackbar.createWithText(requireContext(),
                        "文件储存使用说明",
                        "为保证能够正常更改用户头像，我们将使用相册，获取图片源文件；用以剪切图片、更换图片。");
                permissionDialog.showAt(requireView());
            }

            @Override
            public void onDenied() {
                if (permissionDialog != null) permissionDialog.dismiss();
            }
        });
    }

    /**
     * 选择相册中的图片
     */
    private void pickAlbumImage() {
        // 检查权限
        String permission = AvatarPicker.ALBUM_PERMISSION;
        // Only this one permission is checked before the picture selector opens.
        String[] permissions = {permission};
        // Only this one permission is requested before the picture selector opens.
        permissionsHelper.requestPermissions(permissions, new ARCPermissionsHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                NavigationUtils.navigateToDeepLinkWithOptions(R.string.deepLink_pic_select, NavigationUtils.buildSlideNavOptions());
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> effectPermissions) {
                // After a denial, a false rationale result means the system will not prompt again,
                // so only then does the toast point the user to settings; other denials stay
                // silent.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                    // 用户选择了"不再询问"，引导用户前往设置
                    Toast.makeText(requireContext(), "更改头像缺少文件读写权限，请前往设置页面手动设置", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 显示默认头像列表
     */
    private void showDefaultAvatarDialog() {
        // No return follows the toast, so the dialog still opens with an empty grid.
        if (defaultAvatarUrls.isEmpty()) {
            ToastUtils.showToast("暂无默认头像！");
        }
        RecyclerView recyclerView = new RecyclerView(requireContext());
        int padding = DensityUtils.dp2px(requireContext(), 15);
        recyclerView.setPadding(padding, padding, padding, padding);
        BasicAdapter<String, PlaceholderViewBinding> adapter = new BasicAdapter<String, PlaceholderViewBinding>(defaultAvatarUrls) {
            @Override
            protected PlaceholderViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                // Each cell is a SquareView with one full-size ImageView; bindData depends on this
                // layout when it casts the item view and takes child 0.
                SquareView squareView = new SquareView(requireContext());
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                squareView.addView(imageView);
                return new PlaceholderViewBinding(squareView);
            }

            @Override
            protected void bindData(String data, ViewHolder<PlaceholderViewBinding> holder) {
                View itemView = holder.itemView;
                ImageView view = (ImageView) (((SquareView) itemView).getChildAt(0));
                Glide.with(requireContext()).load(data).into(view);
            }
        };
        // The divider is given 4 columns to match the GridLayoutManager's span count of 4.
        recyclerView.addItemDecoration(new GridDivider(4, DensityUtils.dp2px(requireContext(), 42)).setColor(Color.TRANSPARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerView.setAdapter(adapter);
        // Picking a default avatar skips any upload: the URL is stored, previewed and sent
        // straight to updateAvatar, and the avatarResult observer then saves and broadcasts it.
        adapter.setItemClickListener((view, position) -> {
            uploadedAvatarUrl = defaultAvatarUrls.get(position);
            Glide.with(requireContext()).load(uploadedAvatarUrl).into(viewBinding.userAvatar);
            viewModel.updateAvatar(uploadedAvatarUrl);
            // 点击某个头像后直接关闭弹窗
            BasePopupView avatarPopup = (BasePopupView) recyclerView.getTag();
            if (avatarPopup != null) avatarPopup.dismiss();
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDarkTheme = true;
        DialogUtils.showBottomCustomDialog(requireContext(), getString(R.string.default_avatar),
                recyclerView, new BottomCustomDialog.ClickInterceptor() {
                    @Override
                    public boolean shouldDismiss(BasePopupView popupView) {
                        return true;
                    }
                }, new BottomCustomDialog.ClickInterceptor() {
                    @Override
                    public boolean shouldDismiss(BasePopupView popupView) {
                        return true;
                    }
                }, popupInfo);
    }

    /**
     * 拍摄头像
     */
    private void takePhoto() {
        // The "yyyy_MM_dd-HH_mm_ss" pattern gives year_month_day-hour_minute_second, so captures
        // taken in different seconds get different "avatarTemp-" file names.
        CharSequence format = DateFormat.format("yyyy_MM_dd-HH_mm_ss", System.currentTimeMillis());
        // 权限检测
        ARCPermissionsHelper.PermissionListener permissionCallback = new ARCPermissionsHelper.PermissionListener() {
            @Override
            public void onGranted() {
                if (permissionDialog != null) permissionDialog.dismiss();
            }

            @Override
            public void onRequestStart() {
                permissionDialog = TopSnackbar.createWithText(requireContext(),
                        "相机使用说明",
                        "为保证能够正常更改用户头像，我们将使用相机拍摄图片，用以剪切图片、更换图片。");
                permissionDialog.showAt(requireView());
            }

            @Override
            public void onDenied() {
                if (permissionDialog != null) permissionDialog.dismiss();
            }
        };
        CameraHelper cameraHelper = CameraHelper.newInstance(requireActivity(), permissionCallback);
        // A capture goes to the same crop flow as an album pick, and a cancelled capture only
        // shows a toast.
        cameraHelper.setOutput("demoapp", "avatarTemp-" + format, new CameraHelper.CaptureListener() {
            @Override
            public void onCaptured(Uri photoUri) {
                openCropPage(photoUri);
            }

            @Override
            public void onCancel() {
                Toast.makeText(requireContext(), "取消操作！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传头像到阿里云
     */
    private void uploadAvatarToOss(String accessKeyId, String accessKeySecret, String securityToken,
                                   String endPoint, String bucketName, String objectKey, String localFilePath) {
        // 显示加载动画
        loadingPopup = loadingPopupBuilder.asLoading();
        // 构造上传请求
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localFilePath);
        // 设置上传进度回调
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The progress callback fires many times. The new avatar is published only once
                // asyncPutObject reports success.
            }
        });
        // 初始化 OSS 客户端
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessKeyId, accessKeySecret, securityToken);
        // 创建OSSClientConfig
        ClientConfiguration conf = new ClientConfiguration();
        // Each connection and socket read waits up to 15 seconds, at most 5 requests run at once,
        // and a failed request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        // The client gets the application context rather than the fragment's own context.
        OSSClient oss = new OSSClient(requireContext().getApplicationContext(), endPoint, credentialProvider, conf);
        // 异步上传任务
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Client and service failures are logged separately; either argument may be null
                // depending on where the failure happened.
                if (clientExcepion != null)
                    clientExcepion.printStackTrace();// 客户端异常，例如网络异常等。
                if (serviceException != null) {
                    // 服务端异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // The dismiss is posted to the handler so the popup is closed on the handler's
                // thread.
                handler.post(loadingPopup::dismiss);
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                handler.post(() -> {
                    // 上传成功后，拼接图片下载路径
                    String avatarUrl = "https://" + bucketName + "." + endPoint + "/" + objectKey;
                    // 成功后将数据暂存
                    AppServices.getShareService().saveUserInfo(avatarUrl, viewBinding.nickName.getText().toString());
                    // 更新头像
                    ResultStore.getInstance().getResult("ChangeUserAvatar").postValue(avatarUrl);
                    // 通知我的界面刷新内容
                    requireActivity().getSupportFragmentManager().setFragmentResult("refresh_userInfo", Bundle.EMPTY);
                    // 更新服务器数据
                    viewModel.updateAvatar(avatarUrl);
                });
            }
        });
    }
}
