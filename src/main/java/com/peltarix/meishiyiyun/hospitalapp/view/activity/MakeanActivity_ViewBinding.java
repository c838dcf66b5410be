/*
 * Fills MakeanActivity's @BindView fields from its layout and wires five views to its onclick
 * method. The constructor looks up each view by id, casts it to the field's type and, for
 * clickable views, keeps the view and attaches a debouncing listener. unbind clears the fields,
 * removes those listeners and drops the target, so one binding can be cleared once only.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class MakeanActivity_ViewBinding<T extends MakeanActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  protected T target;

  /**
   * Clicked views are kept so unbind can remove their listeners even after the target fields are
   * nulled.
   */
  private View rvOneView;

  private View tvSiView;

  private View baView;

  private View btnSubmitView;

  private View liuView;

  public MakeanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, so a layout change that drops
    // a bound view fails here when the screen opens.
    target.jiu = finder.findRequiredViewAsType(source, R.id.jiu, "field 'jiu'", RelativeLayout.class);
    target.tvPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone_view, "field 'tvPhoneView'", TextView.class);
    // A view that is both a field and a click target is found once, then cast, so the same
    // instance gets the field and the listener.
    view = finder.findRequiredView(source, R.id.rv_one, "field 'rv_one' and method 'onclick'");
    target.rv_one = finder.castView(view, R.id.rv_one, "field 'rv_one'", RelativeLayout.class);
    rvOneView = view;
    // Butter Knife's debouncing listener ignores clicks that come in while an earlier click is
    // still being handled, so a quick double tap on submit sends one booking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_si, "field 'tv_si' and method 'onclick'");
    target.tv_si = finder.castView(view, R.id.tv_si, "field 'tv_si'", RelativeLayout.class);
    tvSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shengao = finder.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
    target.rv_wu = finder.findRequiredViewAsType(source, R.id.rv_wu, "field 'rv_wu'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ba, "field 'ba' and method 'onclick'");
    target.ba = finder.castView(view, R.id.ba, "field 'ba'", RelativeLayout.class);
    baView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.guomin = finder.findRequiredViewAsType(source, R.id.guomin, "field 'guomin'", TextView.class);
    target.huanbing = finder.findRequiredViewAsType(source, R.id.huanbing, "field 'huanbing'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onclick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tizhong = finder.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
    // This id has no field in the activity, only a listener, so the view is kept only for unbind;
    // its lookup is still required.
    view = finder.findRequiredView(source, R.id.liu, "method 'onclick'");
    liuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jiu = null;
    target.tvPhoneView = null;
    target.rv_one = null;
    target.tv_si = null;
    target.shengao = null;
    target.rv_wu = null;
    target.ba = null;
    target.guomin = null;
    target.huanbing = null;
    target.btn_submit = null;
    target.tizhong = null;

    // Removing the listeners drops the references from the views back to the activity.
    rvOneView.setOnClickListener(null);
    rvOneView = null;
    tvSiView.setOnClickListener(null);
    tvSiView = null;
    baView.setOnClickListener(null);
    baView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    liuView.setOnClickListener(null);
    liuView = null;

    this.target = null;
  }
}
