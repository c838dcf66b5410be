/*
 * Shows a dialog with a message and two buttons that the user cannot cancel. onCreate reads the
 * message and confirm label from the bundle, and setSubView writes them into views that initView
 * looks up. Each button click passes the message text on screen to its registered listener, or
 * does nothing if none is set. initEvent and setSubView use the views from initView, so initView
 * must run first.
 */
package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;

/**
 * 描述：带确认按钮和左侧按钮点击事件的dialog
 */
public class ZyzOptDialogFragment extends BaseDialogFragment{
    /**
     * Used by the confirm button. If it stays null, confirm clicks are ignored.
     */
    private OnClickDialogListener onClickDialogListener;
    /**
     * Used by the left button. If it stays null, left clicks are ignored.
     */
    private OnClickDialog_leftListener onClickleftListener;
    private TextView tvMsg;
    private TextView tvBtnContent;
    private TextView tvbtn_left;
    private String msg;
    private String btn;
    private String title;

    // 进行事件的回调
    public interface OnClickDialogListener {
        void onClick(View v, String msg);
    }
    public interface OnClickDialog_leftListener{
        void onClick(View v, String msg);
    }
    // 获取对应的key
    public static final String DIALOG_MSG = "dialog_message";
    public static final String DIALOG_BUTTON = "dialog_button";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key leaves the field null, so setSubView shows empty text.
        msg = bundle.getString(DIALOG_MSG);
        btn = bundle.getString(DIALOG_BUTTON);
    }

    @Override
    protected void initView(View root) {
        tvMsg = (TextView) root.findViewById(R.id.tv_single_operation_dialog_message);
        tvBtnContent = (TextView) root.findViewById(R.id.tv_single_operation_dialog_confirm);
        tvbtn_left = (TextView)root.findViewById(R.id.tv_single_operation_dialog_left);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_dialog_single_operations;
    }

    @Override
    protected void initEvent() {
            // 对dialog进行相关设置
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        tvbtn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickleftListener != null){
                    // Sends the text shown now, not the bundle value, so a later setText on tvMsg
                    // changes what the listener gets.
                    onClickleftListener.onClick(v,tvMsg.getText().toString());
                }
            }
        });

        // 设置点击事件的接口
        tvBtnContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogListener != null)
                    onClickDialogListener.onClick(v, tvMsg.getText().toString());
            }
        });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void setSubView() {
        // 处理布局中的参数的设置
        tvMsg.setText(msg);
        // The left button's label is not set here, so it keeps the layout's text.
        tvBtnContent.setText(btn);
    }

    /** 设置点击的接口 */
    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }

    public void setOnClickDialog_leftListener(OnClickDialog_leftListener onClickDialogListener) {
        this.onClickleftListener = onClickDialogListener;
    }
}
