/*
 * Lets the user pick members from a list and send them one coupon distribution, whose number
 * arrives as an intent extra. Member pages are fetched through MemberPresenter, which calls back
 * into showMemberList. The initial load, the search button and clearing the search box all request
 * page 1 with a page size of "100". Selection is stored in each ResultBean's isCheck flag (1
 * checked, 0 not), and setCount recomputes the selected total, the top-bar label and flag after
 * every change. Tapping the count row posts the checked members' numbers as JSON through
 * ShanHeClient3 and closes the screen when the reply code is 0.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.MemberListChooseAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.contract.MemberListContract;
import com.calravik.shanhe.model.MemberModel;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.presenter.MemberPresenter;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.GsonTools;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberChooseActivity extends BaseActivity implements MemberListContract.IMemberListView{

    EditText etMemberChooseName;
    TextView tvMemberChooseSerch;
    LinearLayout cardMemberChoose;
    RecyclerView rvMemberChoose;
    TextView tvMemberChooseNum;
    LinearLayout llMemberChooseNum;
    CommonTopBar mTopBar;
    /**
     * The same list instance is handed to the adapter and is only cleared and appended in place,
     * so the adapter sees changes once notifyDataSetChanged runs.
     */
    private List<MemberListBean.ResultBean> memberList = new ArrayList<>();
    private MemberPresenter memberPresenter;
    /**
     * Only ever set to 1 in this class, so every result replaces the list.
     */
    private int page;
    private String name;
    /**
     * Rebuilt from scratch by setCount; holds the number of members whose isCheck is 1.
     */
    private int count;
    /**
     * True when every listed member is checked. setCount also makes it true for an empty list,
     * because 0 equals 0.
     */
    private boolean flag;
    private MemberListChooseAdapter memberListChooseAdapter;
    /**
     * Stays null when the extra is absent, and is still put into the request map in that case.
     */
    private String couponDistributionNumber;
    /**
     * Reused across sends; sendCoupon clears it before collecting.
     */
    private List<String> associatorNumbers = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_member_choose;
    }

    @Override
    public void init() {
        // The select-all toggle uses flag to pick a direction and overwrites every member's
        // isCheck. setCount then recomputes flag and the label from the data, so it has the final
        // say.
        mTopBar.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                if (flag){
                    for (MemberListBean.ResultBean bean : memberList) {
                        bean.setIsCheck(0);
                    }
                    flag =false;
                    mTopBar.setRightText("全选");
                }else {
                    for (MemberListBean.ResultBean bean : memberList) {
                        bean.setIsCheck(1);
                    }
                    mTopBar.setRightText("取消全选");
                    flag = true;
                }
                // The adapter exists only once a non-empty member list has been shown
                if (memberListChooseAdapter != null) {
                    memberListChooseAdapter.notifyDataSetChanged();
                }
                setCount();
            }
        });
        initData();
    }

    @Override
    public void initData() {
        // Without this extra, couponDistributionNumber stays null.
        if (getIntent().hasExtra("couponDistributionNumber")){
            couponDistributionNumber = getIntent().getStringExtra("couponDistributionNumber");
        }
        page = 1;
        name = "";
        count = 0;
        flag = false;
        // The presenter is attached before the first request, so the showMemberList callback has a
        // view to reach.
        memberPresenter = new MemberPresenter(new MemberModel());
        memberPresenter.attachView(this);
        // The user number is the member ID joined with the merchant number. The same expression is
        // used by every request here and by sendCoupon.
        memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), name, page + "", "100");
        // Typing alone never searches; that waits for the search button. Only emptying the box
        // triggers a reload of the unfiltered list.
        etMemberChooseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    refresher();
                }
            }
        });
    }

    /**
     * Resets the name filter as well as the page, so the unfiltered first page replaces the
     * current list.
     */
    private void refresher() {
        page = 1;
        name = "";
        memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), name, page + "", "100");
    }

    /**
     * Reached through the binding's shared click listener; the view's ID picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_member_choose_serch:
                // An empty box does nothing here, because the text watcher already reloads the
                // unfiltered list when the box is emptied.
                if (!TextUtils.isEmpty(etMemberChooseName.getText())){
                    page = 1;
                    name = etMemberChooseName.getText().toString();
                    memberPresenter.getMemberList(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), name, page + "", "100");
                }
                break;
            case R.id.ll_member_choose_num:
                sendCoupon();
                break;
        }
    }

    private void sendCoupon() {
        // Members are collected in list order, and only those with isCheck 1. With none checked,
        // the request still goes out with an empty associatorNumbers list.
        associatorNumbers.clear();
        for (MemberListBean.ResultBean bean : memberList) {
            if (bean.getIsCheck() == 1){
                associatorNumbers.add(bean.getAssociatorNumber());
            }
        }
        Map<String,Object> map = new HashMap<>();
        map.put("couponDistributionNumber",couponDistributionNumber);
        map.put("userNumber",Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber());
        map.put("associatorNumbers",associatorNumbers);
        String json = GsonTools.toJson(map);
        // The JSON map is sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.e(TAG, "sendCoupon: "+json );
        // The dialog is dismissed in onError or onComplete. On success, finish is called from
        // onNext, before onComplete runs.
        showLoadingDialog();
        ShanHeClient3.getShanHeRetrofitInstance().sendCouponToMembers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MemberBaseBean bean) {
                        // Code 0 means success. Any other code shows the server's message and
                        // passes the code to needLogin.
                        if (bean.getCode() == 0){
                            ToastUtil.showToast("发送成功");
                            finish();
                        }else {

                            ToastUtil.showToast(bean.getMsg());
                            needLogin(bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showError();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void showMemberList(MemberListBean bean) {
        // Page 1 replaces the list, also when it comes back empty; any later page would be
        // appended to it. An empty result also shows a toast.
        if (page == 1) {
            memberList.clear();
        }
        if (bean.getResult().size() <= 0) {
            if (memberListChooseAdapter != null) {
                memberListChooseAdapter.notifyDataSetChanged();
            }
            setCount();
            ToastUtil.showToast("暂无更多会员");
        } else {
            // Each non-empty result installs a fresh adapter, layout manager and item listener
            // over the same memberList.
            memberList.addAll(bean.getResult());
            memberListChooseAdapter = new MemberListChooseAdapter(memberList);
            rvMemberChoose.setLayoutManager(new LinearLayoutManager(this));
            rvMemberChoose.setAdapter(memberListChooseAdapter);
            memberListChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes memberList directly, since the adapter displays that
                    // list. The tap flips the member between 1 and 0.
                    if (memberList.get(position).getIsCheck() == 1) {
                        memberList.get(position).setIsCheck(0);
                    } else {
                        memberList.get(position).setIsCheck(1);
                    }
                    setCount();
                    memberListChooseAdapter.notifyDataSetChanged();
                }
            });
            setCount();
        }

    }

    /**
     * Example: with 3 members and 2 checked, count is 2, which differs from size 3, so the label
     * becomes "全选" and flag is false. With all 3 checked, the label becomes "取消全选" and flag is
     * true.
     */
    private void setCount() {
        count = 0;
        for (MemberListBean.ResultBean bean : memberList) {
            if (bean.getIsCheck() == 1) {
                count++;
            }
        }
        if (memberList.size() == count) {
            mTopBar.setRightText("取消全选");
            flag = true;
        } else {
            mTopBar.setRightText("全选");
            flag = false;
        }
        // The empty string turns the count into text; passing the int alone would make setText
        // treat it as a resource ID.
        tvMemberChooseNum.setText(count + "");
    }
}
