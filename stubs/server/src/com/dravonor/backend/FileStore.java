// The app's backend stand-in: presigned uploads (/image/sign_url) and the stored files, served under /files/.
package com.dravonor.backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class FileStore {
    static final String PREFIX = "/files/";
    private static final int[] AVATAR_COLORS = {0x4f8ef7, 0xf7a24f, 0x5cc27a, 0xc25cb8};
    private final BackendServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Long> uploads = new ConcurrentHashMap<>();

    FileStore(BackendServer server) {
        this.server = server;
    }

    /** The URL of a 96x96 PNG of one colour stored under name (made on first use): avatars, product, scene and weather icons. */
    String image(String name, int rgb) {
        String path = PREFIX + name + ".png";
        files.computeIfAbsent(path, k -> png(rgb));
        return server.baseUrl() + path;
    }

    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int p = 0; p < 96 * 96; p++) img.setRGB(p % 96, p / 96, new Color(rgb).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Stores a file at a path served by plain GET (e.g. a panel bundle zip) and returns its URL. */
    String put(String path, byte[] data) {
        files.put(path, data);
        return server.baseUrl() + path;
    }

    /** URLs of the default avatars. */
    List<String> avatars() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < AVATAR_COLORS.length; i++) list.add(image("avatar/default" + i, AVATAR_COLORS[i]));
        return list;
    }

    /** A one-time PUT URL for a new file (the app's SignedRequest); the file is then readable at the URL without its query. */
    Map<String, Object> signUrl(String suffix, String bizType) {
        String path = PREFIX + (bizType == null ? "misc" : bizType) + "/" + UUID.randomUUID().toString().replace("-", "") + "." + suffix;
        String key = UUID.randomUUID().toString().replace("-", "");
        uploads.put(path + "?key=" + key, System.currentTimeMillis() + 600_000L);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("signedUrl", server.baseUrl() + path + "?key=" + key);
        r.put("httpMethod", "PUT");
        r.put("actualSignedRequestHeaders", Map.of("Content-Type", "application/octet-stream"));
        r.put("expireSeconds", 600);
        return r;
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] data = null;
        int status;
        if ("GET".equals(ex.getRequestMethod())) {
            data = files.get(path);
            status = data == null ? 404 : 200;
        } else {
            Long deadline = uploads.remove(path + "?" + ex.getRequestURI().getRawQuery());
            status = deadline == null || deadline < System.currentTimeMillis() ? 403 : 200;
            if (status == 200) files.put(path, ex.getRequestBody().readAllBytes());
            data = null;
        }
        if (data != null) ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(status, data == null ? -1 : data.length);
        if (data != null) ex.getResponseBody().write(data);
    }
}
