/*
 * Turns single-pointer MotionEvents into down, move and up callbacks on a TouchListener. Each move
 * is reported as a delta from the previous event.
 */
package com.dravonor.crop.custom;

import android.graphics.PointF;
import android.view.MotionEvent;

/** Tracks touch events, issuing callbacks for touch down, move, and up. */
public class TouchTracker {
  public interface TouchListener {
    void onTouchDown(float x, float y);
    void onTouchMove(float startX, float startY, float dx, float dy);
    void onTouchUp(float upX, float upY);
  }

  private TouchListener listener;
  /**
   * True between a single-pointer down and up; moves count only while it is set.
   */
  private boolean dragging = false;
  private PointF lastPoint = new PointF(0.0f, 0.0f);

  public boolean handleEvent(MotionEvent ev) {
    // With no listener or a pointer count other than one, the event is refused and any drag ends
    // until the next down.
    if (listener != null && ev.getPointerCount() == 1) {
      int action = ev.getAction() & MotionEvent.ACTION_MASK;
      if (action == MotionEvent.ACTION_DOWN) {
        listener.onTouchDown(ev.getX(), ev.getY());
        dragging = true;
      } else if (action == MotionEvent.ACTION_UP) {
        listener.onTouchUp(ev.getX(), ev.getY());
        dragging = false;
      } else if (dragging && action == MotionEvent.ACTION_MOVE) {
        // A move must exceed 0.05 px on some axis. From (10, 10) to (10.03, 10.04) no callback
        // fires, yet lastPoint still updates.
        if (Math.abs(lastPoint.x - ev.getX()) > 0.05f
            || Math.abs(lastPoint.y - ev.getY()) > 0.05f) {
          listener.onTouchMove(
              lastPoint.x,
              lastPoint.y,
              ev.getX() - lastPoint.x,
              ev.getY() - lastPoint.y);
        }
      }
      lastPoint.set(ev.getX(), ev.getY());
      return true;
    }
    dragging = false;
    return false;
  }

}
