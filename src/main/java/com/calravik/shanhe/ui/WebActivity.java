/*
 * Hosts an HTML page in an AgentWeb container built on a DSBridge DWebView, and passes the page
 * stored values from Global as a JSON query parameter. The same page asks for barcode scans
 * through the JsApi bridge. init builds the URL, registers JsApi on dWebView and hands that view
 * to AgentWeb, so the bridge, reload and cache clearing all act on the page shown. takeScan opens
 * the scanner, and onActivityResult sends the scanned text back to the page. Key and lifecycle
 * events go to AgentWeb before the activity's own handling.
 */
package com.calravik.shanhe.ui;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.http.JsApi;
import com.calravik.shanhe.ui.activity.ScanQRCodeActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.LogUtils;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebActivity extends BaseActivity implements JsApi.JsCallback {

    /**
     * Parent that AgentWeb inserts its web view into; it and mTopBar must be set before init runs,
     * since init uses both.
     */
    LinearLayout mLlContent;

    CommonTopBar mTopBar;

    private AgentWeb mAgentWeb;
    /**
     * Kept beside mAgentWeb because reload, cache clearing and callHandler are called on it
     * directly; it is the view AgentWeb displays.
     */
    private DWebView dWebView;

    /**
     * Copies each page title the web view reports into the centre of the top bar, so the header
     * follows navigation inside the page.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mTopBar.setCenterText(title);
        }
    };

    /**
     * Apart from logging when a page starts, each callback defers to AgentWeb's default handling.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.e("Info", "BaseWebActivity onPageStarted");

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

    };

    @Override
    public int initLayout() {
        return R.layout.module_activity_web;
    }

    @Override
    public void init() {
        // Without a "url" extra the default member-centre page loads and memberNo stays empty;
        // with one, memberNo comes from the "code" extra.
        String url;
        String memberNo = "";
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            memberNo = getIntent().getStringExtra("code");
        } else {
            url = "https://api.app-vendor.example/h5-crm/mebCenter.html";
        }
        // HashMap order is unspecified, so the field order in the resulting JSON is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("institutionNumber", "1004");
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("shopNumber", Global.getSpGlobalUtil().getStoreNumber());
        map.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("equipmentNumber", Global.getSpGlobalUtil().getJPushAlias());
        map.put("equipmentType", 1);
        map.put("memberNo", memberNo);
        map.put("equipmentType", 1);
        map.put("source", 1);
        map.put("alias", Global.getSpGlobalUtil().getJPushAlias());
        map.put("ip", Global.getSpGlobalUtil().getIp());

        // Appends the map as JSON text, e.g. a base URL becomes
        // base?json={"source":1,"memberNo":"",...}.
        url = url + "?json=" + new Gson().toJson(map);
        LogUtils.e(TAG, url);
        // The bridge is registered before AgentWeb is built and loads the page, so the page can
        // reach takeScan from its first load.
        dWebView = new DWebView(this);
        dWebView.addJavascriptObject(new JsApi(this),null);

        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLlContent, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 这里示范的是 LinearLayout
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(webChromeClient)//设置 WebChromeClient
                .setWebViewClient(mWebViewClient)
                .setWebView(dWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁用打开其他网页
                .createAgentWeb()
                .ready()
                .go(url);

        mTopBar.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Back steps through the page history first; the activity closes only when
                // AgentWeb reports no history left.
                if (!mAgentWeb.back()) {
                    WebActivity.this.finish();
                }
            }
        });
        mTopBar.setRightViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                showSettingWindow();
            }
        });
    }

    /**
     * Builds a new popup on every call, one third of the display wide (a 1080-pixel display gives
     * 360), anchored at the end of the top bar.
     */
    private void showSettingWindow() {
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        CustomPopupWindow setting = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_web_setting)
                .setwidth(width / 3)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutSideCancel(true)
                .setFouse(true)
                .builder();
        setting.showAsLaction(mTopBar, Gravity.END, 0, 0);

        setting.getItemView(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dWebView.reload();
            }
        });
        setting.getItemView(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the view's cache and saved form data plus AgentWeb's disk cache, then
                // shows a toast; the current page stays loaded.
                dWebView.clearCache(true);
                dWebView.clearFormData();
                AgentWebConfig.clearDiskCache(mContext);
                toast("清除成功");
            }
        });
    }


    /**
     * Called from the page through JsApi with a JSON payload holding scanType and payMoney. A
     * parse failure leaves type empty, so no scanner opens. Because scanType is read first, a
     * payload like {"scanType":"1"} with no payMoney still opens the search scanner.
     */
    @Override
    public void takeScan(Object object) {
        String type = "";
        String money = "";
        try {
            JSONObject obj = new JSONObject(object.toString());
            type = obj.getString("scanType");
            money = obj.getString("payMoney");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //1搜索会员卡号,2同二维码支付
        if ("1".equals(type)) {

            // Type 1 opens the scanner in search mode. Type 2 opens it in pay mode and passes the
            // amount, e.g. payMoney "12.50" becomes the "money" extra. Any other type does
            // nothing.
            new IntentIntegrator(this).setCaptureActivity(ScanQRCodeActivity.class).setPrompt("")
                    .setCameraId(0).setBeepEnabled(false).addExtra("type", "search")
                    .addExtra("title", "扫一扫").setBarcodeImageEnabled(true).initiateScan();

        } else if ("2".equals(type)) {

            new IntentIntegrator(this).setCaptureActivity(ScanQRCodeActivity.class).setPrompt("")
                    .setCameraId(0).setBeepEnabled(false).addExtra("type", "pay")
                    .addExtra("title", "扫码支付").addExtra("money", money).setBarcodeImageEnabled(true)
                    .initiateScan();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Only scanner results are handled; a cancelled scan has no contents, so nothing is
            // sent to the page's scanCallBack handler.
            case IntentIntegrator.REQUEST_CODE: {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode,
                        intent);
                if (result != null && result.getContents() != null) {
                    dWebView.callHandler("scanCallBack",new Object[]{result.getContents()});
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true skips the default key handling, so while AgentWeb consumes back, the
        // activity does not close.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {//优先让 AgentWeb 处理。
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pause, resume and destroy are forwarded so the web view follows the activity's lifecycle;
     * each forward runs before the superclass call.
     */
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
