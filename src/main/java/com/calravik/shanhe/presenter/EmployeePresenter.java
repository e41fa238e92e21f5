/*
 * Presenter for the employee screen: it loads a store's clerk list through the injected model and
 * drives the bottom popups for choosing a store, editing a clerk, changing a password and
 * confirming a deletion. getShopList caches the store list in mStoreList, with an all-stores entry
 * first, and showShopListWindow needs that list to be loaded before it runs. Choosing a store
 * records its number in mStoreNumber, and each successful edit, password change or delete reloads
 * the list for that same store. Each popup dims the activity to half alpha while open and restores
 * it on dismiss, so mContext must be an Activity.
 */
package com.calravik.shanhe.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.ShopNameListAdapter;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.contract.EmployeeContract;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomDialog;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.calravik.shanhe.views.CustomTextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeePresenter extends BasePresenter<EmployeeContract.IEmployeeView> implements EmployeeContract.IEmployeePresenter {
    /**
     * Used both as the request context and as the Activity whose background is dimmed, so it must
     * be an Activity instance.
     */
    private Context mContext;
    private EmployeeContract.IEmployeeModel iEmployeeModel;
    /**
     * Null until getShopList succeeds; index 0 is the added all-stores entry, so list positions
     * line up with adapter positions.
     */
    private List<StoreBean> mStoreList;
    /**
     * Store filter last chosen in the popup; it starts empty, the same number the all-stores entry
     * carries, and is resent on every reload.
     */
    private String mStoreNumber = "";

    public EmployeePresenter(Context mContext, EmployeeContract.IEmployeeModel iEmployeeModel) {
        this.iEmployeeModel = iEmployeeModel;
        this.mContext = mContext;
    }

    /**
     * 获取门店的员工列表
     *
     * @param storeNumber
     */
    @Override
    public void getEmployeeList(String storeNumber) {
        // Skips the request when no view is attached, since the callbacks call getMvpView().
        if (!isAttachView()) {
            return;
        }
        iEmployeeModel.getEmployeeList(mContext, storeNumber, new MvpCallBack<List<ClerkBean>>() {
            @Override
            public void onSuccess(List<ClerkBean> bean) {
                getMvpView().showEmployeeList(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // On failure the view receives null rather than the list it had before.
                getMvpView().showEmployeeList(null);
            }

            // Errors and completion are ignored here, because getEmployeeList sets no loading
            // state that would need clearing.
            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取全部的门店列表
     */
    public void getShopList() {
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(mContext, false) {
            @Override
            public void onSuccess(List<StoreBean> storeBeen) {
                // The list is replaced only on success, so a failed load leaves the previous list,
                // or null, in place.
                mStoreList = new ArrayList<>();


                // Puts an entry with an empty store number at position 0; with two stores
                // returned, the list has three rows and position 2 is the second store.
                StoreBean allItem = new StoreBean();
                allItem.setStoreName("全部门店");
                allItem.setStoreNumber("");
                mStoreList.add(allItem);


                mStoreList.addAll(storeBeen);
            }
        });
    }

    /**
     * 展示店铺名称列表
     *
     * @param tvShopName
     */
    public void showShopListWindow(TextView tvShopName) {
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();

        // Anchored at the bottom of the employee activity layout with no offset.
        popupWindow.showAtLocation(R.layout.module_activity_employee, Gravity.BOTTOM, 0, 0);
        RecyclerView rvList = (RecyclerView) popupWindow.getItemView(R.id.rv_pop_shop_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        // Dims the activity while the popup is open; the dismiss listener restores full alpha, so
        // every way of closing the popup undoes the dimming.
        Global.backgroundAlpha(((Activity) mContext), 0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(((Activity) mContext), 1f);
            }
        });
        // mStoreList must already be loaded by getShopList; otherwise the adapter is given null.
        ShopNameListAdapter adapter = new ShopNameListAdapter(mStoreList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Refreshes every row first, then marks only the tapped row with its icon and the
                // main color.
                adapter.notifyDataSetChanged();
                tvShopName.setText(mStoreList.get(position).getStoreName());
                View arrowIcon = view.findViewById(R.id.tv_item_pop_shop_filter_icon);
                arrowIcon.setVisibility(View.VISIBLE);
                View tvShop = view.findViewById(R.id.tv_item_pop_shop_filter);
                FontHelper.setColor(tvShop, R.color.main_color, mContext);

                popupWindow.dismiss();
                // Remembers the chosen number so that later edits, password changes and deletes
                // reload the same store's list.
                mStoreNumber = mStoreList.get(position).getStoreNumber();
                getEmployeeList(mStoreNumber);
            }
        });
    }

    /**
     * 展示编辑员工信息的窗口
     *
     * @param bean
     */
    public void showEditClerkInfo(ClerkBean bean) {
        // Same kind of bottom popup as the store list, filled in beforehand with the clerk's
        // store, name and phone.
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_edit_clerk_info)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();

        popupWindow.showAtLocation(R.layout.module_activity_employee, Gravity.BOTTOM, 0, 0);
        Global.backgroundAlpha(((Activity) mContext), 0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(((Activity) mContext), 1f);
            }
        });
        FontHelper.injectFont(popupWindow.getItemView(R.id.tv_arrow_icon));
        TextView tvCancel = (TextView) popupWindow.getItemView(R.id.tv_cancel);
        TextView tvConfirm = (TextView) popupWindow.getItemView(R.id.tv_confirm);
        TextView tvStoreName = (TextView) popupWindow.getItemView(R.id.tv_store_name);
        CustomTextInputLayout tvPhone = (CustomTextInputLayout) popupWindow.getItemView(R.id.tv_phone);
        CustomTextInputLayout tvClerkName = (CustomTextInputLayout) popupWindow.getItemView(R.id.tv_clerk_name);
        tvStoreName.setText(bean.getStoreName());
        tvClerkName.setText(bean.getClerkName());
        tvPhone.setText(bean.getPhone());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field texts are read only when confirm is tapped; the popup stays open until
                // the update succeeds.
                updateClerkInfo(popupWindow, tvClerkName.getText(), tvPhone.getText(), bean);
            }
        });
    }

    /**
     * 修改员工信息
     * @param popupWindow
     * @param clerkName
     * @param phone
     * @param bean
     */
    private void updateClerkInfo(CustomPopupWindow popupWindow, String clerkName, String phone, ClerkBean bean) {
        // Checks run in this order: empty name, empty phone, phone format. The first check that
        // fails shows a toast and no request is sent.
        if (TextUtils.isEmpty(clerkName)) {
            ToastUtil.showToast("店员姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("店员手机号不能为空");
        } else if (!Global.isPhone(phone)) {
            ToastUtil.showToast("手机号格式不正确");
        } else {
            if (phone.equals(bean.getPhone())) {
                //手机号没有更改时传空
                phone = "";
            }
            // Request built from the clerk's number and type, the edited name and phone, and the
            // institution number held in the global preferences.
            Map<String, Object> params = new HashMap<>();
            params.put("clerkNumber", bean.getClerkNumber());
            params.put("clerkName", clerkName);
            params.put("phone", phone);
            params.put("userType", bean.getUserType());
            params.put("institutionNumber", Global.getSpGlobalUtil().getInstitutionNumber());

            ClerkApi.modifyInfo(params, new BaseObserver<String>(mContext) {
                @Override
                public void onSuccess(String o) {
                    // On success the popup closes and the list reloads for the current filter; if
                    // the request fails, the popup stays open so the input can be corrected.
                    popupWindow.dismiss();
                    ToastUtil.showToast("修改成功");
                    getEmployeeList(mStoreNumber);
                }
            });
        }
    }

    /**
     * 修改密码
     *
     * @param bean
     */
    public void showEditPassword(ClerkBean bean) {
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_edit_password)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();

        popupWindow.showAtLocation(R.layout.module_activity_employee, Gravity.BOTTOM, 0, 0);
        Global.backgroundAlpha(((Activity) mContext), 0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(((Activity) mContext), 1f);
            }
        });

        CustomTextInputLayout tvPassword1 = (CustomTextInputLayout) popupWindow.getItemView(R.id.tv_password);
        CustomTextInputLayout tvPassword2 = (CustomTextInputLayout) popupWindow.getItemView(R.id.tv_password2);
        View tvCancel = popupWindow.getItemView(R.id.tv_cancel);
        View tvConfirm = popupWindow.getItemView(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first field is checked for emptiness; the equality check catches an
                // empty second field, so 'abc' against '' gets the mismatch toast.
                if (TextUtils.isEmpty(tvPassword1.getText())) {
                    ToastUtil.showToast("密码不能为空");
                } else if (!tvPassword2.getText().equals(tvPassword1.getText())) {
                    ToastUtil.showToast("两次密码输入不一致，请确认输入");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    // The clerk number is sent as userNumber, and userType is fixed at 4 whatever
                    // the clerk's own type is.
                    params.put("userNumber", bean.getClerkNumber());
                    params.put("password", tvPassword1.getText());
                    params.put("userType", 4);

                    UserApi.changePassword(params, new BaseObserver<String>(mContext) {
                        @Override
                        public void onSuccess(String o) {
                            popupWindow.dismiss();

                            ToastUtil.showToast("密码修改成功");
                            getEmployeeList(mStoreNumber);
                        }
                    });

                }
            }
        });
    }

    /**
     * Asks for confirmation, then deletes by sending the same modify request as an edit, with
     * clerkState set to -1.
     */
    public void showDeleteClerk(ClerkBean bean) {
        String title;

        // A user type of "4" gives the manager label; any other value, including null, gives the
        // clerk label.
        if ("4".equals(bean.getUserType())) {//店长
            title = "店长：";
        } else {//店员
            title = "店员：";
        }
        // The negative button has no listener, so cancelling sends no request.
        new CustomDialog.Builder(mContext)
                .setTitle("是否确认删除？")
                .setTitleColor(R.color.red)
                .setMessage(title + bean.getClerkName())
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        //删除员工

                        Map<String, Object> params = new HashMap<>();
                        params.put("clerkNumber", bean.getClerkNumber());
                        params.put("clerkState", -1);
                        params.put("userType", bean.getUserType());
                        params.put("institutionNumber", Global.getSpGlobalUtil().getInstitutionNumber());

                        ClerkApi.modifyInfo(params, new BaseObserver<String>(mContext) {
                            @Override
                            public void onSuccess(String o) {
                                // The dialog is dismissed only on success, so it stays up if the
                                // delete fails; the view is told through deleteClerk before the
                                // list reloads.
                                dialog.dismiss();
                                getMvpView().deleteClerk();
                                ToastUtil.showToast("删除成功");
                                getEmployeeList(mStoreNumber);
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .build().show();

    }

}
