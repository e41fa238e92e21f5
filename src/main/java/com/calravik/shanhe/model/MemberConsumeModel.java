/*
 * Records a member consumption by calling the consumption endpoint with the amount, the user
 * number, a fixed "0", the member id and a generated order number. The order number is "XF"
 * followed by six digits taken from the current time in milliseconds. The request runs on the io
 * scheduler, and the callback runs on the main thread. Code 0 is reported as success, and any
 * other code is reported as failure.
 */
package com.calravik.shanhe.model;

import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.contract.MemberConsumeContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.Global;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MemberConsumeModel implements MemberConsumeContract.IMemberConsumeModel {
    @Override
    public void consume(String money, String id, final MvpCallBack<MemberBaseBean> memberBaseBeanMvpCallBack) {
        String mound = System.currentTimeMillis() + "" ;
        // Takes characters 7 to 12 of the millisecond timestamp. For 1700000123456 this gives
        // "123456" and the order number "XF123456". The six digits repeat every 1,000,000 ms, and
        // the string must have at least 13 characters or substring throws.
        String substring = mound.substring(7, 13);
        String number="XF"+substring;
        ShanHeClient3.getShanHeRetrofitInstance()
                .consumption(
                        money
                        ,Global.getSpGlobalUtil().getMemberId()+Global.getSpGlobalUtil().getMerchantNumber()
                        ,"0"
                        ,id
                        ,number
                )

                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(MemberBaseBean memberCardBean) {
                        // A non-zero code is passed to onFailure with the server's message, not to
                        // onError.
                        if (memberCardBean.getCode()==0){
                            memberBaseBeanMvpCallBack.onSuccess(memberCardBean);
                        }else {
                            memberBaseBeanMvpCallBack.onFailure(memberCardBean.getMsg(),memberCardBean.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only network or parsing failures reach here, and the throwable is
                        // dropped.
                        memberBaseBeanMvpCallBack.onError();
                    }
                    @Override
                    public void onComplete() {
                        memberBaseBeanMvpCallBack.onComplete();
                    }
                });

    }
}
