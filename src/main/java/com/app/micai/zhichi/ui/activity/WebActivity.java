/*
 * Shows the page whose address arrives in the launching intent's "url" extra inside a WebView.
 * initWebView reads the extra and configures the settings. It then attaches a WebViewClient that
 * records load failures in pageError and a WebChromeClient that copies the page title into the
 * header bar, and loads the page. pageError links the error callback, onPageFinished and
 * onKeyDown, and nothing in this class sets it back to false.
 */
package com.app.micai.zhichi.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.micai.zhichi.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity {
    /**
     * Read from the intent in initWebView. It stays null when there is no intent, and it may be
     * null or empty when the extra is absent or empty.
     */
    public String url;

    /**
     * Set by onReceivedError. From then on onPageFinished shows the header divider, and onKeyDown
     * no longer steps back through page history.
     */
    public boolean pageError;

    public ActivityWebBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initWebView() {
        if (getIntent() == null) {
            return;
        }
        url = getIntent().getStringExtra("url");
        // With no address the method returns before any settings, clients or loading are applied,
        // so the WebView stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The divider appears only after some load has failed. Successful loads leave its
                // visibility as the layout defines it.
                if (pageError) {
                    binding.headerDivider.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageError = true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so the header bar keeps its layout visibility until a
                // non-empty title arrives.
                if (!TextUtils.isEmpty(title)) {
                    binding.headerBar.setTitle(title);
                    binding.headerBar.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The true flag makes clearCache also remove disk-cached files. The back history is
        // cleared with it when the activity is destroyed.
        if (binding.webView != null) {
            binding.webView.clearCache(true);
            binding.webView.clearHistory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key navigates back in the page history unless loading failed
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView != null && binding.webView.canGoBack() && !pageError) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
