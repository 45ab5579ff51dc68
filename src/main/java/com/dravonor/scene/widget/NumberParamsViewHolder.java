/*
 * Row holder that edits one numeric function parameter with a SeekBar and plus/minus buttons. Here
 * SeekBar progress counts steps, not scaled units. bind first derives the scale, step and bounds
 * from the definition (initRange), sizes the bar, then picks the starting value (initValue) and
 * positions the bar. Each progress change goes through updateValue, which turns the step index
 * into a scaled value clamped to the maximum, shows it with the unit and reports it to the
 * listener. The report is an Integer when there are no decimal places and a BigDecimal otherwise.
 */
package com.dravonor.scene.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.common.bean.response.smart.Definition;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.scene.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberParamsViewHolder extends RecyclerView.ViewHolder {

    private SeekBar seekBar;
    private TextView valueView;
    private String unit;
    private int minValue;
    private int maxValue;
    /**
     * step, minValue, maxValue and scaledValue are all multiplied by scale, a power of ten that
     * turns a fractional step into whole units.
     */
    private int step;
    private int scaledValue;
    private int scale = 1;
    private int decimalPlaces = 0;
    private Observer<Number> listener;


    public NumberParamsViewHolder(@NonNull View itemView, boolean isCanForChange) {
        super(itemView);
        initViews(isCanForChange);
    }

    private void increment() {
        int v = seekBar.getProgress();
        // Moves one step; the SeekBar clamps progress to its range, so pressing at either end has
        // no effect.
        seekBar.setProgress(v + 1);
    }

    private void initValue(Definition definition) {
        // The last selected value wins over the default; -1 when neither is set
        Number defaultNumber =-1;
        Number v = definition.getDefaultValue();
        Number last = (Number) definition.getLastSelectedValue();
        if (v != null) {
            if (decimalPlaces >= 1 && isFractional(definition.getStep())) {
                defaultNumber = v.doubleValue();
            } else {
                defaultNumber = (v).intValue();
            }
        }
        if (last != null) {
            if (decimalPlaces >= 1 && isFractional(definition.getStep())) {
                defaultNumber = last.doubleValue();
            } else {
                defaultNumber = (last).intValue();
            }
        }
        // Reads scale, decimalPlaces and minValue, so it must run after initRange. The result is
        // the scaled value, raised to minValue if lower.
        scaledValue = (int) Math.max(defaultNumber.doubleValue() * scale, minValue);
    }

    private void initRange(Definition definition) {
        Number step = definition.getStep();
        Number max = definition.getMax();
        Number min = definition.getMin();
        // Fractional steps are scaled to integers so the SeekBar works in whole units
        if (isFractional(step)) {
            // The step is formatted as a float before the decimals are counted, so a step of 0.25
            // gives decimalPlaces 2 and scale 100.
            String[] split = String.valueOf(step.floatValue()).split("\\.");
            decimalPlaces = split[1].length();
            scale = Double.valueOf(Math.pow(10, decimalPlaces)).intValue();
            this.step = (int) (step.floatValue() * scale);
            minValue = (int) (min.floatValue() * scale);
            maxValue = (int) (max.floatValue() * scale);
        } else {
            decimalPlaces = 0;
            scale = 1;
            this.step = step.intValue();
            minValue = min.intValue();
            maxValue = max.intValue();
        }
        unit = TextUtils.isEmpty(definition.getUnit()) ? "" : definition.getUnit();
    }

    private boolean isFractional(Number value) {
        var valueString = String.valueOf(value);
        // Unlike the control layout's check, any whole value such as 1.0 or 2.0 counts as
        // non-fractional here.
        return valueString.contains(".") && !valueString.endsWith(".0");
    }

    private void initViews(boolean isCanForChange) {
        itemView.findViewById(R.id.paramsType).setVisibility(isCanForChange ? View.VISIBLE : View.GONE);
        seekBar = itemView.findViewById(R.id.loadProgress);
        valueView = itemView.findViewById(R.id.currentValue);
        View reduce = itemView.findViewById(R.id.reduce);
        View increase = itemView.findViewById(R.id.increase);
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decrement();
            }
        });
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                increment();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                updateValue(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public static NumberParamsViewHolder create(ViewGroup parent, boolean isCanForChange) {
        Context context = parent.getContext();
        // Editable rows use a different layout from read-only ones.
        int layoutRes = isCanForChange ? R.layout.layout_scene_int_attr_params : R.layout.layout_scene_int_single_attr_params;
        View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new NumberParamsViewHolder(itemView, isCanForChange);
    }

    private void updateValue(int i) {
        // Example: min 0, max 1 and step 0.3 scale to 0, 10 and 3. Progress 4 gives 12, which is
        // clamped to 10 and shown as "1.0".
        scaledValue = Math.min(i * step + minValue, maxValue);
        String v = scaledValue + unit;
        if (decimalPlaces >= 1) {
            // Divides back to the real value with HALF_UP rounding at the step's decimal count.
            BigDecimal bigDecimal = BigDecimal.valueOf(scaledValue).divide(BigDecimal.valueOf(scale), decimalPlaces, RoundingMode.HALF_UP);
            String text = bigDecimal + unit;
            valueView.setText(text);
            if (listener != null) {
                listener.onChanged(bigDecimal);
            }
        } else {
            valueView.setText(v);
            if (listener != null) {
                listener.onChanged(scaledValue);
            }
        }

    }

    private void decrement() {
        int v = seekBar.getProgress();
        seekBar.setProgress(v - 1);
    }

    public void bind(FunctionSpec functionSpec, boolean isCanForChange, Observer<Number> listener) {
        try {
            this.listener = listener;
            TextView paramsType = itemView.findViewById(R.id.paramsType);
            paramsType.setVisibility(TextUtils.isEmpty(functionSpec.getName()) || !isCanForChange ? View.GONE : View.VISIBLE);
            paramsType.setText(functionSpec.getName());
            initRange(functionSpec.getDefinition());
            // Rounds up so a range not divisible by the step still reaches the maximum; the last
            // step is clamped in updateValue. In the example above, 10 / 3 gives 4 steps.
            int valueRange = (int) Math.ceil(Math.abs(maxValue - minValue) * 1.0 / step);
            seekBar.setMax(valueRange);
            initValue(functionSpec.getDefinition());
            // Rounds the start value up to the next grid step.
            int offset = (int) Math.ceil(Math.max(0, scaledValue - minValue) * 1.0 / step);
            seekBar.setProgress(offset);
            // SeekBar fires no change callback when progress is unchanged, so the initial offset 0
            // is pushed through updateValue explicitly to set the text and notify the listener.
            if (offset == 0) {
                updateValue(offset);
            } else {

                // For other offsets the text is formatted from scaledValue directly. With
                // decimalPlaces 0 the division by 1 prints a whole number.
                BigDecimal bigDecimal = BigDecimal.valueOf(scaledValue).divide(BigDecimal.valueOf(scale), decimalPlaces, RoundingMode.HALF_UP);
                String text = bigDecimal + unit;
                valueView.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
