/*
 * Shows three action tiles: scan a verification code, open HxRecordActivity, or open TXActivity. A
 * scan is run by ZXing through IntentIntegrator, with ScanQRCodeActivity as the capture screen.
 * The scanned text comes back in onActivityResult and goes to isHx. isHx sends the text before the
 * first comma, with the merchant number, to HxApi.saomaHx. A non-empty verifyInfoList in the reply
 * opens HxOrderActivity; any other outcome shows an error toast. The view fields are filled and
 * wired to onViewClicked by GroupHxFragment_ViewBinding.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.VerifyinfoBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.HxApi;
import com.calravik.shanhe.ui.activity.ScanQRCodeActivity;
import com.calravik.shanhe.ui.activity.hx.HxOrderActivity;
import com.calravik.shanhe.ui.activity.hx.HxRecordActivity;
import com.calravik.shanhe.ui.activity.hx.TXActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.openxu.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupHxFragment extends BaseFragment {
    /**
     * getSimpleName reads the runtime class, so a subclass would log under its own name.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Set by GroupHxFragment_ViewBinding, which also routes their clicks to onViewClicked; the
     * switch there tells them apart by view id.
     */
    LinearLayout ll_smhx;
    LinearLayout ll_hxls;
    LinearLayout ll_tx;
    ImageView iv_left;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_group_hx;
    }

    @Override
    public void init() {
        // The binding requires iv_left to exist in the layout, so a layout without it fails when
        // binding, before this line runs.
        iv_left.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Nothing is returned here: the capture screen is started for a result. Because
            // forSupportFragment is used, the scan comes back to this fragment's onActivityResult
            // under IntentIntegrator.REQUEST_CODE.
            case R.id.ll_smhx:
                //扫码时打开相机
                IntentIntegrator.forSupportFragment(this)

                        .setCaptureActivity(ScanQRCodeActivity.class)
                        .setPrompt("")
                        .setCameraId(0)//前置或者后置摄像头
                        .setBeepEnabled(true)
                        .addExtra("title", "扫码")
                        .setBarcodeImageEnabled(false)
                        .initiateScan();
                break;

            case R.id.ll_hxls:
                startActivity(new Intent(getActivity(), HxRecordActivity.class));
                break;

            case R.id.ll_tx:
                startActivity(new Intent(getActivity(), TXActivity.class));
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:
                //扫描二维码/条码回传
                if (requestCode == IntentIntegrator.REQUEST_CODE) {
                    // Contents are null when the scan ends without a code, so only an actual scan
                    // reaches isHx.
                    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (scanResult != null && scanResult.getContents() != null) {
                        Log.e("====code----", scanResult.getContents());
                        isHx(scanResult.getContents());
                    }
                }
                break;

            default:
                break;
        }
    }



    /**
     * Only the part before the first comma is sent as verify_code, while the whole scanned text is
     * passed on as "code". For example, "A1B2,xyz" sends "A1B2", and a text with no comma is sent
     * whole.
     */
    private void isHx(String code){
        String[] codeStr = code.split(",");
        String verify_code = codeStr[0];
        Map<String,Object> map = new HashMap<>();
        map.put("verify_code",verify_code);
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        HxApi.saomaHx(map,new BaseObserver<Object>(mContext){
            @Override
            public void onSuccess(Object bean) {
                // The response comes in as a plain Object, so it is turned back into JSON to read
                // verifyInfoList. A response without that key lands in the catch and shows
                // the same message as an empty list.
                try {
                    Gson gson = new Gson();
                    String data = gson.toJson(bean);
                    JSONObject  json = new JSONObject(data);
                    String verifyInfoList = json.getString("verifyInfoList");
                    Type type = new TypeToken<List<VerifyinfoBean>>() {}.getType();
                    List<VerifyinfoBean> list=new Gson().fromJson(verifyInfoList, type);
                    if (list.size() > 0){
                        // The whole response JSON string is passed, not the parsed list, so
                        // HxOrderActivity works from the raw reply.
                        startActivity(new Intent(getActivity(), HxOrderActivity.class).putExtra("data",data).putExtra("code",code));
                    }else {
                        ToastUtil.showToast("核销码有误，请更换核销码");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("核销码有误，请更换核销码");
                }
            }

            @Override
            public void onFault(int code1, String msg, Object s) {
                super.onFault(code1, msg, s);
                LogUtil.e(TAG,msg);
                ToastUtil.showToast("核销码有误，请更换核销码");
            }
        });
    }
}
