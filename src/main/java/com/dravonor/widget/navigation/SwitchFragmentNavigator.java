/*
 * Replaces the navigation library's fragment navigator, registered under the same "fragment" name,
 * so that moving to a destination hides the current fragment and shows or adds the target instead
 * of replacing it. Each destination's fragment is tagged with its destination id and reused on
 * later visits, so it keeps its view while hidden. navigate builds the transaction in
 * createTransaction, names a FragmentManager back-stack record after the stack depth and
 * destination id, copies shared elements and commits. It then pushes the id onto the parent's own
 * back-stack deque, which this class reaches by reflection so the parent's popBackStack stays in
 * step.
 */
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
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Map;

@Navigator.Name("fragment")
public class SwitchFragmentNavigator extends FragmentNavigator {
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * The same deque object as the parent's private back stack; it stays null if the reflective
     * lookup in the constructor fails.
     */
    private ArrayDeque<Integer> backStack;

    public SwitchFragmentNavigator(@NonNull Context context, @NonNull FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
        try {
            // Kept here because createTransaction reads the context, manager and container id from
            // these fields.
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
            Class<FragmentNavigator> clazz=FragmentNavigator.class;
            // mBackStack is the parent's private stack of destination ids. This holds the same
            // object, so the parent's popBackStack sees the entries pushed here.
            Field field=clazz.getDeclaredField("mBackStack");
            field.setAccessible(true);
            // Reads the field from this instance, so the cast yields the parent's live deque
            // rather than a copy.
            backStack = (ArrayDeque<Integer>) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the transaction without committing it; navigate adds back-stack naming and shared
     * elements before the commit. A class name beginning with '.' is relative to the app package,
     * so ".ui.HomeFragment" in package "a.b" becomes "a.b.ui.HomeFragment".
     */
    private FragmentTransaction createTransaction(Destination destination, Bundle addBundle, NavOptions options) {
        String className = destination.getClassName();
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
        // -1 means NavOptions set no animation. If any of the four is set, the unset ones become
        // 0, because setCustomAnimations takes all four at once: an enter animation with the other
        // three at -1 gives (enter, 0, 0, 0).
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = enterAnim == -1 ? 0 : enterAnim;
            exitAnim = exitAnim == -1 ? 0 : exitAnim;
            popEnterAnim = popEnterAnim == -1 ? 0 : popEnterAnim;
            popExitAnim = popExitAnim == -1 ? 0 : popExitAnim;
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }
        Fragment setFragment = null;
        // The fragment shown last is found through the primary navigation fragment set at the end
        // of the previous transaction. It is hidden and capped at STARTED, so it is paused but
        // keeps its view instead of being removed.
        Fragment current = fragmentManager.getPrimaryNavigationFragment();
        if (current != null) {
            fragmentTransaction.setMaxLifecycle(current, Lifecycle.State.STARTED);
            fragmentTransaction.hide(current);
        }
        // The destination id as text is the lookup key, so coming back to a destination finds the
        // fragment added on its first visit.
        String targetFragmentTag = String.valueOf(destination.getId());
        Fragment target = fragmentManager.findFragmentByTag(targetFragmentTag);
        // Any fragment found under the tag is reused whatever its class. It is shown again and
        // allowed back to RESUMED, and the new arguments are not applied to it.
        if ((target != null && className.equals(target.getClass().getName())) || (target != null)) {
            fragmentTransaction.setMaxLifecycle(target, Lifecycle.State.RESUMED);
            fragmentTransaction.show(target);
            setFragment = target;
        } else {
            // When this destination has no fragment yet, one is created through the manager's
            // FragmentFactory, given the arguments and added to the container under the tag.
            setFragment = fragmentManager.getFragmentFactory().instantiate(
                    context.getClassLoader(), className);
            Log.e("TAG", "onCreate: "+ className);
            setFragment.setArguments(addBundle);
            fragmentTransaction.add(containerId, setFragment, targetFragmentTag);
        }
        // Marking the target as primary is what lets the next call's getPrimaryNavigationFragment
        // find it to hide.
        fragmentTransaction.setPrimaryNavigationFragment(setFragment);
        fragmentTransaction.setReorderingAllowed(true);
        return fragmentTransaction;
    }

    /**
     * Navigation 2.3.5 keeps the back stack as destination ids in the parent's private mBackStack;
     * each record is named "<stack size>-<destination id>" so the parent's popBackStack pops it.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args, @Nullable NavOptions navOptions,
                                   @Nullable Navigator.Extras navigatorExtras) {
        // Committing after onSaveInstanceState throws IllegalStateException. The request is
        // dropped here instead, and nothing is pushed onto the back stack.
        if (fragmentManager.isStateSaved()) {
            return null;
        }
        // The transaction is built first; the branches below only decide how it is recorded on the
        // back stack.
        FragmentTransaction ft = createTransaction(destination, args, navOptions);
        int destId = destination.getId();
        // The first destination gets no back-stack record, so the FragmentManager has nothing to
        // pop below it.
        boolean initialNavigation = backStack.isEmpty();
        // Single top applies only when it is requested, the stack is not empty, and the
        // destination is already on top.
        boolean singleTop = navOptions != null && !initialNavigation && navOptions.shouldLaunchSingleTop()
                && backStack.peekLast() == destId;
        if (singleTop) {
            // Build first class single top behavior for fragments
            if (backStack.size() > 1) {
                fragmentManager.popBackStack(backStack.size() + "-" + backStack.peekLast(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ft.addToBackStack(backStack.size() + "-" + destId);
            }
        } else if (!initialNavigation) {
            // The record is named for the depth after the push at the end: depth 2 and destination
            // 9 give "3-9".
            ft.addToBackStack((backStack.size() + 1) + "-" + destId);
        }
        try {
            // getSharedElements is looked up reflectively; if the lookup or the call fails, the
            // trace is printed and the transaction goes ahead without shared elements.
            Class<FragmentNavigator.Extras> clazz = FragmentNavigator.Extras.class;
            Method method = clazz.getDeclaredMethod("getSharedElements");
            method.setAccessible(true);
            if (navigatorExtras instanceof FragmentNavigator.Extras) {
                Map<View, String> sharedElements = (Map<View, String>) method.invoke(navigatorExtras);
                if (sharedElements != null) {
                    // Each view is paired with its transition name.
                    for (View sharedElement : sharedElements.keySet()) {
                        ft.addSharedElement(sharedElement, sharedElements.get(sharedElement));
                    }
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // commit is asynchronous, so the deque below changes before the transaction runs.
        ft.commit();
        // Nothing is pushed, since the top already holds this id, and null tells the caller that
        // no new entry was added.
        if (singleTop) {
            return null;
        }
        // Pushed onto the shared deque, where the parent's popBackStack later finds it.
        backStack.add(destId);
        return destination;
    }
}
