/*
 * Sends member card changes through the model: updateMC edits the holder details of an existing
 * card, and addMC links a card number to a member with a member type. Both work the same way. They
 * return early without a view, show a loading dialog, and report success through a method specific
 * to the operation. On failure they toast the message and call needLogin, and they dismiss the
 * dialog in onError and onComplete.
 */
package com.calravik.shanhe.presenter;

import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.contract.MemberCardUpdateContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.util.ToastUtil;

public class MemberCardUpdatePresenter extends BasePresenter<MemberCardUpdateContract.IMemberCardUpdateView> implements MemberCardUpdateContract.IMemberCardUpdatePresenter {

    private MemberCardUpdateContract.IMemberCardUpdateModel iMemberCardUpdateModel;

    public MemberCardUpdatePresenter(MemberCardUpdateContract.IMemberCardUpdateModel iMemberCardUpdateModel) {
        this.iMemberCardUpdateModel = iMemberCardUpdateModel;
    }

    @Override
    public void updateMC(String cardNumber, String memberName, String gender, String phone, String birthday) {
        if (!isAttachView()) {
            return;
        }
        getMvpView().showLoadingDialog();
        iMemberCardUpdateModel.updateMC(cardNumber, memberName, gender, phone, birthday, new MvpCallBack<MemberBaseBean>() {
            @Override
            public void onSuccess(MemberBaseBean memberBaseBean) {
                // Success only notifies the view; closing the loading dialog is left to
                // onComplete.
                getMvpView().updateSuccess();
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

    @Override
    public void addMC(String cardNumber, String memberNumber, String memberType) {
        if (!isAttachView()) {
            return;
        }
        getMvpView().showLoadingDialog();
        iMemberCardUpdateModel.addMC(cardNumber, memberNumber, memberType, new MvpCallBack<MemberBaseBean>() {
            @Override
            public void onSuccess(MemberBaseBean memberBaseBean) {
                // This success callback is separate from the one updateMC uses, so the view can
                // react to each operation differently.
                getMvpView().addSuccess();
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
