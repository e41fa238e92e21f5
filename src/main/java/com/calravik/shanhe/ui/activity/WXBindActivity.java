/*
 * Shows a QR code that opens a WeChat push-binding page for the current merchant, shop or clerk,
 * and shows whether a binding already exists. init reads the intent extras into fields first,
 * builds and displays the QR code, then asks the server for the binding. A successful search fills
 * the bound panel and keeps the returned record, while status -3 shows the unbound panel. The
 * unbind link asks for confirmation in a dialog, sends the kept record's numbers to the server,
 * and closes the screen on success.
 */
package com.calravik.shanhe.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.WXBindBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.BitmapUtil;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class WXBindActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.ll_bind)
    LinearLayout mLlBind;

    @BindView(R.id.ll_unbind)
    LinearLayout mLlUnbind;

    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;

    /**
     * Binding record from the last successful search; unbindWX reads its numbers, so it is set
     * only after searchBind reports success.
     */
    private WXBindBean mBindBean;

    /**
     * Push type from the intent's "bindType" extra; it is sent both as the URL's type parameter
     * and as the search's bindType.
     */
    private String bindType = "";
    /**
     * Clerk and shop numbers stay empty strings unless the intent carries those extras, and the
     * empty values are then sent as they are in the URL and the search.
     */
    private String clerkNumber = "";
    private String shopNumber = "";
    private String merchantNumber = "";

    @Override
    public int initLayout() {
        return R.layout.module_activity_wx_bind;
    }

    @Override
    public void init() {
        // initView must run first because it fills bindType, shopNumber and clerkNumber, which
        // initData puts into the search request.
        initView();
        initData();
    }

    private void initView() {
        bindType = getIntent().getStringExtra("bindType");
        mTopBar.setCenterText(getIntent().getStringExtra("title"));

        if (getIntent().hasExtra("shopNumber")) {
            shopNumber = getIntent().getStringExtra("shopNumber");
        }
        if (getIntent().hasExtra("clerkNumber")) {
            clerkNumber = getIntent().getStringExtra("clerkNumber");
        }
        // Merchant number comes from shared preferences, not from the intent.
        merchantNumber = Global.getSpGlobalUtil().getMerchantNumber();

        //微信公众号绑定地址
        StringBuffer sb = new StringBuffer();
        // The query string is built by plain concatenation; with bindType "1" and no shop or clerk
        // extras it reads
        // type=1&clerkNumber=&merchantNumber=<merchant>&shopNumber=&focusLink=<link>.
        sb.append(Global.getSpGlobalUtil().getWXBindUrl())
                .append("/wechatPush/getCode.html?")
                .append("type=")
                .append(bindType)
                .append("&clerkNumber=")
                .append(clerkNumber)
                .append("&merchantNumber=")
                .append(merchantNumber)
                .append("&shopNumber=")
                .append(shopNumber)
                .append("&focusLink=")
                .append(Global.getSpGlobalUtil().getFocusLink());
        // Encodes the whole URL into a 200 by 200 bitmap that is shown in the QR image view.
        Bitmap qrcode = BitmapUtil.create2DCoderBitmap2(sb.toString(), 200, 200);
        mIvQrCode.setImageBitmap(qrcode);

        mTvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unbinding happens only after the user confirms; the cancel button has no
                // listener and just closes the dialog.
                new CustomDialog.Builder(mContext)
                        .setTitle("是否确认解绑？")
                        .setTitleColor(R.color.red)
                        .setMessage("解绑后将不会接受推送消息")
                        .setPositiveButton("解绑 ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is passed along so it is dismissed only once the
                                // server confirms the unbind.
                                unbindWX(dialog);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .build().show();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("clerkNumber", clerkNumber);
        map.put("shopNumber", shopNumber);
        // Reads the merchant number from preferences again, the same source as the field set in
        // initView.
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("bindType", bindType);

        UserApi.searchBind(map, new BaseObserver<WXBindBean>(mContext) {
            @Override
            public void onSuccess(WXBindBean result) {
                // Kept for unbindWX, which takes its request values from this record.
                mBindBean = result;
                mLlBind.setVisibility(View.VISIBLE);
                mLlUnbind.setVisibility(View.GONE);

                mTvName.setText(result.getNickName());
                mTvDate.setText(result.getBindTime());
            }

            @Override
            public void onFault(int statusCode, String message) {
                // The toast appears for every fault, including the not-bound case.
                ToastUtil.showToast(message);

                // Status -3 means no binding exists, so the unbound panel is shown in place of the
                // bound one.
                if (statusCode == -3) {//未绑定
                    mLlUnbind.setVisibility(View.VISIBLE);
                    mLlBind.setVisibility(View.GONE);
                } else {
                    // Any other fault falls back to BaseObserver's default handling.
                    super.onFault(statusCode, message);
                }
            }
        });
    }

    /**
     * 解绑微信公众号
     */
    private void unbindWX(final DialogInterface dialog) {
        Map<String, Object> map = new HashMap<>();

        // Uses the numbers on the server's record rather than the intent values, so the request
        // targets exactly the binding that was found.
        map.put("clerkNumber", mBindBean.getClerkNumber());//店员编号
        map.put("shopNumber", mBindBean.getShopNumber());
        map.put("merchantNumber", mBindBean.getMerchantNumber());//商家编号
        map.put("bindType", mBindBean.getBindType());//推送类型

        // Only success is handled here; a failure gets BaseObserver's default handling.
        UserApi.relievePushBind(map, new BaseObserver<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showToast("解绑成功");
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The screen closes after unbinding instead of refreshing the panels.
                finish();
            }
        });
    }
}
