package com.dravonor.mine.model;

/**
 * A room name offered while creating a house, numbered by its position in the list.
 */
public class RoomInfo {
    private final int id;
    private final String name;

    public RoomInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
