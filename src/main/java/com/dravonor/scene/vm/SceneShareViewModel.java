/*
 * Shares a Bundle and a SceneDisplayData through two live values held by an application-scoped
 * view model. Observers are added with observeForever, so they stay active without any lifecycle
 * until removed.
 */
package com.dravonor.scene.vm;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dravonor.common.livedata.MutableResult;
import com.dravonor.scene.util.SceneDisplayData;

public class SceneShareViewModel extends AndroidViewModel {

    private final MutableLiveData<Bundle> bundleLiveData = new MutableLiveData<>();
    private final MutableResult<SceneDisplayData> sceneLiveData = new MutableResult<>();

    public SceneShareViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeBundle(Observer<Bundle> observer) {
        // Observers added here are not bound to a LifecycleOwner, so removeBundleObservers(owner)
        // does not remove them. Use removeBundleObserver with the same instance.
        bundleLiveData.observeForever(observer);
    }

    public void observeScene(Observer<SceneDisplayData> observer) {
        sceneLiveData.observeForever(observer);
    }

    public void setScene(SceneDisplayData sceneDisplayData) {
        // LiveData.setValue must be called on the main thread. It dispatches to the active
        // observers at once.
        sceneLiveData.setValue(sceneDisplayData);
    }

    public void setBundle(Bundle bundle) {
        bundleLiveData.setValue(bundle);
    }

    public void removeBundleObservers(LifecycleOwner owner) {
        if (!bundleLiveData.hasObservers() || owner == null) {
            return;
        }
        // Removes only the observers that were registered with this owner.
        bundleLiveData.removeObservers(owner);
    }

    public void removeBundleObserver(Observer<Bundle> observer) {
        bundleLiveData.removeObserver(observer);
    }
    public void removeSceneObserver(Observer<SceneDisplayData> observer){
        sceneLiveData.removeObserver(observer);
    }

}
