/*
 * Shows a merchant's sales summary for a chosen time range, optionally narrowed to one shop and
 * one clerk, and lets the user browse per-payment-channel breakdowns, print the summary or open
 * filtered order lists. init sets up the scroll-linked top bar, the four detail tabs, the pie
 * chart and the time pickers, then loads today's range through initData. initData sends the range
 * and the shop and clerk ids to OrderApi, fills the totals and keeps the response in mBean, which
 * the tab listener and print reuse. The time popup and the shop and clerk lists each change the
 * shared filter fields and then call initData again.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.PopAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.bean.RevenueRecordBean;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.util.StatusBarUtil;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.calravik.shanhe.views.GradationScrollView;
import com.openxu.cview.chart.bean.ChartLable;
import com.openxu.cview.chart.bean.PieChartBean;
import com.openxu.cview.chart.piechart.PieChartLayout;
import com.openxu.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 销售记录
 */
public class SalesRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_bar)
    CommonTopBar top_bar;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tab_sale)
    TabLayout mTabSale;
    @BindView(R.id.ll_select_shop)
    LinearLayout mLlSelectShop;
    @BindView(R.id.ll_select_clerk)
    LinearLayout mLlSelectClerk;
    @BindView(R.id.tv_sales_record_starttime)
    TextView mTvSalesRecordStarttime;
    @BindView(R.id.tv_sales_record_endtime)
    TextView mTvSalesRecordEndtime;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.tv_clerk)
    TextView mTvClerk;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay_count)
    TextView mTvPayCount;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_coupon_money)
    TextView mTvCouponMoney;
    @BindView(R.id.tv_coupon_count)
    TextView mTvCouponCount;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_refund_count)
    TextView mTvRefundCount;
    @BindView(R.id.tv_refundfz_money)
    TextView mTvFzMoney;
    @BindView(R.id.tv_refundfz_count)
    TextView mTvFzCount;
    @BindView(R.id.tv_ave_price)
    TextView mTvAvePrice;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_fee_money)
    TextView mTvFeeMoney;
    @BindView(R.id.tv_js_money)
    TextView mTvJsMoney;
    @BindView(R.id.rv_select_time)
    RelativeLayout mRvSelectTime;
    @BindView(R.id.tv_dingdan_1)
    TextView mTvDingdan1;
    @BindView(R.id.tv_wx_money)
    TextView mTvWxMoney;
    @BindView(R.id.tv_wx_count)
    TextView mTvWxCount;
    @BindView(R.id.tv_ali_money)
    TextView mTvAliMoney;
    @BindView(R.id.tv_ali_count)
    TextView mTvAliCount;
    @BindView(R.id.progress_ali)
    ProgressBar mProgressAli;
    @BindView(R.id.tv_union_money)
    TextView mTvUnionMoney;
    @BindView(R.id.tv_union_count)
    TextView mTvUnionCount;
    @BindView(R.id.progress_union)
    ProgressBar mProgressUnion;
    @BindView(R.id.tv_bank_card_money)
    TextView mTvBankCardMoney;
    @BindView(R.id.tv_bank_card_count)
    TextView mTvBankCardCount;
    @BindView(R.id.progress_bank_card)
    ProgressBar mProgressBankCard;
    @BindView(R.id.progress_wx)
    ProgressBar mProgressWx;
    @BindView(R.id.pie_chat)
    PieChartLayout mPieChat;
    @BindView(R.id.btn_print)
    Button mBtnPrint;
    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.rv_head)
    RelativeLayout mRvHead;

    /**
     * Height of ll_head in pixels, measured once after the first layout pass; the scroll listener
     * fades the top bar in over exactly this distance.
     */
    private int mHeadHeight;

    /**
     * Preset chosen in the time popup, one of TODAY, YESTODAY, SEVENDAY or CUSTOMDAY. It drives
     * both the label in setDate and the range computed on confirm, and it keeps its value from one
     * popup to the next.
     */
    public int dayTag = 0;

    public static final int TODAY = 0;

    public static final int YESTODAY = 1;

    public static final int SEVENDAY = 2;

    public static final int CUSTOMDAY = 3;

    /**
     * Views of the most recent time popup. Each showTimeDialog call replaces them, and they stay
     * null until the popup is first shown.
     */
    private LinearLayout mLl_custom;

    /**
     * Built once in initDataPicker and reused by every time popup; their callbacks write into
     * whichever start and end TextViews are current at that moment.
     */
    private TimePickerView mStartPV;

    private TimePickerView mEndPV;

    private TextView mTv_today;

    private TextView mTv_yesterday;

    private TextView mTv_seven_days;

    private TextView mTv_custom_day;

    private TextView mTv_start_time;

    private TextView mTv_end_time;
    /**
     * Rows for the shop or clerk list popup, shared by both lookups. Each request clears it and
     * refills it with a placeholder row at index 0, followed by the server items in the order
     * received.
     */
    private List<NameNumBean> shopList = new ArrayList<>();
    /**
     * Currently chosen shop. The empty id is both the starting value and what the placeholder row
     * sets, and it is sent as shopNumber on every load.
     */
    private String mShopId = "", mShopName = "";
    /**
     * Currently chosen clerk. It is reset whenever a shop is picked, because the clerk list is
     * fetched for one shop.
     */
    private String mClerkId = "", mClerkName = "";
    /**
     * Time range of the last load request. It is reused when a shop or clerk is picked and passed
     * to MainActivity from the payment rows.
     */
    private String mStartTime = "", mEndTime = "";
    /**
     * Order state tied to the selected tab: empty for orders, "4" for refunds, and null for the
     * split and receipts tabs, whose payment rows must not open the order list.
     */
    private String mOrderState = "";
    /**
     * Latest summary from getRecordInfo. Tab switches and print read it, and it stays null until
     * the first request succeeds.
     */
    private RevenueRecordBean mBean;

    /**
     * Order matters here. The pickers must exist before any popup can show them, and the tab
     * listener and chart settings must be in place before initData's response arrives and fills
     * them. The first load covers the current day from DateUtils, while dayTag is still TODAY.
     */
    @Override
    public void init() {

        StatusBarUtil.setTranslucentStatus(this);

        initDataPicker();

        // The header height is only known after layout. So this listener waits for the first
        // global layout, removes itself so it runs once, and only then installs the scroll
        // listener that divides by mHeadHeight.
        ll_head.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_head.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeadHeight = ll_head.getHeight();
                //滑动监听改变颜色
                scrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        //顶部处于第一个条目需要判断滚动的Y距离item的高度
                        if (y <= 0) {
                            top_bar.setBackgroundColor(Color.argb(0, 0xFF, 0x91, 0x00));
                            StatusBarUtil.setTranslucentStatus((Activity) mContext);
                        } else if (y > 0 && y <= mHeadHeight) {
                            // Inside the header, alpha grows linearly with scroll. With
                            // mHeadHeight 400 and y 100, scale is 0.25 and alpha 63.75, cast down
                            // to 63. The status bar gets the same colour so the two match.
                            float scale = (float) y / mHeadHeight; float alpha = (255 * scale); top_bar.setBackgroundColor(Color.argb((int) alpha, 0xFF, 0x91, 0x00)); com.jaeger.library.StatusBarUtil.setColor((Activity) mContext, Color.argb((int) alpha, 0xFF, 0x91, 0x00), 0);
                        } else {
                            // Once scrolled past the header, both bars stay fully opaque.
                            top_bar.setBackgroundColor(Color.argb(0xFF, 0xFF, 0x91, 0x00));
                            com.jaeger.library.StatusBarUtil.setColor((Activity) mContext, Color.argb(0xFF, 0xFF, 0x91, 0x00), 0);
                        }
                    }
                });
            }
        });

        // The listener below matches tabs by positions 0 to 3, so the order of these addTab calls
        // must stay in step with it.
        mTabSale.addTab(mTabSale.newTab().setText("订单明细"));
        mTabSale.addTab(mTabSale.newTab().setText("退款明细"));
        mTabSale.addTab(mTabSale.newTab().setText("分账明细"));
        mTabSale.addTab(mTabSale.newTab().setText("实收明细"));

        mTabSale.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each branch first sets mOrderState for the payment-row clicks, then redraws the
                // channel rows and pie chart from the cached bean. Before the first load mBean is
                // null, so only the state changes.
                if (tab.getPosition() == 0) {
                    mOrderState = "";
                    if (mBean != null) setOrderUi(mBean);
                } else if (tab.getPosition() == 1) {
                    mOrderState = "4";
                    if (mBean != null) setRefundUi(mBean);
                } else if (tab.getPosition() == 2) {
                    // A null state here makes onViewClicked ignore taps on the payment rows while
                    // this tab is shown; the receipts branch below does the same.
                    mOrderState = null;
                    if (mBean != null) setProfitUi(mBean);
                } else if (tab.getPosition() == 3) {
                    mOrderState = null;
                    if (mBean != null) setReceiptsUi(mBean);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //---------------设置饼图-----------------
        //设置圆环宽度
        mPieChat.setRingWidth(DensityUtil.dip2px(mContext, 15));
        //设置标签线长度
        mPieChat.setLineLenth(DensityUtil.dip2px(mContext, 18));
        //设置标签显示样式，是仅显示颜色图标还是仅显示颜色图标和后面的文字（文字是百分比）
        mPieChat.setTagModul(PieChartLayout.TAG_MODUL.MODUL_CHART);

        //设置标签显示内容的类型，是名称还是百分比还是数字
        mPieChat.setTagType(PieChartLayout.TAG_TYPE.TYPE_PERCENT);

        //是否显示百分比为0的部分，true：正常显示，false:不显示，只显示其他部分（其他部分加起来等于100%）
        mPieChat.setShowZeroPart(true);

        //设置标签文字大小
        mPieChat.setTagTextSize(DensityUtil.dip2px(mContext, 12));
        //设置标签文字颜色
        mPieChat.setLableTextColor(Color.parseColor("#333333"));

        //设置中心文字大小
        mPieChat.setLableTextSize(DensityUtil.dip2px(mContext, 13));

        //是否显示debug提示数据
        mPieChat.setDebug(false);
        //设置loading，划线框样式loading，可以去掉loading，则想显示什么样式就显示什么样式
        mPieChat.setLoading(true);

        // The initial range is today. These fields are also what shop and clerk picks reload with.
        mStartTime = DateUtils.getCurrent00Time();
        mEndTime = DateUtils.getCurrent24Time();

        initData(mStartTime, mEndTime);
    }

    /**
     * Shows the given range in the header and a label for dayTag. The custom preset gets an empty
     * label because the two times already describe it. A dayTag outside 0 to 3 leaves the previous
     * label in place.
     */
    public void setDate(String stime, String etime) {
        mTvSalesRecordStarttime.setText(stime);
        mTvSalesRecordEndtime.setText(etime);

        if (dayTag == 0) {
            mTvTimeType.setText("今天");
        } else if (dayTag == 1) {
            mTvTimeType.setText("昨天");
        } else if (dayTag == 2) {
            mTvTimeType.setText("近七天");
        } else if (dayTag == 3) {
            mTvTimeType.setText("");

        }
    }

    /**
     * Every filter change ends here. The header text is updated at once from the arguments, while
     * the figures change only when the request succeeds. The shop and clerk ids are read from
     * fields, so they must be set before calling. Only onSuccess is overridden here, so a failed
     * request leaves mBean and the figures as they were.
     */
    public void initData(String sTime, String etime) {

        setDate(sTime, etime);


        // merchantNumber comes from the stored global settings. The shop and clerk ids may be
        // empty strings when nothing is picked.
        Map<String, Object> oMap = new HashMap<>();
        oMap.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        oMap.put("startTime", sTime);
        oMap.put("endTime", etime);
        oMap.put("shopNumber", mShopId);
        oMap.put("clerkNumber", mClerkId);

        OrderApi.getRecordInfo(oMap, new BaseObserver<RevenueRecordBean>(this) {
            @Override
            public void onSuccess(RevenueRecordBean bean) {

                // Cached before the views are filled, so a tab switch right after this uses the
                // new data.
                mBean = bean;
                // Amounts are shown as the bean returns them. Counts go through %s, so whatever
                // type the getters return is printed by its string form.
                mTvPayMoney.setText(bean.getReceiptsAmount());
                mTvPayCount.setText(String.format("实收笔数：%s笔", bean.getReceiptsQuantity()));
                mTvOrderMoney.setText(bean.getOrderAmount());
                mTvOrderCount.setText(String.format("笔数：%s", bean.getOrderQuantity()));
                mTvCouponMoney.setText(bean.getDiscountAmount());
                mTvCouponCount.setText(String.format("笔数：%s", bean.getDiscountQuantity()));
                mTvRefundMoney.setText(bean.getRefundAmount());
                mTvRefundCount.setText(String.format("笔数：%s", bean.getRefundQuantity()));
                mTvFzMoney.setText(bean.getProfitShareAmount());
                mTvFzCount.setText(String.format("笔数：%s", bean.getProfitShareQuantity()));
                mTvAvePrice.setText(bean.getOrderAvgAmount());
                mTvFeeMoney.setText(bean.getOrderFeeAmount());
                mTvJsMoney.setText(bean.getSettlementAmount());

                // Selecting tab 0 fires onTabSelected only if another tab was selected, and that
                // also resets mOrderState to empty. If tab 0 was already selected, TabLayout
                // reports a reselect instead, so the explicit setOrderUi call below is what makes
                // sure the order breakdown is drawn.
                mTabSale.getTabAt(0).select();

                //直接设置订单明细的参数
                setOrderUi(bean);
            }
        });
    }

    //设置订单明细
    private void setOrderUi(RevenueRecordBean bean) {
        //支付详情
        mTvWxCount.setText(String.format("微信(%s)笔", bean.getWechatQuantity()));
        mTvWxMoney.setText(bean.getWechatAmount());
        // The channel share is multiplied by 100 and truncated by intValue, so a share of 0.256
        // gives 25. The same whole number sets the progress bar and the pie slice.
        int wxBaifen = new BigDecimal(bean.getWechatAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressWx.setProgress(wxBaifen);

        mTvAliCount.setText(String.format("支付宝(%s)笔", bean.getAliQuantity()));
        mTvAliMoney.setText(bean.getAliAmount());
        int zfbBaifen = new BigDecimal(bean.getAliAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressAli.setProgress(zfbBaifen);

        mTvUnionCount.setText(String.format("云闪付(%s)笔", bean.getUnionQuantity()));
        mTvUnionMoney.setText(bean.getUnionAmount());
        int yspBaifen = new BigDecimal(bean.getUnionAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressUnion.setProgress(yspBaifen);

        mTvBankCardCount.setText(String.format("银联刷卡(%s)笔", bean.getPosQuantity()));
        mTvBankCardMoney.setText(bean.getPosAmount());
        int poiBaifen = new BigDecimal(bean.getPosAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressBankCard.setProgress(poiBaifen);

        //饼图数据
        List<PieChartBean> list = new ArrayList<PieChartBean>();
        // Four slices in fixed order, one per channel. setShowZeroPart(true) in init keeps
        // zero-valued slices in the chart.
        list.add(new PieChartBean(wxBaifen, "微信", Color.parseColor("#19C064")));
        list.add(new PieChartBean(zfbBaifen, "支付宝", Color.parseColor("#1777FF")));
        list.add(new PieChartBean(yspBaifen, "云闪付",  Color.parseColor("#DD2C34")));
        list.add(new PieChartBean(poiBaifen, "银联刷卡",Color.parseColor("#FFA20D")));

        List<ChartLable> centers = new ArrayList<>();
        // Two centre lines: a small caption, then the section total in a larger size.
        centers.add(new ChartLable("订单总额", DensityUtil.sp2px(mContext, 10), getResources().getColor(R.color.color_tip)));
        centers.add(new ChartLable(bean.getOrderAmount(), DensityUtil.sp2px(mContext, 18), getResources().getColor(R.color.color_title)));
        // Loading was turned on in init and is switched off once real data is set. setChartData
        // reads each PieChartBean's num, name and color properties by these names, so they must
        // match that class.
        mPieChat.setLoading(false);
        mPieChat.setChartData(PieChartBean.class, "num", "name", "color", list, centers);
    }

    //设置退款明细
    private void setRefundUi(RevenueRecordBean bean) {

        //支付详情
        mTvWxCount.setText(String.format("微信(%s)笔", bean.getWechatRefundQuantity()));
        mTvWxMoney.setText(bean.getWechatRefundAmount());
        // Same layout as setOrderUi but fed by the refund fields, so the channel rows show refund
        // counts, amounts and truncated percentage shares.
        int wxBaifen = new BigDecimal(bean.getWechatRefundAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressWx.setProgress(wxBaifen);

        mTvAliCount.setText(String.format("支付宝(%s)笔", bean.getAliRefundQuantity()));
        mTvAliMoney.setText(bean.getAliRefundAmount());
        int zfbBaifen = new BigDecimal(bean.getAliRefundAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressAli.setProgress(zfbBaifen);

        mTvUnionCount.setText(String.format("云闪付(%s)笔", bean.getUnionRefundQuantity()));
        mTvUnionMoney.setText(bean.getUnionRefundAmount());
        int yspBaifen = new BigDecimal(bean.getUnionRefundAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressUnion.setProgress(yspBaifen);

        mTvBankCardCount.setText(String.format("银联刷卡(%s)笔", bean.getPosRefundQuantity()));
        mTvBankCardMoney.setText(bean.getPosRefundAmount());
        int poiBaifen = new BigDecimal(bean.getPosRefundAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressBankCard.setProgress(poiBaifen);

        //饼图数据
        List<PieChartBean> list = new ArrayList<PieChartBean>();
        list.add(new PieChartBean(wxBaifen, "微信", Color.parseColor("#19C064")));
        list.add(new PieChartBean(zfbBaifen, "支付宝", Color.parseColor("#1777FF")));
        list.add(new PieChartBean(yspBaifen, "云闪付",  Color.parseColor("#DD2C34")));
        list.add(new PieChartBean(poiBaifen, "银联刷卡",Color.parseColor("#FFA20D")));

        List<ChartLable> centers = new ArrayList<>();
        centers.add(new ChartLable("退款总额", DensityUtil.sp2px(mContext, 10), getResources().getColor(R.color.color_tip)));
        // The centre shows the overall refund amount, the same value as the refund total in the
        // summary card.
        centers.add(new ChartLable(bean.getRefundAmount(), DensityUtil.sp2px(mContext, 18), getResources().getColor(R.color.color_title)));
        mPieChat.setLoading(false);
        mPieChat.setChartData(PieChartBean.class, "num", "name", "color", list, centers);

    }

    //设置分账明细
    private void setProfitUi(RevenueRecordBean bean) {

        //支付详情
        mTvWxCount.setText(String.format("微信(%s)笔", bean.getWechatProfitShareQuantity()));
        // Only WeChat and Alipay get split figures from the bean. The union and bank-card rows,
        // progress bars and slices are set straight to zero or "0.00".
        mTvWxMoney.setText(bean.getWechatProfitShareAmount());
        int wxBaifen = new BigDecimal(bean.getWechatProfitShareAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressWx.setProgress(wxBaifen);

        mTvAliCount.setText(String.format("支付宝(%s)笔", bean.getAliProfitShareQuantity()));
        mTvAliMoney.setText(bean.getAliProfitShareAmount());
        int zfbBaifen = new BigDecimal(bean.getAliProfitShareAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressAli.setProgress(zfbBaifen);

        mTvUnionCount.setText(String.format("云闪付(%s)笔", 0));
        mTvUnionMoney.setText("0.00");
        int yspBaifen = new BigDecimal(bean.getUnionAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressUnion.setProgress(0);

        mTvBankCardCount.setText(String.format("银联刷卡(%s)笔", 0));
        mTvBankCardMoney.setText("0.00");
        int poiBaifen = new BigDecimal(bean.getPosAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressBankCard.setProgress(0);

        //饼图数据
        List<PieChartBean> list = new ArrayList<PieChartBean>();
        list.add(new PieChartBean(wxBaifen, "微信", Color.parseColor("#19C064")));
        list.add(new PieChartBean(zfbBaifen, "支付宝", Color.parseColor("#1777FF")));
        list.add(new PieChartBean(0, "云闪付",  Color.parseColor("#DD2C34")));
        list.add(new PieChartBean(0, "银联刷卡",Color.parseColor("#FFA20D")));

        List<ChartLable> centers = new ArrayList<>();
        centers.add(new ChartLable("分账总额", DensityUtil.sp2px(mContext, 10), getResources().getColor(R.color.color_tip)));
        // The centre shows the overall split amount, matching mTvFzMoney from initData.
        centers.add(new ChartLable(bean.getProfitShareAmount(), DensityUtil.sp2px(mContext, 18), getResources().getColor(R.color.color_title)));
        mPieChat.setLoading(false);
        mPieChat.setChartData(PieChartBean.class, "num", "name", "color", list, centers);
    }

    //设置实收明细
    private void setReceiptsUi(RevenueRecordBean bean) {

        //支付详情
        mTvWxCount.setText(String.format("微信(%s)笔", bean.getWechatReceiptsQuantity()));
        mTvWxMoney.setText(bean.getWechatReceiptsAmount());
        // Mirrors setOrderUi using the receipts fields, for the tab at position 3.
        int wxBaifen = new BigDecimal(bean.getWechatReceiptsAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressWx.setProgress(wxBaifen);

        mTvAliCount.setText(String.format("支付宝(%s)笔", bean.getAliReceiptsQuantity()));
        mTvAliMoney.setText(bean.getAliReceiptsAmount());
        int zfbBaifen = new BigDecimal(bean.getAliReceiptsAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressAli.setProgress(zfbBaifen);

        mTvUnionCount.setText(String.format("云闪付(%s)笔", bean.getUnionReceiptsQuantity()));
        mTvUnionMoney.setText(bean.getUnionReceiptsAmount());
        int yspBaifen = new BigDecimal(bean.getUnionReceiptsAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressUnion.setProgress(yspBaifen);

        mTvBankCardCount.setText(String.format("银联刷卡(%s)笔", bean.getPosReceiptsQuantity()));
        mTvBankCardMoney.setText(bean.getPosReceiptsAmount());
        int poiBaifen = new BigDecimal(bean.getPosReceiptsAmountScale()).multiply(new BigDecimal(100)).intValue();
        mProgressBankCard.setProgress(poiBaifen);

        //饼图数据
        List<PieChartBean> list = new ArrayList<PieChartBean>();
        list.add(new PieChartBean(wxBaifen, "微信", Color.parseColor("#19C064")));
        list.add(new PieChartBean(zfbBaifen, "支付宝", Color.parseColor("#1777FF")));
        list.add(new PieChartBean(yspBaifen, "云闪付",  Color.parseColor("#DD2C34")));
        list.add(new PieChartBean(poiBaifen, "银联刷卡",Color.parseColor("#FFA20D")));

        List<ChartLable> centers = new ArrayList<>();
        centers.add(new ChartLable("实收总额", DensityUtil.sp2px(mContext, 10), getResources().getColor(R.color.color_tip)));
        // The centre value matches mTvPayMoney, which initData fills from the same receipts
        // amount.
        centers.add(new ChartLable(bean.getReceiptsAmount(), DensityUtil.sp2px(mContext, 18), getResources().getColor(R.color.color_title)));
        mPieChat.setLoading(false);
        mPieChat.setChartData(PieChartBean.class, "num", "name", "color", list, centers);
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_sales_record_new2;
    }


    /**
     * One handler for the ButterKnife-bound clicks. The four payment rows share one pattern and
     * differ only in the payType string they pass.
     */
    @OnClick({R.id.rv_select_time, R.id.ll_select_shop, R.id.ll_select_clerk, R.id.btn_print, R.id.ll_wechat, R.id.ll_union, R.id.ll_ali, R.id.ll_band_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_select_time:
                showTimeDialog();
                break;
            case R.id.btn_print:
                print();
                break;
            case R.id.ll_select_shop:
                getShopList();
                break;
            case R.id.ll_select_clerk:
                // Clerks are requested for one shop, so without a chosen shop id no request is
                // made.
                if (isEmpty(mShopId)) {
                    toast("请先选择店铺!");
                    return;
                }
                getClerkList(mShopId);
                break;
            case R.id.ll_wechat:
                // A null order state, set by the split and receipts tabs, makes this row do
                // nothing.
                if (mOrderState == null) return;
                // Opens MainActivity with the current tab state, channel, filters and time range,
                // then finishes this activity, so it is removed from the back stack.
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("orderState", mOrderState)
                        .putExtra("payType", "1")
                        .putExtra("shopId", mShopId)
                        .putExtra("clerkId", mClerkId)
                        .putExtra("startTime", mStartTime)
                        .putExtra("endTime", mEndTime)
                        .putExtra("shopName", mShopName)
                        .putExtra("clerkName", mClerkName)
                        .putExtra("isYingShou", "isYingShou")
                );
                finish();
                break;
            case R.id.ll_union:
                if (mOrderState == null) return;
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("orderState", mOrderState)
                        .putExtra("payType", "3")
                        .putExtra("shopId", mShopId)
                        .putExtra("clerkId", mClerkId)
                        .putExtra("startTime", mStartTime)
                        .putExtra("endTime", mEndTime)
                        .putExtra("shopName", mShopName)
                        .putExtra("clerkName", mClerkName)
                        .putExtra("isYingShou", "isYingShou")
                );
                finish();
                break;
            case R.id.ll_ali:
                if (mOrderState == null) return;
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("orderState", mOrderState)
                        .putExtra("payType", "0")
                        .putExtra("shopId", mShopId)
                        .putExtra("clerkId", mClerkId)
                        .putExtra("startTime", mStartTime)
                        .putExtra("endTime", mEndTime)
                        .putExtra("shopName", mShopName)
                        .putExtra("clerkName", mClerkName)
                        .putExtra("isYingShou", "isYingShou")
                );
                finish();
                break;
            case R.id.ll_band_card:
                if (mOrderState == null) return;
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("orderState", mOrderState)
                        .putExtra("payType", "7")
                        .putExtra("shopId", mShopId)
                        .putExtra("clerkId", mClerkId)
                        .putExtra("startTime", mStartTime)
                        .putExtra("endTime", mEndTime)
                        .putExtra("shopName", mShopName)
                        .putExtra("clerkName", mClerkName)
                        .putExtra("isYingShou", "isYingShou")

                );
                finish();
                break;

        }
    }

    //显示时间选择框
    private void showTimeDialog() {
        // A fresh popup is built on every call and shown at the bottom, offset by the navigation
        // bar height. The window is dimmed to half opacity until the popup is dismissed.
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_pop_sale_record_date)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_add_yun_voice,
                Gravity.BOTTOM, 0, Global.getNavigationBarHeight(mContext));
        ScreenUtil.backgroundAlpha(this, 0.5f);

        // These fields are rebound to the new popup's views, so onClick, setDayBackground and the
        // picker callbacks act on what is on screen.
        mTv_today = popupWindow.getItemView(R.id.tv_today);
        mTv_yesterday = popupWindow.getItemView(R.id.tv_yesterday);
        mTv_seven_days = popupWindow.getItemView(R.id.tv_seven_days);
        mTv_custom_day = popupWindow.getItemView(R.id.tv_custom_day);

        mLl_custom = popupWindow.getItemView(R.id.ll_custom);
        mTv_start_time = popupWindow.getItemView(R.id.tv_start_time);
        mTv_end_time = popupWindow.getItemView(R.id.tv_end_time);
        // Both custom fields start with the current time from DateUtils; the pickers overwrite
        // them in yyyy-MM-dd HH:mm form.
        mTv_start_time.setText(DateUtils.getStringDateNotSS());
        mTv_end_time.setText(DateUtils.getStringDateNotSS());
        popupWindow.getItemView(R.id.ll_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartPV.show();
            }
        });
        popupWindow.getItemView(R.id.ll_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEndPV.show();
            }
        });

        // Restores full window opacity however the popup closes, including a tap outside it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.backgroundAlpha(SalesRecordActivity.this, 1f);
            }
        });
        // The activity's onClick handles the preset taps and only records dayTag; nothing loads
        // until confirm is pressed.
        mTv_today.setOnClickListener(this);
        mTv_yesterday.setOnClickListener(this);
        mTv_seven_days.setOnClickListener(this);
        mTv_custom_day.setOnClickListener(this);

        popupWindow.getItemView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presets close the popup at once. The custom range stays open until it passes the
                // check below, so the user can correct it.
                if (dayTag != CUSTOMDAY) popupWindow.dismiss();

                if (dayTag == 0) {
                    mStartTime = DateUtils.getCurrent00Time();
                    mEndTime = DateUtils.getCurrent24Time();
                    initData(mStartTime, mEndTime);
                    setDate(mStartTime, mEndTime);
                } else if (dayTag == 1) {
                    mStartTime = DateUtils.getYesterday00Time();
                    mEndTime = DateUtils.getYesterday24Time();

                    initData(mStartTime, mEndTime);
                } else if (dayTag == 2) {
                    // getSevenDays is called once for each end of the returned pair: index 0 is
                    // the start and index 1 the end.
                    mStartTime = DateUtils.getSevenDays()[0];
                    mEndTime = DateUtils.getSevenDays()[1];
                    initData(mStartTime, mEndTime);
                } else if (dayTag == 3) {
                    // The texts are compared as strings. With both in the pickers' fixed-width
                    // yyyy-MM-dd HH:mm form, string order matches time order. The start must be
                    // strictly earlier, so equal times are rejected too.
                    if (mTv_start_time.getText().toString().compareTo(mTv_end_time.getText().toString()) < 0) {
                        popupWindow.dismiss();
                        mStartTime = mTv_start_time.getText().toString();
                        mEndTime = mTv_end_time.getText().toString();
                        initData(mStartTime, mEndTime);
                    } else {
                        ToastUtil.showToast("开始时间不得大于结束时间");
                    }
                }
            }
        });
    }

    /**
     * Handles the four preset tags in the time popup: it highlights the tapped tag and records its
     * constant in dayTag. The custom case shows its input row after setDayBackground, because that
     * call hides the row for every preset.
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

    //设置天数Tag的背景
    private void setDayBackground(TextView tv) {
        // Resets all four tags to the plain style and hides the custom row, then highlights tv. A
        // null tv leaves every tag plain.
        mTv_today.setTextColor(getResources().getColor(R.color.color_title));
        mTv_today.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));
        mTv_yesterday.setTextColor(getResources().getColor(R.color.color_title));
        mTv_yesterday.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));
        mTv_seven_days.setTextColor(getResources().getColor(R.color.color_title));
        mTv_seven_days.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));
        mTv_custom_day.setTextColor(getResources().getColor(R.color.color_title));
        mTv_custom_day.setBackground(getResources().getDrawable(R.drawable.bg_gray_10));

        mLl_custom.setVisibility(View.GONE);
        if (tv != null) {
            tv.setTextColor(getResources().getColor(R.color.color_FF7300));
            tv.setBackground(getResources().getDrawable(R.drawable.bg_sale_10));
        }
    }


    //初始化开始、结束时间选择器
    private void initDataPicker() {
        //开始时间
        mStartPV = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // The picker shows year, month, day, hour and minute, without seconds. The choice goes
            // into the current popup's start field and is dropped if no popup has been shown yet.
            @Override
            public void onTimeSelect(Date date, View v) {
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
                .isDialog(true)// 是否显示为对话框样式
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.color_title))
                .setTextColorOut(getResources().getColor(R.color.color_tip))
                .build();
        //结束时间
        mEndPV = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Same as the start picker but writes the end field; it is also dropped if no popup
            // exists yet.
            @Override
            public void onTimeSelect(Date date, View v) {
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
                .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCyclic(true) // 是否循环滚动
                .isDialog(true)// 是否显示为对话框样式
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.color_title))
                .setTextColorOut((getResources().getColor(R.color.color_tip)))
                .build();
    }

    /**
     * Loads the stores and shows them in the list popup with tag 1. The row is unclickable while
     * the request runs and clickable again on success or failure, so a second tap cannot start
     * another request meanwhile.
     */
    public void getShopList() {

        mLlSelectShop.setClickable(false);
        // Cleared before the request, so the rows come only from this response and are not added
        // to the previous ones.
        shopList.clear();

        StoreApi.getStores(new BaseObserver<List<StoreBean>>(this) {
            @Override
            public void onSuccess(List<StoreBean> bean) {

                mLlSelectShop.setClickable(true);

                // Placeholder row at index 0 with an empty number. Choosing it puts the shop id
                // back to its starting empty value.
                NameNumBean name = new NameNumBean();
                name.setName("请选择店铺");
                name.setNumber("");
                shopList.add(name);
                for (StoreBean b : bean) {
                    NameNumBean nameNumBean = new NameNumBean();
                    nameNumBean.setName(b.getStoreName());
                    nameNumBean.setNumber(b.getStoreNumber());
                    shopList.add(nameNumBean);
                }

                showListWindow(shopList, 1);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                super.onFault(errorType, errorMsg);
                ToastUtil.showToast(errorMsg);
                mLlSelectShop.setClickable(true);
            }
        });
    }

    /**
     * Same flow as getShopList for the clerks of shopNumber. It reuses shopList and shows the
     * popup with tag 2.
     */
    public void getClerkList(String shopNumber) {

        mLlSelectClerk.setClickable(false);
        shopList.clear();

        ClerkApi.getClerks(shopNumber, new BaseObserver<List<ClerkBean>>(mContext) {
            @Override
            public void onSuccess(List<ClerkBean> bean) {

                mLlSelectClerk.setClickable(true);

                NameNumBean name = new NameNumBean();
                name.setName("请选择店员");
                name.setNumber("");
                shopList.add(name);
                for (ClerkBean b : bean) {
                    NameNumBean nameNumBean = new NameNumBean();
                    nameNumBean.setName(b.getClerkName());
                    nameNumBean.setNumber(b.getClerkNumber());
                    shopList.add(nameNumBean);
                }

                showListWindow(shopList, 2);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                super.onFault(errorType, errorMsg);
                ToastUtil.showToast(errorMsg);
                mLlSelectClerk.setClickable(true);
            }
        });
    }

    /**
     * Shows list in a bottom popup. Tag 1 means the rows are shops; any other tag means clerks.
     */
    private void showListWindow(final List<NameNumBean> list, int tag) {

        //窗口最大高度
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Display height in pixels; the popup takes a third of it, so 1920 gives 640.
        int height = display.getHeight();
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(height / 3)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_add_yun_voice,
                Gravity.BOTTOM, 0, 0);


        RecyclerView rv = popupWindow.getItemView(R.id.rv_pop_shop_list);

        rv.setLayoutManager(new LinearLayoutManager(this));

        // The window is dimmed while the list is shown and restored when it is dismissed.
        Global.backgroundAlpha(this, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });
        // The adapter shows the same list instance that was filled, so the click position indexes
        // it directly.
        final PopAdapter adapter = new PopAdapter(list);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A new shop resets the clerk selection, because the clerk list comes from the
                // chosen shop.
                if (tag == 1) {
                    mShopId = list.get(position).getNumber();
                    mShopName = list.get(position).getName();
                    mTvShop.setText(list.get(position).getName());
                    mClerkId = "";
                    mClerkName = "";
                    mTvClerk.setText("请选择店员");
                } else {
                    mClerkId = list.get(position).getNumber();
                    mClerkName = list.get(position).getName();
                    mTvClerk.setText(list.get(position).getName());

                }
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();

                // Every pick reloads the summary with the current time range and the updated ids.
                initData(mStartTime, mEndTime);
            }
        });
    }

    /**
     * 打印数据
     */
    private void print() {
        Log.e(TAG, "print: ");
        toast("打印数据");

        // The times come from the header text, with ":00" and ":59" appended. Shop and clerk names
        // that still contain the placeholder text are sent as empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", mTvSalesRecordStarttime.getText().toString() + ":00");
        params.put("endTime", mTvSalesRecordEndtime.getText().toString()  + ":59");
        params.put("shopName", mTvShop.getText().toString().contains("请选择") ? "" : mTvShop.getText().toString());
        params.put("clerkName", mTvClerk.getText().toString().contains("请选择") ? "" : mTvClerk.getText().toString());

        // mBean is passed as it is, so before the first successful load the printer utility
        // receives null.
        BluetoothPrinterUtil.getInstance().printSaleRecord(params, mBean);
    }
}
