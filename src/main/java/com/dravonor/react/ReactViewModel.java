/*
 * View model that reads and clears launch arguments stored as JSON in preferences and reports the
 * user's role in the current house. getLaunchResult parses the stored map and rebuilds a Bundle
 * from it through toBundle, while clearLaunchResult deletes the same key.
 */
package com.dravonor.react;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.baselib.marker.Marker;
import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.util.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.Map;

public class ReactViewModel extends BaseViewModel<Marker> {

    private final Gson gson = new Gson();

    @Override
    protected Marker createRepository() {
        // No repository is used; the methods here read preferences directly through
        // PreferenceUtils.
        return null;
    }

    public void clearLaunchResult(String componentName) {
        if (TextUtils.isEmpty(componentName)) {
            return;
        }

        PreferenceUtils.getInstance().remove(String.format(
                "arg_launch_fragment_result_%s", componentName));
    }

    public int getCurrentRole() {
        // An empty or missing entry makes Gson return null, so the role falls back to 0.
        String json = PreferenceUtils.getInstance().getString("currentHouse", "");
        House house = gson.fromJson(json, House.class);
        return house == null ? 0 : house.getRole();
    }

    /**
     * Reads the JSON that ReactBridge.openReactPanel stores under the same key pattern, keyed by
     * virtualId.
     */
    public Bundle getLaunchResult(String componentName) {
        String json = PreferenceUtils.getInstance().getString(String.format(
                "arg_launch_fragment_result_%s", componentName), "");

        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();

        // Gson parses JSON numbers in an Object-typed map as Double, so numeric values come back
        // through the Double branch of toBundle, e.g. a stored role 2 becomes 2.0.
        Map<String, Object> map = gson.fromJson(json, type);

        return map == null ? new Bundle() : toBundle(map);
    }

    private Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A nested map becomes a nested Bundle and then matches none of the branches below;
            // lists and null values match no branch and are dropped.
            if (value instanceof Map) {
                bundle.putBundle(key, toBundle((Map<String, Object>) value));
            }
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            }
        }
        return bundle;
    }
}
