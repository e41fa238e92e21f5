/*
 * Roles for loading a shop's employees: the presenter takes only a user number, while the model
 * also needs a Context and hands back a list of ClerkBean through an MvpCallBack for
 * showEmployeeList.
 */
package com.calravik.shanhe.contract;

import android.content.Context;

import com.calravik.shanhe.base.BaseIView;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.network.MvpCallBack;

import java.util.List;

public interface EmployeeContract {
    interface  IEmployeeModel{
        void getEmployeeList(Context context,String userNumber, MvpCallBack<List<ClerkBean>> callBack);
    }

    interface  IEmployeeView extends BaseIView{
        void showEmployeeList(List<ClerkBean> clerkBeanList);
        void updateClerkInfo();
        void deleteClerk();
    }

    interface  IEmployeePresenter{
        void getEmployeeList(String userNumber);
    }
}
