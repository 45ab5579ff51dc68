/*
 * Supplies the OkHttp interceptors for the network layer. The application list holds an optional
 * subclass interceptor, then AuthHeaderInterceptor, which sends marked requests to the user host,
 * then HeaderInterceptor, which adds the common headers. The network list holds SignInterceptor,
 * which signs the request, then a body-level logger. SignInterceptor reads client_id, timestamp,
 * nonce and sign_method from the request itself, so it depends on HeaderInterceptor having added
 * them first.
 */
package com.dravonor.common.network;

import androidx.annotation.NonNull;

import com.normebex.baselib.util.LogUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.RequestParamUtils;
import com.dravonor.common.util.decrypt.EncryptUtils;
import com.dravonor.net.NetworkCustom;
import com.dravonor.net.NetworkManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

public abstract class BaseInterceptors extends NetworkCustom {

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String s) {
                LogUtils.debug("OkHttpClient", s);
            }
        };
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(logger);
        // Level BODY logs the headers and full bodies of requests and responses through
        // LogUtils.debug.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Override
    public List<Interceptor> getNetworkInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // Listed ahead of the logger, so when they are chained in list order the logged request
        // already carries the sign header.
        interceptors.add(new SignInterceptor());
        interceptors.add(createLoggingInterceptor());
        return interceptors;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // Skipped when the subclass returns null.
        if (createExtraInterceptor() != null) {
            interceptors.add(createExtraInterceptor());
        }
        interceptors.add(new AuthHeaderInterceptor());
        interceptors.add(new HeaderInterceptor());
        return interceptors;
    }

    protected abstract Interceptor createExtraInterceptor();

    public static class AuthHeaderInterceptor implements Interceptor {
        @NonNull
        @Override
        public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
            Request originRequest = chain.request();
            HttpUrl realUrl = originRequest.url();
            Request.Builder builder = originRequest.newBuilder();
            if (originRequest.headers().names().contains("auth_header")) {
                // auth_header only marks the request and is removed before sending.
                builder.removeHeader("auth_header");
                String runUrl = NetworkManager.getInstance().getHostConfig().getUserUrl();
                HttpUrl httpRunUrl = HttpUrl.parse(runUrl);
                // If the user URL does not parse, the original request goes out unchanged, marker
                // header included.
                if (httpRunUrl == null) {
                    return chain.proceed(originRequest);
                }
                // Only scheme, host and port are swapped; path, query, method and body stay as
                // they were.
                return chain.proceed(builder.url(realUrl.newBuilder()
                        .scheme(httpRunUrl.scheme())
                        .host(httpRunUrl.host())
                        .port(httpRunUrl.port())
                        .build()).build());
            } else {
                return chain.proceed(originRequest);
            }
        }
    }


    public static class HeaderInterceptor implements Interceptor {
        @NonNull
        @Override
        public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
            Request originRequest = chain.request();
            Request.Builder builder = originRequest.newBuilder();
            // addHeader appends rather than replaces, so a request that already has one of these
            // names ends up with two values; timestamp is in epoch milliseconds.
            builder.addHeader("systemParams", RequestParamUtils.getSystemParams())
                    .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                    .addHeader("nonce", RequestParamUtils.createNonce())
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("client_id", "1")
                    .addHeader("sign_method", "HmacSHA256")
                    .method(originRequest.method(), originRequest.body());
            return chain.proceed(builder.build());
        }
    }

    public static class SignInterceptor implements Interceptor {

        /**
         * Returns the query sorted by name, ignoring case; for example, parameters b=2 and A=1
         * give ?A=1&b=2. Returns an empty string when there are no parameters.
         */
        private String buildQueryString(HttpUrl url) {
            StringBuilder builder = new StringBuilder();
            Set<String> queryNames = url.queryParameterNames();
            // Names that differ only in case collapse into one entry that keeps the first name and
            // the last value; for a repeated name, queryParameter yields its first value.
            TreeMap<String, String> treeMap = new TreeMap<>(String::compareToIgnoreCase);
            for (String key : queryNames) {
                // Values are decoded, and a name with no value gives null, which is appended as
                // the text null.
                treeMap.put(key, url.queryParameter(key));
            }
            if (!treeMap.isEmpty()) {
                builder.append("?");
                Set<Map.Entry<String, String>> increaseSet = treeMap.entrySet();
                for (Map.Entry<String, String> entry : increaseSet) {
                    builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                builder.delete(builder.length() - 1, builder.length());
            }
            return builder.toString();
        }

        @NonNull
        @Override
        public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
            Request originalRequest = chain.request();

            String originMethod = originalRequest.method();
            RequestBody originBody = originalRequest.body();
            String originBodyStr = "";
            if (originBody != null) {
                Buffer buffer = new Buffer();
                originBody.writeTo(buffer);
                // A missing body leaves the empty string, which is still passed to
                // EncryptUtils.encode; the bytes are decoded with the platform default charset.
                originBodyStr = buffer.readString(Charset.defaultCharset());
            }
            originBodyStr = EncryptUtils.encode(originBodyStr);

            // The string to sign is the upper-case method, a newline, the encoded body, a newline,
            // then the encoded path followed by the sorted query.
            String sign = originMethod.toUpperCase() + "\n" +
                    originBodyStr + "\n" + originalRequest.url().encodedPath() + buildQueryString(originalRequest.url());
            PreferenceUtils sp = PreferenceUtils.getInstance();
            // With no stored token, an empty string is used.
            String userToken = sp.getString("userToken", "");
            // A missing header is concatenated as the text null.
            String calculateSign = originalRequest.header("client_id") + userToken +
                    originalRequest.header("timestamp") +
                    originalRequest.header("nonce") + sign;
            String signMethod = originalRequest.header("sign_method");
            String finalSign = "";
            // Any other sign_method leaves the sign header empty; the hex digest is upper-cased.
            if ("HmacSHA256".equals(signMethod)) {
                finalSign = HmacSigner.hmacHex(HmacType.HMAC_SHA256, calculateSign, "YOUR_APP_SECRET").toUpperCase();
            }
            return chain.proceed(originalRequest.newBuilder()
                    .addHeader("sign", finalSign)
                    .method(originalRequest.method(), originalRequest.body())
                    .build());
        }
    }
}
