/*
 * Shows the details of a marketing activity passed in the intent as a PayoutCouponBean.ResultBean
 * under "paycoupon", plus an "ing" flag for its state. initData sets the status label, fills in or
 * hides the period row from the bean's start and end times, then places an effect fragment and a
 * detail fragment in a ViewPager linked to the TabLayout. CustomViewPagerAdapter keeps fragments
 * and titles in two parallel lists that addFragment grows together.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.PayoutCouponBean;
import com.calravik.shanhe.ui.fragment.memmaractdetail.MemMarActDeDetailFragment;
import com.calravik.shanhe.ui.fragment.memmaractdetail.MemMarActDeEffectFragment;
import com.calravik.shanhe.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MerMarActDetailActivity extends BaseActivity {

    TextView tvMemberMarketActDetailQixiantian;
    TextView tvMemberMarketActDetailDijitian;
    TabLayout tabMemberMarketActDetailTab;
    ViewPager vpMemberMarketActDetailViewpager;
    LinearLayout llMemberMarketActDetailQixiantian;

    private PayoutCouponBean.ResultBean paycoupon;
    TextView tvMemberMarketActDetailIng;
    private CustomViewPagerAdapter customViewPagerAdapter;
    private MemMarActDeEffectFragment memMarActDeEffectFragment;
    private MemMarActDeDetailFragment memMarActDeDetailFragment;

    @Override
    public void init() {
        initData();
    }

    @Override
    public void initData() {
        // The extra must be present, because a null bean makes the getEndTime call below throw.
        paycoupon = (PayoutCouponBean.ResultBean) getIntent().getSerializableExtra("paycoupon");
        int input = getIntent().getIntExtra("ing", 0);//1是未开始，2是已结束
        // With 2, the period row is hidden and the label changes; with 1, only the label changes;
        // any other value, including the default 0, keeps the layout's own label and row.
        if (input == 2) {
            llMemberMarketActDetailQixiantian.setVisibility(View.GONE);
            tvMemberMarketActDetailIng.setText("活动已结束:");
        } else {
            if (input == 1) {
                tvMemberMarketActDetailIng.setText("活动未开始:");
            }
        }
        // Today is formatted as yyyy-MM-dd, the same shape as the first ten characters of the
        // bean's times that are also passed to DateUtils.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA); // 设置日期格式
        String date = sdf.format(new Date());// 获取当前日期
        if (TextUtils.isEmpty(paycoupon.getEndTime())) {
            llMemberMarketActDetailQixiantian.setVisibility(View.GONE);
        } else {
            // The row is shown only when an end time is present and getUseTimePeriod is non-zero.
            if (paycoupon.getUseTimePeriod() == 0) {
                llMemberMarketActDetailQixiantian.setVisibility(View.GONE);
            } else {
                // Start and end time must each have at least ten characters, or substring throws.
                // Both results are narrowed to int and made positive, and the day label adds one,
                // so a getTwoDayLong result of -5 shows 6.
                long endTime = DateUtils.getTwoDayLong(paycoupon.getEndTime().substring(0, 10), paycoupon.getStartTime().substring(0, 10));
                long dijiTian = DateUtils.getTwoDayLong(date, paycoupon.getStartTime().substring(0, 10));
                tvMemberMarketActDetailQixiantian.setText(Math.abs((int) endTime) + "");
                tvMemberMarketActDetailDijitian.setText(Math.abs((int) dijiTian) + 1 + "");
            }
        }
        memMarActDeEffectFragment = new MemMarActDeEffectFragment();
        memMarActDeDetailFragment = new MemMarActDeDetailFragment();
        // A limit of 2 covers both pages, so neither page is torn down when switching tabs.
        vpMemberMarketActDetailViewpager.setOffscreenPageLimit(2);
        customViewPagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager());
        // Fragments are added before setAdapter so getCount already sees both; the order of these
        // calls is the tab order.
        customViewPagerAdapter.addFragment(memMarActDeEffectFragment, "  活动效果  ");
        customViewPagerAdapter.addFragment(memMarActDeDetailFragment, "  活动详情  ");
        vpMemberMarketActDetailViewpager.setAdapter(customViewPagerAdapter);
        vpMemberMarketActDetailViewpager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from getPageTitle, so the space-padded titles above
        // become the tab labels.
        tabMemberMarketActDetailTab.setupWithViewPager(vpMemberMarketActDetailViewpager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_mem_mar_act_detail;
    }

    static class CustomViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Index i in fragmentList and titles belongs to the same page. Only addFragment writes to
         * these lists, which keeps their lengths equal for getItem and getPageTitle.
         */
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public CustomViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String name) {
            fragmentList.add(fragment);
            titles.add(name);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
