// The app's backend stand-in: React Native device panel bundles (the default panel and one per product), built at start as zips from resources/panel/index.js.
package com.dravonor.backend;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Panels {
    static final String DEFAULT = "/dev/developer/", VERSION = "1.0.0";

    /** The default panel (asset "commanPanel") and a panel per product of products.json, served by plain GET. */
    static void build(BackendServer s) {
        String js = source();
        s.files.put(DEFAULT + "comman-panel.android.zip", zip(js, "commanPanel", 0x888888));
        for (JsonElement e : s.products) {
            String pk = e.getAsJsonObject().get("productId").getAsString();
            publish(s, pk, VERSION, zip(js, pk, Integer.parseInt(e.getAsJsonObject().get("color").getAsString(), 16)));
        }
    }

    private static String source() {
        try (InputStream in = Panels.class.getResourceAsStream("/panel/index.js")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Paths.get(System.getProperty("backend.panel", "stubs/server/resources/panel/index.js")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A bundle zip: <asset>.android.bundle at the root and the panel icon at 1x/2x/3x under assets/imgs/. */
    static byte[] zip(String js, String asset, int rgb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(asset + ".android.bundle"));
            z.write(js.replace("__ASSET__", asset).getBytes(StandardCharsets.UTF_8));
            for (String n : new String[]{"icon.png", "icon@2x.png", "icon@3x.png"}) {
                z.putNextEntry(new ZipEntry("assets/imgs/" + n));
                z.write(FileStore.png(rgb));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Publishes a panel bundle of a product at a version; devices of that product then name it in androidRnVersion; returns its URL. */
    public static String publish(BackendServer s, String productId, String version, byte[] zip) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("fileUrl", s.files.put(FileStore.PREFIX + "panel/" + productId + "/" + version + "/" + productId + ".zip", zip));
        v.put("version", version);
        v.put("optSystem", "android");
        s.panels.put(productId, v);
        return (String) v.get("fileUrl");
    }

    static Map<String, Object> version(BackendServer s, String productId) {
        return s.panels.get(productId);
    }
}
