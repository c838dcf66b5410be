/*
 * Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout),
 * which no registry serves. A FrameLayout declared in XML around the list (its first child).
 * Refresh: startRefresh(), or pulling down while the list is at its top, calls onRefresh once
 * until finishRefreshing(). Load-more: scrolling the child RecyclerView to its end, pulling up
 * while the list is at its end calls onLoadMore once until finishLoadmore().
 * The header / footer view is shown while refreshing / loading.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private RefreshListenerAdapter mListener;
    private View mHeaderView;
    private View mBottomView;
    // 被包裹的列表（第一个不是头/底部的子控件）
    private View mChildView;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView headerView) {
        mHeaderView = headerView.getView();
        mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setBottomView(IBottomView bottomView) {
        mBottomView = bottomView.getView();
        mBottomView.setVisibility(mLoadingMore ? VISIBLE : GONE);
        addView(mBottomView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /**
     * Starts a refresh unless refresh is disabled or a refresh / load-more is running. onRefresh
     * is posted to the main looper, because callers start a refresh before setting the listener.
     */
    public void startRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
        }
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        });
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    /**
     * Starts loading more unless load-more is disabled or a refresh / load-more is running;
     * calls onLoadMore at once.
     */
    private void startLoadMore() {
        if (!mEnableLoadmore || mRefreshing || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        if (mBottomView != null) {
            mBottomView.setVisibility(VISIBLE);
        }
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        if (mBottomView != null) {
            mBottomView.setVisibility(GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mChildView == null && child != mHeaderView && child != mBottomView) {
            mChildView = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // 向上滑到了底部
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 列表在顶部还往下拉，或在底部还往上拉，由本控件接管手势
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && mEnableRefresh && !canChildScroll(-1))
                        || (dy < -mTouchSlop && mEnableLoadmore && !canChildScroll(1))) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !canChildScroll(-1)) {
                    startRefresh();
                } else if (dy < -mTouchSlop && !canChildScroll(1)) {
                    startLoadMore();
                }
                break;
        }
        return true;
    }

    private boolean canChildScroll(int direction) {
        return mChildView != null && mChildView.canScrollVertically(direction);
    }
}
