/*
 * Roles for fetching a member card by name: the model reports a MemberCardBean through an
 * MvpCallBack, and the view receives it in showMemberCard.
 */
package com.calravik.shanhe.contract;

import com.calravik.shanhe.base.BaseIView;
import com.calravik.shanhe.bean.MemberCardBean;
import com.calravik.shanhe.network.MvpCallBack;

public interface MemberCardContract {

    interface  IMemberCardModel{
        void getMemberCard(String name,MvpCallBack<MemberCardBean> callBack);
    }

    interface  IMemberCardView extends BaseIView{
        void showMemberCard(MemberCardBean cardNumber);
    }

    interface  IMemberCardPresenter{
        void getMemberCard(String name);
    }
}
