/*
 * Registers six React Native view managers. Each renders a full-size looping Lottie animation
 * behind a centered vertical LinearLayout that holds the JavaScript children. LottiesViewManager
 * builds this two-layer FrameLayout and redirects React's child operations to the inner layout at
 * index 1. Subclasses change only the registered name or the tint, except
 * UpdateLottiesViewManager, which swaps the animation file and drops tinting. The manager list is
 * built once per package instance, and that same list is returned for every context.
 */
package com.dravonor.react;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeViewPackage implements ReactPackage {

    /**
     * Filled in the constructor and returned as-is by createViewManagers.
     */
    private List<ViewManager> viewManagers = new ArrayList<>();

    public NativeViewPackage() {
        viewManagers.add(new LottiesViewManager());
        viewManagers.add(new UpdateLottiesViewManager());
        viewManagers.add(new PassViewManager());
        viewManagers.add(new MiddleViewManager());
        viewManagers.add(new GoodViewManager());
        viewManagers.add(new BadViewManager());
    }


    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        return viewManagers;
    }


    /**
     * The base manager owns the layout and child routing that every other manager in this package
     * inherits.
     */
    public static class LottiesViewManager extends ViewGroupManager<FrameLayout> {

        private static final String View_Name = "LXLotties";


        /**
         * The color applied to every animation layer; the subclasses that differ only in tint
         * override just this method.
         */
        @ColorInt
        public int getJsonColor() {
            return Color.parseColor("#FF00D8C3");
        }

        @NonNull
        @Override
        public String getName() {
            return View_Name;
        }

        /**
         * The center view wraps its content, sits centered in the frame and stacks its children
         * vertically.
         */
        private LinearLayout createCenterView(ThemedReactContext reactContext) {
            LinearLayout centerView = new LinearLayout(reactContext);
            FrameLayout.LayoutParams centerViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            centerViewParams.gravity = Gravity.CENTER;
            centerView.setOrientation(LinearLayout.VERTICAL);
            centerView.setLayoutParams(centerViewParams);
            centerView.setGravity(Gravity.CENTER_VERTICAL);
            return centerView;
        }


        /**
         * React children go into the center view rather than the FrameLayout, each centered
         * horizontally, and index counts only the center view's children. If adding fails, for
         * example because the index is out of range, the error is logged and the child is not
         * added.
         */
        @Override
        public void addView(FrameLayout parent, View child, int index) {
           try {
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               params.gravity = Gravity.CENTER_HORIZONTAL;
               child.setLayoutParams(params);
               // Index 1 is the center view because createViewInstance adds the animation first
               // and the center view second. Changing that order would break every child override
               // here.
               LinearLayout centerView = (LinearLayout) parent.getChildAt(1);
               centerView.addView(child, index);
           } catch (Exception e){
               e.printStackTrace();
           }
        }

        @Override
        public int getChildCount(FrameLayout parent) {
            // The animation view is not counted, so JavaScript sees only its own children.
            return ((LinearLayout) parent.getChildAt(1)).getChildCount();
        }

        @Override
        public View getChildAt(FrameLayout parent, int index) {
            return ((LinearLayout) parent.getChildAt(1)).getChildAt(index);
        }

        @Override
        public void removeViewAt(FrameLayout parent, int index) {
            ((LinearLayout) parent.getChildAt(1)).removeViewAt(index);
        }

        /**
         * The animation fills the frame, loops and starts playing as soon as it is created.
         */
        protected LottieAnimationView createAnimationView(ThemedReactContext reactContext) {
            LottieAnimationView animationView = new LottieAnimationView(reactContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            animationView.setLayoutParams(params);
            animationView.loop(true);
            animationView.setAnimation(getAnimationName());
            // "**" matches every layer, so the color callback tints the whole animation.
            KeyPath keyPath = new KeyPath("**");
            // Tint every layer of the animation with this manager's color
            animationView.addValueCallback(keyPath, LottieProperty.COLOR, frameInfo -> getJsonColor());
            animationView.playAnimation();
            return animationView;
        }

        /**
         * The animation asset file name; UpdateLottiesViewManager overrides it.
         */
        public String getAnimationName() {
            return "airfresh.json";
        }

        @NonNull
        @Override
        protected FrameLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
            FrameLayout root = new FrameLayout(reactContext);
            LottieAnimationView animationView = createAnimationView(reactContext);
            root.addView(animationView);
            LinearLayout centerView = createCenterView(reactContext);
            root.addView(centerView);
            return root;
        }

    }

    /**
     * Uses its own asset and registers no color callback, so its animation keeps the colors in the
     * file.
     */
    public static class UpdateLottiesViewManager extends LottiesViewManager {

        private static final String View_Name = "LXUpdateLotties";

        @NonNull
        @Override
        public String getName() {
            return View_Name;
        }

        @Override
        public String getAnimationName() {
            return "update_animate.json";
        }


        @Override
        protected LottieAnimationView createAnimationView(ThemedReactContext reactContext) {
            LottieAnimationView animationView = new LottieAnimationView(reactContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            animationView.setLayoutParams(params);
            animationView.loop(true);
            animationView.setAnimation(getAnimationName());
           animationView.playAnimation();
            return animationView;
        }

    }

    /**
     * Same layout and animation as the base manager; only the registered name and the tint value
     * differ.
     */
    public static class PassViewManager extends LottiesViewManager {

        @NonNull
        @Override
        public String getName() {
            return "LXLottiesJige";
        }

        @Override
        public int getJsonColor() {
            return Color.parseColor("#FFFFA501");
        }
    }

    /**
     * Differs from the base manager only in its registered name and tint value.
     */
    public static class MiddleViewManager extends LottiesViewManager {

        @NonNull
        @Override
        public String getName() {
            return "LXLottiesZhongdeng";
        }

        @Override
        public int getJsonColor() {
            return Color.parseColor("#FFFFFF01");
        }
    }

    /**
     * Differs from the base manager only in its registered name and tint value.
     */
    public static class GoodViewManager extends LottiesViewManager {

        @NonNull
        @Override
        public String getName() {
            return "LXLottiesLianghao";
        }

        @Override
        public int getJsonColor() {
            return Color.parseColor("#FFADFF30");
        }
    }

    /**
     * Differs from the base manager only in its registered name and tint value.
     */
    public static class BadViewManager extends LottiesViewManager {

        @NonNull
        @Override
        public String getName() {
            return "LXLottiesElie";
        }

        @Override
        public int getJsonColor() {
            return Color.parseColor("#FFFF4601");
        }
    }



}
