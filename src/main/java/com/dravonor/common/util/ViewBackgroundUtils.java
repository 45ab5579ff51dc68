/*
 * Sets a view's background to a generated shape: a rounded GradientDrawable with a fill colour and
 * an optional stroke, or a filled RoundRectShape ring.
 */
package com.dravonor.common.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import androidx.annotation.ColorInt;

public class ViewBackgroundUtils {
    public static void setBackgroundCorner(View view, int radius){
        setBackgroundColorCorner(view, Color.WHITE, radius);
    }

    public static void setBackgroundColorCorner(View view, @ColorInt int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);

        //设置背景
        view.setBackground(gradientDrawable);
    }

    /**
     * radius and stroke are in pixels; a bg of 0 is fully transparent, so only the border shows.
     */
    public static void setBackgroundStroke(View view, @ColorInt int bg, int radius, int stroke, @ColorInt int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bg);
        gradientDrawable.setStroke(stroke,color);
        gradientDrawable.setCornerRadius(radius);

        view.setBackground(gradientDrawable);
    }

    @Deprecated
    public static void setBackgroundRoundRect(View view, int innerColor, float[] outerRadii, float[] innerRadii, RectF rectF){
        //内外圆角尺寸
        RoundRectShape rr = new RoundRectShape(outerRadii,
                 rectF, innerRadii);
        ShapeDrawable bgDrawable = new ShapeDrawable(rr);
        //内圆颜色
        bgDrawable.getPaint().setColor(innerColor);
        bgDrawable.getPaint().setStyle(Paint.Style.FILL);

        view.setBackground(bgDrawable);
    }


}
