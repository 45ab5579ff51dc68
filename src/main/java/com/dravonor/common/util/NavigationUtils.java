/*
 * Wraps the NavController held by AppServices' house service. It checks, by fragment class name,
 * what is on the back stack or currently shown, goes back, and navigates by deep-link string
 * resources. A deep-link target is built from the resource text before its first '{' plus the
 * given arguments. buildSlideNavOptions supplies the slide animations that callers pass in.
 */
package com.dravonor.common.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentNavigator;

import com.normebex.baselib.R;
import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.service.AppServices;

import java.util.Iterator;

public class NavigationUtils {
    public static boolean isInBackStack(String classname){
        // Walks the whole back stack and skips destinations that are not fragments;
        // TextUtils.equals also returns true when both names are null.
        Iterator<NavBackStackEntry> queueIterator = getNavController().getBackStack().iterator();
        while (queueIterator.hasNext()) {
            NavDestination destination = queueIterator.next().getDestination();
            if (!(destination instanceof FragmentNavigator.Destination)){
                continue;
            }
            String name = ((FragmentNavigator.Destination) destination).getClassName();
            if (TextUtils.equals(name, classname)) return true;
        }
        return false;
    }

    public static NavController getNavController(){
        return AppServices.getHouseService().getNavController();
    }

    /**
     * @Description  封装的返回接口
     */
    public static void navigateBack() {
        NavController navController = getNavController();
        NavBackStackEntry previous = navController.getPreviousBackStackEntry();
        // Pops normally when there is no previous entry or the previous one is the main
        // destination; otherwise the process service's backToMain(null) handles the return.
        if (previous==null || previous.getDestination().getId()==AppServices.getHouseService().getMainDestinationId()) {
            navController.popBackStack();
        }else{
            // handle pop time if backQueue couldn't handle
            AppServices.getProcessService().backToMain(null);
        }
    }

    /**
     * @Description  根据classname判断当前信息是否为将要跳转的页面
     */
    public static boolean isCurrentDestination(String classname){
        NavBackStackEntry navBackStackEntry = getNavController().getCurrentBackStackEntry();
        if (navBackStackEntry!=null) {
            // Assumes the current destination is a fragment, since any other kind makes this cast
            // throw ClassCastException; with no current entry the result is false.
            return TextUtils.equals(((FragmentNavigator.Destination)navBackStackEntry.getDestination()).
                    getClassName(), classname);
        }
        return false;
    }

    public static void navigateToDeepLink(@StringRes int resId){
        navigateToUri(getNavController(), resId, null, null);
    }

    public static void navigateToDeepLinkWithOptions(@StringRes int resId, NavOptions options){
        navigateToUri(getNavController(), resId, options, null);
    }

    public static void navigateToDeepLinkWithArgs(@StringRes int resId, NavOptions options, @Nullable Object... object){
        navigateToUri(getNavController(), resId, options, object);
    }

    /**
     * @Description 按deepLink跳转
     * @param deepLinkId  在deepLink文件中已定义的名称
     * @param navOptions  跳转时是否有动画，参考：NavigationUtils.buildSlideNavOptions()
     * @param object   需要传递的path参数
     */
    public static void navigateToUri(NavController navController, @StringRes int deepLinkId, NavOptions navOptions, @Nullable Object... object){
        // configure target
        String uri = ActivityStack.getInstance().peekTop().getString(deepLinkId);
        uri = uri.split("\\{")[0];
        StringBuilder path = new StringBuilder(uri);
        for (int i = 0; object!=null && i < object.length; i++) {
            path.append(object[i]);
            path.append("/");
        }

        NavDeepLinkRequest request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(path.toString())).build();

        // null options use the navigate overload that takes no NavOptions.
        if (navOptions==null){
            navController.navigate(request);
        }else{
            navController.navigate(request, navOptions);
        }
    }

    /**
     * @Description 动画设置
     */
    public static NavOptions buildSlideNavOptions(){
        NavOptions.Builder navBuilder = new NavOptions.Builder();
        // The enter and exit animations play when navigating forward, and the pop animations when
        // going back.
        return navBuilder.setPopExitAnim(R.anim.pop_out_anim)
                .setPopEnterAnim(R.anim.pop_enter_anim)
                .setExitAnim(R.anim.slide_out_anim)
                .setEnterAnim(R.anim.slide_enter_anim)
                .build();
    }

}
