/*
 * Shows the store's turnover as a paged order list and lets the user narrow it by date range,
 * payment type, order state, clerk and batch number. Every query goes through initData, which
 * sends the shared mParams map to OrderApi. Before calling it, the date popup, the filter popup,
 * pull-to-refresh, load-more and re-showing the fragment each edit mParams, page, lastoneOrderTime
 * and timeType. A response becomes rows: dataType 1 beans become header rows carrying the total
 * count, all other beans become order rows, and the payTime of the last order row is kept as the
 * cursor for the next page. The header row holds the buttons that open the date and filter popups,
 * and the filter popup can start a QR scan whose result fills its batch field.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.bean.OrderListBean;
import com.calravik.shanhe.bean.OrderListMultipleItem;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.ui.activity.ScanQRCodeActivity;
import com.calravik.shanhe.ui.activity.TurnoverDetailActivity;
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

/**
 * Implements View.OnClickListener only for the four day buttons of the date popup. init creates
 * the adapter, the time pickers and the refresh listeners that the request callbacks and popups
 * below rely on.
 */
public class TurnoverFragment extends BaseFragment implements View.OnClickListener {
    //今天 昨天 7天 自定义
    public static final int TODAY = 0;
    /**
     * These values, together with TODAY, are what dayTag holds; the confirm button of the date
     * popup maps each one to a start and end time string.
     */
    public static final int YESTODAY = 1;
    public static final int SEVENDAY = 2;
    public static final int CUSTOMDAY = 3;
    @BindView(R.id.rv_orderList)
    RecyclerView mRvOrderList;
    @BindView(R.id.sm_order)
    SmartRefreshLayout mSmOrder;
    @BindView(R.id.floatbutton)
    FloatingActionButton mFloatbutton;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    Unbinder unbinder;
    /**
     * Backing list shared with mOrderAdapter. It is cleared and refilled in place and only
     * assigned once, so notifyDataSetChanged is enough to redraw after each response.
     */
    private List<OrderListMultipleItem> mOrderListItems;
    private OrderListAdapter mOrderAdapter;
    /**
     * 1-based number of the last page asked for; load-more raises it, and a failed later page
     * rolls it back.
     */
    private int page = 1;
    /**
     * Request parameters sent by initData. Filter and time keys stay in it across pages until a
     * refresh, a reset or a re-show clears it, so load-more repeats the current filters.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Pay time of the last order row received, sent with each request; the empty string is used
     * whenever paging restarts from page 1.
     */
    private String lastoneOrderTime = "";
    private TimePickerView mStartPV;
    private TimePickerView mEndPV;
    /**
     * Set to 2 only by the date popup's confirm; onHiddenChanged, pull-to-refresh and the filter
     * reset all set it back to 1.
     */
    private int timeType = 1;// 1默认 2按选择的时间
    private LinearLayout mLl_custom;
    /**
     * Range chosen in the date popup; the first-page failure path also reads it to label the
     * placeholder header row.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * 天时间
     */
    public int dayTag = 0;
    private TextView mTv_today;
    private TextView mTv_yesterday;
    private TextView mTv_seven_days;
    private TextView mTv_custom_day;
    private TextView mTv_start_time;
    private TextView mTv_end_time;
    /**
     * EditText of the most recently built filter popup; it stays null until a filter popup has
     * been shown, so a scan result arriving before that is dropped.
     */
    private EditText mEtBatchFilter;
    /**
     * 支付类型筛选值
     */
    private String orderPayType = "";
    /**
     * 订单状态筛选值：1：订单支付成功; 4：全部退款; 5：部分退款
     */
    private String orderState = "";

    /**
     * Clerk number picked in the filter popup; the empty string means no clerk was picked.
     */
    private String clerkState = "";
    /**
     * Selected index in each filter grid. These are copied from the pending arrays only on
     * confirm, so a popup closed without confirming reopens with the last confirmed choice
     * highlighted.
     */
    private int mOrderPayTypePosition = 0;
    private int mOrderStatePosition = 0;
    private int mclerkStatePosition = 0;
    /**
     * counts is the total order count from the latest header bean; totalPage is derived from it
     * using the page size of 20 also sent by initData.
     */
    private int counts = 0;
    private int totalPage = 0;

    /**
     * Order matters: initView creates mOrderListItems and mOrderAdapter, which the request
     * callbacks write into, before the first request for page 1 is sent.
     */
    @Override
    public void init() {
        initView();
        initDataPicker();
        initPullRefresher();
        page = 1;
        initData(page);
    }

