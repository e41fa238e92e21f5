/*
 * Lets the merchant choose between two kinds of new activity and start creating one. Two tab
 * labels switch which section is shown and which label is highlighted. The create button in each
 * section opens MerMarAddDetailActivity, passing flagActTimeState as 1 for the first section and 0
 * for the second. ButterKnife fills the annotated fields and routes the four clicks to
 * onViewClicked once onCreate has bound them.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;

public class MerMarketAddActivity extends BaseActivity {
    @BindView(R.id.tv_member_market_add_add)
    TextView tvMemberMarketAddAdd;
    @BindView(R.id.tv_member_market_add_fa)
    TextView tvMemberMarketAddFa;
    @BindView(R.id.tv_member_market_add_add_create)
    TextView tvMemberMarketAddAddCreate;
    @BindView(R.id.ll_member_market_add_add)
    LinearLayout llMemberMarketAddAdd;
    @BindView(R.id.tv_member_market_add_fa_create)
    TextView tvMemberMarketAddFaCreate;
    @BindView(R.id.ll_member_market_add_fa)
    LinearLayout llMemberMarketAddFa;
    @BindView(R.id.card_member_market_add_add)
    CardView cardMemberMarketAddAdd;
    @BindView(R.id.card_member_market_add_fa)
    CardView cardMemberMarketAddFa;


    @Override
    public int initLayout() {
        return R.layout.module_dialog_mer_market_add;
    }

    @Override
    public void init() {
        initData();
    }

    /**
     * Only the label colors are set here; which section is visible is left as the layout defines
     * it.
     */
    @Override
    public void initData() {
        //默认选中第一项
        setColor(tvMemberMarketAddAdd, tvMemberMarketAddFa);
    }

    /**
     * The first view is shown selected in white, and the second unselected in gray.
     */
    private void setColor(TextView defaultTv, TextView textView) {
        defaultTv.setTextColor(ContextCompat.getColor(MerMarketAddActivity.this, R.color.white));
        defaultTv.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(MerMarketAddActivity.this, R.color.gray));
        textView.setSelected(false);
    }

    /**
     * A tab tap swaps the label highlight and shows one section while hiding the other. A create
     * tap starts the detail screen without finishing this one, so this screen stays on the back
     * stack.
     */
    @OnClick({R.id.tv_member_market_add_add,
            R.id.tv_member_market_add_add_create,
            R.id.tv_member_market_add_fa,
            R.id.tv_member_market_add_fa_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_member_market_add_add:
                setColor(tvMemberMarketAddAdd, tvMemberMarketAddFa);
                llMemberMarketAddAdd.setVisibility(View.VISIBLE);
                llMemberMarketAddFa.setVisibility(View.GONE);
                break;
            case R.id.tv_member_market_add_add_create:
                Intent intent = new Intent(MerMarketAddActivity.this, MerMarAddDetailActivity.class);
                intent.putExtra("flagActTimeState", 1);
                startActivity(intent);
                break;
            case R.id.tv_member_market_add_fa:
                setColor(tvMemberMarketAddFa, tvMemberMarketAddAdd);
                llMemberMarketAddAdd.setVisibility(View.GONE);
                llMemberMarketAddFa.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_member_market_add_fa_create:
                Intent intent1 = new Intent(MerMarketAddActivity.this, MerMarAddDetailActivity.class);
                intent1.putExtra("flagActTimeState", 0);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
