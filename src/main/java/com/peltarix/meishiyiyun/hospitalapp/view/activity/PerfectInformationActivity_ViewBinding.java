/*
 * Connects the activity's twelve @BindView fields to views looked up by id in the given source,
 * then releases them. The constructor assigns every field, and unbind sets each back to null and
 * drops the target reference, so unbind can succeed only once.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

// Generated code from Butter Knife. Do not modify!
public class PerfectInformationActivity_ViewBinding<T extends PerfectInformationActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public PerfectInformationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if a view with that id is missing or is not
    // of the given class, so the layout must contain all twelve ids with matching view types.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etMinzu = finder.findRequiredViewAsType(source, R.id.et_minzu, "field 'etMinzu'", EditText.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.etIdcard = finder.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.spinnerChengqu = finder.findRequiredViewAsType(source, R.id.spinner_chengqu, "field 'spinnerChengqu'", TextView.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.activityPerfectInformation = finder.findRequiredViewAsType(source, R.id.activity_perfect_information, "field 'activityPerfectInformation'", LinearLayout.class);
    target.etAge = finder.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etBingzhong = finder.findRequiredViewAsType(source, R.id.et_bingzhong, "field 'etBingzhong'", EditText.class);
    target.chengqu = finder.findRequiredViewAsType(source, R.id.chengqu, "field 'chengqu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.tvSex = null;
    target.etMinzu = null;
    target.tvBirthday = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.spinnerChengqu = null;
    target.etAddress = null;
    target.activityPerfectInformation = null;
    target.etAge = null;
    target.etBingzhong = null;
    target.chengqu = null;

    this.target = null;
  }
}
