/*
 * Shows the user's information menu: three text views each open a detail screen for the same user.
 * initEventAndData finds the views, reads uid from shared preferences and sets this activity as
 * their click listener; onClick starts the matching activity with uid in the "user_id" extra.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

public class MyInforActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_my_infor)
    LinearLayout activityMyInfor;
    private TextView jiben;
    private TextView jiankang;
    private TextView shenghuo;
    private String uid;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_infor;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("个人信息");
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        // These three views are looked up by hand, not through @BindView, and must be set before
        // listeners are attached.
        jiben = (TextView) findViewById(R.id.jiben);
        jiankang = (TextView) findViewById(R.id.jiankang);
        shenghuo = (TextView) findViewById(R.id.shenghuo);
        jiben.setOnClickListener(this);
        jiankang.setOnClickListener(this);
        shenghuo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.im_back:
                ActivityManager.finishActivity(this);
                break;
            case R.id.jiben:
                // Passes uid as read at start-up, which is "" when no id is stored.
                startActivity(new Intent(this, EssinformationActivityActivity.class).putExtra("user_id", uid));
                break;
            case R.id.jiankang:
                startActivity(new Intent(this, JKActivity.class).putExtra("user_id", uid));
                break;
            case R.id.shenghuo:
                startActivity(new Intent(this, SHActivity.class).putExtra("user_id", uid));
                break;
            default:
                break;
        }
    }
}
