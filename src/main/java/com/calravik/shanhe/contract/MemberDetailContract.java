/*
 * Roles for one member's details: getDetails looks a member up by name, phone and time and yields
 * a MemberDetailBean for showDetails, while updateDetails sends edited fields.
 */
package com.calravik.shanhe.contract;

import com.calravik.shanhe.base.BaseIView;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberDetailBean;
import com.calravik.shanhe.network.MvpCallBack;

public interface MemberDetailContract {
    interface  IMemberDetailModel{
        void getDetails(String name, String phone,String time, MvpCallBack<MemberDetailBean> callBack);

        /**
         * Unlike getDetails, the update's result is a MemberBaseBean that carries no member data,
         * and the view has updateSuccess for it.
         */
        void updateDetails(String name, String sex, String date,String phone,String role, String cardNumber, MvpCallBack<MemberBaseBean> callBack);
    }

    interface  IMemberDetailView extends BaseIView{
        void showDetails(MemberDetailBean memberDetailBean);

        void updateSuccess();
    }

    interface  IMemberDetailPresenter{
        void getDetails(String name, String phone,String time);
        void updateDetails(String name, String sex, String date,String phone,String role, String cardNumber);
    }
}
