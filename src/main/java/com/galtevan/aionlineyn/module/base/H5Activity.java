/*
 * Shows a web page inside the app. createActivity passes the address and title as extras; initView
 * puts the title in the header and loads the address in the WebView.
 */
package com.galtevan.aionlineyn.module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;

/**
 * 网页（协议等）：标题 + WebView
 */
public class H5Activity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    public static void createActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public boolean isUseButterKnife() {
        // Makes BaseActivity.onCreate bind views, so the fields above are set before initView uses
        // them.
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getIntent().getStringExtra("title"));
        // 链接在本页打开，不跳浏览器
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }
}
