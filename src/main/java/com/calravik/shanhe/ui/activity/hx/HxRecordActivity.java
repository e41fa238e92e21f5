/*
 * Shows a paged list of verification records for the current merchant, with search by order
 * number, pull-to-refresh, load-more, copying order IDs to the clipboard and a back-to-top button.
 * init wires the search key, builds the list and refresh handlers, then requests page 1. Every
 * request goes through initData, which fills one shared parameter map and posts it through HxApi.
 * The page and totalPage fields are shared by the refresh, load-more, search and response
 * callbacks: a page-1 response replaces the list, later pages append to it, and each response
 * recomputes totalPage from the returned count.
 */
package com.calravik.shanhe.ui.activity.hx;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.HxjlListAdapterTwo;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.HxRecordBeanTwo;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.HxApi;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 核销记录
 */

public class HxRecordActivity extends BaseActivity {
    /**
     * Assigned by HxRecordActivity_ViewBinding from the layout; package-private so that class, in
     * the same package, can set them directly. init dereferences them, so they have to be assigned
     * before it is called.
     */
    RecyclerView        mRvOrderList;
    SmartRefreshLayout  mSmOrder;
    FloatingActionButton mFloatbutton;
    /**
     * Page most recently requested, starting at 1; load-more increments it and a failed later page
     * steps it back.
     */
    private int page = 1;
    /**
     * Number of 20-row pages derived from the last response's count; it is 0 until the first
     * response, so load-more stops at the limit check before then.
     */
    private int totalPage = 0;

    EditText et_hxjl_ss;
    ImageView imSs;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place, each time followed
     * by notifyDataSetChanged.
     */
    private List<HxRecordBeanTwo.GoodsInfoList> mOrderListItems;
    private HxjlListAdapterTwo mOrderAdapter;
    /**
     * Total record count from the last response, used only to derive totalPage.
     */
    private int counts;
    /**
     * Scratch list holding just the rows parsed from one response before they are appended to
     * mOrderListItems.
     */
    private List<HxRecordBeanTwo.GoodsInfoList> goodsList = new ArrayList<>();
    /**
     * Request parameters reused for every call; initData rewrites all four keys each time, so no
     * value carries over from an earlier request.
     */
    private Map<String, Object> mParams = new HashMap<>();

    private int space = 10;//间隔十像素

