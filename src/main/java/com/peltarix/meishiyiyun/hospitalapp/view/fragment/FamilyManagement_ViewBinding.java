/*
 * Assigns the six views of FamilyManagement from a view source and clears them again. The
 * constructor looks up each id through the Finder as a required view of the stated type. unbind
 * nulls the same fields and then its own target, so a second unbind throws.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class FamilyManagement_ViewBinding<T extends FamilyManagement> implements Unbinder {
  protected T target;

  public FamilyManagement_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or of another type, and the string names
    // the field in that error.
    target.viewpagerFamilyManagerment = finder.findRequiredViewAsType(source, R.id.viewpager_family_managerment, "field 'viewpagerFamilyManagerment'", ViewPager.class);
    target.activityFamilyManagement = finder.findRequiredViewAsType(source, R.id.activity_family_management, "field 'activityFamilyManagement'", RelativeLayout.class);
    target.tv_info_name = finder.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_info_name'", TextView.class);
    target.lv_jiben = finder.findRequiredViewAsType(source, R.id.lv_jiben, "field 'lv_jiben'", LinearLayout.class);
    target.lv_jiankang = finder.findRequiredViewAsType(source, R.id.lv_jiankang, "field 'lv_jiankang'", LinearLayout.class);
    target.lv_shenghuo = finder.findRequiredViewAsType(source, R.id.lv_shenghuo, "field 'lv_shenghuo'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; failing fast keeps a cleared binding from being
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpagerFamilyManagerment = null;
    target.activityFamilyManagement = null;
    target.tv_info_name = null;
    target.lv_jiben = null;
    target.lv_jiankang = null;
    target.lv_shenghuo = null;

    // Cleared last so the check above catches any later call.
    this.target = null;
  }
}
