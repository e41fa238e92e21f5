/*
 * Runs the merchant home screen: it shows today's payment and refund totals from the server, an
 * advert banner, and a grid of shortcuts that open other screens or start a QR scan. The totals
 * are reloaded in init, on every resume, whenever the fragment is shown again, and when a String
 * event containing the refund marker arrives. Scan shortcuts store a mode in scanFlag before
 * launching the ZXing scanner, and onActivityResult reads that mode to route the scanned text.
 * Mode 1 leads to a refund: getOrderDetails checks the order, refund submits it, and the posted
 * event triggers onEvent, which reloads the totals.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.AdvertBean;
import com.calravik.shanhe.bean.HomeInfoBean;
import com.calravik.shanhe.bean.PreAuthDetailBean;
import com.calravik.shanhe.bean.TurnDetailBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.ui.WebActivity;
import com.calravik.shanhe.ui.activity.CashOutActivity;
import com.calravik.shanhe.ui.activity.ClerkManagerActivity;
import com.calravik.shanhe.ui.activity.DayReportListActivity;
import com.calravik.shanhe.ui.activity.DrawMoneyRecordActivity;
import com.calravik.shanhe.ui.activity.HandoverActivity;
import com.calravik.shanhe.ui.activity.PayforActivity;
import com.calravik.shanhe.ui.activity.PreAuthDetailActivity;
import com.calravik.shanhe.ui.activity.PreAuthorizationActivity;
import com.calravik.shanhe.ui.activity.QrCodeListActivity;
import com.calravik.shanhe.ui.activity.SalesRecordActivity;
import com.calravik.shanhe.ui.activity.ScanQRCodeActivity;
import com.calravik.shanhe.ui.activity.StoreActivity;
import com.calravik.shanhe.ui.leshua.PayForLeShuaActivity;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMerchantFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay_count)
    TextView mTvPayCount;
    @BindView(R.id.ll_first_money)
    LinearLayout mLlFirstMoney;
    @BindView(R.id.ll_pre_auth)
    LinearLayout mLlPreAuth;
    @BindView(R.id.ll_pre_auth_list)
    LinearLayout mLlPreAuthList;
    @BindView(R.id.ll_pre_auth_pay)
    LinearLayout mLlPreAuthPay;
    @BindView(R.id.ll_draw_money)
    LinearLayout mLlDrawMoney;
    @BindView(R.id.ll_cash_out)
    LinearLayout mLlCashOut;
    @BindView(R.id.ll_single_code)
    LinearLayout mLlSingleCode;
    @BindView(R.id.ll_revenue_record)
    LinearLayout mLlRevenueRecord;
    @BindView(R.id.ll_refund)
    LinearLayout mLlRefund;
    @BindView(R.id.ll_handover_print)
    LinearLayout mLlHandoverPrint;
    @BindView(R.id.ll_shop_info)
    LinearLayout mLlShopInfo;
    @BindView(R.id.ll_day_report)
    LinearLayout mLlDayReport;
    @BindView(R.id.ll_clerk_manager)
    LinearLayout mLlClerkManager;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.cl_first)
    ScrollView mClFirst;
    /**
     * Rebuilt from scratch on each advert response and handed to the banner, so each element is an
     * advert address that MyLoader later receives as its path argument.
     */
    private ArrayList<Object> listBannerImg;
    /**
     * Scan mode that links onViewClicked to onActivityResult: 1 is refund, 2 is pre-auth lookup,
     * and 3 is member recharge. The default of 0 makes a returned scan do nothing.
     */
    private int scanFlag;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.ll_vip_recharge)
    LinearLayout mLlVipRecharge;
    @BindView(R.id.ll_pre_auth_content)
    LinearLayout mLlPreAuthContent;


    @Override
    public void init() {
        FontHelper.injectFont(mClFirst);
        initData();
        getAdvert();
        // The pre-auth block and the member recharge row are shown only when their stored flag is
        // exactly "0". Any other value, including null, leaves them as the layout declares.
        if ("0".equals(Global.getSpGlobalUtil().getPreLicensing())) {
            mLlPreAuthContent.setVisibility(View.VISIBLE);
        }

        if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            mLlVipRecharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide/show does not get onResume, so the totals are refreshed
        // here when it becomes visible again.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // On success, the three text views take the server strings exactly as returned; nothing is
        // formatted or summed locally.
        OrderApi.getHomeInfo(new BaseObserver<HomeInfoBean>(getActivity(), false) {
            @Override
            public void onSuccess(HomeInfoBean bean) {
                mTvPayMoney.setText(bean.getTodayDealMoney().getTodayMoney());
                mTvPayCount.setText(bean.getTodayDealMoney().getTodayCount());
                mTvRefundMoney.setText(bean.getTodayRefundMoney().getTodayMoney());
            }
        });
    }

    private void getAdvert() {
        UserApi.getAdvert("2", "3", new BaseObserver<List<AdvertBean>>(getActivity(), false) {
            @Override
            public void onSuccess(List<AdvertBean> list) {
                // A fresh list is used on every response, so repeated calls do not append
                // duplicate images. Because onFault is empty, a failed request leaves the banner
                // unconfigured and unstarted.
                listBannerImg = new ArrayList<>();
                for (AdvertBean bean : list) {
                    listBannerImg.add(bean.getAddress());
                }
                initBanner();
            }

            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    private void initBanner() {
        // The banner auto-plays every 3000 ms with a centred circle indicator, and taps are
        // ignored. start() must stay last so the loader and images are set before the first page
        // is drawn.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new MyLoader())
                .setImages(listBannerImg)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();
    }

    @OnClick({R.id.ll_first_money, R.id.ll_pre_auth, R.id.ll_pre_auth_list, R.id.ll_pre_auth_pay, R.id.ll_draw_money, R.id.ll_cash_out,
            R.id.ll_single_code, R.id.ll_revenue_record, R.id.ll_refund, R.id.ll_handover_print, R.id.ll_shop_info, R.id.ll_day_report,
            R.id.ll_clerk_manager, R.id.ll_vip_recharge})
    public void onViewClicked(View view) {
        // The intent stays null for branches that scan or start something themselves; only a
        // non-null intent is launched after the switch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_first_money:
                //跳转首刷收款
                intent = new Intent(getActivity(), PayforActivity.class);
                intent.putExtra("type", "pay");
                break;
            case R.id.ll_pre_auth://预授权
                intent = new Intent(getActivity(), PayforActivity.class);
                intent.putExtra("type", "pre");
                break;
            case R.id.ll_pre_auth_list:
                //预授权列表
                intent = new Intent(getActivity(), PreAuthorizationActivity.class);
                break;
            case R.id.ll_pre_auth_pay://预授权收款
                // The mode must be stored before scanning, because the result comes back later
                // through onActivityResult, not as a return value.
                scanFlag = 2;
                toScan("search", "扫一扫");
                break;
            case R.id.ll_draw_money:
                //提现
                intent = new Intent(getActivity(), DrawMoneyRecordActivity.class);
                break;
            case R.id.ll_cash_out:
                intent = new Intent(getActivity(), CashOutActivity.class);
                break;
            case R.id.ll_single_code:
                //跳转单码
                intent = new Intent(getActivity(), QrCodeListActivity.class);
                intent.putExtra("title", "一码付台卡");
                break;
            case R.id.ll_revenue_record:
                //交易记录
                intent = new Intent(getActivity(), SalesRecordActivity.class);
                break;
            case R.id.ll_refund:
                scanFlag = 1;
                toScan("refund", "扫码退款");
                break;
            case R.id.ll_handover_print:
                //交班打印
                intent = new Intent(getActivity(), HandoverActivity.class);
                break;
            case R.id.ll_shop_info:
                intent = new Intent(getActivity(), StoreActivity.class);
                break;
            case R.id.ll_day_report:
                intent = new Intent(getActivity(), DayReportListActivity.class);
                break;
            case R.id.ll_clerk_manager:
                intent = new Intent(getActivity(), ClerkManagerActivity.class);
                break;
            case R.id.ll_pay_card:
                startIntent(PayForLeShuaActivity.class);
                break;
            case R.id.ll_vip_recharge:
                scanFlag = 3;
                toScan("search", "扫一扫");
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    /**
     * forSupportFragment sends the scan result to this fragment's onActivityResult instead of the
     * host activity's. The type and title extras are passed through to ScanQRCodeActivity, and
     * camera 0 is chosen with the beep turned off.
     */
    private void toScan(String type, String title) {
        IntentIntegrator.forSupportFragment(HomeMerchantFragment.this)
                .setCaptureActivity(ScanQRCodeActivity.class)
                .setPrompt("")//底部显示的提示信息
                .setCameraId(0)//前置或者后置摄像头
                .setBeepEnabled(false)//启动或关闭声音
                .addExtra("type", type)//扫码类型
                .addExtra("title", title)//扫码类型标题
                .setBarcodeImageEnabled(true)//二维码的图片
                .initiateScan();//开始扫描
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ZXing request code is handled. A cancelled scan gives null contents and is
        // dropped, so nothing happens for any mode.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {//判断返回码
            //返回扫描结果
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (intentResult != null && intentResult.getContents() != null) {//判断扫码结果
                if (scanFlag == 1) {
                    //扫码退款
                    getOrderDetails(intentResult.getContents());
                } else if (scanFlag == 2) {
                    //预授权
                    Map<String, Object> map = new HashMap<>();
                    map.put("batch", intentResult.getContents());
                    // The scanned text is sent as "batch". On success the detail screen opens with
                    // type "home" and the returned bean.
                    OrderApi.getPreAuthDetail(map, new BaseObserver<PreAuthDetailBean>(mContext) {
                        @Override
                        public void onSuccess(PreAuthDetailBean bean) {
                            Intent intent = new Intent(getActivity(), PreAuthDetailActivity.class);
                            intent.putExtra("type", "home");
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        }
                    });
                } else if (scanFlag == 3) {
                    //会员充值
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // The scanned text is passed under "code" so the web page can use it.
                    intent.putExtra("url", "https://api.shop.example/h5-crm/recharge.html");
                    intent.putExtra("code", intentResult.getContents());//给该url传一个字符串
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Loads the order by the scanned number, then applies the checks in order so the first failure
     * shows its toast and stops. For example, if getToday returns a date string that the
     * transaction time does not contain, the order is refused as not from today even if the other
     * checks would pass. Next, a rate type of "D0" is refused, then a refund authority of "1" is
     * refused, and only then is refund called.
     */
    public void getOrderDetails(String orderNo) {
        OrderApi.getOrderDetails(orderNo, new BaseObserver<TurnDetailBean>(mContext) {
            @Override
            public void onSuccess(TurnDetailBean bean) {
                String today = DateUtils.getToday();
                String transactionTime = bean.getTransactionTime();
                String rateType = Global.getSpGlobalUtil().getRateType();
                String refundAuthority = Global.getSpGlobalUtil().getRefundAuthority();
                if (!transactionTime.contains(today)) {
                    toast("该订单不是当日订单，无法退款");
                } else if (!TextUtils.isEmpty(rateType) && "D0".equals(rateType)) {
                    toast("对不起，您是D0商户，不允许退款操作");
                } else if ("1".equals(refundAuthority)) {
                    toast("对不起，您没有退款权限");
                } else {
                    refund(bean);
                }
            }
        });
    }

    /**
     * Builds the refund request from the order and stored merchant and user numbers, refunding the
     * order's full total with a fixed institution number and equipment type 1.
     */
    private void refund(TurnDetailBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("insNumber", "1004");
        map.put("merNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("userNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("outTradeNo", bean.getOrderNumber());
        map.put("refundAmount", bean.getTotalMoney());
        // The channel depends only on whether the pay type text contains the Alipay label; any
        // other pay type is sent as WECHAT.
        if (bean.getOrderPayType().contains("支付宝")) {
            map.put("type", "ALIPAY");
        } else {
            map.put("type", "WECHAT");
        }
        map.put("equipmentType", 1);
        PayApi.refund(map, new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("退款成功");
                // The posted String is the marker that onEvent looks for, so a successful refund
                // refreshes today's totals.
                EventBus.getDefault().post("xiaoshan");
            }
        });
    }

    @Subscribe
    public void onEvent(String event) {
        // Any String event that merely contains the marker reloads the totals; other strings are
        // ignored.
        if (event.contains("xiaoshan")) {
            initData();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_fragment_home_merchant;
    }

    /**
     * Glide loader for the banner that draws each advert address without Glide's fade animation.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).dontAnimate().into(imageView);
        }
    }
}
