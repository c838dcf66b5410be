/*
 * Binds nine views of MeFragment from a view source: the avatar as a CircleImageView, one
 * RelativeLayout and seven TextViews. Each is looked up as a required view of its type. unbind
 * sets every one of those fields to null and drops the target, after which a further unbind throws
 * IllegalStateException.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  public MeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_content_message = finder.findRequiredViewAsType(source, R.id.tv_content_message, "field 'tv_content_message'", TextView.class);
    target.circleImagView = finder.findRequiredViewAsType(source, R.id.circle_imag_view, "field 'circleImagView'", CircleImageView.class);
    target.tvMyDoctor = finder.findRequiredViewAsType(source, R.id.tv_my_doctor, "field 'tvMyDoctor'", TextView.class);
    target.tvMyInfor = finder.findRequiredViewAsType(source, R.id.tv_my_infor, "field 'tvMyInfor'", TextView.class);
    target.tvMyCallUs = finder.findRequiredViewAsType(source, R.id.tv_my_call_us, "field 'tvMyCallUs'", TextView.class);
    target.tvMySetup = finder.findRequiredViewAsType(source, R.id.tv_my_setup, "field 'tvMySetup'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_jilu = finder.findRequiredViewAsType(source, R.id.tv_jilu, "field 'tv_jilu'", TextView.class);
    // The class argument is checked against the view that is found, so it must match the layout's
    // element or the lookup fails.
    target.tv_my_up = finder.findRequiredViewAsType(source, R.id.tv_my_up, "field 'tv_my_up'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content_message = null;
    target.circleImagView = null;
    target.tvMyDoctor = null;
    target.tvMyInfor = null;
    target.tvMyCallUs = null;
    target.tvMySetup = null;
    target.tvName = null;
    target.tv_jilu = null;
    target.tv_my_up = null;

    // Dropping the target releases the fragment and makes the check above fail on any later call.
    this.target = null;
  }
}
