/*
 * Connects the doctor-detail layout's views to a DoctorInforActivity's fields through the
 * ButterKnife Finder, and sends clicks on three of them to the activity's single onClick method.
 * The constructor looks up each required view in source, assigns it to its field and attaches the
 * listeners. unbind reverses that work: it nulls the fields, removes the listeners and drops
 * target. It may run once per binding, because a second call finds target null and throws.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class DoctorInforActivity_ViewBinding<T extends DoctorInforActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_talk view so unbind can remove the listener that the constructor attached to it.
   */
  private View view2131689646;

  private View view2131689649;

  private View view2131689834;

  /**
   * Each findRequired call fails with an exception if source has no view with that id, so the
   * layout must contain every id used here.
   */
  public DoctorInforActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivDoctorPic = finder.findRequiredViewAsType(source, R.id.iv_doctor_pic, "field 'ivDoctorPic'", ImageView.class);
    target.tvDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.ivDoctorSex = finder.findRequiredViewAsType(source, R.id.iv_doctor_sex, "field 'ivDoctorSex'", ImageView.class);
    target.tvDoctorKeshi = finder.findRequiredViewAsType(source, R.id.tv_doctor_keshi, "field 'tvDoctorKeshi'", TextView.class);
    target.tvDoctorJibie = finder.findRequiredViewAsType(source, R.id.tv_doctor_jibie, "field 'tvDoctorJibie'", TextView.class);
    target.tvDoctorYiyuan = finder.findRequiredViewAsType(source, R.id.tv_doctor_yiyuan, "field 'tvDoctorYiyuan'", TextView.class);
    // tv_talk needs both a field and a listener, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onClick'");
    target.tvTalk = finder.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    view2131689646 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMiaoshu = finder.findRequiredViewAsType(source, R.id.iv_miaoshu, "field 'ivMiaoshu'", TextView.class);
    target.ivXinxiInfo = finder.findRequiredViewAsType(source, R.id.iv_xinxi_info, "field 'ivXinxiInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityDoctorInfor = finder.findRequiredViewAsType(source, R.id.activity_doctor_infor, "field 'activityDoctorInfor'", RelativeLayout.class);
    // ed_text has a click handler but no field, so this View is only kept in view2131689834 for
    // unbind.
    view = finder.findRequiredView(source, R.id.ed_text, "method 'onClick'");
    view2131689834 = view;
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
    // target is null only after an earlier unbind, which makes repeated unbinding an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorPic = null;
    target.tvDoctorName = null;
    target.ivDoctorSex = null;
    target.tvDoctorKeshi = null;
    target.tvDoctorJibie = null;
    target.tvDoctorYiyuan = null;
    target.tvTalk = null;
    target.ivMiaoshu = null;
    target.ivXinxiInfo = null;
    target.tvPhone = null;
    target.activityDoctorInfor = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    view2131689646.setOnClickListener(null);
    view2131689646 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;
    view2131689834.setOnClickListener(null);
    view2131689834 = null;

    this.target = null;
  }
}
