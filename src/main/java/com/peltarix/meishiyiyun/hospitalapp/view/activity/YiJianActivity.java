/*
 * Feedback form. The title bar's ed_text is turned into a submit button, and uid is read from
 * shared preferences with a null default. On tap, the text is posted through getYiJian on a new
 * thread, and the RegisterBean reply is handled on the main thread. Status "1" thanks the user and
 * closes the screen; any other status shows the server's msg, and a request failure shows a
 * network toast.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YiJianActivity extends BaseActivity {
    @BindView(R.id.content_feedback)
    EditText contentFeedback;
    /**
     * Defaults to null here, and the click handler tests only for null. A stored empty string
     * therefore counts as logged in on this screen.
     */
    private String uid;
    @BindView(R.id.activity_yi_jian)
    LinearLayout activityYiJian;

    @Override
    protected int getLayout() {
        return R.layout.activity_yi_jian;
    }

    @Override
    protected void initEventAndData() {
        mViewHolderTitle.mTitleTextView.setText("意见反馈");
        ActivityManager.addActivity(this);
        // The title bar's text view doubles as the submit control, so it is given a label and made
        // visible before the listener is attached.
        mViewHolderTitle.ed_text.setText("提交");
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        setBottomHidden(true);
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
        mViewHolderTitle.ed_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentFeedback.getText().toString();
                if (uid != null) {
                    // The text is not trimmed, so feedback made only of whitespace is sent.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(YiJianActivity.this, "亲,还没填写内容呦!", Toast.LENGTH_SHORT).show();
                    } else {
                        RetrofitUtils.getMyService().getYiJian(uid, content)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<RegisterBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showToast("网络异常，请稍后重试");
                                    }

                                    @Override
                                    public void onNext(RegisterBean registerBean) {
                                        String status = registerBean.getStatus();
                                        // Only success closes the screen. On a rejected reply the
                                        // typed feedback stays, so it can be edited and sent
                                        // again.
                                        if ("1".equals(status)) {
                                            Toast.makeText(YiJianActivity.this, "感谢您对我们提出的建议!", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(YiJianActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                    }
                } else {
                    Toast.makeText(YiJianActivity.this, "登陆后才能提交呦!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
