/*
 * Shows a course list fetched by one request made when the screen starts. The request takes no
 * arguments and runs on a new thread, and its result is handled on the main thread. Status "1"
 * with entries fills the adapter and shows the list, while status "1" with no entries shows the
 * error view. Any other status toasts the server's msg, and a failed request shows the error view
 * and a network toast. Item taps arrive at onItemClick.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.KCAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.OnItemClickListeners;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.bean.KeChengBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KeChengActivity extends BaseActivity implements OnItemClickListeners<KeChengBean.DataBean> {

    @BindView(R.id.rv_ke_cheng)
    RecyclerView rvKeCheng;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.activity_ke_cheng)
    RelativeLayout activityKeCheng;
    private KCAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_ke_cheng;
    }

    @Override
    protected void initEventAndData() {
        mViewHolderTitle.mTitleTextView.setText("课程列表");
        ActivityManager.addActivity(this);
        // The adapter starts empty and is filled by setNewData when entries arrive.
        adapter = new KCAdapter(this, new ArrayList<>(), false);
        rvKeCheng.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        setBottomHidden(true);
        // The request has no parameters, so the list does not depend on any user.
        RetrofitUtils.getMyService().getKeChengBean().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KeChengBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure both swaps in the error view and shows a toast, unlike an
                        // empty result, which only swaps.
                        error.setVisibility(View.VISIBLE);
                        rvKeCheng.setVisibility(View.GONE);
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(KeChengBean keChengBean) {
                        String status = keChengBean.getStatus();
                        if ("1".equals(status)) {
                            List<KeChengBean.DataBean> list = keChengBean.getData();
                            if (list.size()>0){
                                error.setVisibility(View.GONE);
                                rvKeCheng.setVisibility(View.VISIBLE);
                                adapter.setNewData(list);
                            }else{
                                error.setVisibility(View.VISIBLE);
                                rvKeCheng.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(KeChengActivity.this, keChengBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @Override
    public void onItemClick(com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder holder, KeChengBean.DataBean model, int position) {

    }
}
