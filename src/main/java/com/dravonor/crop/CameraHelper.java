/*
 * Headless fragment that takes one photo and reports its URI. newInstance adds it to the activity
 * asynchronously, so setOutput on the returned instance can fill the directory, file name and
 * listener before the fragment resumes. At ON_CREATE it registers the permission helper and the
 * TakePicture launcher; at ON_RESUME it requests camera permission, plus storage permission below
 * Android Q. Once the request is granted, it creates an output URI and launches the camera. The
 * photo result detaches the fragment, removes the media entry on failure, and tells the
 * CaptureListener which outcome occurred. ON_DESTROY drops the launcher, callback and helper
 * references.
 */
package com.dravonor.crop;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravonor.permissions.ARCPermissionsHelper;

import java.io.File;
import java.util.List;

/**
 * 相机输出帮助类
 */
public class CameraHelper extends Fragment implements LifecycleEventObserver {

    private CaptureListener captureListener;
    // 注册相机拍照回调
    private ActivityResultLauncher<Uri> takePictureLauncher;
    /**
     * Set once per instance by requestPermissionsAndCapture; while non-null it also marks that the
     * capture flow has started.
     */
    private ActivityResultCallback<Boolean> pictureResultCallback;
    // 权限助手
    private ARCPermissionsHelper permissionsHelper;
    // 权限申请回调
    private ARCPermissionsHelper.PermissionListener permissionListener;
    /**
     * When set, the inner permission callback forwards grant and denial to it, and the default
     * denial toast is skipped.
     */
    private ARCPermissionsHelper.PermissionCallback permissionCallback;

    public CameraHelper() {
        // The framework re-creates fragments through a no-argument constructor; an instance made
        // this way has no permission listener.
        this(null);
    }

    public CameraHelper(ARCPermissionsHelper.PermissionListener listener) {
        // Observing its own lifecycle from the constructor lets ON_CREATE, ON_RESUME and
        // ON_DESTROY drive registration, capture and cleanup.
        this.permissionListener = listener;
        // 添加感知
        getLifecycle().addObserver(this);
    }

    private void attach(@NonNull FragmentActivity activity) {
        // Added with no container view, so the fragment has no UI. The commit is asynchronous,
        // which leaves time for setOutput before the lifecycle reaches ON_RESUME.
        activity.getSupportFragmentManager().beginTransaction().add(this, toString()).commitAllowingStateLoss();
    }

