/*
 * Stand-in for TwinklingRefreshLayout's header (com.lcodecore.tkrefreshlayout.header.SinaRefreshView),
 * which no registry serves: an arrow and a text line, shown by TwinklingRefreshLayout while it
 * refreshes.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class SinaRefreshView extends LinearLayout implements IHeaderView {

    private final ImageView mArrow;
    private final TextView mText;

    public SinaRefreshView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mArrow = new ImageView(context);
        addView(mArrow);
        mText = new TextView(context);
        // The text stays fixed here, unlike the library header, which changes its text and turns
        // the arrow as the pull goes on.
        mText.setText("正在刷新...");
        addView(mText);
    }

    public void setArrowResource(int resId) {
        mArrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }
}
