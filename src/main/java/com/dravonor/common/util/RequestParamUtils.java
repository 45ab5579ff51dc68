/*
 * Builds values shared by requests: a JSON object describing the platform and device, and a random
 * nonce.
 */
package com.dravonor.common.util;

import android.os.Build;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 请求公共参数
 */
public class RequestParamUtils {

    /**
     * 系统参数(JSON)：平台、系统版本、机型、品牌
     */
    public static String getSystemParams() {
        // A LinkedHashMap keeps insertion order, so the JSON keys always come out as platform,
        // osVersion, model, brand.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("platform", "android");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        return new Gson().toJson(params);
    }

    /**
     * 随机数：32位小写十六进制
     */
    public static String createNonce() {
        // A UUID string is 36 characters; removing its 4 hyphens leaves the 32 lowercase hex
        // digits.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
