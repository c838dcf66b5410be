/*
 * Lists the logged-in user's visit records. It reads "uid" from shared preferences, and with a
 * non-empty uid it fetches records on a new thread. Back on the main thread, the records either go
 * into the adapter, or an error view replaces the list when the request fails or returns none.
 * With no uid it shows a login prompt, opens LoginActivity and closes itself. Item taps arrive at
 * onItemClick.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.JIuZhenAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.OnItemClickListeners;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.JiuZenBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 就诊记录----模块
 */
public class JiuZenNotesActivity extends BaseActivity implements OnItemClickListeners<JiuZenBean.DataBean> {

    /**
     * The list and the error view are shown one at a time: each result path sets one VISIBLE and
     * the other GONE.
     */
    @BindView(R.id.rv_jiu_zen)
    RecyclerView rvJiuZen;
    @BindView(R.id.error)
    TextView error;
    private JIuZhenAdapter adapter;
    /**
     * This is read from shared preferences under "uid". A missing or empty uid sends the user to
     * login.
     */
    private String uid;
    /**
     * The list request, unsubscribed when the screen is destroyed.
     */
    private Subscription subscription;

    @Override
    protected int getLayout() {
        return R.layout.activity_jiu_zen_notes;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("就诊记录");
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        // The adapter starts with an empty list and is filled later through setNewData.
        adapter = new JIuZhenAdapter(this, new ArrayList<>(), false);
        rvJiuZen.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Both null and empty count as logged out and take the login branch.
        if (uid != null && !uid.isEmpty()) {
            subscription = RetrofitUtils.getMyService().getJiuZenBean(uid).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JiuZenBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request shows only the error view, with no toast.
                    error.setVisibility(View.VISIBLE);
                    rvJiuZen.setVisibility(View.GONE);
                }

                @Override
                public void onNext(JiuZenBean jiuZenBean) {
                    String status = jiuZenBean.getStatus();
                    // A status other than "1" changes nothing, so both views keep the visibility
                    // the layout gives them.
                    if ("1".equals(status)) {
                        // An empty record list is shown the same way as a failure.
                        if (jiuZenBean.getData().size() <= 0) {
                            error.setVisibility(View.VISIBLE);
                            rvJiuZen.setVisibility(View.GONE);
                        } else {
                            Logger.i(jiuZenBean.getData().size() + "");
                            error.setVisibility(View.GONE);
                            rvJiuZen.setVisibility(View.VISIBLE);
                            List<JiuZenBean.DataBean> jiuZenBeanData = jiuZenBean.getData();
                            adapter.setNewData(jiuZenBeanData);
                        }
                    }
                }
            });
        } else {
            Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing means Back from the login screen does not return to this empty list.
            finish();
        }

    }

    @Override
    public void onItemClick(com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder holder, JiuZenBean.DataBean model, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
