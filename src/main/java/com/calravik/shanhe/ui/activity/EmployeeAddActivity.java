/*
 * A form for adding an employee: name, phone, optional password with confirmation, a store picked
 * from a bottom popup list, and a role picked with two toggles. The store list is fetched once at
 * init into shopList, which the popup shows and indexes. Commit runs check, which stops at the
 * first invalid field. Only then is a parameter map sent to ClerkApi.addClerk, which shows a toast
 * and closes the screen on success. The fields and click handlers are bound by ButterKnife in
 * onCreate.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.AddressAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.calravik.shanhe.views.CustomTextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeAddActivity extends BaseActivity {
    @BindView(R.id.cl_employee_add)
    LinearLayout clEmployeeAdd;
    @BindView(R.id.ll_employee_add_mendian)
    LinearLayout llEmployeeAddMendian;
    @BindView(R.id.tv_employee_add_mendian)
    TextView tvEmployeeAddMendian;
    @BindView(R.id.tv_employee_add_jiantou)
    TextView tvEmployeeAddJiantou;
    @BindView(R.id.et_employee_add_setpsd)
    CustomTextInputLayout etEmployeeAddSetpsd;
    @BindView(R.id.et_employee_add_yespsd)
    CustomTextInputLayout etEmployeeAddYespsd;
    @BindView(R.id.ll_employee_add_commit)
    LinearLayout llEmployeeAddCommit;
    @BindView(R.id.et_employee_add_phone)
    CustomTextInputLayout etEmployeeAddPhone;
    @BindView(R.id.et_employee_add_name)
    CustomTextInputLayout etEmployeeAddName;
    @BindView(R.id.cb_store)
    ImageView mCbStore;
    @BindView(R.id.cb_clerk)
    ImageView mCbClerk;
    @BindView(R.id.tv_employee_add_store)
    TextView mTvEmployeeAddStore;
    @BindView(R.id.ll_add_store_normal)
    LinearLayout mLlAddStoreNormal;
    /**
     * Filled asynchronously by getShopList; a popup opened before the response arrives shows an
     * empty list.
     */
    private List<NameNumBean> shopList = new ArrayList<>();

    /**
     * Number of the chosen store, null until a popup row is tapped; check rejects it while empty.
     */
    private String storeId;
    //用户类型  店长4 店员5
    private String userType;

    @Override
    public void init() {
        FontHelper.injectFont(clEmployeeAdd);
        getShopList();
    }

    public void getShopList() {
        // Each store is converted to a name/number pair for AddressAdapter. The list is never
        // cleared, so calling this again would add duplicates.
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(this, false) {
            @Override
            public void onSuccess(List<StoreBean> list) {
                for (StoreBean bean : list) {
                    NameNumBean nameNumBean = new NameNumBean();
                    nameNumBean.setName(bean.getStoreName());
                    nameNumBean.setNumber(bean.getStoreNumber());
                    shopList.add(nameNumBean);
                }
            }
        });
    }

    @OnClick({R.id.cb_clerk,
            R.id.tv_clerk, R.id.cb_store, R.id.tv_store})
    public void onViewClicked1(View view) {
        // The icon and the label of a role both select it; setting one icon to selected and the
        // other to normal keeps exactly one role marked.
        switch (view.getId()) {
            case R.id.cb_store:
            case R.id.tv_store:
                mCbStore.setImageResource(R.drawable.img_clerk_selected);
                mCbClerk.setImageResource(R.drawable.img_clerk_normal);
                userType = "4";
                break;
            case R.id.cb_clerk:
            case R.id.tv_clerk:
                mCbStore.setImageResource(R.drawable.img_clerk_normal);
                mCbClerk.setImageResource(R.drawable.img_clerk_selected);
                userType = "5";
                break;
        }
    }

    @OnClick({R.id.tv_employee_add_jiantou, R.id.ll_employee_add_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_employee_add_jiantou:
                showShopListWindow();
                break;
            case R.id.ll_employee_add_commit:
                // The request is only built when every field passes check, so the phone has
                // exactly 11 characters at this point.
                if (check()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("clerkName", etEmployeeAddName.getText());
                    map.put("phone", etEmployeeAddPhone.getText());
                    map.put("institutionNumber", Global.getSpGlobalUtil().getInstitutionNumber());
                    map.put("storeNumber", storeId);
                    map.put("userType", userType);
                    // With an empty password, the phone without its first five characters is used
                    // instead: "12345678901" gives "678901". This is safe from index errors
                    // because check required exactly 11 characters.
                    map.put("password", TextUtils.isEmpty(etEmployeeAddSetpsd.getText()) ? etEmployeeAddPhone.getText().substring(5) : etEmployeeAddSetpsd.getText());
                    map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
                    ClerkApi.addClerk(map, new BaseObserver<String>(this) {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtil.showToast("添加成功");
                            finish();
                        }
                    });
                }
                break;
        }
    }

    private boolean check() {
        // Only the length is checked, not whether the characters are digits.
        if (etEmployeeAddPhone.getText().length() != 11) {
            etEmployeeAddPhone.setError("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(etEmployeeAddName.getText())) {
            etEmployeeAddName.setError("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(storeId)) {
            ToastUtil.showToast("请选择店铺");
            return false;
        }
        if (TextUtils.isEmpty(userType)) {
            ToastUtil.showToast("请选择身份");
            return false;
        }
        // Both password fields empty passes this check, which leads to the phone-derived default
        // password on commit.
        if (!etEmployeeAddSetpsd.getText().equals(etEmployeeAddYespsd.getText())) {
            etEmployeeAddYespsd.setError("两次密码不一致");
            return false;
        }
        return true;
    }

    private void showShopListWindow() {
        // The popup takes one third of the display height, for example 640 pixels on a 1920-pixel
        // display.
        int h = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
        final CustomPopupWindow mRecomPopup = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(h / 3)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        mRecomPopup.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM, 0, 0);
        RecyclerView rvPopShopList = (RecyclerView) mRecomPopup.getItemView(R.id.rv_pop_shop_list);
        rvPopShopList.setLayoutManager(new LinearLayoutManager(this));
        // The window is dimmed to half opacity while the popup is open; the dismiss listener
        // restores it on any dismissal, including a tap outside.
        Global.backgroundAlpha(this, 0.5f);
        mRecomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(EmployeeAddActivity.this, 1f);
            }
        });
        // A new adapter is built over the same shopList each time the popup opens, so the position
        // in the click callback indexes shopList directly.
        final AddressAdapter adapter = new AddressAdapter(shopList);
        rvPopShopList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                storeId = shopList.get(position).getNumber();
                tvEmployeeAddMendian.setText(shopList.get(position).getName());
                mTvEmployeeAddStore.setText(shopList.get(position).getName());
                // Swaps the empty placeholder row for the row that shows the chosen store.
                llEmployeeAddMendian.setVisibility(View.VISIBLE);
                mLlAddStoreNormal.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                // The check icon and colour are set on the tapped row view itself, and the popup
                // is dismissed right after.
                view1.findViewById(R.id.tv_item_pop_shop_filter_icon).setVisibility(View.VISIBLE);
                FontHelper.setColor(view1.findViewById(R.id.tv_item_pop_shop_filter)
                        , R.color.main_color, EmployeeAddActivity.this);
                mRecomPopup.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up the @BindView fields and wires the @OnClick handlers by id, so it needs
        // the content view to be in place when it runs.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_employee_add;
    }

}
