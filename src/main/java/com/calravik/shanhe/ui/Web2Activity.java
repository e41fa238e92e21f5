/*
 * Shows a web page whose URL and title come from the launching intent. The page runs inside an
 * AgentWeb container that hosts a DWebView, with a JsApi object registered for page scripts. init
 * builds the web view once and wires the top bar: the left button steps back through web history
 * or closes the screen, and the right button opens a popup with refresh and cache-clear actions.
 * The page's reported title then replaces the intent title. Back-key presses and pause, resume and
 * destroy events are passed to AgentWeb.
 */
package com.calravik.shanhe.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.http.JsApi;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.LogUtils;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import wendu.dsbridge.DWebView;

/**
 * JsApi is built with this activity as its callback, so page script calls can reach takeScan here.
 */
public class Web2Activity extends BaseActivity implements JsApi.JsCallback {
    /**
     * mLlContent and mTopBar are assigned by Web2Activity_ViewBinding; init reads both, so binding
     * must happen before init runs.
     */
    LinearLayout mLlContent;
    CommonTopBar mTopBar;
    private DWebView dWebView;
    private AgentWeb mAgentWeb;
    /**
     * Called for each title the page reports, so after loading the bar shows the page's own title
     * instead of the intent's title.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mTopBar.setCenterText(title);
        }
    };

    @Override
    public int initLayout() {
        return R.layout.module_activity_web;
    }

    private String mUrl;

    @Override
    public void init() {
        // A missing "url" extra leaves mUrl null, and it is passed unchanged to go.
        mUrl = getIntent().getStringExtra("url");
        mTopBar.setCenterText(getIntent().getStringExtra("title"));
        LogUtils.e(TAG, mUrl);
        // The DWebView created here is handed to AgentWeb, so the dWebView field and AgentWeb
        // share one view; the popup actions act on dWebView directly.
        dWebView = new DWebView(this);
        dWebView.addJavascriptObject(new JsApi(this), null);
        // Each -1 is MATCH_PARENT, so the web view fills mLlContent. mWebViewClient is already set
        // here, even though it is declared further down, because field initializers run before
        // init.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlContent, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(mWebViewClient)
                .setWebView(dWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(mUrl);
        mTopBar.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                // back returns false when there is no web history left, and only then is the
                // activity closed.
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        });

        mTopBar.setRightViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                showSettingWindow();
            }
        });

    }

    private void showSettingWindow() {
        // Builds a new popup on each tap, one third of the display width (a 1080-pixel display
        // gives 360) and as tall as its content, anchored to the top bar at the end side.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        CustomPopupWindow pw = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_web_setting)
                .setwidth(width / 3)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutSideCancel(true)
                .setFouse(true)
                .builder();
        pw.showAsLaction(mTopBar, Gravity.END, 0, 0);
        pw.getItemView(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dWebView.reload();
            }
        });
        pw.getItemView(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true also removes cached files on disk; AgentWeb's own disk cache is
                // cleared separately before the toast.
                dWebView.clearCache(true);
                dWebView.clearFormData();
                AgentWebConfig.clearDiskCache(mContext);
                toast("清除成功");
            }
        });
    }

    private WebViewClient mWebViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only this override adds behaviour, a log line; the other two defer to AgentWeb's
            // client.
            LogUtils.e("Info","BaseWebActivity onPageStarted");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // AgentWeb consumes the key when it can act on it, such as going back in page history;
        // otherwise the activity's default handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Each lifecycle event is passed to AgentWeb before the activity's own handling; mAgentWeb
        // is only set in init, so these handlers rely on init having run.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void takeScan(Object data) {

    }
}
