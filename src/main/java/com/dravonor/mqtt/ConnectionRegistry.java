/*
 * Keeps a process-wide map from client handle to Connection, filled from a ConnectionStore when
 * the single instance is first built and written back through that store whenever a connection is
 * added. The Context passed to the first getInstance call builds the store; later calls return the
 * same instance and ignore their argument.
 */
package com.dravonor.mqtt;

import android.content.Context;

import com.dravonor.mqtt.service.MqttAndroidClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionRegistry {

    private static ConnectionRegistry instance = null;

    private HashMap<String, Connection> connections = null;
    private ConnectionStore store = null;

    /**
     * Restore failures are only printed, so construction still succeeds with an empty or partly
     * filled map.
     */
    private ConnectionRegistry(Context context) {
        connections = new HashMap<>();

        store = new ConnectionStore(context);
        try {
            List<Connection> list = store.restoreConnections(context);
            for (Connection connection : list) {
                connections.put(connection.getClientHandle(), connection);

            }
        } catch (PersistenceException e) {
            e.printStackTrace();
        }


    }

    public static synchronized ConnectionRegistry getInstance(Context context) {

        if (instance==null) {
            instance = new ConnectionRegistry(context);
        }

        return instance;
    }

    /**
     * The in-memory entry is put before persisting, so a store failure still leaves the connection
     * usable for this process.
     */
    public void addConnection(Connection conn) {


        connections.put(conn.getClientHandle(), conn);

        try {
            store.persistConnection(conn);
        } catch (PersistenceException e) {
            e.printStackTrace();
        }

    }

    public MqttAndroidClient createClient(Context context, String serverURI, String clientId) {

        return new MqttAndroidClient(context, serverURI, clientId);
    }

    public Connection getConnection(String clientHandle) {
        return connections.get(clientHandle);
    }

    public Map<String, Connection> getConnections() {
        return connections;
    }
}
