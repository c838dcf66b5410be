/*
 * Fills MySetUpActivity's annotated view fields by id when constructed and nulls them again on
 * unbind. The binding keeps the target so unbind can reach it, then drops that reference, so any
 * later unbind call fails.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.utils.SwitchButton;

public class MySetUpActivity_ViewBinding<T extends MySetUpActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: the quoted field name is what gets reported if the id is absent from
   * source or the view has another type, so the layout and the field types must stay in step.
   */
  public MySetUpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tizhong = finder.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
    target.yijian = finder.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", TextView.class);
    target.abousUs = finder.findRequiredViewAsType(source, R.id.abous_us, "field 'abousUs'", TextView.class);
    target.clear = finder.findRequiredViewAsType(source, R.id.clear, "field 'clear'", LinearLayout.class);
    target.recomPs = finder.findRequiredViewAsType(source, R.id.recom_ps, "field 'recomPs'", TextView.class);
    target.btLogin = finder.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.activityMySetUp = finder.findRequiredViewAsType(source, R.id.activity_my_set_up, "field 'activityMySetUp'", LinearLayout.class);
    target.tbOffOn = finder.findRequiredViewAsType(source, R.id.tb_off_on, "field 'tbOffOn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tizhong = null;
    target.yijian = null;
    target.abousUs = null;
    target.clear = null;
    target.recomPs = null;
    target.btLogin = null;
    target.activityMySetUp = null;
    target.tbOffOn = null;

    this.target = null;
  }
}
