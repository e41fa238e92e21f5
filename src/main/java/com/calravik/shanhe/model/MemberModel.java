/*
 * Queries one page of members by putting the arguments into a map handed to getMembers. Unlike the
 * other models, the caller supplies the user number itself as id. The request runs on the io
 * scheduler and results arrive on the main thread. Code 0 gives onSuccess, other codes give
 * onFailure with the server message, and stream errors give onError.
 */
package com.calravik.shanhe.model;

import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.contract.MemberListContract;
import com.calravik.shanhe.network.MvpCallBack;
import com.calravik.shanhe.network.ShanHeClient3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MemberModel implements MemberListContract.IMemberListModel {
    @Override
    public void getMemberList(String id, String type, String cmd, String num, final MvpCallBack<MemberListBean> memberListBeanMvpCallBack) {
        // Arguments map by position: id goes to userNumber, type to name, cmd to page and num to
        // limit. For example, ("12M01", "", "1", "20") asks for page 1 with limit 20.
        Map<String,String> map=new HashMap<>();
        map.put("userNumber",id);
        map.put("name",type);
        map.put("page",cmd);
        map.put("limit",num);
        ShanHeClient3.getShanHeRetrofitInstance()
                .getMembers(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<MemberListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(MemberListBean memberListBean) {
                        // The list bean is passed on whole only when code is 0.
                        if (memberListBean.getCode()==0){

                            memberListBeanMvpCallBack.onSuccess(memberListBean);
                        }else {
                            memberListBeanMvpCallBack.onFailure(memberListBean.getMsg(),memberListBean.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow an error, so callers must treat onError as
                        // the end of the request.
                        memberListBeanMvpCallBack.onError();
                    }
                    @Override
                    public void onComplete() {
                        memberListBeanMvpCallBack.onComplete();
                    }
                });

    }


}
