/*
 * Signs a user in. After checking that both fields are filled, it sends the username and hashed
 * password through Retrofit on a background thread and handles the reply on the main thread. A
 * status of "1" sets the push alias, stores uid, name and image in shared preferences, logs into
 * the chat service, saves the user as a contact and in the info cache, and may open the
 * profile-completion screen before closing. Any other status shows the server's message. The title
 * bar's right text opens registration, and the find-password link opens recovery.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.LoginBean;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.UserDao;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.dao.UserInfoCacheSvc;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.Set;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.subimt)
    Button subimt;
    @BindView(R.id.find_ps)
    TextView find_ps;
    @BindView(R.id.userpassword)
    EditText tvuserpassword;
    private Handler mHandler;
    @BindView(R.id.username)
    EditText tvusername;

    private static final int MSG_SET_ALIAS = 1001;


    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        // Callers set the "login" extra to 1 when they want a result back; a missing extra reads
        // as 0.
        loginMode = getIntent().getIntExtra("login", 0);
        mViewHolderTitle.mTitleTextView.setText("登录");
        // The title bar's right-hand text doubles as the register button, handled under
        // R.id.ed_text in onClick.
        mViewHolderTitle.ed_text.setText("注册");
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        find_ps.setOnClickListener(this);
        subimt.setOnClickListener(this);
        mViewHolderTitle.ed_text.setOnClickListener(this);
    }
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // the result of setting the push alias is ignored
        }
    };

    /**
     * Set once in initEventAndData and read only after a successful login.
     */
    private int loginMode;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subimt:
                // The progress dialog is shown before validation, so each early return dismisses
                // it; once a request is sent it is closed by onCompleted, onError or the
                // failed-status branch.
                final AlertDialog alertDialog = MyUtils.getloginDialog(this);
                alertDialog.show();
                // These checks use the raw text, so a username of only spaces passes and is then
                // sent trimmed to an empty string.
                if (tvusername.getText().length() <= 0) {
                    ToastUtils.showToast("请填写用户名");
                    alertDialog.dismiss();
                    return;
                } else if (tvuserpassword.getText().length() <= 0) {
                    ToastUtils.showToast("请填写密码");
                    alertDialog.dismiss();
                    return;
                }
                String username = tvusername.getText().toString().trim();
                String psd = tvuserpassword.getText().toString();
                // Only the result of MyUtils.MD5 on the password goes to the service, and the
                // password is not trimmed first.
                Observable<LoginBean> loginBean = RetrofitUtils.getMyService().getLoginBean(username, MyUtils.MD5(psd));
                // The request runs on a new thread while the callbacks below run on the main
                // thread, where the toasts, dialog and startActivity calls happen.
                loginBean.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LoginBean>() {
                            @Override
                            public void onCompleted() {
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network or parsing failure ends here without onCompleted, so
                                // the dialog must also be closed in this branch.
                                alertDialog.dismiss();
                                ToastUtils.showToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(final LoginBean loginBean) {
                                String status = loginBean.getStatus();
                                // Status is compared as a string; anything other than "1",
                                // including null, takes the failure branch.
                                if ("1".equals(status)) {

                                    // Assumes the data list has at least one entry; the first
                                    // entry's id becomes this device's push alias.
                                    JPushInterface.setAliasAndTags(MyApplication.applicationContext, loginBean.getData().get(0).getId().toString(), null, mAliasCallback);
                                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();

                                    LoginBean.DataBean dataBean = loginBean.getData().get(0);

                                    String info = dataBean.getInfo();
                                    // These three preference keys hold the signed-in user's id,
                                    // name and avatar.
                                    SharePrefUtil.saveString(MyApplication.applicationContext, "uid", dataBean.getId());
                                    SharePrefUtil.saveString(MyApplication.applicationContext, "name", dataBean.getName());
                                    SharePrefUtil.saveString(MyApplication.applicationContext, "img", dataBean.getImg());

                                    // The chat login is asynchronous and its outcome is only
                                    // logged, so the screen carries on closing whether or not it
                                    // succeeds.
                                    EMClient.getInstance().login(dataBean.getId(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                                            @Override
                                            public void onSuccess() {
                                                 EMClient.getInstance().chatManager().loadAllConversations();
                                                 EMClient.getInstance().chatManager().loadAllConversations();
                                                Logger.i("登录聊成功");
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {
                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                               Logger.i("登录聊天服务器失败！"+code);
                                            }
                                        });
                                   UserDao dao  = new UserDao(MyApplication.applicationContext);
                                    String name = dataBean.getName();
                                    String img = dataBean.getImg();
                                    String id = dataBean.getId();


                                    // Builds a chat contact from the same id, avatar and nickname,
                                    // sets its initial letter, then saves it through UserDao and
                                    // UserInfoCacheSvc.
                                    EaseUser user = new EaseUser(id);
                                    user.setAvatar(img);
                                    user.setNickname(name);

                                    EaseCommonUtils.setUserInitialLetter(user);
                                    dao.saveContact(user);

                                   //保存到本地

                                        UserInfoCacheSvc.createOrUpdate(id, name, img);




                                    // An info value of "0" opens PerfectInformationActivity before
                                    // this screen finishes.
                                    if ("0".equals(info)) {
                                        startActivity(new Intent(LoginActivity.this, PerfectInformationActivity.class));
                                    }

                                    // With loginMode 1 the caller receives result code 1001; the
                                    // finish call after this block runs in either case.
                                    if (loginMode == 1) {
                                        setResult(1001);
                                        finish();
                                    }
                                    LoginActivity.this.finish();
                                } else {
                                    // On a failed status the dialog is closed here and the
                                    // server's message is shown.
                                    alertDialog.dismiss();
                                    Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;
            case R.id.find_ps://找回密码
                Intent intent2 = new Intent(this, FindPassWordActivity.class);
                startActivity(intent2);
                break;
            case R.id.ed_text: //注册
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
