/*
 * Collects a new member's name, sex, birthday, phone and card type and passes them to
 * MemberAddPresenter.check. On success it sets result code 30 and finishes, which the member list
 * uses to refresh itself. Card types arrive asynchronously from MemberCardPresenter into
 * memberCardList. The type row opens a bottom popup of those types, or shows a toast if none have
 * arrived yet. sex stays "-1" until a gender icon is tapped and card stays null until a type is
 * picked. The birthday is sent as an empty string while its label still contains "请选择".
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.AddressAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MemberCardBean;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.contract.MemberAddContract;
import com.calravik.shanhe.contract.MemberCardContract;
import com.calravik.shanhe.model.MemberAddModel;
import com.calravik.shanhe.model.MemberCardModel;
import com.calravik.shanhe.presenter.MemberAddPresenter;
import com.calravik.shanhe.presenter.MemberCardPresenter;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.KeyboardUtils;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.calravik.shanhe.views.CustomTextInputLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加会员
 */
public class MemberAddActvity extends BaseActivity implements MemberCardContract.IMemberCardView, MemberAddContract.IMemberAddView {

    @BindView(R.id.ll_member_type)
    LinearLayout mLlMemberType;
    @BindView(R.id.tv_member_type)
    TextView mTvMemberType;
    @BindView(R.id.tv_member_type_tip)
    TextView mTvMemberTypeTip;
    @BindView(R.id.et_member_add_name)
    CustomTextInputLayout etmemberAddName;
    @BindView(R.id.tv_boy_icon)
    TextView mTvBoyIcon;
    @BindView(R.id.tv_boy)
    TextView mTvBoy;
    @BindView(R.id.tv_girl_icon)
    TextView mTvGirlIcon;
    @BindView(R.id.tv_girl)
    TextView mTvGirl;
    @BindView(R.id.ll_member_birthday)
    LinearLayout mLlMemberBirthday;
    @BindView(R.id.tv_member_birthday)
    TextView mTvMemberBirthday;
    @BindView(R.id.tv_birthday_tip)
    TextView mTvBirthdayTip;
    @BindView(R.id.et_member_add_phone)
    CustomTextInputLayout etmemberAddPhone;
    @BindView(R.id.tv_member_add_save)
    TextView tvMemberAddSave;
    @BindView(R.id.cl_member_add)
    LinearLayout clMemberAdd;
    /**
     * "-1" until a gender icon is tapped; the boy icon sets "0" and the girl icon sets "1".
     */
    private String sex = "-1";
    /**
     * Built once in initView and shown again on each birthday tap.
     */
    private TimePickerView mBirthdayTime;
    /**
     * Filled by showMemberCard and shown in the type popup; while it is empty, the type row only
     * shows a toast.
     */
    private List<NameNumBean> memberCardList = new ArrayList<>();
    private String cardName;
    /**
     * The chosen type's number as sent to check; it stays null if no type has been picked.
     */
    private String card;
    private MemberAddPresenter memberAddPresenter;

    @Override
    public void init() {
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        FontHelper.injectFont(clMemberAdd);
        initDateStartPicker();
    }

