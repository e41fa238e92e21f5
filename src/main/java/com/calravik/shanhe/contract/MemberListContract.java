/*
 * Roles for a paged member list: user number, cell, card and page are all strings, and the model
 * hands back one MemberListBean through an MvpCallBack for showMemberList.
 */
package com.calravik.shanhe.contract;

import com.calravik.shanhe.base.BaseIView;
import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.network.MvpCallBack;

public interface MemberListContract {

    interface  IMemberListModel{
        void getMemberList(String userNumber, String cell, String card, String page, MvpCallBack<MemberListBean> callBack);
    }

    interface  IMemberListView extends BaseIView{
        void showMemberList(MemberListBean memberListBean);
    }

    interface  IMemberListPresenter{
        void getMemberList(String userNumber, String cell, String card, String page);
    }
}
