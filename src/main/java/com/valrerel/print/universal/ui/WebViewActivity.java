/*
 * Opens the url extra in an in-app WebView under an optional title and lets the loaded page call
 * back into the app. onCreate configures storage, cache and JavaScript, keeps link navigation
 * inside the same WebView and registers JsClass under jsName, so page script reaches getData
 * through that name. Which getData overload the script invokes, together with the type extra,
 * decides whether the screen returns RESULT_OK, opens order confirmation or just closes.
 */
package com.valrerel.print.universal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.ui.order.ConfrmOrderActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * Name under which the page's JavaScript reaches the JsClass methods.
     */
    final String jsName = "getYangGao";

    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // Without a title extra the layout's own title text stays.
        if(!TextUtils.isEmpty(title))
            titleView.setText(title);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小，我设的是8M
        // Application cache files are kept under the app's cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);//开启缓存功能
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.addJavascriptInterface(new JsClass(), jsName);
    }

    private class JsClass {
        @JavascriptInterface
        public void getData(String enquiryOrderId) {
            // type defaults to -1 when absent, so only callers passing 11 or -2 get a result back;
            // every other caller goes on to order confirmation with the id from the page.
            if(getIntent().getIntExtra("type",-1) == 11) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            if(getIntent().getIntExtra("type",-1) == -2) {
                ToastUtils.showToast(mContext,"添加成功");
                setResult(RESULT_OK);
                finish();
                return;
            }
            // finish after startActivity removes this page from the back stack, so Back from the
            // confirmation screen does not return here.
            intent = new Intent(mContext,ConfrmOrderActivity.class);
            intent.putExtra("orderId",enquiryOrderId);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void getData() {
            ToastUtils.showToast(mContext,"提交成功");
            finish();
        }
    }
}
