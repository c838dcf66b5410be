/*
 * Fills each view field of a BaseActivity.ViewHolder from the base layout and later clears them.
 * The constructor looks up every id in source through the Finder and stores the cast view on the
 * target. unbind() nulls the same fields and drops the target, so a binding can be released only
 * once.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.base;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class BaseActivity$ViewHolder_ViewBinding<T extends BaseActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. If an id is absent from source, or its view has the wrong class, the
   * Finder throws and the quoted field name appears in the error, so the base layout must contain
   * all seventeen ids.
   */
  public BaseActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleImageViewLeft = finder.findRequiredViewAsType(source, R.id.base_title_left, "field 'mTitleImageViewLeft'", ImageView.class);
    target.mTitleTextView = finder.findRequiredViewAsType(source, R.id.base_title_text, "field 'mTitleTextView'", TextView.class);
    target.mTitleImageViewRight = finder.findRequiredViewAsType(source, R.id.base_title_right, "field 'mTitleImageViewRight'", ImageView.class);
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.base_title, "field 'mTitleLayout'", FrameLayout.class);
    target.mBaseContentLayout = finder.findRequiredViewAsType(source, R.id.base_activity_content, "field 'mBaseContentLayout'", FrameLayout.class);
    target.PRLayout = finder.findRequiredViewAsType(source, R.id.PRLayout, "field 'PRLayout'", PercentRelativeLayout.class);
    target.lv_one = finder.findRequiredViewAsType(source, R.id.lv_one, "field 'lv_one'", LinearLayout.class);
    target.lv_tow = finder.findRequiredViewAsType(source, R.id.lv_tow, "field 'lv_tow'", LinearLayout.class);
    target.im_one = finder.findRequiredViewAsType(source, R.id.im_one, "field 'im_one'", ImageView.class);
    target.im_tow = finder.findRequiredViewAsType(source, R.id.im_tow, "field 'im_tow'", ImageView.class);
    target.lv_san = finder.findRequiredViewAsType(source, R.id.lv_san, "field 'lv_san'", RelativeLayout.class);
    target.iv_san = finder.findRequiredViewAsType(source, R.id.iv_san, "field 'iv_san'", ImageView.class);
    target.tv_san = finder.findRequiredViewAsType(source, R.id.tv_san, "field 'tv_san'", TextView.class);
    target.tv_one = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_tow = finder.findRequiredViewAsType(source, R.id.tv_tow, "field 'tv_tow'", TextView.class);
    // ed_text is bound as a TextView, so any TextView subclass with this id is accepted.
    target.ed_text = finder.findRequiredViewAsType(source, R.id.ed_text, "field 'ed_text'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleImageViewLeft = null;
    target.mTitleTextView = null;
    target.mTitleImageViewRight = null;
    target.mTitleLayout = null;
    target.mBaseContentLayout = null;
    target.PRLayout = null;
    target.lv_one = null;
    target.lv_tow = null;
    target.im_one = null;
    target.im_tow = null;
    target.lv_san = null;
    target.iv_san = null;
    target.tv_san = null;
    target.tv_one = null;
    target.tv_tow = null;
    target.ed_text = null;
    target.count = null;

    // Dropping the reference lets the ViewHolder be collected and marks this binding as spent.
    this.target = null;
  }
}
