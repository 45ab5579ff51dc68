/*
 * Clips a view's drawing to a rounded rectangle with separate radii per corner, and can outline it
 * with a stroke. Radii and stroke width come from XML attributes in init, already in pixels, or
 * from setters in dp. updateBounds, called on each size change and after every setter, turns them
 * into two radius arrays and three rectangles. In each draw pass saveLayer opens an offscreen
 * layer, the view draws into it, and drawCorners erases everything outside the rounded rectangle,
 * restores the layer and strokes the edge. init must run first, since it creates the paint, paths
 * and arrays.
 */
package com.dravonor.widget.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravonor.widget.R;

public class RoundViewDelegateImpl implements RoundViewDelegate {
    private Context context;
    private View view;
    private Paint paint;
    private Xfermode xfermode;
    /**
     * roundRect is inset by the full stroke width and bounds the visible content; strokeRect is
     * inset by half, because a stroke is centred on its path; fullRect covers the whole view.
     */
    private RectF roundRect;
    private RectF strokeRect;
    private RectF fullRect;
    private Path clipPath;
    private Path differencePath;
    private int width;
    private int height;
    /**
     * Eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left, the order
     * Path.addRoundRect expects.
     */
    private float[] outerRadii;
    private float[] strokeRadii;
    private ColorStateList strokeColorStateList;
    private boolean isCircle;
    private boolean newLayer;
    /**
     * Defaults to -1, which as an ARGB int is opaque white; a stateful rStrokeColor list
     * overwrites it at draw time.
     */
    private int strokeColor;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    private float strokeWidth;

    public RoundViewDelegateImpl() {
    }

