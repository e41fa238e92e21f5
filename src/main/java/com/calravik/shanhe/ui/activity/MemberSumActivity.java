/*
 * Shows a paged, searchable list of members in a RecyclerView inside a pull-to-refresh layout, and
 * opens MemberDetailMainActivity for a tapped row. Every request goes through
 * MemberPresenter.getMemberList with a key built by concatenating the stored member id and
 * merchant number, the current name, the page and a page size of 10, and results come back through
 * showMemberList. The fields page and name are shared by refresh, load-more, search and
 * showMemberList, which uses page to choose between replacing and extending memberList. Views must
 * be bound before init runs, since initData and initPullRefresher use them.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.MemberListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.contract.MemberConsumeContract;
import com.calravik.shanhe.contract.MemberListContract;
import com.calravik.shanhe.model.MemberConsumeModel;
import com.calravik.shanhe.model.MemberModel;
import com.calravik.shanhe.presenter.MemberConsumePresenter;
import com.calravik.shanhe.presenter.MemberPresenter;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.KeyboardUtils;
import com.calravik.shanhe.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberSumActivity extends BaseActivity
        implements MemberListContract.IMemberListView,
        MemberConsumeContract.IMemberConsumeView {
    RecyclerView rvMemberSum;
    SmartRefreshLayout smMemberSum;
    EditText etMemberSumName;
    TextView mTvSearch;
    private MemberListAdapter memberListAdapter;
    private MemberPresenter memberPresenter;
    private MemberConsumePresenter memberConsumePresenter;
    /**
     * Current page, starting at 1; initData, refresher and search set it to 1, and only load-more
     * raises it.
     */
    private int page;
    private String name;
    /**
     * Handed to the adapter once and then cleared and refilled in place, so the adapter always
     * sees this same instance.
     */
    private List<MemberListBean.ResultBean> memberList = new ArrayList<>();

    @Override
    public void init() {
        initData();
        initPullRefresher();
    }

    private void initPullRefresher() {
        smMemberSum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is issued, so the refresh indicator
                // stops without waiting for showMemberList.
                refresher();
                smMemberSum.finishRefresh();
            }
        });
        smMemberSum.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request and never lowered, so after an empty page 3
                // the next pull asks for page 4, still with the current name.
                page++;
                memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), name, page + "", 10 + "");
                smMemberSum.finishLoadMore();
            }
        });


    }

    /**
     * Resets to page 1 with an empty name and requests again; showMemberList then clears
     * memberList because page is 1. Pull-to-refresh, emptying the search box, showConsumeSuccess
     * and result code 30 all come through here.
     */
    private void refresher() {
        page = 1;
        name = "";
        memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), name, page + "", 10 + "");
    }


    @Override
    public void initData() {
        page = 1;
        name = "";
        memberPresenter = new MemberPresenter(new MemberModel());
        memberPresenter.attachView(this);
        memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), name, page + "", 10 + "");
        memberConsumePresenter = new MemberConsumePresenter(new MemberConsumeModel());
        memberConsumePresenter.attachView(this);
        initEt();

    }

    private void initEt() {

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索时，收起软键盘
                KeyboardUtils.hideKeyboard(v);

                search();
            }
        });
        etMemberSumName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the box, including deleting its last character, reloads the first page
                // with no name; typed text sends nothing until the search button is tapped.
                if (TextUtils.isEmpty(s.toString())) {
                    refresher();
                }
            }
        });

    }


    private void search() {

        // Blank text does nothing, so the previous name and page stay as they were.
        if (!TextUtils.isEmpty(etMemberSumName.getText())) {
            page = 1;
            name = etMemberSumName.getText().toString();
            memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), name, page + "", 10 + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_member_sum;
    }

    //获取显示会员列表
    @Override
    public void showMemberList(MemberListBean bean) {
        // Page 1 always replaces the list. An empty later page leaves it as it is and only shows a toast.
        if (page == 1) {
            memberList.clear();
        }
        // A non-empty page is appended. The adapter, layout manager and item-click handler are set
        // up only on the first non-empty result; after that, results just notify the existing
        // adapter.
        if (bean.getResult().size() > 0) {
            memberList.addAll(bean.getResult());
            if (memberListAdapter != null) {
                memberListAdapter.notifyDataSetChanged();
                return;
            }
            memberListAdapter = new MemberListAdapter(memberList);
            rvMemberSum.setLayoutManager(new LinearLayoutManager(MemberSumActivity.this));
            rvMemberSum.setAdapter(memberListAdapter);
            memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MemberSumActivity.this, MemberDetailMainActivity.class);
                    // Reading memberList by position matches the adapter's rows because the
                    // adapter was built on this same list.
                    intent.putExtra("associatorNumber", memberList.get(position).getAssociatorNumber());
                    intent.putExtra("cell", memberList.get(position).getCell());
                    intent.putExtra("card", memberList.get(position).getCard());
                    intent.putExtra("cardNumber", memberList.get(position).getCardNumber());
                    startActivity(intent);
                }
            });
        } else {
            // An empty page 1 has already cleared memberList, so notifying here shows an empty
            // list; if no adapter exists yet, nothing is on screen.
            if (memberListAdapter != null) {
                memberListAdapter.notifyDataSetChanged();
            }
            ToastUtil.showToast("暂无更多会员");
        }


    }

    @Override
    public void showConsumeSuccess() {

        refresher();
        ToastUtil.showToast("支付成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any activity started from here that returns result code
        // 30 reloads the list.
        if (resultCode == 30) {
            refresher();
        }

    }
}
