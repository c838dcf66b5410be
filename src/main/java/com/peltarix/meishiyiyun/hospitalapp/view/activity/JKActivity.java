/*
 * Shows one user's health record, lets the user edit it and saves it back to the server. On start
 * it reads "user_id" from the launching intent, loads the record on a new thread and fills six
 * fields from the first data entry on the main thread. The title-bar button's label, 编辑 (Edit) or
 * 保存 (Save), is the only edit-mode state, and Focusable reads the same label to lock or unlock the
 * fields. Pressing Save checks that every field has text, then sends all six trimmed values with
 * the user id. In edit mode, tapping the last row opens UpdataActivity for a result, and the
 * returned text fills that field.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.bean.CountBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.JiangKangBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 健康信息
 *
 */
public class JKActivity extends BaseActivity {

    /**
     * Six tappable rows that the binding routes to onViewClicked; only rv_phone acts on a tap.
     */
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.rv_sex)
    RelativeLayout rvSex;
    @BindView(R.id.rv_mz)
    RelativeLayout rvMz;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.rv_card)
    RelativeLayout rvCard;
    @BindView(R.id.rv_phone)
    RelativeLayout rvPhone;
    /**
     * Taken from the "user_id" intent extra; null or empty skips the load, but the save request
     * still sends it unchanged.
     */
    private String user_id;
    /**
     * The load request, unsubscribed when the screen is destroyed.
     */
    private Subscription subscription;
    /**
     * The six value fields are filled by the load and read by the save check; userPhone is a
     * TextView and can also be set from UpdataActivity's result.
     */
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_sex)
    EditText userSex;
    @BindView(R.id.user_mz)
    EditText userMz;
    @BindView(R.id.user_time)
    EditText userTime;
    @BindView(R.id.user_card)
    EditText userCard;
    @BindView(R.id.user_phone)
    TextView userPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_jk;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        // Must be read before initData, which checks it to decide whether to load.
        user_id = getIntent().getStringExtra("user_id");
        initData();
        // The button starts as 编辑 and Focusable gets that same label, so the fields open read-only
        // until the user taps it.
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        mViewHolderTitle.ed_text.setText("编辑");
        mViewHolderTitle.mTitleTextView.setText("健康信息");
        Focusable(mViewHolderTitle.ed_text.getText().toString());
    }

    private void initData() {
        if (user_id != null && !"".equals(user_id)) {
            // Work runs on a new thread and the observer runs on the main thread, so the setText
            // calls below touch views on the UI thread.
            subscription = RetrofitUtils.getMyService().getJianKangBean(user_id).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JiangKangBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed load only shows a toast; the fields keep whatever text they had.
                    ToastUtils.showToast("网络异常，请稍后重试");
                }

                @Override
                public void onNext(JiangKangBean data) {
                    String status = data.getStatus();
                    // Only status "1" fills the fields; any other status is ignored with no
                    // message.
                    if ("1".equals(status)) {
                        // Only the first entry is used: getHeight, getWeight, getGuomin,
                        // getHuanbing, getYongyao and getQita go to userName, userSex, userMz,
                        // userTime, userCard and userPhone in that order.
                        userName.setText(data.getData().get(0).getHeight());
                        userSex.setText(data.getData().get(0).getWeight());
                        userMz.setText(data.getData().get(0).getGuomin());
                        userTime.setText(data.getData().get(0).getHuanbing());
                        userCard.setText(data.getData().get(0).getYongyao());
                        userPhone.setText(data.getData().get(0).getQita());
                    }
                }
            });
        }
    }

    /**
     * Row taps act only while the button reads 保存, that is, in edit mode.
     */
    @OnClick({R.id.rv_name, R.id.rv_sex, R.id.rv_mz, R.id.rv_time, R.id.rv_card, R.id.rv_phone, R.id.ed_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_name:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {

                }
                break;
            case R.id.rv_sex:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {

                }
                break;
            case R.id.rv_mz:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {

                }
                break;
            case R.id.rv_time:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {

                }
                break;
            case R.id.rv_card:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {

                }
                break;
            case R.id.rv_phone:
                // In edit mode this opens UpdataActivity with "load" = 2 under request code 1001;
                // onActivityResult takes the reply.
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {
                    Intent intent = new Intent(this, UpdataActivity.class);
                    intent.putExtra("load", 2);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.ed_text:
                // 编辑 means view mode, so the tap enters edit mode and unlocks the fields.
                if (mViewHolderTitle.ed_text.getText().toString().equals("编辑")) {
                    mViewHolderTitle.ed_text.setText("保存");
                    Focusable("保存");
                } else {
                    // Otherwise the tap is a save: the label and the locked state are restored
                    // first, so a failed check below still leaves view mode with the typed text
                    // kept.
                    mViewHolderTitle.ed_text.setText("编辑");
                    Focusable("编辑");
                    // Checks run in field order and the first empty one shows its prompt and
                    // returns with no request. For example, userName with text and userSex empty
                    // shows only "填写体重". A whitespace-only value passes here and is sent as an
                    // empty string after trim.
                    if (userName.getText().length() <= 0) {
                        ToastUtils.showToast("填写身高");
                        return;
                    } else if (userSex.getText().length() <= 0) {
                        ToastUtils.showToast("填写体重");
                        return;
                    } else if (userMz.getText().length() <= 0) {
                        ToastUtils.showToast("填写过敏史");
                        return;
                    } else if (userTime.getText().length() <= 0) {
                        ToastUtils.showToast("填写患病史");
                        return;
                    } else if (userCard.getText().length() <= 0) {
                        ToastUtils.showToast("填写用药说明");
                        return;
                    } else if (userPhone.getText().length() <= 0) {
                        ToastUtils.showToast("填写其他");
                        return;
                    }
                    // Arguments go in the order user_id, then the six trimmed fields in the same
                    // order as the checks.
                    RetrofitUtils.getMyService().getUpd_jiankang(user_id, userName.getText().toString().trim(), userSex.getText().toString().trim(),
                            userMz.getText().toString().trim(), userTime.getText().toString().trim(), userCard.getText().toString().trim(), userPhone.getText().toString().trim())
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CountBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(CountBean countBean) {
                            // The server's msg is shown whatever the status is; the fields are not
                            // reloaded.
                            if ("1".equals(countBean.getStatus())) {
                                ToastUtils.showToast(countBean.getMsg());
                            } else {
                                ToastUtils.showToast(countBean.getMsg());
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * "编辑" clears both focus flags on all six fields so touches cannot focus them; "保存" makes all
     * six focusable and moves focus to userName; any other string changes nothing.
     */
    private void Focusable(String msg) {
        if ("编辑".equals(msg)) {
            userName.setFocusable(false);
            userName.setFocusableInTouchMode(false);
            userMz.setFocusable(false);
            userMz.setFocusableInTouchMode(false);
            userCard.setFocusable(false);
            userCard.setFocusableInTouchMode(false);
            userSex.setFocusable(false);
            userSex.setFocusableInTouchMode(false);
            userTime.setFocusable(false);
            userTime.setFocusableInTouchMode(false);
            userPhone.setFocusable(false);
            userPhone.setFocusableInTouchMode(false);
        } else if ("保存".equals(msg)) {
            userName.setFocusableInTouchMode(true);
            userName.setFocusable(true);
            userName.requestFocus();
            userMz.setFocusableInTouchMode(true);
            userMz.setFocusable(true);
            userCard.setFocusableInTouchMode(true);
            userCard.setFocusable(true);
            userPhone.setFocusableInTouchMode(true);
            userPhone.setFocusable(true);
            userSex.setFocusableInTouchMode(true);
            userSex.setFocusable(true);
            userTime.setFocusableInTouchMode(true);
            userTime.setFocusable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 for request 1001 is used; the "user_data" extra replaces
        // userPhone's text, which goes out with the next save.
        if (resultCode == 1002 && requestCode == 1001) {
            userPhone.setText(data.getStringExtra("user_data"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load's subscription is null when no user id was given, so it is checked before
        // unsubscribing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
