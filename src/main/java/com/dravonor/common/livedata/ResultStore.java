/*
 * A process-wide registry that hands out one MutableResult or MutableLiveData per string key and
 * creates it on first request. The single instance is built lazily through the holder class.
 */
package com.dravonor.common.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class ResultStore {

    private final Map<String, MutableResult<Object>> resultMap;

    private final Map<String, MutableLiveData<Object>> liveDataMap;

    private ResultStore() {
        resultMap = new HashMap<>();
        liveDataMap = new HashMap<>();
    }

    public static ResultStore getInstance() {
        return InstanceHolder.instance;
    }

    public void removeLiveData(String key) {
        liveDataMap.remove(key);
    }

    public <T> MutableLiveData<T> getLiveData(String key, Class<T> type) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new MutableLiveData<>());
        }
        // The Class argument only fixes T and the cast is unchecked, so one key asked for with two
        // types returns the same object.
        return (MutableLiveData<T>) liveDataMap.get(key);
    }

    public void removeResult(String key) {
        // Observers of the removed object keep it; a later get for the key creates a new one.
        resultMap.remove(key);
    }

    public MutableResult<Object> getResult(String key) {
        return getTypedResult(key, Object.class);
    }

    public <T> MutableResult<T> getTypedResult(String key, Class<T> type) {
        if (!resultMap.containsKey(key)) {
            resultMap.put(key, new MutableResult<>());
        }
        MutableResult<Object> result = resultMap.get(key);
        return (MutableResult<T>) result;
    }

    private static class InstanceHolder {
        private static final ResultStore instance = new ResultStore();
    }
}