    private void initView() {
        // 占位符
        View empty = getLayoutInflater().inflate(R.layout.module_activity_empty_view, null);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adapter and listener set-up is skipped when the list already exists.
        if (mOrderListItems == null) {
            mOrderListItems = new ArrayList<>();
            // 设置adapter
            mOrderAdapter = new OrderListAdapter(mOrderListItems);
            mOrderAdapter.setEmptyView(empty);
            mRvOrderList.setAdapter(mOrderAdapter);
            mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only order rows (type 2) open the detail page, passing the row's batch as
                    // orderNumber; clicks on header rows (type 1) do nothing here.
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
                    // ll_filter and ll_title_date are child views of the header row. The filter
                    // button first requests the clerk list, and the filter popup is opened from
                    // that request's success callback.
                    if (view.getId() == R.id.ll_filter) {
                        getClerkList();
                    } else if (view.getId() == R.id.ll_title_date) {
                        showTimeDialog();
                    }

                }
            });
        }
        // Once scrolling stops, the back-to-top button is hidden if the first row is visible and
        // shown otherwise; nothing changes while the list is still moving.
        mRvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItemPosition == 0) {
                        //第一位
                        mFloatbutton.hide();
                    } else {
                        mFloatbutton.show();
                    }
                }

            }
        });
    }

    /**
     * When the fragment is shown again, every filter choice, the cursor and the time mode are
     * dropped and page 1 is reloaded. mStartTime and mEndTime are left as they were, so a later
     * first-page failure still labels the header with the last chosen range.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            mParams.clear();
            lastoneOrderTime = "";
            timeType = 1;
            mOrderStatePosition = 0;
            mclerkStatePosition = 0;
            mOrderPayTypePosition = 0;
            orderPayType = "";
            orderState = "";
            clerkState = "";
            initData(page);
        }

    }

    private void initPullRefresher() {
        mSmOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh performs the same full reset as onHiddenChanged. finishRefresh
                // is called right after initData returns rather than from the request callbacks.
                mOrderStatePosition = 0;
                mOrderPayTypePosition = 0;
                mclerkStatePosition = 0;
                orderPayType = "";
                orderState = "";
                clerkState = "";
                page = 1;
                // 加载数据
                mParams.clear();
                lastoneOrderTime = "";
                timeType = 1;
                initData(page);
                mSmOrder.finishRefresh();
            }
        });
        mSmOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the check. With totalPage 3, a pull while on page 3 gives
                // page 4, which shows the toast and sends no request; before any header has
                // arrived totalPage is 0, so no request is sent either.
                page++;
                if (page > totalPage) {
                    ToastUtil.showToast("暂无更多订单");
                } else {
                    initData(page);
                }
                mSmOrder.finishLoadMore();
            }
        });
    }

    /**
     * 根据时间获取数据
     */
    private void initData(int page) {
        // The page parameter shadows the field: the callbacks below read this argument and reach
        // the field only through TurnoverFragment.this.page. The store keys are written on every
        // call because the reset paths clear the whole map.
        mParams.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        mParams.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        //页码
        mParams.put("pageNo", page);
        // Page size 20; the totalPage formula in onSuccess uses the same number, so both must
        // change together.
        mParams.put("pageCount", 20);
        mParams.put("lastoneOrderTime", lastoneOrderTime);
        mParams.put("timeType", timeType);
        // 店员
        if ("5".equals(Global.getSpGlobalUtil().getUserType())) {
            // A user of type "5" is always limited to their own user number, which overwrites any
            // clerkNumber the filter popup put into mParams.
            mParams.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        }

        OrderApi.getOrderList(mParams, new BaseObserver<List<OrderListBean>>(getActivity()) {
            @Override
            public void onSuccess(List<OrderListBean> orderListBeans) {
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    mOrderListItems.clear();
                }
                OrderListMultipleItem multipleItem;
                for (OrderListBean orderListBean : orderListBeans) {
                    // A dataType 1 bean becomes the header row and updates the totals. For
                    // example, 45 orders give (45 - 1) / 20 + 1 = 3 pages, 40 orders give 2, and 0
                    // orders give 1 because -1 / 20 truncates to 0 in Java.
                    if (orderListBean.getDataType() == 1) {
                        multipleItem = new OrderListMultipleItem(1, orderListBean);
                        counts = orderListBean.getAllOrderCount();
                        totalPage = (counts - 1) / 20 + 1;
                    } else {
                        multipleItem = new OrderListMultipleItem(2, orderListBean);
                    }
                    mOrderListItems.add(multipleItem);
                }
                // The cursor is the payTime of the last bean in this response, skipping one
                // trailing header. For [header, A, B] it is B's payTime; a response that is empty
                // or holds only a header leaves lastoneOrderTime unchanged.
                int lastIndex = orderListBeans.size() - 1;
                if (lastIndex >= 0 && orderListBeans.get(lastIndex).getDataType() == 1) {
                    lastIndex--;
                }
                if (lastIndex >= 0) {
                    lastoneOrderTime = orderListBeans.get(lastIndex).getPayTime();
                }
                mOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int i, String errorMsg) {
                super.onFault(i, errorMsg);
                ToastUtil.showToast(errorMsg);
                // On a first-page failure the list still gets a header row, so the date range stays
                // visible and its date and filter buttons stay reachable.
                if (page == 1) {
                    mOrderListItems.clear();
                } else {
                    // A failed later page rolls the field back, so the next load-more asks for the
                    // same page again; the rows already shown stay and no header is added.
                    TurnoverFragment.this.page = page - 1;
                    return;
                }
                //如果收款记录无数据
                OrderListBean orderListOne = new OrderListBean();
                // With no range chosen, the header is labelled from DateUtils.getYesterDay of the
                // current date string up to the current date string; otherwise it shows the last
                // chosen start and end formatted by formatToStringNew.
                if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
                    String nowDateStr = DateUtils.getNowDateStr();
                    String yesterDay = DateUtils.getYesterDay(nowDateStr);
                    orderListOne.setAllOrderDate(yesterDay + "至" + nowDateStr);
                } else {
                    orderListOne.setAllOrderDate(DateUtils.formatToStringNew(mStartTime) + "至" + DateUtils.formatToStringNew(mEndTime));
                }
                OrderListMultipleItem multipleItem = new OrderListMultipleItem(1, orderListOne);
                mOrderListItems.add(multipleItem);
                // The placeholder header has only its date label set, since no count came back.
                mOrderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Jumps to the first row without animation and hides the button, the same state the scroll
     * listener sets when the top row is visible.
     */
    @OnClick(R.id.floatbutton)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.floatbutton) {
            //回到首位
            mRvOrderList.scrollToPosition(0);
            mFloatbutton.hide();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_fragment_turnover;
    }

    /**
     * The date popup is rebuilt on every opening, so the day-button and time-field fields are
     * rebound to the new views each time. dayTag keeps the last choice, and confirming without
     * tapping a day button uses it.
     */
    private void showTimeDialog() {
        CustomPopupWindow build = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_sale_record_date)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        build.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM, 0, Global.getNavigationBarHeight(mContext));
        // The background is dimmed to half while the popup is open; the dismiss listener below
        // restores full opacity.
        ScreenUtil.backgroundAlpha((Activity) mContext, 0.5f);
        mTv_today = (TextView) build.getItemView(R.id.tv_today);
        mTv_yesterday = (TextView) build.getItemView(R.id.tv_yesterday);
        mTv_seven_days = (TextView) build.getItemView(R.id.tv_seven_days);
        mTv_custom_day = (TextView) build.getItemView(R.id.tv_custom_day);

        mLl_custom = (LinearLayout) build.getItemView(R.id.ll_custom);
        // Start and end fields are prefilled with the current time.
        mTv_start_time = (TextView) build.getItemView(R.id.tv_start_time);
        mTv_end_time = (TextView) build.getItemView(R.id.tv_end_time);
        mTv_start_time.setText(DateUtils.getStringDateNotSS());
        mTv_end_time.setText(DateUtils.getStringDateNotSS());

        build.getItemView(R.id.ll_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStartPV.show();
            }
        });
        build.getItemView(R.id.ll_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEndPV.show();
            }
        });
        build.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.backgroundAlpha((Activity) mContext, 1f);
            }
        });
        // The four day buttons go to this fragment's onClick, which only highlights a button and
        // sets dayTag; nothing is queried until confirm.
        mTv_today.setOnClickListener(this);
        mTv_yesterday.setOnClickListener(this);
        mTv_seven_days.setOnClickListener(this);
        mTv_custom_day.setOnClickListener(this);
        build.getItemView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tag becomes a start and end string; for SEVENDAY getSevenDays is called
                // twice, taking index 0 as start and index 1 as end.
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
                    // Custom times are compared as text. Strings in the pickers' yyyy-MM-dd HH:mm
                    // form sort the same way as the times they show, because each field is
                    // fixed-width and ordered from year down to minute. An equal start and end is
                    // refused as well, and the popup stays open.
                    if (mTv_start_time.getText().toString().compareTo(mTv_end_time.getText().toString()) >= 0) {
                        ToastUtil.showToast("开始时间不得大于结束时间");
                        return;
                    }
                    mStartTime = mTv_start_time.getText().toString();
                    mEndTime = mTv_end_time.getText().toString();
                }
                // Confirm switches to timeType 2 and restarts paging from page 1 with an empty
                // cursor, keeping any filter keys already in mParams.
                build.dismiss();
                mParams.put("startTime", mStartTime);
                mParams.put("endTime", mEndTime);
                timeType = 2;
                lastoneOrderTime = "";
                page = 1;
                //开始查询
                initData(1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles only the day buttons of the date popup. setDayBackground hides the custom time
        // row, and only the custom choice shows it again.
        switch (v.getId()) {
            case R.id.tv_today://今天
                setDayBackground(mTv_today);
                dayTag = TODAY;
                break;
            case R.id.tv_yesterday://昨天
                setDayBackground(mTv_yesterday);
                dayTag = YESTODAY;
                break;
            case R.id.tv_seven_days://7天
                setDayBackground(mTv_seven_days);
                dayTag = SEVENDAY;
                break;
            case R.id.tv_custom_day://自定义日期
                setDayBackground(mTv_custom_day);
                mLl_custom.setVisibility(View.VISIBLE);
                dayTag = CUSTOMDAY;
                break;
            default:
                break;
        }
    }


    //设置选中的天数样式
    private void setDayBackground(TextView tvChecked) {
        // All four day buttons are reset to the plain style and the custom row is hidden, then
        // tvChecked is highlighted; a null argument leaves all four plain.
        mTv_today.setTextColor(getResources().getColor(R.color.color_title));
        mTv_today.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));
        mTv_yesterday.setTextColor(getResources().getColor(R.color.color_title));
        mTv_yesterday.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));
        mTv_seven_days.setTextColor(getResources().getColor(R.color.color_title));
        mTv_seven_days.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));
        mTv_custom_day.setTextColor(getResources().getColor(R.color.color_title));
        mTv_custom_day.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));
        mLl_custom.setVisibility(View.GONE);
        if (tvChecked != null) {
            tvChecked.setTextColor(getResources().getColor(R.color.color_FF7300));
            tvChecked.setBackground(getResources().getDrawable(R.drawable.bg_sale_10));
        }
    }

    /**
     * 时间选择器初始化
     */
    private void initDataPicker() {
        // Both pickers are built once and reused by every date popup; the null checks cover a pick
        // made before any popup has bound the text fields. The type flags select year through
        // minute and leave seconds out, matching the yyyy-MM-dd HH:mm text written back.
        mStartPV = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (mTv_start_time != null) {
                    mTv_start_time.setText(DateUtils.formatToString(date, "yyyy-MM-dd HH:mm"));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("开始时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))
                .setCancelColor(getResources().getColor(R.color.color_subtitle))
                .isCenterLabel(true)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCyclic(true)
                .isDialog(true)
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.color_title))
                .setTextColorOut(getResources().getColor(R.color.color_tip))
                .build();
        //结束时间
        mEndPV = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (mTv_end_time != null) {
                    mTv_end_time.setText(DateUtils.formatToString(date, "yyyy-MM-dd HH:mm"));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("结束时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))
                .setCancelColor(getResources().getColor(R.color.color_subtitle))
                .isCenterLabel(true)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCyclic(true)
                .isDialog(true)
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.color_title))
                .setTextColorOut(getResources().getColor(R.color.color_tip))
                .build();
    }

    /**
     * 筛选弹窗
     */
    private void showFilterWindow(List<ClerkBean> clerkList) {
        int height = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // The filter popup is rebuilt each time from the clerk list just fetched, so the grids and
        // the batch field are new views on every opening.
        CustomPopupWindow popuwindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_filter_order)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        //键盘弹出时调整弹窗大小
        popuwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popuwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popuwindow.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM, 0, 0);
        mEtBatchFilter = (EditText) popuwindow.getItemView(R.id.et_batch);
        RecyclerView rvPayType = (RecyclerView) popuwindow.getItemView(R.id.rv_pay_type);
        RecyclerView rvPayState = (RecyclerView) popuwindow.getItemView(R.id.rv_pay_state);
        //业务员
        RecyclerView rvClerkState = (RecyclerView) popuwindow.getItemView(R.id.rv_clerk_state);
        rvPayType.setNestedScrollingEnabled(false);
        rvPayState.setNestedScrollingEnabled(false);
        rvClerkState.setNestedScrollingEnabled(false);
        rvPayType.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPayState.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvClerkState.setLayoutManager(new GridLayoutManager(mContext, 3));
        Global.backgroundAlpha((Activity) mContext, 0.5f);
        popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });

        // Names and tags are parallel arrays; the tag at the clicked index is what becomes
        // orderPayType, and index 0 carries the empty tag.
        final String[] payTypeNames = new String[]{"全部", "微信", "支付宝", "云闪付", "银联刷卡", "银联二维码"};
        final String[] payTypeTags = new String[]{"", "1", "0", "3", "7", "8"};

        // Same layout for order states: the tag at the clicked index becomes orderState.
        final String[] payStateNames = new String[]{"全部", "支付成功", "全部退款", "部分退款"};
        final String[] payStateTags = new String[]{"", "1", "4", "5"};

        final String[] clerkNames = new String[clerkList.size()];
        final String[] clerkTags = new String[clerkList.size()];
        List<HashMap<String, String>> datas = new ArrayList<>();
        List<HashMap<String, String>> datas2 = new ArrayList<>();
        List<HashMap<String, String>> datas3 = new ArrayList<>();
        HashMap<String, String> data;
        // The loop bounds 6 and 4 equal the lengths of the arrays above and must change together
        // with them.
        for (int i = 0; i < 6; i++) {
            data = new HashMap<>();
            data.put("name", payTypeNames[i]);
            data.put("tag", payTypeTags[i]);
            datas.add(data);
        }

        for (int i = 0; i < 4; i++) {
            data = new HashMap<>();
            data.put("name", payStateNames[i]);
            data.put("tag", payStateTags[i]);
            datas2.add(data);
        }
        // Every clerk is read, but a clerk goes into datas3, the clerk grid's data, only if its
        // clerk number equals the logged-in user's number.
        for (int i = 0; i < clerkList.size(); i++) {
            data = new HashMap<>();
            //业务员
            clerkNames[i] = clerkList.get(i).getClerkName();
            clerkTags[i] = clerkList.get(i).getClerkNumber();
            if(Global.getSpGlobalUtil().getUserNumber().equals(clerkTags[i])){
                data.put("name", clerkList.get(i).getClerkName());
                data.put("tag", clerkList.get(i).getClerkNumber());
                datas3.add(data);
            }
        }
        // One-element arrays hold the pending selections, because the anonymous listeners below
        // may only capture effectively final locals but still need to change them. They start from
        // the last confirmed positions.
        final int[] posTransferType = {mOrderPayTypePosition};
        final int[] posTransferState = {mOrderStatePosition};
        final int[] posTransferClerk = {mclerkStatePosition};

        FilterAdapter filterAdapter = new FilterAdapter(datas);
        rvPayType.setAdapter(filterAdapter);
        filterAdapter.setSelect(mOrderPayTypePosition);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pending index and highlight change here; mOrderPayTypePosition changes only
                // on confirm.
                posTransferType[0] = position;
                filterAdapter.setSelect(position);
                // The tag goes into mParams only when confirm is pressed.
                orderPayType = payTypeTags[position];
            }
        });
        FilterAdapter filterAdapter2 = new FilterAdapter(datas2);
        rvPayState.setAdapter(filterAdapter2);
        filterAdapter2.setSelect(mOrderStatePosition);
        filterAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                posTransferState[0] = position;
                filterAdapter2.setSelect(position);
                orderState = payStateTags[position];
            }
        });

        //业务员
        FilterAdapter filterAdapter3 = new FilterAdapter(datas3);
        rvClerkState.setAdapter(filterAdapter3);
        filterAdapter3.setSelect(mclerkStatePosition);
        filterAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the other two grids, a clerk pick writes clerkNumber into mParams at
                // once; confirm writes the same value again.
                posTransferClerk[0] = position;
                filterAdapter3.setSelect(position);
                clerkState = datas3.get(position).get("tag");
                mParams.put("clerkNumber", clerkState);
            }
        });
        popuwindow.getItemView(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScan();
            }
        });
        popuwindow.getItemView(R.id.tv_filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears every pending and confirmed choice and the whole of mParams,
                // including any date range. It sends no request and leaves the popup open; the
                // list reloads only when confirm is pressed.
                mParams.clear();
                lastoneOrderTime = "";
                mOrderStatePosition = 0;
                mOrderPayTypePosition = 0;
                mclerkStatePosition = 0;
                posTransferType[0] = 0;
                posTransferState[0] = 0;
                posTransferClerk[0] = 0;
                filterAdapter.setSelect(0);
                filterAdapter2.setSelect(0);
                filterAdapter3.setSelect(0);
                orderPayType = "";
                orderState = "";
                clerkState = "";
                mEtBatchFilter.setText("");
                timeType = 1;
                page = 1;
            }
        });
        popuwindow.getItemView(R.id.tv_filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm commits the pending positions and writes all four filter values into
                // mParams, using empty strings where nothing was picked. It then reloads from page
                // 1 with an empty cursor and closes the popup.
                mOrderPayTypePosition = posTransferType[0];
                mOrderStatePosition = posTransferState[0];
                mclerkStatePosition = posTransferClerk[0];
                mParams.put("orderPayType", orderPayType);
                mParams.put("orderState", orderState);
                mParams.put("clerkNumber", clerkState);
                mParams.put("batch", mEtBatchFilter.getText().toString());
                page = 1;
                lastoneOrderTime = "";
                initData(1);
                popuwindow.dismiss();
            }
        });
    }

    private void toScan() {
        // forSupportFragment sends the scan result back to this fragment's onActivityResult rather
        // than to the activity's.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setCaptureActivity(ScanQRCodeActivity.class);
        integrator.setPrompt(""); //底部的提示文字，设为""可以置空
        integrator.setCameraId(0); //前置或者后置摄像头
        integrator.setBeepEnabled(false); //扫描成功的「哔哔」声
        integrator.addExtra("type", "search"); //自定义的intent数据，你可以通过getIntent()取得
        integrator.addExtra("title", "扫一扫");
        integrator.setBarcodeImageEnabled(true); //扫描完成后是否在结果里包含原始图片
        integrator.initiateScan();
    }

    /**
     * 接收扫码返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled, and a cancelled scan or one without contents
        // is ignored. The text only fills the batch field and is sent when the filter is
        // confirmed.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult == null) {
                return;
            }
            String result = scanResult.getContents();
            if (result == null) {
                return;
            }
            if (mEtBatchFilter != null) {
                mEtBatchFilter.setText(result);
            }
        }
    }


    /**
     * 获取店员信息
     */
    public void getClerkList() {
        // The filter popup needs the store's clerks, so it is shown only from the success
        // callback; on failure the user gets the error toast and no popup.
        ClerkApi.getClerks(Global.getSpGlobalUtil().getStoreNumber(), new BaseObserver<List<ClerkBean>>(mContext) {
            @Override
            public void onSuccess(List<ClerkBean> clerkBeans) {
                showFilterWindow(clerkBeans);
            }

            @Override
            public void onFault(int i, String errorMsg) {
                super.onFault(i, errorMsg);
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * 筛选页面列表适配器
     */
    public class FilterAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
        /**
         * Adapter position of the highlighted item; it is 0 until setSelect is called, so the
         * first item starts highlighted.
         */
        private int position = 0;

        public FilterAdapter(@Nullable List<HashMap<String, String>> data) {
            super(R.layout.module_item_pop_order_filter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
            helper.setText(R.id.tv_name, item.get("name"));
            // Each row is styled by comparing its adapter position with the selected index. Both
            // branches set text colour, background and tag icon, so a recycled view never keeps an
            // old highlight.
            if (this.position == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#FF7300"));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.filter_button_check);
                helper.setVisible(R.id.iv_tag,true);
            } else {
                helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_title));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.filter_button_normal);
                helper.setVisible(R.id.iv_tag, false);
            }
        }

        /**
         * Changes the single selected index and redraws every row. The index is not checked, so a
         * value past the end leaves no row highlighted.
         */
        public void setSelect(int position) {
            this.position = position;
            this.notifyDataSetChanged();
        }
    }
}
