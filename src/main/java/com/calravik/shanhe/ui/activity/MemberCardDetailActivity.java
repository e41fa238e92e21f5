/*
 * Edits an existing member card type or adds a new one, depending on whether the launching intent
 * carries a "resultBean" extra. In edit mode the form is prefilled from that bean, and submit
 * calls the presenter's updateMC with the card id and the default flag. In add mode the
 * default-switch row is hidden, and submit calls addMC with only the name, money and integral. The
 * presenter reports back through updateSuccess or addSuccess, each of which sets result code 20
 * for the list screen.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MemberCardBean;
import com.calravik.shanhe.contract.MemberCardUpdateContract;
import com.calravik.shanhe.model.MemberCardUpdateModel;
import com.calravik.shanhe.presenter.MemberCardUpdatePresenter;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.SlideSwitchButton;

public class MemberCardDetailActivity extends BaseActivity implements MemberCardUpdateContract.IMemberCardUpdateView {

    Button btMemberCardDetailCommit;
    ConstraintLayout clMemberCardDetail;
    ConstraintLayout clMemberCardDetailShifoumoren;
    EditText etMemberCardDetailName;
    EditText etMemberCardDetailZengsongjifen;
    EditText etMemberCardDetailZengsongyue;
    /**
     * 0 means edit mode and 1 means add mode; set once in initData.
     */
    private int flag = 0;
    CommonTopBar mTopBar;
    private MemberCardUpdatePresenter memberCardUpdatePresenter;
    /**
     * The default flag sent to the server, with inverted sense: 0 means this type is the default
     * and 1 means it is not.
     */
    private int isMoren;
    private MemberCardBean.ResultBean resultBean;
    SlideSwitchButton slideMemberCardDetailShifoumoren;
    TextView tvMemberCardDetailShifoumoren;

    @Override
    public int initLayout() {
        return R.layout.module_activity_member_card_detail;
    }

    @Override
    public void init() {
        initData();
    }

    @Override
    public void initData() {
        memberCardUpdatePresenter = new MemberCardUpdatePresenter(new MemberCardUpdateModel());
        memberCardUpdatePresenter.attachView(this);
        isMoren = 1;
        if (getIntent().hasExtra("resultBean")) {
            // Cast without a check; the extra must be a MemberCardBean.ResultBean.
            resultBean = (MemberCardBean.ResultBean) getIntent().getSerializableExtra("resultBean");
            etMemberCardDetailName.setText(resultBean.getCardName());
            etMemberCardDetailZengsongjifen.setText("" + resultBean.getGiveIntegral());
            etMemberCardDetailZengsongyue.setText("" + resultBean.getGiveMoeny());
            // The switch is forced closed first and opened only when the bean's defaultt is 0, so
            // isMoren stays 1 otherwise.
            slideMemberCardDetailShifoumoren.changeOpenState(false);
            if (resultBean.getDefaultt() == 0) {
                slideMemberCardDetailShifoumoren.changeOpenState(true);
                isMoren = 0;
            }
            btMemberCardDetailCommit.setText("提交修改");
        } else {
            flag = 1;
            mTopBar.setCenterText("添加类型");
            slideMemberCardDetailShifoumoren.changeOpenState(false);
            btMemberCardDetailCommit.setText("添加");
            clMemberCardDetailShifoumoren.setVisibility(View.GONE);
        }

        // Keeps isMoren in step with the switch: open gives 0, closed gives 1.
        slideMemberCardDetailShifoumoren.setSlideListener(new SlideSwitchButton.SlideListener() {
            @Override
            public void openState(boolean isOpen, View view) {
                if (isOpen) {
                    isMoren = 0;
                } else {
                    isMoren = 1;
                }
            }
        });
    }

    public void onViewClicked() {
        String cardname = etMemberCardDetailName.getText().toString();
        // Money and integral are sent as the raw text, which may be empty; only the name is
        // checked.
        String money = etMemberCardDetailZengsongyue.getText().toString();
        String inte = etMemberCardDetailZengsongjifen.getText().toString();
        if (flag==0){
            if (TextUtils.isEmpty(cardname)){
                ToastUtil.showToast("类型名称不能为空");
                return;
            }
            // resultBean is non-null here because flag stays 0 only when the extra was present.
            memberCardUpdatePresenter.updateMC(resultBean.getCard(),cardname,money,inte,""+isMoren);
        }else {
            if (TextUtils.isEmpty(cardname)){
                ToastUtil.showToast("类型名称不能为空");
                return;
            }
            memberCardUpdatePresenter.addMC(cardname,money,inte);
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtil.showToast("编辑成功");
        // The screen stays open after an edit; the result 20 is delivered when the user leaves.
        setResult(20);
    }

    @Override
    public void addSuccess() {
        ToastUtil.showToast("添加成功");
        setResult(20);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
