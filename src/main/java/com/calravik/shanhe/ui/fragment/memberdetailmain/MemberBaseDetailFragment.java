/*
 * Shows one member's profile in labelled input fields and lets the name, phone, birthday and sex
 * be edited and saved. initView copies up to four identifiers from the host activity's intent into
 * fields. initData then builds the presenter and asks it for details using three of those
 * identifiers. The presenter answers through showDetails, which fills the fields and records the
 * sex code. The top bar's right text works as an edit/save toggle: its save branch sends the
 * edited values and two identifiers back through the presenter, and updateSuccess reports the
 * result. View fields are filled by the binding bound in onCreateView and cleared in
 * onDestroyView.
 */
package com.calravik.shanhe.ui.fragment.memberdetailmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.MemberDetailBean;
import com.calravik.shanhe.contract.MemberDetailContract;
import com.calravik.shanhe.model.MemberDetailModel;
import com.calravik.shanhe.presenter.MemberDetailPresenter;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomTextInputLayout;

import java.util.Date;

public class MemberBaseDetailFragment extends BaseFragment implements MemberDetailContract.IMemberDetailView {


    CustomTextInputLayout tvMemberDetailName;
    CustomTextInputLayout tvMemberDetailBir;
    CustomTextInputLayout tvMemberDetailPhone;
    CustomTextInputLayout tvMemberDetailBankashijian;
    CustomTextInputLayout tvMemberDetailZuijinxiaofeibishu;
    CustomTextInputLayout tvMemberDetailLijixiaofeibishu;
    CustomTextInputLayout tvMemberDetailLeijixiaofeijine;
    CustomTextInputLayout tvMemberDetailPingjunxiaofeijine;
    CustomTextInputLayout tvMemberDetailHuiyuanleixing;
    CustomTextInputLayout tvMemberDetailChuzhiyue;
    CustomTextInputLayout tvMemberDetailJifenyue;
    CustomTextInputLayout tvMemberDetailHuiling;

    TextView mTvBoy;
    TextView mTvGirl;

    TextView mTvBirthdayIcon;
    CommonTopBar mTopBar;
    TextView mTvBoyIcon;
    TextView mTvGirlIcon;
    LinearLayout mLlMain;
    Unbinder unbinder;
    /**
     * Built once in initView and shown only from onViewClicked when the birthday field is tapped.
     */
    private TimePickerView mBirthdayTime;
    private MemberDetailPresenter memberDetailPresenter;
    /**
     * The identifiers default to empty strings, so the presenter receives "" instead of null when
     * the intent lacks an extra.
     */
    private String associatorNumber = "";
    private String cell = "";
    private String card = "";
    private String cardNumber = "";
    /**
     * Holds "0" or "1" and is set only by showDetails or a sex icon click, so it stays null until
     * one of those runs.
     */
    private String sex;

    /**
     * Order matters: initView must copy the intent extras before initData passes them to
     * getDetails.
     */
    @Override
    public void init() {
        initView();
        initData();
    }

