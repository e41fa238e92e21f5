/*
 * Shows a merchant's orders as a paged list with a summary row, and lets the user narrow it by
 * store, clerk, date range, payment type, payment state and batch number. Every filter writes into
 * the shared mParams map, resets page and lastoneOrderTime, then calls initData(1), which adds the
 * paging keys and sends the map to OrderApi.getOrderList. Pull-to-refresh and
 * onHiddenChanged(false) clear the map back to an unfiltered query, while load-more reuses the map
 * with the next page. Filters handed over through intentData are only stored; the next init or
 * onHiddenChanged(false) applies them once and then clears them.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.OrderListAdapter;
import com.calravik.shanhe.adapter.PopAdapter;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.bean.OrderListBean;
import com.calravik.shanhe.bean.OrderListMultipleItem;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantOrderListFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;

    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.sm_order)
    SmartRefreshLayout mSmOrder;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.tv_clerk)
    TextView mTvClerk;
    @BindView(R.id.ll_select_shop)
    LinearLayout mLlSelectShop;
    @BindView(R.id.ll_select_clerk)
    LinearLayout mLlSelectClerk;

    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.floatbutton)
    FloatingActionButton mFloatbutton;
    private EditText mEtBatchFilter;
    private List<NameNumBean> shopList = new ArrayList<>();
    /**
     * mShopId and mClerkId hold the chosen store and clerk numbers, with "" meaning none chosen;
     * the clerk picker will not open while mShopId is empty. They also briefly hold values carried
     * in by intentData until init or onHiddenChanged copies them into mParams.
     */
    private String mShopId = "", mClerkId = "";//店铺id
    private OrderListAdapter mOrderAdapter;
    /**
     * Backing list bound to mOrderAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so replacing it with another list object would detach it from the
     * adapter.
     */
    private List<OrderListMultipleItem> mOrderListItems;

    /**
     * Next page to request, starting at 1; load-more increments it before checking totalPage, and
     * every filter change or refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Query sent with each order request. Filter keys persist between requests until a refresh, a
     * filter reset or onHiddenChanged clears the map, while initData overwrites the paging keys on
     * every call.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Pay time of the last order row received, sent as a cursor with the next page request; ""
     * whenever page 1 is requested.
     */
    private String lastoneOrderTime = "";
    /**
     * Sent as timeType: 1 for the default query and 2 whenever startTime and endTime have been put
     * into mParams.
     */
    private int timeType = 1;
    /**
     * Kept between openings of the date popup, so confirm uses the last tapped option even if the
     * popup was reopened without tapping one.
     */
    public int dayTag = 0; //默认是今天 0:今天 1:昨日 2:七天 3:自定义
    /**
     * Built once in initDataPicker; they write into mTv_start_time and mTv_end_time, which exist
     * only after showTimeDialog has run.
     */
    private TimePickerView mStartPV, mEndPV;
    /**
     * Views of the most recently opened date popup; each showTimeDialog call reassigns them.
     */
    private TextView mTv_today, mTv_yesterday, mTv_seven_days, mTv_custom_day, mTv_start_time, mTv_end_time;
    private LinearLayout mLl_custom;
    /**
     * Bounds of the chosen range; null until a range is confirmed or intentData supplies one, and
     * "" after init or onHiddenChanged has consumed carried values.
     */
    private String mStartTime, mEndTime;
    public static final int TODAY = 0, YESTODAY = 1, SEVENDAY = 2, CUSTOMDAY = 3;
    /**
     * Set as soon as an option is tapped in the filter popup; orderPayType and orderState also
     * hold the values carried in by intentData.
     */
    private String orderPayType = "", orderState = "", clerkState = "";//订单过滤条件:支付类型、支付状态、店员
    /**
     * Committed only when the filter popup is confirmed, and used to preselect the same options
     * the next time it opens.
     */
    private int mOrderPayTypePosition = 0, mOrderStatePosition = 0, mclerkStatePosition = 0;//过滤订单支付类型、状态位置
    /**
     * isYingShou equal to "isYingShou" marks a pending hand-over from intentData; it is set to ""
     * once applied.
     */
    private String shopName, clerkName, isYingShou;
    public boolean isFilter = false,isFilterDate = false;
    /**
     * counts is the total order count from the summary row, and totalPage the number of 20-row
     * pages derived from it in initData, checked by load-more.
     */
    private int counts = 0,totalPage =0;
    @Override
    public int initLayout() {
        return R.layout.module_activity_order_list;
    }

    @Override
    public void init() {
        // initView must run first because it creates mOrderListItems and mOrderAdapter, which the
        // response callback of initData fills.
        initView();
        //从营收数据页面进入订单列表携带参数:
        if (!TextUtils.isEmpty(isYingShou) && isYingShou.equals("isYingShou")){
            mParams.put("orderPayType", orderPayType);
            mParams.put("orderState", orderState);
            mParams.put("storeNumber", mShopId);
            mParams.put("clerkNumber", mClerkId);
            mParams.put("startTime", mStartTime);
            mParams.put("endTime", mEndTime);
            if (!TextUtils.isEmpty(shopName)) {
                mTvShop.setText(shopName);
            }
            if (!TextUtils.isEmpty(clerkName)) {
                mTvClerk.setText(clerkName);
            }
            Log.e(TAG,"init---ISFILTER---"+orderPayType+"+"+orderState+"+"+mShopId+"+"+mClerkId+"+"+mStartTime+"+"+mEndTime);
            // Carried start and end times are in the map, so the query uses timeType 2.
            timeType = 2;
            // The carried fields are cleared once copied so later refreshes and filter resets
            // don't reapply them; clearing isYingShou makes the hand-over one-shot.
            orderPayType = "";
            orderState = "";
            clerkState = "";
            mShopId = "";
            mClerkId = "";
            mStartTime = "";
            mEndTime = "";
            isYingShou = "";
        }
        // page is still 1 here. The pickers are built after the request is sent; they only need to
        // exist before a start or end row of the date popup is tapped.
        initData(page);
        initDataPicker();
    }

    /**
     * Android calls this when a fragment transaction shows or hides the fragment; only the shown
     * case reloads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            // Returning to the fragment always starts from an unfiltered first page: the map,
            // labels, cursor and option positions are reset before any carried filters are laid on
            // top.
            page = 1;
            mParams.clear();
            mTvClerk.setText("请选择店员");
            mTvShop.setText("请选择店铺");
            lastoneOrderTime = "";
            timeType = 1;
            mOrderStatePosition = 0;
            mOrderPayTypePosition = 0;
            mclerkStatePosition = 0;

            // Applies filters handed over through intentData while the fragment was hidden, in the
            // same way init does.
            if (!TextUtils.isEmpty(isYingShou) && isYingShou.equals("isYingShou")){
                mParams.put("orderPayType", orderPayType);
                mParams.put("orderState", orderState);
                mParams.put("storeNumber", mShopId);
                mParams.put("clerkNumber", mClerkId);
                mParams.put("startTime", mStartTime);
                mParams.put("endTime", mEndTime);
                Log.e(TAG,"onHiddenChanged---ISFILTER---"+orderPayType+"+"+orderState+"+"+mShopId+"+"+mClerkId+"+"+mStartTime+"+"+mEndTime);
                timeType = 2;
                if (!TextUtils.isEmpty(shopName)) {
                    mTvShop.setText(shopName);
                }
                if (!TextUtils.isEmpty(clerkName)) {
                    mTvClerk.setText(clerkName);
                }
            }

            // The carried values are cleared whether or not they were applied, so they are not
            // reapplied on a later visit.
            orderPayType = "";
            orderState = "";
            mShopId = "";
            mClerkId = "";
            mStartTime = "";
            mEndTime = "";
            isYingShou = "";
            clerkState = "";
            initData(page);
        }
    }

    //营收数据详情页面跳转进来携带数据
    public void intentData(String mOderState, String mOrderPayType, String mStoreNumber, String mClerkNumber, String mStartTime,
                           String mEndTime, String mstoreName, String mClerkName,String mIsYingShou){
        // Only stores the values and sends nothing; they take effect when init runs or the
        // fragment is next shown through onHiddenChanged, so this must be called before either.
        // The first parameter is the order state and the second the payment type.
        this.orderPayType = mOrderPayType;
        this.orderState = mOderState;
        this.mShopId = mStoreNumber;
        this.mClerkId = mClerkNumber;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        this.shopName = mstoreName;
        this.clerkName = mClerkName;
        this.isYingShou = mIsYingShou;
        Log.e(TAG,"---intentdata---"+mOrderPayType+"-"+mOderState+"-"+mStoreNumber+"-"+mClerkNumber+"-"+mStartTime+"-"+mEndTime+"-"+mClerkName+"-"+mClerkName);


    }

    private void initView() {
        initPullRefresher();
        getLayoutInflater().inflate(R.layout.module_activity_empty_view, null);

        mRvOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        // Built only while mOrderListItems is still null, so the list and its adapter stay paired
        // for the life of this instance.
        if (mOrderListItems == null) {
            mOrderListItems = new ArrayList<>();
            mOrderAdapter = new OrderListAdapter(mOrderListItems);
            mRvOrderList.setAdapter(mOrderAdapter);

            mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item type 2 is an order row and type 1 the summary row created in initData;
                    // tapping the summary row does nothing. The order's batch is passed to the
                    // detail screen as orderNumber.
                    if (mOrderListItems.get(position).getItemType() == 2) {
                        Intent intent = new Intent(mContext, TurnoverDetailActivity.class);
                        intent.putExtra("orderNumber", mOrderListItems.get(position).getDataBean().getBatch());
                        startActivity(intent);
                    }

                }
            });
            mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // These child views sit on the summary row. The filter button first fetches
                    // clerks, and the filter popup opens only if that request succeeds.
                    if (view.getId() == R.id.ll_filter) {
                        //点击“过滤”按钮
                        getClerkList();
                    } else if (view.getId() == R.id.ll_title_date) {
                        //日期显示
                        showTimeDialog();
                    }
                }
            });
        }
        mRvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is read on every state change but only used once scrolling has
                // stopped.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(); //第一个可见的view的position
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (position == 0) { //第一个可见的view的position为0，即已在列表顶部
                        mFloatbutton.hide();
                    } else {
                        mFloatbutton.show();
                    }
                }

            }
        });
    }

    private void initPullRefresher() {
        // Pull-to-refresh drops every list filter in the map, including store, clerk, pay type,
        // state and any date range, and reloads page 1.
        mSmOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mParams.clear();
                mShopId = "";
                mClerkId = "";
                mTvClerk.setText("请选择店员");
                mTvShop.setText("请选择店铺");
                lastoneOrderTime = "";
                mOrderStatePosition = 0;
                mOrderPayTypePosition = 0;
                mclerkStatePosition = 0;
                orderPayType = "";
                orderState = "";
                clerkState = "";
                timeType = 1;
                page = 1;
                initData(page);
                // finishRefresh runs right after initData returns, without waiting for its
                // onSuccess or onFault callback.
                mSmOrder.finishRefresh();
            }
        });
        mSmOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the check: with totalPage 3 and page 3, a pull
                // makes page 4, shows the toast and sends no request. A later page that fails is
                // rolled back by one in onFault.
                page++;
                if (page > totalPage) {
                    ToastUtil.showToast("暂无更多订单");
                } else {
                    initData(page);
                }
                // As with refresh, the loading indicator is closed without waiting for the
                // response.
                mSmOrder.finishLoadMore();
            }
        });
    }

    /**
     * Adds the merchant number and paging keys to whatever filters mParams already holds and
     * requests one page of 20 rows. The parameter shadows the page field, which only onFault
     * changes here.
     */
    public void initData(final int page) {
        mParams.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        mParams.put("pageNo", page);
        mParams.put("pageCount", 20);
        mParams.put("lastoneOrderTime", lastoneOrderTime);
        mParams.put("timeType", timeType);
        OrderApi.getOrderList(mParams, new BaseObserver<List<OrderListBean>>(mContext) {
            @Override
            public void onSuccess(List<OrderListBean> list) {
                // Page 1 replaces the list; later pages are appended to it.
                if (page == 1) {
                    mOrderListItems.clear();
                }
                for (OrderListBean orderListBean : list) {
                    OrderListMultipleItem item ;
                    // A dataType 1 entry becomes the summary row and its allOrderCount sets the
                    // page count: 45 orders give 44/20+1 = 3 pages, 40 give 39/20+1 = 2, and 0
                    // gives -1/20, which Java truncates to 0, plus 1 = 1.
                    if (orderListBean.getDataType() == 1){
                         item = new OrderListMultipleItem(1, orderListBean);
                        counts = orderListBean.getAllOrderCount();
                        totalPage = (counts-1)/20+1;
                    }else{
                        item = new OrderListMultipleItem(2, orderListBean);
                    }
                    mOrderListItems.add(item);
                }
                // The next cursor is the pay time of the last order row; if the response ends with
                // a summary row the entry before it is used, or "" when the summary row is the
                // only entry. An empty response leaves the cursor unchanged.
                if (!list.isEmpty()) {
                    lastoneOrderTime = list.get(list.size() - 1).getPayTime();
                    if (list.get(list.size()-1).getDataType() == 1){
                        lastoneOrderTime = list.size() > 1 ? list.get(list.size()-2).getPayTime() : "";
                    }
                }
                mOrderAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                super.onFault(errorCode, errorMsg);
                // On a first-page failure a summary row is still added so the filter and date
                // buttons stay reachable. TextUtils.isEmpty also covers null, which mStartTime and
                // mEndTime hold before any date is chosen.
                ToastUtil.showToast(errorMsg);
                if (page == 1) {
                    mOrderListItems.clear();
                } else {
                    // The field page returns to this call's page minus one, so the next load-more
                    // asks for the failed page again, and the rows already shown are kept.
                    MerchantOrderListFragment.this.page = page - 1;
                    return;
                }
                OrderListBean entity1 = new OrderListBean();
                // With no range chosen the summary shows a yesterday-to-today span from DateUtils;
                // otherwise it shows the chosen start and end times.
                if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)){
                    entity1.setAllOrderDate(DateUtils.getYesterDay(DateUtils.getNowDateStr()) + "至" + DateUtils.getNowDateStr());
                }else{
                    entity1.setAllOrderDate(DateUtils.formatToStringNew(mStartTime)+ "至" + DateUtils.formatToStringNew(mEndTime));
                }
                OrderListMultipleItem item1 = new OrderListMultipleItem(1, entity1);
                mOrderListItems.add(item1);
                mOrderAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_select_shop, R.id.ll_select_clerk, R.id.floatbutton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_shop:
                getShopList();
                break;
            case R.id.ll_select_clerk:
                // Clerks are fetched per store, so a store must be chosen first; picking a store
                // in showListWindow also clears the clerk.
                if (isEmpty(mShopId)) {
                    toast("请先选择店铺!");
                } else {
                    getClerkList(mShopId);
                }
                break;
            case R.id.floatbutton:
                // Jumps to the first row and hides the button at once.
                mRvOrderList.scrollToPosition(0);
                mFloatbutton.hide();
                break;
            default:
                break;
        }
    }

    public void getShopList() {
        // The row stays unclickable until the store request succeeds or fails, so repeated taps do
        // not start several requests or popups.
        mLlSelectShop.setClickable(false);
        // shopList is shared by the store and clerk pickers; it is cleared before each request and
        // refilled in the callback.
        shopList.clear();
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(mContext) {
            @Override
            public void onSuccess(List<StoreBean> list) {
                mLlSelectShop.setClickable(true);
                // The first entry is a placeholder with an empty number, so picking it sends
                // storeNumber "" and removes the store filter.
                NameNumBean bean = new NameNumBean();
                bean.setName("请选择店铺");
                bean.setNumber("");
                shopList.add(bean);
                for (StoreBean storeBean : list) {
                    NameNumBean bean1 = new NameNumBean();
                    bean1.setName(storeBean.getStoreName());
                    bean1.setNumber(storeBean.getStoreNumber());
                    shopList.add(bean1);
                }
                showListWindow(shopList, 1);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                super.onFault(errorCode, errorMsg);
                ToastUtil.showToast(errorMsg);
                mLlSelectShop.setClickable(true);
            }
        });
    }

    /**
     * Same flow as getShopList for the clerks of the given store, reusing shopList and opening the
     * list popup with tag 2.
     */
    public void getClerkList(String number) {
        mLlSelectClerk.setClickable(false);
        shopList.clear();
        ClerkApi.getClerks(number, new BaseObserver<List<ClerkBean>>(mContext) {
            @Override
            public void onSuccess(List<ClerkBean> list) {
                mLlSelectClerk.setClickable(true);
                // Placeholder with an empty number; picking it sends clerkNumber "" and removes
                // the clerk filter.
                NameNumBean bean = new NameNumBean();
                bean.setName("请选择店员");
                bean.setNumber("");
                shopList.add(bean);
                for (ClerkBean clerkBean : list) {
                    NameNumBean bean1 = new NameNumBean();
                    bean1.setName(clerkBean.getClerkName());
                    bean1.setNumber(clerkBean.getClerkNumber());
                    shopList.add(bean1);
                }
                showListWindow(shopList, 2);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                super.onFault(errorCode, errorMsg);
                ToastUtil.showToast(errorMsg);
                mLlSelectClerk.setClickable(true);
            }
        });
    }

    /**
     * Shows a bottom popup listing name and number pairs; tag 1 selects a store and any other tag
     * a clerk. The popup is a third of the screen height, 640 pixels on a 1920-pixel-tall display.
     */
    private void showListWindow(final List<NameNumBean> list, final int tag) {
        int heightScreen = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();

        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(heightScreen / 3)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM, 0, 0);
        RecyclerView rv_pop_shop_list = (RecyclerView) popupWindow.getItemView(R.id.rv_pop_shop_list);
        rv_pop_shop_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // full opacity.
        Global.backgroundAlpha((Activity) mContext, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });
        final PopAdapter adapter = new PopAdapter(list);
        rv_pop_shop_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (tag == 1) {
                    // A new store makes the old clerk choice meaningless, so the clerk is cleared
                    // with it.
                    mShopId = list.get(position).getNumber();
                    mTvShop.setText(list.get(position).getName());
                    mClerkId = "";
                    mTvClerk.setText("请选择店员");

                } else {
                    mClerkId = list.get(position).getNumber();
                    mTvClerk.setText(list.get(position).getName());
                }
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                // Any pick restarts at page 1 with no cursor; both numbers are written so that a
                // cleared clerk also replaces an older clerkNumber in the map.
                page = 1;
                lastoneOrderTime = "";
                mParams.put("storeNumber", mShopId);
                mParams.put("clerkNumber", mClerkId);
                initData(1);
            }
        });
    }

    /**
     * Opens the date-range popup. The option buttons route to onClick, which records dayTag; the
     * confirm button turns dayTag into start and end times and reloads.
     */
    private void showTimeDialog() {

        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_sale_record_date)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM, 0, Global.getNavigationBarHeight(mContext));
        ScreenUtil.backgroundAlpha((Activity) mContext, 0.5f);

        mTv_today = (TextView) popupWindow.getItemView(R.id.tv_today);
        mTv_yesterday = (TextView) popupWindow.getItemView(R.id.tv_yesterday);
        mTv_seven_days = (TextView) popupWindow.getItemView(R.id.tv_seven_days);
        mTv_custom_day = (TextView) popupWindow.getItemView(R.id.tv_custom_day);
        mLl_custom = (LinearLayout) popupWindow.getItemView(R.id.ll_custom);
        mTv_start_time = (TextView) popupWindow.getItemView(R.id.tv_start_time);
        mTv_end_time = (TextView) popupWindow.getItemView(R.id.tv_end_time);

        // Both custom fields start at the current time on every opening; the pickers overwrite
        // them.
        mTv_start_time.setText(DateUtils.getStringDateNotSS());
        mTv_end_time.setText(DateUtils.getStringDateNotSS());

        popupWindow.getItemView(R.id.ll_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // init has already built mStartPV and mEndPV through initDataPicker.
                mStartPV.show();
            }
        });
        popupWindow.getItemView(R.id.ll_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEndPV.show();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.backgroundAlpha((Activity) mContext, 1f);
            }
        });
        // The fragment itself handles these four buttons in onClick.
        mTv_today.setOnClickListener(this);
        mTv_yesterday.setOnClickListener(this);
        mTv_seven_days.setOnClickListener(this);
        mTv_custom_day.setOnClickListener(this);

        popupWindow.getItemView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preset range is computed from DateUtils when confirm is tapped, not when
                // the option was tapped.
                if (dayTag == TODAY) {
                    mStartTime = DateUtils.getCurrent00Time();
                    mEndTime = DateUtils.getCurrent24Time();
                } else if (dayTag == YESTODAY) {
                    mStartTime = DateUtils.getYesterday00Time();
                    mEndTime = DateUtils.getYesterday24Time();

                } else if (dayTag == SEVENDAY) {
                    mStartTime = DateUtils.getSevenDays()[0];
                    mEndTime = DateUtils.getSevenDays()[1];

                } else if (dayTag == CUSTOMDAY) {
                    // Compares the "yyyy-MM-dd HH:mm" strings the pickers write; their
                    // fixed-width, zero-padded fields make string order match time order. Equal
                    // times are rejected too, so if neither picker was used both fields hold the
                    // same current time and the popup stays open with a toast.
                    if (mTv_start_time.getText().toString().compareTo(mTv_end_time.getText().toString()) >= 0) {
                        ToastUtil.showToast("开始时间不得大于结束时间");
                        return;
                    } else {
                        mStartTime = mTv_start_time.getText().toString();
                        mEndTime = mTv_end_time.getText().toString();
                    }
                }
                // The popup closes only after a valid range; the range joins whatever store, clerk
                // and status filters mParams already holds.
                popupWindow.dismiss();

                mParams.put("startTime", mStartTime);
                mParams.put("endTime", mEndTime);
                Log.e("kaishi---jieshu", mStartTime + "---" + mEndTime);
                // timeType 2 accompanies explicit start and end times.
                timeType = 2;
                lastoneOrderTime = "";
                page = 1;
                initData(1);
            }
        });
    }

    /**
     * Handles the four option buttons of the date popup; only the custom option shows the start
     * and end row, which setDayBackground hides for the others.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_today:
                setDayBackground(mTv_today);
                dayTag = TODAY;
                break;
            case R.id.tv_yesterday:
                setDayBackground(mTv_yesterday);
                dayTag = YESTODAY;
                break;
            case R.id.tv_seven_days:
                setDayBackground(mTv_seven_days);
                dayTag = SEVENDAY;
                break;
            case R.id.tv_custom_day:
                setDayBackground(mTv_custom_day);
                mLl_custom.setVisibility(View.VISIBLE);
                dayTag = CUSTOMDAY;
                break;
        }
    }

    /**
     * Resets all four options to the normal style, hides the custom row, then highlights the given
     * view; null leaves every option unselected. It works on the views of the latest
     * showTimeDialog call.
     */
    private void setDayBackground(TextView textView) {
        mTv_today.setTextColor(getResources().getColor(R.color.color_title));
        mTv_today.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));

        mTv_yesterday.setTextColor(getResources().getColor(R.color.color_title));
        mTv_yesterday.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));

        mTv_seven_days.setTextColor(getResources().getColor(R.color.color_title));
        mTv_seven_days.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));

        mTv_custom_day.setTextColor(getResources().getColor(R.color.color_title));
        mTv_custom_day.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));

        mLl_custom.setVisibility(View.GONE);

        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.color_FF7300));
            textView.setBackground(getResources().getDrawable(R.drawable.bg_sale_10));

        }
    }


    /**
     * 初始化开始、结束时间选择器
     */
    private void initDataPicker() {

        // Both pickers show year through minute without seconds, matching the "yyyy-MM-dd HH:mm"
        // text they write. The null checks guard the text views, which only showTimeDialog
        // assigns.
        mStartPV = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (mTv_start_time != null) {
                    mTv_start_time.setText(DateUtils.formatToString(date, "yyyy-MM-dd HH:mm"));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("开始时间")
                .setTitleSize(16) //标题文字大小
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_subtitle))//取消按钮文字颜色
                .isCenterLabel(true)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCyclic(true)//是否循环滚动
                .isDialog(true)
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.color_title))
                .setTextColorOut(getResources().getColor(R.color.color_tip))
                .build();

        // Mirror of the start picker, writing into the end field.
        mEndPV = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (mTv_end_time != null) {
                    mTv_end_time.setText(DateUtils.formatToString(date, "yyyy-MM-dd HH:mm"));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("结束时间")
                .setTitleSize(16) //标题文字大小
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_subtitle))//取消按钮文字颜色
                .isCenterLabel(true)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCyclic(true)//是否循环滚动
                .isDialog(true)
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.color_title))
                .setTextColorOut(getResources().getColor(R.color.color_tip))
                .build();
    }

    /**
     * Builds the order filter popup from the given clerks. Choices are tracked in one-element
     * arrays that the click listeners can change and are copied to the position fields and mParams
     * only on confirm; closing the popup otherwise keeps the saved positions, although
     * orderPayType, orderState and clerkState already hold the last tapped tags.
     */
    private void showFilterWindow(List<ClerkBean> list) {
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_filter_order)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM, 0, 0);
        mEtBatchFilter = (EditText) popupWindow.getItemView(R.id.et_batch);
        RecyclerView rv_pay_type = (RecyclerView) popupWindow.getItemView(R.id.rv_pay_type);
        RecyclerView rv_pay_state = (RecyclerView) popupWindow.getItemView(R.id.rv_pay_state);
        RecyclerView rv_clerk_state = (RecyclerView) popupWindow.getItemView(R.id.rv_clerk_state);

        //禁用列表的嵌套滑动
        rv_pay_type.setNestedScrollingEnabled(false);
        rv_pay_state.setNestedScrollingEnabled(false);
        rv_clerk_state.setNestedScrollingEnabled(false);

        rv_pay_type.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_pay_state.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_clerk_state.setLayoutManager(new GridLayoutManager(mContext, 3));
        Global.backgroundAlpha((Activity) mContext, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });

        // Names and tags are parallel arrays: grid position i shows name i and sends tag i, so
        // both must keep the same length and order. The first option of each list carries an empty
        // tag.
        String[] payTypeNames = new String[]{"全部", "微信", "支付宝", "云闪付", "银联刷卡", "银联二维码"};
        String[] payTypeTags = new String[]{"", "1", "0", "3", "7", "8"};

        String[] payStateNames = new String[]{"全部", "支付成功", "全部退款", "部分退款"};
        String[] payStateTags = new String[]{"", "1", "4", "5"};


        // One entry per clerk with no leading catch-all option, so position 0 is the first clerk.
        String[] clerkNames = new String[list.size()];
        String[] clerkTags = new String[list.size()];

        List<HashMap<String, String>> payTypeList = new ArrayList<>();
        List<HashMap<String, String>> payStateList = new ArrayList<>();
        List<HashMap<String, String>> clerkList = new ArrayList<>();

        for (int i = 0; i < payTypeNames.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", payTypeNames[i]);
            map.put("tag", payTypeTags[i]);
            payTypeList.add(map);
        }

        for (int i = 0; i < payStateNames.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", payStateNames[i]);
            map.put("tag", payStateTags[i]);
            payStateList.add(map);
        }

        for (int i = 0; i < list.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            clerkNames[i] = list.get(i).getClerkName();
            clerkTags[i] = list.get(i).getClerkNumber();
            map.put("name", list.get(i).getClerkName());
            map.put("tag", list.get(i).getClerkNumber());
            clerkList.add(map);
        }



        // Starting from the committed positions makes the popup reopen with the previous choices
        // highlighted.
        final int[] currentTypePosition = {mOrderPayTypePosition};
        final int[] currentStatePosition = {mOrderStatePosition};
        final int[] currentClerkPosition = {mclerkStatePosition};


        final FilterAdapter adapterType = new FilterAdapter(payTypeList);
        rv_pay_type.setAdapter(adapterType);
        adapterType.setSelect(mOrderPayTypePosition);
        adapterType.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentTypePosition[0] = position;
                adapterType.setSelect(position);
                // The tag is stored at once, but confirm reads the pay type again from the
                // committed position.
                orderPayType = payTypeTags[position];
            }
        });

        final FilterAdapter adapterState = new FilterAdapter(payStateList);
        rv_pay_state.setAdapter(adapterState);
        adapterState.setSelect(mOrderStatePosition);
        adapterState.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentStatePosition[0] = position;
                adapterState.setSelect(position);
                orderState = payStateTags[position];
            }
        });

        final FilterAdapter adapterClerk = new FilterAdapter(clerkList);
        rv_clerk_state.setAdapter(adapterClerk);
        adapterClerk.setSelect(mclerkStatePosition);
        adapterClerk.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentClerkPosition[0] = position;
                adapterClerk.setSelect(position);
                // clerkState is the clerk value confirm sends.
                clerkState = clerkTags[position];
            }
        });

        // Launches the barcode scanner; onActivityResult writes its result into the batch field.
        popupWindow.getItemView(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScan();
            }
        });
        popupWindow.getItemView(R.id.tv_filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the whole map, including store, clerk and date keys, and every
                // selection, but sends no request; the list only changes on confirm or refresh.
                mParams.clear();
                mTvClerk.setText("请选择店员");
                mTvShop.setText("请选择店铺");
                lastoneOrderTime = "";
                mOrderStatePosition = 0;
                mOrderPayTypePosition = 0;
                mclerkStatePosition = 0;
                adapterType.setSelect(0);
                adapterState.setSelect(0);
                adapterClerk.setSelect(0);
                currentTypePosition[0] = 0;
                currentStatePosition[0] = 0;
                currentClerkPosition[0] = 0;
                orderPayType = "";
                orderState = "";
                clerkState = "";
                mEtBatchFilter.setText("");
                timeType = 1;
                page = 1;
            }
        });
        popupWindow.getItemView(R.id.tv_filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the temporary positions and writes the filter keys over the existing
                // map, keeping store and date keys, then reloads page 1; for example tapping the
                // third pay type, position 2, sends orderPayType "0".
                mOrderPayTypePosition = currentTypePosition[0];
                mOrderStatePosition = currentStatePosition[0];
                mclerkStatePosition = currentClerkPosition[0];
                mParams.put("orderPayType", payTypeTags[mOrderPayTypePosition]);
                mParams.put("orderState", payStateTags[mOrderStatePosition]);
                // Only a tapped clerk filters; clerkState stays "" until then and after reset or
                // refresh.
                mParams.put("clerkNumber", clerkState);
                // The batch text is sent as typed, "" when the field is empty.
                mParams.put("batch", mEtBatchFilter.getText().toString());

                page = 1;
                lastoneOrderTime = "";
                initData(1);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * forSupportFragment routes the scan result back to this fragment's onActivityResult. Uses
     * ScanQRCodeActivity as the capture screen, camera 0, no beep and no prompt text.
     */
    private void toScan() {
        IntentIntegrator.forSupportFragment(MerchantOrderListFragment.this)
                .setCaptureActivity(ScanQRCodeActivity.class)
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(false)
                .addExtra("type", "search")
                .addExtra("title", "扫一扫")
                .setBarcodeImageEnabled(true)  //扫描结果中附带条码图片
                .initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only scanner results are handled; a null result or null contents, as on cancel, change
        // nothing. The code goes into the batch field of the most recently built filter popup, if
        // any.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result == null || result.getContents() == null) {
            } else {
                if (mEtBatchFilter != null) {
                    mEtBatchFilter.setText(result.getContents());
                }
            }
        }
    }

    /**
     * Grid adapter for the filter popup that shows each map's "name" and draws exactly one row,
     * the one at index position, as selected. As an inner class it uses the fragment's
     * getResources.
     */
    public class FilterAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
        private int position = 0;


        public FilterAdapter(List<HashMap<String, String>> data) {
            super(R.layout.module_item_pop_order_filter, data);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, HashMap<String, String> item) {
            baseViewHolder.setText(R.id.tv_name, item.get("name"));
            // convert receives only the item, so the selected row is found by the holder's adapter
            // position.
            if (position == baseViewHolder.getAdapterPosition()) {
                baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#FF7300"));
                baseViewHolder.setBackgroundRes(R.id.tv_name, R.drawable.filter_button_check);
                baseViewHolder.setVisible(R.id.iv_tag, true);
            } else {
                baseViewHolder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_title));
                baseViewHolder.setBackgroundRes(R.id.tv_name, R.drawable.filter_button_normal);
                baseViewHolder.setVisible(R.id.iv_tag, false);
            }
        }

        /**
         * Redraws every row so the old selection is cleared and the new one highlighted.
         */
        public void setSelect(int position) {
            this.position = position;
            notifyDataSetChanged();
        }

    }

    /**
     * Opened from the summary row's filter button. Unlike getClerkList(String) it uses the store
     * number saved in Global rather than the chosen store, and opens the filter popup only after
     * the request succeeds; on failure only a toast appears.
     */
    public void getClerkList() {

        ClerkApi.getClerks(Global.getSpGlobalUtil().getStoreNumber(), new BaseObserver<List<ClerkBean>>(mContext) {
            @Override
            public void onSuccess(List<ClerkBean> list) {
                showFilterWindow(list);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                super.onFault(errorCode, errorMsg);
                ToastUtil.showToast(errorMsg);
            }
        });
    }
}
