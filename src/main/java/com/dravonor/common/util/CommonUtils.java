/*
 * Static helpers shared across the app. They cover character filters for EditText, format checks
 * for phone numbers, passwords and IPv4 addresses, and network state queries. They also copy
 * objects and maps into a Bundle, post work to loopers, and handle small app, view and clipboard
 * tasks. Every filter factory builds on the private keepFilter, which removes unwanted characters
 * from typed or pasted text. The Bundle helpers share putValue, which picks a typed put from the
 * runtime class and falls back to a Gson JSON string. The only state kept between calls is the two
 * precompiled patterns.
 */
package com.dravonor.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.InputFilter;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 通用工具：输入过滤、校验、网络、应用信息等
 */
public class CommonUtils {

    /**
     * Eleven digits: a leading 1, then 3 to 9, then nine more digits. For example 13812345678
     * passes, while 12812345678 fails at the second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(:\\d{1,5})?$");

    /*----------------------------------------输入过滤----------------------------------------*/

    /**
     * 在已有过滤器后追加
     */
    public static void addInputFilters(EditText editText, InputFilter... filters) {
        // The existing filters, such as a length limit set in layout XML, are copied first, so the
        // new filters run after them.
        InputFilter[] old = editText.getFilters();
        // Grows the array and appends the new filters; for example, 1 old and 2 new filters give a
        // length of 3, with the new ones at indexes 1 and 2.
        InputFilter[] all = Arrays.copyOf(old, old.length + filters.length);
        System.arraycopy(filters, 0, all, old.length, filters.length);
        editText.setFilters(all);
    }

