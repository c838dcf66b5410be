/*
 * Binds Register_Doctor_Activity's views and routes the clicks of six views to its single
 * onClick(View), which tells them apart by id. Five of those views are also stored in target
 * fields. ed_text gets only a listener and tvUserSexView only a field. Each clickable view is
 * remembered in a private field, so unbind can detach its listener.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class Register_Doctor_Activity_ViewBinding<T extends Register_Doctor_Activity> implements Unbinder {
  protected T target;

  /**
   * Views held only so unbind can remove the listeners set in the constructor. Without these
   * references the listeners would stay on the views and keep calling target after unbinding.
   */
  private View tvUserNameViewView;

  private View tvUserTimeViewView;

  private View tvUserPhoneViewView;

  private View tvUserPackageViewView;

  private View btnSubmitView;

  private View edTextView;

  public Register_Doctor_Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised for a missing view
    // says what needed it. castView then checks the type.
    view = finder.findRequiredView(source, R.id.tv_user_name_view, "field 'tvUserNameView' and method 'onClick'");
    target.tvUserNameView = finder.castView(view, R.id.tv_user_name_view, "field 'tvUserNameView'", TextView.class);
    tvUserNameViewView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // looper. A fast double tap on any of these views therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex view is bound without a listener, so its clicks never reach onClick.
    target.tvUserSexView = finder.findRequiredViewAsType(source, R.id.tv_user_sex_view, "field 'tvUserSexView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_user_time_view, "field 'tvUserTimeView' and method 'onClick'");
    target.tvUserTimeView = finder.castView(view, R.id.tv_user_time_view, "field 'tvUserTimeView'", TextView.class);
    tvUserTimeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_phone_view, "field 'tvUserPhoneView' and method 'onClick'");
    target.tvUserPhoneView = finder.castView(view, R.id.tv_user_phone_view, "field 'tvUserPhoneView'", TextView.class);
    tvUserPhoneViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_package_view, "field 'tvUserPackageView' and method 'onClick'");
    target.tvUserPackageView = finder.castView(view, R.id.tv_user_package_view, "field 'tvUserPackageView'", TextView.class);
    tvUserPackageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ed_text has a listener but no target field, so the activity sees it only as the view
    // argument of onClick.
    view = finder.findRequiredView(source, R.id.ed_text, "method 'onClick'");
    edTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first. Then each listener is detached before its view reference is
    // dropped, so no view keeps a listener that captures the activity.
    target.tvUserNameView = null;
    target.tvUserSexView = null;
    target.tvUserTimeView = null;
    target.tvUserPhoneView = null;
    target.tvUserPackageView = null;
    target.btnSubmit = null;

    tvUserNameViewView.setOnClickListener(null);
    tvUserNameViewView = null;
    tvUserTimeViewView.setOnClickListener(null);
    tvUserTimeViewView = null;
    tvUserPhoneViewView.setOnClickListener(null);
    tvUserPhoneViewView = null;
    tvUserPackageViewView.setOnClickListener(null);
    tvUserPackageViewView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    edTextView.setOnClickListener(null);
    edTextView = null;

    this.target = null;
  }
}
