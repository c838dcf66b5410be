/*
 * Shows a non-cancelable message dialog with an optional title, a message and one left button
 * whose tap goes to a listener the caller sets. onCreate copies the title, message and button text
 * out of the inherited bundle. initView binds the three text views, initEvent blocks cancelling
 * and installs the click handler, and setSubView writes the stored strings into the views.
 */
package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;

/**
 * 提示框
 */

public class MainDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_TITLE = "dialog_title";
    public static final String DIALOG_MSG = "dialog_message";
    public static final String DIALOG_BUTTON = "dialog_button";


    private TextView tvTitle;
    private TextView tvMsg;

    private TextView tvbtn_left;//左边按钮

    private String title;
    private String msg;
    private String btn;

    private OnClickDialog_leftListener onClickleftListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A key the caller did not put gives null here, which setSubView treats the same as an
        // empty string for the title.
        title = bundle.getString(DIALOG_TITLE);
        msg = bundle.getString(DIALOG_MSG);
        btn = bundle.getString(DIALOG_BUTTON);
    }

    @Override
    protected void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_single_operation_dialog_title);
        tvMsg = (TextView) view.findViewById(R.id.tv_single_operation_dialog_message);
        tvbtn_left = (TextView) view.findViewById(R.id.tv_single_operation_dialog_left);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.main_view_dialog_single_operation;
    }

    @Override
    protected void initEvent() {
        // With both cancel paths off, the left button is the only control here that reaches caller
        // code, and its handler does not dismiss the dialog.
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);

        tvbtn_left.setOnClickListener(v -> {
            if(onClickleftListener!=null){
                // The field is read when the tap happens, so a listener set after show still gets
                // the click; with none set, the tap is ignored.
                onClickleftListener.onClick(v);
            }
        });

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void setSubView() {
        // A null or empty title leaves the title view as the layout defines it. This code only
        // ever makes it visible, and never hides it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvMsg.setText(msg);
    }

    public void setOnClickDialog_leftListener(OnClickDialog_leftListener onClickDialogListener) {
        this.onClickleftListener = onClickDialogListener;
    }


    public interface OnClickDialog_leftListener {
        void onClick(View view);
    }
}
