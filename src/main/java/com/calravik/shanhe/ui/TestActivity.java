/*
 * Debug screen whose checkboxes write configuration strings under the keys localConfig, apkUrl and
 * payUrl through Global.getSpGlobalUtil(). URL values are read from the paired text fields at the
 * moment a box is checked, so later edits to a field are not written until the box is toggled
 * again. onCreate inflates the layout and lets ButterKnife fill the view fields and attach the
 * click handler, then registers the checkbox listeners. Button clicks arrive in onViewClicked,
 * where btn1 opens LoginActivity.
 */
package com.calravik.shanhe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.util.Global;

public class TestActivity extends AppCompatActivity {

    Button mBtn1;
    Button mBtn2;
    EditText mEtApk;
    Button mBtn3;
    EditText mEtPay;
    Button mBtn4;
    Button mBtn5;
    Button mBtn6;
    Button mBtn7;
    CheckBox cbApkV;
    CheckBox cbPayV;
    EditText etApkD;
    CheckBox cbApkD;
    EditText etPayD;
    CheckBox cbPayD;
    CheckBox cbLocal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // ButterKnife.bind must run before initConfig, because the listeners are set on fields
        // that stay null until the binding assigns them.
        ButterKnife.bind(this);
        initConfig();
    }

    private void initConfig() {
        cbLocal.setOnCheckedChangeListener((buttonView, isChecked) -> Global.getSpGlobalUtil().set("localConfig", isChecked ? "1" : "0"));

        // Both apkUrl boxes write the same key, so whichever box was checked last wins. Unchecking
        // cbApkV writes an empty string, while unchecking cbApkD leaves the stored value as it is;
        // the payUrl pair follows the cbApkD pattern.
        cbApkV.setOnCheckedChangeListener((buttonView, isChecked) -> Global.getSpGlobalUtil().set("apkUrl", isChecked ? mEtApk.getText().toString() : ""));
        cbPayV.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Global.getSpGlobalUtil().set("payUrl", isChecked ? mEtPay.getText().toString() : "");
            }
        });
        cbApkD.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Global.getSpGlobalUtil().set("apkUrl", isChecked ? etApkD.getText().toString() : "");
            }
        });
        cbPayD.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Global.getSpGlobalUtil().set("payUrl", isChecked ? etPayD.getText().toString() : "");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                startIntent(LoginActivity.class);
                break;
        }
    }


    private void startIntent(Class activity2Go) {
        startActivity(new Intent(this, activity2Go));
    }
}
