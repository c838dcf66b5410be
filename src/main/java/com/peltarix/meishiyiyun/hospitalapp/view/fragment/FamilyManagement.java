/*
 * Shows the logged-in user's family members as pages of a ViewPager, one image per member, with
 * the shown member's name below and three panels that open detail screens for that member. Each
 * resume reloads the list from the service under the saved "uid", rebuilds the adapter and
 * restores the last page. Page changes then keep `selected` and `user_id` in step with the visible
 * member. The title-bar text button first asks the service whether the menu may be shown, then
 * offers adding a member or deleting the visible one, and a successful delete reloads the list.
 * The list and menu-check requests share one CompositeSubscription that onDestroy unsubscribes.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.MyAdapter;
import com.peltarix.meishiyiyun.hospitalapp.anim.ZoomOutPageTransformer;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.FamilysBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.IsHuZhuBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.AddFamilyActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.EssinformationActivityActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.JKActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.SHActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the click listener for the three panels and the title-bar text button; onClick tells
 * them apart by view id.
 */
public class FamilyManagement extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the layout by FamilyManagement_ViewBinding; page i shows image i of listImg.
     */
    @BindView(R.id.viewpager_family_managerment)
    ViewPager viewpagerFamilyManagerment;
    @BindView(R.id.activity_family_management)
    RelativeLayout activityFamilyManagement;
    @BindView(R.id.tv_info_name)
    TextView tv_info_name;
    @BindView(R.id.lv_jiben)
    LinearLayout lv_jiben;
    @BindView(R.id.lv_jiankang)
    LinearLayout lv_jiankang;
    @BindView(R.id.lv_shenghuo)
    LinearLayout lv_shenghuo;
    /**
     * Image values of the members in list order, so page index i matches data element i; cleared
     * and refilled on each successful load.
     */
    private List<String> listImg = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Pager index recorded on scroll-state changes and used to restore the page after a reload;
     * reset to 0 when it no longer fits the list.
     */
    private int myCurrentItem = 0;
    /**
     * Id of the member on the last selected page; only onPageSelected sets it, so the panels read
     * it only when selected is not 0.
     */
    private String user_id;
    /**
     * Members from the last successful load; null until the first one arrives, which onClick
     * checks before opening any panel.
     */
    List<FamilysBean.DataBean>data;
    /**
     * Logged-in user's id from shared preferences; null means not logged in, and then no list or
     * menu request is made.
     */
    String uid;
    /**
     * Index of the member whose name is shown; 0 makes the panels use data.get(0)'s id instead of
     * user_id.
     */
    private int selected;
    /**
     * Loading dialog created on the first resume with a uid and reused afterwards; onDestroy
     * dismisses it if it exists.
     */
    private AlertDialog alertDialog;
    /**
     * The list and "More" requests, unsubscribed when the screen is destroyed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    protected int getLayout() {
        return R.layout.activity_family_management;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("家人管理");
        mViewHolderTitle.ed_text.setText("更多");
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        lv_jiben.setOnClickListener(this);
        lv_jiankang.setOnClickListener(this);
        lv_shenghuo.setOnClickListener(this);
        mViewHolderTitle.ed_text.setOnClickListener(this);
        // Read only here; onResume and the title-bar button both test this value before any
        // request.
        uid=SharePrefUtil.getString(MyApplication.applicationContext,"uid",null);

        viewpagerFamilyManagerment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Only an index inside data updates the name, the selection and user_id.
                if(position<data.size()){
                    FamilysBean.DataBean dataBean = data.get(position);
                    tv_info_name.setText(dataBean.getName());
                    selected = position;
                     user_id = dataBean.getId();
                    Logger.i(user_id);
        }
    }
            @Override
            public void onPageScrollStateChanged(int state) {
                // Records the pager's page on every scroll-state change so the next reload can
                // return to it.
                myCurrentItem=viewpagerFamilyManagerment.getCurrentItem();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
       // Reloads on every resume, so returning from adding a member or from a detail screen shows
       // the current list. The loading dialog stays up until the request ends; one dialog serves
       // every reload.
       if(uid!=null){
           if (alertDialog == null) {
               alertDialog = MyUtils.getloginDialog(this);
           }
           alertDialog.show();
           inithttp();
       }else {
           // Without a uid no dialog is shown and nothing loads, so data stays null and the panels
           // do nothing.
           Toast.makeText(this,"请先登录",Toast.LENGTH_SHORT).show();
       }


    }

    /**
     * Fetches the member list for uid on a new thread and handles the result on the main thread.
     * The loading dialog is dismissed when the request ends either way. Called from onResume and
     * after a successful delete.
     */
    void inithttp() {
        subscriptions.add(RetrofitUtils.getMyService().getFamilyListBean(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamilysBean>() {
                    @Override
                    public void onCompleted() {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(FamilysBean familyListBean) {
                        // Any status other than "1" leaves the previous list, adapter and page as
                        // they were.
                        String status = familyListBean.getStatus();
                        if("1".equals(status)){
                        data = familyListBean.getData();
                        // Cleared first so that a reload replaces the images instead of appending
                        // to them.
                        listImg.clear();
                        for (FamilysBean.DataBean datum : data) {
                            listImg.add(datum.getImg());
                        }
                        // Keeps up to three pages on each side of the current one alive and
                        // applies the zoom-out transform to page drawing.
                        viewpagerFamilyManagerment.setOffscreenPageLimit(3);
                        viewpagerFamilyManagerment.setPageTransformer(true, new ZoomOutPageTransformer());
                        // A new adapter on each load, because the contents of listImg have
                        // changed.
                        myAdapter = new MyAdapter(listImg, FamilyManagement.this);
                        viewpagerFamilyManagerment.setAdapter(myAdapter);
                        // A shorter list (a member removed elsewhere) starts again at the first page.
                        if (myCurrentItem >= data.size()) {
                            myCurrentItem = 0;
                        }
                        // Example: with myCurrentItem 2 and a new list of 4, page 2 is restored;
                        // with a list of 2, the check above resets it and page 0 is shown.
                        viewpagerFamilyManagerment.setCurrentItem(myCurrentItem);
                        // An empty list has no member to name.
                        if (data.isEmpty()) {
                            return;
                        }
                        // The name and the selection are set directly so they match the restored
                        // page even when no page-selected event fires.
                        FamilysBean.DataBean dataBean = data.get(myCurrentItem);
                        tv_info_name.setText(dataBean.getName());
                        // user_id is left as it was; the panels read it only when selected is not
                        // 0.
                        selected = myCurrentItem;
                    }
                }
                }));
    }

    /**
     * Opens the detail screen for the shown member from the three panels, and runs the menu check
     * and popup from the title-bar button.
     */
    @Override
    public void onClick(View v) {
        // The panels open nothing until a list with members has loaded (not logged in, or the
        // request failed).
        if (v.getId() != R.id.ed_text && (data == null || data.isEmpty())) {
            return;
        }
        switch (v.getId()) {
            case R.id.lv_jiben:
                // Page 0 uses the first member's id directly, because user_id is set only by a
                // page-selected event.
                if (selected == 0) {
                    startActivity(new Intent(FamilyManagement.this, EssinformationActivityActivity.class).putExtra("user_id",data.get(0).getId()));
                } else {
                    startActivity(new Intent(FamilyManagement.this, EssinformationActivityActivity.class).putExtra("user_id",user_id));
                }
                break;
            // Same choice of id as the basic-info panel.
            case R.id.lv_jiankang:
                if (selected == 0) {
                    startActivity(new Intent(FamilyManagement.this, JKActivity.class).putExtra("user_id",data.get(0).getId()));
                } else {
                    startActivity(new Intent(FamilyManagement.this, JKActivity.class).putExtra("user_id",user_id));
                }
                break;
            // Same choice of id as the basic-info panel.
            case R.id.lv_shenghuo:
                if (selected == 0) {
                    startActivity(new Intent(FamilyManagement.this, SHActivity.class).putExtra("user_id", data.get(0).getId()));
                } else {
                    startActivity(new Intent(FamilyManagement.this, SHActivity.class).putExtra("user_id", user_id));
                }
                break;
            // Asks the service first; only a status of "1" shows the menu, and any other status
            // shows the returned message.
            case R.id.ed_text:
                if(uid!=null){
                subscriptions.add(RetrofitUtils.getMyService().getIsHuZhuBean(uid).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsHuZhuBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }
                    @Override
                    public void onNext(IsHuZhuBean isHuZhuBean) {
                        String status = isHuZhuBean.getStatus();
                        if("1".equals(status)){
//                   显示PopuMenu
                            PopupMenu popupMenu = new PopupMenu(FamilyManagement.this, mViewHolderTitle.ed_text);
                            popupMenu.getMenuInflater().inflate(R.menu.popumenu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                                int itemId = item.getItemId();
                                // Page read at the moment of the tap, so a delete targets the
                                // member then showing.
                                int currentItem = viewpagerFamilyManagerment.getCurrentItem();
                                switch (itemId){
                                    case R.id.add_people:
                                        // Adding happens on another screen; onResume reloads the
                                        // list on return.
                                        startActivity(new Intent(FamilyManagement.this,AddFamilyActivity.class));
                                        break;
                                    case R.id.delete_people:
                                        if (data != null) {
                                           final FamilysBean.DataBean dataBean = data.get(currentItem);
                                           final String family_id = dataBean.getId();
                                           // The dialog is built before the self check below, so
                                           // it is shown only when the visible member is not the
                                           // user.
                                           AlertDialog alertDialog = new AlertDialog.Builder(FamilyManagement.this).setMessage("确认删除?").setPositiveButton("确认", (DialogInterface dialog, int which) -> {
                                                dialog.dismiss();
//                                                    发送网络请求删除家人
                                               RetrofitUtils.getMyService().getDeletePenple(uid, family_id).subscribeOn(Schedulers.newThread())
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
                                                               String status1 = registerBean.getStatus();
                                                               if("1".equals(status1)){
                                                                   Toast.makeText(FamilyManagement.this,"删除成功",Toast.LENGTH_SHORT).show();
//                                                                  重新请求网络进行数据的刷新
                                                                   inithttp();
                                                                   if(currentItem-1 >=0){
                                                                       viewpagerFamilyManagerment.setCurrentItem(currentItem-1);
                                                                   }


                                                               }else {
                                                                   Toast.makeText(FamilyManagement.this,registerBean.getMsg(),Toast.LENGTH_SHORT).show();
                                                               }
                                                           }
                                                       });
                                            }).setNegativeButton("取消", (DialogInterface dialog, int which) -> {
                                                dialog.dismiss();
                                           }).create();
                                           // A member id equal to uid is the user's own entry and
                                           // is never sent for deletion; returning true consumes
                                           // the menu click.
                                           if(family_id.equals(uid)){
                                               Toast.makeText(FamilyManagement.this,"不能删除自己的信息!",Toast.LENGTH_SHORT).show();
                                               return true;
                                           }
                                          alertDialog.show();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // Every menu click is reported as handled.
                                return true;
                            });
                            popupMenu.show();
                        }else{
                            Toast.makeText(FamilyManagement.this,isHuZhuBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
                }else{
                    // Not logged in, so no menu check is sent.
                    Toast.makeText(this,"请先登录!",Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Unsubscribing keeps pending list and menu callbacks from touching views or the dialog after
     * the screen is gone; the dialog is dismissed only if it was ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
