/*
 * Shows one aspect-ratio option, labelled by its title or by "X:Y", and draws a small filled dot
 * under the text while the view is selected. The ratio values first come from styled attributes in
 * the constructor and can later be replaced through setAspectRatio. setActiveColor recolors both
 * the dot paint and the selected text color, then redraws.
 */
package com.dravonor.crop.ucrop.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dravonor.crop.R;
import com.dravonor.crop.ucrop.model.AspectRatio;

import java.util.Locale;

public class AspectRatioTextView extends AppCompatTextView {

    private Paint paint;
    private float aspectRatio;
    private String title;
    private float ratioX;
    private float ratioY;
    private int dotSize;
    private final float scaleFactor = 1.5f;
    private final Rect clipBounds = new Rect();

    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ucrop_AspectRatioTextView);
        readAttributes(array);
    }

    /**
     * Selected state gets the given color, and every other state falls back to ucrop_color_widget.
     * The null check covers calls made before readAttributes has created the paint.
     */
    private void applyColor(@ColorInt int color) {
        if (paint != null) {
            paint.setColor(color);
        }
        setTextColor(new ColorStateList(new int[][]{
                {android.R.attr.state_selected},
                {0},
        }, new int[]{color, ContextCompat.getColor(getContext(), R.color.ucrop_color_widget)}));
    }

    private void readAttributes(@NonNull TypedArray array) {
        setGravity(Gravity.CENTER_HORIZONTAL);

        title = array.getString(R.styleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_title);
        ratioX = array.getFloat(R.styleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_x, 0);
        ratioY = array.getFloat(R.styleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_y, 0);
        // A zero in either part gives 0 instead of dividing: 16 and 9 give about 1.78, while 0 and
        // 9 give 0.
        aspectRatio = ratioX == 0 || ratioY == 0 ? 0 : ratioX / ratioY;

        dotSize = getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_size_dot_scale_text_view);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        updateTitle();
        applyColor(getResources().getColor(R.color.ucrop_color_widget_active));
        // Recycled last, after every attribute has been read.
        array.recycle();
    }

    private void updateTitle() {
        // A null or empty title falls back to the integer parts, so ratioX 16.0 and ratioY 9.0
        // show "16:9". Locale.US keeps the digits ASCII whatever the device locale.
        setText(!TextUtils.isEmpty(title) ? title : String.format(Locale.US, "%d:%d", (int) ratioX, (int) ratioY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only a selected option gets a dot. It is drawn after the text with the shared paint,
        // with a radius of half of dotSize, raised by dotSize times scaleFactor.
        if (isSelected()) {
            canvas.getClipBounds(clipBounds);
            final float x = (clipBounds.right - clipBounds.left) / 2.f;
            final float y = (clipBounds.bottom - clipBounds.top / 2.f);
            canvas.drawCircle(x, y - dotSize * scaleFactor, dotSize / 2.f, paint);
        }
    }

    public void setActiveColor(@ColorInt int activeColor) {
        applyColor(activeColor);
        // invalidate is needed so the dot is redrawn in the new paint color.
        invalidate();
    }

    /**
     * Replaces the title and both ratio parts, recomputes the ratio with the same zero rule as
     * readAttributes, and refreshes the label.
     */
    public void setAspectRatio(@NonNull AspectRatio aspectRatio) {
        title = aspectRatio.getAspectRatioTitle();

        ratioX = aspectRatio.getAspectRatioX();
        ratioY = aspectRatio.getAspectRatioY();

        this.aspectRatio = ratioX == 0 || ratioY == 0 ? 0 : ratioX / ratioY;

        updateTitle();
    }

}
