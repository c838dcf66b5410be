/*
 * Stand-in for TwinklingRefreshLayout's header view interface (com.lcodecore.tkrefreshlayout.IHeaderView),
 * which no registry serves. Only what TwinklingRefreshLayout.setHeaderView needs.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();
}
