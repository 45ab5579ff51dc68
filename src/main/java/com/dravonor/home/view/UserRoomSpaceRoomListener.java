/*
 * Handles house MQTT events for UserRoomSpaceFrag by changing the fragment's shared state
 * directly. Room add and delete events reset the selected tab index to 0 and reload the room list.
 * Rename events update matching room names and their tab labels in place.
 */
package com.dravonor.home.view;

import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.message.MqttMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class UserRoomSpaceRoomListener extends LifecycleHouseStatusListener {
    UserRoomSpaceFrag fragment;

    @Override
    public void handleAddRoom(List<MqttMessage> messages) {
        // The reset takes effect only if the selected room is absent from the reloaded list.
        // Otherwise the fragment's observer recomputes the index from selectedRoomId.
        fragment.currentTabIndex = 0;
        // 刷新房间列表
        fragment.requestRoomList();

    }

    @Override
    public void handleDelRoom(List<MqttMessage> messages) {
        fragment.currentTabIndex = 0;
        // 刷新房间列表
        fragment.requestRoomList();
    }

    @Override
    public void handleModifyRoom(List<MqttMessage> messages) {

        try {
            // With no rooms loaded yet, there is nothing to rename.
            if (fragment.rooms.isEmpty()) {
                return;
            }
            // 创建roomId到索引的映射
            Map<String, Integer> roomIdToIndex = new HashMap<>();
            for (int i = 0; i < fragment.rooms.size(); i++) {
                // Keys are string room ids so they can be compared with ids read from the message
                // JSON.
                roomIdToIndex.put(String.valueOf(fragment.rooms.get(i).getRoomId()), i);
            }

            // 遍历消息更新房间名称
            for (MqttMessage message : messages) {
                // Each payload must be JSON with an int roomId and a string roomName. A missing
                // key throws, the catch below logs it, and the rest of the batch is skipped.
                JSONObject json = new JSONObject(message.getData());
                String roomId = String.valueOf(json.getInt("roomId"));
                String roomName = json.getString("roomName");

                // 查找并更新房间名称
                if (roomIdToIndex.containsKey(roomId)) {
                    Integer idx = roomIdToIndex.get(roomId);
                    if (idx == null) continue;
                    // Only the room object and its tab label change. The preview adapter is not
                    // notified, so its cached image keyed by the old name is not rebound until a
                    // later bind.
                    fragment.rooms.get(idx).setRoomName(roomName);
                    // 只更新该位置的Tab标签
                    fragment.viewBinding.tabContainer.setTabText(idx, roomName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected UserRoomSpaceRoomListener(UserRoomSpaceFrag fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
