/*
 * Shows one withdrawal record that arrives as a serializable bean in the launching intent. The
 * title combines the bank name with the last four characters of the card number. The amount shown
 * is the draw amount minus the service charge, rounded to two places. A string state code picks
 * the status text, and the completion marker is highlighted only for code "1".
 */
package com.calravik.shanhe.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.DrawRecordBean;
import com.calravik.shanhe.util.FontHelper;

import java.math.BigDecimal;

public class DrawMoneyDetailActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvMoney;
    TextView mTvStatusCompleteIcon;
    TextView mTvStatusComplete;
    TextView mTvDrawStatus;
    TextView mTvEndTime;
    TextView mTvBankName;
    TextView mTvDrawNumber;
    LinearLayout mLlMain;
    TextView mTvServiceCharge;
    private DrawRecordBean mBean;

    @Override
    public int initLayout() {
        return R.layout.module_activity_draw_money_detail;
    }

    @Override
    public void init() {
        FontHelper.injectFont(mLlMain);
        // The record must be present under "data", because initView reads mBean with no null check
        // and would fail on the first field access.
        if (getIntent().hasExtra("data")) {
            mBean = (DrawRecordBean) getIntent().getSerializableExtra("data");
        }
        initView();
    }

    private void initView() {
        // The bank number must have at least four characters, or substring throws
        // StringIndexOutOfBoundsException; for example, "6222021234" gives "1234".
        String bankNameNumber = mBean.getBankNumber().substring(mBean.getBankNumber().length() - 4);
        String status = "";
        // Codes outside "1" to "5" leave status as the empty string, so both status views show
        // nothing; a null code makes the string switch throw NullPointerException.
        switch (mBean.getDrawState()) {
            case "1":
                status = "成功";
                break;
            case "2":
                status = "失败";
                break;
            case "3":
                status = "划款中";
                break;
            case "4":
                status = "已划款,状态未知";
                break;
            case "5":
                status = "转入小宝金库";
                break;
        }
        mTvTitle.setText("划款 - " + mBean.getBankName() + "(" + bankNameNumber + ")");
        // The subtraction is done in BigDecimal so the strings never pass through binary floating
        // point: "100.5" minus "0.3" gives 100.2, shown as "100.20". Both strings must parse as
        // decimals, or NumberFormatException is thrown.
        String money = new BigDecimal(mBean.getDrawMoney())
                .subtract(new BigDecimal(mBean.getServiceCharge()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        mTvMoney.setText(money);
        mTvDrawStatus.setText(status);
        mTvStatusComplete.setText(status);
        // Drops the first five characters of the time string, so a string shorter than five
        // characters throws.
        mTvEndTime.setText(mBean.getDrawTime().substring(5));
        mTvServiceCharge.setText(mBean.getServiceCharge());
        mTvBankName.setText(mBean.getBankName());
        mTvDrawNumber.setText(mBean.getDrawNumber());
        // Every code other than "1", including unknown ones, gets the grey marker and tip colour.
        if (!"1".equals(mBean.getDrawState())) {
            mTvStatusComplete.setTextColor(getResources().getColor(R.color.color_tip));
            mTvStatusCompleteIcon.setBackgroundResource(R.drawable.bg_oval_gray);
        } else {
            mTvStatusComplete.setTextColor(getResources().getColor(R.color.color_title));
            mTvStatusCompleteIcon.setBackgroundResource(R.drawable.bg_oval_yellow);
        }

    }
}
