/*
 * Shows the clerks of the current store and lets the user act on each one. initData builds the
 * presenter, attaches this activity as its view and asks for the shop list. Each onResume asks for
 * the clerk list of the store number held in global preferences. The presenter hands that list
 * back through showEmployeeList, which builds a fresh adapter. Each row's buttons then either open
 * presenter dialogs, open the QR code or WeChat push screens, or call ClerkApi directly to change
 * cash-out. onResume depends on the presenter that initData creates, so initData must run first.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.EmployeeAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.contract.EmployeeContract;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.model.EmployeeModel;
import com.calravik.shanhe.presenter.EmployeePresenter;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view half of EmployeeContract; the presenter calls back into showEmployeeList,
 * updateClerkInfo and deleteClerk.
 */
public class ClerkManagerActivity extends BaseActivity implements EmployeeContract.IEmployeeView {

    @BindView(R.id.ll_employee_add)
    LinearLayout llEmployeeAdd;
    @BindView(R.id.rv_employee_employee)
    RecyclerView rvEmployeeEmployee;
    @BindView(R.id.cl_employee)
    LinearLayout clEmployee;
    @BindView(R.id.ll_employee_shop)
    LinearLayout llEmployeeShop;
    @BindView(R.id.tv_employee_shop)
    TextView tvEmployeeShop;
    /**
     * Created in initData and reused by onResume, the row click handlers and the shop selector.
     */
    private EmployeePresenter employeePresenter;
    /**
     * Replaced by a new instance each time a null or non-empty list arrives.
     */
    private EmployeeAdapter employeeAdapter;

    @Override
    public void init() {
        initData();
    }

    @Override
    public void initData() {
        FontHelper.injectFont(clEmployee);
        employeePresenter = new EmployeePresenter(this, new EmployeeModel());
        // Without attachView, the presenter's results have no view to be delivered to.
        employeePresenter.attachView(this);
        // The shop list is fetched once here. The clerk list is fetched in onResume, so it reloads
        // whenever the screen returns, for example after EmployeeAddActivity closes.
        employeePresenter.getShopList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        employeePresenter.getEmployeeList(Global.getSpGlobalUtil().getStoreNumber());
    }


    @Override
    public void showEmployeeList(final List<ClerkBean> result) {
        // A null result still gets an adapter so the empty view can be shown. No row listeners are
        // attached in this branch.
        if (result == null) {
            View emptyView = getLayoutInflater().inflate(R.layout.module_activity_empty_view_employee, null);
            employeeAdapter = new EmployeeAdapter(result);
            rvEmployeeEmployee.setLayoutManager(new LinearLayoutManager(this));
            rvEmployeeEmployee.setAdapter(employeeAdapter);
            employeeAdapter.setEmptyView(emptyView);
            employeeAdapter.notifyDataSetChanged();
        } else if (result.size() > 0) {
            employeeAdapter = new EmployeeAdapter(result);
            rvEmployeeEmployee.setLayoutManager(new LinearLayoutManager(this));
            rvEmployeeEmployee.setAdapter(employeeAdapter);
            rvEmployeeEmployee.setVisibility(View.VISIBLE);
            employeeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.tv_amend:
                            employeePresenter.showEditPassword(result.get(position));
                            break;
                        case R.id.tv_delete:
                            employeePresenter.showDeleteClerk(result.get(position));
                            break;
                        case R.id.tv_edit:
                            employeePresenter.showEditClerkInfo(result.get(position));
                            break;
                        case R.id.tv_code:
                            // The QR screen is opened in clerk mode and identified by the clerk
                            // number.
                            startActivity(new Intent(ClerkManagerActivity.this, QrCodeActivity.class)
                                    .putExtra("title", "一码付台卡")
                                    .putExtra("tag", "clerk")
                                    .putExtra("clerkNumber", result.get(position).getClerkNumber()));
                            break;
                        case R.id.tv_push:
                            // 店员微信推送
                            startActivity(new Intent(mContext, WXBindActivity.class)
                                    .putExtra("bindType", "2")
                                    .putExtra("shopNumber", result.get(position).getStoreNumber())
                                    .putExtra("clerkNumber", result.get(position).getClerkNumber())
                                    .putExtra("title", "店员推送"));
                            break;
                        case R.id.switch_cash_out:
                            // 提现
                            final Switch aSwitch = (Switch) view.findViewById(R.id.switch_cash_out);
                            Map<String, Object> params = new HashMap<>();
                            params.put("clerkerNumber", result.get(position).getClerkNumber());
                            params.put("enable", aSwitch.isChecked() ? "0" : "1");
                            params.put("merchantNumber", Global.getSpGlobalUtil().getShNumber());
                            params.put("shopNumber", result.get(position).getStoreNumber());
                            ClerkApi.updateClerkerStatus(params, new BaseObserver<String>(mContext) {
                                @Override
                                public void onSuccess(String bean) {
                                    ToastUtil.showToast("修改成功");

                                }

                                @Override
                                public void onFault(int code, String msg) {
                                    ToastUtil.showToast(msg);
                                    // On failure the switch is flipped back, so it again shows the
                                    // state it had before the tap.
                                    aSwitch.setChecked(!aSwitch.isChecked());
                                }

                                @Override
                                public void onFault(int code, String msg, String userInfo) {

                                }
                            });
                            break;
                    }
                }
            });
        } else {
            // A zero-length list only hides the recycler. The empty view used for null is not
            // shown, and the previous adapter is left in place.
            rvEmployeeEmployee.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateClerkInfo() {

    }

    @Override
    public void deleteClerk() {

    }


    @Override
    public int initLayout() {
        return R.layout.module_activity_employee;
    }


    /**
     * Reached through the debounced listeners that the view binding class installs on both
     * layouts.
     */
    @OnClick({R.id.ll_employee_add, R.id.ll_employee_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_employee_add:
                startActivity(new Intent(this, EmployeeAddActivity.class));
                break;
            case R.id.ll_employee_shop:
                // The presenter anchors its shop popup to tvEmployeeShop, which presumably also
                // shows the chosen shop.
                employeePresenter.showShopListWindow(tvEmployeeShop);
                break;
        }
    }
}
