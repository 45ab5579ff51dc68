/*
 * Drives one list row where the user picks a numeric threshold with a seek bar, plus and minus
 * buttons, and a three-way compare tab (<, ==, >). bind reads the spec's last selected or default
 * value. applyParams turns min, max, step and that value into integers scaled by a power of ten,
 * so seek bar progress is the value minus minValue in those units. Dragging, button clicks and tab
 * changes all end in the value text or the tab changing. Each such change sends a new
 * ComparedValue of current value, operator and label to the observer given to bind.
 */
package com.dravonor.scene.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dravonor.scene.util.ComparedValue;
import com.dravonor.widget.tabLayout.SegmentTabLayout;
import com.dravonor.widget.tabLayout.listener.TabSelectListener;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TemperatureParamsViewHolder extends RecyclerView.ViewHolder {

    private SeekBar seekBar;
    private TextView valueView;
    private SegmentTabLayout tabLayout;
    /**
     * Set in bind and called on every tab select or reselect, every value text change and at the
     * end of applyParams; while null, changes are not reported.
     */
    private Observer<ComparedValue> changeObserver;

    // Range and step are kept as integers multiplied by scale (a power of ten for fractional steps)
    private int minValue = 0;
    private int maxValue = 0;
    /**
     * Must not be zero, since drag snapping divides by it.
     */
    private int step = 1;
    private int scale = 1;

    /**
     * Parallel to tabOperators: tab i shows tabLabels[i] and maps to tabOperators[i], so both
     * arrays must keep the same length and order.
     */
    private final String[] tabLabels = {"小于", "等于", "大于"};
    private final String[] tabOperators = {"<", "==", ">"};

    /**
     * initViews must run before setupListeners, because the listeners are attached to the views it
     * looks up.
     */
    public TemperatureParamsViewHolder(@NonNull View itemView, boolean showName) {
        super(itemView);
        initViews(showName);
        setupListeners();
    }

    public static TemperatureParamsViewHolder create(ViewGroup parent, boolean showName) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_scene_float_attr_params, parent, false);

        return new TemperatureParamsViewHolder(view, showName);
    }

    private void initViews(boolean showName) {
        itemView.findViewById(R.id.paramsType).setVisibility(showName ? View.VISIBLE : View.GONE);
        seekBar = itemView.findViewById(R.id.loadProgress);
        tabLayout = itemView.findViewById(R.id.tabContainer);
        seekBar = itemView.findViewById(R.id.controlBar);
        valueView = itemView.findViewById(R.id.value);
        // Three tabs, one per label; tab 0 (<) stays selected unless applyParams restores another
        // from a stored ComparedValue.
        tabLayout.setTabData(tabLabels);
        tabLayout.setCurrentTab(0);

        itemView.findViewById(R.id.increase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the shown number back into scaled units and adds one step: text 20.5 with
                // scale 10 and step 5 gives 205 + 5 = 210. The result is capped at maxValue and
                // stored as progress, whose change listener rewrites the text.
                int value = (int) (Float.parseFloat(valueView.getText().toString()) * scale + step);
                setValue(Math.min(value, maxValue));
            }
        });

        itemView.findViewById(R.id.reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of increase: one step is subtracted and the result is kept at or above
                // minValue, so progress never goes below 0.
                int value = (int) (Float.parseFloat(valueView.getText().toString()) * scale - step);
                setValue(Math.max(value, minValue));
            }
        });
    }

    private void setupListeners() {
        // A new selection and a reselection both report the current value with the tab's operator
        // and label.
        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (changeObserver != null) {
                    changeObserver.onChanged(new ComparedValue(getCurrentValue(), getCurrentOperator(), getCurrentLabel()));
                }

            }

            @Override
            public void onTabReselect(int position) {
                if (changeObserver != null) {
                    changeObserver.onChanged(new ComparedValue(getCurrentValue(), getCurrentOperator(), getCurrentLabel()));
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Progress set from code (setValue, applyParams, the snap in onStopTrackingTouch)
                // shows the exact value.
                if (!fromUser) {
                    valueView.setText(String.valueOf(formatValue()));
                    return;
                }

                // At either end the exact value is shown without snapping, so min and max stay
                // reachable even when the range is not a multiple of step.
                if (i < seekBar.getMax() && i > 0) {
                    if (i % step == 0) {
                        valueView.setText(String.valueOf(formatValue()));
                        return;
                    }

                    // Show the value snapped to the nearest step while dragging
                    int div = i / step;
                    // With step 5, minValue 160 and scale 10, i = 13 gives div 2 and mid 12.5;
                    // since 13 > 12.5, target becomes 15 and the text shows (15 + 160) / 10 =
                    // 17.5. Progress itself stays at 13 until the touch ends.
                    float mid = (0.5f + div) * step;
                    int target = div * step;

                    if (i > mid) {
                        target = (div + 1) * step;
                    }

                    // Rounding up can pass the end of the bar, so target is capped at max.
                    target = Math.min(target, seekBar.getMax());

                    if (scale > 1) {
                        float value = target + minValue;
                        // The number of decimal places is log10(scale), e.g. scale 100 gives
                        // "%.2f".
                        String format = "%." + Double.valueOf(Math.log10(scale)).intValue() + "f";
                        valueView.setText(String.format(Locale.ROOT, format, value / scale));
                        return;
                    }

                    int value = target + minValue;
                    valueView.setText(String.valueOf(value / scale));
                    return;
                }

                valueView.setText(String.valueOf(formatValue()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the finger lifts, progress is snapped to the nearest step by the same
                // half-step rule. setProgress then fires onProgressChanged with fromUser false,
                // which rewrites the text from the snapped progress. Values already on a step, and
                // both ends, are left as they are.
                int i = seekBar.getProgress();
                if (i < seekBar.getMax() && i > 0) {
                    int residue = i % step;
                    int div = i / step;

                    if (residue == 0) return;

                    float mid = (0.5f + div) * step;
                    int target = div * step;

                    if (i > mid) {
                        target = (div + 1) * step;
                    }

                    seekBar.setProgress(target);
                }
            }
        });

        // Every text change, whether from dragging, the buttons or applyParams, pushes a new
        // ComparedValue, so one action can reach the observer more than once.
        valueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (changeObserver != null) {
                    changeObserver.onChanged(new ComparedValue(getCurrentValue(), getCurrentOperator(), getCurrentLabel()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * True only when the value's text form has a decimal point and the value is not 1, e.g. 0.5 or
     * 2.0, but not Integer 1 or Double 1.0. That result chooses the scaled branch in applyParams.
     */
    private boolean hasFraction(Number def) {
        return String.valueOf(def).contains(".") && def.floatValue() != 1;
    }

    /**
     * Any exception from the spec or its values is printed and swallowed. The observer is stored
     * first, so it is kept even then.
     */
    public void bind(FunctionSpec function, boolean showName, Observer<ComparedValue> observer) {
        try {
            changeObserver = observer;
            TextView textViewParamName = itemView.findViewById(R.id.paramsType);
            textViewParamName.setVisibility(!TextUtils.isEmpty(function.getName()) && showName ? View.VISIBLE : View.GONE);
            textViewParamName.setText(function.getName());
            Definition definition = function.getDefinition();
            Object selectedValue = definition.getLastSelectedValue();
            // A previously chosen value takes precedence over the definition's default.
            Object value = selectedValue == null ? definition.getDefaultValue() : selectedValue;

            applyParams(definition.getMax(), definition.getMin(), value, definition.getUnit(), definition.getStep());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyParams(Number max, Number min, Object def, String unit, Number step) {
        TextView minValueView = itemView.findViewById(R.id.minValue);
        TextView maxValueView = itemView.findViewById(R.id.maxValue);
        TextView unitView = itemView.findViewById(R.id.unit);
        Number value;

        // A stored ComparedValue carries both the number and the compare text, so its tab is
        // restored too. Any other value must be a Number, or the cast throws into bind's catch.
        if (def instanceof ComparedValue) {
            ComparedValue comparedValue = (ComparedValue) def;
            value = comparedValue.getValue();
            selectTabByText(comparedValue.getCompare());
        } else {
            value = (Number) def;
        }

        if (hasFraction(step)) {
            String source = String.valueOf(step);
            // The digit count after the point sets the scale: step 0.5 gives one digit and scale
            // 10, while step 0.25 gives scale 100.
            scale = Double.valueOf(Math.pow(10, source.split("\\.")[1].length())).intValue();
            // With step 0.5, min 16, max 30 and value 20.5, this yields step 5, minValue 160,
            // maxValue 300 and value 205.
            this.step = (int) (step.floatValue() * scale);
            minValue = (int) (min.floatValue() * scale);
            maxValue = (int) (max.floatValue() * scale);
            value = (int) (value.floatValue() * scale);
        } else {
            scale = 1;
            this.step = step.intValue();
            minValue = min.intValue();
            maxValue = max.intValue();
            value = value.intValue();
        }

        // The end labels show the bounds unscaled, as given.
        minValueView.setText(String.valueOf(min));
        maxValueView.setText(String.valueOf(max));
        unitView.setText(unit);
        // Progress runs from 0 to maxValue - minValue, so the value 205 above becomes progress 45
        // of 140.
        seekBar.setMax(maxValue - minValue);
        seekBar.setProgress(value.intValue() - minValue);
        valueView.setText(String.valueOf(formatValue()));

        if (changeObserver != null) {
            changeObserver.onChanged(new ComparedValue(getCurrentValue(), getCurrentOperator(), getCurrentLabel()));
        }
    }

    /**
     * Takes a scaled value; the seek bar listener, not this method, updates the text.
     */
    private void setValue(int value) {
        int progress = value - minValue;
        seekBar.setProgress(progress);
    }

    public int getCurrentTab() {
        return tabLayout.getCurrentTab();
    }

    public String getCurrentLabel() {
        // Indexes the parallel arrays by the current tab, so it relies on the tab count matching
        // their length of three.
        return tabLabels[getCurrentTab()];
    }

    public String getCurrentOperator() {
        return tabOperators[getCurrentTab()];
    }

    /**
     * Accepts a label or an operator. Both arrays share indexes, so a match in either selects the
     * same tab, and unknown text leaves the tab as it is.
     */
    public void selectTabByText(String target) {
        List<String> ops = Arrays.asList(tabLabels);
        if (!ops.contains(target)) {
            ops = Arrays.asList(tabOperators);
            if (!ops.contains(target)) {
                return;
            }
        }
        tabLayout.setCurrentTab(ops.indexOf(target));
    }

    /**
     * Turns progress back into display text: progress 45 with minValue 160 and scale 10 gives 205
     * / 10, formatted as "20.5". With scale 1 it is plain integer text.
     */
    private String formatValue() {
        int progress = seekBar.getProgress();
        if (scale > 1) {
            float value = progress + minValue;
            String format = "%." + Double.valueOf(Math.log10(scale)).intValue() + "f";
            return String.format(Locale.ROOT, format, value / scale);
        }

        return String.valueOf((progress + minValue) / scale);
    }

    /**
     * Same arithmetic as formatValue but returned as a Number. It is a Float when a fractional
     * step set scale above 1 (20.5f in the example), otherwise an Integer.
     */
    public Number getCurrentValue() {
        int progress = seekBar.getProgress();
        if (scale > 1) {
            return (float) (progress + minValue) / scale;
        }

        return (progress + minValue) / scale;
    }
}
