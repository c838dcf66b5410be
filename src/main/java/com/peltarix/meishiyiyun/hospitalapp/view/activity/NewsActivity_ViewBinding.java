/*
 * Looks up NewsActivity's three annotated views by id when constructed, reporting the quoted field
 * name if one is missing or has another type, and nulls them on unbind.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  public NewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerviewNews = finder.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerviewNews'", RecyclerView.class);
    target.noNews = finder.findRequiredViewAsType(source, R.id.no_news, "field 'noNews'", TextView.class);
    target.activityOtherctivity = finder.findRequiredViewAsType(source, R.id.activity_otherctivity, "field 'activityOtherctivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerviewNews = null;
    target.noNews = null;
    target.activityOtherctivity = null;

    this.target = null;
  }
}
