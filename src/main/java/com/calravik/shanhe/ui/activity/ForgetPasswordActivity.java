/*
 * Lets a user reset a forgotten password through a phone verification code. The click handler
 * dispatches three buttons: the send button checks the phone field and calls getCode, which locks
 * the button behind a 60-second countdown, requests a code and stores the returned user number.
 * The confirm button runs isCheck and then submit, which posts that stored user number with the
 * user type, the new password and the typed code. mUserNumber and userType carry state between the
 * two requests, so a successful code request has to come before submit. A successful reset shows a
 * dialog that can lead to LoginActivity.
 */
package com.calravik.shanhe.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.ForgetCodeBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {

    EditText etForgetUser;
    EditText etForgetSendMsg;
    Button btForgetSendMsg;
    Button btForgetYes;
    LinearLayout clForget;
    EditText etPass1;
    EditText etPass2;
    Button btForgetLogin;
    LinearLayout mLlForget;
    LinearLayout mLlLogin;



    /**
     * Set only by a successful getCode response and read by submit; it stays null until then.
     */
    private String mUserNumber; // 用户编号
    /**
     * Sent with both the code request and the reset request.
     */
    private int userType;


    /**
     * Binding after super.onCreate wires the view fields and their click listeners through
     * ForgetPasswordActivity_ViewBinding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_forget;
    }

    @Override
    public void init() {
        // Without a userType extra the field keeps 0; the fallback 3 applies only when the extra
        // exists but cannot be read as an int.
        if (getIntent().hasExtra("userType")) {
            userType = getIntent().getIntExtra("userType", 3);
        }
        FontHelper.injectFont(clForget);
        // Hides the login panel so only the reset form is visible.
        mLlLogin.setVisibility(View.GONE);
    }


    public void toLogin(String s, String s1, int i, boolean b) {

    }


    /**
     * Receives clicks from the three buttons registered by the binding class; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_forget_login: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so going back from the login screen does not
                // return here.
                finish();
            }
            break;
            case R.id.bt_forget_send_msg: {
                if (TextUtils.isEmpty(etForgetUser.getText().toString())) {
                    ToastUtil.showToast("请先输入注册手机号");
                } else {
                    // Only emptiness is checked before the request.
                    getCode(etForgetUser.getText().toString(), userType);
                }
            }
            break;
            case R.id.bt_forget_yes: {
                if (isCheck()) {
                    submit(etPass1.getText().toString(),etForgetSendMsg.getText().toString());
                }
            }
            break;
        }
    }


    private void getCode(String number, int userType) {
        // The countdown starts before the request is sent, so the button stays locked for the full
        // minute whether or not the request succeeds.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long l) {
                // l is the milliseconds left, so the label counts down in whole seconds, e.g.
                // 59000 shows 59.
                btForgetSendMsg.setText(l / 1000 + "s后重新获取");
                btForgetSendMsg.setBackground(getResources().getDrawable(R.drawable.bg_gray_6));
                btForgetSendMsg.setTextColor(getResources().getColor(R.color.white));
                // Blocking clicks during the countdown prevents repeated code requests.
                btForgetSendMsg.setClickable(false);
            }

            @Override
            public void onFinish() {
                // After 60 seconds the label, colours and clickability return to their starting
                // state.
                btForgetSendMsg.setText("获取验证码");
                btForgetSendMsg.setBackground(getResources().getDrawable(R.drawable.bg_yellow_rectangle_6));
                btForgetSendMsg.setTextColor(getResources().getColor(R.color.main_color));
                btForgetSendMsg.setClickable(true);
            }
        };
        timer.start();
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType);
        params.put("phone", number);
        // A fixed institutionNumber is sent with every code request.
        params.put("institutionNumber", "1004");
        UserApi.getCode(params, new BaseObserver<ForgetCodeBean>(this) {
            @Override
            public void onSuccess(ForgetCodeBean codeBean) {
                ToastUtil.showToast("验证码已发送");
                // Keeps the user number from the response, because the reset request identifies
                // the account by it rather than by phone.
                mUserNumber = codeBean.getUserNumber();
            }
        });
    }



    /**
     * Sends whatever mUserNumber holds at the time, so the latest successful getCode decides which
     * account is reset.
     */
    private void submit(String pass,String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("userNumber",mUserNumber);
        params.put("userType",userType);
        params.put("password",pass);
        params.put("code",msg);
        UserApi.forgetPassword(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                // On success a dialog offers login; the negative button has no listener attached.
                new CustomDialog.Builder(ForgetPasswordActivity.this)
                        .setTitle("提示")
                        .setMessage("密码修改成功")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("登陆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Dismissing before starting LoginActivity and finishing keeps the
                                // dialog from outliving this activity.
                                dialogInterface.dismiss();
                                Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                                ForgetPasswordActivity.this.startActivity(intent);
                                ForgetPasswordActivity.this.finish();
                            }
                        }).build().show();

            }
        });
    }

    /**
     * Checks phone, then code, then matching passwords, showing a toast and stopping at the first
     * failure; the passwords are only compared, so two empty fields pass.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(etForgetUser.getText().toString())){
            ToastUtil.showToast("请先输入注册手机号");
            return false;
        }
        if (TextUtils.isEmpty(etForgetSendMsg.getText().toString())){
            ToastUtil.showToast("请先输入验证码");
            return false;
        }
        if (!etPass2.getText().toString().equals(etPass1.getText().toString())) {
            ToastUtil.showToast("两次密码不一致");
            return false;
        }
        return true;
    }


}
