/*
 * Compound control for picking a comparison and a numeric threshold: a three-tab segment chooses
 * the operator, and a SeekBar with plus and minus buttons chooses the value. setRange must run
 * first: it assigns the value text view, derives a power-of-ten scale so fractional steps become
 * whole SeekBar units, and installs the listener that snaps the value to the step grid. SeekBar
 * progress is always the scaled value minus minScaled, and getValue, setValue and the buttons
 * convert through that offset and scale.
 */
package com.dravonor.scene.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravonor.scene.R;
import com.dravonor.widget.tabLayout.SegmentTabLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MeteControlLayout extends ConstraintLayout {

    /**
     * minScaled and maxScaled are the range bounds multiplied by scale; step is the scaled step
     * size.
     */
    private int minScaled = 0;
    private int maxScaled = 0;
    private int step = 1;
    private int scale = 1;
    /**
     * Labels and symbols are parallel by index, so the current tab maps to either form.
     */
    private final String[] tabLabels = new String[]{"小于", "等于", "大于"};
    private final String[] tabSymbols = new String[]{"<", "==", ">"};
    private SegmentTabLayout tabLayout;
    private SeekBar seekBar;
    private TextView valueView;

    public MeteControlLayout(@NonNull Context context) {
        this(context, null);
    }

    public MeteControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MeteControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Rebuilds the exact value from progress. Example: scale 10, minScaled 100, progress 35 gives
     * 135 / 10 shown as "13.5".
     */
    private String getShowValue() {
        var progress = seekBar.getProgress();
        if (scale > 1) {
            var v = progress + minScaled;
            var f = (float) v / scale;
            var precision = Math.log10(scale);
            // The decimal count is log10(scale), so scale 100 yields "%.2f".
            var formatter = "%." + Double.valueOf(precision).intValue() + "f";
            return String.format(Locale.ROOT, formatter, f);
        }
        // With scale 1, the division is plain integer arithmetic and the value prints without
        // decimals.
        return String.valueOf((progress + minScaled) / scale);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View parent = ViewGroup.inflate(context, R.layout.layout_mete_control, this);
        tabLayout = parent.findViewById(R.id.tabContainer);
        seekBar = findViewById(R.id.controlBar);
        tabLayout.setTabData(tabLabels);
        tabLayout.setCurrentTab(0);
        findViewById(R.id.increase).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the displayed number back, scales it and adds one step, then clamps to
                // maxScaled. Example: "13.5" with scale 10 and step 5 gives 140. valueView is only
                // assigned in setRange, so setRange must have run before a button is pressed.
                int currentProgress = (int) (Float.parseFloat(valueView.getText().toString()) * scale + step);
                setRatioValue(Math.min(currentProgress, maxScaled));
            }
        });
        findViewById(R.id.reduce).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as increase but subtracts a step and clamps to minScaled.
                int currentProgress = (int) (Float.parseFloat(valueView.getText().toString()) * scale - step);
                setRatioValue(Math.max(currentProgress, minScaled));
            }
        });
    }

    private boolean isFractional(Number value) {
        var valueString = String.valueOf(value);
        // Any value whose text has a dot counts as fractional unless it equals 1.0, so a step of
        // 2.0 is treated as fractional and gets scale 10.
        return valueString.contains(".") && value.floatValue() != 1.0f;
    }

    private void setRatioValue(int ratio) {
        // Converts a scaled value into a SeekBar offset from minScaled.
        int currentProgress = ratio - minScaled;
        seekBar.setProgress(currentProgress);
    }

    public int getTabCurrentIndex() {
        return tabLayout.getCurrentTab();
    }

    public String getTabCurrentValue() {
        int currentTab = getTabCurrentIndex();
        return tabLabels[currentTab];
    }

    public String getTabEnumValue() {
        int currentTab = getTabCurrentIndex();
        return tabSymbols[currentTab];
    }

    /**
     * Returns a Float when scaled and an Integer otherwise.
     */
    public Number getValue() {
        var currentProgress = seekBar.getProgress();
        if (scale > 1) {
            return (float) (currentProgress + minScaled) / scale;
        }
        return (currentProgress + minScaled) / scale;
    }

    public void setRange(Number max, Number min, String unit, Number step) {
        TextView minValueView = findViewById(R.id.minValue);
        TextView maxValueView = findViewById(R.id.maxValue);
        TextView unitView = findViewById(R.id.unit);
        valueView = findViewById(R.id.value);
        // Fractional steps are scaled to integers so the SeekBar works in whole units
        if (isFractional(step)) {
            // The digit count after the dot picks the scale. Example: step 0.5, min 10 and max 30
            // give scale 10, step 5, minScaled 100 and maxScaled 300.
            int precision = String.valueOf(step).split("\\.")[1].length();
            scale = Double.valueOf(Math.pow(10, precision)).intValue();
            this.step = (int) (step.floatValue() * scale);
            minScaled = (int) (min.floatValue() * scale);
            maxScaled = (int) (max.floatValue() * scale);
        } else {
            scale = 1;
            this.step = step.intValue();
            minScaled = min.intValue();
            maxScaled = max.intValue();
        }

        minValueView.setText(String.valueOf(min));
        maxValueView.setText(String.valueOf(max));
        unitView.setText(unit);

        // In the example the SeekBar spans 0 to 200 in scaled units.
        seekBar.setMax(maxScaled - minScaled);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes, including the snap done on release, show the exact value.
                if (!fromUser) {
                    valueView.setText(String.valueOf(getShowValue()));
                    return;
                }
                if (progress >= seekBar.getMax() || progress <= 0) {
                    valueView.setText(String.valueOf(getShowValue()));
                    return;
                }
                // Grid positions are counted from min, because progress is an offset from
                // minScaled.
                boolean isJustBoundary = progress % MeteControlLayout.this.step == 0;
                if (isJustBoundary) {
                    valueView.setText(String.valueOf(getShowValue()));
                    return;
                }
                // While dragging, show the value snapped to the nearest step
                int currentIndex = progress / MeteControlLayout.this.step;
                float boundaryProgress = currentIndex + 0.5f;
                int currentProgress = currentIndex * MeteControlLayout.this.step;
                float rawProgress = progress;
                // Rounds to the nearest step, with a tie going down. Example: step 5 and progress
                // 37 compare against 37.5, so 35 is shown; 38 would show 40.
                if (rawProgress > boundaryProgress * MeteControlLayout.this.step) {
                    currentProgress = (currentIndex + 1) * MeteControlLayout.this.step;
                }
                currentProgress = Math.min(currentProgress, seekBar.getMax());
                if (scale > 1) {
                    var v = currentProgress + minScaled;
                    var f = (float) v / scale;
                    var precision = Math.log10(scale);
                    var formatter = "%." + Double.valueOf(precision).intValue() + "f";
                    String format = String.format(Locale.ROOT, formatter, f);
                    valueView.setText(format);
                } else {
                    var v = currentProgress + minScaled;
                    valueView.setText(String.valueOf(v / scale));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snap the thumb to the nearest step
                int progress = seekBar.getProgress();
                // The ends of the bar are left as they are even when they fall off the step grid.
                if (progress >= seekBar.getMax() || progress <= 0) {
                    return;
                }
                int remainder = progress % MeteControlLayout.this.step;
                int currentIndex = progress / MeteControlLayout.this.step;
                if (remainder == 0) {
                    return;
                }
                // Uses the same rounding as the drag preview, so the thumb lands on the value that
                // was shown.
                if (progress > (currentIndex + 0.5f) * MeteControlLayout.this.step) {
                    seekBar.setProgress((currentIndex + 1) * MeteControlLayout.this.step);
                } else {
                    seekBar.setProgress(currentIndex * MeteControlLayout.this.step);
                }
            }
        });

        // Starts the bar at the range minimum, which is progress 0.
        setRatioValue(minScaled);
    }

    public void setTabIndex(int index) {
        tabLayout.setCurrentTab(index);
    }

    /**
     * Accepts either a label or a symbol; a value that matches neither leaves the current tab
     * unchanged.
     */
    public void setTabValue(String value) {
        List<String> all = Arrays.asList(tabLabels);
        if (!all.contains(value)) {
            all = Arrays.asList(tabSymbols);
        }
        if (!all.contains(value)) {
            return;
        }
        tabLayout.setCurrentTab(all.indexOf(value));
    }

    public void setValue(float value) {
        // Truncates to a scaled offset. Example: 12.5 with scale 10 and minScaled 100 gives
        // progress 25.
        int progress = (int) (value * scale - minScaled);
        seekBar.setProgress(progress);
    }

    public void setValue(int value) {
        int progress = value * scale - minScaled;
        seekBar.setProgress(progress);
    }
}
