/*
 * Shows a web page inside this screen. The page address and the title-bar text both come from
 * extras of the launching intent. The bottom bar and the title bar's text action are hidden.
 * JavaScript and multiple windows are enabled. On Lollipop and later, mixed HTTP/HTTPS content is
 * allowed.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.wbview)
    WebView view;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        // The title is read from the "title" extra of the intent that started this activity.
        mViewHolderTitle.mTitleTextView.setText(getIntent().getStringExtra("title"));
        mViewHolderTitle.ed_text.setVisibility(View.GONE);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setSupportMultipleWindows(true);
        view.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The starting address comes from the "load_url" extra.
        view.loadUrl(getIntent().getStringExtra("load_url"));
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != "") {
                    view.loadUrl(url);
                    System.out.println("url:" + url);
                }
                return true;
            }
        });
    }


}
