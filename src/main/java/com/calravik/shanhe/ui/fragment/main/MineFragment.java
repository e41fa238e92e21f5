/*
 * Runs the "mine" profile page: on every resume it picks the avatar, the displayed name and the
 * visible rows from the stored user type, and it maps row taps to their screens. The customer
 * service row asks for confirmation in a dialog, then checks the call permission before dialling
 * the stored company number. onCreateView binds views to the base class's inflated view and keeps
 * the Unbinder, which onDestroyView releases.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.ui.activity.HandoverActivity;
import com.calravik.shanhe.ui.activity.HardwareManagementActivity;
import com.calravik.shanhe.ui.activity.MineShopActivity;
import com.calravik.shanhe.ui.activity.MsgActivity;
import com.calravik.shanhe.ui.activity.PrinterSettingActivity;
import com.calravik.shanhe.ui.activity.QrCodeListActivity;
import com.calravik.shanhe.ui.activity.SetVoiceActivity;
import com.calravik.shanhe.ui.activity.SettingActivity;
import com.calravik.shanhe.ui.activity.WXBindActivity;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CustomDialog;
import com.calravik.shanhe.views.CustomLinearLayoutItem;

public class MineFragment extends BaseFragment {

    @BindView(R.id.cl_mine)
    LinearLayout mClMine;
    /**
     * Set in onCreateView and used in onDestroyView, so it depends on onCreateView having run for
     * this view.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.ll_shop_item)
    LinearLayout mLlShopItem;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_setting_push)
    CustomLinearLayoutItem mLlSettingPush;
    @BindView(R.id.ll_bind_wx)
    CustomLinearLayoutItem mLlBindWx;
    @BindView(R.id.ll_contact_customer_service)
    CustomLinearLayoutItem mLlContactCustomerService;

    @Override
    public void init() {
        intView();
    }

    private void intView() {
        FontHelper.injectFont(mClMine);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so changes to the stored user values show up when the page
        // returns to the front. User type "3" gets the merchant avatar and merchant name and shows
        // the shop and WeChat-bind rows. Every other type gets the clerk avatar, store name and
        // login name, with those two rows hidden. tv_name is only written in the clerk branch, so
        // for type "3" it keeps whatever text it already had.
        if ("3".equals(Global.getSpGlobalUtil().getUserType())) {
            //商户
            mIvAvatar.setImageResource(R.drawable.img_store_avatar);
            mTvStoreName.setText(Global.getSpGlobalUtil().getMerchantName());
            mLlShopItem.setVisibility(View.VISIBLE);
            mLlBindWx.setVisibility(View.VISIBLE);
        } else {
            mIvAvatar.setImageResource(R.drawable.img_clerk_avatar);
            mTvStoreName.setText(Global.getSpGlobalUtil().getStoreName());
            mLlShopItem.setVisibility(View.GONE);
            mLlBindWx.setVisibility(View.GONE);
            tv_name.setText("登录人：" + Global.getSpGlobalUtil().getUserName());
        }
    }

    @OnClick({R.id.ll_hardware_manager, R.id.ll_contact_customer_service, R.id.ll_handover, R.id.ll_shop_info, R.id.ll_bind_wx,
            R.id.tv_msg, R.id.ll_qr_code, R.id.ll_setting_printer, R.id.tv_setting, R.id.ll_setting_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_msg:
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.ll_bind_wx:
                // The bind screen is opened with bindType "0" and a merchant push title.
                startActivity(new Intent(getActivity(), WXBindActivity.class).putExtra("bindType", "0").putExtra("title", "商户推送"));
                break;
            case R.id.ll_shop_info:
                startActivity(new Intent(getActivity(), MineShopActivity.class));
                break;
            case R.id.ll_qr_code:
                startActivity(new Intent(getActivity(), QrCodeListActivity.class));
                break;
            case R.id.ll_handover:
                startActivity(new Intent(getActivity(), HandoverActivity.class));
                break;
            case R.id.ll_setting_printer:
                startActivity(new Intent(getActivity(), PrinterSettingActivity.class));
                break;
            case R.id.ll_setting_push:
                startActivity(new Intent(getActivity(), SetVoiceActivity.class));
                break;
            case R.id.ll_contact_customer_service:
                showDialogCallPhone();
                break;
            case R.id.ll_hardware_manager:
                startActivity(new Intent(getActivity(), HardwareManagementActivity.class));
                break;
        }
    }

    private void showDialogCallPhone() {
        new CustomDialog.Builder(getActivity())
                .setTitle("是否拨打客服电话：")
                .setMessage(Global.getSpGlobalUtil().getCompanyPhone())
                .setMessageColor(R.color.main_color)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed first. If CALL_PHONE is not yet granted, only
                        // the permission request (code 1) is made and no call is placed on this
                        // tap. The call happens only when permission already exists.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            Global.callPhone(getActivity(), Global.getSpGlobalUtil().getCompanyPhone());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .build()
                .show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound again here, and this Unbinder is the one
        // released in onDestroyView.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        //创建视图
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view references once the view hierarchy is
        // destroyed.
        unbinder.unbind();
    }


    @Override
    public int initLayout() {
        return R.layout.module_fragment_mine;
    }
}
