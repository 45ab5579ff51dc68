package com.dravonor.widget.navigation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registering under the name "fragment" makes this navigator replace the stock FragmentNavigator
 * for every fragment destination, so destinations are shown and hidden rather than replaced.
 */
@Navigator.Name("fragment")
public class SwitchFragmentNavigator extends FragmentNavigator {
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private Set<String> savedIds;

    public SwitchFragmentNavigator(@NonNull Context context, @NonNull FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
        try {
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
            Class<FragmentNavigator> clazz=FragmentNavigator.class;
            // savedIds is the parent's private set of back stack ids saved for restore. This holds
            // the same set object, so removing an id here also removes it for the parent.
            Field field=clazz.getDeclaredField("savedIds");
            field.setAccessible(true);
            savedIds = (Set<String>) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a transaction that hides the current primary fragment and shows the target, reusing
     * an existing fragment instance so its views and state survive switching.
     */
    private FragmentTransaction createTransaction(NavBackStackEntry entry, NavOptions options) {
        Destination destination = (Destination) entry.getDestination();
        Bundle addBundle = entry.getArguments();
        String className = destination.getClassName();
        // A class name starting with '.' is relative to the app package, e.g. ".HomeFragment"
        // becomes "<package>.HomeFragment".
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int enterAnim = -1;
        int exitAnim = -1;
        int popEnterAnim = -1;
        int popExitAnim = -1;
        if (options != null) {
            enterAnim = options.getEnterAnim();
            exitAnim = options.getExitAnim();
            popEnterAnim = options.getPopEnterAnim();
            popExitAnim = options.getPopExitAnim();
        }
        // -1 means "not set". setCustomAnimations takes all four values, so once any one is set
        // the unset ones become 0, meaning no animation.
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = enterAnim == -1 ? 0 : enterAnim;
            exitAnim = exitAnim == -1 ? 0 : exitAnim;
            popEnterAnim = popEnterAnim == -1 ? 0 : popEnterAnim;
            popExitAnim = popExitAnim == -1 ? 0 : popExitAnim;
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }
        Fragment setFragment = null;
        Fragment current = fragmentManager.getPrimaryNavigationFragment();
        // The outgoing fragment is capped at STARTED, so only the visible fragment is RESUMED.
        if (current != null) {
            fragmentTransaction.setMaxLifecycle(current, Lifecycle.State.STARTED);
            fragmentTransaction.hide(current);
        }
        // Fragments are tagged with the destination id, so each destination has at most one
        // instance in this FragmentManager.
        String targetFragmentTag = String.valueOf(destination.getId());
        Fragment target = fragmentManager.findFragmentByTag(targetFragmentTag);
        if ((target != null && className.equals(target.getClass().getName())) || (target != null)) {
            fragmentTransaction.setMaxLifecycle(target, Lifecycle.State.RESUMED);
            fragmentTransaction.show(target);
            // A reused fragment keeps the arguments it was created with; the entry's new arguments
            // are not applied.
            setFragment = target;
        } else {
            setFragment = fragmentManager.getFragmentFactory().instantiate(
                    context.getClassLoader(), className);
            Log.e("TAG", "onCreate: "+ className);
            setFragment.setArguments(addBundle);
            fragmentTransaction.add(containerId, setFragment, targetFragmentTag);
        }
        // The shown fragment becomes primary, so the next switch knows which one to hide.
        fragmentTransaction.setPrimaryNavigationFragment(setFragment);
        fragmentTransaction.setReorderingAllowed(true);
        return fragmentTransaction;
    }

    @SuppressWarnings("rawtypes")
    private void navigate(@NonNull NavBackStackEntry entry, @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // The first entry on an empty back stack is the start destination and goes in without a
        // back stack record.
        boolean initialNavigation = ((List) getState().getBackStack().getValue()).isEmpty();
        boolean restoreState =
                (navOptions != null
                        && !initialNavigation
                        && navOptions.shouldRestoreState()
                        && savedIds.remove(entry.getId()));
        if (restoreState) {
            fragmentManager.restoreBackStack(entry.getId());
        } else {
            FragmentTransaction ft = createTransaction(entry, navOptions);
            if (!initialNavigation) {
                ft.addToBackStack(entry.getId());
            }
            // The shared elements are read through reflection and copied onto the transaction.
            try {
                Class<FragmentNavigator.Extras> clazz = FragmentNavigator.Extras.class;
                Method method = clazz.getDeclaredMethod("getSharedElements");
                method.setAccessible(true);
                if (navigatorExtras != null) {
                    Map<View, String> sharedElements = (Map<View, String>) method.invoke(navigatorExtras);
                    if (sharedElements != null) {
                        for (View sharedElement : sharedElements.keySet()) {
                            ft.addSharedElement(sharedElement, sharedElements.get(sharedElement));
                        }
                    }
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            ft.commit();
        }
        // Pushed only after the transaction is committed or restored, so the navigation state
        // follows what the FragmentManager holds.
        getState().push(entry);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void navigate(@NonNull List<NavBackStackEntry> entries, @Nullable NavOptions navOptions,
                         @Nullable Navigator.Extras navigatorExtras) {
        // Committing after onSaveInstanceState throws IllegalStateException. The request is
        // dropped here instead, and nothing is pushed onto the state.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        for (NavBackStackEntry entry : entries) {
            navigate(entry, navOptions, navigatorExtras);
        }
    }

    @Override
    public void onLaunchSingleTop(@NonNull NavBackStackEntry backStackEntry) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction ft = createTransaction(backStackEntry, null);
        // With only one entry there is no back stack record to replace, so the existing fragment
        // is simply shown again.
        int size = ((List) getState().getBackStack().getValue()).size();
        if (size > 1) {
            // Build first class single top behavior for fragments
            fragmentManager.popBackStack(
                    backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // popBackStack is queued before commit, so the old record for this id is popped before
            // the new one is added. The tag lookup still finds the existing fragment to reuse.
            ft.addToBackStack(backStackEntry.getId());
        }
        ft.commit();
        // The commit succeeded, update our view of the world
        getState().onLaunchSingleTop(backStackEntry);
    }
}
