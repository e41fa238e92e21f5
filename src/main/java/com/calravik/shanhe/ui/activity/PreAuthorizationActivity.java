/*
 * Shows a paged list of pre-authorization records for the current merchant, filtered by an order
 * state chosen with three tabs and by an optional batch string. Tab switches, pull-to-refresh and
 * load-more all go through initData, which queries the server and, on success, either replaces
 * (page 1) or extends the list the adapter shows, then records the page it loaded. A batch comes
 * either from the search box, which first fetches the record's detail and then opens
 * PreAuthDetailActivity, or from a QR scan, which opens that screen directly. Both paths also keep
 * the batch in mBatch, and every later list query sends it as a filter.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.PreAuthAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.PreAuthBean;
import com.calravik.shanhe.bean.PreAuthDetailBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.util.Global;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreAuthorizationActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tab_pre_auth)
    TabLayout mTabPreAuth;
    @BindView(R.id.rv_pre_authorization)
    RecyclerView mRvPreAuthorization;
    @BindView(R.id.sm_pre_authorization)
    SmartRefreshLayout mSmPreAuthorization;
    private PreAuthAdapter mPreAuthAdapter;
    /**
     * Last page loaded successfully; load-more asks for page + 1, and the field changes only in
     * initData's success callback.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so rows are changed in place and then notifyDataSetChanged
     * is called; item clicks read the batch at the clicked position.
     */
    private List<PreAuthBean.ListBean> mAuthBeanList;
    // 当前选中的标签页: 0 支付, 1 撤销, 2 完成
    private int mTabPosition;
    /**
     * Starts empty and keeps the last searched or scanned batch, so that batch still filters the
     * list after a tab switch or refresh.
     */
    private String mBatch = "";


    @Override
    public void init() {
        // initView must run first: it creates mAuthBeanList and the adapter that initData's
        // callback fills.
        initView();
        initPullRefresher();
        initData(1, 0);
    }

    private void initView() {
        mTabPreAuth.addTab(mTabPreAuth.newTab().setText("支付"));
        mTabPreAuth.addTab(mTabPreAuth.newTab().setText("撤销"));
        mTabPreAuth.addTab(mTabPreAuth.newTab().setText("完成"));
        mTabPreAuth.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabPosition = tab.getPosition();
                // Resetting to 1 makes the response replace the old tab's rows instead of being
                // appended to them.
                page = 1;
                initData(page, mTabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's Send or Done action, or a hardware Enter key-down; an
                // Enter key-up event does not match, so one Enter press triggers a single lookup.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    mBatch = mEtSearch.getText().toString();
                    initDataDetail(mBatch);
                }
                // Returning false leaves the event unhandled, so the editor still applies its
                // default behaviour.
                return false;
            }
        });
        mRvPreAuthorization.setLayoutManager(new LinearLayoutManager(this));
        // The guard creates the list, adapter and click listener once, so initView never replaces
        // the list that pending callbacks write into.
        if (mAuthBeanList == null){
            mAuthBeanList = new ArrayList<>();
            mPreAuthAdapter = new PreAuthAdapter(mAuthBeanList);
            mRvPreAuthorization.setAdapter(mPreAuthAdapter);
            mPreAuthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext,PreAuthDetailActivity.class);
                    intent.putExtra("batch",mAuthBeanList.get(position).getBatch());
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    public int initLayout() {
        return R.layout.module_activity_pre_authorization;
    }

    // 下拉刷新与上拉加载更多
    private void initPullRefresher() {
        mSmPreAuthorization.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData(page, mTabPosition);
                // The refresh indicator stops as soon as the request is sent, before the response
                // comes back.
                mSmPreAuthorization.finishRefresh();
            }
        });

        mSmPreAuthorization.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is not advanced here: with page 2 loaded this asks for 3, and if that
                // request fails the next swipe asks for 3 again.
                initData(page + 1, mTabPosition);
                mSmPreAuthorization.finishLoadMore();
            }
        });

    }


    public void initData(final int page, int tabPosition) {
        // Tab 0 sends state 1, tab 1 sends 8 and tab 2 sends 9; any other value is sent unchanged.
        int orderState = tabPosition;
        if (tabPosition == 0){
            orderState = 1;
        }else if (tabPosition == 1){
            orderState = 8;
        }else if (tabPosition == 2){
            orderState = 9;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("orderState", orderState);
        map.put("batch", mBatch);
        map.put("pageNo", page);
        OrderApi.getLicensingRecord(map, new BaseObserver<PreAuthBean>(mContext) {
            @Override
            public void onSuccess(PreAuthBean bean) {
                // The captured parameter, not the field, decides this: page 1 clears old rows,
                // while later pages are appended.
                if (page == 1) {
                    mAuthBeanList.clear();
                }
                mAuthBeanList.addAll(bean.getList());
                // Stored only after rows arrive, so a load-more that fails leaves the next page
                // number unchanged.
                PreAuthorizationActivity.this.page = page;
                mPreAuthAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked() {
        // Opens ScanQRCodeActivity as the scanner; the "search" type and the title go to it as
        // extras, and the result comes back through onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ScanQRCodeActivity.class)
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(false)
                .addExtra("type", "search")
                .addExtra("title", "扫一扫")
                .setBarcodeImageEnabled(true).initiateScan();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                // A missing result or empty contents (for example a cancelled scan) return early
                // and leave mBatch unchanged.
                if (result == null) {
                    return;
                }
                if (result.getContents() == null) {
                    return;
                }
                //扫码后打开预授权详情
                mBatch = result.getContents();
                Intent intent1 = new Intent(mContext,PreAuthDetailActivity.class);
                intent1.putExtra("batch",mBatch);
                startActivity(intent1);
                break;
        }
    }

    public void initDataDetail(String str) {
        Map<String, Object> map = new HashMap<>();
        map.put("batch", str);
        // The detail screen opens only if this lookup succeeds; it gets the typed string, and the
        // response itself is not read.
        OrderApi.getPreAuthDetail(map, new BaseObserver<PreAuthDetailBean>(mContext) {
            @Override
            public void onSuccess(PreAuthDetailBean bean) {
                Intent intent1 = new Intent(mContext,PreAuthDetailActivity.class);
                intent1.putExtra("batch",str);
                startActivity(intent1);
            }
        });
    }

}
