/*
 * Shows the appointment records for the stored uid in a list and lets each row be cancelled or
 * opened in a detail dialog. Setup reads the uid and attaches an empty RecordAdapter, then starts
 * two independent requests: one fills the adapter with records, the other caches the package list
 * in a field. The adapter reports row button taps back through onClick. A tap either confirms and
 * sends a cancel request, or builds a dialog bundle that matches the row's package by title
 * against the cached list. Every reply is handled on the main thread, and whenever the row count
 * drops to zero the error text replaces the list.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.RecordAdapter;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.PackageBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.RecordBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.peltarix.meishiyiyun.hospitalapp.wight.OnClickListener;
import com.peltarix.meishiyiyun.hospitalapp.wight.RecordOptDialogFragment;
import com.peltarix.meishiyiyun.hospitalapp.wight.SimpleLinearItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordActivity extends BaseActivity implements OnClickListener{



    @BindView(R.id.rc_view)
    RecyclerView rcView;
    @BindView(R.id.error)
    TextView error;
    /**
     * User id read from shared preferences with an empty string as default; it is sent with the
     * record query and with the course cancel request.
     */
    private String uid;
    /**
     * Package list from the second request; it stays null until a reply with status "1" arrives
     * and is not set on failure, so readers must check for null.
     */
    List<PackageBean.DataBean> list;
    /**
     * Holds the displayed records; onClick and the cancel callbacks index into its data list by
     * position and remove rows from it.
     */
    RecordAdapter adapter;

    /**
     * Opens this screen with no extras; what it shows comes from the stored uid alone.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,RecordActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_record;
    }

    /**
     * Order matters: the uid must be read and the adapter attached before the requests start,
     * because the record request takes uid as its argument and its reply writes into adapter.
     */
    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        uid = SharePrefUtil.getString(MyApplication.applicationContext,"uid","");
        mViewHolderTitle.mTitleTextView.setText("预约记录");
        adapter = new RecordAdapter(R.layout.record_item,new ArrayList<>(),this);
        rcView.setLayoutManager(new LinearLayoutManager(this));
        rcView.addItemDecoration(new SimpleLinearItemDecoration(this));
        rcView.setAdapter(adapter);
        inithttp();
        inithttptaocan();

    }

    /**
     * Re-reads the uid each time the screen becomes visible, so cancel requests sent later use the
     * value stored at that moment; the record list is not fetched again here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        uid = SharePrefUtil.getString(MyApplication.applicationContext,"uid","");
    }

    /**
     * Fetches the records for uid. A status other than "1" leaves the list and the error text as
     * they were; a failure hides the list and shows the error text with a toast.
     */
    private void inithttp() {

        RetrofitUtils.getMyService().getYY_list(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setVisibility(View.VISIBLE);
                        rcView.setVisibility(View.GONE);
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(RecordBean recordBean) {
                        String status = recordBean.getStatus();
                        if ("1".equals(status)) {
                           adapter.setNewData(recordBean.getData());
                            // An empty result, e.g. data of size 0, swaps the list for the error
                            // text; any non-empty result shows the list again.
                            if (recordBean.getData().size()<=0){
                                error.setVisibility(View.VISIBLE);
                                rcView.setVisibility(View.GONE);
                            }else {
                                error.setVisibility(View.GONE);
                                rcView.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }

    /**
     * Fetches the package catalogue, used only to attach a matching package to the detail dialog;
     * failures are ignored, so the dialog then opens without one.
     */
    private void inithttptaocan() {


        RetrofitUtils.getMyService().getPackage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PackageBean packageBean) {
                        String status = packageBean.getStatus();
                        if ("1".equals(status)) {
                            list = packageBean.getData();
                        }

                    }
                });
    }

    /**
     * Receives taps on a row's buttons with that row's adapter position; for a cancel, the row at
     * that position is read from the adapter data only once the confirm button is pressed.
     */
    @Override
    public void onClick(View v, int position) {
        switch (v.getId()){
            case R.id.textView23:
                AlertDialog.Builder dialog =new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("确认取消预约?");
                dialog.setNegativeButton("取消",(d,which)-> d.dismiss());
                dialog.setPositiveButton("确定",(d,which)->{
                    d.dismiss();
                    // Rows whose type is "课程" are cancelled through the course endpoint, which
                    // also needs the uid; every other type uses the list endpoint with the id
                    // alone.
                    if (adapter.getData().get(position).getYy_type().equals("课程")){
                        initdeleteKe(adapter.getData().get(position).getId(),uid,position);
                    }else {
                        initdelete(adapter.getData().get(position).getId(),position);
                    }
                });
                dialog.show();
                break;
            // Opens the detail dialog, passing the row's fields as strings under the dialog_ keys.
            case R.id.textView24:
                RecordOptDialogFragment recordOptDialogFragment = new RecordOptDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dialog_title", adapter.getData().get(position).getUser());
                bundle.putString("dialog_type", adapter.getData().get(position).getYy_type());
                bundle.putString("dialog_dcotor", adapter.getData().get(position).getKeshi());
                bundle.putString("dialog_taocan", adapter.getData().get(position).getTaocan());
                bundle.putString("dialog_daifu", adapter.getData().get(position).getDaifu());
                bundle.putString("dialog_time", adapter.getData().get(position).getYy_time());
                bundle.putString("dialog_phone", adapter.getData().get(position).getPhone());
                bundle.putString("dialog_status", adapter.getData().get(position).getStatus());
                // package list may not have loaded yet
                if (list != null) {
                    // Attaches the package whose title equals the row's package name; a row with
                    // an empty package name gets none, and if several titles match, the loop keeps
                    // overwriting, so the last match is the one passed.
                    for (int i = 0; i < list.size(); i++) {
                        if (!adapter.getData().get(position).getTaocan().equals("")&&adapter.getData().get(position).getTaocan().equals(list.get(i).getTitle()))
                            bundle.putSerializable("dialog_bean", list.get(i));

                    }
                }
                recordOptDialogFragment.setArguments(bundle);
                recordOptDialogFragment.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Sends the course cancel request. Only a reply with status "1" removes the row and refreshes
     * the empty state; a failure just shows a toast and the row stays.
     */
    private void initdeleteKe(String id, String user_id, int position) {
        Logger.i(id);
        Logger.i(user_id);
        // The row is found again by identity when the reply arrives, as other rows may be gone by then.
        RecordBean.DataBean item = adapter.getData().get(position);

        RetrofitUtils.getMyService().getDelete_ke(id,user_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        String status = registerBean.getStatus();
                        if ("1".equals(status)) {
                            ToastUtils.showToast("取消成功");
                            adapter.remove(adapter.getData().indexOf(item));
                            // After removal, e.g. going from one row to none, the list is swapped
                            // for the error text; otherwise the list stays shown.
                            if (adapter.getData().size()<=0){
                                error.setVisibility(View.VISIBLE);
                                rcView.setVisibility(View.GONE);
                            }else {
                                error.setVisibility(View.GONE);
                                rcView.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                });
    }

    /**
     * Same flow as initdeleteKe but for non-course rows, so only the record id is sent.
     */
    private void initdelete(String id, int pos) {
        RecordBean.DataBean item = adapter.getData().get(pos);

        RetrofitUtils.getMyService().getDelete_list(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        String status = registerBean.getStatus();
                        if ("1".equals(status)) {
                            ToastUtils.showToast("取消成功");
                            adapter.remove(adapter.getData().indexOf(item));
                            if (adapter.getData().size()<=0){
                                error.setVisibility(View.VISIBLE);
                                rcView.setVisibility(View.GONE);
                            }else {
                                error.setVisibility(View.GONE);
                                rcView.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                });
    }


}
