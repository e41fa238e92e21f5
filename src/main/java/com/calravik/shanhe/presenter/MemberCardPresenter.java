/*
 * Fetches a member card by number through the model and shows it on the attached view, with a
 * loading dialog around the request. On failure it shows the server message and passes the error
 * code to needLogin; on error it shows a generic toast.
 */
package com.calravik.shanhe.presenter;

import com.calravik.shanhe.bean.MemberCardBean;
import com.calravik.shanhe.contract.MemberCardContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.util.ToastUtil;

public class MemberCardPresenter extends BasePresenter<MemberCardContract.IMemberCardView> implements MemberCardContract.IMemberCardPresenter {

    private MemberCardContract.IMemberCardModel iMemberCardModel;

    public MemberCardPresenter(MemberCardContract.IMemberCardModel iMemberCardModel) {
        this.iMemberCardModel = iMemberCardModel;
    }

    @Override
    public void getMemberCard(String cardNumber) {
        // Returns without a request when no view is attached, since every callback uses
        // getMvpView.
        if (!isAttachView()) {
            return;
        }
        // Only onError and onComplete dismiss this dialog; onSuccess and onFailure leave it open.
        getMvpView().showLoadingDialog();
        iMemberCardModel.getMemberCard(cardNumber, new MvpCallBack<MemberCardBean>() {
            @Override
            public void onSuccess(MemberCardBean memberCardBean) {
                getMvpView().showMemberCard(memberCardBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtil.showToast(errorMsg);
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
