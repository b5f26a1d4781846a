/*
 * onMeasure and onLayout walk the children with the same wrapping rule: a child that would pass
 * the right padding edge starts a new row, unless it is the first in its row. Gone children are
 * skipped and take no space. Each row is as tall as its tallest child, and gap separates both rows
 * and chips.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A flow layout of label chips: children are laid out left to right and wrap to a new line when
 * the row is full, with a small gap between chips.
 */
public class FixGridLayout extends ViewGroup {
    private final int gap;

    public FixGridLayout(Context context) {
        this(context, null);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels; for example, density 3 gives 12.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit everything stays in one row, and the measured width is what that row
        // uses.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > getPaddingLeft() check keeps a chip wider than the row on a row of its own
            // instead of wrapping to leave an empty row.
            if (bounded && x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // Example: padding 0, gap 12, and chips 100 and 80 wide in a 200-wide row. After the
            // first chip x is 112; 112+80=192 fits, so x becomes 204 and usedWidth becomes 192.
            usedWidth = Math.max(usedWidth, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // A bounded spec always takes its full width, even when the chips use less.
        int width = bounded ? maxWidth : usedWidth + getPaddingRight();
        int height = y + lineHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Wraps against the width onMeasure set, so the rows here match the measured ones.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
