/*
 * Shows a store's details, fetched by the store number in the launching intent, lets the user pick
 * a province, city and area from a three-level picker, and submits the edited record. init reads
 * the extra and calls initData, which starts two requests: one loads the area-code tree into six
 * parallel nested lists, and the other fills the text views and keeps the returned StoreBean.
 * Clicks on the address views open the picker only once the tree has arrived, and a selection
 * stores its codes in provinceNum, cityNum and areaNum. Submit checks three text fields, then
 * sends a map built from the views, those codes and mStoreBean.
 */
package com.calravik.shanhe.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.AddressBean;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.KeyboardUtils;
import com.calravik.shanhe.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 门店资料
 */

public class StoreInfoActivity extends BaseActivity {

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_store_address_detail)
    TextView mTvStoreAddressDetail;
    @BindView(R.id.tv_store_remark)
    TextView mTvStoreRemark;
    @BindView(R.id.tv_arrow)
    TextView tv_arrow;
//保存
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.ll_add_store)
    LinearLayout ll_add_store;

    /**
     * Read from the "storeNumber" intent extra in init and passed to the details request.
     */
    private String storeNumber;
    /**
     * Set only in the details success callback; updateStore reads the store number, user name and
     * phone from it, so a submit depends on this having loaded.
     */
    private StoreBean mStoreBean;

    //地址三级联动数据
    private List<String> provinceList = new ArrayList<>();
    /**
     * Each bean list runs parallel to the string list above it: provinceList.get(i) and
     * provinceBeanList.get(i) describe the same province, so one picker position indexes both the
     * name and its code.
     */
    private List<NameNumBean> provinceBeanList = new ArrayList<>();
    private List<List<String>> cityList = new ArrayList<>();
    private List<List<NameNumBean>> cityBeanList = new ArrayList<>();
    private List<List<List<String>>> areaList = new ArrayList<>();
    private List<List<List<NameNumBean>>> areaBeanList = new ArrayList<>();
    /**
     * Codes of the last picker selection; they stay null until a complete selection is made and
     * are then sent as-is by updateStore.
     */
    private String provinceNum;
    private String cityNum;
    private String areaNum;

    @Override
    public int initLayout() {
        return R.layout.module_activity_store_info;
    }

    @Override
    public void init() {
        FontHelper.injectFont(mLlMain);
        storeNumber = getIntent().getStringExtra("storeNumber");
        initData();
    }

    @Override
    public void initData() {
        // Both requests are asynchronous and their callbacks can arrive in either order; the
        // address tree matters only when the picker is opened.
        getAddress();

        StoreApi.getStoreDetails(storeNumber, new BaseObserver<StoreBean>(this) {
            @Override
            public void onSuccess(StoreBean storeBean) {
                mStoreBean = storeBean;
                mTvStoreName.setText(mStoreBean.getStoreName());
                // The names are joined with no separator, e.g. "A" + "B" + "C" gives "ABC", the
                // same format the picker writes back.
                mTvStoreAddress.setText(storeBean.getProvince() + storeBean.getCity() + storeBean.getArea());
                mTvStoreAddressDetail.setText(storeBean.getAddress());
                mTvStoreRemark.setText(storeBean.getRemark());
            }
        });
    }


    public void getAddress() {
        StoreApi.getAreaCode(new BaseObserver<List<AddressBean>>(this, false) {
            @Override
            public void onSuccess(List<AddressBean> addressBeans) {
                // Each province appends exactly one entry to all six lists at the same index,
                // keeping them aligned; for example, the second province's cities end up at
                // cityList.get(1) and their codes at cityBeanList.get(1).
                for (AddressBean addressBean : addressBeans) {
                    provinceList.add(addressBean.getProvinceName());
                    provinceBeanList.add(new NameNumBean(addressBean.getProvinceName(), addressBean.getProvinceNum()));

                    List<String> cityStringList = new ArrayList<>();
                    List<NameNumBean> cityNameNumBeanList = new ArrayList<>();
                    List<List<String>> areaStringList = new ArrayList<>();
                    List<List<NameNumBean>> areaNameNumBeanList = new ArrayList<>();
                    // Each city's area lists are filled before being added, so
                    // areaList.get(i).get(j) holds the areas of city j in province i.
                    for (AddressBean.CityBean cityBean : addressBean.getCity()) {
                        cityStringList.add(cityBean.getCityName());
                        cityNameNumBeanList.add(new NameNumBean(cityBean.getCityName(), cityBean.getCityNum()));
                        List<String> areaNames = new ArrayList<>();
                        List<NameNumBean> areaNameNumBeans = new ArrayList<>();
                        for (AddressBean.CityBean.AreaBean areaBean : cityBean.getArea()) {
                            areaNames.add(areaBean.getAreaName());
                            areaNameNumBeans.add(new NameNumBean(areaBean.getAreaName(), areaBean.getAreaNum()));
                        }
                        areaStringList.add(areaNames);
                        areaNameNumBeanList.add(areaNameNumBeans);
                    }
                    cityList.add(cityStringList);
                    cityBeanList.add(cityNameNumBeanList);
                    areaList.add(areaStringList);
                    areaBeanList.add(areaNameNumBeanList);
                }
            }
        });


    }

    @OnClick({R.id.tv_store_address, R.id.tv_arrow, R.id.btn_submit, R.id.ll_add_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_store:
            case R.id.tv_arrow:
            case R.id.tv_store_address:
                //选择地址
                KeyboardUtils.hideKeyboard(view);
                // This tests the bean list's size, which becomes non-zero only after getAddress
                // succeeds; before that, a click just hides the keyboard.
                if (provinceList != null && provinceBeanList.size() > 0) {
                    showAddressWindow();
                }
                break;
            case R.id.btn_submit:
                //修改门店信息
                if (check()) {
                    updateStore();
                }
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
                String province = provinceList.get(options1);
                String city = cityList.get(options1).get(options2);
                String area = areaList.get(options1).get(options2).get(options3);
                // Codes are taken from the bean lists at the same positions as the names, which
                // relies on the alignment built in getAddress.
                provinceNum = provinceBeanList.get(options1).getNumber();
                cityNum = cityBeanList.get(options1).get(options2).getNumber();
                areaNum = areaBeanList.get(options1).get(options2).get(options3).getNumber();
                mTvStoreAddress.setText(province + city + area);
            }
        }).build();
        // Passing the nested lists links the wheels, so the city and area wheels follow the
        // province chosen on the first wheel.
        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    /**
     * 修改门店资料
     */

    private void updateStore() {
        // The name, detail address and remark come from the views; the store number, user name and
        // phone come from mStoreBean; the region codes come from the picker fields; the
        // institution number comes from the global preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("storeNumber", mStoreBean.getStoreNumber());
        map.put("storeName", mTvStoreName.getText().toString());
        map.put("province", provinceNum);
        map.put("city", cityNum);
        map.put("area", areaNum);
        map.put("address", mTvStoreAddressDetail.getText().toString());
        map.put("userName", mStoreBean.getUserName());
        map.put("phone", mStoreBean.getPhone());
        map.put("remark", mTvStoreRemark.getText().toString());
        map.put("institutionNumber", Global.getSpGlobalUtil().getInstitutionNumber());

        StoreApi.modifyInfo(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                // Only a toast is shown; the views keep the edited values and nothing is reloaded.
                ToastUtil.showToast("更新成功");
            }
        });
    }

    /**
     * The fields are checked in order: name, address, then detail address. The first empty one
     * shows its own toast and returns false. The remark may be empty.
     */
    private boolean check() {
        if (TextUtils.isEmpty(mTvStoreName.getText().toString())) {
            ToastUtil.showToast("门店名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mTvStoreAddress.getText().toString())) {
            ToastUtil.showToast("地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mTvStoreAddressDetail.getText().toString())) {
            ToastUtil.showToast("详细地址不能为空");
            return false;
        }
        return true;
    }
}
