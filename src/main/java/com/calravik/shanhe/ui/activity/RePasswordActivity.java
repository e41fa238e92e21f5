/*
 * Changes the logged-in user's password. The submit button's binding calls onViewClicked, which
 * runs check() and sends the request only if every rule passes. The user number and the numeric
 * userType are chosen from the stored user type: "3" sends the merchant number with type 3,
 * anything else sends the user number with type 4. On success the stored password is blanked and
 * the screen closes.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RePasswordActivity extends BaseActivity {


    EditText etMineReplaceOldpassword;
    EditText etMineReplaceNewpassword;
    EditText etMineReplaceAginpassword;
    Button btMineReplaceOver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {

    }


    /**
     * Called from the debounced click listener on the submit button; a failed check() leaves the
     * form as it is, with its toast already shown.
     */
    public void onViewClicked(){
        if (check()){

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("password", etMineReplaceNewpassword.getText().toString());
            // equals is called on the stored user type, so that value must be non-null here; it is
            // compared as the string "3" but sent as the integer 3 or 4.
            if (Global.getSpGlobalUtil().getUserType().equals("3")) {
                //店长
                paramMap.put("userNumber", Global.getSpGlobalUtil().getMerchantNumber());
                paramMap.put("userType", 3);
            } else {
                //员工
                paramMap.put("userNumber", Global.getSpGlobalUtil().getUserNumber());
                paramMap.put("userType", 4);
            }
            UserApi.changePassword(paramMap, new BaseObserver<String>(this) {

                @Override
                public void onSuccess(String s) {
                    ToastUtil.showToast("修改成功,请重新登录");
                    // With the stored password blanked, check() rejects any non-empty old password
                    // until a new one is stored.
                    Global.getSpGlobalUtil().setPassword("");
                    finish();

                }
            });


        }
    }

    /**
     * Rules are tested in a fixed order and the first failure shows its toast and returns false:
     * old password present, old password equal to the stored one, new password present,
     * confirmation equal to the new one, then length.
     */
    private boolean check() {

        String newPassword = etMineReplaceNewpassword.getText().toString();
        String againPassword = etMineReplaceAginpassword.getText().toString();

        if (TextUtils.isEmpty(etMineReplaceOldpassword.getText().toString())) {
            ToastUtil.showToast("请输入旧密码");
            return false;
        }

        if (!etMineReplaceOldpassword.getText().toString().equals(Global.getSpGlobalUtil().getPassword())) {
            ToastUtil.showToast("请输入正确的旧密码");
            return false;
        }

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast("请输入新密码");
            return false;
        }

        // newPassword is already non-empty here, so equals alone would reject an empty
        // confirmation; both cases share one message.
        if (TextUtils.isEmpty(againPassword) || !againPassword.equals(newPassword)) {
            ToastUtil.showToast("两次新密码不一致，请重新输入");
            return false;
        }


        // Both bounds are inclusive and count chars: 6 and 18 characters pass, 5 or 19 fail.
        if (newPassword.length() < 6 || newPassword.length() > 18) {
            ToastUtil.showToast("新密码应该在6-18位之间");
            return false;

        }

        return true;
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_re_password;
    }
}