    /**
     * Creates missing parent directories and an empty file; any exception is printed and yields
     * null.
     */
    private File createImageFile(String path, String filename) {
        try {
            File parentFile = new File(path);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            File file = new File(parentFile, filename);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将照片放入相册
     */
    private Uri saveToMediaStore(Context context, String childPath, String filename) {
        Uri uri;
        // On Q and above, the URI comes from a MediaStore insert under Pictures; below Q, an empty
        // file is created under external Pictures and a scan broadcast is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = insertMediaUri(context, childPath, filename);
            MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
        } else {
            uri = buildCaptureUri(context, childPath, filename);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return uri;
    }

    /**
     * 高版本插入媒体库
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private Uri insertMediaUri(Context context, String childPath, String filename) {
        ContentValues contentValues = new ContentValues();
        ContentResolver resolver = context.getContentResolver();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // For example, childPath "avatar" gives "Pictures/avatar", while an empty or null
        // childPath gives plain "Pictures".
        String path = TextUtils.isEmpty(childPath) ? Environment.DIRECTORY_PICTURES :
                Environment.DIRECTORY_PICTURES + File.separator + childPath;
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path);
        // The insert's result is returned as is, so it can be null if the resolver rejects the
        // row.
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * 构建图片输出的uri
     */
    private Uri buildCaptureUri(Context context, String childPath, String filename) {
        try {
            // 构建拍照意图
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 相册目录
            File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            // An empty childPath falls back to the "avatarTemp" folder, and ".png" is appended to
            // the file name.
            String path = TextUtils.isEmpty(childPath) ? "avatarTemp" : childPath;
            File imageFile = createImageFile(pictures.getAbsolutePath() + File.separator + path, filename + ".png");
            // The file becomes a content or file URI that the camera app writes into.
            final Uri uri = toContentUri(context, imageFile);
            // 存放拍摄的原图
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取消时必须删除
     */
    private void deleteUri(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            String filePath = uri.getPath();
            // Removes the entry created before the shot; exceptions, including a null URI, are
            // printed and ignored.
            resolver.delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void detach(@NonNull FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    // 动态权限申请并执行回调
    private void requestPermissionsAndCapture() {
        // 已经申请过了
        if (pictureResultCallback != null) {
            // ON_RESUME fires again when the camera activity returns, and this guard keeps a
            // second permission request and launch from happening.
            return;
        }
        // The timestamp is appended to the file name with no separator, in the form
        // year_month_day-hour_minute_second.
        String tag = String.valueOf(DateFormat.format("yyyy_MM_dd-HH_mm_ss", System.currentTimeMillis()));
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Without arguments nothing is requested and the fragment stays attached.
            return;
        }
        String childPath = arguments.getString("pic_dir");
        String filename = arguments.getString("pic_name");
        // A one-element array lets both anonymous callbacks share the URI, which is only created
        // after permission is granted.
        final Uri[] capturedUri = {null};
        // 实际执行回调
        pictureResultCallback = new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean success) {
                // 回调完成立即卸载该帮助类
                detach(requireActivity());
                if (!success) {
                    // 若拍照失败则删除媒体库中的Uri
                    deleteUri(requireContext(), capturedUri[0]);
                }
                if (captureListener == null) {
                    return;
                }
                if (success) {
                    captureListener.onCaptured(capturedUri[0]);
                } else {
                    captureListener.onCancel();
                }
            }
        };
        // 权限申请回调
        final ARCPermissionsHelper.PermissionCallback permissionCallback = new ARCPermissionsHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // 拍照
                capturedUri[0] = saveToMediaStore(requireContext(), childPath, filename + tag);
                takePictureLauncher.launch(capturedUri[0]);
                if (CameraHelper.this.permissionCallback != null) {
                    CameraHelper.this.permissionCallback.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> list1, List<String> list2) {
                // A denial also ends the flow, so the fragment removes itself.
                detach(requireActivity());
                if (CameraHelper.this.permissionCallback != null) {
                    CameraHelper.this.permissionCallback.onDenied(list1, list2);
                } else {
                    StringBuffer permissionTip = new StringBuffer();
                    // shouldShowRequestPermissionRationale is false when the user has chosen not
                    // to be asked again, and the toast names only permissions in that state.
                    final boolean cameraPermPre = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            Manifest.permission.CAMERA);
                    // On Q and above, storage is not requested, so both storage flags are fixed
                    // true and the file wording is never added.
                    final boolean writePermPre = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    final boolean readPermPre = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionTip.append("更改头像需要");
                    if (!cameraPermPre) {
                        // 提示相机权限
                        permissionTip.append("相机");
                    }
                    // The separator is prepended only when camera was already named, e.g. camera
                    // and read both blocked below Q gives camera, separator, then the file
                    // wording.
                    if (!writePermPre || !readPermPre) {
                        // 提示文件读写权限
                        permissionTip.append(cameraPermPre ? "文件读写" : "、文件读写");
                    }
                    permissionTip.append("，请前往设置页面手动设置");

                    Toast.makeText(requireActivity(), permissionTip, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // 执行权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 申请相机权限
            permissionsHelper.requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionCallback);
        } else {
            permissionsHelper.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionCallback);
        }
    }

    private Uri toContentUri(Context context, File imageFile) {
        // From Android N, file URIs cannot be passed to other apps, so a FileProvider with
        // authority packageName + ".fileprovider" is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
        } else {
            return Uri.fromFile(imageFile);
        }
    }

    // 注册相机输出
    private void registerLaunchers() {
        permissionsHelper = new ARCPermissionsHelper(this);
        // 注册返回Uri回调
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean success) {
                if (pictureResultCallback != null) {
                    pictureResultCallback.onActivityResult(success);
                }
            }
        });
        // 注册权限监听
        if (permissionListener != null) {
            // Without a listener, the helper keeps its own default.
            permissionsHelper.setPermissionListener(permissionListener);
        }
    }

    /**
     * 获取当前帮助类实体
     */
    public static CameraHelper newInstance(FragmentActivity activity, ARCPermissionsHelper.PermissionListener listener) {
        // Starts with an empty bundle so that setOutput has arguments to write into.
        Bundle bundle = new Bundle();
        CameraHelper cameraHelper = new CameraHelper(listener);
        cameraHelper.setArguments(bundle);
        cameraHelper.attach(activity);
        return cameraHelper;
    }

    /**
     * 输出参数
     *
     * @param dir      存储路径
     * @param fileName 文件名
     */
    public CameraHelper setOutput(String dir, String fileName, CaptureListener listener) {
        // The values are read back at ON_RESUME, so this must be called right after newInstance,
        // before the fragment resumes.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        captureListener = listener;
        bundle.putString("pic_dir", dir);
        bundle.putString("pic_name", fileName);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The order is: register launchers at create, request and capture at each resume (guarded
        // to once), and clear references at destroy.
        if (event == Lifecycle.Event.ON_CREATE) {
            // 注册
            registerLaunchers();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // 执行
            requestPermissionsAndCapture();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            takePictureLauncher = null;
            pictureResultCallback = null;
            permissionsHelper = null;
        }
    }

    // 拍摄输出回调
    public interface CaptureListener {

        /**
         * 拍摄成功回调
         *
         * @param imageUri 输出的结果
         */
        void onCaptured(Uri imageUri);

        /**
         * 回调取消
         */
        void onCancel();
    }

}
