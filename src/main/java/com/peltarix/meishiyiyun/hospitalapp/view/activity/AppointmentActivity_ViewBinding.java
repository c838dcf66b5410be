/*
 * Finds the name field, sex field and submit button by id in source and stores them in the
 * activity's fields, then sends clicks on the name field and the button to setOnClick. unbind
 * clears the fields and listeners and may run only once.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class AppointmentActivity_ViewBinding<T extends AppointmentActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View userNameView;

  private View btnSubmitView;

  public AppointmentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.textView18, "field 'UserName' and method 'setOnClick'");
    target.UserName = finder.castView(view, R.id.textView18, "field 'UserName'", TextView.class);
    userNameView = view;
    // DebouncingOnClickListener ignores a repeat click that lands within the same frame as the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.UserSex = finder.findRequiredViewAsType(source, R.id.textView19, "field 'UserSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'setOnClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.UserName = null;
    target.UserSex = null;
    target.btnSubmit = null;

    userNameView.setOnClickListener(null);
    userNameView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
