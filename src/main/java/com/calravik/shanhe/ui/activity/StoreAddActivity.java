/*
 * Collects the details of a new store and submits them. On start it fetches the province, city and
 * area tree and flattens it into two sets of parallel lists. The name lists feed a three-level
 * picker, and the NameNumBean lists hold the matching numbers at the same indices. Tapping any
 * address view opens the picker, and a selection writes the joined names into mTvAddress and
 * records the three numbers. Commit runs check(), which stops at the first empty or malformed
 * field with a toast, then posts the form and closes the screen on success.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.AddressBean;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.KeyboardUtils;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomTextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreAddActivity extends BaseActivity {


    @BindView(R.id.et_store_name)
    CustomTextInputLayout mEtStoreName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_add_store_normal)
    TextView tvAddStoreNormal;
    @BindView(R.id.tv_address_normal)
    TextView mTvAddressNormal;
    @BindView(R.id.et_address_detail)
    CustomTextInputLayout mEtAddressDetail;
    @BindView(R.id.et_admin_name)
    CustomTextInputLayout mEtAdminName;
    @BindView(R.id.et_phone)
    CustomTextInputLayout mEtPhone;
    @BindView(R.id.et_remark)
    CustomTextInputLayout mEtRemark;
    @BindView(R.id.tv_store_add_commit)
    TextView mTvStoreAddCommit;
    @BindView(R.id.cl_store_add)
    LinearLayout mClStoreAdd;

    /**
     * Index i here matches index i in provinceBeanList. The same pairing holds for
     * cityList/cityBeanList at [i][j] and for areaList/areaBeanList at [i][j][k], and the picker's
     * selected positions rely on it.
     */
    private List<String> provinceList = new ArrayList<>();//一级列表 省
    private List<NameNumBean> provinceBeanList = new ArrayList<>();//存储省名称和编号

    private List<List<String>> cityList = new ArrayList<>();//二级列表 市
    private List<List<NameNumBean>> cityBeanList = new ArrayList<>();//存储市名称和编号

    private List<List<List<String>>> areaList = new ArrayList<>();//三级列表 区
    private List<List<List<NameNumBean>>> areaBeanList = new ArrayList<>();//存储区名称和编号

    /**
     * These three are set only in onOptionsSelect and stay null until the user picks an address.
     */
    private String provinceNum;
    private String cityNum;
    private String areaNum;

    @Override
    public void init() {
        FontHelper.injectFont(mClStoreAdd);
        initData();
    }

    @Override
    public void initData() {
        getAddress();
    }

    /*获取地址列表*/
    public void getAddress() {
        // Appends to the lists without clearing them; the lists start empty with the activity.
        StoreApi.getAreaCode(new BaseObserver<List<AddressBean>>(this,false) {
            @Override
            public void onSuccess(List<AddressBean> addressBeanList) {
                // Walks province, then city, then area, building each inner list before adding it,
                // so the outer lists grow in step. Example: a province with two cities, the first
                // having three areas, adds one name to provinceList, a two-name list to cityList,
                // and a two-list entry to areaList whose first list has three names.
                for (AddressBean addressBean : addressBeanList) {
                    provinceList.add(addressBean.getProvinceName());
                    provinceBeanList.add(new NameNumBean(addressBean.getProvinceName(),addressBean.getProvinceNum()));
                    List<String> cityName = new ArrayList<>();
                    List<NameNumBean> cityBean = new ArrayList<>();
                    List<List<String>> areaName = new ArrayList<>();
                    List<List<NameNumBean>> areaBean = new ArrayList<>();
                    for (AddressBean.CityBean city : addressBean.getCity()) {
                        cityName.add(city.getCityName());
                        cityBean.add(new NameNumBean(city.getCityName(),city.getCityNum()));
                        List<String> area = new ArrayList<>();
                        List<NameNumBean> areanum = new ArrayList<>();
                        for (AddressBean.CityBean.AreaBean areaBean1 : city.getArea()) {
                            area.add(areaBean1.getAreaName());
                            areanum.add(new NameNumBean(areaBean1.getAreaName(),areaBean1.getAreaNum()));
                        }
                        areaName.add(area);
                        areaBean.add(areanum);
                    }
                    cityList.add(cityName);
                    cityBeanList.add(cityBean);
                    areaList.add(areaName);
                    areaBeanList.add(areaBean);
                }
            }
        });
    }

    @OnClick({R.id.tv_add_store_normal, R.id.tv_address_normal, R.id.tv_store_add_commit, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_store_add_commit:
                if (check())
                    addStore();
                break;
            case R.id.tv_add_store_normal:
            case R.id.tv_address_normal:
            case R.id.tv_address:
                KeyboardUtils.hideKeyboard(view);
                // Leaves the picker closed while the address data has not arrived or came back
                // empty, since the picker needs at least one province.
                if (provinceList == null || provinceBeanList.size() <= 0) {
                    return;
                }
                // Swaps the placeholder view for the address row before the picker opens.
                mTvAddressNormal.setVisibility(View.GONE);
                mLlAddress.setVisibility(View.VISIBLE);
                showAddressWindow();
                break;
        }
    }

    private void showAddressWindow() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (cityList.get(options1).isEmpty() || areaList.get(options1).get(options2).isEmpty()) {
                    return;
                }
                // Example: positions (2, 0, 3) give provinceList[2] + cityList[2][0] +
                // areaList[2][0][3] as one string, and the numbers below come from the bean lists
                // at the same positions.
                String tx = provinceList.get(options1) + cityList.get(options1).get(options2) + areaList.get(options1).get(options2).get((options3));
                provinceNum = provinceBeanList.get(options1).getNumber();
                cityNum = cityBeanList.get(options1).get(options2).getNumber();
                areaNum = areaBeanList.get(options1).get(options2).get(options3).getNumber();
                mTvAddress.setText(tx);
            }
        }).build();
        // The picker gets only the name lists; the number lists are read in the selection
        // callback.
        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    private void addStore() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeName", mEtStoreName.getText().toString());
        // These numbers come from the last picker selection. check() requires mTvAddress to be
        // non-empty, and in this class that text is set only together with them.
        map.put("province", provinceNum);
        map.put("city", cityNum);
        map.put("area", areaNum);
        map.put("address", mEtAddressDetail.getText());
        map.put("userName", mEtAdminName.getText());
        map.put("phone", mEtPhone.getText());
        map.put("remark", mEtRemark.getText());
        // The merchant and institution numbers come from the globally stored values, not from the
        // form.
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("institutionNumber", Global.getSpGlobalUtil().getInstitutionNumber());
        StoreApi.addStore(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast("添加成功");
                // Closing returns to StoreActivity, whose onResume fetches the list again.
                finish();
            }
        });
    }

    private boolean check() {
        // Checks run in screen order and stop at the first failure, so the user sees one message
        // at a time.
        if (TextUtils.isEmpty(mEtStoreName.getText().toString())) {
            ToastUtil.showToast("门店名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
            ToastUtil.showToast("地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEtAddressDetail.getText().toString())) {
            ToastUtil.showToast("详细地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEtAdminName.getText().toString())) {
            ToastUtil.showToast("店员姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtil.showToast("店员手机号不能为空");
            return false;
        }
        // The format check runs only after the emptiness check, so an empty phone field gets the
        // empty-field message instead.
        if (!Global.isPhone(mEtPhone.getText())) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_store_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding reads views from the window, so it follows super.onCreate.
        ButterKnife.bind(this);
    }
}
