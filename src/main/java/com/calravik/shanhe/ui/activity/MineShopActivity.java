/*
 * Shows a merchant's shop profile. It requests merchant info through UserApi and fills labels with
 * the creation time, agent name, user name and merchant name, plus the WeChat and Alipay rates
 * shown as percentages. Views are bound by ButterKnife in onCreate, and init applies the custom
 * font to the root layout before starting the request through initData.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MerchantInfoBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.FontHelper;

import java.math.BigDecimal;

public class MineShopActivity extends BaseActivity {
    @BindView(R.id.tv_mine_shop_username)
    TextView tvMineShopUsername;
    @BindView(R.id.tv_mine_shop_shopname)
    TextView tvMineShopShopname;
    @BindView(R.id.tv_mine_shop_dailishang)
    TextView tvMineShopDailishang;
    @BindView(R.id.tv_mine_shop_creattime)
    TextView tvMineShopCreattime;
    @BindView(R.id.cl_mine_shop)
    LinearLayout clMineShop;
    @BindView(R.id.tv_mine_shop_wechat)
    TextView mTvMineShopWechat;
    @BindView(R.id.tv_mine_shop_ali)
    TextView mTvMineShopAli;

    @Override
    public int initLayout() {
        return R.layout.module_activity_mine_shop;
    }

    @Override
    public void init() {
        FontHelper.injectFont(clMineShop);
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Only the success callback is handled here, so the labels change only when a response
        // arrives and is passed to onSuccess.
        UserApi.merchantInfo(new BaseObserver<MerchantInfoBean>(this) {
            @Override
            public void onSuccess(MerchantInfoBean bean) {
                tvMineShopCreattime.setText(bean.getCreateTime());
                tvMineShopDailishang.setText(bean.getAgentName());
                tvMineShopUsername.setText(bean.getUserName());
                tvMineShopShopname.setText(bean.getMerchantName());

                // A null or empty rate is skipped and the label keeps its layout text; any other
                // value must parse as a number, or the BigDecimal constructor throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(bean.getWxRate())) {
                    // Turns a fraction into a percentage with two decimals: "0.0038" becomes
                    // 0.380000 after multiplying and then 0.38, while "0.00385" rounds half-up to
                    // 0.39.
                    BigDecimal decimal = new BigDecimal(bean.getWxRate()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                    mTvMineShopWechat.setText(decimal.toString());
                }

                if (!TextUtils.isEmpty(bean.getAliRate())) {
                    BigDecimal decimal = new BigDecimal(bean.getAliRate()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                    mTvMineShopAli.setText(decimal.toString());
                }
            }
        });
    }
}
