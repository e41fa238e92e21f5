/*
 * Edits and creates member cards by posting JSON bodies to two Retrofit calls. Both methods build
 * the same user number from stored member id plus merchant number. updateMC also sends the card id
 * and the cmd flag, while addMC sends only the name, amount and count. Each method subscribes on
 * the io scheduler and observes on the main thread. Code 0 maps to onSuccess, any other code maps
 * to onFailure with the server message, and errors map to onError.
 */
package com.calravik.shanhe.model;

import android.util.Log;

import com.google.gson.Gson;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.contract.MemberCardUpdateContract;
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

public class MemberCardUpdateModel implements MemberCardUpdateContract.IMemberCardUpdateModel {


    @Override
    public void updateMC(String id, String name, String amount, String num, String cmd, final MvpCallBack<MemberBaseBean> memberBaseBeanMvpCallBack) {
        Map<String, String> map = new HashMap<>();
        // Concatenated without a separator, e.g. "12" and "M01" give "12M01".
        map.put("userNumber", Global.getSpGlobalUtil().getMemberId()+Global.getSpGlobalUtil().getMerchantNumber());
        map.put("card",id);
        map.put("cardName",name);
        // The key strings giveMoeny and defaultt are sent exactly as spelled, so renaming them
        // changes the JSON field names in the request.
        map.put("giveMoeny",amount);
        map.put("giveIntegral",num);
        map.put("defaultt",cmd);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        // Logs the whole request body at error level with an empty tag.
        Log.e("", "updateMC: "+strEntity );
        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), strEntity);
        ShanHeClient3.getShanHeRetrofitInstance()
                .updateAssociatorCard(body)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(MemberBaseBean memberCardBean) {
                        // Success is decided by the body's code field, not by the HTTP status
                        // alone.
                        if (memberCardBean.getCode()==0){
                            memberBaseBeanMvpCallBack.onSuccess(memberCardBean);
                        }else {
                            memberBaseBeanMvpCallBack.onFailure(memberCardBean.getMsg(),memberCardBean.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not reached after an error, so the callback gets onError
                        // or onComplete but not both.
                        memberBaseBeanMvpCallBack.onError();
                    }
                    @Override
                    public void onComplete() {
                        memberBaseBeanMvpCallBack.onComplete();
                    }
                });
    }

    /**
     * Builds the same kind of body as updateMC but without card and defaultt, and sends it to
     * addMemberCard instead.
     */
    @Override
    public void addMC(String name, String amount, String num, final MvpCallBack<MemberBaseBean> memberBaseBeanMvpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", Global.getSpGlobalUtil().getMemberId()+Global.getSpGlobalUtil().getMerchantNumber());
        map.put("cardName",name);
        map.put("giveMoeny",amount);
        map.put("giveIntegral",num);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        // Uses the same "updateMC:" log label as the update path, so log lines from the two
        // methods look alike.
        Log.e("", "updateMC: "+strEntity );
        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), strEntity);
        ShanHeClient3.getShanHeRetrofitInstance()
                .addMemberCard(body)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(MemberBaseBean memberBaseBean) {
                        // Any code other than 0 is handed to onFailure together with the server's
                        // message.
                        if (memberBaseBean.getCode()==0){
                            memberBaseBeanMvpCallBack.onSuccess(memberBaseBean);
                        }else {
                            memberBaseBeanMvpCallBack.onFailure(memberBaseBean.getMsg(),memberBaseBean.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        memberBaseBeanMvpCallBack.onError();
                    }
                    @Override
                    public void onComplete() {
                        memberBaseBeanMvpCallBack.onComplete();
                    }
                });
    }
}
