/*
 * Records a purchase at the given actual price against a member through the model and reports the
 * outcome to the view, with a loading dialog shown while the request runs. On failure it toasts
 * the server message and passes the error code to needLogin. On error it dismisses the dialog
 * before showing the generic error toast.
 */
package com.calravik.shanhe.presenter;

import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.contract.MemberConsumeContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.util.ToastUtil;

public class MemberConsumePresenter extends BasePresenter<MemberConsumeContract.IMemberConsumeView> implements MemberConsumeContract.IMemberConsumePresenter {

    private MemberConsumeContract.IMemberConsumeModel iMemberConsumeModel;

    public MemberConsumePresenter(MemberConsumeContract.IMemberConsumeModel iMemberConsumeModel) {
        this.iMemberConsumeModel = iMemberConsumeModel;
    }

    @Override
    public void consume(String memberNumber, String actualPrice) {
        if (!isAttachView()) {
            return;
        }
        getMvpView().showLoadingDialog();
        // The price is passed on as the string received, without parsing, so any format check is
        // up to the caller or the model.
        iMemberConsumeModel.consume(memberNumber, actualPrice, new MvpCallBack<MemberBaseBean>() {
            @Override
            public void onSuccess(MemberBaseBean memberBaseBean) {
                getMvpView().showConsumeSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtil.showToast(errorMsg);
                getMvpView().needLogin(errorCode);
            }

            @Override
            public void onError() {
                getMvpView().dismissLoadingDialog();
                ToastUtil.showError();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissLoadingDialog();
            }
        });
    }
}
