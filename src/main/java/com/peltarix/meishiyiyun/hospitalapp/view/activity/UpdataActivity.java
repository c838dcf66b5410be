/*
 * Lets the user type a note and returns it to the screen that opened it. The "load" extra picks
 * the title and the reply: 1 answers with result 1004 and 2 with result 1002, and both carry the
 * text under "user_data". Empty text only shows a toast and keeps the screen open.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

public class UpdataActivity extends BaseActivity {

    @BindView(R.id.activity_yi_jian)
    LinearLayout activityYiJian;
    private String uid;
    @BindView(R.id.content_feedback)
    EditText contentFeedback;
    @Override
    protected int getLayout() {

        return R.layout.activity_yi_jian;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        mViewHolderTitle.ed_text.setText("提交");
        // Defaults to 0 when absent. In that case no title is set, and tapping submit with text
        // does nothing.
        final int load = getIntent().getIntExtra("load", 0);
        if (load==1){
            mViewHolderTitle.mTitleTextView.setText("特殊说明");
        }else if (load==2){
            mViewHolderTitle.mTitleTextView.setText("其他说明");
        }
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        contentFeedback.setHint("");
        setBottomHidden(true);

        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        // The title bar's button is wired here directly rather than through view binding, so this
        // listener holds all of its click handling.
        mViewHolderTitle.ed_text.setOnClickListener(new View.OnClickListener() {
            private String uid;

            @Override
            public void onClick(View v) {
                final String content = contentFeedback.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(UpdataActivity.this, "亲,还没填写内容呦!", Toast.LENGTH_SHORT).show();
                } else if (load==2){
                    // 传值
                    Intent intent = new Intent(UpdataActivity.this,JKActivity.class);
                    intent.putExtra("user_data",content);
                    // Result 1002 goes with load 2, so the caller must check for that code.
                    setResult(1002,intent);
                    ActivityManager.finishActivity(UpdataActivity.this);
                }else if (load==1){
                    Intent intent = new Intent(UpdataActivity.this,SHActivity.class);
                    intent.putExtra("user_data",content);
                    // The result is set before finishing so the caller's onActivityResult receives
                    // it; SHActivity checks for 1004 with request code 1003.
                    setResult(1004,intent);
                    ActivityManager.finishActivity(UpdataActivity.this);
                }
            }
        });
    }

}
