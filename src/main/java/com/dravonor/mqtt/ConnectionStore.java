package com.dravonor.mqtt;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps connections in memory only, so no stale options are restored after a restart.
 */
public class ConnectionStore {
    private final List<Connection> connections = new ArrayList<>();

    public ConnectionStore(Context context) {
    }

    public List<Connection> restoreConnections(Context context) throws PersistenceException {
        return new ArrayList<>(connections);
    }

    public void persistConnection(Connection connection) throws PersistenceException {
        connections.add(connection);
    }
}
