/*
 * Roles for adding a member: the presenter takes phone, name, sex, date and card type as strings,
 * the model takes the same five plus an MvpCallBack carrying a MemberBaseBean, and the view has
 * only success().
 */
package com.calravik.shanhe.contract;

import com.calravik.shanhe.base.BaseIView;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.network.MvpCallBack;

public interface MemberAddContract {

    interface  IMemberAddModel{
        void addMember(String phone, String name,String sex,String date,String cardType, MvpCallBack<MemberBaseBean> callBack);
    }

    interface  IMemberAddView extends BaseIView{
        void success();
    }

    interface  IMemberAddPresenter{
        void addMember(String phone, String name,String sex,String date,String cardType);
        /**
         * Takes exactly the same five values as addMember.
         */
        void check(String phone, String name,String sex,String date,String cardType);
    }
}
