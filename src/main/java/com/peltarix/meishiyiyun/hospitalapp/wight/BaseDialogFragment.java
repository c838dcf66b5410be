/*
 * Base for the app's dialogs. newInstance builds a subclass reflectively and attaches its
 * arguments. onCreate applies a titleless custom style and reads those arguments into bundle and
 * isBack. The subclass hooks then run in lifecycle order, and a key listener decides what the back
 * key does.
 */
package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltarix.meishiyiyun.hospitalapp.R;

/**
 * 对话框基类。参数放在 bundle 里（newInstance 或 setArguments 传入）；
 * "dialog_back" 为 true 时返回键可以关闭对话框（isBack），否则返回键不起作用。
 * 顺序：onCreateView 里 initView，onActivityCreated 里 initEvent、setSubView。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public static final String DIALOG_BACK = "dialog_back";

    protected Bundle bundle;
    protected boolean isBack;

    /**
     * 创建 clazz 的实例，并把 args 设为它的参数。
     */
    public static BaseDialogFragment newInstance(Class<? extends BaseDialogFragment> clazz, Bundle args) {
        try {
            // The subclass needs an accessible no-argument constructor. Reflection failures are
            // rethrown unchecked, with the class name as the message.
            BaseDialogFragment fragment = clazz.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    //找控件
    protected abstract void initView(View view);

    //布局
    protected abstract int getLayoutResId();

    //设置监听，此时 getDialog() 已可用
    protected abstract void initEvent();

    //返回键关闭时
    protected abstract void onCancel();

    //把参数显示到控件上
    protected abstract void setSubView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle);
        // Missing arguments become an empty bundle. Subclasses can then read bundle without a null
        // check, and isBack defaults to false.
        bundle = getArguments() != null ? getArguments() : new Bundle();
        isBack = bundle.getBoolean(DIALOG_BACK, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        setSubView();
        // The listener is installed here because the dialog already exists by onActivityCreated.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Keys other than back return false and go on to normal handling.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Acting only on ACTION_UP closes the dialog once per press rather than on both down
            // and up. Returning true below consumes the back key in every case, which is what
            // blocks the default cancel when isBack is false.
            if (isBack && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                // onCancel is called from this back-key path only, after dismiss, and not when the
                // dialog closes any other way in this class.
                onCancel();
            }
            return true;
        });
    }
}
