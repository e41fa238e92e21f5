/*
 * Reads and updates one member record through the ShanHeClient3 Retrofit service. getDetails
 * passes id, id1 and type to getMember, and updateDetails passes id, id1 and the edited fields to
 * updateMember. Both calls subscribe on the io scheduler and deliver on the main thread. A
 * response with code 0 goes to onSuccess, other codes go to onFailure with the server message, and
 * errors go to onError.
 */
package com.calravik.shanhe.model;

import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberDetailBean;
import com.calravik.shanhe.contract.MemberDetailContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.network.ShanHeClient3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MemberDetailModel implements MemberDetailContract.IMemberDetailModel {
    @Override
    public void getDetails(String id, String id1, String type, final MvpCallBack<MemberDetailBean> memberDetailBeanMvpCallBack) {
        // Unlike most other models, this one sends no user number from Global; the caller supplies
        // every identifier.
        ShanHeClient3.getShanHeRetrofitInstance()
                .getMember(id,id1,type)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(MemberDetailBean memberDetailBean) {
                        // The detail body is forwarded only when code is 0; otherwise only its
                        // message and code reach the caller.
                        if (memberDetailBean.getCode()==0){
                            memberDetailBeanMvpCallBack.onSuccess(memberDetailBean);
                        }else {
                            memberDetailBeanMvpCallBack.onFailure(memberDetailBean.getMsg(),memberDetailBean.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // After onError RxJava does not call onComplete, so the callback's
                        // onComplete is skipped here.
                        memberDetailBeanMvpCallBack.onError();
                    }
                    @Override
                    public void onComplete() {
                        memberDetailBeanMvpCallBack.onComplete();
                    }
                });
    }

    /**
     * Arguments are passed to updateMember in this exact order, so swapping two of them changes
     * which field the server receives.
     */
    @Override
    public void updateDetails(String id, String id1, String name, String sex, String phone, String time, final MvpCallBack<MemberBaseBean> memberBaseBeanMvpCallBack) {
        ShanHeClient3.getShanHeRetrofitInstance()
                .updateMember(id, id1, name, sex, phone, time)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(MemberBaseBean memberBaseBean) {
                        // Success means code 0; the same body type carries the failure message
                        // otherwise.
                        if (memberBaseBean.getCode()==0){
                            memberBaseBeanMvpCallBack.onSuccess(memberBaseBean);
                        }else {
                            memberBaseBeanMvpCallBack.onFailure(memberBaseBean.getMsg(),memberBaseBean.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The error's cause is not forwarded, so the callback cannot tell a
                        // timeout from a parse failure.
                        memberBaseBeanMvpCallBack.onError();
                    }
                    @Override
                    public void onComplete() {
                        memberBaseBeanMvpCallBack.onComplete();
                    }
                });

    }
}
