/*
 * Finds the list and the refresh layout by id in source and stores them in the activity's fields.
 * findRequiredViewAsType fails when a view is missing or is of another type.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.peltarix.meishiyiyun.hospitalapp.R;

public class DetailedActivity_ViewBinding<T extends DetailedActivity> implements Unbinder {
  protected T target;

  public DetailedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.firstpagerRecyclerView = finder.findRequiredViewAsType(source, R.id.firstpager_recyclerView, "field 'firstpagerRecyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstpagerRecyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
