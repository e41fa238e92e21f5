/*
 * Lets a clerk redeem some or all of the remaining units of a scanned order. init parses the order
 * JSON from the "data" extra into the header views, the shop list, the list of redeemable codes
 * and the remaining count dhxsl. The user then picks a shop, which starts an async clerk fetch
 * into dyList, picks a clerk from that list, and chooses either the full remaining count or a
 * typed count, which is tracked in hxgs. The redeem button checks these choices in order, and ljhx
 * posts the scanned code plus extra codes from the order and finishes the screen on success.
 */
package com.calravik.shanhe.ui.activity.hx;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.PopAdapterTwo;
import com.calravik.shanhe.adapter.ShopInfoListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.bean.ShopInfoBean;
import com.calravik.shanhe.bean.VerifyinfoBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.http.subscribe.HxApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HxOrderActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_gmsl)
    TextView tvGmsl;
    @BindView(R.id.tv_dhxsl)
    TextView tvDhxsl;
    @BindView(R.id.tv_yhxx)
    TextView tvYhxx;
    @BindView(R.id.tv_ks_time)
    TextView tvKsTime;
    @BindView(R.id.tv_js_time)
    TextView tvJsTime;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_shop_info_name)
    TextView tvShopInfo;
    @BindView(R.id.tv_verify_info)
    TextView tvVerifyInfo;
    @BindView(R.id.tv_qbhx)
    TextView tvQbhx;
    @BindView(R.id.tv_hxgs)
    TextView tvHxgs;
    @BindView(R.id.et_hxgs)
    EditText etHxgs;
    @BindView(R.id.ll_ljhx)
    LinearLayout llLjhx;
    @BindView(R.id.tv_dhhm)
    TextView tvDhhm;
    /**
     * Shops offered in the shop popup; replaced by the list parsed from the order JSON.
     */
    private List<ShopInfoBean> shopList = new ArrayList<>();
    /**
     * Codes that belong to the order; ljhx draws extra codes from it beyond the scanned one.
     */
    private List<VerifyinfoBean> verifyList = new ArrayList<>();
    /**
     * Id of the picked shop; while it is empty, the clerk list cannot be opened.
     */
    private String shopId = "";
    /**
     * Number of the picked clerk, sent as verifyUserid.
     */
    private String verifyId = "";
    /**
     * Count to redeem, kept as typed text; it starts as the full remaining count and is changed by
     * the two mode buttons and by the input watcher.
     */
    private String hxgs="";
    /**
     * Scanned code from the "code" extra; ljhx uses only the part before its first comma.
     */
    private String verifyCode="";
    private int dhxsl;//可核销数量
    /**
     * Kept so a later tap on the custom-count button can remove the earlier watcher before adding
     * a new one.
     */
    private TextWatcher hxgsWatcher;

    @Override
    public int initLayout() {
        return R.layout.activity_hx_order;
    }

    @Override
    public void init() {
        verifyCode = getIntent().getStringExtra("code");
        String data = getIntent().getStringExtra("data");
        Log.e("---data---", data);
        // Each getString throws if its key is missing, so the first absent key skips every later
        // assignment in this block and leaves those fields at their defaults, such as an empty
        // verifyList or a dhxsl of 0.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String masterPic = jsonObject.getString("masterPic");
            Glide.with(mContext).load(masterPic).into(ivPic);
            String availableTime = jsonObject.getString("available_time");
            tvKsTime.setText(availableTime);
            String cellS = jsonObject.getString("Cell_S");
            tvDhhm.setText(cellS);
            String goodsCount = jsonObject.getString("goodsCount");
            // Counts may arrive with a fraction; "2.0" is floored and shown as "2".
            tvGmsl.setText((int) Math.floor(Double.parseDouble(goodsCount))+"");
            String shopInfoList = jsonObject.getString("shopInfoList");
            Type type = new TypeToken<List<ShopInfoBean>>() {
            }.getType();
            shopList = new Gson().fromJson(shopInfoList, type);
            String verifyCount = jsonObject.getString("verifyCount");
            tvDhxsl.setText((int) Math.floor(Double.parseDouble(verifyCount))+"");
            // Reads the count back from the view it was just written to, so dhxsl equals the
            // floored verifyCount; for example "5.0" gives 5.
            dhxsl= (int) Math.floor(Double.parseDouble(tvDhxsl.getText().toString()));
            // Redeem-all is the default mode, so hxgs starts as the whole remaining count.
            hxgs=tvDhxsl.getText().toString();
            String verifyInfoList = jsonObject.getString("verifyInfoList");
            Type type1 = new TypeToken< List<VerifyinfoBean> >() {
            }.getType();
            verifyList=new Gson().fromJson(verifyInfoList, type1);
            String end_time = jsonObject.getString("end_time");
            tvJsTime.setText(end_time);
            String id = jsonObject.getString("id");
            tvDh.setText(id);
            String name_S = jsonObject.getString("Name_S");
            tvYhxx.setText(name_S);
            String goodsSkuName = jsonObject.getString("goodsSkuName");
            tvGg.setText(goodsSkuName);
            String masterTitle = jsonObject.getString("masterTitle");
            tvTitle.setText(masterTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_shop_list, R.id.rl_verify_list, R.id.tv_qbhx,R.id.tv_hxgs, R.id.ll_ljhx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_list:
                showShopListWindow();
                // Clears the chosen clerk because clerks belong to a shop, and a new shop
                // selection replaces the clerk list.
                tvVerifyInfo.setText("");
                break;
            case R.id.rl_verify_list:
                // The clerk list exists only after a shop is picked, since getClerkList fills
                // dyList for one shop.
                if (isEmpty(shopId)){
                    toast("请先选择店铺!");
                    break;
                }
                showListWindow(dyList, 2);
                break;
            case R.id.tv_qbhx:
                tvQbhx.setBackground(getResources().getDrawable(R.drawable.btn_hx_btn_all));
                tvQbhx.setTextColor(getResources().getColor(R.color.ziti));
                tvHxgs.setBackground(getResources().getDrawable(R.drawable.btn_hx_btn_gs));
                tvHxgs.setTextColor(getResources().getColor(R.color.huiseziti));
                etHxgs.setVisibility(View.GONE);
                // Redeem-all resets the count to the full remaining number and discards any typed
                // value.
                hxgs=tvDhxsl.getText().toString();
                break;
            case R.id.tv_hxgs:
                //判断请输入核销数量
                hxgs=etHxgs.getText().toString();
                tvQbhx.setBackground(getResources().getDrawable(R.drawable.btn_hx_btn_gs));
                tvQbhx.setTextColor(getResources().getColor(R.color.huiseziti));
                tvHxgs.setBackground(getResources().getDrawable(R.drawable.btn_hx_btn_all));
                tvHxgs.setTextColor(getResources().getColor(R.color.ziti));
                etHxgs.setVisibility(View.VISIBLE);
                // The hint shows the remaining count; with 5 left it reads 剩余5个.
                etHxgs.setHint("请输入核销数量（剩余"+(int) Math.floor(Double.parseDouble(tvDhxsl.getText().toString()))+"个）");
                // Removing the old watcher first keeps a single watcher writing hxgs however often
                // this button is tapped.
                etHxgs.removeTextChangedListener(hxgsWatcher);
                etHxgs.addTextChangedListener(hxgsWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit overwrites hxgs, so clearing the field leaves hxgs empty and
                        // the redeem check stops on it.
                        hxgs=s.toString();
                    }
                });
                break;
            case R.id.ll_ljhx:
                // Checks run in this order: shop, clerk, a non-empty count, then a count not above
                // dhxsl. The first failure shows its toast and stops.
                if (TextUtils.isEmpty(tvShopInfo.getText().toString())){
                    ToastUtil.showToast("请选择门店");
                    break;
                }
                if (TextUtils.isEmpty(tvVerifyInfo.getText().toString())){
                    ToastUtil.showToast("请选择店员");
                    break;
                }
                if (TextUtils.isEmpty(hxgs)){
                    ToastUtil.showToast("请填写核销数量");
                    break;
                }
                // With 5 remaining, "7" is refused with a toast, while "3" goes on to ljhx.
                if (Integer.parseInt(hxgs)>dhxsl){
                    ToastUtil.showToast("填写的数量大于可核销数量");
                    break;
                }
                ljhx();
                break;
        }
    }

    /**
     * 数字校验
     *
     * @param value 校验值
     */
    public static boolean isDoubleOrFloat(String value) {
        // Accepts an optional leading + or -, followed by any run of digits and dots, including an
        // empty run, so "-1.5" and "" both match.
        return Pattern.compile("^[-\\+]?[.\\d]*$").matcher(value).matches();
    }

    /**
     * 立即核销
     */
    private void ljhx() {
        // Sends the scanned code, then further codes of verifyList up to k, joined by commas;
        // no code for k below 1.
        Map<String, Object> map = new HashMap<>();
        Log.e("verifcode---",verifyCode);
        // Takes the text before the first comma; a code without commas is used whole.
        String scanned = verifyCode.split(",")[0];
        // hxgs is parsed as a double and floored, so "3" gives k = 3.
        int k= (int) Math.floor(Double.parseDouble(hxgs));
        StringBuffer sb=new StringBuffer(k < 1 ? "" : scanned);
        // n counts the codes already in the buffer, starting at 1 for the scanned one. For
        // example, scanned "A", k = 3 and verifyList codes A, C, D, E give "A,C,D", with A skipped
        // because it is already first. If fewer other codes exist, fewer than k codes are sent.
        for (int i = 0, n = 1; i < verifyList.size() && n < k; i++) {
            if (!scanned.equals(verifyList.get(i).getVerifyCode())) {
                sb.append(",").append(verifyList.get(i).getVerifyCode());
                n++;
            }
        }
        Log.e("sb---",sb.toString());
        map.put("verifyCode",sb.toString());
        map.put("orderid", tvDh.getText().toString());//单号
        map.put("verifyUserid", verifyId);//核销员id
        map.put("shopid", shopId);//门店id
        // The count is sent as the typed string, separately from how many codes went into
        // verifyCode.
        map.put("verifyCount", hxgs);//核销数量

        HxApi.ljhx(map, new BaseObserver<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showToast("核销成功");
                finish();
            }

            @Override
            public void onFault(int statusCode, String message, String errorCode) {
                // Runs the default fault handling before showing the server's message.
                super.onFault(statusCode, message, errorCode);
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 店铺列表筛选列表弹窗
     */
    public void showShopListWindow() {
        // showListWindow uses the same builder setup for the clerk popup.
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(-1).setheight(-2)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_employee, Gravity.BOTTOM,
                0, 0);
        View inflate = popupWindow.getItemView(R.id.rv_pop_shop_list);
        RecyclerView popListView = (RecyclerView) inflate;
        popListView.setLayoutManager(new LinearLayoutManager(mContext));
        // Dims the activity while the popup is open; the dismiss listener restores full opacity
        // however the popup closes.
        Global.backgroundAlpha((Activity) mContext, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });

        ShopInfoListAdapter adapter = new ShopInfoListAdapter(shopList);
        popListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.notifyDataSetChanged();
                tvShopInfo.setText(shopList.get(position).getShopName());
                // Picking a shop stores its id and starts loading its clerks before the popup
                // closes.
                shopId=shopList.get(position).getShopid();
                getClerkList(shopId);
                // Marks the tapped row with its icon and the main color.
                view.findViewById(R.id.tv_item_pop_shop_filter_icon).setVisibility(View.VISIBLE);
                FontHelper.setColor(view.findViewById(R.id.tv_item_pop_shop_filter), R.color.main_color, mContext);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Clerks of the currently picked shop as name and number pairs; getClerkList fills it
     * asynchronously and showListWindow displays it.
     */
    private List<NameNumBean> dyList=new ArrayList<>();

    public void getClerkList(final String shopId) {
        // Cleared at once so clerks of a previous shop cannot be picked while the new request is
        // pending.
        dyList.clear();
        ClerkApi.getClerks(shopId, new BaseObserver<List<ClerkBean>>(mContext) {
            @Override
            public void onSuccess(List<ClerkBean> result) {
                // Drops a late reply for a shop that is no longer selected; if shop A and then
                // shop B are picked, A's answer is ignored when it arrives after B was chosen.
                if (!shopId.equals(HxOrderActivity.this.shopId)) {
                    return;
                }
                // Cleared again so the list holds only this reply.
                dyList.clear();
                for (ClerkBean bean : result){
                    NameNumBean bean1= new NameNumBean();
                    bean1.setName(bean.getClerkName());
                    bean1.setNumber(bean.getClerkNumber());
                    dyList.add(bean1);
                }
            }

            @Override
            public void onFault(int statusCode, String message) {
                super.onFault(statusCode, message);
                ToastUtil.showToast(message);
            }
        });
    }
    /**
     * 筛选列表弹窗
     */
    private void showListWindow(final List<NameNumBean> list, final int type) {
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(-1).setheight(-2)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM,
                0, 0);
        View inflate = popupWindow.getItemView(R.id.rv_pop_shop_list);
        RecyclerView popListView = (RecyclerView) inflate;
        popListView.setLayoutManager(new LinearLayoutManager(mContext));
        Global.backgroundAlpha((Activity) mContext, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });
        PopAdapterTwo adapter = new PopAdapterTwo(list);

        popListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.notifyDataSetChanged();
                // The clerk number becomes the verifying user id that ljhx sends.
                verifyId = list.get(position).getNumber();//核销员id
                tvVerifyInfo.setText(list.get(position).getName());
                popupWindow.dismiss();
            }
        });
    }

}