    @Override
    public void init() {

        et_hxjl_ss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //绑定软件盘搜索按钮
                if (actionId == 3) {
                    page = 1;
                    // Searching restarts at page 1 with the typed text as the order-number filter;
                    // returning false lets the editor's default handling run as well.
                    initData(page, v.getText().toString());

                    Log.e("-=-=-=-=-=-=", v.getText().toString());

                }
                return false;
            }
        });

        // Order matters: initView creates the adapter that initData's callbacks update, so it has
        // to run before the first request.
        initView();
        initPullRefresher();
        page = 1;
        initData(page, "");


    }


    //判断是否为中文
    public boolean checkname(String name) {
        // Returns true only when every character lies in the tested range; an empty string passes
        // because the loop never runs.
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c >= 0x4e00 && c < 0x9fa5) {
            } else {
                return false;
            }
        }
        return true;
    }

    public static boolean isNumeric(String string) {
        // Scans from the end and fails on the first non-digit; an empty string returns true.
        // Character.isDigit accepts any Unicode digit, not only ASCII 0-9.
        int i = string.length();

        while (--i >= 0) {
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only ASCII letters and digits match, and unlike isNumeric the + quantifier makes an empty
     * string return false.
     */
    public static boolean isLetterDigit(String str) {
        //仅由字母和数字组成
        return str.matches("^[a-z0-9A-Z]+$");
    }

    private void initView() {
        // Empty-state layout, inflated without a parent and shown by the adapter while the list
        // has no rows.
        View view = getLayoutInflater().inflate(R.layout.module_activity_empty_view, null);

        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));

        // Adds space pixels above the first row only; every other row keeps a zero offset.
        mRvOrderList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildPosition(view);
                if (childAdapterPosition == 0) {
                    //第一个条目顶部的偏移量是space
                    outRect.top = space;
                }
            }
        });

        // Builds the backing list, the adapter and its click listener only once.
        if (mOrderListItems == null) {
            mOrderListItems = new ArrayList<>();
            mOrderAdapter = new HxjlListAdapterTwo(mContext, mOrderListItems);
            mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {
                        case R.id.im_copy:

                            // The copy icon copies the order ID taken from the data row at the
                            // clicked position.
                            String orderId = mOrderListItems.get(position).getOrderId();
                            copyT(orderId);

                            break;

                        case R.id.tv_hxjl_ddh:

                            // Here the clicked view is the order-number text itself, so
                            // findViewById returns that view and its displayed text is copied.
                            TextView tv_hxjl_ddh = (TextView) view.findViewById(R.id.tv_hxjl_ddh);
                            String s1 = tv_hxjl_ddh.getText().toString();
                            copyT(s1);

                            break;

                        default:
                            break;
                    }

                }
            });

            mOrderAdapter.setEmptyView(view);

            mRvOrderList.setAdapter(mOrderAdapter);
        }


        mRvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the button is hidden if the first row is visible and shown
                // otherwise, so it only appears away from the top.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int FirstItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (FirstItemPosition == 0) {
                        mFloatbutton.hide();
                    } else {
                        mFloatbutton.show();
                    }
                }
            }
        });
    }

    public void copyT(String s1) {

        // Before Honeycomb only the text-based clipboard manager exists; later versions take a
        // plain-text ClipData labelled "Copied Text".
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(s1);

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", s1);
            clipboard.setPrimaryClip(clip);

        }

        ToastUtil.showToast("已复制");
    }

    private void initPullRefresher() {

        mSmOrder.setPrimaryColorsId(R.color.white, R.color.gray);
        mSmOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull-to-refresh drops any search filter: the box is cleared and page 1 is
                // reloaded unfiltered.
                et_hxjl_ss.setText("");

                page = 1;

                initData(page, "");
                // The refresh indicator is closed right after the request is issued, not from the
                // response callback.
                mSmOrder.finishRefresh();
            }
        });
        mSmOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with count 45 totalPage is 3, so the pull that makes page 4 stops here
                // without a request.
                page++;
                //若大于计算后的总页数，则不请求数据
                if (page > totalPage) {
                    ToastUtil.showToast("已加载所有数据");
                    mSmOrder.finishLoadMore();
                    return;
                }

                // Later pages reuse the text in the search box, so paging stays within the same
                // filter.
                if (TextUtils.isEmpty(et_hxjl_ss.getText().toString())) {

                    initData(page, "");
                } else {

                    initData(page, et_hxjl_ss.getText().toString());

                }


                mSmOrder.finishLoadMore();
            }
        });

    }

    private void initData(final int page, String orderId) {

        // The limit of 20 has to match the divisor used for totalPage in onSuccess, or the page
        // limit check goes wrong.
        mParams.put("Merchant_Number", Global.getSpGlobalUtil().getMerchantNumber());
        mParams.put("page", page);
        mParams.put("limit", 20);
        mParams.put("orderId", orderId);

        HxApi.getHxListTwo(mParams, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {

                Log.e("---------====>>>>>", o + "");

                // The page parameter, not the field, decides whether the list is replaced, so each
                // response is matched to the page it was requested for.
                if (page == 1) {
                    mOrderListItems.clear();
                    goodsList.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                // 只保留本页的数据，避免重复追加之前页的条目
                goodsList.clear();
                try {
                    Gson gson = new Gson();
                    // The response arrives as a generic object, so it is serialised back to JSON
                    // text and reread with org.json to reach count and goodsInfoList.
                    String str = gson.toJson(o);
                    JSONObject jsonObject = new JSONObject(str);

                    // Example: count 45 gives 44 / 20 + 1 = 3 pages; count 0 gives -1 / 20, which
                    // integer division makes 0, so totalPage becomes 1.
                    counts = jsonObject.getInt("count");

                    //实际数据的总页数
                    totalPage = (counts - 1) / 20 + 1;

                    JSONArray goodsArr = jsonObject.getJSONArray("goodsInfoList");

                    // A missing or mistyped field throws out of the loop; rows parsed before it
                    // stay in goodsList and are still appended below.
                    for (int i = 0; i < goodsArr.length(); i++) {
                        HxRecordBeanTwo.GoodsInfoList bean = new HxRecordBeanTwo.GoodsInfoList();
                        JSONObject jsonObjects = goodsArr.getJSONObject(i);

                        bean.setMaster_pic(jsonObjects.getString("master_pic"));
                        bean.setMaster_title(jsonObjects.getString("master_title"));
                        bean.setOrder_state(jsonObjects.getInt("order_state"));
                        bean.setPay_amount(jsonObjects.getInt("pay_amount"));
                        bean.setName_S(jsonObjects.getString("Name_S"));
                        bean.setGoods_count(jsonObjects.getInt("goods_count"));
                        bean.setSkuName(jsonObjects.getString("skuName"));
                        bean.setOrderId(jsonObjects.getString("orderId"));
                        bean.setClerkName(jsonObjects.getString("clerkName"));
                        bean.setVerify_count(jsonObjects.getInt("verify_count"));
                        bean.setVerify_time(jsonObjects.getString("verify_time"));
                        goodsList.add(bean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after the try block whether or not parsing succeeded.
                mOrderListItems.addAll(goodsList);
                mOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                super.onFault(errorCode, errorMsg);
                ToastUtil.showToast(errorMsg);
                Log.e("---------========>", errorMsg + "");
                // A failed later page keeps earlier rows, and the page counter steps back so the
                // same page is requested again.
                if (page == 1) {
                    // A failed first page empties the list instead of leaving rows from an earlier
                    // request on screen.
                    mOrderListItems.clear();
                } else if (HxRecordActivity.this.page == page) {
                    HxRecordActivity.this.page = page - 1;
                }
                mOrderAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public int initLayout() {
        // Supplies the layout resource for this screen.
        return R.layout.activity_hx_record;
    }

    /**
     * Click handler that HxRecordActivity_ViewBinding registers on the float button and the search
     * icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floatbutton:
                //回到顶部
                mRvOrderList.scrollToPosition(0);
                mFloatbutton.hide();

                break;

            case R.id.im_ss:

                // The search icon refuses an empty box, unlike the keyboard search action, which
                // also runs with empty text.
                if (TextUtils.isEmpty(et_hxjl_ss.getText().toString())) {
                    ToastUtil.showToast("请输入订单号");
                } else {

                    page = 1;
                    initData(page, et_hxjl_ss.getText().toString());
                }

                break;
            default:
                break;

        }
    }
}