    /**
     * 生日选择器
     */
    private void initDateStartPicker() {
        // Writing the formatted date into the label replaces the placeholder text, so the save
        // click then sends it as the birthday.
        mBirthdayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvMemberBirthday.setText(DateUtils.dateToStr(date));
                mTvMemberBirthday.setTextColor(getResources().getColor(R.color.color_subtitle));
                mTvBirthdayTip.setVisibility(View.VISIBLE);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别表示年月日时分秒
                .setTitleText("选择生日")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))
                .setCancelColor(getResources().getColor(R.color.color_subtitle))
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isCyclic(true) //循环滚动
                .setTextColorCenter(getResources().getColor(R.color.main_color))//设置选中项文字颜色
                .build();
    }

    @Override
    public void initData() {
        //获取会员类型
        MemberCardPresenter memberCardPresenter = new MemberCardPresenter(new MemberCardModel());
        memberCardPresenter.attachView(this);
        // Requests the card types; the reply comes back through showMemberCard.
        memberCardPresenter.getMemberCard("1");
        // Kept in a field because the save click calls check on it, while the card presenter above
        // is used only here.
        memberAddPresenter = new MemberAddPresenter(new MemberAddModel());
        memberAddPresenter.attachView(this);
    }

    @OnClick({R.id.ll_member_birthday, R.id.ll_member_type, R.id.tv_boy_icon, R.id.tv_girl_icon, R.id.tv_member_add_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_member_birthday:
                // Hides the soft keyboard first so it does not cover the picker.
                KeyboardUtils.hideKeyboard(view);
                mBirthdayTime.show();
                break;
            case R.id.ll_member_type:
                // The list is empty until the card-type reply has arrived, or if that reply had no
                // entries.
                if (memberCardList.size() > 0) {
                    showShopListWindow(memberCardList);
                } else {
                    ToastUtil.showToast("暂无会员类型");
                }
                break;
            case R.id.tv_boy_icon:
                // Only the icon colours show the choice; "0" replaces any earlier value.
                sex = "0";
                mTvBoyIcon.setTextColor(getResources().getColor(R.color.main_color));
                mTvGirlIcon.setTextColor(getResources().getColor(R.color.color_tip));
                break;
            case R.id.tv_girl_icon:
                sex = "1";
                mTvBoyIcon.setTextColor(getResources().getColor(R.color.color_tip));
                mTvGirlIcon.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.tv_member_add_save:
                // For example, after a date is picked the label holds the DateUtils text, which is
                // sent; before any pick the label still contains "请选择" and "" is sent.
                String birthday;
                //保存
                if (mTvMemberBirthday.getText().toString().contains("请选择")) {
                    birthday = "";
                } else {
                    birthday = mTvMemberBirthday.getText().toString();
                }
                // Validation and the add request are left to the presenter; on success it calls
                // back into success.
                memberAddPresenter.check(etmemberAddName.getText(), sex, etmemberAddPhone.getText(), birthday, card);
                break;
            default:
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_member_add;
    }

    @Override
    public void showMemberCard(MemberCardBean memberCardBean) {
        // Each result is appended as a name and number pair, without clearing the list first.
        for (MemberCardBean.ResultBean ele : memberCardBean.getResult()) {
            memberCardList.add(new NameNumBean(ele.getCardName(), ele.getCard()));
        }
    }

    /**
     * 显示POP
     */
    private void showShopListWindow(List<NameNumBean> respResult) {
        //设置contentView
        int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // The popup is one third of the display height; for example, 1920 pixels gives 640.
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(height / 3)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_member_add, Gravity.BOTTOM, 0, 0);
        // The list inside the popup comes from its inflated content view.
        RecyclerView recyclerView = (RecyclerView) popupWindow.getItemView(R.id.rv_pop_shop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置背景半透明
        Global.backgroundAlpha(this, 0.5f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(() -> Global.backgroundAlpha(MemberAddActvity.this, 1f));
        // respResult is the same list as memberCardList, so position i maps straight to the chosen
        // type.
        AddressAdapter adapter = new AddressAdapter(respResult);
        recyclerView.setAdapter(adapter);
        // Stores the tapped type's name and number, shows the name in the type row, marks the
        // tapped row and closes the popup.
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            quickAdapter.notifyDataSetChanged();
            cardName = respResult.get(i).getName();
            card = respResult.get(i).getNumber();
            mTvMemberType.setText(cardName);
            mTvMemberType.setTextColor(getResources().getColor(R.color.color_subtitle));
            mTvMemberTypeTip.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_item_pop_shop_filter_icon).setVisibility(View.VISIBLE);
            FontHelper.setColor(view.findViewById(R.id.tv_item_pop_shop_filter), R.color.main_color, MemberAddActvity.this);
            // Dismissing the popup fires the dismiss listener, which sets the background back to
            // full opacity.
            popupWindow.dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    /**
     * Result code 30 tells the member list to reload page 1 when this screen finishes.
     */
    @Override
    public void success() {
        //添加成功
        ToastUtil.showToast("添加成功");
        //会员管理刷新数据
        setResult(30);
        finish();
    }

}
