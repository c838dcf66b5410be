/*
 * Settings screen for push notifications, cache size and clearing, feedback, the about page,
 * password change and logout. initEventAndData restores the push switch from the "tui_song"
 * preferences, reads the stored uid, registers this activity as the listener for every clickable
 * view and the switch, and shows the current cache size; onClick then routes each tap by view id.
 * The uid read at start decides whether password change and logout proceed, and logout runs
 * through a confirmation dialog built in setSubView. The switch stores its state and stops or
 * resumes JPush.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.EMClient;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.utils.CacheUitls;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.SwitchButton;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.peltarix.meishiyiyun.hospitalapp.wight.SingleOptDialogFragment;
import com.orhanobut.logger.Logger;

import java.util.Set;

public class MySetUpActivity extends BaseActivity implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {
    @BindView(R.id.tizhong)
    TextView tizhong;
    @BindView(R.id.yijian)
    TextView yijian;
    @BindView(R.id.abous_us)
    TextView abousUs;
    @BindView(R.id.clear)
    LinearLayout clear;
    @BindView(R.id.recom_ps)
    TextView recomPs;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.activity_my_set_up)
    LinearLayout activityMySetUp;
    @BindView(R.id.tb_off_on)
    SwitchButton tbOffOn;
    private String uid;
    private SharedPreferences user_data;
    private SharedPreferences tuiSong;
    /**
     * Only logs the JPush result: code 0 is success, 6002 is a timeout, and any other code is
     * logged with its value; nothing is retried here.
     */
    private final TagAliasCallback mAliasCallback = (code, alias, tags) -> {
        switch (code) {
            case 0:
                String logs = "Set tag and alias success";
                Logger.i(logs);
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Logger.i(logs);
                break;
            default:
                logs = "Failed with errorCode = " + code;
                Logger.i(logs);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_my_set_up;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        //显示底部
        setBottomHidden(true);
        // The "newsoff" key holds true when push is enabled, and a missing key also counts as
        // enabled, so the switch is forced off only when false was stored; otherwise it keeps its
        // layout state.
        tuiSong = getSharedPreferences("tui_song", Context.MODE_PRIVATE);
        boolean newsoff = tuiSong.getBoolean("newsoff", true);
        if (!newsoff) {
            tbOffOn.setChecked(false);
        }
        mViewHolderTitle.mTitleTextView.setText("设置");
        // uid is read once here; the password and logout branches in onClick both test this value,
        // with null meaning no user is logged in.
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
        btLogin.setOnClickListener(this);
        recomPs.setOnClickListener(this);
        clear.setOnClickListener(this);
        abousUs.setOnClickListener(this);
        yijian.setOnClickListener(this);
        // The listener is attached after setChecked above, so restoring the stored state does not
        // fire onCheckedChanged, rewrite the preference or call JPush.
        tbOffOn.setOnCheckedChangeListener(this);
        // A failure while computing the cache size is only printed, and the label keeps its layout
        // text.
        try {

            String cache = CacheUitls.getTotalCacheSize(MyApplication.applicationContext);
            tizhong.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //意见反馈
            case R.id.yijian:
                startActivity(new Intent(this, YiJianActivity.class));
                break;
            //关于我们
            case R.id.abous_us:
                // The about page URL is the server base URL plus a fixed path, and the screen
                // title is passed alongside it.
                startActivity(new Intent(this, AboutActivity.class).putExtra("load_url", RetrofitUtils.BASE_URL + "index/guanyu").putExtra("title", "关于我们"));
                break;
            //清除缓存
            case R.id.clear:
                //清除缓存
                Toast toast = Toast.makeText(getApplicationContext(), "清除缓存成功", Toast.LENGTH_SHORT);
                // The centred success toast is shown before clearing runs and does not depend on
                // its outcome.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                CacheUitls.clearAllCache(MyApplication.applicationContext);
                String cache = null;
                // The size is recomputed after clearing; if that throws, cache stays null and null
                // is passed to setText.
                try {
                    cache = CacheUitls.getTotalCacheSize(MyApplication.applicationContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tizhong.setText(cache);
                break;

            case R.id.recom_ps:
                //修改密码
                if (uid != null) {
                    startActivity(new Intent(this, XiuGaiPassWordActivity.class));
                } else {
                    Toast.makeText(this, "您还没有登陆!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_login:
                // Needs a logged-in uid; this only opens the confirmation dialog, and the logout
                // itself waits for the dialog's left-button listener.
                if (uid != null) {
                    setSubView();
                } else {
                    ToastUtils.showToast("您还没有登陆!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the confirm-logout dialog from a Bundle holding a back flag, title, message and
     * button text, which newInstance passes to the fragment.
     */
    private void setSubView() {
        Bundle args = new Bundle();
        args.putBoolean("dialog_back", true);
        args.putString("dialog_title", "提示");
        args.putString("dialog_message", "确定要退出账号?");
        args.putString("dialog_button", "取消");
        SingleOptDialogFragment dialog = (SingleOptDialogFragment) SingleOptDialogFragment.newInstance(SingleOptDialogFragment.class, args);
        // The general dialog click only dismisses; the left listener below performs the logout.
        dialog.setOnClickDialogListener(view -> dialog.dismiss());
        dialog.setOnClickDialog_leftListener(view -> {
            dialog.dismiss();
            // Order: the preferences managed by SharePrefUtil are cleared first, then the chat
            // session ends if a login ever happened, then the JPush alias and tags are reset, and
            // the login screen opens; this activity itself is not finished here.
            SharePrefUtil.clear(MyApplication.applicationContext);
            //退出环信时
            if (EMClient.getInstance().isLoggedInBefore()) {
                EMClient.getInstance().logout(true);
            }
            JPushInterface.setAliasAndTags(MyApplication.applicationContext, "", null, mAliasCallback);
            startActivity(new Intent(this, LoginActivity.class));
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // commit writes synchronously, so the flag that initEventAndData reads is stored before
        // push is stopped or resumed.
        tuiSong.edit().putBoolean("newsoff", isChecked).commit();
        if (!isChecked) {
            JPushInterface.stopPush(this);
        } else {
            // resumePush is called only when JPush reports push as stopped, so switching on while
            // push already runs does nothing more.
            boolean pushStopped = JPushInterface.isPushStopped(this);
            if (pushStopped) {
                JPushInterface.resumePush(this);
            }
        }
    }
}
