/*
 * A password-reset screen: the user enters a phone number, asks for an SMS code, then types the
 * code and a new password twice and submits. Tapping the code button disables it and subscribes to
 * an 80-second countdown. The SMS request is fired from that subscription, and a successful reply
 * stores the server's code in `smCode`. Submitting checks the typed code against `smCode` on the
 * device, then sends the phone number and the MD5 of the new password. `stopCountdown` and
 * `onDestroy` both cancel `countdownSubscription`.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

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
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.SmCodeBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FindPassWordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.huoquyanzhengma)
    TextView huoquyanzhengma;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.bt_send)
    TextView bt_send;
    @BindView(R.id.et_queren_password)
    EditText et_queren_password;


    /**
     * Stays null until a successful SMS reply arrives. Because `yzm.equals(null)` is false,
     * submitting is refused until a code request has succeeded in this activity instance.
     */
    private String smCode;
    /**
     * Stays null until the first code request, hence the null check in `onDestroy`. It is
     * reassigned on each request, but the button is disabled while a countdown runs.
     */
    private Subscription countdownSubscription;

    /**
     * With 80, `countdown` emits 80, 79, …, 0: 81 values, one per second, ending about 80 seconds
     * after the tap.
     */
    int countdownSeconds = 80;
    @Override
    protected int getLayout() {
        return R.layout.activity_find_pass_word;
    }

    /**
     * Registers the screen with `ActivityManager`, hides the bottom area, sets the title, and
     * makes this activity the click handler for both buttons.
     */
    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("找回密码");
        huoquyanzhengma.setOnClickListener(this);
        bt_send.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // All three inputs are read on every click, whichever button was pressed; the switch then
        // decides which of them matter.
        int id = view.getId();
        final String username = et_phone.getText().toString().trim();
        String yzm = yanzhengma.getText().toString().trim();
        String psd = et_new_password.getText().toString().trim();
        switch (id){
            case R.id.huoquyanzhengma:
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, "请先填写手机号!", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling the button stops a second countdown and SMS request from starting
                    // while one is already running.
                    huoquyanzhengma.setEnabled(false);
                    huoquyanzhengma.setTextColor(Color.parseColor("#aaaaaa"));
                    // `doOnSubscribe` fires the SMS request at the moment the countdown is
                    // subscribed, so the request and the countdown start together. The network
                    // reply is posted to the main thread later, so `countdownSubscription` is
                    // already assigned when `stopCountdown` uses it.
                    countdownSubscription = countdown(countdownSeconds)
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    RetrofitUtils.getMyService().getSmCodeBean(username)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<SmCodeBean>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // A failed request cancels the countdown and
                                                    // restores the button, so the user can retry at once
                                                    // instead of waiting out the 80 seconds.
                                                    stopCountdown();
                                                    ToastUtils.showToast("网络异常，请稍后重试");
                                                }

                                                @Override
                                                public void onNext(SmCodeBean smCodeBean) {
                                                    String status = smCodeBean.getStatus();
                                                    // Only status "1" counts as sent; the code is taken
                                                    // from the first entry of the reply's data list.
                                                    if ("1".equals(status)) {//发送成功 将验证码赋值过来
                                                        smCode = smCodeBean.getData().get(0).getCode();
                                                    } else {//发送失败 停止倒计时
                                                        stopCountdown();
                                                        Toast.makeText(FindPassWordActivity.this, smCodeBean.getMsg(), Toast
                                                                .LENGTH_SHORT)
                                                                .show();
                                                    }
                                                }
                                            });
                                }
                            })
                            //Action0当被观察者调用subscribe时将会得到回调
                            .subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    // Ticks above zero show the remaining seconds, for example
                                    // "79s重发". The final 0 tick restores the button's text, color
                                    // and enabled state.
                                    if (integer > 0) {
                                        huoquyanzhengma.setText(integer + "s重发");
                                    } else {
                                        huoquyanzhengma.setEnabled(true);
                                        huoquyanzhengma.setText("获取验证码");
                                        huoquyanzhengma.setTextColor(Color.parseColor("#ffffff"));
                                    }

                                }
                            });
                }
                break;
            // The checks run in order (phone, code, password, code match, confirmation) and stop
            // at the first failure, so only one message is shown per tap.
            case R.id.bt_send:
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(yzm)) {
                    Toast.makeText(FindPassWordActivity.this, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    Toast.makeText(FindPassWordActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison is made against the code the server returned to this screen; no
                // server-side check of the code is made in this request.
                if (!yzm.equals(smCode)) {
                    Toast.makeText(FindPassWordActivity.this, "验证码填写不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!et_queren_password.getText().toString().trim().equals(et_new_password.getText().toString().trim())) {
                    Toast.makeText(FindPassWordActivity.this, "两次密码不相同", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(et_queren_password.getText().length()<=0){
                    Toast.makeText(FindPassWordActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until the request completes or fails; both paths dismiss it.
                final AlertDialog alertDialog = MyUtils.getloginDialog(this);
                alertDialog.show();
                // The phone number serves as the account, and only the MD5 of the new password is
                // sent.
                RetrofitUtils.getMyService().getForgetBean(username,MyUtils.MD5(psd))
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
                            // Status "1" means the reset succeeded, so the screen closes. Any
                            // other status shows the server's message and keeps the form.
                            if ("1".equals(status)) {

                                Toast.makeText(FindPassWordActivity.this, "操作完成,请用新密码登录", Toast.LENGTH_SHORT).show();
                                FindPassWordActivity.this.finish();
                            }else {
                                Toast.makeText(FindPassWordActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            }
                        });
                break;
            default:
                break;

        }
    }

    /**
     * 验证码没有发出时停止倒计时, 按钮恢复可用
     */
    private void stopCountdown() {
        // Unsubscribing stops the ticks, so the 0 tick that would restore the button never comes;
        // the lines below reset the button by hand instead.
        countdownSubscription.unsubscribe();
        huoquyanzhengma.setEnabled(true);
        huoquyanzhengma.setText("获取验证码");
        huoquyanzhengma.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen closed before any code request, when no countdown exists.
        // Cancelling keeps ticks from updating views after the activity is destroyed.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 每秒发出一次剩余秒数,从time倒数到0
     */
    public static Observable<Integer> countdown(int time) {
        // A negative time is clamped, so `countdown(-5)` emits a single 0.
        if (time < 0) time = 0;
        final int countTime = time;
        // `interval(0, 1s)` emits 0, 1, 2, … starting immediately. The map turns each n into
        // `countTime - n`, and `take(countTime + 1)` stops after the 0. For example, time 3 gives
        // 3, 2, 1, 0 over three seconds.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程中观察结果然后去操作UI
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1);
    }
}
