/*
 * Custom-drawn boolean switch. A click runs toggle, which asks the listener whether to intercept,
 * flips the value through setValue and then notifies the listener; setValue by itself only stores
 * the value and redraws. onDraw paints a pill track coloured by state, dimmed when disabled, then
 * the supplied thumb drawable or a white circle at the left or right end. Unless the parent
 * constrains it, it measures 44x24 dp.
 */
package com.dravonor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * On/off switch: a rounded track with a thumb on the left (off) or right (on). A tap flips the
 * value unless the listener intercepts it; setValue changes it without notifying.
 */
public class Switcher extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean value;
    private Drawable thumb;
    private ValueChangeListener valueChangeListener;

    public Switcher(Context context) {
        this(context, null);
    }

    public Switcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    private void toggle() {
        // A listener returning true cancels the tap before the value changes, so neither callback
        // runs.
        if (valueChangeListener != null && valueChangeListener.intercept()) {
            return;
        }
        setValue(!value);
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(value);
            valueChangeListener.onValueUpdated(value);
        }
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
        invalidate();
    }

    public void setSwitchThumbDrawable(@DrawableRes int resId) {
        thumb = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 44x24 dp default unless the parent's spec caps or fixes the size.
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec), resolveSize((int) (24 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(value ? Color.parseColor("#19F2B3") : Color.parseColor("#4D5359"));
        // Alpha is set after setColor because setColor replaces the alpha too; disabled switches
        // draw at half opacity.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(track, r, r, paint);
        // The thumb inset is a twelfth of the height, never under 2 px. At h = 72 it is 6, giving
        // a 60 px thumb at x 6 when off or at w - 66 when on.
        int inset = Math.max(2, h / 12);
        int size = h - inset * 2;
        int left = value ? w - inset - size : inset;
        if (thumb != null) {
            thumb.setBounds(left, inset, left + size, inset + size);
            thumb.draw(canvas);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(left + size / 2f, h / 2f, size / 2f, paint);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws so the track shows the new enabled or dimmed state.
        invalidate();
    }

    /**
     * intercept returning true cancels a tap. onValueChanged and then onValueUpdated follow every
     * tap that changed the value.
     */
    public interface ValueChangeListener {
        default boolean intercept() {
            return false;
        }

        void onValueChanged(boolean value);

        default void onValueUpdated(boolean value) {
        }
    }
}
