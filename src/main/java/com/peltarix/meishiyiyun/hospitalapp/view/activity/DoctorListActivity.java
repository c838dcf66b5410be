/*
 * Shows the doctors of one group, whose id comes from the "id" extra of the starting intent. The
 * list is fetched through the RetrofitClient service together with the stored "uid" and parsed
 * with fastjson into an adapter that starts empty. Any String posted on the default EventBus
 * repeats the same request, and that event subscription lasts from initEventAndData until
 * onDestroy. Tapping a doctor opens DoctorInforActivity with the doctor id, the group id and the
 * signing flag taken from the last successful response.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.DoctorListAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.OnItemClickListeners;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorListBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitClient;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoctorListActivity extends BaseActivity implements OnItemClickListeners<DoctorListBean.DataBean.RedataBean> {

    @BindView(R.id.rv_doctor_list)
    RecyclerView rvDoctorList;
    /**
     * Group id read once from the intent and reused by every refresh; it is null if the extra is
     * missing.
     */
    private String id;
    @BindView(R.id.error)
    TextView error;
    private DoctorListAdapter adapter;
    /**
     * Login id from shared preferences; it stays null when no "uid" is stored and is sent as is.
     */
    private String uid;
    /**
     * Set from getIs_qy on each response with status "1". It is assigned in the same onNext just
     * before the adapter gets the list, so any clickable item already has it set.
     */
    private String qianyue;

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading uid here means a refresh event that arrives after the user returns sends the
        // current login id.
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
    }

    @Override
    protected void initEventAndData() {

        ActivityManager.addActivity(this);

        // Registered before the first request and unregistered in onDestroy, so refresh events
        // reach only a live activity.
        EventBus.getDefault().register(this);

        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
        this.setBottomHidden(true);

        mViewHolderTitle.mTitleTextView.setText("医生列表");

        adapter = new DoctorListAdapter(this, new ArrayList<DoctorListBean.DataBean.RedataBean>(), false);
        rvDoctorList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        id = getIntent().getStringExtra("id");

        //网络请求事务
        RetrofitClient.getService().
                getDoctorListBean(id, uid).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast, and the adapter keeps whatever it held
                        // before.
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(String s) {
                        DoctorListBean doctorListBean = JSON.parseObject(s, DoctorListBean.class);
                        String status = doctorListBean.getStatus();
                        // Comparing from the literal avoids a NullPointerException when the
                        // response has no status.
                        if ("1".equals(status)) {
                            error.setVisibility(View.GONE);
                            rvDoctorList.setVisibility(View.VISIBLE);

                            List<DoctorListBean.DataBean.RedataBean> list = doctorListBean.getData().getRedata();
                            qianyue = doctorListBean.getData().getIs_qy();
                            adapter.setNewData(list);
                        } else {
                            // Any other status shows the server's msg, and the current list stays
                            // on screen.
                            Toast.makeText(DoctorListActivity.this, doctorListBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * The message text is ignored, so any String event triggers a full reload, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String msg) {
        //网络请求事务
        RetrofitClient.getService().
                getDoctorListBean(id, uid).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(String s) {
                        DoctorListBean doctorListBean = JSON.parseObject(s, DoctorListBean.class);
                        String status = doctorListBean.getStatus();
                        if ("1".equals(status)) {
                            error.setVisibility(View.GONE);
                            rvDoctorList.setVisibility(View.VISIBLE);

                            List<DoctorListBean.DataBean.RedataBean> list = doctorListBean.getData().getRedata();
                            qianyue = doctorListBean.getData().getIs_qy();
                            adapter.setNewData(list);
                        } else {
                            Toast.makeText(DoctorListActivity.this, doctorListBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void onItemClick(com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder viewHolder, DoctorListBean.DataBean.RedataBean data, int position) {
        Intent intent = new Intent(this, DoctorInforActivity.class);
        intent.putExtra("id", data.getId());//医生id
        // The detail screen gets the group id that this list was loaded with, not a value from the
        // tapped item.
        intent.putExtra("zuid", id);//组id
        intent.putExtra("qianyue", qianyue);
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // still call onDataSynEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
