/*
 * Connects PhysicalActivity to its layout. The constructor finds each required view in source by
 * id, casts it to the field's type, stores it in the target, and gives four views a click listener
 * that calls target.onClick. unbind undoes this by clearing the fields and listeners and then
 * dropping the target, so the binding can be released only once.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class PhysicalActivity_ViewBinding<T extends PhysicalActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131689759;

  private View view2131689765;

  private View view2131689768;

  private View view2131689834;

  public PhysicalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the description text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.tv_user_name_view, "field 'tvUserNameView' and method 'onClick'");
    // castView checks the found view against TextView and uses the same description if the type
    // does not match.
    target.tvUserNameView = finder.castView(view, R.id.tv_user_name_view, "field 'tvUserNameView'", TextView.class);
    view2131689759 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvUserSexView = finder.findRequiredViewAsType(source, R.id.tv_user_sex_view, "field 'tvUserSexView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_user_time_view, "field 'tvUserTimeView' and method 'onClick'");
    target.tvUserTimeView = finder.castView(view, R.id.tv_user_time_view, "field 'tvUserTimeView'", TextView.class);
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_package_view, "field 'tvUserPackageView' and method 'onClick'");
    target.tvUserPackageView = finder.castView(view, R.id.tv_user_package_view, "field 'tvUserPackageView'", TextView.class);
    view2131689768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserMoneyView = finder.findRequiredViewAsType(source, R.id.tv_user_money_view, "field 'tvUserMoneyView'", TextView.class);
    target.tvUserPhoneView = finder.findRequiredViewAsType(source, R.id.tv_user_phone_view, "field 'tvUserPhoneView'", TextView.class);
    target.tvUserMatters = finder.findRequiredViewAsType(source, R.id.tv_user_matters, "field 'tvUserMatters'", TextView.class);
    target.tvPackageTime = finder.findRequiredViewAsType(source, R.id.tv_package_time, "field 'tvPackageTime'", TextView.class);
    target.rvLinM = finder.findRequiredViewAsType(source, R.id.rv_lin_m, "field 'rvLinM'", RelativeLayout.class);
    target.tvUserMoney = finder.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.rvLinI = finder.findRequiredViewAsType(source, R.id.rv_lin_i, "field 'rvLinI'", RelativeLayout.class);
    target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.rvLinR = finder.findRequiredViewAsType(source, R.id.rv_lin_r, "field 'rvLinR'", RelativeLayout.class);
    target.tv_tijianxiangm = finder.findRequiredViewAsType(source, R.id.tv_tijianxiangm, "field 'tv_tijianxiangm'", TextView.class);
    // ed_text is bound only for its click, so no target field receives it.
    view = finder.findRequiredView(source, R.id.ed_text, "method 'onClick'");
    view2131689834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // them finds null.
    target.tvUserNameView = null;
    target.tvUserSexView = null;
    target.tvUserTimeView = null;
    target.tvUserPackageView = null;
    target.tvUserMoneyView = null;
    target.tvUserPhoneView = null;
    target.tvUserMatters = null;
    target.tvPackageTime = null;
    target.rvLinM = null;
    target.tvUserMoney = null;
    target.rvLinI = null;
    target.tvUserPhone = null;
    target.rvLinR = null;
    target.tv_tijianxiangm = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the target.
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
    view2131689768.setOnClickListener(null);
    view2131689768 = null;
    view2131689834.setOnClickListener(null);
    view2131689834 = null;

    // Cleared last, so the check at the top of unbind catches a repeated call.
    this.target = null;
  }
}
