/*
 * Builds a top banner: createWithText() inflates a title and description layout, and
 * createForView() wraps any view in a FrameLayout pushed down by the status bar height. showIn()
 * adds that wrapper to the activity's decor view at the top with 10dp side margins, and showAt()
 * finds the activity from a view's context first. dismiss() removes the wrapper from its root
 * view.
 */
package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravonor.common.R;

public class TopSnackbar {
    private final FrameLayout snackbarLayout;
    private AttachListener attachListener;

    private TopSnackbar(FrameLayout snackbarLayout) {
        this.snackbarLayout = snackbarLayout;
        AttachListener listener = this.attachListener;
        if (listener != null) {
            listener.onAttached(snackbarLayout);
        }
    }


    @SuppressLint("InflateParams")
    public static TopSnackbar createWithText(Context context, String title, String desc) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout params come from createForView() and not from the
        // layout root.
        View root = inflater.inflate(R.layout.layout_top_snackbar, null);

        TextView tvTitle = root.findViewById(R.id.title);
        TextView tvDesc = root.findViewById(R.id.desc);

        tvTitle.setText(title);
        tvDesc.setText(desc);

        return createForView(root);
    }




    public static TopSnackbar createForView(View view) {
        // 容器布局
        Context ctx = view.getContext();
        FrameLayout container = new FrameLayout(ctx);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // A top margin equal to the status bar height keeps the content below the status bar,
        // because the wrapper is later added to the decor view.
        params.topMargin = getSystemDimenPx(ctx, "status_bar_height");
        container.addView(view, params);
        return new TopSnackbar(container);
    }


    private int dpToPx(Context context,float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px; adding 0.5 before the
        // int cast rounds to nearest for positive values.
        return (int) (dp * scale + 0.5f);
    }


    private Activity findActivity(View view) {
        if (view != null) {
            Context context = view.getContext();
            // Walks base contexts through ContextWrapper layers until an Activity appears; it
            // returns null for a null view or when no Activity is in the chain.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    private static int getSystemDimenPx(Context context, String dimenName) {
        try {
            @SuppressLint("DiscouragedApi") int resId =
                    Resources.getSystem()
                            .getIdentifier(
                                    dimenName,
                                    /* defType= */ "dimen",
                                    /* defPackage= */ "android");
            // An id of 0 means the framework has no dimen by that name, and the method then
            // returns 0.
            if (resId > 0) {
                int systemValuePx = context.getResources().getDimensionPixelSize(resId);
                int systemValuePxInAppScale =
                        Resources.getSystem().getDimensionPixelSize(resId);
                // The system-scale size is used when it is at least the app-scale size and either
                // the API level is below Q or the name is status_bar_height.
                if (systemValuePxInAppScale >= systemValuePx
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        || dimenName.equals("status_bar_height"))) {
                    return systemValuePxInAppScale;
                }
                float appDensity = context.getResources().getDisplayMetrics().density;
                float unroundedAdjustedPx =
                        systemValuePx * Resources.getSystem().getDisplayMetrics().density / appDensity;
                int roundedAdjustedPx =
                        (int) (unroundedAdjustedPx >= 0 ? unroundedAdjustedPx + 0.5f : unroundedAdjustedPx - 0.5f);
                return roundedAdjustedPx;
            }
        } catch (Resources.NotFoundException ignored) {
        }

        return 0;
    }


    public void dismiss() {
        // After showIn() the root view is the decor view, so the cast and removeView undo the
        // earlier addView.
        FrameLayout anchor = (FrameLayout) snackbarLayout.getRootView();
        anchor.removeView(snackbarLayout);
    }

    public void showIn(Activity activity) {
        FrameLayout anchor = (FrameLayout) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // These params replace any earlier ones on the wrapper, so the status bar margin stays on
        // the inner view while the 10dp side margins apply to the wrapper.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.rightMargin=dpToPx(activity,10);
        params.leftMargin=dpToPx(activity,10);
        anchor.addView(snackbarLayout, params);
    }

    public void showAt(View anchor) {
        Activity activity = findActivity(anchor);
        showIn(activity);
    }

    public interface AttachListener {
        void onAttached(View view);
    }
}
