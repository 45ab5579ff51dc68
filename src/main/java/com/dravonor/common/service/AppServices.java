/*
 * Static service locator for the app's pluggable modules: each getter finds an interface
 * implementation through java.util.ServiceLoader, and all but the router getter keep it in a
 * static field. getModuleEntries queries four of these services for their module entries, and the
 * open and back helpers forward each call to the matching service.
 */
package com.dravonor.common.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public class AppServices {
    // Implementations are resolved lazily through ServiceLoader and cached on first success.
    private static ProcessService processService;
    private static SettingsService settingsService;
    private static NavigationService navigationService;
    private static BootstrapService bootstrapService;
    private static ShareService shareService;
    private static HouseService houseService;
    private static CacheService cacheService;

    /**
     * Not cached like the others: every call runs a fresh ServiceLoader lookup, and next() throws
     * NoSuchElementException when no FragmentRouter implementation is registered.
     */
    public static FragmentRouter getFragmentRouter() {
        return ServiceLoader.load(FragmentRouter.class).iterator().next();
    }

    public static ProcessService getProcessService() {
        // If no implementation is found, the field stays null, the lookup runs again on the next
        // call, and null is returned to the caller.
        if (processService == null) {
            Iterator<ProcessService> iterator = ServiceLoader.load(ProcessService.class).iterator();
            if (iterator.hasNext()) {
                processService = iterator.next();
            }
        }
        return processService;
    }

    public static ShareService getShareService() {
        if (shareService == null) {
            Iterator<ShareService> iterator = ServiceLoader.load(ShareService.class).iterator();
            if (iterator.hasNext()) {
                shareService = iterator.next();
            }
        }
        return shareService;
    }
    public static HouseService getHouseService() {
        if (houseService == null) {
            Iterator<HouseService> iterator = ServiceLoader.load(HouseService.class).iterator();
            if (iterator.hasNext()) {
                houseService = iterator.next();
            }
        }
        return houseService;
    }
    public static NavigationService getNavigationService() {
        if (navigationService == null) {
            Iterator<NavigationService> iterator = ServiceLoader.load(NavigationService.class).iterator();
            if (iterator.hasNext()) {
                navigationService = iterator.next();
            }
        }
        return navigationService;
    }

    public static BootstrapService getBootstrapService() {
        if (bootstrapService == null) {
            Iterator<BootstrapService> iterator = ServiceLoader.load(BootstrapService.class).iterator();
            if (iterator.hasNext()) {
                bootstrapService = iterator.next();
            }
        }
        return bootstrapService;
    }

    public static SettingsService getSettingsService() {
        if (settingsService == null) {
            Iterator<SettingsService> iterator = ServiceLoader.load(SettingsService.class).iterator();
            if (iterator.hasNext()) {
                settingsService = iterator.next();
            }
        }
        return settingsService;
    }

    public static CacheService getCacheService() {
        if (cacheService == null) {
            Iterator<CacheService> iterator = ServiceLoader.load(CacheService.class).iterator();
            if (iterator.hasNext()) {
                cacheService = iterator.next();
            }
        }
        return cacheService;
    }

    /**
     * Result order follows the calls below: process, settings, cache, navigation. A missing
     * service or a null entry is skipped, so the list may be empty but never holds null. For
     * example, if only the settings and navigation services are registered and both return
     * entries, the list holds those two in that order.
     */
    public static List<ModuleEntry> getModuleEntries() {
        List<ModuleEntry> entries = new ArrayList<>();
        // One ModuleProvider variable serves all four lookups because each of these service
        // interfaces extends ModuleProvider; Share, House and Bootstrap services do not, so they
        // are not queried.
        ModuleProvider provider = getProcessService();
        if (provider != null) {
            ModuleEntry entry = provider.getModuleEntry();
            if (entry != null) entries.add(entry);
        }
        provider = getSettingsService();
        if (provider != null) {
            ModuleEntry entry = provider.getModuleEntry();
            if (entry != null) entries.add(entry);
        }
        provider = getCacheService();
        if (provider != null) {
            ModuleEntry entry = provider.getModuleEntry();
            if (entry != null) entries.add(entry);
        }
        provider = getNavigationService();
        if (provider != null) {
            ModuleEntry entry = provider.getModuleEntry();
            if (entry != null) entries.add(entry);
        }
        return entries;
    }

    /**
     * Goes through getFragmentRouter, so each call does a new lookup and throws if no router is
     * registered.
     */
    public static void openDeviceCategoryManage(Fragment fragment, Bundle args) {
        getFragmentRouter().openDeviceCategoryManage(fragment, args);
    }

    /**
     * No null check: if no ProcessService is registered, getProcessService returns null and this
     * call throws NullPointerException.
     */
    public static void backToMain(Bundle outState) {
        getProcessService().backToMain(outState);
    }

    /**
     * As in backToMain, a missing NavigationService makes this call throw NullPointerException.
     */
    public static void openHouseManage(Fragment fragment, Bundle args) {
        getNavigationService().openHouseManage(fragment, args);
    }

    public static void openQrScanner(Bundle outState) {
        getProcessService().openQrScanner(outState);
    }

    public static void openRoomManage(Fragment fragment, Bundle args) {
        getNavigationService().openRoomManage(fragment, args);
    }
}
