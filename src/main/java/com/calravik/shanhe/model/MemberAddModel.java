/*
 * Registers a new member by posting a JSON body to the memberRegister call of the ShanHeClient3
 * Retrofit service. The request runs on the io scheduler and the result is delivered on the main
 * thread. A response with code 0 goes to onSuccess, any other code goes to onFailure with the
 * server message, and a transport or parsing error goes to onError.
 */
package com.calravik.shanhe.model;

import android.util.Log;

import com.google.gson.Gson;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.contract.MemberAddContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.Global;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberAddModel implements MemberAddContract.IMemberAddModel {
    @Override
    public void addMember(String name, String gender, String phone, String birthday, String groupNumber,final MvpCallBack<MemberBaseBean> memberBaseBeanMvpCallBack) {
        Map<String, String> map = new HashMap<>();
        // Plain concatenation with no separator: member id "12" and merchant number "M01" give
        // "12M01".
        map.put("userNumber", Global.getSpGlobalUtil().getMemberId()+Global.getSpGlobalUtil().getMerchantNumber());
        map.put("name",name);
        map.put("sex",gender);
        map.put("cell",phone);
        map.put("birthday",birthday);
        map.put("groupNumber",groupNumber);
        Gson gson = new Gson();
        // The map becomes one flat JSON object whose values are all strings, e.g.
        // {"name":"Li","sex":"1",...}.
        String strEntity = gson.toJson(map);
        Log.e("", "addMember: "+strEntity );
        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), strEntity);
        ShanHeClient3.getShanHeRetrofitInstance().memberRegister(body)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MemberBaseBean memberBaseBean) {
                        // Only code 0 counts as success; the body is still passed whole so the
                        // caller can read its fields.
                        if (memberBaseBean.getCode()==0){
                            memberBaseBeanMvpCallBack.onSuccess(memberBaseBean);
                        }else {
                            memberBaseBeanMvpCallBack.onFailure(memberBaseBean.getMsg(),memberBaseBean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is not passed on. RxJava ends a stream with either onError
                        // or onComplete, so after an error the callback's onComplete is never
                        // called.
                        memberBaseBeanMvpCallBack.onError();
                    }

                    @Override
                    public void onComplete() {
                        memberBaseBeanMvpCallBack.onComplete();
                    }
                });
    }
}
