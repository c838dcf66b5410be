/*
 * Shows a non-cancelable dialog with an optional title, a message, a left button and a confirm
 * button whose label the caller supplies. onCreate copies the three strings from the inherited
 * bundle, and initView binds the four text views. initEvent blocks cancelling and wires each
 * button to its own optional listener, and setSubView writes the strings into the views. Listeners
 * can be set at any time before a tap, because the handlers read the fields only when a tap
 * happens.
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

public class SingleOptDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_TITLE = "dialog_title";
    public static final String DIALOG_MSG = "dialog_message";
    public static final String DIALOG_BUTTON = "dialog_button";


    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvBtnContent;
    private TextView tvbtn_left;

    private String title;
    private String msg;
    private String btn;
    private OnClickDialogListener onClickDialogListener;
    private OnClickDialog_leftListener onClickleftListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = bundle.getString(DIALOG_TITLE);
        msg = bundle.getString(DIALOG_MSG);
        btn = bundle.getString(DIALOG_BUTTON);
    }

    @Override
    protected void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_single_operation_dialog_title);
        tvMsg = (TextView) view.findViewById(R.id.tv_single_operation_dialog_message);
        tvBtnContent = (TextView) view.findViewById(R.id.tv_single_operation_dialog_confirm);
        tvbtn_left = (TextView) view.findViewById(R.id.tv_single_operation_dialog_left);
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.view_dialog_single_operation;
    }

    @Override
    protected void initEvent() {
        // Back press and outside taps cannot close the dialog, and neither handler below dismisses
        // it, so closing is up to the listeners.
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);

        // With no listener set, a tap on this button is ignored.
        tvbtn_left.setOnClickListener(v -> {
            if(onClickleftListener!=null){
                onClickleftListener.onClick(v);
            }
        });

        tvBtnContent.setOnClickListener(v -> {
            if(onClickDialogListener!=null){
                onClickDialogListener.onClick(v);
            }
        });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void setSubView() {
        // An empty or null title leaves the title view as the layout defines it. The view is only
        // ever made visible here, never hidden.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvMsg.setText(msg);
        // Only the confirm button gets its label from DIALOG_BUTTON. The left button keeps
        // whatever text the layout gives it.
        tvBtnContent.setText(btn);

    }

    /**
     * Replaces any listener set earlier; passing null makes the confirm button do nothing.
     */
    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }

    /**
     * Replaces any listener set earlier; passing null makes the left button do nothing.
     */
    public void setOnClickDialog_leftListener(OnClickDialog_leftListener onClickDialogListener) {
        this.onClickleftListener = onClickDialogListener;
    }

    public interface OnClickDialog_leftListener {
        void onClick(View view);
    }

    public interface OnClickDialogListener {
        void onClick(View view);
    }
}
