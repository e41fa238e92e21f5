/*
 * Shows a member's details as three tabs that swap fragments in one frame, plus links to the
 * consume and recharge screens. init calls initData, which builds the fragment list and then
 * clicks the first tab so the profile fragment appears first. Each tab click sets position and
 * recolours the tabs. It then passes through switchFragment, which hides the fragment in
 * tempFragment and adds or shows the new one. The intent's cell extra is reused as the phone for
 * both the consume and the recharge screens.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.ui.fragment.memberdetailmain.MemberBaseDetailFragment;
import com.calravik.shanhe.ui.fragment.memberdetailmain.MemberChargeRecordFragment;
import com.calravik.shanhe.ui.fragment.memberdetailmain.MemberConsumeRecordFragment;
import com.calravik.shanhe.util.FontHelper;

import java.util.ArrayList;

/**
 * 会员中心 详情
 */
public class MemberDetailMainActivity extends BaseActivity {

    ConstraintLayout clMemberDetailMain;
    TextView tvMemberDetailZiliaoIcon;
    TextView tvMemberDetailZiliao;
    LinearLayout llMemberDetailZiliao;
    TextView tvMemberDetailXiaofeijiluIcon;
    TextView tvMemberDetailXiaofeijilu;
    LinearLayout llMemberDetailXiaofeijilu;
    TextView tvMemberDetailChongzhijiluIcon;
    TextView tvMemberDetailChongzhijilu;
    LinearLayout llMemberDetailChongzhijilu;
    FrameLayout flMemberDetailMain;
    LinearLayout llMemberDetailMain;
    TextView tvMemberDetailHuiyuanchongzhiIcon;
    TextView tvMemberDetailHuiyuanchongzhi;
    LinearLayout llMemberDetailHuiyuanchongzhi;
    LinearLayout mLlMemberDetailXiaofei;
    TextView mTvMemberDetailXiaofeiIcon;
    TextView mTvMemberDetailXiaofei;

    /**
     * These stay empty strings unless the matching extra is present when the recharge screen is
     * opened.
     */
    private String associatorNumber = "";//会员编号
    private String cell = ""; //会员手机
    private String card = ""; //卡ID
    private String cardNumber = ""; //会员卡的卡号

    /**
     * Index of the current tab, 0 to 2, matching the order of fragmentList.
     */
    private int position;
    private ArrayList<BaseFragment> fragmentList;
    /**
     * The fragment now shown; null until the first tab switch.
     */
    private BaseFragment tempFragment;

    @Override
    public int initLayout() {
        return R.layout.module_activity_member_detail_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Applies the app font to the whole screen tree before any fragment is added.
        FontHelper.injectFont(clMemberDetailMain);
        initFragment();
        mLlMemberDetailXiaofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MemberDetailMainActivity.this, MemberConsumeActivity.class);
                // Passes cell under the key phone, which MemberConsumeActivity reads to prefill
                // its phone field.
                intent.putExtra("phone", getIntent().getStringExtra("cell"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void init() {
        initData();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new MemberBaseDetailFragment());
        fragmentList.add(new MemberConsumeRecordFragment());
        fragmentList.add(new MemberChargeRecordFragment());
        // Must come after the list is built, since the click path reads fragmentList.
        llMemberDetailZiliao.performClick();
    }

    /**
     * Copies each extra only if present, so missing ones reach the recharge screen as empty
     * strings rather than null.
     */
    public void onViewClicked() {
        if (getIntent().hasExtra("associatorNumber")) {
            associatorNumber = getIntent().getStringExtra("associatorNumber");
        }
        if (getIntent().hasExtra("cell")) {
            cell = getIntent().getStringExtra("cell");
        }
        if (getIntent().hasExtra("card")) {
            card = getIntent().getStringExtra("card");
        }
        if (getIntent().hasExtra("cardNumber")) {
            cardNumber = getIntent().getStringExtra("cardNumber");
        }
        Intent intent = new Intent(this, MemberChargeActivity.class);
        intent.putExtra("associatorNumber", associatorNumber);
        intent.putExtra("cell", cell);
        intent.putExtra("card", card);
        intent.putExtra("cardNumber", cardNumber);
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_member_detail_ziliao:
                position = 0;
                setColor(llMemberDetailZiliao, llMemberDetailChongzhijilu, llMemberDetailXiaofeijilu);
                break;
            case R.id.ll_member_detail_xiaofeijilu:
                position = 1;
                setColor(llMemberDetailXiaofeijilu, llMemberDetailZiliao, llMemberDetailChongzhijilu);
                break;
            case R.id.ll_member_detail_chongzhijilu:
                position = 2;
                setColor(llMemberDetailChongzhijilu, llMemberDetailZiliao, llMemberDetailXiaofeijilu);
                break;
            // An unknown ID keeps the previous position, so switchFragment sees the same fragment
            // and does nothing.
            default:
                break;
        }
        BaseFragment to = getFragment(position);
        switchFragment(tempFragment, to);
    }

    private void switchFragment(BaseFragment from, BaseFragment to) {
        // Tapping the current tab is a no-op. Otherwise tempFragment moves to the target before
        // the transaction runs.
        if (tempFragment != to) {
            tempFragment = to;
            if (to != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // A fragment is added only once and later just shown, so each fragment instance is
                // reused across tab changes.
                if (!to.isAdded()) {// 先判断是否被add过
                    if (from != null)
                        transaction.hide(from);
                    transaction.add(R.id.fl_member_detail_main, to).commit();// 隐藏当前的fragment，add下一个到Activity中
                } else {//重新显示
                    if (from != null)
                        transaction.hide(from);
                    transaction.show(to).commit();// 隐藏当前的fragment，显示下一个
                }
            }
        }
    }

    private BaseFragment getFragment(int position) {
        // Returns null for an empty or unbuilt list. position must be below the list size, or get
        // throws.
        return fragmentList != null && fragmentList.size() > 0 ? fragmentList.get(position) : null;
    }

    /**
     * The first layout gets the main colour and the other two grey, so the order of the two grey
     * arguments does not matter.
     */
    private void setColor(LinearLayout onColor, LinearLayout offColor, LinearLayout offColor1) {
        //选中的设置 mainColor
        FontHelper.setColor(onColor, R.color.main_color, this);
        // 没被选中的设置为 gray
        FontHelper.setColor(offColor, R.color.gray, this);
        FontHelper.setColor(offColor1, R.color.gray, this);
    }
}
