/*
 * Shows the list of member card types in a paged RecyclerView backed by a presenter. Pages are
 * 1-based and are requested as strings. Pull-to-refresh resets to page 1, load-more advances the
 * page, and showMemberCard either replaces the list (page 1) or appends to it. Tapping an item or
 * the add button opens MemberCardDetailActivity with request code 10, and a result code of 20 from
 * that screen reloads page 1.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.MemberCardAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MemberCardBean;
import com.calravik.shanhe.contract.MemberCardContract;
import com.calravik.shanhe.model.MemberCardModel;
import com.calravik.shanhe.presenter.MemberCardPresenter;
import com.calravik.shanhe.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberCardActivity extends BaseActivity implements MemberCardContract.IMemberCardView {

    Button btMemberCardAdd;
    ConstraintLayout clMemberCard;
    /**
     * The current page; showMemberCard reads this field rather than receiving the page, so it
     * decides between replace and append by whatever value is here when the response arrives.
     */
    private int page;
    RecyclerView rvMemberCard;
    private MemberCardAdapter memberCardAdapter;
    private MemberCardPresenter memberCardPresenter;
    SmartRefreshLayout smMemberCard;
    /**
     * A single list shared with the adapter; the adapter built on page 1 keeps this same instance,
     * so later pages appended here show up after notifyDataSetChanged.
     */
    private List<MemberCardBean.ResultBean> resultBeanList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.module_activity_member_card;
    }

    @Override
    public void init() {
        initData();
        initPullRefresher();
    }

    private void initPullRefresher() {
        smMemberCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                memberCardPresenter.getMemberCard("" + page);
                // The refresh indicator is closed right after the request is issued, not when the
                // data returns.
                smMemberCard.finishRefresh();
            }
        });

        smMemberCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, e.g. from 2 to 3; it is not rolled back when
                // page 3 comes back empty.
                page++;
                memberCardPresenter.getMemberCard("" + page);
                smMemberCard.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        page = 1;
        memberCardPresenter = new MemberCardPresenter(new MemberCardModel());
        memberCardPresenter.attachView(this);
        memberCardPresenter.getMemberCard("" + page);
    }

    @Override
    public void showMemberCard(MemberCardBean memberCardBean) {
        // An empty response on any page, including a load-more page, shows the "no card types"
        // toast and leaves the list as it was.
        if (memberCardBean.getCount() == 0) {
            ToastUtil.showToast("暂无会员卡类型,请新建");
            return;
        }
        if (page == 1) {
            resultBeanList.clear();
            resultBeanList.addAll(memberCardBean.getResult());

            // Each page-1 response builds a new adapter and item listener over the refilled list.
            memberCardAdapter = new MemberCardAdapter(resultBeanList);
            rvMemberCard.setLayoutManager(new LinearLayoutManager(this));
            rvMemberCard.setAdapter(memberCardAdapter);
            memberCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MemberCardActivity.this, MemberCardDetailActivity.class);
                    // An item whose isFoot is 1 opens the detail screen with no extra, which that
                    // screen treats as adding a new type.
                    if (resultBeanList.get(position).getIsFoot()!=1){
                        intent.putExtra("resultBean", (Serializable) resultBeanList.get(position));
                    }
                    startActivityForResult(intent, 10);
                }
            });
        } else {
            resultBeanList.addAll(memberCardBean.getResult());
            if (memberCardAdapter != null) {
                memberCardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; 20 is what the detail screen sets after a successful
        // add or edit.
        if (resultCode == 20) {
            page = 1;
            memberCardPresenter.getMemberCard("" + page);
        }
    }

    public void onViewClicked() {
        startActivityForResult(new Intent(MemberCardActivity.this, MemberCardDetailActivity.class), 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