    public static InputFilter createLengthFilter(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    /**
     * 只保留keep为真的字符
     */
    private static InputFilter keepFilter(CharPredicate keep, Runnable onRemoved) {
        // Under the InputFilter contract, returning null keeps the incoming text unchanged, and
        // returning a CharSequence replaces it.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (keep.test(c)) builder.append(c);
            }
            // If nothing was removed, returning null keeps the original text with its spans and
            // skips the callback. For example, typing "ab#" when '#' is rejected gives a builder
            // of length 2, not 3, so the callback runs and "ab" is inserted.
            if (builder.length() == end - start) return null;
            if (onRemoved != null) onRemoved.run();
            return builder;
        };
    }

    /**
     * A primitive char test, so checking each character boxes nothing.
     */
    private interface CharPredicate {
        boolean test(char c);
    }

    /**
     * 过滤表情(代理对)与特殊符号，有字符被过滤时执行onInvalid(可为null)
     */
    public static InputFilter createInvalidCharFilter(Runnable onInvalid) {
        // The surrogate check drops both halves of any character outside the Basic Multilingual
        // Plane, which covers most emoji. The listed ASCII and full-width punctuation is rejected;
        // characters missing from the list, such as space, '-' and '_', are kept.
        return keepFilter(c -> !Character.isSurrogate(c) && "`~!@#$%^&*()+=|{}':;,\\[].<>/?！￥…（）—【】‘；：”“’。，、？\"\\\\".indexOf(c) < 0,
                onInvalid);
    }

    /**
     * 只允许可见ASCII字符(密码)
     */
    public static InputFilter createAllowedAsciiFilter() {
        // Keeps only 0x21 to 0x7E, so space, DEL, control characters and all non-ASCII text are
        // removed; for example "a b" becomes "ab".
        return keepFilter(c -> c > 0x20 && c < 0x7F, null);
    }

    /**
     * 只允许字母与数字
     */
    public static InputFilter createNonAlphanumericFilter() {
        // isLetterOrDigit on its own also accepts non-ASCII letters and digits; the c < 0x80 bound
        // narrows the result to A-Z, a-z and 0-9.
        return keepFilter(c -> c < 0x80 && Character.isLetterOrDigit(c), null);
    }

    /**
     * 只允许字母、数字与汉字
     */
    public static InputFilter createNonAlphanumericChineseFilter() {
        // Adds the basic CJK ideograph block U+4E00 to U+9FA5. Ideographs outside that block, and
        // full-width letters and digits, are removed.
        return keepFilter(c -> (c < 0x80 && Character.isLetterOrDigit(c)) || (c >= 0x4E00 && c <= 0x9FA5), null);
    }

    /*----------------------------------------校验----------------------------------------*/

    public static boolean isValidPhoneNumber(String phone) {
        // A null phone gives false instead of throwing.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 长度在[min,max]内且同时包含数字与字母
     */
    public static boolean isValidPassword(String password, int min, int max) {
        // Length is counted in UTF-16 units. With min 6 and max 16, "abc123" passes, "abcdef"
        // fails for lack of a digit, and "ab1" fails on length.
        return password != null && password.length() >= min && password.length() <= max
                && password.matches(".*\\d.*") && password.matches(".*[A-Za-z].*");
    }

    /**
     * IPv4地址，可带端口
     */
    public static boolean isValidIpAddress(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    public static boolean isChineseLocale(Context context) {
        // Only the language code is compared, so every Chinese region variant counts as Chinese.
        return Locale.CHINESE.getLanguage().equals(context.getResources().getConfiguration().locale.getLanguage());
    }

    /*----------------------------------------网络----------------------------------------*/

    public static boolean isWifiOrMobileConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only Wi-Fi and mobile count; a connected network of any other type, such as Ethernet,
        // gives false.
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }

    /**
     * 当前IPv4网卡的广播地址，没有时为255.255.255.255
     */
    public static String getBroadcastAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isLoopback() || !networkInterface.isUp()) continue;
                for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
                    if (address.getAddress() instanceof Inet4Address && address.getBroadcast() != null) {
                        return address.getBroadcast().getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "255.255.255.255";
    }

    /*----------------------------------------数据转换----------------------------------------*/

    /**
     * 把对象的字段(含父类)按名称放入bundle
     */
    public static void putFieldsIntoBundle(Bundle bundle, Object object) {
        // Walks from the runtime class up to, but not including, Object. Superclasses are visited
        // later, so if a parent field has the same name as a subclass field, the parent's value
        // overwrites the subclass's under that key.
        for (Class<?> cls = object.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Only instance state is copied; static fields are never put into the bundle.
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    putValue(bundle, field.getName(), field.get(object));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Bundle mapToBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Values that are themselves maps become nested Bundles through recursion, to any
            // depth.
            if (entry.getValue() instanceof Map) {
                bundle.putBundle(entry.getKey(), mapToBundle((Map<String, Object>) entry.getValue()));
            } else {
                putValue(bundle, entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    private static void putValue(Bundle bundle, String key, Object value) {
        // A null value leaves the key absent instead of storing null.
        if (value == null) return;
        // Short, Byte, Character and any other object fall through to a Gson JSON string, so
        // readers must call getString and parse it. For example, Short 5 becomes "5" and a List
        // ["a"] becomes "[\"a\"]".
        if (value instanceof Integer) bundle.putInt(key, (Integer) value);
        else if (value instanceof Long) bundle.putLong(key, (Long) value);
        else if (value instanceof Double) bundle.putDouble(key, (Double) value);
        else if (value instanceof Float) bundle.putFloat(key, (Float) value);
        else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
        else if (value instanceof String) bundle.putString(key, (String) value);
        else bundle.putString(key, new Gson().toJson(value));
    }

    public static Type listTypeOf(Class<?> cls) {
        // For example, listTypeOf(String.class) gives List<String>, which lets Gson keep the
        // element type when parsing a list.
        return TypeToken.getParameterized(List.class, cls).getType();
    }

    /**
     * 解析JSON对象，值按valueType解析
     */
    public static <T> HashMap<String, T> fromJsonToMap(String json, Type valueType) {
        // For example, {"a":1} with Integer.class gives a map from a to 1. Passing the value type
        // keeps Gson from falling back to its default number type.
        return new Gson().fromJson(json, TypeToken.getParameterized(HashMap.class, String.class, valueType).getType());
    }

    /*----------------------------------------线程----------------------------------------*/

    public static Handler postToMainLooperDelayed(Runnable runnable, long delayMillis) {
        // A new Handler is made on each call and returned, so the caller can cancel the posted
        // runnable through it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delayMillis);
        return handler;
    }

    public static void postDelayedOnCurrentLooper(Runnable runnable, long delayMillis) {
        // The calling thread must already have a Looper; without one, myLooper is null and the
        // Handler constructor throws.
        new Handler(Looper.myLooper()).postDelayed(runnable, delayMillis);
    }

    /*----------------------------------------应用与界面----------------------------------------*/

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        try {
            // Returns an empty string if the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 重启应用：清空任务栈打开启动页并结束当前进程
     */
    public static void restartApp(Activity activity) {
        // Clearing the task makes the launcher activity start fresh. startActivity is called
        // before the process is killed, so the launch request is already with the system when the
        // process ends.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // Walks the chain of wrappers, such as a themed context from an inflater, until it finds
        // an Activity. Returns null when the chain ends at a context that is not an Activity, such
        // as the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 扩大view的点击区域(各边px)
     */
    public static void expandTouchArea(View view, int px) {
        // Precondition: the view is attached and its parent is a View.
        View parent = (View) view.getParent();
        // Posting lets layout finish first, so the hit rect has real bounds. For example, a view
        // at (10,10,50,50) with px 8 gets a touch rect of (2,2,58,58).
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-px, -px);
            // A parent holds only one TouchDelegate, so calling this for a second child of the
            // same parent replaces the first child's enlarged area.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the primary clip held before.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 打开短信编辑，phone为空时由用户选择收件人
     */
    public static void sendSms(Context context, String phone, String body) {
        // A null phone gives "smsto:" with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", body);
        // Starting an activity from a context that is not an Activity requires NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
