/*
 * Turns the Material tab strip into a scrollable row of text tabs with equal gaps, a bitmap
 * indicator, and a separate text size for the selected tab. The attribute constructor reads sizes,
 * then uses reflection on TabLayout's private padding fields and its inner strip so that half the
 * item space sits on each side of every tab. newTab gives each tab a TextView as its custom view,
 * and bindTabs or bindTitles attaches a ViewPager2 and fills those views from Buildable items.
 * Each draw pass paints the bitmap centred under the position of the built-in indicator drawable.
 */
package com.dravonor.widget.tabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravonor.widget.R;
import com.dravonor.widget.tabLayout.interfaces.Buildable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EqualSpaceTabLayout extends TabLayout {

    /**
     * Once bindTitles passes this list to the mediator, both share it by reference, so setTitles
     * refills the list the configuration strategy reads when tabs are next configured; it does not
     * update tabs already shown.
     */
    private List<Buildable> tabTexts;
    private float selectedTextSize;
    private float itemSpace;
    private float textSize;
    private float indicatorWidth;
    private float indicatorHeight;
    private Method configureTabMethod;
    private int indicatorLeft;
    private int indicatorTop;
    private LinearLayout slidingIndicatorView;
    private @DrawableRes int indicatorResId;
    private Bitmap indicatorBitmap;
    private float scrollOffset = 0;

    /**
     * Only the attribute constructor reads attributes and applies the reflective setup; here the
     * sizes stay zero and the bitmap null, so drawIndicator returns early until setSlideIcon
     * supplies one.
     */
    public EqualSpaceTabLayout(Context context) {
        super(context);
        tabTexts = new ArrayList<>();
    }

    public EqualSpaceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabTexts = new ArrayList<>();
        // Must run before applyReflectiveSettings, which loads the bitmap from indicatorResId and
        // derives the paddings from itemSpace.
        readAttributes(context, attrs);
        applyReflectiveSettings();
    }

    private int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Rounds to the nearest pixel; at density 3.0, 15 dp gives 45.5, which truncates to 45 px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }


    private void drawIndicator(Canvas canvas) {
        if (indicatorBitmap == null)
            return;
        canvas.save();

        Rect drawableRect = getTabSelectedIndicator().getBounds();

        // Centres the bitmap on the bounds of the selected indicator drawable, which TabLayout
        // moves while scrolling; bounds 100..200 with a 45 px width give left (300 - 45) / 2 =
        // 127, so the bitmap spans 127..172.
        indicatorLeft = (int) ((drawableRect.left + drawableRect.right - indicatorWidth) / 2);
        // Uses this view's height minus the indicator height, so the bitmap's bottom sits on the
        // view's bottom edge.
        indicatorTop = (int) (getBottom() - getTop() - indicatorHeight);

        RectF bitmapRectF = new RectF(indicatorLeft, indicatorTop, indicatorLeft + indicatorWidth, indicatorTop + indicatorHeight);

        // A null source rectangle scales the whole bitmap into the target rect.
        canvas.drawBitmap(indicatorBitmap, null, bitmapRectF, null);
        canvas.restore();
    }


    private void applyReflectiveSettings() {
        try {
            loadIndicatorBitmap();
            setTabMode(TabLayout.MODE_SCROLLABLE);
            setTabIndicatorFullWidth(false);
            //修改tab内边距
            Field tabPaddingEnd = TabLayout.class.getDeclaredField("tabPaddingEnd");
            tabPaddingEnd.setAccessible(true);
            // Casts before dividing, so 31.0 becomes 31 / 2 = 15.
            tabPaddingEnd.set(this, (int) itemSpace / 2);
            Field tabPaddingStart = TabLayout.class.getDeclaredField("tabPaddingStart");
            tabPaddingStart.setAccessible(true);
            tabPaddingStart.set(this, (int) itemSpace / 2);

            //指示器内部佈局
            Field slidingTabIndicator = TabLayout.class.getDeclaredField("slidingTabIndicator");
            slidingTabIndicator.setAccessible(true);
            slidingIndicatorView = (LinearLayout) slidingTabIndicator.get(this);
            // Pads the strip by the same half space so the first and last text also sit itemSpace
            // from the strip's ends, matching the gap between tabs.
            setContentViewPadding((int) (itemSpace / 2));

            configureTabMethod = TabLayout.class.getDeclaredMethod("configureTab", Tab.class, int.class);
            configureTabMethod.setAccessible(true);
        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }


    private TextView getCustomTextView() {
        TextView tabTextView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Leaves a bottom band as tall as the indicator bitmap so the bottom-aligned text does not
        // overlap it.
        layoutParams.bottomMargin = (int) indicatorHeight;
        tabTextView.setLayoutParams(layoutParams);
        // Falls back to black when no tab text colours are set; otherwise the colour state list
        // lets selection change the colour.
        if (getTabTextColors() == null) {
            tabTextView.setTextColor(Color.BLACK);
        } else
            tabTextView.setTextColor(getTabTextColors());

        tabTextView.setSingleLine();
        tabTextView.setEllipsize(TextUtils.TruncateAt.END);
        tabTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A tab starts at the unselected size read from the attributes; the selection listener
        // switches between the two sizes.
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return tabTextView;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EqualSpaceTabLayout);
        // getDimension defaults are taken as pixels, so without attributes itemSpace is 30 px and
        // both text sizes are 18 px, while the indicator defaults pass through dpToPx.
        itemSpace = a.getDimension(R.styleable.EqualSpaceTabLayout_item_space, 30);
        indicatorResId = a.getResourceId(R.styleable.EqualSpaceTabLayout_indicator, 0);
        textSize = a.getDimension(R.styleable.EqualSpaceTabLayout_text_size, 18);
        selectedTextSize = a.getDimension(R.styleable.EqualSpaceTabLayout_selected_text_size, 18);
        indicatorWidth = a.getDimension(R.styleable.EqualSpaceTabLayout_indicator_width, dpToPx(15));
        indicatorHeight = a.getDimension(R.styleable.EqualSpaceTabLayout_indicator_height, dpToPx(7));
        a.recycle();
    }

    private void loadIndicatorBitmap() {
        if (indicatorResId != 0)
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), indicatorResId);
    }

    private void setContentViewPadding(int offset) {
        try {
            Method setPaddingMethod = View.class.getDeclaredMethod("setPadding", int.class, int.class, int.class, int.class);
            setPaddingMethod.setAccessible(true);
            // A failure only prints a stack trace and leaves the strip's padding unchanged.
            setPaddingMethod.invoke(slidingIndicatorView, offset, 0, offset, 0);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void bindTabs(ViewPager2 parentView, List<? extends Buildable> items) {
        // The casts below assume every tab has a TextView custom view, which newTab supplies.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });

        new TabLayoutMediator(this, parentView, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull Tab tab, int position) {
                // Turning off clipping lets children draw beyond the tab view's bounds and
                // padding.
                tab.view.setClipChildren(false);
                tab.view.setClipToPadding(false);
                // items needs an entry for each adapter position, because get is called before the
                // null check; a null entry or a missing custom view leaves that tab's text unset.
                if (items != null && items.get(position) != null && tab.getCustomView() != null) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setText(items.get(position).build());
                }
            }

        }).attach();
    }


    /**
     * Appends to tabTexts without clearing, so a second call adds its titles after the earlier
     * ones and registers another selection listener and mediator.
     */
    public void bindTitles(ViewPager2 parentView, String[] titles) {
        for (String title : titles) {
            tabTexts.add(new Buildable() {
                @Override
                public String build() {
                    return title;
                }
            });
        }
        bindTabs(parentView, tabTexts);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before the children so tab texts paint over the bitmap where they overlap.
        drawIndicator(canvas);
        super.dispatchDraw(canvas);
    }

    public void setTabText(int position, String title) {
        TextView tabTextView;
        try {
            // A null tab from an out-of-range position throws inside the try, is printed, and is
            // otherwise ignored.
            tabTextView = (TextView) getTabAt(position).getCustomView();
            tabTextView.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the titles in place without touching existing tabs; see tabTexts.
     */
    public void setTitles(List<String> titles) {
        tabTexts.clear();
        for (String title : titles) {
            tabTexts.add(new Buildable() {
                @Override
                public String build() {
                    return title;
                }
            });
        }
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @NonNull
    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        View customTabView = getCustomTextView();
        tab.setCustomView(customTabView);
        // Removes TabLayout's minimum tab width so each tab is as wide as its text plus the side
        // paddings, keeping the gaps equal rather than the tabs.
        tab.view.setMinimumWidth(0);
        return tab;
    }

    @Override
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
        super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition);
        // Requests a redraw on the next animation frame so drawIndicator follows the moved
        // indicator bounds during a swipe.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Takes effect on the next draw; passing null hides the bitmap indicator.
     */
    public void setSlideIcon(Bitmap indicator) {
        this.indicatorBitmap = indicator;
    }
}
