/*
 * Shows today's transaction totals for a clerk, together with a rotating advert banner, and loads
 * both through API observers. init applies the font, requests the adverts and requests the day's
 * totals; a successful advert response fills listBannerImg and then configures and starts the
 * banner. The totals are requested again whenever the fragment resumes, is shown after being
 * hidden, or receives a String event containing "xiaoshan". Tapping the reminder area switches
 * MainActivity to its turnover entry, and tapping the service area opens the voice settings
 * screen.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.AdvertBean;
import com.calravik.shanhe.bean.HomeInfoBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.SetVoiceActivity;
import com.calravik.shanhe.util.FontHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeClerkFragment extends BaseFragment {
    @BindView(R.id.tv_money1)
    TextView mTvMoney1;
    @BindView(R.id.tv_payment_money)
    TextView mTvPaymentMoney;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_payment_amount)
    TextView mTvPaymentAmount;
    @BindView(R.id.tv_point1)
    ImageView mTvPoint1;
    @BindView(R.id.tv_point2)
    ImageView mTvPoint2;
    @BindView(R.id.tv_payment_info)
    TextView mTvPaymentInfo;
    @BindView(R.id.rl_shan_remind)
    RelativeLayout mRlShanRemind;
    @BindView(R.id.banner_home_recommend_merchant)
    Banner mBanner;
    @BindView(R.id.iv_service)
    ImageView mIvService;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.rl_home_clerk_service)
    RelativeLayout mRlHomeClerkService;
    @BindView(R.id.cl_first)
    LinearLayout mClFirst;

    /**
     * Image paths for the banner, rebuilt from scratch on each successful advert response and null
     * until the first one arrives.
     */
    private ArrayList<Object> listBannerImg;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_home_clerk;
    }

    @Override
    public void init() {
        FontHelper.injectFont(mClFirst);
        getAdvert();
        initData();
        // Requires the host context to be MainActivity. The tap is forwarded by simulating a click
        // on its turnover entry, so that entry's own handling runs.
        mRlShanRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getContext()).mLlTurnover.performClick();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide do not get onResume, so the totals are refreshed
        // here when the fragment becomes visible again.
        if (!hidden){
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        OrderApi.getHomeInfo(new BaseObserver<HomeInfoBean>(getActivity(), false) {
            @Override
            public void onSuccess(HomeInfoBean homeInfoBean) {
                // Only today's amount and count are displayed; no other part of the response is
                // used here.
                mTvPaymentMoney.setText(homeInfoBean.getTodayDealMoney().getTodayMoney());
                mTvPaymentAmount.setText(homeInfoBean.getTodayDealMoney().getTodayCount());
            }
        });
    }

    /**
     * 获取轮播图
     */
    private void getAdvert() {
        // The empty onFault swallows failures, which leaves the banner unconfigured.
        UserApi.getAdvert("2", "3", new BaseObserver<List<AdvertBean>>(getActivity(), false) {
            @Override
            public void onSuccess(List<AdvertBean> list) {
                listBannerImg = new ArrayList<>();
                // Each advert contributes only its address, in response order; an empty list
                // starts the banner with no images.
                for (AdvertBean bean : list) {
                    listBannerImg.add(bean.getAddress());
                }
                initBanner();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
            }
        });
    }

    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new MyLoader());
        mBanner.setImages(listBannerImg);
        mBanner.setBannerAnimation(Transformer.Default);
        // Slides advance every 3000 ms while auto-play is on.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        // Clicks on a slide are accepted but do nothing. start is called last so that the banner
        // runs with all the settings above.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        })
                .start();
    }

    @OnClick(R.id.rl_home_clerk_service)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), SetVoiceActivity.class);
        startActivity(intent);
    }

    /**
     * Hands each banner image path to Glide; dontAnimate shows the image without Glide's fade-in.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).dontAnimate().into(imageView);
        }
    }

    @Subscribe
    public void onEvent(String info) {
        // Any other String event is ignored.
        if (info.contains("xiaoshan")) {
            initData();
        }
    }
}
