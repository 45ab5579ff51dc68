/*
 * Stores the app's current house and serves navigation, version and push-token requests for the
 * common service interface. The current house lives in a CommonViewModel that getHouse and
 * setHouse both obtain lazily, and setHouse also writes it to preferences. getCurrentHouseId reads
 * through getHouse. uploadPushToken hands the token to a ShareViewModel, which owns the upload.
 */
package com.dravonor.iot.house;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.service.HouseService;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.R;
import com.dravonor.iot.vm.ShareViewModel;
import com.dravonor.mqtt.manager.MqttDispatcher;

/**
 * Resolves navigation and the current house through the activity at the bottom of ActivityStack;
 * uploadPushToken uses the top activity instead.
 */
public class HouseStore implements HouseService {

    /**
     * Filled by whichever of getHouse or setHouse runs first, then reused for the life of this
     * object even if the activity stack changes later.
     */
    private CommonViewModel commonViewModel;
    private final String paramsKey = "ReactNativeParams";
    private final Gson gson = new Gson();

    @Override
    public NavController getNavController() {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekBottom();
        // The bottom activity must host fragment_container_main, or Navigation.findNavController
        // throws IllegalStateException.
        return Navigation.findNavController(activity, R.id.fragment_container_main);
    }

    @Override
    public void clearMqttSubscriptions() {
        MqttDispatcher.clear();
    }

    @Override
    public House getHouse() {
        if (null == commonViewModel) {
            AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekBottom();
            commonViewModel = new ViewModelProvider(activity, new InstanceFactory()).get(CommonViewModel.class);
        }
        // Null until a house has been set.
        return commonViewModel.currentHouse.getValue();
    }

    @Override
    public void setHouse(House house) {
        if (null == commonViewModel) {
            AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekBottom();
            commonViewModel = new ViewModelProvider(activity, new InstanceFactory()).get(CommonViewModel.class);
        }
        commonViewModel.currentHouse.setValue(house);
        // The preference copy is written after the LiveData update; Gson turns a null house into
        // the JSON text null.
        PreferenceUtils.getInstance().putString("currentHouse", gson.toJson(house));
    }

    @Override
    public int getMainDestinationId() {
        return R.id.mainFragment;
    }

    @Override
    public int getCurrentHouseId() {
        House house = getHouse();
        // 0 means no house is selected, so callers get 0 rather than a null dereference.
        return house != null ? house.getHouseId() : 0;
    }

    @Override
    public String getAppVersion() {
        return "1.1.1";
    }

    @Override
    public void uploadPushToken(String token) {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekTop();
        // A ViewModelProvider scoped to the top activity returns that activity's existing
        // ShareViewModel if it has one.
        ShareViewModel shareViewModel = new ViewModelProvider(activity, new InstanceFactory()).get(ShareViewModel.class);
        shareViewModel.uploadPushToken(token);
    }

}
