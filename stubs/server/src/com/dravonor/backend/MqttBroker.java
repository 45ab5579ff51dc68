// The app's backend stand-in: in-process MQTT broker (moquette) on loopback, checking the app's HMAC connect password.
package com.dravonor.backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

public class MqttBroker {
    public static final String HMAC_SECRET = "YOUR_HMAC_SECRET";
    private final Server server = new Server();

    public static MqttBroker start(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        MqttBroker b = new MqttBroker();
        b.server.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, username, password) -> password != null && username != null
                        && password(username, clientId).equals(new String(password, StandardCharsets.UTF_8)), null);
        System.out.println("[backend] mqtt broker on tcp://127.0.0.1:" + port);
        return b;
    }

    public void stop() {
        server.stopServer();
    }

    /** The password the app sends: UPPER(HEX(HMAC-SHA256(secret, "biztype1deviceId<username>timestamp<ts>"))), ts from the client id. */
    public static String password(String username, String clientId) {
        int i = clientId.indexOf("timestamp=");
        if (i < 0) return "";
        try {
            return BackendServer.hmac(HMAC_SECRET, "biztype1deviceId" + username + "timestamp" + clientId.substring(i + 10).replace("|", "")).toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }
}