    private void initView() {
        FontHelper.injectFont(mLlMain);
        // Each extra is read only if present, so an absent key keeps the empty-string default.
        if (getActivity().getIntent().hasExtra("associatorNumber")) {
            associatorNumber = getActivity().getIntent().getStringExtra("associatorNumber");
        }
        if (getActivity().getIntent().hasExtra("cell")) {
            cell = getActivity().getIntent().getStringExtra("cell");
        }
        if (getActivity().getIntent().hasExtra("card")) {
            card = getActivity().getIntent().getStringExtra("card");
        }
        if (getActivity().getIntent().hasExtra("cardNumber")) {
            cardNumber = getActivity().getIntent().getStringExtra("cardNumber");
        }
        //生日选择器
        initDateStartPicker();
        // In view mode the birthday field and both sex icons start disabled, so they deliver no
        // clicks to onViewClicked until edit mode enables them.
        tvMemberDetailBir.setEnabled(false);
        mTvBoyIcon.setEnabled(false);
        mTvGirlIcon.setEnabled(false);
        mTopBar.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                // The right text itself stores the mode. The first click switches to the second
                // label and unlocks the fields. The next click locks them again and sends the
                // values read from the fields at that moment, plus the current sex code.
                if (mTopBar.getRightText().equals("修改")) {
                    mTopBar.setRightText("保存");
                    setFocusable(true);
                } else if (mTopBar.getRightText().equals("保存")) {
                    mTopBar.setRightText("修改");
                    setFocusable(false);
                    memberDetailPresenter.updateDetails(tvMemberDetailPhone.getText().toString(), tvMemberDetailName.getText().toString(), sex, tvMemberDetailBir.getText().toString(), associatorNumber, cardNumber);
                }
            }
        });
    }

    /**
     * Name and phone are typed into, so only their focusability changes. Birthday and the icons
     * work by click, so their enabled state is toggled instead.
     */
    private void setFocusable(boolean focusable) {
        tvMemberDetailName.setFocusable(focusable);
        tvMemberDetailPhone.setFocusable(focusable);
        tvMemberDetailBir.setEnabled(focusable);
        mTvBoyIcon.setEnabled(focusable);
        mTvGirlIcon.setEnabled(focusable);
    }


    /**
     * The type array turns on only year, month and day. A chosen date is formatted by
     * DateUtils.dateToStr into the birthday field, which the save click later reads back.
     */
    private void initDateStartPicker() {
        mBirthdayTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvMemberDetailBir.setText(DateUtils.dateToStr(date));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择生日")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))
                .setCancelColor(getResources().getColor(R.color.color_subtitle))
                .isCenterLabel(true)
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .build();
    }


    @Override
    public int initLayout() {
        return R.layout.module_fragment_member_detail;
    }

    /**
     * The view is attached before getDetails so the presenter has somewhere to deliver
     * showDetails.
     */
    public void initData() {
        memberDetailPresenter = new MemberDetailPresenter(new MemberDetailModel());
        memberDetailPresenter.attachView(this);
        memberDetailPresenter.getDetails(associatorNumber, cell, card);
    }

    /**
     * Details are requested again on every hide/show change, which assumes initData has already
     * created the presenter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        memberDetailPresenter.getDetails(associatorNumber, cell, card);
    }

    /**
     * A sex value of 0 highlights the boy icon. Any other value is treated as "1" and highlights
     * the girl icon, the same colouring the icon clicks use.
     */
    @Override
    public void showDetails(MemberDetailBean memberDetailBean) {
        tvMemberDetailName.setText(memberDetailBean.getResult().getName());
        if (memberDetailBean.getResult().getSex() == 0) {
            sex = "0";
            mTvBoyIcon.setTextColor(getResources().getColor(R.color.main_color));
            mTvGirlIcon.setTextColor(getResources().getColor(R.color.color_tip));
        } else {
            sex = "1";
            mTvBoyIcon.setTextColor(getResources().getColor(R.color.color_tip));
            mTvGirlIcon.setTextColor(getResources().getColor(R.color.main_color));
        }
        tvMemberDetailBir.setText(memberDetailBean.getResult().getBirthday());
        tvMemberDetailPhone.setText(memberDetailBean.getResult().getCell());
        tvMemberDetailBankashijian.setText(memberDetailBean.getResult().getInsertTime());
        // A last-shop time containing "1900" is replaced by a fixed message instead of being
        // displayed.
        if (memberDetailBean.getResult().getLastShopTime().contains("1900")) {
            tvMemberDetailZuijinxiaofeibishu.setText("暂无最近消费");
        } else {
            tvMemberDetailZuijinxiaofeibishu.setText(memberDetailBean.getResult().getLastShopTime());
        }
        // Numbers are concatenated with a unit suffix; for example, a total shop count of 5
        // displays as "5笔".
        tvMemberDetailLijixiaofeibishu.setText(memberDetailBean.getResult().getTotalShopCount() + "笔");
        tvMemberDetailLeijixiaofeijine.setText(memberDetailBean.getResult().getTotalShopMoney() + "元");
        tvMemberDetailPingjunxiaofeijine.setText(memberDetailBean.getResult().getAvgShopMoney() + "元");
        tvMemberDetailHuiyuanleixing.setText(memberDetailBean.getResult().getCardName());
        tvMemberDetailChuzhiyue.setText(memberDetailBean.getResult().getSumBalance() + "元");
        // Prefixing "" converts the integral value to a string so the setText(String) form is
        // used.
        tvMemberDetailJifenyue.setText("" + memberDetailBean.getResult().getIntegral());
        tvMemberDetailHuiling.setText(memberDetailBean.getResult().getMeetingAge() + "天");
    }

    @Override
    public void updateSuccess() {
        ToastUtil.showToast("保存成功");
        // Sets result code 30 on the host activity, so whatever started it for a result receives
        // that code.
        getActivity().setResult(30);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout first, and the binding is then attached to that view;
        // the unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field and removes the three click listeners.
        unbinder.unbind();

    }

    /**
     * Reached only through the binding's click listeners. The birthday field opens the picker, and
     * each sex icon sets the code and swaps the highlight colours the same way showDetails does.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_member_detail_bir:
                mBirthdayTime.show();
                break;
            case R.id.tv_boy_icon:
                sex = "0";
                mTvBoyIcon.setTextColor(getResources().getColor(R.color.main_color));
                mTvGirlIcon.setTextColor(getResources().getColor(R.color.color_tip));
                break;
            case R.id.tv_girl_icon:
                sex = "1";
                mTvBoyIcon.setTextColor(getResources().getColor(R.color.color_tip));
                mTvGirlIcon.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }
}
