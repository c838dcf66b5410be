/*
 * Draws a light grey line under each visible row of a vertical RecyclerView. getItemOffsets
 * reserves the line's height below every item, and onDraw paints into that gap.
 */
package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线：每行下面 1px 的浅灰线。
 */
public class SimpleLinearItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * Measured in pixels rather than dp, so the line is one physical pixel on every screen
     * density.
     */
    private final int dividerHeight = 1;

    public SimpleLinearItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#e5e5e5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsetting only the bottom adds 1px of space under each item, including the last one.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each line starts at the child's bottom and fills the reserved pixel across the width
            // inside the horizontal padding. For example, width 720 with padding 16 on each side
            // gives left 16 and right 704.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
