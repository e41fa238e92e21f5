/*
 * Roles for changing or adding a member card. Each model method matches the presenter method of
 * the same name, with an extra MvpCallBack carrying a MemberBaseBean.
 */
package com.calravik.shanhe.contract;

import com.calravik.shanhe.base.BaseIView;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.network.MvpCallBack;

public interface MemberCardUpdateContract {
    interface  IMemberCardUpdateModel{
        void updateMC(String userNumber, String associatorNumber,String cardType, String cardNumber, String cardStatus, MvpCallBack<MemberBaseBean> callBack);
        /**
         * Unlike updateMC, adding takes no card type or status, and the view has a separate
         * addSuccess callback for it.
         */
        void addMC(String userNumber,String associatorNumber,String cardNumber,MvpCallBack<MemberBaseBean> callBack);
    }

    interface  IMemberCardUpdateView extends BaseIView{
        void updateSuccess();
        void addSuccess();
    }

    interface  IMemberCardUpdatePresenter{
        void updateMC(String userNumber, String associatorNumber,String cardType, String cardNumber, String cardStatus);
        void addMC(String userNumber,String associatorNumber,String cardNumber);
    }
}
