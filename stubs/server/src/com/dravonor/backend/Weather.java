// The app's backend stand-in: weather of a city computed from a small climate table (mean, seasonal swing, humidity, air), and the weather trigger types (WeatherApi, /weather/home-page).
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.Call;
import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dravonor.backend.Model.err;

public class Weather {
    /** city -> {annual mean ℃, seasonal half-swing ℃, mean humidity %, wet-season humidity swing %, mean AQI}. */
    static final Map<String, double[]> CLIMATE = new LinkedHashMap<>();
    static final String[][] TYPES = {{"temperature", "温度", "number"}, {"humidity", "湿度", "number"}, {"weather", "天气", "enum"}, {"quality", "空气质量", "enum"}};
    static final String[] SKIES = {"晴", "多云", "阴", "雨", "雪"};
    static final String[] AIR = {"优", "良", "轻度污染", "中度污染", "重度污染"};
    static final int[] SKY_COLORS = {0xf7c948, 0xb0c4de, 0x8a8f98, 0x4a78c2, 0xe8f0ff};

    static {
        CLIMATE.put("北京", new double[]{12.9, 15.5, 55, 20, 95});
        CLIMATE.put("上海", new double[]{17.1, 11.5, 75, 8, 60});
        CLIMATE.put("广州", new double[]{22.4, 7.5, 78, 8, 55});
        CLIMATE.put("深圳", new double[]{23.0, 7.0, 76, 8, 40});
        CLIMATE.put("杭州", new double[]{17.0, 12.0, 76, 6, 65});
        CLIMATE.put("南京", new double[]{15.9, 12.5, 74, 8, 75});
        CLIMATE.put("成都", new double[]{16.3, 10.0, 81, 6, 85});
        CLIMATE.put("重庆", new double[]{18.3, 10.5, 79, 6, 70});
        CLIMATE.put("武汉", new double[]{16.8, 13.5, 77, 6, 80});
        CLIMATE.put("西安", new double[]{14.1, 13.0, 62, 12, 110});
        CLIMATE.put("天津", new double[]{12.7, 15.0, 60, 18, 100});
        CLIMATE.put("哈尔滨", new double[]{4.2, 21.0, 66, 12, 90});
        CLIMATE.put("昆明", new double[]{15.1, 5.0, 72, 10, 35});
        CLIMATE.put("厦门", new double[]{21.0, 7.0, 77, 6, 35});
        CLIMATE.put("拉萨", new double[]{8.0, 8.5, 35, 20, 30});
    }

    Weather(BackendServer s) {
        s.route("/weather/home-page", true, c -> homePage(s, c));
        s.route("/weather/types", true, c -> {
            List<Object> out = new ArrayList<>();
            for (String[] t : TYPES) out.add(Map.of("weatherCode", t[0], "weatherName", t[1], "dataType", t[2]));
            return out;
        });
        s.route("/weather/type/detail", true, c -> {
            String code = c.need("weatherCode");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("weatherCode", code);
            Gson g = s.gson;
            switch (code) {
                case "temperature": r.put("data", g.toJson(Map.of("min", -40, "max", 50, "unit", "℃"))); break;
                case "humidity": r.put("data", g.toJson(Map.of("min", 0, "max", 100, "unit", "%"))); break;
                case "weather": r.put("data", g.toJson(names(SKIES))); break;
                case "quality": r.put("data", g.toJson(names(AIR))); break;
                default: throw err("10000", "unknown weather type " + code);
            }
            r.put("dataType", code.equals("temperature") || code.equals("humidity") ? "number" : "enum");
            return r;
        });
    }

    /** The {code, name, dataType} row of a weather trigger type, or null. */
    static String[] type(String code) {
        for (String[] t : TYPES) if (t[0].equals(code)) return t;
        return null;
    }

    private static List<Object> names(String[] values) {
        List<Object> out = new ArrayList<>();
        for (String v : values) out.add(Map.of("name", v));
        return out;
    }

    /** The climate row of a city name ("上海市", "上海" ...), or an error for cities the table lacks. */
    static double[] climate(String city) {
        String key = city == null ? "" : city.trim().replaceAll("(市|省|自治区|特别行政区)$", "");
        double[] c = CLIMATE.get(key);
        if (c == null) throw err("10000", "no weather data for " + city);
        return c;
    }

    /** Now's weather of a city: {temperature ℃, humidity %, aqi, sky index}. */
    static double[] now(String city, LocalDateTime t) {
        double[] c = climate(city);
        double season = -Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365.0); // -1 mid-January .. 1 mid-July
        double day = -Math.cos(2 * Math.PI * (t.getHour() - 3) / 24.0); // -1 at 3:00 .. 1 at 15:00
        double temp = c[0] + c[1] * season + 4 * day;
        double hum = Math.max(5, Math.min(100, c[2] + c[3] * season - 8 * day));
        double aqi = c[4] * (1.2 - 0.3 * season);
        int sky = hum > 85 ? (temp < 1 ? 4 : 3) : hum > 75 ? 2 : hum > 60 ? 1 : 0;
        return new double[]{temp, hum, aqi, sky};
    }

    private static Object homePage(BackendServer s, Call c) {
        if (!"NAME".equalsIgnoreCase(c.need("type"))) throw err("10000", "unsupported type " + c.str("type"));
        double[] w = now(c.need("value"), LocalDateTime.now());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("airNow", Map.of("quality", AIR[w[2] <= 50 ? 0 : w[2] <= 100 ? 1 : w[2] <= 150 ? 2 : w[2] <= 200 ? 3 : 4]));
        Map<String, Object> now = new LinkedHashMap<>();
        now.put("humidity", String.valueOf(Math.round(w[1])));
        now.put("temperature", String.valueOf(Math.round(w[0])));
        now.put("codeIconUrl", s.files.image("weather/" + (int) w[3], SKY_COLORS[(int) w[3]]));
        now.put("text", SKIES[(int) w[3]]);
        r.put("weatherNow", now);
        return r;
    }
}
