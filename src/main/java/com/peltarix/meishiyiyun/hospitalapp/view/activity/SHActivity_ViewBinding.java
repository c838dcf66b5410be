/*
 * Fills SHActivity's view fields from the layout and routes clicks on the six rows and the title
 * button to SHActivity.onViewClicked. The constructor does all lookups and listener setup at once.
 * It keeps each clicked view so unbind can later remove that view's listener, clear the activity's
 * fields and drop the target. Unbind works once; a second call throws.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class SHActivity_ViewBinding<T extends SHActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept apart from the activity's fields, so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View rvNameView;

  private View rvSexView;

  private View rvMzView;

  private View rvTimeView;

  private View rvCardView;

  private View rvPhoneView;

  private View edTextView;

  public SHActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity's field, saved
    // here, then given a listener.
    View view;
    // Fails with the given description if the layout has no view with this id or the view is not a
    // TextView.
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_name, "field 'rvName' and method 'onViewClicked'");
    target.rvName = finder.castView(view, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    rvNameView = view;
    // The debouncing listener drops repeated taps that arrive before the first is handled. It
    // forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSex = finder.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_sex, "field 'rvSex' and method 'onViewClicked'");
    target.rvSex = finder.castView(view, R.id.rv_sex, "field 'rvSex'", RelativeLayout.class);
    rvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userMz = finder.findRequiredViewAsType(source, R.id.user_mz, "field 'userMz'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_mz, "field 'rvMz' and method 'onViewClicked'");
    target.rvMz = finder.castView(view, R.id.rv_mz, "field 'rvMz'", RelativeLayout.class);
    rvMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTime = finder.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime' and method 'onViewClicked'");
    target.rvTime = finder.castView(view, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    rvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCard = finder.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_card, "field 'rvCard' and method 'onViewClicked'");
    target.rvCard = finder.castView(view, R.id.rv_card, "field 'rvCard'", RelativeLayout.class);
    rvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userPhone = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_phone, "field 'rvPhone' and method 'onViewClicked'");
    target.rvPhone = finder.castView(view, R.id.rv_phone, "field 'rvPhone'", RelativeLayout.class);
    rvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title button gets a listener but no field, because the activity reaches it through
    // mViewHolderTitle.
    view = finder.findRequiredView(source, R.id.ed_text, "method 'onViewClicked'");
    edTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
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

    // Each listener holds the target, so removing the listeners lets the activity be released
    // along with its views.
    rvNameView.setOnClickListener(null);
    rvNameView = null;
    rvSexView.setOnClickListener(null);
    rvSexView = null;
    rvMzView.setOnClickListener(null);
    rvMzView = null;
    rvTimeView.setOnClickListener(null);
    rvTimeView = null;
    rvCardView.setOnClickListener(null);
    rvCardView = null;
    rvPhoneView.setOnClickListener(null);
    rvPhoneView = null;
    edTextView.setOnClickListener(null);
    edTextView = null;

    this.target = null;
  }
}
