/*
 * Looks up eight views of a RegisterActivity by resource id and stores them straight into its
 * fields, then clears those fields again on unbind. The constructor does every lookup at once
 * through the given Finder, and unbind nulls each field and the held target, so the pair must run
 * in that order and only once.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder
{
    protected T target;

    public RegisterActivity_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;
        // Each lookup is required: a missing view or one of another type makes ButterKnife throw,
        // and the quoted field name goes into that error message.
        target.tv_login = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
        target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.huoquyanzhengma = finder.findRequiredViewAsType(source, R.id.huoquyanzhengma, "field 'huoquyanzhengma'", TextView.class);
        target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_querenpassword = finder.findRequiredViewAsType(source, R.id.et_querenpassword, "field 'et_querenpassword'", EditText.class);
        target.bt_zhuce = finder.findRequiredViewAsType(source, R.id.bt_zhuce, "field 'bt_zhuce'", TextView.class);
        target.yanzhengma = finder.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
        target.xieyi = finder.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // Because the target is nulled at the end, a second unbind call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_login = null;
        target.et_phone = null;
        target.huoquyanzhengma = null;
        target.et_password = null;
        target.et_querenpassword = null;
        target.bt_zhuce = null;
        target.yanzhengma = null;
        target.xieyi = null;

        this.target = null;
    }
}
