/*
 * Builds a screen whose RecyclerView lists items fetched page by page, under a header view that
 * holds an ad ViewPager and shortcut buttons. initEventAndData sets up the adapter and header,
 * configures the refresh layout for pull-up loading only, and attaches the click handlers. It then
 * requests the ads and page 1 of the list. Later pages come from onLoadMore and are appended to
 * the same adapter. The uid field is read from shared preferences here and again in onResume, and
 * the login-gated handlers read it at tap time. onDestroyView cancels the two stored
 * subscriptions.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.MyViewPagerAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.fiyMyAdapter;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.AdBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.PhoneBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.ZiXunBean;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.UserDao;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.dao.UserInfoCacheSvc;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DetailedActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.ECChatActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.JiuZenNotesActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.WebViewActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.YongYaoNotesActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.YuYueActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.base.SimpleFragment;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirstPagerFragment extends SimpleFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    private int newNums = 0;
    @BindView(R.id.firstpager_recyclerView)
    RecyclerView firstpagerRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    ViewPager viewpager_first_pager;
    /**
     * Read from shared preferences under the "uid" key. When it is null, the gated handlers below
     * show a toast instead of opening their screen.
     */
    private String uid;

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or logout done in another screen is seen by the
        // click handlers, which read this field when tapped.
        uid = SharePrefUtil.getString(MyApplication.applicationContext,"uid",null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops further onNext and onError callbacks, so the ad and list observers
        // no longer reach the ViewPager or adapter after the view is torn down.
        if (adSubscription!=null){
            adSubscription.unsubscribe();
        }
        if (newsSubscription!=null){
            newsSubscription.unsubscribe();
        }
    }

    //        服务
    RelativeLayout server;
    //    家庭管理
    RelativeLayout familyManager;
    //    电话
    RelativeLayout phone;
    //  挂号
    TextView tvYuYue;
    //  就诊
    TextView tvJiuZen;
    //  用药
    TextView tvYongYao;
    private Subscription adSubscription;
    /**
     * Holds only the most recent list request: the initial load sets it, and each load-more
     * replaces it, so onDestroyView cancels the latest one.
     */
    Subscription newsSubscription;
    fiyMyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_pager;
    }

    @Override
    protected void initEventAndData() {
        uid = SharePrefUtil.getString(MyApplication.applicationContext,"uid",null);
//        设置适配器
        adapter = new fiyMyAdapter(R.layout.firstpager_last_item, new ArrayList<>());
        // Inflated with a null parent and added as the adapter's header, so it scrolls with the
        // list as its first row. The header widgets below are therefore looked up through
        // adapter.getHeaderLayout() rather than through the fragment's own view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_header_layout, null);
        adapter.addHeaderView(headerView);
        firstpagerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnRecyclerViewItemClickListener(this);
        firstpagerRecyclerView.setAdapter(adapter);

//        头布局控件

        viewpager_first_pager = (ViewPager) adapter.getHeaderLayout().findViewById(R.id.viewpager_first_pager);
        tvYuYue = (TextView) adapter.getHeaderLayout().findViewById(R.id.tv_guahao);
        tvJiuZen = (TextView) adapter.getHeaderLayout().findViewById(R.id.tv_jiuzen);
        tvYongYao = (TextView) adapter.getHeaderLayout().findViewById(R.id.tv_yongyao);
        phone = (RelativeLayout) adapter.getHeaderLayout().findViewById(R.id.rela_layout_phone);
        server = (RelativeLayout) adapter.getHeaderLayout().findViewById(R.id.rela_layout_server);
        familyManager = (RelativeLayout) adapter.getHeaderLayout().findViewById(R.id.family_manager);

//        头布局
        SinaRefreshView refreshHeaderView = new SinaRefreshView(getActivity());
        refreshHeaderView.setArrowResource(R.drawable.arrow);
        refreshHeaderView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(refreshHeaderView);
//        底部布局
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        // Only pull-up loading is enabled. Pull-down refresh is off, and its handler below fetches
        // nothing anyway.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // Holds the last page loaded. It starts at 1 because the first page is fetched
            // separately at the end of initEventAndData.
            int page = 1;
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
              // Closes the refresh header after a 2000 ms delay without requesting any data.
              new Handler().postDelayed(() -> {
                    refreshLayout.finishRefreshing();
              },2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The Handler created here posts to the looper of the thread running this
                // callback. After 2000 ms, page is incremented before the request, so the first
                // pull-up asks for page 2.
                new Handler().postDelayed(() -> {
                    page++;
                    newsSubscription = RetrofitUtils.getMyService().getZiXunBean(String.valueOf(page))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ZiXunBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // No page arrived: stop the footer and step back, so the next
                                    // pull-up asks for this page again.
                                    refreshLayout.finishLoadmore();
                                    page--;
                                    ToastUtils.showToast("网络异常，请稍后重试");
                                }

                                @Override
                                public void onNext(ZiXunBean ziXunBean) {
                                    // Stop the loading footer first, whatever the result.
                                    refreshLayout.finishLoadmore();
                                    // Worked example: page 1 is loaded at start, so pull-ups
                                    // request pages 2 and 3 and append their items. A non-empty
                                    // page 4 opens DetailedActivity instead of appending, and page
                                    // stays at 4. An empty page turns load-more off and steps page
                                    // back, leaving it at the last page that had items.
                                    if (ziXunBean.getData().size()>0){
                                        if (page>3){
                                            startActivity(new Intent(getActivity(), DetailedActivity.class));
                                        }else {
                                            adapter.addData(ziXunBean.getData());
                                        }
                                    }else {
                                        refreshLayout.setEnableLoadmore(false);
                                        page--;
                                    }


                                }
                            });
                },2000);
            }
        });

        // This handler and the gated ones after it test uid when tapped, not when registered, so
        // the value refreshed in onResume is the one used.
        tvYuYue.setOnClickListener(view -> {
            if (uid!=null){
                getActivity().startActivity(new Intent(getActivity(), YuYueActivity.class));
            }else {
                ToastUtils.showToast("您尚未登录，请登录后重试!");
            }
        });

        tvJiuZen.setOnClickListener(view -> {
            if (uid!=null){
                getActivity().startActivity(new Intent(getActivity(),JiuZenNotesActivity.class));
            }else {
                ToastUtils.showToast("您尚未登录，请登录后重试!");
            }
        });

        tvYongYao.setOnClickListener(view -> {
                if (uid!=null){
                    getActivity().startActivity(new Intent(getActivity(),YongYaoNotesActivity.class));
                }else {
                    ToastUtils.showToast("您尚未登录，请登录后重试!");
                }

        });

        familyManager.setOnClickListener(view -> {
            if (uid!=null){
                startActivity(new Intent(getActivity(),FamilyManagement.class));
            }else {
                ToastUtils.showToast("您尚未登录，请登录后重试!");
            }
        });

        server.setOnClickListener(view->{
            if (uid!=null){
                // Before the chat opens, a contact with id "a1" and the fixed nickname is stored
                // through UserDao and UserInfoCacheSvc. ECChatActivity is then started with that
                // id under "userId" and EMMessage.ChatType.Chat under "chatType". This handler
                // runs again on every tap.
                UserDao dao = new UserDao(MyApplication.applicationContext);
                final String name = "客服";
                final String id = "a1";
                EaseUser user = new EaseUser(id);
                user.setNickname(name);
                EaseCommonUtils.setUserInitialLetter(user);
                dao.saveContact(user);
                UserInfoCacheSvc.createOrUpdate(id, name, "");
                Intent chatIntent= new Intent(getActivity(), ECChatActivity.class);
                chatIntent.putExtra("userId","a1");
                chatIntent.putExtra("chatType", EMMessage.ChatType.Chat);
                startActivity(chatIntent);
            }else {
                ToastUtils.showToast("您尚未登录，请登录后重试!");
            }


        });
        phone.setOnClickListener(view -> {
            // The loading dialog stays up for the length of the request and is dismissed from
            // onCompleted or onError. The Builder is created up front on mContext so onNext can
            // build the result dialog from it.
            AlertDialog alertDialogLoading = MyUtils.getloginDialog(mContext);
            alertDialogLoading.show();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            RetrofitUtils.getMyService().getPhoneBean().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PhoneBean>() {
                        @Override
                        public void onCompleted() {
                            alertDialogLoading.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            alertDialogLoading.dismiss();
                        }

                        @Override
                        public void onNext(PhoneBean phoneBean) {
                            String status = phoneBean.getStatus();
                            // Only status "1" is treated as success. The first entry of data
                            // supplies the number, which is shown as the dialog message and, on
                            // the positive button, passed in a tel: Uri to ACTION_DIAL.
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call. Any other status shows the response's msg in a
                            // toast.
                            if ("1".equals(status)) {
                                AlertDialog alertDialog = builder.setMessage(phoneBean.getData().get(0).getPhone()).setPositiveButton("立即拨打", (dialogInterface, i) -> {
                                    Uri uri = Uri.parse("tel:" + phoneBean.getData().get(0).getPhone());
                                    startActivity(new Intent(Intent.ACTION_DIAL, uri));
                                }).setNegativeButton("取消", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                }).create();
                                alertDialog.show();
                            } else {
                                ToastUtils.showToast(phoneBean.getMsg());
                            }
                        }
                    });
        });
        // The ad request runs once per initEventAndData. onError does nothing, so on failure the
        // header ViewPager keeps no adapter.
        adSubscription = RetrofitUtils.getMyService().getAdBean()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AdBean adBean) {
                        // A new MyViewPagerAdapter is built from each response's data and set on
                        // the header ViewPager, replacing any earlier one.
                        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(adBean.getData(), getActivity());
                        viewpager_first_pager.setAdapter(myViewPagerAdapter);
                        myViewPagerAdapter.notifyDataSetChanged();
                    }
                });

        // Page 1 replaces the list contents with setNewData, while later pages from onLoadMore
        // append with addData. This matches the page counter in the refresh listener starting at
        // 1.
        newsSubscription = RetrofitUtils.getMyService().getZiXunBean("1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZiXunBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ZiXunBean ziXunBean) {
                        // The whole list is swapped for this response's data, together with the
                        // header added earlier. Any items appended by load-more before this
                        // response arrives would be dropped.
                        adapter.setNewData(ziXunBean.getData());
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item's url is opened in WebViewActivity under the "url" extra.
        String url = adapter.getData().get(position).getUrl();
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }



}
