/*
 * Stand-in for android-percent-support-extend (com.zhy.android.percent.support.PercentRelativeLayout),
 * which no registry serves. The app only declares it in XML and binds it (the bottom tab bar), so
 * it is a plain RelativeLayout; percent layout attributes are not read.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
