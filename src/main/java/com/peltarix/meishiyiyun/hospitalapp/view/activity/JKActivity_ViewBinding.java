/*
 * Binds JKActivity's annotated fields to views in its layout and routes their clicks to
 * onViewClicked. The constructor looks up each view by id and assigns it to the target's field.
 * For the six rows and the title button, it also attaches a debouncing click listener that
 * forwards to target.onViewClicked, keeping each clicked view in a private field. unbind reverses
 * all of this, and a second call throws IllegalStateException.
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

public class JKActivity_ViewBinding<T extends JKActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View rvNameView;

  private View rvSexView;

  private View rvMzView;

  private View rvTimeView;

  private View rvCardView;

  private View rvPhoneView;

  private View edTextView;

  public JKActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or of another type, and the quoted description
    // names the field in that error.
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_name, "field 'rvName' and method 'onViewClicked'");
    target.rvName = finder.castView(view, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    rvNameView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSex = finder.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_sex, "field 'rvSex' and method 'onViewClicked'");
    target.rvSex = finder.castView(view, R.id.rv_sex, "field 'rvSex'", RelativeLayout.class);
    rvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userMz = finder.findRequiredViewAsType(source, R.id.user_mz, "field 'userMz'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_mz, "field 'rvMz' and method 'onViewClicked'");
    target.rvMz = finder.castView(view, R.id.rv_mz, "field 'rvMz'", RelativeLayout.class);
    rvMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTime = finder.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime' and method 'onViewClicked'");
    target.rvTime = finder.castView(view, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    rvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCard = finder.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", EditText.class);
    view = finder.findRequiredView(source, R.id.rv_card, "field 'rvCard' and method 'onViewClicked'");
    target.rvCard = finder.castView(view, R.id.rv_card, "field 'rvCard'", RelativeLayout.class);
    rvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userPhone is cast to TextView, unlike the other five value views, which are EditText.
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
    // ed_text gets only a click listener and no field; JKActivity reaches that view through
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
    // this.target is nulled at the end of unbind, so it serves as the guard against a second call.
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

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that capture target.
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
