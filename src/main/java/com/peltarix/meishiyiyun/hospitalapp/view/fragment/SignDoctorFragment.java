/*
 * Shows a doctor list in a RecyclerView with pull-to-refresh. Each load first requests the doctor
 * groups, then, from that response's onNext, the doctors for the uid stored in shared preferences.
 * If the second request succeeds with status "1", the user's doctors are shown and tapping one
 * opens DoctorInforActivity. If it fails, the groups from the first response are shown instead,
 * and tapping one opens DoctorListActivity. initEventAndData runs the dialog-backed load,
 * pull-to-refresh and onDestroyView run the spinner-backed one, and onDestroy cancels all their
 * subscriptions through one CompositeSubscription.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.DocAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.DoctorAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.OnItemClickListeners;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorListYSBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorZuBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DoctorInforActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DoctorListActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.base.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**医生  方面
 */
public class SignDoctorFragment extends SimpleFragment {



    /**
     * Both view fields are package-private because SignDoctorFragment_ViewBinding assigns them
     * directly and sets them back to null on unbind.
     */
    @BindView(R.id.rv_sign_doctor)
    RecyclerView rvSignDoctor;

    @BindView(R.id.refresh_sign)
    SwipeRefreshLayout refreshSign;
    /**
     * Read again from shared preferences at each load, so it holds the uid saved most recently, or
     * null if none was saved.
     */
    private String uid;
    /**
     * Rebuilt inside the nested request's onError on every load, so each group list that is shown
     * uses a fresh adapter.
     */
    private    DoctorAdapter groupAdapter;
    /**
     * Replaced with an empty adapter in every group onNext before the nested request starts; the
     * nested onNext fills it and attaches it only when its status is "1".
     */
    private    DocAdapter docAdapter;
    /**
     * Holds the outer and nested subscriptions of every load. Once onDestroy unsubscribes it,
     * RxJava unsubscribes anything added later at once, so a load started after that delivers no
     * callbacks.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Loads the doctor groups first, then the user's own doctors. The second result decides which
     * adapter the RecyclerView shows. Only the first request's completion or failure dismisses the
     * dialog.
     */
    private void  getDoctorData(final AlertDialog dialog){

        SharePrefUtil.saveInt(MyApplication.applicationContext,"login_main",5);
        // Network work runs on a new thread, and the callbacks return to the main thread, where
        // the dialog, toast and RecyclerView calls inside them must run.
        subscriptions.add(RetrofitUtils.getMyService().getDoctorZuBean().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorZuBean>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // A failed group request ends the load here: the nested request never
                        // starts, and the list keeps whatever adapter it already had.
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(final DoctorZuBean doctorZuBean) {
                        docAdapter = new DocAdapter(getActivity(), new ArrayList<>(), false);
                        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
                        // The nested request starts only after the groups arrive, so that its
                        // onError can fall back to doctorZuBean, which the inner observer captures
                        // through the final parameter. It goes into the same
                        // CompositeSubscription, so onDestroy cancels it too.
                        subscriptions.add(RetrofitUtils.getMyService().getMyDoctorZu(uid).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<DoctorListYSBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Fallback path: any failure of the user's-doctor request
                                        // shows the groups from the first response when that
                                        // response's status is "1". Any other status shows its msg
                                        // in a toast and leaves the list unchanged.
                                        Log.e("sssss","dddssssssssdd");
                                        groupAdapter=new DoctorAdapter(getActivity(), new ArrayList<>(), false);
                                        String status = doctorZuBean.getStatus();
                                        if("1".equals(status)){
                                            List<DoctorZuBean.DataBean> data = doctorZuBean.getData();
                                            groupAdapter.setNewData(data);
                                            groupAdapter.setOnItemClickListener(new OnItemClickListeners<DoctorZuBean.DataBean>() {
                                                @Override
                                                public void onItemClick(ViewHolder holder, DoctorZuBean.DataBean data, int position) {
                                                    // Tapping a group passes that group's id under "id"
                                                    // to DoctorListActivity.
                                                    Intent intent=new Intent(getActivity(), DoctorListActivity.class);
                                                    intent.putExtra("id",data.getId());
                                                    startActivity(intent);
                                                }
                                            });
                                            rvSignDoctor.setAdapter(groupAdapter);
                                        }else{
                                            Toast.makeText(getActivity(),doctorZuBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onNext(DoctorListYSBean doctorListYSBean) {
                                        Log.e("sssss","ddddddddddddddddd");
                                        // A status other than "1" does nothing: there is no toast
                                        // and no fallback to the groups, and the RecyclerView
                                        // keeps whichever adapter it already had, or none.
                                        String status = doctorListYSBean.getStatus();
                                        if("1".equals(status)){
                                            docAdapter.setNewData(doctorListYSBean.getData());
                                            docAdapter.setOnItemClickListener(new OnItemClickListeners<DoctorListYSBean.DataBean>() {
                                                @Override
                                                public void onItemClick(ViewHolder holder, DoctorListYSBean.DataBean data, int position) {
                                                    // Tapping a doctor passes that doctor's id under
                                                    // "id" to DoctorInforActivity.
                                                    Intent intent=new Intent(getActivity(), DoctorInforActivity.class);
                                                    intent.putExtra("id",data.getId());
                                                    startActivity(intent);
                                                }
                                            });
                                            rvSignDoctor.setAdapter(docAdapter);
                                        }
                                    }
                                }));
                    }
                }));

    }

    /**
     * Same two-step load as getDoctorData, but for pull-to-refresh. It stops the refresh spinner
     * instead of dismissing a dialog.
     */
    private void  getDoctorDataRefresh(){
        SharePrefUtil.saveInt(MyApplication.applicationContext,"login_main",5);
        subscriptions.add(RetrofitUtils.getMyService().getDoctorZuBean().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorZuBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs once the group response has been delivered and does not wait for
                        // the nested request; the nested request stops the spinner again when it
                        // completes.
                        refreshSign.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshSign.setRefreshing(false);
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(final DoctorZuBean doctorZuBean) {
                        // The nested flow matches getDoctorData. The only difference is that the
                        // nested onCompleted also stops the spinner.
                        docAdapter = new DocAdapter(getActivity(), new ArrayList<>(), false);
                        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
                        subscriptions.add(RetrofitUtils.getMyService().getMyDoctorZu(uid).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<DoctorListYSBean>() {
                                    @Override
                                    public void onCompleted() {
                                        refreshSign.setRefreshing(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e("sssss","dddssssssssdd");
                                        groupAdapter=new DoctorAdapter(getActivity(), new ArrayList<>(), false);
                                        String status = doctorZuBean.getStatus();
                                        if("1".equals(status)){
                                            List<DoctorZuBean.DataBean> data = doctorZuBean.getData();
                                            groupAdapter.setNewData(data);
                                            groupAdapter.setOnItemClickListener(new OnItemClickListeners<DoctorZuBean.DataBean>() {
                                                @Override
                                                public void onItemClick(ViewHolder holder, DoctorZuBean.DataBean data, int position) {
                                                    Intent intent=new Intent(getActivity(), DoctorListActivity.class);
                                                    intent.putExtra("id",data.getId());
                                                    startActivity(intent);
                                                }
                                            });
                                            rvSignDoctor.setAdapter(groupAdapter);
                                        }else{
                                            Toast.makeText(getActivity(),doctorZuBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onNext(DoctorListYSBean doctorListYSBean) {
                                        Log.e("sssss","ddddddddddddddddd");
                                        String status = doctorListYSBean.getStatus();
                                        if("1".equals(status)){
                                            docAdapter.setNewData(doctorListYSBean.getData());
                                            docAdapter.setOnItemClickListener(new OnItemClickListeners<DoctorListYSBean.DataBean>() {
                                                @Override
                                                public void onItemClick(ViewHolder holder, DoctorListYSBean.DataBean data, int position) {
                                                    Intent intent=new Intent(getActivity(), DoctorInforActivity.class);
                                                    intent.putExtra("id",data.getId());
                                                    startActivity(intent);
                                                }
                                            });
                                            rvSignDoctor.setAdapter(docAdapter);
                                        }
                                    }
                                }));
                    }
                }));
    }
   /**
    * The layout must contain the ids rv_sign_doctor and refresh_sign, because the generated
    * binding looks up both as required views.
    */
   @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_doctor;
    }

    @Override
    public void onDestroyView() {
        // Starts the refresh load before super.onDestroyView() runs. Its callbacks arrive later on
        // the main thread, unless the fragment is destroyed too: onDestroy unsubscribes them.
        getDoctorDataRefresh();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending requests of every load, including the one onDestroyView started, so
        // their callbacks are not delivered afterwards.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void initEventAndData() {
        // The dialog is shown before the load starts so that getDoctorData can dismiss it when the
        // group request completes.
        AlertDialog dialog = MyUtils.getloginDialog(getActivity());
        dialog.show();
        getDoctorData(dialog);
        // The spinner cycles through these three colors in order.
        refreshSign.setColorSchemeResources(R.color.colorTheme,R.color.colorPrimary,R.color.colorAccent);
        // Pulling down reruns both requests through getDoctorDataRefresh.
        refreshSign.setOnRefreshListener(() -> getDoctorDataRefresh());
    }
}
