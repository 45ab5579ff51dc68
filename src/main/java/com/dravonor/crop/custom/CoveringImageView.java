package com.dravonor.crop.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image under a frame: one finger moves it, two fingers zoom it, and it always covers the frame.
 * Shared by ClipImageView and the ucrop GestureCropImageView.
 */
public abstract class CoveringImageView extends AppCompatImageView {
    protected final Matrix matrix = new Matrix();
    protected final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public CoveringImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
    }

    /**
     * The image's own bounds, from (0, 0), or null when there is no image.
     */
    @Nullable
    protected abstract RectF imageBounds();

    /**
     * Scales the image to just cover the frame and centres it there.
     */
    protected void fitToFrame() {
        RectF image = imageBounds();
        if (image == null || frame.isEmpty() || image.width() <= 0) return;
        float scale = Math.max(frame.width() / image.width(), frame.height() / image.height());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - image.width() * scale / 2, frame.centerY() - image.height() * scale / 2);
        setImageMatrix(matrix);
    }

    /**
     * Scales the image back up if it became smaller than the frame, then slides it so no edge of
     * the frame shows empty space.
     */
    private void keepCovering() {
        RectF image = imageBounds();
        if (image == null || frame.isEmpty()) return;
        matrix.mapRect(image);
        float minScale = Math.max(frame.width() / image.width(), frame.height() / image.height());
        if (minScale > 1) {
            matrix.postScale(minScale, minScale, frame.centerX(), frame.centerY());
            image = imageBounds();
            matrix.mapRect(image);
        }
        float dx = image.left > frame.left ? frame.left - image.left : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    public void translateImage(float deltaX, float deltaY) {
        matrix.postTranslate(deltaX, deltaY);
        keepCovering();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    translateImage(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
        }
        return true;
    }
}
