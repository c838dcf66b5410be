/*
 * Shows the logged-in user's medication records (title "用药记录") in a RecyclerView. Setup builds a
 * YYAdapter with an empty list, attaches it and registers this activity as its item-click
 * listener. It then either fetches getYongYaoBean for the stored uid, or redirects to
 * LoginActivity when no uid is stored. Replies are handled on the main thread and swap between the
 * list and the error TextView.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.OnItemClickListeners;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.YYAdapter;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.YongYaoBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YongYaoNotesActivity extends BaseActivity implements OnItemClickListeners<YongYaoBean.DataBean> {

    @BindView(R.id.rv_yong_yao)
    RecyclerView rvYongYao;
    @BindView(R.id.error)
    TextView error;
    /**
     * Starts with an empty list, so the RecyclerView has an adapter before any data arrives.
     * setNewData later replaces its contents with the server's records.
     */
    private YYAdapter adapter;
    private String uid;

    @Override
    protected int getLayout() {
        return R.layout.activity_yong_yao;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        mViewHolderTitle.mTitleTextView.setText("用药记录");
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        adapter = new YYAdapter(this, new ArrayList<YongYaoBean.DataBean>(), false);
        rvYongYao.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        setBottomHidden(true);
        // An empty uid, whether absent or stored as "", skips the request. It shows a toast, opens
        // LoginActivity and finishes this screen through ActivityManager.
        if (!TextUtils.isEmpty(uid)) {
            RetrofitUtils.getMyService().getYongYaoBean(uid)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YongYaoBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows the same error view as an empty result, and
                            // hides the list.
                            error.setVisibility(View.VISIBLE);
                            rvYongYao.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(YongYaoBean yongYaoBean) {
                            String status = yongYaoBean.getStatus();
                            // A status other than "1" changes nothing, so the views keep whatever
                            // visibility they had and the adapter stays empty.
                            if ("1".equals(status)) {
                                // For example, 0 records shows the error view, while 3 records
                                // shows the list and hands all 3 to the adapter.
                                if (yongYaoBean.getData().size() > 0) {
                                    error.setVisibility(View.GONE);
                                    rvYongYao.setVisibility(View.VISIBLE);
                                    List<YongYaoBean.DataBean> yongYaoBeanData = yongYaoBean.getData();
                                    adapter.setNewData(yongYaoBeanData);
                                } else {
                                    error.setVisibility(View.VISIBLE);
                                    rvYongYao.setVisibility(View.GONE);
                                }

                            }
                        }
                    });

        } else {
            Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            ActivityManager.finishActivity(this);
        }
    }

    /**
     * Item clicks are received from the adapter but cause no action.
     */
    @Override
    public void onItemClick(com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder viewHolder, YongYaoBean.DataBean data, int position) {

    }
}
