/*
 * Builds the 我的 tab. showUser copies the login state from the shared preferences into the name
 * text and the avatar. It runs at init, on resume, when the tab is shown again, and after a login
 * started from here returns. The uid it stores decides whether rows open their screens or only
 * toast a login prompt. The header opens LoginActivity only while logged out. callUs fetches the
 * contact number over Retrofit behind a loading dialog, then offers to dial it.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.UserPhoneBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DocActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.LoginActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MyInforActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MySetUpActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.NewsActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.RecordActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.base.SimpleFragment;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的: name and avatar from the preferences, and the rows to my doctors, my info, booking
 * records, the message centre, settings and the contact phone.
 */
public class MeFragment extends SimpleFragment implements View.OnClickListener {
    @BindView(R.id.tv_content_message)
    TextView tv_content_message;
    @BindView(R.id.circle_imag_view)
    CircleImageView circleImagView;
    @BindView(R.id.tv_my_doctor)
    TextView tvMyDoctor;
    @BindView(R.id.tv_my_infor)
    TextView tvMyInfor;
    @BindView(R.id.tv_my_call_us)
    TextView tvMyCallUs;
    @BindView(R.id.tv_my_setup)
    TextView tvMySetup;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jilu)
    TextView tv_jilu;
    @BindView(R.id.tv_my_up)
    RelativeLayout tv_my_up;
    /**
     * Copy of the "uid" preference, refreshed by each showUser call. Null or empty means logged
     * out for onClick and checkLogin.
     */
    private String uid;
    // 布局里的默认头像, 未登录或图片未加载时显示
    private Drawable defaultAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initEventAndData() {
        // Captured before showUser loads anything into the view, so it is the layout's own
        // drawable and stays usable as the placeholder for every later load.
        defaultAvatar = circleImagView.getDrawable();
        tv_my_up.setOnClickListener(this);
        tvMyDoctor.setOnClickListener(this);
        tvMyInfor.setOnClickListener(this);
        tv_jilu.setOnClickListener(this);
        tv_content_message.setOnClickListener(this);
        tvMySetup.setOnClickListener(this);
        tvMyCallUs.setOnClickListener(this);
        // showUser runs here and again in onResume; both read the same preferences, so the repeat
        // shows the same state.
        showUser();
    }

    /**
     * Reads uid, name and img again, so a login or logout elsewhere shows here.
     */
    private void showUser() {
        // The null default makes a missing key count as logged out, the same as an empty value.
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
        String img = null;
        if (TextUtils.isEmpty(uid)) {
            tvName.setText("点击登录");
        } else {
            tvName.setText(SharePrefUtil.getString(MyApplication.applicationContext, "name", ""));
            // The image path is read only while logged in. A logged-out user therefore always gets
            // the default avatar, even if an img value remains in the preferences.
            img = SharePrefUtil.getString(MyApplication.applicationContext, "img", null);
        }
        // A null path (Picasso refuses an empty one) just shows the default avatar.
        PicassoUtils.newInstance(mContext).getPicasso().load(TextUtils.isEmpty(img) ? null : img)
                .placeholder(defaultAvatar).into(circleImagView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from another activity. A tab switch in MainActivity only hides or shows
        // this fragment without resuming it, so onHiddenChanged handles that case.
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible refreshes; hiding leaves the views as they are.
        if (!hidden) {
            showUser();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginActivity opened with "login"=1 answers 1001 after a successful login
        if (requestCode == 1002 && resultCode == 1001) {
            showUser();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_up:
                // Opens login only while logged out; a tap while logged in does nothing. Request
                // code 1002 is the one onActivityResult checks.
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("login", 1), 1002);
                }
                break;
            case R.id.tv_my_doctor:
                // These three rows need a login. checkLogin shows the prompt itself, so a false
                // result just skips navigation.
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), DocActivity.class));
                }
                break;
            case R.id.tv_my_infor:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), MyInforActivity.class));
                }
                break;
            case R.id.tv_jilu:
                if (checkLogin()) {
                    RecordActivity.startActivity(getActivity());
                }
                break;
            // The message centre and settings open without any login check.
            case R.id.tv_content_message:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.tv_my_setup:
                startActivity(new Intent(getActivity(), MySetUpActivity.class));
                break;
            case R.id.tv_my_call_us:
                callUs();
                break;
        }
    }

    /**
     * Same message as the home page's shortcuts that need a login.
     */
    private boolean checkLogin() {
        // Null and empty uid both count as logged out here.
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.showToast("您尚未登录，请登录后重试!");
            return false;
        }
        return true;
    }

    /**
     * 联系我们: loads the contact number and offers to dial it, like the home page's phone entry.
     */
    private void callUs() {
        // The loading dialog is shown before the request is made. It is dismissed from both
        // onCompleted and onError, so it closes whether the call succeeds or fails.
        AlertDialog alertDialogLoading = MyUtils.getloginDialog(mContext);
        alertDialogLoading.show();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The request runs on a new thread and its callbacks on the main thread, which the
        // dialogs, toasts and startActivity below need.
        RetrofitUtils.getMyService().getUserPhoneBean().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserPhoneBean>() {
                    @Override
                    public void onCompleted() {
                        alertDialogLoading.dismiss();
                    }

                    // A failed request only closes the loading dialog and shows no message.
                    @Override
                    public void onError(Throwable e) {
                        alertDialogLoading.dismiss();
                    }

                    @Override
                    public void onNext(UserPhoneBean userPhoneBean) {
                        // Status "1" means success. Any other status toasts the server's msg, and
                        // no dial dialog appears.
                        if ("1".equals(userPhoneBean.getStatus())) {
                            // The first entry of data supplies the number. It becomes both the
                            // dialog's message and the tel: target.
                            String phone = userPhoneBean.getData().get(0).getPhone();
                            builder.setMessage(phone).setPositiveButton("立即拨打", (dialogInterface, i) -> {
                                // ACTION_DIAL only fills the dialer with the number, and the user
                                // still places the call. No call permission is needed.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                            }).setNegativeButton("取消", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            }).create().show();
                        } else {
                            ToastUtils.showToast(userPhoneBean.getMsg());
                        }
                    }
                });
    }
}
