/*
 * Shows a non-cancelable dialog that loads the agreement page into a WebView and passes taps on
 * its left button and background image to listeners the caller sets. The page address is
 * RetrofitUtils.BASE_URL followed by "index/xieyi", and the WebView has JavaScript and DOM storage
 * turned on. onCreate reads the button text from the inherited bundle, initView binds the views
 * and starts the page load, and initEvent installs the two click handlers. The handlers read the
 * listener fields at tap time, so listeners set after the dialog is shown still take effect.
 */
package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;

/**
 * 提示框
 */

public class AgreementDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_URI = "dialog_Uri";
    public static final String DIALOG_BUTTON = "dialog_button";

    /**
     * This image works as a second button: a tap on it goes to onClickDialogListener, not to the
     * left-button listener.
     */
    private ImageView im_bg ;

    private TextView tvbtn_left;//左边按钮

    private String btn;
    private OnClickDialogListener onClickDialogListener;
    private OnClickDialog_leftListener onClickleftListener;
    private WebView web_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn = bundle.getString(DIALOG_BUTTON);

    }

    @Override
    protected void initView(View view) {
        tvbtn_left = (TextView) view.findViewById(R.id.tv_single_operation_dialog_left);
        im_bg = (ImageView) view.findViewById(R.id.im_bg);

        web_view = (WebView) view.findViewById(R.id.web_view);

        WebSettings webSettings = web_view.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);  //设置使用够执行JS脚本
        webSettings.setAppCacheEnabled(true);


        // The path is joined to BASE_URL with no separator, so BASE_URL has to end with a slash
        // for this to form the intended address.
        String url = RetrofitUtils.BASE_URL + "index/xieyi";
        web_view.loadUrl(url);

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.main_view_dialog_single_operation_agr;
    }

    @Override
    protected void initEvent() {
        // Back press and outside taps cannot close this dialog, and neither click handler below
        // dismisses it, so a listener that wants the dialog closed has to dismiss it itself.
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);

        // The WebView is destroyed after the listener returns, and only when a listener is set;
        // with none set, the tap does nothing. A destroyed WebView cannot be used again, so the
        // listener must not touch it after the call.
        tvbtn_left.setOnClickListener(v -> {
            if(onClickleftListener!=null){
                onClickleftListener.onClick(v);
                web_view.removeAllViews();
                web_view.destroy();
            }
        });

        im_bg.setOnClickListener(v->{
            if(onClickDialogListener!=null){
                onClickDialogListener.onClick(v);
                web_view.removeAllViews();
                web_view.destroy();

            }

        });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void setSubView() {

    }

    public void setOnClickDialog_leftListener(OnClickDialog_leftListener onClickDialogListener) {
        this.onClickleftListener = onClickDialogListener;
    }

    public interface OnClickDialog_leftListener {
        void onClick(View view);
    }


    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }

    public interface OnClickDialogListener {
        void onClick(View view);
    }
}
