/*
 * Validates a new member's form and, if it passes, asks the model to create the member while a
 * loading dialog is shown. check is the entry point for user input, and addMember sends the
 * request. addMember passes each callback on to the view: success, the failure message as a toast
 * plus needLogin with the error code, or a generic error toast.
 */
package com.calravik.shanhe.presenter;

import android.text.TextUtils;

import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.contract.MemberAddContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.util.RegUtils;
import com.calravik.shanhe.util.ToastUtil;

public class MemberAddPresenter extends BasePresenter<MemberAddContract.IMemberAddView> implements MemberAddContract.IMemberAddPresenter {

    private MemberAddContract.IMemberAddModel iMemberAddModel;

    public MemberAddPresenter(MemberAddContract.IMemberAddModel iMemberAddModel) {
        this.iMemberAddModel = iMemberAddModel;
    }

    @Override
    public void addMember(String memberName, String gender, String phone, String birthday, String memberType) {
        if (!isAttachView()) {
            return;
        }
        // Only onError and onComplete dismiss this dialog; onSuccess and onFailure leave it open.
        getMvpView().showLoadingDialog();
        iMemberAddModel.addMember(memberName, gender, phone, birthday, memberType, new MvpCallBack<MemberBaseBean>() {
            @Override
            public void onSuccess(MemberBaseBean memberBaseBean) {
                getMvpView().success();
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
    public void check(String memberName, String gender, String phone, String birthday, String memberType) {
        if (!isAttachView()) {
            return;
        }
        // Fields are checked one at a time, stopping at the first problem. The phone is never
        // checked for emptiness; it is only checked last, through RegUtils.isMoblie.
        if (TextUtils.isEmpty(memberName)) {
            ToastUtil.showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(gender)) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(memberType)) {
            ToastUtil.showToast("请选择会员类型");
            return;
        }
        if (!RegUtils.isMoblie(phone)) {
            ToastUtil.showToast("请填写正确的手机号");
            return;
        }
        addMember(memberName, gender, phone, birthday, memberType);
    }

}
