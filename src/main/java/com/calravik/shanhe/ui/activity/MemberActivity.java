/*
 * Shows the merchant's members as a paged list with a total count and a count of members added
 * today, fetched ten at a time from MemberPresenter. The current page lives in page: initData and
 * refresher set it to 1, and load-more adds one. showMemberList empties memberList only when page
 * is 1, so a refresh replaces the rows and a load-more appends to them. The list is refreshed on
 * pull, in onRestart, after a consume success callback, and when the add screen returns result
 * code 30. Taps open the summary, add, consume and member detail screens.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员
 */
public class MemberActivity extends BaseActivity implements MemberListContract.IMemberListView, MemberConsumeContract.IMemberConsumeView {

    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.ll_member_sum)
    LinearLayout llMemberSum;
    @BindView(R.id.tv_member_sum)
    TextView tvMemberSum;
    @BindView(R.id.tv_member_today_new)
    TextView tvMemberTodayNew;
    @BindView(R.id.sm_member)
    SmartRefreshLayout smMember;
    @BindView(R.id.cl_member)
    LinearLayout clMember;

    /**
     * The same list object is passed to the adapter, so rows are changed here and the adapter is
     * then notified.
     */
    private List<MemberListBean.ResultBean> memberList=new ArrayList<>();
    private MemberPresenter memberPresenter;
    private MemberListAdapter memberListAdapter;
    /**
     * One-based page number, sent to the presenter as a string with a fixed page size of "10".
     */
    private int page;
    private MemberConsumePresenter memberConsumePresenter;//会员消费

    @Override
    public void init() {
        initData();
        initPullRefresher();
        FontHelper.injectFont(clMember);
    }

    /**
     * 刷新加载
     */
    private void initPullRefresher() {
        // finishRefresh runs right after the request is sent, not when the response arrives.
        smMember.setOnRefreshListener(refreshLayout -> {
            refresher();
            smMember.finishRefresh();
        });
        smMember.setOnLoadMoreListener(refreshLayout -> {
            // Advances before the request; for example, after pages 1 and 2 have loaded, the next
            // pull asks for page 3 and its rows are appended.
            page=page+1;
            // The first argument joins the member id and merchant number into one string; the
            // second is passed empty.
            memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId()+Global.getSpGlobalUtil().getMerchantNumber(),"",page+"","10");
            smMember.finishLoadMore();
        });
    }
    /**
     * 刷新
     */
    private void refresher() {
        // Resetting to 1 makes showMemberList clear the old rows before adding the new ones.
        page=1;
        memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId()+Global.getSpGlobalUtil().getMerchantNumber(),"",page+"","10");
    }

    @Override
    public void initData() {

        // Set before the first request so that the first response fills an empty list.
        page=1;
        memberPresenter=new MemberPresenter(new MemberModel());
        memberPresenter.attachView(this);
        //调用接口传入商户ID和会员ID
        memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId()+Global.getSpGlobalUtil().getMerchantNumber(),"",page+"","10");
        // Attached so that this activity can receive showConsumeSuccess, which triggers a refresh.
        memberConsumePresenter=new MemberConsumePresenter(new MemberConsumeModel());
        memberConsumePresenter.attachView(this);

    }

    @OnClick({R.id.iv_member_back, R.id.ll_member_sum, R.id.tv_member_add_title,R.id.tv_member_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_member_back:
                finish();
                break;
            case R.id.ll_member_sum:
                startActivity(new Intent(this,MemberSumActivity.class));
                break;
            case R.id.tv_member_add_title:
                // Request code 20 is passed, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(this,MemberAddActvity.class),20);
                break;
            case R.id.tv_member_sell:
                startActivity(new Intent(this,MemberConsumeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_member;
    }
    @Override
    public void showMemberList(MemberListBean memberListBean) {
        // Page 1 means a fresh load, so earlier rows are discarded before this response is
        // applied.
        if(page==1){
            memberList.clear();
        }
        // On an empty page the counters are left unchanged, and a toast is shown.
        if(memberListBean.getResult().size()>0){
            memberList.addAll(memberListBean.getResult());
            // The adapter is built once over memberList and is notified for every later
            // non-empty page.
            if(memberListAdapter==null){
                memberListAdapter=new MemberListAdapter(memberList);
                rvMember.setLayoutManager(new LinearLayoutManager(this));
                rvMember.setAdapter(memberListAdapter);
            }else{
                memberListAdapter.notifyDataSetChanged();
            }
            // Concatenating with an empty string turns the numbers into text for the labels.
            tvMemberSum.setText(""+memberListBean.getCount());
            tvMemberTodayNew.setText(""+memberListBean.getAddSize());
            // The listener is set again on every non-empty page and reads memberList at tap time,
            // so position i indexes the current rows.
            memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent=new Intent(MemberActivity.this,MemberDetailMainActivity.class);
                    intent.putExtra("associatorNumber",memberList.get(i).getAssociatorNumber());
                    intent.putExtra("cell",memberList.get(i).getCell());
                    intent.putExtra("card",memberList.get(i).getCard());
                    intent.putExtra("cardNumber",memberList.get(i).getCardNumber());
                    startActivity(intent);
                }
            });
        }else {
            // A refresh that comes back empty has still cleared the rows.
            if(memberListAdapter!=null){
                memberListAdapter.notifyDataSetChanged();
            }
            ToastUtil.showToast( "暂无更多会员");
        }
    }

    @Override
    public void showConsumeSuccess() {
        //刷新列表
        refresher();
        ToastUtil.showToast("支付成功");
    }

    /**
     * 处理回调信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30 is the result the add screen sets on success; other result codes leave the list as it
        // is.
        if (resultCode==30){
            //添加会员成功
            refresher();
        }
    }

    @Override
    protected void onRestart() {
        // Reloads page 1 whenever the activity comes back from being stopped, for example after
        // the detail or summary screen.
        super.onRestart();
        refresher();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }
}
