/*
 * Shows a web page in an in-app WebView with JavaScript on. The page comes either from the "url"
 * extra or from the "httpurl" extra with the "title" extra as heading. The page is loaded once, in
 * initView. The back icon only finishes the screen, and the progress and error callbacks do
 * nothing.
 */
package com.pelnemex.user.notold.agreement;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.utils.StringUtil;

/**
 * Web page screen. Callers pass either "url" holding an http address (a banner's jump link), or
 * "title" and "httpurl" (the trade rules, which put 0 under "url").
 */
public class AgreementWebViewAvtivity extends BaseMvpActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_web_view;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        // JavaScript is on so pages that need scripts work inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = StringUtil.isStrNullToStr(getMapData("url"));
        // Any "url" value with "http" anywhere in it is loaded as given. Any value without it,
        // such as the 0 the trade rules pass, takes the else branch.
        if (url.indexOf("http") != -1) {
            webView.loadUrl(url);
        } else {
            // Only this branch sets the heading; a direct url leaves the layout's title text in
            // place.
            tvTitle.setText(StringUtil.isStrNullToStr(getMapData("title")));
            webView.loadUrl(StringUtil.isStrNullToStr(getMapData("httpurl")));
        }
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Closing the screen is the only click handled here.
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object o) {

    }
}
