/*
 * Loads and updates a single member's details for an attached view, passing each request to the
 * injected model and routing its asynchronous callback results back to the view. Each request
 * first shows a loading dialog, which onComplete or onError dismisses. onFailure toasts the
 * message and hands the error code to the view's needLogin. Requests made while no view is
 * attached are dropped without any output.
 */
package com.calravik.shanhe.presenter;

import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberDetailBean;
import com.calravik.shanhe.contract.MemberDetailContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.util.ToastUtil;

public class MemberDetailPresenter extends BasePresenter<MemberDetailContract.IMemberDetailView>implements MemberDetailContract.IMemberDetailPresenter {

    /**
     * The model is supplied through the constructor; the presenter itself performs no network work
     * and only reacts to the model's callbacks.
     */
    private MemberDetailContract.IMemberDetailModel iMemberDetailModel;

    public MemberDetailPresenter(MemberDetailContract.IMemberDetailModel iMemberDetailModel) {
        this.iMemberDetailModel = iMemberDetailModel;
    }

    @Override
    public void getDetails(String adminId, String token, String memberId) {
        // Returning here, before getMvpView is used, means no dialog is shown and no request is
        // sent while the view is detached.
        if (!isAttachView())
            return;
        getMvpView().showLoadingDialog();
        iMemberDetailModel.getDetails(adminId, token, memberId, new MvpCallBack<MemberDetailBean>() {
            @Override
            public void onSuccess(MemberDetailBean bean) {
                getMvpView().showDetails(bean);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                ToastUtil.showToast(msg);
                getMvpView().needLogin(errorCode);
            }

            @Override
            public void onError() {
                // Unlike onFailure, this branch dismisses the dialog itself before showing the
                // generic error toast.
                getMvpView().dismissLoadingDialog();
                ToastUtil.showError();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void updateDetails(String memberId, String memberRealName, String memberMobile, String shopArr, String adminId, String adminToken) {
        if (!isAttachView())
            return;
        getMvpView().showLoadingDialog();
        iMemberDetailModel.updateDetails(memberId, memberRealName, memberMobile, shopArr, adminId, adminToken, new MvpCallBack<MemberBaseBean>() {
            @Override
            public void onSuccess(MemberBaseBean bean) {
                getMvpView().updateSuccess();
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
