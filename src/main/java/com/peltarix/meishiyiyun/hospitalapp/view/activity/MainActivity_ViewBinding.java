/*
 * Connects MainActivity's frame layout field and routes clicks on three tab views and the title
 * bar's right button to its single onClick. Each clicked view is kept so that unbind can detach
 * the listeners and drop every reference.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the activity holds no field for these four views.
   */
  private View lvOneView;

  private View lvTowView;

  private View lvSanView;

  private View baseTitleRightView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.fm_layout = finder.findRequiredViewAsType(source, R.id.fm_layout, "field 'fm_layout'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.lv_one, "method 'onClick'");
    lvOneView = view;
    // Each listener forwards the clicked view, so onClick must tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_tow, "method 'onClick'");
    lvTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_san, "method 'onClick'");
    lvSanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title_right, "method 'onClick'");
    baseTitleRightView = view;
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
    // Unbinding twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fm_layout = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // target through the anonymous listeners.
    lvOneView.setOnClickListener(null);
    lvOneView = null;
    lvTowView.setOnClickListener(null);
    lvTowView = null;
    lvSanView.setOnClickListener(null);
    lvSanView = null;
    baseTitleRightView.setOnClickListener(null);
    baseTitleRightView = null;

    this.target = null;
  }
}
