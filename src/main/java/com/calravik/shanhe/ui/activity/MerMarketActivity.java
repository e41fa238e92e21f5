/*
 * Shows a merchant's payout-coupon activities in a paged list under three status tabs and lets the
 * merchant hand out coupons from the running ones. The selected tab is held in ing (0, 1 or 2) and
 * the page in page. Tab clicks, pull-to-refresh, load-more and every onStart reset or advance
 * these two values and then call getActList, which sends memberId+merchantNumber, ing and page to
 * the server and passes a successful reply to showList. showList rebuilds the adapter on page 1
 * and appends later pages to the shared resultBeanList. Tapping an item's hand-out button in tab 0
 * opens a bottom popup whose entries share the activity link to WeChat, pick members, or show a QR
 * code dialog.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.PayoutCouponAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.PayoutCouponBean;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.BitmapUtil;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ImageUtils;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerMarketActivity extends BaseActivity {
    TextView tvMemberMarketIng;
    TextView tvMemberMarketEd;
    TextView tvMemberMarketSh;
    RecyclerView rvMemberMarket;
    LinearLayout llMemberMarket;
    SmartRefreshLayout smMemberMarket;
    LinearLayout llMemberMarketNull;
    /**
     * 1-based page number sent with each request. It is reset to 1 whenever the list must start
     * over, raised by load-more, and lowered again when a request fails.
     */
    private int page;
    /**
     * Selected tab, sent to the server as the status: 0, 1 or 2. Only 0 marks items as running and
     * allows the hand-out popup; tab 1 gets no click listeners at all.
     */
    private int ing;
    /**
     * Backing list shared with payoutCouponAdapter. The adapter is built over this same list
     * object, so clearing and appending here, followed by notifyDataSetChanged, is how the view
     * updates.
     */
    private List<PayoutCouponBean.ResultBean> resultBeanList = new ArrayList<>();
    private PayoutCouponAdapter payoutCouponAdapter;
    /**
     * Current share popup, kept in a field so the click handlers made in setOnclick can dismiss
     * it.
     */
    PopupWindow mPopupWindow;
    Dialog qrDialog;

    @Override
    public int initLayout() {
        return R.layout.module_activity_mer_market;
    }

    @Override
    public void init() {
        initData();
        initPullRefresher();
    }

    /**
     * Refresh restarts at page 1 and load-more asks for the next page. Both indicators are closed
     * as soon as the request is sent, not when the reply arrives; showList updates the list later,
     * on the main thread.
     */
    private void initPullRefresher() {
        smMemberMarket.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getActList();
                smMemberMarket.finishRefresh();
            }
        });
        smMemberMarket.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getActList();
                smMemberMarket.finishLoadMore();
            }
        });
    }

    /**
     * Bound to the add button (tv_add) by the view binding; opens the screen for creating a new
     * activity.
     */
    public void onViewClicked() {
        Intent intent = new Intent(MerMarketActivity.this, MerMarketAddActivity.class);
        startActivity(intent);
    }

    /**
     * Starts on tab 0 and page 1, highlights the first tab label and fetches.
     */
    @Override
    public void initData() {
        page = 1;
        ing = 0;
        setColor(tvMemberMarketIng, tvMemberMarketEd, tvMemberMarketSh);
        getActList();
    }

    /**
     * Requests again on every start with the current ing from page 1, so the list is fetched anew
     * when the screen comes back to the front.
     */
    @Override
    protected void onStart() {
        super.onStart();
        page = 1;
        getActList();
    }

    /**
     * The owner key is memberId and merchantNumber joined as strings, and status and page are sent
     * as decimal text; for example, ing 0 and page 2 are sent as "0" and "2". The request runs on
     * the io scheduler and results are handled on the main thread, so showList may touch views.
     * The loading dialog shown here is closed in onError or onComplete.
     */
    private void getActList() {
        showLoadingDialog();
        ShanHeClient3.getShanHeRetrofitInstance().selectPayoutCoupon(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), ing + "", page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayoutCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayoutCouponBean payoutCouponBean) {
                        // Code 0 is success. Any other code shows the server's message and passes
                        // the code to needLogin.
                        if (payoutCouponBean.getCode() == 0) {
                            showList(payoutCouponBean);
                        } else {
                            ToastUtil.showToast(payoutCouponBean.getMsg());
                            needLogin(payoutCouponBean.getCode());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment so the next pull retries the same page.
                        // If page 3 fails, page drops back to 2 and the next load-more asks for 3
                        // again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showError();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Every item is flagged with setAct, true only in tab 0. On page 1 the list is emptied first;
     * an empty first page hides the refresh layout, shows the empty view and returns without
     * touching the adapter. A non-empty first page gets a fresh layout manager and adapter over
     * resultBeanList, so listeners from an earlier tab do not carry over, and click handling is
     * attached unless the tab is 1. Later pages are appended.
     */
    private void showList(PayoutCouponBean payoutCouponBean) {
        //只有ing为0时的活动标记为进行中
        if (ing == 0) {
            for (PayoutCouponBean.ResultBean resultBean : payoutCouponBean.getResult()) {
                resultBean.setAct(true);
            }
        } else {
            for (PayoutCouponBean.ResultBean resultBean : payoutCouponBean.getResult()) {
                resultBean.setAct(false);
            }
        }
        if (page == 1) {
            resultBeanList.clear();
            if (payoutCouponBean.getResult().size() == 0) {
                smMemberMarket.setVisibility(View.GONE);
                llMemberMarketNull.setVisibility(View.VISIBLE);
                return;
            }
            smMemberMarket.setVisibility(View.VISIBLE);
            llMemberMarketNull.setVisibility(View.GONE);
            rvMemberMarket.setLayoutManager(new LinearLayoutManager(MerMarketActivity.this));
            payoutCouponAdapter = new PayoutCouponAdapter(resultBeanList);
            rvMemberMarket.setAdapter(payoutCouponAdapter);
            if (ing != 1) {
                setClick();
            }
        }
        resultBeanList.addAll(payoutCouponBean.getResult());
        payoutCouponAdapter.notifyDataSetChanged();
    }

    /**
     * Positions index resultBeanList directly, which holds because the adapter is built on that
     * list. A row tap opens MerMarActDetailActivity with the row's bean (cast to Serializable) and
     * the current tab. A tap on the hand-out child view opens the share popup only in tab 0, and
     * only when the stock number, parsed from its string form, is above zero. For example, "0"
     * does nothing, while "5" opens the popup with the row's activity link and coupon distribution
     * number.
     */
    private void setClick() {
        payoutCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MerMarketActivity.this, MerMarActDetailActivity.class);
                intent.putExtra("paycoupon", (Serializable) resultBeanList.get(position));
                intent.putExtra("ing", ing);
                startActivity(intent);
            }
        });
        payoutCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_payout_coupon_faquan:
                        if (ing == 0) {
                            if (Integer.valueOf(resultBeanList.get(position).getStockNumber()) > 0) {
                                showPopWindow(resultBeanList.get(position).getActivityLink(), resultBeanList.get(position).getCouponDistributionNumber());
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Click handler for the three status labels. Tapping the tab already selected returns at once,
     * so no duplicate request is made. Otherwise the handler resets to page 1, sets ing,
     * highlights that label and fetches again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_member_market_ing:
                if (ing == 0) {
                    return;
                }
                page = 1;
                ing = 0;
                setColor(tvMemberMarketIng, tvMemberMarketEd, tvMemberMarketSh);
                getActList();
                break;
            case R.id.tv_member_market_ed:
                if (ing == 1) {
                    return;
                }
                page = 1;
                ing = 1;
                setColor(tvMemberMarketEd, tvMemberMarketIng, tvMemberMarketSh);
                getActList();
                break;
            case R.id.tv_member_market_sh:
                if (ing == 2) {
                    return;
                }
                page = 1;
                ing = 2;
                setColor(tvMemberMarketSh, tvMemberMarketEd, tvMemberMarketIng);
                getActList();
                break;
        }
    }

    /**
     * The first view becomes the selected one in white; the other two are unselected and gray.
     * Callers pass the tapped tab first.
     */
    private void setColor(TextView defaultTv, TextView textViewA, TextView textViewB) {
        defaultTv.setTextColor(ContextCompat.getColor(MerMarketActivity.this, R.color.white));
        defaultTv.setSelected(true);
        textViewA.setTextColor(ContextCompat.getColor(MerMarketActivity.this, R.color.gray));
        textViewA.setSelected(false);
        textViewB.setTextColor(ContextCompat.getColor(MerMarketActivity.this, R.color.gray));
        textViewB.setSelected(false);
    }

    /**
     * Builds the bottom share sheet for one activity and wires its four entries before showing it.
     * Its height is a quarter of the display height; a 1920 px display gives 480 px. While it is
     * open the window is dimmed to alpha 0.5, and the dismiss listener sets it back to 1.
     */
    private void showPopWindow(String shareContent, String couponDistributionNumber) {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate
                (R.layout.module_pop_mer_market, null);
        LinearLayout llPopMarketWechar = view.findViewById(R.id.ll_pop_market_wechar);
        LinearLayout llPopMarketHuiyuan = view.findViewById(R.id.ll_pop_market_huiyuan);
        LinearLayout llPopMarketErweima = view.findViewById(R.id.ll_pop_market_erweima);
        TextView tvPopMarketCancle = view.findViewById(R.id.tv_pop_market_cancle);
        setOnclick(llPopMarketWechar, llPopMarketHuiyuan, llPopMarketErweima, tvPopMarketCancle, shareContent, couponDistributionNumber);
        //决定PopupWindow的显示位置由底部弹出
        Display display = getWindowManager().getDefaultDisplay();
        int high = display.getHeight();
        //3.构建一个popupWindow的实例
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, high / 4);
        //4.设置PopupWindow出现和消失的动画效果
        mPopupWindow.setAnimationStyle(R.style.et_style);
        mPopupWindow.setFocusable(true);
        // 设置点击屏幕其他地方弹出框消失
        mPopupWindow.setOutsideTouchable(true);
        // A black background is set here, but it is replaced further down by an empty
        // BitmapDrawable, so the black one does not remain in effect.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.black));
        mPopupWindow.setBackgroundDrawable(dw);
        // 刷新状态
        mPopupWindow.update();
        // 设置允许在外点击消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //5.决定PopupWindow的显示位置(设置PopupWindow显示位置由底部弹出)
        mPopupWindow.showAtLocation(llMemberMarket, Gravity.BOTTOM, 0, 0);
        //设置添加屏幕的背景透明度
        Global.backgroundAlpha(this, 0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时恢复透明度
                Global.backgroundAlpha(MerMarketActivity.this, 1f);
            }
        });
    }

    /**
     * The WeChat entry shares the activity link as plain text, and shareListener reports the
     * outcome. The member entry opens MemberChooseActivity with the coupon distribution number.
     * The QR entry dismisses the popup before calling showQrDialog: the popup's dismiss listener
     * first resets alpha to 1, and only then does the dialog dim the window to 0.5 again. In the
     * other order the dialog would be left undimmed.
     */
    private void setOnclick(LinearLayout llPopMarketWechar, LinearLayout llPopMarketHuiyuan,
                            LinearLayout llPopMarketErweima, TextView tvPopMarketCancle, String shareContent, String couponDistributionNumber) {
        llPopMarketWechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(MerMarketActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(shareContent)
                        .setCallback(shareListener)
                        .share();
                mPopupWindow.dismiss();
            }
        });
        llPopMarketHuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Intent intentChoose = new Intent(MerMarketActivity.this, MemberChooseActivity.class);
                intentChoose.putExtra("couponDistributionNumber", couponDistributionNumber);
                startActivity(intentChoose);
            }
        });
        llPopMarketErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                showQrDialog(shareContent);
            }
        });
        tvPopMarketCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Encodes the activity link into a square QR bitmap 220 dp on a side. The dialog's content is
     * 4/5 of the display width and 6/7 of its height; a 1080 x 1920 px display gives 864 x 1645
     * px. Back presses and outside taps are both turned off, so only the cancel button or a
     * successful save closes it.
     */
    private void showQrDialog(String shareContent) {
        /*分别获取到对应的控件，通过dialog对应的xml文件，然后对控件或者
        布局进行参数设置*/
        View v = LayoutInflater.from(this).inflate(R.layout.module_dialog_mer_mak_qrcode, null);
        final ImageView ivEwm = v.findViewById(R.id.iv_dialog_member_market_qrcode_erweima);
        TextView tvPrint = v.findViewById(R.id.tv_dialog_member_market_qrcode_save);
        TextView tvCancleTicket = v.findViewById(R.id.tv_dialog_member_market_qrcode_cancle);
        FontHelper.injectFont(tvCancleTicket);
        final Bitmap bitmap = BitmapUtil.create2DCoderBitmap(shareContent,
                ScreenUtil.dip2px(MerMarketActivity.this, 220),
                ScreenUtil.dip2px(MerMarketActivity.this, 220));
        ivEwm.setImageBitmap(bitmap);

        //规定控件宽高
        Display d1 = this.getWindowManager().getDefaultDisplay();
        int width1 = d1.getWidth();
        int height1 = d1.getHeight();
        LinearLayout.LayoutParams cp1 = new LinearLayout.LayoutParams(width1 * 4 / 5, height1 * 6 / 7);
        qrDialog = new Dialog(MerMarketActivity.this, R.style.CommonDialog);
        //设置添加屏幕的背景透明度
        Global.backgroundAlpha(this, 0.5f);
        qrDialog.addContentView(v, cp1);
        qrDialog.setCanceledOnTouchOutside(false);
        qrDialog.setCancelable(false);
        qrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭时恢复透明度
                Global.backgroundAlpha(MerMarketActivity.this, 1f);
            }
        });
        qrDialog.show();
        //点击取消
        tvCancleTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrDialog.dismiss();
            }
        });
        //保存
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveImageToGallery returns a folder path or null. On null the dialog stays open,
                // so the user can try again after granting storage permission.
                String s = ImageUtils.saveImageToGallery(MerMarketActivity.this, bitmap);
                if (s != null) {
                    ToastUtil.showToast(" 图片已保存至" + s + "文件夹");
                    qrDialog.dismiss();
                } else {
                    ToastUtil.showToast("保存失败，请在设置中打开存储权限");
                }
            }
        });
    }

    /**
     * Only reports the share outcome by toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, final Throwable throwable) {
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast("分享取消");
        }
    };

    /**
     * Binds the view fields and click handlers through the generated
     * MerMarketActivity_ViewBinding. The view fields stay null until this runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Forwards results to UMShareAPI so the share SDK can finish a share that returned from
     * another app and then call shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
