/*
 * Lists the doctor groups and opens DoctorListActivity with a group's id when its row is tapped.
 * initEventAndData registers the screen with ActivityManager and sets up the title and an empty
 * adapter. onResume then reloads the groups whenever a uid is stored in shared preferences. Every
 * request is added to one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.DoctorAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.OnItemClickListeners;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorZuBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DocActivity extends BaseActivity {

    @BindView(R.id.rv_doctor_list)
    RecyclerView rv_doctor_list;
    @BindView(R.id.error)
    TextView error;

    private String uid;
    private DoctorAdapter groupAdapter;
    /**
     * Holds the activity so the anonymous click listener can build its Intent, since inside the
     * listener this means the listener.
     */
    private Context context=this;
    /**
     * Set and used only by onActivityResult to start MainActivity.
     */
    Intent intent;
    /**
     * Collects the requests from every onResume; finished ones stay in it until onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected int getLayout() {
        return R.layout.activity_doc;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("我的家庭医生");
        mViewHolderTitle.ed_text.setText("");
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
            rv_doctor_list.setLayoutManager(new LinearLayoutManager(this));
            groupAdapter = new DoctorAdapter(this, new ArrayList(), false);
            rv_doctor_list.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new OnItemClickListeners<DoctorZuBean.DataBean>() {
            @Override
            public void onItemClick(com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder holder,
                    DoctorZuBean.DataBean data, int position) {
                Intent intent = new Intent(context,DoctorListActivity.class);
                // The group's id is passed under the "id" key.
                intent.putExtra("id",data.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a uid stored while this screen was paused is picked up on
        // return. With null, meaning none is stored, no request is made.
        uid= SharePrefUtil.getString(MyApplication.applicationContext,"uid",null);
        if(uid!=null){
            // The request itself sends no uid; uid only decides whether to load at all.
            subscriptions.add(RetrofitUtils.getMyService().getDoctorZuBean()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DoctorZuBean>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast("网络异常，请稍后重试");
                        }
                        @Override
                        public void onNext(DoctorZuBean doctorZuBean) {
                            List<DoctorZuBean.DataBean> data = doctorZuBean.getData();
                            // setNewData replaces the previous rows, so repeated resumes do not
                            // pile up duplicates.
                            groupAdapter.setNewData(data);
                        }
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        // After this the composite is unsubscribed, and any request added to it later would be
        // cancelled at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1002&&resultCode==1001){
            // Only request code 1002 with result 1001 starts MainActivity, with the login extra
            // set to 1.
            intent = new Intent(this,MainActivity.class);
            intent.putExtra("login",1);
            startActivity(intent);
        }
    }
}
