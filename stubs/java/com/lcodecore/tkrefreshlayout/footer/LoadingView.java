/*
 * Stand-in for TwinklingRefreshLayout's footer (com.lcodecore.tkrefreshlayout.footer.LoadingView),
 * which no registry serves: a spinning progress bar, shown by TwinklingRefreshLayout while it
 * loads more.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends ProgressBar implements IBottomView {

    public LoadingView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
