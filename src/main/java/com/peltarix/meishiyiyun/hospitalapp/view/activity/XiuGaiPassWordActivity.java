/*
 * Lets a logged-in user change their password. The uid is read from shared preferences once,
 * during setup. Each tap on the commit view checks, in order, that uid, the old password and the
 * new password are all present. It then sends both passwords through MyUtils.MD5 to the Retrofit
 * service's getUpPassBean on a new thread and handles the reply on the main thread. A status of
 * "1" sends the user to LoginActivity, clears the stored preferences and closes this screen. Any
 * other status shows the server's message, and a failed request shows a generic network toast.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiuGaiPassWordActivity extends BaseActivity {
    @BindView(R.id.et_old_ps)
    EditText etOldPs;
    @BindView(R.id.et_new_ps)
    EditText etNewPs;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.activity_xiu_gai_padd_word)
    LinearLayout activityXiuGaiPaddWord;
    /**
     * Read only in initEventAndData with a default of "", so an empty value stands for no
     * logged-in user. A login made elsewhere is not seen until setup runs again.
     */
    private String uid;
    @Override
    protected int getLayout() {
        return R.layout.activity_xiu_gai_padd_word;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        ActivityManager.addActivity(this);
        mViewHolderTitle.mTitleTextView.setText("修改密码");
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPs = etOldPs.getText().toString();
                String newPs = etNewPs.getText().toString();
                // Only the first missing item is reported: login first, then the old password,
                // then the new one. No request is sent until all three are non-empty. Inputs are
                // not trimmed, so a password made only of spaces passes this check.
                if (!TextUtils.isEmpty(uid)) {
                    if (TextUtils.isEmpty(oldPs)) {
                        Toast.makeText(XiuGaiPassWordActivity.this, "请填写原始密码", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(newPs)) {
                        Toast.makeText(XiuGaiPassWordActivity.this, "请填写新的密码", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both passwords are sent as MD5 hashes
                        RetrofitUtils.getMyService().getUpPassBean(uid, MyUtils.MD5(oldPs), MyUtils.MD5(newPs))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<RegisterBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }
                                    // Any failure of the request or of reading its reply lands
                                    // here. Both fields keep their text, so the user can tap
                                    // commit again.
                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showToast("网络异常，请稍后重试");
                                    }
                                    @Override
                                    public void onNext(RegisterBean registerBean) {
                                        String status = registerBean.getStatus();
                                        // Comparing from the constant means a null status does not
                                        // throw; it takes the else branch and shows the server's
                                        // msg.
                                        if ("1".equals(status)) {
                                            Toast.makeText(XiuGaiPassWordActivity.this, "修改成功,请重新登陆!", Toast.LENGTH_SHORT).show();
                                            // LoginActivity is started before SharePrefUtil.clear
                                            // runs and before this screen finishes. The user
                                            // therefore has to sign in again with the new
                                            // password, because the stored uid this screen relied
                                            // on is cleared.
                                            startActivity(new Intent(XiuGaiPassWordActivity.this,LoginActivity.class));
                                            SharePrefUtil.clear(MyApplication.applicationContext);
                                            finish();
                                        } else {
                                            Toast.makeText(XiuGaiPassWordActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                }else {
                    Toast.makeText(XiuGaiPassWordActivity.this, "暂未登陆!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
