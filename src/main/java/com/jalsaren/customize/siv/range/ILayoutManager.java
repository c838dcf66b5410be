package com.jalsaren.customize.siv.range;

import android.graphics.RectF;

/**
 * SImageView 的内部布局：给出每张图片在视图里占的格子。
 */
public interface ILayoutManager {

    /**
     * @param width  可用宽度
     * @param height 可用高度
     * @param count  图片张数
     * @return count 个格子（相对可用区域左上角）
     */
    RectF[] layout(int width, int height, int count);
}