    /**
     * Multiplies by the screen density: 8 dp at density 2.75 gives 22 px.
     */
    private float dpToPx(@NonNull Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Each radius shrinks by the same amount as its rectangle is inset, so the curves follow the
     * view's outline: a 20 px corner with a 4 px stroke gives a 16 px clip radius and an 18 px
     * stroke radius.
     */
    private void updateRadii() {
        this.outerRadii[0] = this.topLeftRadius - this.strokeWidth;
        this.outerRadii[1] = this.topLeftRadius - this.strokeWidth;
        this.outerRadii[2] = this.topRightRadius - this.strokeWidth;
        this.outerRadii[3] = this.topRightRadius - this.strokeWidth;
        this.outerRadii[4] = this.bottomRightRadius - this.strokeWidth;
        this.outerRadii[5] = this.bottomRightRadius - this.strokeWidth;
        this.outerRadii[6] = this.bottomLeftRadius - this.strokeWidth;
        this.outerRadii[7] = this.bottomLeftRadius - this.strokeWidth;
        this.strokeRadii[0] = this.topLeftRadius - this.strokeWidth / 2.0F;
        this.strokeRadii[1] = this.topLeftRadius - this.strokeWidth / 2.0F;
        this.strokeRadii[2] = this.topRightRadius - this.strokeWidth / 2.0F;
        this.strokeRadii[3] = this.topRightRadius - this.strokeWidth / 2.0F;
        this.strokeRadii[4] = this.bottomRightRadius - this.strokeWidth / 2.0F;
        this.strokeRadii[5] = this.bottomRightRadius - this.strokeWidth / 2.0F;
        this.strokeRadii[6] = this.bottomLeftRadius - this.strokeWidth / 2.0F;
        this.strokeRadii[7] = this.bottomLeftRadius - this.strokeWidth / 2.0F;
    }

    /**
     * Like the other dp setters, it does nothing before init has set the context; otherwise it
     * rebuilds the shapes at the last known size and invalidates.
     */
    @Override
    public void setRadiusBottomLeft(float radiusDp) {
        if (this.context != null) {
            this.bottomLeftRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    /**
     * A colour needs no dp conversion, so there is no context check.
     */
    @Override
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (this.view != null) {
            this.updateBounds(this.width, this.height);
            this.view.invalidate();
        }

    }

    @Override
    public void setRadiusTopLeft(float radiusDp) {
        if (this.context != null) {
            this.topLeftRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    @Override
    public void setRadiusBottom(float radiusDp) {
        if (this.context != null) {
            this.bottomLeftRadius = this.bottomRightRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    @Override
    public void setRadiusTop(float radiusDp) {
        if (this.context != null) {
            this.topLeftRadius = this.topRightRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    @Override
    public void setRadiusRight(float radiusDp) {
        if (this.context != null) {
            this.topRightRadius = this.bottomRightRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    @Override
    public void setRadiusLeft(float radiusDp) {
        if (this.context != null) {
            this.topLeftRadius = this.bottomLeftRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    /**
     * The layer covers roundRect unless rNewLayer is set and the API level is above 28, in which
     * case it covers the whole view. drawCorners must run afterwards to restore it.
     */
    @Override
    public void saveLayer(Canvas canvas) {
        canvas.saveLayer(!this.newLayer || Build.VERSION.SDK_INT <= 28 ? this.roundRect : this.fullRect, null, Canvas.ALL_SAVE_FLAG);
    }

    @Override
    public void setRadiusTopRight(float radiusDp) {
        if (this.context != null) {
            this.topRightRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    @Override
    public void setRadiusBottomRight(float radiusDp) {
        if (this.context != null) {
            this.bottomRightRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    @Override
    public void init(Context context, AttributeSet attrs, View view) {
        // A ViewGroup with no background skips its own draw, so a transparent background makes
        // draw run and the clipping apply.
        if (view instanceof ViewGroup && view.getBackground() == null) {
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        this.context = context;
        this.view = view;
        this.outerRadii = new float[8];
        this.strokeRadii = new float[8];
        this.paint = new Paint();
        this.roundRect = new RectF();
        this.strokeRect = new RectF();
        this.fullRect = new RectF();
        this.clipPath = new Path();
        this.differencePath = new Path();
        this.xfermode = new PorterDuffXfermode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN);
        this.strokeColor = -1;
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        if (localTypedArray != null) {
            // XML dimensions come back in pixels. rRadius is the default for each side; a corner
            // takes its own attribute, else its top or bottom side if that is above 0, else its
            // left or right side. With only rLeftRadius 10 px, the left corners get 10 and the
            // right 0; with rRadius 8 and rTopRadius 12, the top corners get 12 and the bottom 8.
            float radius = localTypedArray.getDimension(R.styleable.RoundCorner_rRadius, 0.0F);
            float leftRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rLeftRadius, radius);
            float rightRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rRightRadius, radius);
            float topRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rTopRadius, radius);
            float bottomRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rBottomRadius, radius);
            this.topLeftRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rTopLeftRadius, topRadius > 0.0F ? topRadius : leftRadius);
            this.topRightRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rTopRightRadius, topRadius > 0.0F ? topRadius : rightRadius);
            this.bottomLeftRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rBottomLeftRadius, bottomRadius > 0.0F ? bottomRadius : leftRadius);
            this.bottomRightRadius = localTypedArray.getDimension(R.styleable.RoundCorner_rBottomRightRadius, bottomRadius > 0.0F ? bottomRadius : rightRadius);
            this.strokeWidth = localTypedArray.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0.0F);
            this.strokeColor = localTypedArray.getColor(R.styleable.RoundCorner_rStrokeColor, this.strokeColor);
            // The same attribute is also read as a list, which drawCorners uses only when it is
            // stateful.
            this.strokeColorStateList = localTypedArray.getColorStateList(R.styleable.RoundCorner_rStrokeColor);
            this.newLayer = localTypedArray.getBoolean(R.styleable.RoundCorner_rNewLayer, false);
            // With rNewLayer on API 28 or later, a ViewGroup is switched to a software layer.
            if (this.newLayer && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && view instanceof ViewGroup) {
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            localTypedArray.recycle();
        }
    }

    @Override
    public void setStrokeWidth(float strokeWidthDp) {
        if (this.context != null) {
            this.strokeWidth = this.dpToPx(this.context, strokeWidthDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }

    /**
     * Stores the size for later setter calls, then rebuilds the radii and rectangles. For a 200 x
     * 100 view with a 4 px stroke, roundRect is (4, 4, 196, 96), strokeRect (2, 2, 198, 98) and
     * fullRect (0, 0, 200, 100).
     */
    @Override
    public void updateBounds(int width, int height) {
        this.width = width;
        this.height = height;
        // In circle mode every corner becomes half the shorter side, e.g. 50 for 200 x 100,
        // replacing any radius set before.
        if (this.isCircle) {
            float byAxis = Math.min(height, width) * 1.0F / 2.0F;
            this.topLeftRadius = this.topRightRadius = this.bottomRightRadius = this.bottomLeftRadius = byAxis;
        }

        this.updateRadii();
        if (this.roundRect != null) {
            this.roundRect.set(this.strokeWidth, this.strokeWidth, (float) width - this.strokeWidth, (float) height - this.strokeWidth);
        }

        if (this.strokeRect != null) {
            this.strokeRect.set(this.strokeWidth / 2.0F, this.strokeWidth / 2.0F, (float) width - this.strokeWidth / 2.0F, (float) height - this.strokeWidth / 2.0F);
        }

        if (this.fullRect != null) {
            this.fullRect.set(0.0F, 0.0F, (float) width, (float) height);
        }

    }

    /**
     * The paint and path are reset because they are reused for both the clip and the stroke, and
     * across frames.
     */
    @Override
    public void drawCorners(Canvas canvas, int[] drawableState) {
        this.paint.reset();
        this.clipPath.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setXfermode(this.xfermode);
        this.clipPath.addRoundRect(this.roundRect, this.outerRadii, Path.Direction.CCW);
        Path differencePaths;
        // On API 23 and later the painted shape is the full rectangle minus the rounded one, which
        // DST_OUT erases; below that the rounded rectangle itself is painted and DST_IN keeps only
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.differencePath.reset();
            this.differencePath.addRect(this.fullRect, Path.Direction.CCW);
            this.differencePath.op(this.clipPath, Path.Op.DIFFERENCE);
            differencePaths = this.differencePath;
        } else {
            differencePaths = this.clipPath;
        }

        canvas.drawPath(differencePaths, this.paint);
        this.paint.setXfermode(null);
        // Closes the layer from saveLayer and composites the clipped result; the stroke is drawn
        // after this so it is not erased.
        canvas.restore();
        if (this.strokeWidth > 0.0F) {
            ColorStateList strokeColorStateList = this.strokeColorStateList;
            // A stateful list writes the colour for the view's current state into strokeColor,
            // falling back to the list's default colour.
            if (strokeColorStateList != null && strokeColorStateList.isStateful()) {
                strokeColor = strokeColorStateList.getColorForState(drawableState, strokeColorStateList.getDefaultColor());
            }

            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setColor(this.strokeColor);
            this.clipPath.reset();
            // With stroke width w, the stroke is centred on strokeRect, so it spans from the view
            // edge to w inside it and meets the edge of roundRect.
            this.clipPath.addRoundRect(this.strokeRect, this.strokeRadii, Path.Direction.CCW);
            canvas.drawPath(this.clipPath, this.paint);
        }

    }

    @Override
    public void setRadius(float radiusDp) {
        if (this.context != null) {
            this.topLeftRadius = this.dpToPx(this.context, radiusDp);
            this.topRightRadius = this.dpToPx(this.context, radiusDp);
            this.bottomLeftRadius = this.dpToPx(this.context, radiusDp);
            this.bottomRightRadius = this.dpToPx(this.context, radiusDp);
            if (this.view != null) {
                this.updateBounds(this.width, this.height);
                this.view.invalidate();
            }

        }
    }
}
