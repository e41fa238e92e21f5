/*
 * Fetches the current user's member cards of a caller-given type from getAssociatorCards. It sends
 * a user number built from the stored member id and merchant number, plus a fixed "10" as the
 * third argument. The call runs on the io scheduler and the result comes back on the main thread.
 * Code 0 is reported as success, other codes as failure with the server message, and stream errors
 * through onError.
 */
package com.calravik.shanhe.model;

import com.calravik.shanhe.bean.MemberCardBean;
import com.calravik.shanhe.contract.MemberCardContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.Global;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MemberCardModel implements MemberCardContract.IMemberCardModel {


    @Override
    public void getMemberCard(String type, final MvpCallBack<MemberCardBean> memberCardBeanMvpCallBack) {
        ShanHeClient3.getShanHeRetrofitInstance()
                .getAssociatorCards(
                        Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber()
                        ,type
                        ,"10"
                ).subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(MemberCardBean memberCardBean) {
                        // A reply with a non-zero code still arrives through onNext, so the code
                        // check here is what separates success from failure.
                        if (memberCardBean.getCode()==0){
                            memberCardBeanMvpCallBack.onSuccess(memberCardBean);
                        }else {
                            memberCardBeanMvpCallBack.onFailure(memberCardBean.getMsg(),memberCardBean.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls either onError or onComplete, never both, so the callback
                        // sees only one of them.
                        memberCardBeanMvpCallBack.onError();
                    }
                    @Override
                    public void onComplete() {
                        memberCardBeanMvpCallBack.onComplete();
                    }
                });
    }
}
