package com.dravonor.scene.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravonor.common.bean.response.smart.BoolOption;
import com.dravonor.common.bean.response.smart.EnumOption;

/**
 * Describes one function choice (its label, code, name, unit and kind) together with a chosen
 * value stored in a ValueHolder. setValue puts a value into a slot chosen by its runtime type.
 * getValue, getKey and getDesc read the first filled slot in a fixed order. The string fields go
 * through a Parcel in a shared order. The holder, the selected flag and extra are not written, so
 * a rebuilt copy starts with an empty holder.
 */
public class SelectedFuncDetail implements Parcelable {
    private String label;
    private String code;
    private String name;
    private String description;
    private String format;
    private String unit;
    private String kind;
    private boolean selected;
    /**
     * Every constructor assigns this, so the delegating methods below can call it without a null
     * check.
     */
    private ValueHolder holder;
    private Object extra;

    public Object getValue() {
        return holder.getValue();
    }

    public String getCompare() {
        // Reads only the ComparedValue slot, even when getValue would return a BoolOption or
        // EnumOption set earlier.
        return holder.sourceValue == null ? null : holder.sourceValue.getCompare();
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Number getKey() {
        return holder.getKey();
    }

    public String getDesc() {
        return holder.getDesc();
    }

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * TextUtils.equals accepts null, so a kind that was never set gives false. Only markEmpty or
     * setKind with the same string makes this true.
     */
    public boolean isEmpty() {
        return TextUtils.equals(kind, "empty");
    }

    public boolean isSelected() {
        return selected;
    }

    public void setValue(Object value) {
        holder.setValue(value);
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void markEmpty() {
        this.kind = "empty";
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public SelectedFuncDetail() {
        this.holder = new ValueHolder();
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them. The holder starts empty, and
     * selected stays false.
     */
    protected SelectedFuncDetail(Parcel in) {
        this.holder = new ValueHolder();
        label = in.readString();
        code = in.readString();
        name = in.readString();
        description = in.readString();
        format = in.readString();
        kind = in.readString();
        this.unit = in.readString();
    }

    public static final Creator<SelectedFuncDetail> CREATOR = new Creator<SelectedFuncDetail>() {
        @Override
        public SelectedFuncDetail createFromParcel(Parcel in) {
            return new SelectedFuncDetail(in);
        }

        @Override
        public SelectedFuncDetail[] newArray(int size) {
            return new SelectedFuncDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(format);
        dest.writeString(kind);
        dest.writeString(this.unit);
    }

    // Keeps the selected value by its type; the first non-null one in the fixed order wins.
    private static class ValueHolder {
        private Number numberValue;
        private EnumOption taskEntry;
        private BoolOption itemEntry;
        private ComparedValue sourceValue;
        private Object rawValue;

        /**
         * Uses the same order as getValue. Example: with both a BoolOption and the Number 5 set,
         * the BoolOption's key is returned. When nothing is set, or when a key lookup throws, the
         * result is Integer 0. rawValue never supplies a key.
         */
        public Number getKey() {
            try {
                if (itemEntry != null) {
                    return itemEntry.getKey();
                } else if (taskEntry != null) {
                    return taskEntry.getKey();
                } else if (numberValue != null) {
                    return numberValue;
                } else if (sourceValue != null) {
                    return sourceValue.getValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public Object getValue() {
            if (itemEntry != null) {
                return itemEntry;
            }
            if (taskEntry != null) {
                return taskEntry;
            }
            if (numberValue != null) {
                return numberValue;
            }
            if (sourceValue != null) {
                return sourceValue;
            }
            return rawValue;
        }

        /**
         * For a Number the text is String.valueOf, so 25 gives "25". It returns "" when no typed
         * slot is set or when a lookup throws.
         */
        public String getDesc() {
            try {
                if (itemEntry != null) {
                    return itemEntry.getDesc();
                } else if (taskEntry != null) {
                    return taskEntry.getDesc();
                } else if (numberValue != null) {
                    return String.valueOf(numberValue);
                } else if (sourceValue != null) {
                    return sourceValue.getDesc();
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            return "";
        }

        /**
         * Fills one slot and never clears the others. So calling setValue(7) after a BoolOption
         * was stored leaves getValue still returning the BoolOption. A null value fails every
         * instanceof check and goes into rawValue.
         */
        public void setValue(Object value) {
            if (value instanceof BoolOption) {
                itemEntry = (BoolOption) value;
            } else if (value instanceof EnumOption) {
                taskEntry = (EnumOption) value;
            } else if (value instanceof Number) {
                numberValue = (Number) value;
            } else if (value instanceof ComparedValue) {
                sourceValue = (ComparedValue) value;
            } else {
                rawValue = value;
            }
        }
    }
}
