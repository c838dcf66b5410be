/*
 * Looks up the reset screen's six required views and assigns them to the activity's fields, then
 * nulls them again in `unbind()`. No listeners are set here; the activity attaches its own in
 * `initEventAndData`.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class FindPassWordActivity_ViewBinding<T extends FindPassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all six views.
   */
  public FindPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.huoquyanzhengma = finder.findRequiredViewAsType(source, R.id.huoquyanzhengma, "field 'huoquyanzhengma'", TextView.class);
    target.yanzhengma = finder.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    target.et_new_password = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.bt_send = finder.findRequiredViewAsType(source, R.id.bt_send, "field 'bt_send'", TextView.class);
    target.et_queren_password = finder.findRequiredViewAsType(source, R.id.et_queren_password, "field 'et_queren_password'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind()` throws here, because `target` is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.huoquyanzhengma = null;
    target.yanzhengma = null;
    target.et_new_password = null;
    target.bt_send = null;
    target.et_queren_password = null;

    this.target = null;
  }
}
