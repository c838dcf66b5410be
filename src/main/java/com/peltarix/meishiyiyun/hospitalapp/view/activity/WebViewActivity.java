/*
 * Shows a page in a WebView titled 详情 and hides the title bar's ed_text view. It enables
 * JavaScript, network images and multiple-window support, loads the "url" extra, and keeps
 * followed links inside the same WebView.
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

/**
 * 网页详情: loads the page given in the "url" extra.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.wbview)
    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("详情");
        mViewHolderTitle.ed_text.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSupportMultipleWindows(true);
        // Mixed-content mode exists only from API 21. Below it the call is skipped and the
        // WebView's default applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The page is requested before the client below is set, so only links followed afterwards
        // pass through shouldOverrideUrlLoading.
        webView.loadUrl(getIntent().getStringExtra("url"));
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the load was already handled, so it does not
                // start a second load of the same url.
                return true;
            }
        });
    }
}
