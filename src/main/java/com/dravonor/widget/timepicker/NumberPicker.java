package com.dravonor.widget.timepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dravonor.widget.R;

import java.util.Locale;

/**
 * Wheel picker for time fields: the platform NumberPicker with its range read from the attributes
 * np_minValue and np_maxValue (default 0..59) and values shown with two digits.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        setMinValue(a.getInt(R.styleable.NumberPicker_np_minValue, 0));
        setMaxValue(a.getInt(R.styleable.NumberPicker_np_maxValue, 59));
        setWrapSelectorWheel(a.getBoolean(R.styleable.NumberPicker_np_wrapSelectorWheel, true));
        a.recycle();
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setFormatter(value -> String.format(Locale.US, "%02d", value));
        // The page sets the values on return; the inner text fields share one id across wheels.
        setSaveFromParentEnabled(false);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
