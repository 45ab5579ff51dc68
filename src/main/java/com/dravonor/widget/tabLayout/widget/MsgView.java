/*
 * Shows white centred text on a solid red GradientDrawable that the view keeps as a field, so
 * onSizeChanged can later set its corner radius to half the current height.
 */
package com.dravonor.widget.tabLayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red pill-shaped badge for unread counts on a tab.
 */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.parseColor("#F95B5B"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height of 40 gives radius 20, so both short ends become semicircles whatever the
        // width.
        background.setCornerRadius(h / 2f);
    }
}
