/*
 * Places up to four square cells inside the largest square centred in the given area. Every
 * multi-image case reuses the cell size of a 2×2 grid, so two or three images do not grow to fill
 * the space. Coordinates are relative to the area's top-left, as ILayoutManager requires.
 */
package com.jalsaren.customize.siv.range;

import android.content.Context;
import android.graphics.RectF;

/**
 * 群头像式排列，最多 4 格：
 * 1 张占满；2 张左右并排居中；3 张上 1 下 2；4 张 2×2。格子间留 2dp。
 */
public class WeChatLayoutManager implements ILayoutManager {

    private final float gap;

    public WeChatLayoutManager(Context context) {
        // 2dp converted to pixels. For example, density 3 gives a 6px gap.
        gap = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RectF[] layout(int width, int height, int count) {
        // Counts above four are capped. A count of 0 returns an empty array.
        int n = Math.min(count, 4);
        RectF[] cells = new RectF[n];
        // Example: width 100 and height 60 give size 60, left 20 and top 0.
        float size = Math.min(width, height);
        float left = (width - size) / 2;
        float top = (height - size) / 2;
        if (n <= 1) {
            if (n == 1) {
                cells[0] = new RectF(left, top, left + size, top + size);
            }
            return cells;
        }
        // 2×2 网格中一格的边长
        float cell = (size - gap) / 2;
        float rowTop = top;
        float rowBottom = top + cell + gap;
        switch (n) {
            case 2:
                // Centres the single row vertically. Example: top + (60−27)/2 = top + 16.5.
                float middle = top + (size - cell) / 2;
                cells[0] = new RectF(left, middle, left + cell, middle + cell);
                cells[1] = new RectF(left + cell + gap, middle, left + size, middle + cell);
                break;
            case 3:
                // Centres the top cell horizontally above the two bottom cells.
                float centerLeft = left + (size - cell) / 2;
                cells[0] = new RectF(centerLeft, rowTop, centerLeft + cell, rowTop + cell);
                cells[1] = new RectF(left, rowBottom, left + cell, rowBottom + cell);
                cells[2] = new RectF(left + cell + gap, rowBottom, left + size, rowBottom + cell);
                break;
            default:
                cells[0] = new RectF(left, rowTop, left + cell, rowTop + cell);
                cells[1] = new RectF(left + cell + gap, rowTop, left + size, rowTop + cell);
                cells[2] = new RectF(left, rowBottom, left + cell, rowBottom + cell);
                cells[3] = new RectF(left + cell + gap, rowBottom, left + size, rowBottom + cell);
                break;
        }
        return cells;
    }
}
