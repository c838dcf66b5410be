/*
 * Shows a paged list of articles with pull-to-refresh and load-more, and opens a tapped article's
 * url in WebViewActivity. Both gestures post a runnable that waits 2 seconds on handler and then
 * requests a page. Refresh asks for page 1 and replaces the rows; load-more asks for page + 1 and
 * appends them. page, handler and newsSubscription are shared by both paths, and onDestroy clears
 * the handler and the latest request.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.fiyMyAdapter;
import com.peltarix.meishiyiyun.hospitalapp.bean.ZiXunBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailedActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.firstpager_recyclerView)
    RecyclerView firstpagerRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;


    /**
     * Last page number loaded. Refresh resets it to 1, and each load-more adds one (a failed one
     * takes it back).
     */
    int page;
    /**
     * Holds only the latest request; each refresh or load-more overwrites it, so onDestroy can
     * cancel only that one.
     */
    Subscription newsSubscription;
    fiyMyAdapter adapter;
    /**
     * Created on the main thread, so the delayed runnables and their view updates run there.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("健康生活");
         // The adapter starts empty; rows come only from the refresh and load-more requests.
         adapter = new fiyMyAdapter(R.layout.firstpager_last_item, new ArrayList<ZiXunBean.DataBean>());
        firstpagerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firstpagerRecyclerView.setAdapter(adapter);

        SinaRefreshView refreshHeaderView = new SinaRefreshView(DetailedActivity.this);
        refreshHeaderView.setArrowResource(R.drawable.arrow);
        // ARGB colour for the header text, fully opaque.
        refreshHeaderView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(refreshHeaderView);

        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);

        refreshLayout.startRefresh();

        adapter.setOnRecyclerViewItemClickListener(this);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The 2000 ms delay comes before the request, so every refresh waits at least two
                // seconds before data can show.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                         // The literal "1" is the page that page was just set to, so a following
                         // load-more asks for "2".
                         newsSubscription = RetrofitUtils.getMyService().getAllXunBean("1")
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
                                        // Also runs on the refresh path; it closes the footer if a
                                        // load-more indicator is still showing.
                                        refreshLayout.finishLoadmore();
                                        // setNewData replaces every row, dropping pages appended
                                        // by earlier load-mores.
                                        adapter.setNewData(ziXunBean.getData());
                                    }
                                });


                        // Runs right after subscribing, so the header closes when the delay ends,
                        // not when the response arrives.
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page advances before the request. onError steps it back, so the next
                        // load-more asks for the same page again.
                        page += 1;
                        // Example: right after a refresh page is 1, so this asks for "2", then "3"
                        // on the next load-more.
                        newsSubscription = RetrofitUtils.getMyService().getAllXunBean(String.valueOf(page))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ZiXunBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        page -= 1;
                                        ToastUtils.showToast("网络异常，请稍后重试");
                                    }

                                    @Override
                                    public void onNext(ZiXunBean ziXunBean) {
                                        refreshLayout.finishLoadmore();
                                        List<ZiXunBean.DataBean> data = ziXunBean.getData();
                                           // addData appends after the current rows, keeping
                                           // earlier pages in place.
                                           adapter.addData(data);
                                    }
                                });
                        // Closes the footer as soon as the request is sent; onNext closes it again
                        // when the page arrives.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });


    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's whole current list, refreshed and appended rows alike.
        String url = adapter.getData().get(position).getUrl();
        // The url goes to WebViewActivity under the "url" key.
        Intent intent = new Intent(DetailedActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Drop a pending delayed load and the request in flight; nothing resumes this screen.
        handler.removeCallbacksAndMessages(null);
        if (newsSubscription != null) {
            newsSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
