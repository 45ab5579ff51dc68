/*
 * One weather-based condition: a code, a type string, a JSON data string whose shape depends on
 * that type, and a current value. The nested classes are the two shapes that data is parsed into.
 */
package com.dravonor.common.bean.response.smart;

/**
 * 天气条件详情；data为JSON：enum时为WeatherOption数组，否则为NumberOption
 */
public class WeatherCondition {
    private String weatherCode;
    private String dataType;
    private String data;
    private String currentValue;

    public String getWeatherCode() {
        return weatherCode;
    }

    public String getDataType() {
        return dataType;
    }

    public String getData() {
        return data;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    /**
     * The only setter, so the chosen value can change after the rest of the condition has been
     * loaded.
     */
    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public static class WeatherOption {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class NumberOption {
        /**
         * Typed as Number so that both integer and decimal bounds parse into it.
         */
        private Number min;
        private Number max;
        private String unit;

        public Number getMin() {
            return min;
        }

        public Number getMax() {
            return max;
        }

        public String getUnit() {
            return unit;
        }
    }
}
