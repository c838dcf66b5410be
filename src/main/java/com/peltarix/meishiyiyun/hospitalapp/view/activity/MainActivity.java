package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.FirstPagerFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.MeFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.MyConversationFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.SignDoctorFragment;

/**
 * 主界面: the three bottom tabs (首页, 医生, 我的) and the title bar's right button (会话列表) switch
 * the fragment shown in fm_layout. Each fragment is added once and then only shown or hidden.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.fm_layout)
    FrameLayout fm_layout;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        // 首页没有返回键; 底部导航保持显示
        mViewHolderTitle.mTitleImageViewLeft.setVisibility(View.GONE);
        onClick(mViewHolderTitle.lv_one);
    }

    @OnClick({R.id.lv_one, R.id.lv_tow, R.id.lv_san, R.id.base_title_right})
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.lv_one:
                showFragment("首页", FirstPagerFragment.class);
                break;
            case R.id.lv_tow:
                showFragment("医生", SignDoctorFragment.class);
                break;
            case R.id.lv_san:
                showFragment("我的", MeFragment.class);
                break;
            case R.id.base_title_right:
                showFragment("消息", MyConversationFragment.class);
                break;
        }
        // 选中的底部标签高亮 (标签文字颜色随 selected 状态变化)
        mViewHolderTitle.lv_one.setSelected(id == R.id.lv_one);
        mViewHolderTitle.lv_tow.setSelected(id == R.id.lv_tow);
        mViewHolderTitle.lv_san.setSelected(id == R.id.lv_san);
    }

    /**
     * Shows the fragment of this class (tagged with its name), adding it on first use, and hides
     * every other one.
     */
    private void showFragment(String title, Class<? extends Fragment> cls) {
        mViewHolderTitle.mTitleTextView.setText(title);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(cls.getName());
        for (Fragment added : manager.getFragments()) {
            if (added != fragment) {
                transaction.hide(added);
            }
        }
        if (fragment == null) {
            transaction.add(R.id.fm_layout, Fragment.instantiate(this, cls.getName()), cls.getName());
        } else {
            transaction.show(fragment);
        }
        // commitNow, so a quick second click already finds the fragment by its tag
        transaction.commitNow();
    }
}
