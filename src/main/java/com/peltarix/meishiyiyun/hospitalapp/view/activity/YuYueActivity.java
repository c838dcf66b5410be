/*
 * Appointment hub with four tappable rows, all handled by one onClick that switches on the view
 * id. The course row opens KeChengActivity for anyone. The physical exam, registration and
 * inpatient rows open their screens only when a uid was stored at setup, and otherwise show a
 * login toast. submitYuYue sends an appointment of a given type and time through getYuYue, toasts
 * the result, and dismisses the passed dialog when the request completes.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YuYueActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_kecheng)
    RelativeLayout kecheng;
    @BindView(R.id.rv_tijian)
    RelativeLayout tijian;
    @BindView(R.id.rv_guahao)
    RelativeLayout guahao;
    @BindView(R.id.rv_zhuyuan)
    RelativeLayout zhuyuan;
    private String uid;
    @BindView(R.id.activity_yu_yue)
    LinearLayout activityYuYue;
    /**
     * Held as a field but only assigned and used by the inpatient branch.
     */
    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_yu_yue;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        // Read only here with a default of "". The three gated rows test it for emptiness, so
        // logging in elsewhere does not unlock them until setup runs again.
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        mViewHolderTitle.mTitleTextView.setText("预约");
        kecheng.setOnClickListener(this);
        tijian.setOnClickListener(this);
        guahao.setOnClickListener(this);
        zhuyuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_yuyue_item, null);
        EditText et_time = (EditText) view.findViewById(R.id.et_yuyue_dialog);
        TextView view1 = (TextView) view.findViewById(R.id.tv_yuyue_dialog);
        et_time.getText().toString().trim();
        switch (id) {
            // The only row without a login check.
            case R.id.rv_kecheng:
                startActivity(new Intent(YuYueActivity.this, KeChengActivity.class));
                break;
            case R.id.rv_tijian:
                // The physical exam, registration and inpatient branches share the same gate: an
                // empty uid shows "请先登录" and opens nothing.
                if (!TextUtils.isEmpty(uid)) {
                    PhysicalActivity.startActivity(this);
                } else {
                    Toast.makeText(YuYueActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rv_guahao:
                if (!TextUtils.isEmpty(uid)) {
                    Register_Doctor_Activity.startActivity(this);
                } else {
                    Toast.makeText(YuYueActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rv_zhuyuan:
                if (!TextUtils.isEmpty(uid)) {
                    intent = new Intent(YuYueActivity.this, MakeanActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(YuYueActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Submits an appointment of the given type and closes the dialog when done
    private void submitYuYue(String type, String time, final AlertDialog myDialog) {
        // The service receives the type, uid and time in that order. uid is the value captured at
        // setup.
        RetrofitUtils.getMyService()
                .getYuYue(type, uid, time)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onCompleted() {
                        // The dialog closes only when the request completes normally. onNext's
                        // toast appears first, and a failed request leaves the dialog open with no
                        // message.
                        myDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        String status = registerBean.getStatus();
                        // Constant-first comparison means a null status falls to the else branch
                        // and shows the server's msg.
                        if ("1".equals(status)) {
                            Toast.makeText(YuYueActivity.this, "预约成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(YuYueActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
