/*
 * Roles for charging a member, with phone and price both passed as strings; the model answers with
 * a MemberBaseBean, and the view has showConsumeSuccess.
 */
package com.calravik.shanhe.contract;

import com.calravik.shanhe.base.BaseIView;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.network.MvpCallBack;

public interface MemberConsumeContract {

    interface  IMemberConsumeModel{
         void consume(String phone,String price,MvpCallBack<MemberBaseBean> callBack);
    }

    interface  IMemberConsumeView extends BaseIView{
        void showConsumeSuccess();
    }

    interface  IMemberConsumePresenter{
        void consume(String phone,String price);
    }
}
