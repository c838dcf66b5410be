/*
 * Wires AddFamilyActivity's annotated view fields. The constructor finds each view by id in
 * source, checks its type and assigns it to the target's field. unbind later clears those fields
 * and drops the target reference. A second unbind call throws, because the first one clears the
 * reference.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class AddFamilyActivity_ViewBinding<T extends AddFamilyActivity> implements Unbinder {
  protected T target;

  public AddFamilyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted field description appears in that error message.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etMinzu = finder.findRequiredViewAsType(source, R.id.et_minzu, "field 'etMinzu'", EditText.class);
    target.etAge = finder.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.etHuzhuGuanxi = finder.findRequiredViewAsType(source, R.id.et_huzhu_guanxi, "field 'etHuzhuGuanxi'", EditText.class);
    target.etIdcard = finder.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.spinnerChengqu = finder.findRequiredViewAsType(source, R.id.spinner_chengqu, "field 'spinnerChengqu'", TextView.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.activityAddFamily = finder.findRequiredViewAsType(source, R.id.activity_add_family, "field 'activityAddFamily'", LinearLayout.class);
    target.etBingzhong = finder.findRequiredViewAsType(source, R.id.et_bingzhong, "field 'etBingzhong'", EditText.class);
    target.chengqu_lv = finder.findRequiredViewAsType(source, R.id.chengqu_lv, "field 'chengqu_lv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and repeating it is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.etName = null;
    target.tvSex = null;
    target.etMinzu = null;
    target.etAge = null;
    target.tvBirthday = null;
    target.etHuzhuGuanxi = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.spinnerChengqu = null;
    target.etAddress = null;
    target.activityAddFamily = null;
    target.etBingzhong = null;
    target.chengqu_lv = null;

    // Clearing the reference is what makes a second unbind fail, and it stops the binding from
    // holding the activity.
    this.target = null;
  }
}
