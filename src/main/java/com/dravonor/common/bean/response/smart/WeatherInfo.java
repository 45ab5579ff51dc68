/*
 * Holds three strings describing weather, a data type, a name and a code, each with a plain getter
 * and setter and no checks. The code is a String, so leading zeros or letters in it are kept as
 * given.
 */
package com.dravonor.common.bean.response.smart;

public class WeatherInfo {
    //数据类型
    private String dataType;
    //天气名称
    private String weatherName;
    //天气编号
    private String weatherCode;

    public String getDataType() {
        return dataType;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }
}
