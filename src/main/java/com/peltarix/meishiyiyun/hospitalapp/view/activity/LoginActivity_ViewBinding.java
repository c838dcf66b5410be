/*
 * Binds LoginActivity's login form by id when constructed: the submit button, the find-password
 * text, and the password and username inputs. unbind nulls those four fields and the target.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must keep all four views.
    target.subimt = finder.findRequiredViewAsType(source, R.id.subimt, "field 'subimt'", Button.class);
    target.find_ps = finder.findRequiredViewAsType(source, R.id.find_ps, "field 'find_ps'", TextView.class);
    target.tvuserpassword = finder.findRequiredViewAsType(source, R.id.userpassword, "field 'tvuserpassword'", EditText.class);
    target.tvusername = finder.findRequiredViewAsType(source, R.id.username, "field 'tvusername'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subimt = null;
    target.find_ps = null;
    target.tvuserpassword = null;
    target.tvusername = null;

    this.target = null;
  }
}
