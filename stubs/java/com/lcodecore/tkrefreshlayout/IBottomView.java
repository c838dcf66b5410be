/*
 * Stand-in for TwinklingRefreshLayout's footer view interface (com.lcodecore.tkrefreshlayout.IBottomView),
 * which no registry serves. Only what TwinklingRefreshLayout.setBottomView needs.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();
}
