/*
 * The wheel is a ScrollView over one vertical LinearLayout of fixed-height TextViews, padded with
 * offset blank rows at each end so the first and last items can sit in the middle slot. Its own
 * height is forced to 2 * offset + 1 rows, and the scroll position maps to the selection as
 * selectedIndex * itemHeight. Lifting the finger starts the settle poll, which waits for the
 * scrolling to stop and then calls select, which clamps the index, scrolls there, recolors the
 * rows and reports to the listener.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: offset rows show above and below the selected row, which lies between two
 * lines. A scroll snaps to the nearest row and reports it.
 */
public class WheelView extends ScrollView {
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    /**
     * 40dp in pixels, fixed at construction; used for the row height, the view's height and the
     * scroll maths.
     */
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    /**
     * Must be set before setItems, since the blank padding rows are created there; a later change
     * alters measuring but not the rows.
     */
    private int offset = 1;
    private int selectedIndex;
    private int lastScrollY;
    private OnWheelViewListener listener;

    /**
     * Runs until the scroll has come to rest, then snaps to the nearest row.
     */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else {
                // Rounding snaps to the nearer row: with 120px rows, coming to rest at scrollY 190
                // gives 1.58, rounded to row 2.
                select(Math.round(getScrollY() / (float) itemHeight), true);
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint.setColor(0xFF83CDE6);
        linePaint.setStrokeWidth(Math.max(1, itemHeight / 40f));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // Copied so that later changes to the caller's list do not affect the rows.
        items = new ArrayList<>(list);
        views.removeAllViews();
        // With offset 1 and 3 items, i runs from -1 to 3: five rows, the first and last blank.
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Resetting to row 0 does not call the listener.
        select(0, false);
        requestLayout();
    }

    public void setSeletion(int position) {
        select(position, true);
    }

    public void setBgLineColor(String color) {
        linePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void select(int index, boolean report) {
        if (items.isEmpty()) return;
        // Out-of-range positions clamp: 7 with 5 items gives 4, and a negative index gives 0.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        // Before the first layout onLayout scrolls there.
        if (getHeight() > 0) smoothScrollTo(0, selectedIndex * itemHeight);
        // Child i shows item i - offset, so the selected item's row is child selectedIndex +
        // offset.
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + offset ? 0xFF333333 : 0xFFBBBBBB);
        }
        if (report && listener != null) listener.onSelected(selectedIndex, items.get(selectedIndex));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced whatever the parent asks: offset 1 gives 3 rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout, so any relayout puts the scroll back on the selected row.
        scrollTo(0, selectedIndex * itemHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Only the finger lift starts polling; a fling continues on its own, and settle acts
            // once scrollY has stayed the same over one 50ms interval.
            lastScrollY = getScrollY();
            // Dropping a pending poll keeps a single settle loop running after repeated touches.
            removeCallbacks(settle);
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The two lines frame the middle slot in content coordinates, offset rows below the
        // current scroll top.
        float top = getScrollY() + offset * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
