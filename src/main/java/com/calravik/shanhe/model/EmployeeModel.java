/*
 * Loads the clerk list through ClerkApi and passes the outcome to an MVP callback. A success hands
 * the list to onSuccess, and the two-argument fault forwards its message and code to onFailure.
 */
package com.calravik.shanhe.model;

import android.content.Context;

import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.contract.EmployeeContract;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.ClerkApi;
import com.calravik.shanhe.network.MvpCallBack;

import java.util.List;

public class EmployeeModel implements EmployeeContract.IEmployeeModel {


    @Override
    public void getEmployeeList(Context context,String param, MvpCallBack<List<ClerkBean>> employeeBeanMvpCallBack) {
        ClerkApi.getClerks(param, new BaseObserver<List<ClerkBean>>(context) {
            @Override
            public void onSuccess(List<ClerkBean> employeeBeans) {
                employeeBeanMvpCallBack.onSuccess(employeeBeans);
            }

            // This three-argument fault variant calls nothing, so the callback receives no result
            // in this case.
            @Override
            public void onFault(int errcode, String errmsg, List<ClerkBean> data) {

            }

            @Override
            public void onFault(int errCode, String errorMsg) {
                employeeBeanMvpCallBack.onFailure(errorMsg,errCode);
            }
        });

    }
}
