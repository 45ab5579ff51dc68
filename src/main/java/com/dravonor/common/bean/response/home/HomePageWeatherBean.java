/*
 * Weather data for the home page, in two nested objects: air quality and current conditions. No
 * field has a setter, so values can only be filled reflectively, for example by a JSON library.
 * Each getter returns null when that part was absent.
 */
package com.dravonor.common.bean.response.home;

/**
 * 首页天气 {airNow{quality}, weatherNow{humidity, temperature, codeIconUrl}}
 */
public class HomePageWeatherBean {
    private AirNow airNow;
    private WeatherNow weatherNow;

    public AirNow getAirNow() {
        return airNow;
    }

    public WeatherNow getWeatherNow() {
        return weatherNow;
    }

    public static class AirNow {
        private String quality;

        public String getQuality() {
            return quality;
        }
    }

    public static class WeatherNow {
        /**
         * Humidity and temperature are kept as text, so callers parse or format them themselves.
         */
        private String humidity;
        private String temperature;
        private String codeIconUrl;

        public String getHumidity() {
            return humidity;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getCodeIconUrl() {
            return codeIconUrl;
        }
    }
}
