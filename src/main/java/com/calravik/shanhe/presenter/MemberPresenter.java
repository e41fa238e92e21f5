/*
 * Fetches one page of the member list for an attached view through the injected model, showing a
 * loading dialog while the request runs and handing the resulting bean to showMemberList. Failures
 * toast the message and call needLogin, errors toast and dismiss the dialog, and completion
 * dismisses it.
 */
package com.calravik.shanhe.presenter;

import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.contract.MemberListContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.util.ToastUtil;

public class MemberPresenter extends BasePresenter<MemberListContract.IMemberListView> implements MemberListContract.IMemberListPresenter {
    private MemberListContract.IMemberListModel iMemberListModel;

    public MemberPresenter(MemberListContract.IMemberListModel iMemberListModel) {
        this.iMemberListModel = iMemberListModel;
    }

    @Override
    public void getMemberList(String adminId, String adminToken, String currentPage, String perPage) {
        if (!isAttachView())
            return;
        getMvpView().showLoadingDialog();
        iMemberListModel.getMemberList(adminId, adminToken, currentPage, perPage, new MvpCallBack<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean bean) {
                getMvpView().showMemberList(bean);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                ToastUtil.showToast(msg);
                getMvpView().needLogin(errorCode);
            }

            @Override
            public void onError() {
                ToastUtil.showError();
                getMvpView().dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissLoadingDialog();
            }
        });
    }
}
