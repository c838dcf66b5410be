/*
 * Registers a new account by phone number, SMS code and password. Tapping the code button starts
 * an 80-second countdown on it and, at the same time, requests a code whose value is kept in
 * smCode. The register button checks the fields locally, including comparing the typed code with
 * smCode, before sending the phone and the password passed through MyUtils.MD5. A successful reply
 * stores the returned uid and moves on to PerfectInformationActivity. Other links close this
 * screen or open the agreement page, and onDestroy stops the countdown.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.SmCodeBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.huoquyanzhengma)
    TextView huoquyanzhengma;
    @BindView(R.id.bt_zhuce)
    TextView bt_zhuce;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_querenpassword)
    EditText et_querenpassword;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Code returned by the SMS request; it is null until a status "1" reply arrives, so
     * registering before then fails the code check with "验证码填写不正确".
     */
    private String smCode;
    /**
     * Countdown kept so onDestroy can stop it; each new tap on the code button replaces it.
     */
    private Subscription countdownSubscription;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("注册");
        // Registers this screen with ActivityManager, which the login link then uses to close it.
        ActivityManager.addActivity(this);
        tv_login.setOnClickListener(this);
        huoquyanzhengma.setOnClickListener(this);
        bt_zhuce.setOnClickListener(this);
        xieyi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three fields are read and trimmed on every click, even for buttons that ignore them.
        String username = et_phone.getText().toString().trim();
        String yzm = yanzhengma.getText().toString().trim();
        String psd = et_password.getText().toString().trim();
        switch (id) {
            case R.id.huoquyanzhengma:
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, "请先填写手机号!", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled here and again in doOnSubscribe; it stays disabled until the
                    // countdown value reaches 0.
                    huoquyanzhengma.setEnabled(false);
                    huoquyanzhengma.setTextColor(Color.parseColor("#aaaaaa"));
                    /*
                        //0-80秒计时等待
                        0,1,2,3,4,...,80
                        80,79,78,77,...,0
                     */
                    countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(81) //一共发射81个数字，从0～80
                            .map(aLong -> 80 - aLong)
                            .doOnSubscribe(() -> {
                                //开始之前，按钮设置为不可用状态
                                huoquyanzhengma.setEnabled(false);
                                huoquyanzhengma.setBackgroundColor(Color.parseColor("#d1d1d1"));
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onCompleted() {
                                    //执行完毕，
                                    huoquyanzhengma.setText("获取验证码");
                                    huoquyanzhengma.setTextColor(Color.parseColor("#ffffff"));
                                    huoquyanzhengma.setBackgroundColor(Color.parseColor("#56d9c0"));

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    // Values run 80, 79, ..., 1, 0 one second apart, the first at
                                    // once; positive values show text like "80s重发", and 0
                                    // re-enables the button just before onCompleted replaces its
                                    // text and colours.
                                    if (aLong > 0) {
                                        huoquyanzhengma.setText(aLong + "s重发");
                                        huoquyanzhengma.setTextColor(Color.parseColor("#ffffff"));
                                    } else {
                                        huoquyanzhengma.setText("剩余时间" + aLong + "秒");
                                        huoquyanzhengma.setEnabled(true);
                                        huoquyanzhengma.setTextColor(Color.parseColor("#56d9c0"));
                                    }
                                }
                            });


                    // The code request runs alongside the countdown and does not affect it; a
                    // failure or a non-"1" status only shows a message while the timer keeps
                    // running.
                    RetrofitUtils.getMyService().getSmCodeBean(username)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SmCodeBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showToast("网络异常，请稍后重试");
                                }

                                @Override
                                public void onNext(SmCodeBean smCodeBean) {
                                    String status = smCodeBean.getStatus();
                                    if ("1".equals(status)) {
                                        // Only the first data element's code is kept; a later
                                        // successful request overwrites it.
                                        smCode = smCodeBean.getData().get(0).getCode();
                                    } else {
                                        Toast.makeText(RegisterActivity.this, smCodeBean.getMsg(), Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });

                }
                break;
            case R.id.tv_login:
                //跳转到登录界面
                ActivityManager.finishActivity(this);
                break;
            // Checks run in order and stop at the first failure: phone, code, password, typed code
            // against smCode, then the confirmation against the password; only when all pass is
            // the request sent.
            case R.id.bt_zhuce:

                //注册操作
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(RegisterActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(yzm)) {
                    Toast.makeText(RegisterActivity.this, "请填写验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(psd)) {
                    Toast.makeText(RegisterActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
                } else if (!yzm.equals(smCode)) {
                    Toast.makeText(RegisterActivity.this, "验证码填写不正确", Toast.LENGTH_SHORT).show();
                } else if (!et_querenpassword.getText().toString().trim().equals(et_password.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, "两次密码不相同", Toast.LENGTH_SHORT).show();
                } else if (et_querenpassword.getText().length() <= 0) {
                    Toast.makeText(RegisterActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Progress dialog for the request; it is dismissed on completion or on error.
                    AlertDialog alertDialog = MyUtils.getloginDialog(this);
                    alertDialog.show();

                    // The trimmed password goes through MyUtils.MD5 before sending, while the
                    // trimmed phone number is sent as typed.
                    RetrofitUtils.getMyService().getRegisterBean(username, MyUtils.MD5(psd))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RegisterBean>() {
                                @Override
                                public void onCompleted() {
                                    alertDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    alertDialog.dismiss();
                                    ToastUtils.showToast("网络异常，请稍后重试");
                                }

                                @Override
                                public void onNext(RegisterBean registerBean) {
                                    String status = registerBean.getStatus();
                                    // On status "1" the first returned id becomes the stored uid
                                    // that RecordActivity also reads, then this screen finishes so
                                    // back navigation skips it.
                                    if ("1".equals(status)) {
                                        Toast.makeText(RegisterActivity.this, "注册成功!", Toast.LENGTH_SHORT).show();
                                        //保存uid
                                        SharePrefUtil.saveString(MyApplication.applicationContext, "uid", registerBean.getData().get(0).getId());
                                        startActivity(new Intent(RegisterActivity.this,PerfectInformationActivity.class));
                                        finish();
                                    } else {
                                        // Any other status shows the server's message and keeps
                                        // the form filled in.
                                        Toast.makeText(RegisterActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }

                break;
            case R.id.xieyi:
                // The agreement page URL is BASE_URL plus index/xieyi, handed to AboutActivity
                // together with its title.
                startActivity(new Intent(this, AboutActivity.class).putExtra("load_url", RetrofitUtils.BASE_URL + "index/xieyi").putExtra("title", "注册协议"));
                break;


        }
    }

    /**
     * Stops the countdown so its callbacks no longer update the button after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
