/*
 * Holds the paints and drag icons for a crop overlay and routes touches to a CropController.
 * onTouchEvent hands events to a TouchTracker only while a CropRegion is set. As the tracker's
 * listener, this view forwards down, move and up to the controller and invalidates after each move
 * so onDraw runs again.
 */
package com.dravonor.crop.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravonor.crop.R;

/** A view for cropping bitmaps. */
public class CropImageView extends View implements TouchTracker.TouchListener {
  private Matrix matrix = new Matrix();
  /**
   * Lets the first onDraw with a region call prepareCrop. It is cleared afterwards, so later draws
   * skip the call.
   */
  private boolean needsPrepare = true;
  private float scale = 1f;
  private Paint fillPaint;
  private Paint strokePaint;

  private CropRegion cropRegion;
  private CropController controller;
  private TouchTracker touchTracker = new TouchTracker();

  /**
   * Field initializers run after the View constructor, so getResources already works here. The x
   * and y drag icons alternate over four slots.
   */
  private Drawable[] dragDrawables =
      new Drawable[]{
          getResources().getDrawable(R.drawable.ic_crop_drag_x),
          getResources().getDrawable(R.drawable.ic_crop_drag_y),
          getResources().getDrawable(R.drawable.ic_crop_drag_x),
          getResources().getDrawable(R.drawable.ic_crop_drag_y)};

  public CropImageView(Context context) {
    super(context);
    initPaints();
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }


  private void prepareCrop(CropRegion cropRegion) {
    getWidth();
    throw null;
  }

  private void initPaints() {
    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(3.0f);
    strokePaint.setColor(0xffffff00);

    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    // Alpha 125 of 255, roughly half opaque, over dark gray.
    fillPaint.setARGB(125, 50, 50, 50);
    fillPaint.setStrokeWidth(1.0f);
  }

  @Override
  public void onTouchDown(float x, float y) {
    controller.startDrag(x, y);
  }

  @Override
  public void onTouchMove(float startX, float startY, float dx, float dy) {
    controller.dragBy(dx, dy);
    invalidate();
  }

  @Override
  public void onTouchUp(float x, float y) {
    controller.endDrag();
  }

  public Bitmap getCropBitmap() {
    if (cropRegion != null) {
      throw null;
    }
    // Without a region, callers get null.
    return null;
  }


  @Override
  protected void onDraw(Canvas canvas) {
    // save and restore bracket any canvas changes, so super.onDraw draws on the unchanged canvas.
    canvas.save();
    if (cropRegion != null) {
      if (needsPrepare) {
        prepareCrop(cropRegion);
        needsPrepare = false;
      }
      throw null;
    }
    canvas.restore();
    super.onDraw(canvas);
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent ev) {
    if (cropRegion != null) {
      return touchTracker.handleEvent(ev);
    }
    // Returns true with no region, consuming the gesture without tracking it.
    return true;
  }

}
