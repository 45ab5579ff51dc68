/*
 * Contract for the helper that rounds a view's corners. The round views call init from their
 * constructors, updateBounds on each size change, and saveLayer before and drawCorners after their
 * own drawing in every draw pass.
 */
package com.dravonor.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public interface RoundViewDelegate {
     void init(Context context, AttributeSet attrs, View view);

     void saveLayer(Canvas canvas);

     void updateBounds(int width, int height);

     /**
      * Expected to close the layer opened by saveLayer.
      */
     void drawCorners(Canvas canvas, int[] drawableState);

     void setRadius(float radius);

     void setRadiusTopLeft(float radius);

     void setRadiusTopRight(float radius);

     void setRadiusBottomLeft(float radius);

     void setRadiusBottomRight(float radius);

     void setRadiusTop(float radius);

     void setRadiusBottom(float radius);

     void setRadiusLeft(float radius);

     void setRadiusRight(float radius);

     void setStrokeColor(int strokeColor);

     void setStrokeWidth(float strokeWidth);
}
