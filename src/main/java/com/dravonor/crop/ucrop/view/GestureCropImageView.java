package com.dravonor.crop.ucrop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.dravonor.crop.R;
import com.dravonor.crop.core.callback.CropBoundsChangeListener;
import com.dravonor.crop.core.callback.CropCallback;
import com.dravonor.crop.custom.CoveringImageView;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image under the crop frame. cropAndSaveImage writes the framed part of the decoded
 * bitmap to the output Uri.
 */
public class GestureCropImageView extends CoveringImageView {
    private Bitmap bitmap;
    private Uri imageOutputUri;
    private float targetAspectRatio;
    private int maxBitmapSize;
    private boolean rotateEnabled = true;
    private CropBoundsChangeListener cropBoundsChangeListener;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void processStyledAttributes(@NonNull TypedArray a) {
        float x = a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_x, 0);
        float y = a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_y, 0);
        targetAspectRatio = x == 0 || y == 0 ? 0 : x / y;
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener cropBoundsChangeListener) {
        this.cropBoundsChangeListener = cropBoundsChangeListener;
    }

    /**
     * 0 takes the loaded image's own ratio.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        notifyRatio();
    }

    private void notifyRatio() {
        float ratio = targetAspectRatio > 0 || bitmap == null ? targetAspectRatio : (float) bitmap.getWidth() / bitmap.getHeight();
        if (cropBoundsChangeListener != null) cropBoundsChangeListener.onCropBoundsChanged(ratio);
    }

    /**
     * Longest side, in px, of the decoded image. It never goes below twice the screen's longer
     * side, so the decoded image keeps the screen's detail.
     */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    /**
     * Rotation gestures are not offered; the flag only records the caller's wish.
     */
    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    @Nullable
    public Uri getImageOutputUri() {
        return imageOutputUri;
    }

    /**
     * Decodes imageUri (sampled down and turned upright by its EXIF data) and remembers outputUri
     * for cropAndSaveImage. exactSize decodes without sampling.
     */
    public void setImageUri(@NonNull Uri imageUri, @Nullable Uri outputUri, boolean exactSize) {
        imageOutputUri = outputUri;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int screen = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            int limit = Math.max(maxBitmapSize, screen * 2);
            options.inSampleSize = 1;
            while (!exactSize && Math.max(options.outWidth, options.outHeight) / options.inSampleSize > limit) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            int degrees;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                degrees = new ExifInterface(in).getRotationDegrees();
            }
            if (decoded != null && degrees != 0) {
                Matrix rotation = new Matrix();
                rotation.postRotate(degrees);
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
            }
            bitmap = decoded;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        setImageBitmap(bitmap);
        notifyRatio();
        fitToFrame();
    }

    /**
     * The crop frame in view pixels; the image is refitted to cover it.
     */
    public void setCropRect(RectF rect) {
        frame.set(rect);
        fitToFrame();
    }

    @Nullable
    @Override
    protected RectF imageBounds() {
        return bitmap == null ? null : new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Cuts the framed area out of the decoded bitmap and writes it to the output Uri on a worker
     * thread; the callback runs on the main thread.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat format, int quality, @NonNull CropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        final Bitmap source = bitmap;
        final Uri output = imageOutputUri;
        if (source == null || output == null || frame.isEmpty()) {
            callback.onCropFailed(new IllegalStateException("no image or output"));
            return;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(frame);
        inverse.mapRect(area);
        final int x = Math.max(0, Math.round(area.left));
        final int y = Math.max(0, Math.round(area.top));
        final int w = Math.min(source.getWidth() - x, Math.round(area.width()));
        final int h = Math.min(source.getHeight() - y, Math.round(area.height()));
        new Thread(() -> {
            try (OutputStream out = getContext().getContentResolver().openOutputStream(output)) {
                Bitmap.createBitmap(source, x, y, w, h).compress(format, quality, out);
                main.post(() -> callback.onCropped(output, x, y, w, h));
            } catch (Exception e) {
                main.post(() -> callback.onCropFailed(e));
            }
        }).start();
    }
}
