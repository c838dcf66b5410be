/*
 * Binds the target activity's views from a ButterKnife `Finder` source and sends their clicks to
 * one handler. Nine rows each get an input or text view plus a `RelativeLayout` row, and each
 * row's clicks go to `target.onViewClicked`. `tvBingzhong` is bound without a listener, and the
 * `ed_text` view gets a listener without a target field. Every view that gets a listener is also
 * kept in a private field so that `unbind()` can detach it. The constructor must run before
 * `unbind()`, and `unbind()` may run only once, because it nulls `target` at its end.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class EssinformationActivityActivity_ViewBinding<T extends EssinformationActivityActivity> implements Unbinder {
  /**
   * Holds the bound activity until `unbind()` clears it; null here means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Each of these ten fields keeps one clickable view so that `unbind()` can remove its listener;
   * no other code in this class reads them.
   */
  private View view2131689651;

  private View view2131689652;

  private View view2131689656;

  private View view2131689661;

  private View view2131689663;

  private View view2131689665;

  private View view2131689667;

  private View view2131689669;

  private View view2131689653;

  private View view2131689834;

  /**
   * Every lookup is required, so the layout must contain every id used here. The description
   * string names the field or method in the error reported when a view is missing or has the wrong
   * type.
   */
  public EssinformationActivityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view, because the same view fills the target field
    // and also receives the listener.
    View view;
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    // `findRequiredView` followed by `castView` lets one lookup serve both the `rvName` field and
    // the `onViewClicked` listener, and `castView` checks the type.
    view = finder.findRequiredView(source, R.id.rv_name, "field 'rvName' and method 'onViewClicked'");
    target.rvName = finder.castView(view, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    view2131689651 = view;
    // `DebouncingOnClickListener` ignores further clicks until the current click has been handled,
    // so a fast double tap runs `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same `onViewClicked`, so the activity has to tell rows apart
        // by the id of `p0`.
        target.onViewClicked(p0);
      }
    });
    target.userSex = finder.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_sex, "field 'rvSex' and method 'onViewClicked'");
    target.rvSex = finder.castView(view, R.id.rv_sex, "field 'rvSex'", RelativeLayout.class);
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userMz = finder.findRequiredViewAsType(source, R.id.user_mz, "field 'userMz'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_mz, "field 'rvMz' and method 'onViewClicked'");
    target.rvMz = finder.castView(view, R.id.rv_mz, "field 'rvMz'", RelativeLayout.class);
    view2131689656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTime = finder.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime' and method 'onViewClicked'");
    target.rvTime = finder.castView(view, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCard = finder.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_card, "field 'rvCard' and method 'onViewClicked'");
    target.rvCard = finder.castView(view, R.id.rv_card, "field 'rvCard'", RelativeLayout.class);
    view2131689663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userPhone = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_phone, "field 'rvPhone' and method 'onViewClicked'");
    target.rvPhone = finder.castView(view, R.id.rv_phone, "field 'rvPhone'", RelativeLayout.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userAddrs = finder.findRequiredViewAsType(source, R.id.user_addrs, "field 'userAddrs'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_addrs, "field 'rvAddrs' and method 'onViewClicked'");
    target.rvAddrs = finder.castView(view, R.id.rv_addrs, "field 'rvAddrs'", RelativeLayout.class);
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userAddrsAll = finder.findRequiredViewAsType(source, R.id.user_addrs_all, "field 'userAddrsAll'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_addrs_all, "field 'rvAddrsAll' and method 'onViewClicked'");
    target.rvAddrsAll = finder.castView(view, R.id.rv_addrs_all, "field 'rvAddrsAll'", RelativeLayout.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.user_age = finder.findRequiredViewAsType(source, R.id.user_age, "field 'user_age'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_age, "field 'rv_age' and method 'onViewClicked'");
    target.rv_age = finder.castView(view, R.id.rv_age, "field 'rv_age'", RelativeLayout.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `tvBingzhong` gets no listener. The clickable view on the next line (`ed_text`) has no
    // target field and is stored only in this class.
    target.tvBingzhong = finder.findRequiredViewAsType(source, R.id.tv_bingzhong, "field 'tvBingzhong'", EditText.class);
    view = finder.findRequiredView(source, R.id.ed_text, "method 'onViewClicked'");
    view2131689834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields, then removes each stored view's listener, and clears
   * `target` last. Removing the listeners drops their references to the activity from the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set `target` to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.rvName = null;
    target.userSex = null;
    target.rvSex = null;
    target.userMz = null;
    target.rvMz = null;
    target.userTime = null;
    target.rvTime = null;
    target.userCard = null;
    target.rvCard = null;
    target.userPhone = null;
    target.rvPhone = null;
    target.userAddrs = null;
    target.rvAddrs = null;
    target.userAddrsAll = null;
    target.rvAddrsAll = null;
    target.user_age = null;
    target.rv_age = null;
    target.tvBingzhong = null;

    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689656.setOnClickListener(null);
    view2131689656 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689663.setOnClickListener(null);
    view2131689663 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689834.setOnClickListener(null);
    view2131689834 = null;

    // Clearing this field is what makes a later `unbind()` call throw.
    this.target = null;
  }
}
