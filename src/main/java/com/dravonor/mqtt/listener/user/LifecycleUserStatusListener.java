/*
 * Routes each user-status event through the base class's untilRunnable under a fixed key, then
 * hands only the newest queued message to an overridable handle hook. Subclasses override the
 * empty hooks; four entry points are final, but delMember is not. Three helpers store, check and
 * remove messages by id in the shared ListenerRegistry singleton.
 */
package com.dravonor.mqtt.listener.user;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.dravonor.mqtt.ListenerRegistry;
import com.dravonor.mqtt.listener.LifecycleDataManager;
import com.dravonor.mqtt.listener.TaskCallback;
import com.dravonor.mqtt.message.MqttMessage;

import java.util.List;

public class LifecycleUserStatusListener extends LifecycleDataManager implements UserStatusCallback {

    public LifecycleUserStatusListener(@NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final void modifyPassword(MqttMessage message) {
        // The callback may receive several messages for this key; only the last is passed on, so
        // the list must hold at least one entry or get(size - 1) throws.
        untilRunnable("MODIFY_PASSWORD", message, new TaskCallback() {
            @Override
            public void run(List<MqttMessage> messages) {
                handleModifyPassword(messages.get(messages.size() - 1));
            }
        });
    }

    @Override
    public final void modifyAccount(MqttMessage message) {
        untilRunnable("MODIFY_ACCOUNT", message, new TaskCallback() {
            @Override
            public void run(List<MqttMessage> messages) {
                handleModifyAccount(messages.get(messages.size() - 1));
            }
        });
    }

    @Override
    public final void cancelAccount(MqttMessage message) {
        untilRunnable("CANCEL_ACCOUNT", message, new TaskCallback() {
            @Override
            public void run(List<MqttMessage> messages) {
                handleCancelAccount(messages.get(messages.size() - 1));
            }
        });
    }

    @Override
    public final void addMember(MqttMessage message) {
        untilRunnable("ADD_MEMBER", message, new TaskCallback() {
            @Override
            public void run(List<MqttMessage> messages) {
                handleAddMember(messages.get(messages.size() - 1));
            }
        });
    }

    @Override
    public void delMember(MqttMessage message) {
        untilRunnable("DEL_MEMBER", message, new TaskCallback() {
            @Override
            public void run(List<MqttMessage> messages) {
                handleDelMember(messages.get(messages.size() - 1));
            }
        });
    }

    /**
     * Empty by default; subclasses override the hooks they need, each reached only through its
     * matching entry point's callback.
     */
    public void handleModifyPassword(MqttMessage message) {}

    public void handleModifyAccount(MqttMessage message) {}

    public void handleCancelAccount(MqttMessage message) {}

    public void handleAddMember(MqttMessage message) {}

    public void handleDelMember(MqttMessage message) {}

    /**
     * Entries sit in the process-wide ListenerRegistry singleton, so any code using that registry
     * shares them by id.
     */
    public void saveAddMemberMessageById(String id, MqttMessage message){
        ListenerRegistry.getInstance().registerHandler(id, message);
    }

    public boolean queryMessageById(String id){
        return ListenerRegistry.getInstance().hasHandler(id);
    }

    public void removeAddMemberMessageById(String id){
        ListenerRegistry.getInstance().removeHandler(id);
    }
}
