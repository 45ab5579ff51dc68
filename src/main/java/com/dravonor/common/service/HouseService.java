/*
 * Exposes the current house, nav controller, app version and push-token upload; it is not a
 * ModuleProvider, so getModuleEntries skips it.
 */
package com.dravonor.common.service;

import androidx.navigation.NavController;

import com.dravonor.common.bean.share.House;

public interface HouseService {
    House getHouse();
    void setHouse(House house);

    int getMainDestinationId();

    int getCurrentHouseId();
    String getAppVersion();
    void uploadPushToken(String token);

    NavController getNavController();

    void clearMqttSubscriptions();
}
