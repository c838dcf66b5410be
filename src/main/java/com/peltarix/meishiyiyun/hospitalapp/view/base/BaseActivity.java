/*
 * Shared parent for screens that wrap their own layout inside a common frame with a title bar and
 * a bottom bar. onCreate measures the screen and registers the activity with ActivityManager. It
 * then inflates the base layout, binds its views into a ViewHolder and places the subclass layout
 * from getLayout() into the content frame. Last, it binds the subclass's own fields and calls
 * initEventAndData(). Subclasses may hook onCreateBefore(), onClickBack() and onClickMenu(), and
 * can toggle the title and bottom bars. onDestroy() unregisters the activity and releases the
 * subclass bindings.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.utils.ScreenUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.statarBar.StatusBarCompat;
import com.zhy.android.percent.support.PercentRelativeLayout;

public abstract class BaseActivity extends AppCompatActivity {

    private Window window;
    private boolean isVisibleTitle = true;
    protected Activity mContext;
    private Unbinder mUnbinder;
    private View mBaseView;
    public ViewHolder mViewHolderTitle;
    public int mScreenWidth;
    public int mScreenHeight;
    public int mStatusBarHeight;
    public int mTitleHeight;
    public int mNavigationBarHeight;
    /**
     * Color.parseColor reads #RRGGBB here, so this is an opaque color that subclasses may use or
     * replace.
     */
    protected int mColorNavigation = Color.parseColor("#56d9c0");
    private boolean onisVisible = true;
    //布局文件
    protected abstract int getLayout();
    //初始化控件和事件
    protected abstract void initEventAndData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Screen and bar sizes are read before any view exists, so they are ready when subclass
        // code runs.
        mContext = this;
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        mScreenHeight = ScreenUtils.getScreenHeight(this);
        mStatusBarHeight = ScreenUtils.getStatusHeight(this);
        mNavigationBarHeight = ScreenUtils.getNavigationBarHeight(this);
        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // screen density.
        mTitleHeight = mContext.getResources().getDimensionPixelSize(R.dimen.base_title_height);
        ActivityManager.addActivity(this);
        // Runs before super.onCreate, giving subclasses a place for work that must precede the
        // framework's own onCreate.
        onCreateBefore();
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView below attaches it to the window.
        mBaseView = getLayoutInflater().inflate(R.layout.base_activity, null);
        mViewHolderTitle = new ViewHolder(mBaseView);
        // The left title image acts as back and the right one as menu; both go through overridable
        // hooks.
        mViewHolderTitle.mTitleImageViewLeft.setOnClickListener(v -> onClickBack());
        mViewHolderTitle.mTitleImageViewRight.setOnClickListener(view -> onClickMenu());
        initBaseView();
        setContentView(mBaseView);
        // Binding the activity itself must come after setContentView, because ButterKnife searches
        // the window's views for the subclass's @BindView ids, which now include the subclass
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // Subclass setup runs last, when every view and binding is ready.
        initEventAndData();
    }

    private void initBaseView() {
        if (mViewHolderTitle != null) {
            StatusBarCompat.setStatusBarColor(this, Color.rgb(80, 222, 203));
            mViewHolderTitle.mBaseContentLayout.removeAllViews();
            // The subclass layout fills the content frame. Clearing first leaves exactly one
            // subclass layout in it.
            mViewHolderTitle.mBaseContentLayout.addView(getLayoutInflater().inflate(getLayout(), null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 在Activity执行OnCreate之前需要做的动作
     */
    protected void onCreateBefore() {
    }

    /**
     * 设置标题展示
     */
    protected void setTitleLayoutVisible(boolean isShow) {
        // Does nothing before onCreate has built the ViewHolder.
        if (mViewHolderTitle != null) {
            if (isShow) {
                mViewHolderTitle.mTitleLayout.setVisibility(View.VISIBLE);
            } else {
                mViewHolderTitle.mTitleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides or shows the bottom bar; GONE also frees its space in the layout.
     */
    protected void setBottomHidden(boolean isHidden){
        if(isHidden){
            mViewHolderTitle.PRLayout.setVisibility(View.GONE);
        }else
        {
            mViewHolderTitle.PRLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the activity from ActivityManager, then clears the fields bound at the end of
        // onCreate.
        super.onDestroy();
        ActivityManager.finishActivity(this);
        mUnbinder.unbind();
    }

    /**
     * Holds the views of the shared base layout; the generated ViewHolder binding fills its fields
     * when the constructor runs.
     */
    public static class ViewHolder {
        @BindView(R.id.base_title_left)
        public ImageView mTitleImageViewLeft;
        @BindView(R.id.base_title_text)
        public TextView mTitleTextView;
        @BindView(R.id.base_title_right)
        public ImageView mTitleImageViewRight;
        @BindView(R.id.base_title)
        public FrameLayout mTitleLayout;
        @BindView(R.id.base_activity_content)
        public FrameLayout mBaseContentLayout;
        @BindView(R.id.PRLayout)
        public PercentRelativeLayout PRLayout;
        @BindView(R.id.lv_one)
        public LinearLayout lv_one;
        @BindView(R.id.lv_tow)
        public LinearLayout lv_tow;
        @BindView(R.id.im_one)
        public ImageView im_one;
        @BindView(R.id.im_tow)
        public ImageView im_tow;
        @BindView(R.id.lv_san)
        public RelativeLayout lv_san;
        @BindView(R.id.iv_san)
        public ImageView iv_san;
        @BindView(R.id.tv_san)
        public TextView tv_san;
        @BindView(R.id.tv_one)
        public TextView tv_one;
        @BindView(R.id.tv_tow)
        public TextView tv_tow;
        @BindView(R.id.ed_text)
        public TextView ed_text;
        @BindView(R.id.count)
        public TextView count;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected void onClickBack() {
        finish();
    }

    /**
     * Empty by default, so tapping the right title image does nothing unless a subclass overrides
     * this.
     */
    protected void onClickMenu() {
    }

    public void startIntentCommon(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void startIntentCommon(Class<?> cls, String userId) {
        Intent intent = new Intent(this, cls);
        // The id is stored under the key user_id, which the started activity must use to read it.
        intent.putExtra("user_id", userId);
        startActivity(intent);

    }


}
