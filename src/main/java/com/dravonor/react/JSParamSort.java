/*
 * Computes a request signature for JavaScript through the LXParamSort module. getSign reduces the
 * url to a path relative to the main host plus a query sorted by name, hashes the body params, and
 * joins these with the client id, stored user token, timestamp and nonce. When the headers ask for
 * HmacSHA256 the joined text is signed and the upper-case hex result goes back through the
 * callback; otherwise the callback gets an empty string.
 */
package com.dravonor.react;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.dravonor.common.network.HmacSigner;
import com.dravonor.common.network.HmacType;
import com.dravonor.common.util.decrypt.ContentHasher;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.net.NetworkManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;

/**
 * 桥接生成签名
 */
public class JSParamSort implements ReactPackage {
    public static class JSParamSortModule extends ReactContextBaseJavaModule {

        /**需要关联的js模块**/
        public static final String MODULE_NAME = "LXParamSort";


        @NonNull
        @Override
        public String getName() {
            return MODULE_NAME;
        }

        @ReactMethod
        public void getSign(ReadableMap map, Callback callback) {
            try {
                String urlParams = map.getString("params");
                String method = map.getString("method");
                String urlString = map.getString("url");
                ReadableMap headers = map.getMap("headers");
                //远程求情的url
                String httpUrl = urlString.replace(NetworkManager.getInstance().getHostConfig().getMainUrl(), "");
                String query = "";
                if (httpUrl.contains("?")) {
                    int i = httpUrl.indexOf("?");
                    // The query is rebuilt by parsing the full url with OkHttp, so values are
                    // decoded and names sorted rather than copied as raw text.
                    query = getSortQueryParameter(HttpUrl.get(urlString));
                    httpUrl = httpUrl.substring(0, i);
                }
                String content = ContentHasher.hash(urlParams);
                //method\ncontent\nurlPath?queryString
                String params = method.toUpperCase() + "\n" + content + "\n" + httpUrl + query;

                String token = PreferenceUtils.getInstance().getString("userToken", "");

                // Joined with no separators in this fixed order; reordering changes every
                // signature.
                String signContent = headers.getString("client_id") + token
                        + headers.getString("timestamp") + headers.getString("nonce") + params;

                String sign = "";
                if (headers.hasKey("sign_method") && "HmacSHA256".equals(headers.getString("sign_method"))) {
                    sign = HmacSigner.hmacHex(HmacType.HMAC_SHA256, signContent, "YOUR_APP_SECRET").toUpperCase();
                }
                // On success the first callback argument is null and the second is the signature.
                callback.invoke(null, sign);
            } catch (Exception e) {
                // On any exception, such as null headers or a null url, the callback gets the
                // error text as its first argument.
                e.printStackTrace();
                callback.invoke(e.toString());
            }
        }

        /**
         * Each name's first value goes into a TreeMap ordered case-insensitively, so b=2&A=1
         * becomes ?A=1&b=2, and names differing only in case collapse into one entry. With no
         * parameters it returns an empty string.
         */
        private String getSortQueryParameter(HttpUrl httpUrl) {
            StringBuilder sb = new StringBuilder();
            Set<String> names = httpUrl.queryParameterNames();
            Map<String, String> paramMaps = new TreeMap<>(String::compareToIgnoreCase);
            for (String key : names) {
                paramMaps.put(key, httpUrl.queryParameter(key));
            }
            if (!paramMaps.isEmpty()) {
                sb.append("?");
                for (Map.Entry<String, String> entry : paramMaps.entrySet()) {
                    sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                // Drops the trailing & left by the loop.
                sb.delete(sb.length() - 1, sb.length());
            }
            return sb.toString();
        }

    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // 允许多个native modules. 代码可用过添加
        return Collections.singletonList(new JSParamSortModule());
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
