package com.normebex.baselib.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's two typefaces (regular "40" and bold "70", from assets/fonts) and helpers that apply
 * them. Until initTypefaces has run, the system default and bold faces stand in.
 */
public class FontUtils {
    public static Typeface font40 = Typeface.DEFAULT;
    public static Typeface font70 = Typeface.DEFAULT_BOLD;

    public static void initTypefaces(Context context) {
        font40 = Typeface.createFromAsset(context.getAssets(), "fonts/font40.ttf");
        font70 = Typeface.createFromAsset(context.getAssets(), "fonts/font70.ttf");
    }

    /**
     * Lets AppCompat create the activity's views, then applies the fonts from their XML
     * attributes. Must run before super.onCreate.
     */
    public static void installFontFactory(AppCompatActivity activity) {
        activity.getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
            @Nullable
            @Override
            public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                View view = activity.getDelegate().createView(parent, name, context, attrs);
                applyFontAttributes(view, attrs);
                return view;
            }

            @Nullable
            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
    }

    /**
     * A TextView gets the bold face when its android:textStyle includes bold, else the regular one.
     */
    public static void applyFontAttributes(View view, AttributeSet attrs) {
        if (view instanceof TextView) {
            int style = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
            setTypefaceByWeight((TextView) view, style & Typeface.BOLD);
        }
    }

    /**
     * weight Typeface.BOLD (1) selects the bold face, anything else the regular one.
     */
    public static void setTypefaceByWeight(TextView textView, int weight) {
        textView.setTypeface(weight == Typeface.BOLD ? font70 : font40);
    }

    /**
     * style 2 is the emphasised (bold) text, 1 the plain one.
     */
    public static void setTextStyle(TextView textView, int style) {
        textView.setTypeface(style == 2 ? font70 : font40);
    }
}
