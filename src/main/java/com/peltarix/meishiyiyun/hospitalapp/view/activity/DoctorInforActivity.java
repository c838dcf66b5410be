/*
 * Shows one doctor's profile and lets the user chat with, phone, or sign with (or switch to) that
 * doctor. initEventAndData reads the doctor id, sign state and zuid from the Intent and the stored
 * uid, sets the title button's label from the sign state, and fetches the profile into dataBean
 * off the main thread. onClick depends on that shared state: chat and dial do nothing until
 * dataBean has arrived, and chat and signing need uid. Signing passes through an agreement dialog,
 * then either a volunteer dialog leading to okIssubmit or a direct change request; success posts
 * an EventBus string and closes the screen.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorInforBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.UserDao;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.dao.UserInfoCacheSvc;
import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.peltarix.meishiyiyun.hospitalapp.wight.AgreementDialogFragment;
import com.peltarix.meishiyiyun.hospitalapp.wight.ZyzOptDialogFragment;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoctorInforActivity extends BaseActivity {


    @BindView(R.id.activity_doctor_infor)
    RelativeLayout activityDoctorInfor;
    @BindView(R.id.iv_doctor_sex)
    ImageView ivDoctorSex;
    @BindView(R.id.iv_miaoshu)
    TextView ivMiaoshu;
    @BindView(R.id.iv_xinxi_info)
    TextView ivXinxiInfo;
    @BindView(R.id.iv_doctor_pic)
    ImageView ivDoctorPic;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_keshi)
    TextView tvDoctorKeshi;
    @BindView(R.id.tv_doctor_jibie)
    TextView tvDoctorJibie;
    @BindView(R.id.tv_doctor_yiyuan)
    TextView tvDoctorYiyuan;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * First element of the profile response; stays null until the request returns status "1",
     * which is why the talk and phone branches check it.
     */
    private DoctorInforBean.DataBean dataBean;
    /**
     * Doctor id from the "id" extra; prefixed with "a" it serves as the chat user id, so id 17
     * becomes "a17" for the contact, the friend request and the chat Intent.
     */
    private String doctor_id;
    /**
     * Sign state from the Intent: "0", "1" and "2" each pick a title button label, and any other
     * value, including null, leaves the button as the layout defines it.
     */
    private String qianyue;
    /**
     * Logged-in user id from shared preferences, null when the key is absent; chat and signing
     * treat null as not logged in.
     */
    private String uid;
    /**
     * Passed unchanged to both the sign request and the change request.
     */
    private String zuid;
    /**
     * Volunteer dialog kept in a field so okIssubmit can dismiss it once a sign request succeeds.
     */
    private ZyzOptDialogFragment fragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_infor;
    }

    @Override
    protected void initEventAndData() {
        // Registration lets the change-signing success path close this screen through
        // ActivityManager.finishActivity.
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("详情");
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, so any of these three fields may be
        // null.
        doctor_id = intent.getStringExtra("id");
        qianyue = intent.getStringExtra("qianyue");
        zuid = intent.getStringExtra("zuid");


        //获取uid号
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);


        // The label does more than display: the agreement dialog later reads this text to choose
        // between a new sign request and a change request, and "已签约" is disabled so it cannot
        // start either.
        if ("1".equals(qianyue)) {
            mViewHolderTitle.ed_text.setText("已签约");
            mViewHolderTitle.ed_text.setEnabled(false);
            mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        } else if ("2".equals(qianyue)) {
            mViewHolderTitle.ed_text.setText("改签");
            mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        } else if ("0".equals(qianyue)) {
            mViewHolderTitle.ed_text.setText("签约");
            mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        }

        // Subscribes on a new thread and observes on the main thread, so onNext may update the
        // views directly.
        RetrofitUtils.getMyService().getDoctorInforBean(doctor_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorInforBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves dataBean null, so later taps on talk and phone
                        // are ignored.
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(DoctorInforBean doctorInforBean) {
                        String status = doctorInforBean.getStatus();
                        // Only status "1" fills the views, and only the first data element is
                        // used; a sex code of 1 picks the man icon, any other value the woman
                        // icon.
                        if ("1".equals(status)) {
                            // 获取实体类
                            dataBean = doctorInforBean.getData().get(0);
                            // 设置性别
                            ivDoctorSex.setImageResource(dataBean.getSex() == 1 ? R.mipmap.man : R.mipmap.woman);
                            //简介
                            ivXinxiInfo.setText(dataBean.getJieshao());
                            // 姓名
                            tvDoctorName.setText(dataBean.getName());
                            // 科室
                            tvDoctorKeshi.setText(dataBean.getJuese());
                            // 级别
                            tvDoctorJibie.setText(dataBean.getLingyu());
                            // 医院
                            tvDoctorYiyuan.setText(dataBean.getChangsuo());
                            //头像
                            PicassoUtils.newInstance(DoctorInforActivity.this).getPicasso().load(dataBean.getImg()).into(ivDoctorPic);

                        } else {
                            // Any other status, including null, shows the server's message and
                            // leaves dataBean null.
                            Toast.makeText(DoctorInforActivity.this, doctorInforBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    public class Presenter {

        private String phone;
        private String uid;
        private SharedPreferences user_data;

        public Presenter(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Handles taps on the three views; talk and phone leave the switch early with break while
     * dataBean is null.
     */
    @OnClick({R.id.tv_talk, R.id.tv_phone, R.id.ed_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_talk:
                // 判断是否已登录
                if (uid != null) {
                    // 详情还没加载到时无法聊天
                    if (dataBean == null) break;
                    // The doctor is stored as a local contact and in the user info cache under the
                    // same "a"-prefixed id that the chat Intent later carries.
                    UserDao dao = new UserDao(MyApplication.applicationContext);
                    // 得到用户名
                    String name = dataBean.getName();
                    String img = dataBean.getImg();

                    // Example: doctor_id "17" yields the contact id "a17".
                    EaseUser user = new EaseUser("a"+doctor_id);
                    user.setAvatar(img);
                    user.setNickname(name);

                    EaseCommonUtils.setUserInitialLetter(user);
                    dao.saveContact(user);
                    UserInfoCacheSvc.createOrUpdate("a"+doctor_id, name, img);

                    // 添加好友
                    RetrofitUtils.getMyService().getFridensAll(uid,"a"+doctor_id)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showToast("网络异常，请稍后重试");
                                }

                                // The friend-request reply is ignored; only a failure is reported,
                                // and the chat login below starts right away without waiting for
                                // this request.
                                @Override
                                public void onNext(String result) {

                                }
                            });

                    // 跳转到聊天的界面--登陆聊天服务器
                    EMClient.getInstance().login(uid, "123", new EMCallBack() {
                        /**
                         * 登陆成功的回调
                         */
                        @Override
                        public void onSuccess() {
                            // 加载所有的群组
                            EMClient.getInstance().groupManager().loadAllGroups();
                            // 加载所有的会话
                            EMClient.getInstance().chatManager().loadAllConversations();
                            // 跳转聊天的页面
                            Intent intent = new Intent(DoctorInforActivity.this, ECChatActivity.class);
                            // 需要参数，聊天人的id号
                            intent.putExtra("userId", "a"+doctor_id);
                            // ChatType.Chat marks a one-to-one conversation rather than a group.
                            intent.putExtra("chatType", EMMessage.ChatType.Chat);
                            startActivity(intent);
                            Logger.i("登录聊天服务器成功！");
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        // The toast is posted through runOnUiThread because the login callback is
                        // not assumed to run on the main thread.
                        @Override
                        public void onError(int code, String message) {
                            Logger.i("登录聊天服务器失败！");
                            Logger.i("登录聊天服务器失败！" + code);
                            Logger.i("登录聊天服务器失败！");
                            runOnUiThread(() -> ToastUtils.showToast("网络异常，请稍后重试"));
                        }
                    });

                } else {
                    // Without a uid the user is sent to LoginActivity; uid itself is only read in
                    // initEventAndData.
                    Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_phone:
                // 详情还没加载到时没有电话可拨
                if (dataBean == null) break;
                // The dialog shows the number only; confirming opens the dialer with ACTION_DIAL
                // and a tel: URI, which fills in the number without placing the call.
                AlertDialog alertDialog = new AlertDialog.Builder(view.getContext()).setMessage(dataBean.getPhone())
                        .setPositiveButton("立即拨号", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Uri uri = Uri.parse("tel:" + dataBean.getPhone());
                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(intent);
                            }
                        }).create();
                alertDialog.show();
                break;
            case R.id.ed_text:
                // The first tap installs this listener on the same view, replacing the bound one,
                // and callOnClick then runs it at once; later taps reach this listener directly.
                mViewHolderTitle.ed_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*显示协议对话框*/
                        if (uid != null) {
                            // The agreement dialog's cancel button label is handed over through
                            // the bundle.
                            Bundle bundle = new Bundle();
                            bundle.putString("dialog_button", "取消");

                            final AgreementDialogFragment fragment = (AgreementDialogFragment) AgreementDialogFragment.newInstance(AgreementDialogFragment.class, bundle);
                            // Left button is the confirm path. The current label decides the
                            // action: "签约" opens the volunteer dialog, "改签" sends a change
                            // request, and any other text only closes the dialog.
                            fragment.setOnClickDialog_leftListener(new AgreementDialogFragment.OnClickDialog_leftListener() {
                                @Override
                                public void onClick(View view) {
                                    fragment.dismiss();
                                    //点击确定是的操作
                                    if ("签约".equals(mViewHolderTitle.ed_text.getText().toString())) {
                                        //弹出一个填写志愿者的框
                                        Bundle bundles = new Bundle();
                                        bundles.putBoolean("dialog_back", true);
                                        bundles.putString("dialog_button", "没有");
                                        // Kept in the fragments field rather than a local, because
                                        // okIssubmit dismisses it after a successful submit.
                                        fragments = (ZyzOptDialogFragment) ZyzOptDialogFragment.newInstance(ZyzOptDialogFragment.class, bundles);
                                        // 没有志愿者的按钮
                                        fragments.setOnClickDialogListener(new ZyzOptDialogFragment.OnClickDialogListener() {
                                            // The no-volunteer button closes the dialog and
                                            // submits with an empty volunteer string.
                                            @Override
                                            public void onClick(View view, String zyz) {
                                                fragments.dismiss();
                                                okIssubmit(uid, zuid, doctor_id, "");
                                            }
                                        });
                                        /*有志愿者时提交填写的志愿者**/
                                        fragments.setOnClickDialog_leftListener(new ZyzOptDialogFragment.OnClickDialog_leftListener() {
                                            @Override
                                            public void onClick(View view, String zyz) {
                                                // An empty entry keeps the dialog open with a
                                                // prompt; a non-empty one is submitted, and the
                                                // dialog stays open until okIssubmit succeeds.
                                                if ("".equals(zyz)) {
                                                    ToastUtils.showToast("请填写志愿者");
                                                } else {
                                                    okIssubmit(uid, zuid, doctor_id, zyz);
                                                }
                                            }
                                        });
                                        fragments.show(getSupportFragmentManager(),"");

                                    } else if ("改签".equals(mViewHolderTitle.ed_text.getText().toString())) {
                                        // 修改签约的网络请求
                                        RetrofitUtils.getMyService().getGengGai(uid, zuid, doctor_id)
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
                                                        // Status "1" posts "genghuan" to EventBus
                                                        // subscribers and closes the screen; any other
                                                        // status shows the server message and keeps the
                                                        // screen open, so the user can tap again.
                                                        String status = registerBean.getStatus();
                                                        if ("1".equals(status)) {
                                                            Toast.makeText(DoctorInforActivity.this, "您已改签成功，请等待医护人员审核!", Toast.LENGTH_LONG).show();
                                                            EventBus.getDefault().post("genghuan");
                                                            ActivityManager.finishActivity(DoctorInforActivity.this);
                                                        } else {
                                                            Toast.makeText(DoctorInforActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });

                                    }
                                }
                            });
                            // The agreement dialog's other button only dismisses it.
                            fragment.setOnClickDialogListener(new AgreementDialogFragment.OnClickDialogListener() {
                                @Override
                                public void onClick(View view) {
                                    fragment.dismiss();
                                }
                            });
                            fragment.show(getSupportFragmentManager(),"");
                        }else{
                            Toast.makeText(DoctorInforActivity.this, "请先登录!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Fires the listener installed just above, so the first tap behaves the same as
                // later ones.
                mViewHolderTitle.ed_text.callOnClick();
                break;
        }
    }


    // 提交签约的网路请求
    private void okIssubmit(String uid, String zuid, String doctor_id, String zyz) {
        // zyz is either the entered volunteer text or an empty string. Status "1" dismisses the
        // volunteer dialog through fragments, posts "qianyue" on EventBus and finishes the
        // activity; any other status shows the server message and leaves the dialog open for
        // another attempt.
        RetrofitUtils.getMyService().getQianYue(uid, zuid, doctor_id, zyz)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure leaves the volunteer dialog open, so the user can
                        // submit again.
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        String status = registerBean.getStatus();
                        if ("1".equals(status)) {
                            fragments.dismiss();
                            Toast.makeText(DoctorInforActivity.this, "签约申请已成功，请等待医护人员审核!", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("qianyue");
                            finish();
                        } else {
                            Toast.makeText(DoctorInforActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
