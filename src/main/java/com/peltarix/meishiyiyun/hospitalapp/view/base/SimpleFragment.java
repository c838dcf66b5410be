/*
 * Base fragment that keeps the attached Context. It inflates the subclass's layout into the
 * fragment and runs the subclass's init hook once the bound view exists, each time the view is
 * created.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 碎片基类：加载 getLayoutId() 的布局，绑定 ButterKnife，再调 initEventAndData()。
 * 视图销毁时不解绑：子类（如 SignDoctorFragment）在 onDestroyView 里还会发起请求，
 * 回调里仍要用到绑定的控件。
 */
public abstract class SimpleFragment extends Fragment {

    protected Context mContext;

    //布局文件
    protected abstract int getLayoutId();

    //初始化控件和事件
    protected abstract void initEventAndData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set here, so it is null before onAttach; subclasses may rely on it from
        // onCreateView onward.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returned, so the ButterKnife fields are already set. It runs
        // again whenever the view is recreated.
        initEventAndData();
    }
}
