/*
 * Creates coupon campaigns of both kinds through MerMarketAddActivity and MerMarAddDetailActivity
 * and checks them on MerMarketActivity: row counts, the effect and stop flow on
 * MerMarActDetailActivity, and issuing a coupon to chosen members, by share link and by QR code.
 * Login as merchant, adding members, reading lists, toasts and QR decoding come from
 * MemberJobsTest's static helpers. createCampaign and market are package-visible so that other
 * tests can seed and read campaigns. Each test builds its own data, since the base class resets
 * the stub server before every test.
 */
package com.calravik.shanhe;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.ui.activity.MemberChooseActivity;
import com.calravik.shanhe.ui.activity.MerMarActDetailActivity;
import com.calravik.shanhe.ui.activity.MerMarAddDetailActivity;
import com.calravik.shanhe.ui.activity.MerMarketActivity;
import com.calravik.shanhe.ui.activity.MerMarketAddActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static com.calravik.shanhe.MemberJobsTest.addMember;
import static com.calravik.shanhe.MemberJobsTest.list;
import static com.calravik.shanhe.MemberJobsTest.merchant;
import static com.calravik.shanhe.MemberJobsTest.row;
import static com.calravik.shanhe.MemberJobsTest.rows;
import static com.calravik.shanhe.MemberJobsTest.scanQr;
import static com.calravik.shanhe.MemberJobsTest.screen;
import static com.calravik.shanhe.MemberJobsTest.text;
import static com.calravik.shanhe.MemberJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupon campaigns from MerMarketActivity. */
public class CouponJobsTest extends AppTest {

    /** Creates a campaign running today through MerMarketAdd → MerMarAddDetail; count null = every new member. */
    static MerMarAddDetailActivity createCampaign(int kind, String name, String value, String threshold, String count) {
        MerMarketAddActivity add = start(MerMarketAddActivity.class);
        // Kind 0 first needs the fa button to switch the screen over; kind 1 keeps the screen's
        // starting choice.
        if (kind == 0) {
            click(add, R.id.tv_member_market_add_fa);
        }
        // Each kind has its own create button, so a click on the wrong one starts the detail form
        // for the other kind.
        click(add, kind == 1 ? R.id.tv_member_market_add_add_create : R.id.tv_member_market_add_fa_create);
        Intent detailIntent = nextStarted();
        // The default of -1 makes a missing extra fail for both kinds, so a wrong branch fails
        // here and not later in the form.
        assertEquals(kind, detailIntent.getIntExtra("flagActTimeState", -1));
        MerMarAddDetailActivity detail = follow(detailIntent);
        ((EditText) detail.findViewById(R.id.et_member_market_add_name)).setText(name);
        // count null selects rule 1 and leaves the count field empty; any count selects rule 2 and
        // fills it, as the call with "100" does.
        click(detail, count == null ? R.id.tv_coupon_rules_1 : R.id.tv_coupon_rules_2);
        if (count != null) {
            ((EditText) detail.findViewById(R.id.et_member_market_add_quan_count)).setText(count);
        }
        ((EditText) detail.findViewById(R.id.et_member_market_add_tuiguangwenan)).setText(name + "，到店即用");
        ((EditText) detail.findViewById(R.id.et_member_market_add_quan_name)).setText(value + "元代金券");
        ((EditText) detail.findViewById(R.id.et_member_market_add_quan_money)).setText(value);
        ((EditText) detail.findViewById(R.id.et_member_market_add_man_money)).setText(threshold);
        // The date picker is the last PopupWindow shown; setting its calendar to now and
        // dismissing it makes the campaign start today, which browseEffectAndStopCampaign checks
        // in the period text.
        click(detail, R.id.tv_member_market_add_act_time);
        PopupWindow days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((CalendarView) days.getContentView().findViewById(R.id.calendar_view)).setDate(System.currentTimeMillis());
        days.dismiss();
        click(detail, R.id.tv_member_market_add_create);
        // The form finishes only after the server accepts the campaign; the success toast is then
        // checked by its exact text.
        waitFor("the campaign", detail::isFinishing);
        assertEquals("活动创建成功", toast());
        return detail;
    }

    /**
     * Waits for an exact row count, so seeding tests must pass the total they expect, e.g. 2 after
     * one campaign of each kind.
     */
    static MerMarketActivity market(int rowsShown) {
        MerMarketActivity market = start(MerMarketActivity.class);
        waitFor("the campaigns", () -> rows(list(market.getWindow().getDecorView(), R.id.rv_member_market)) == rowsShown);
        return market;
    }

    @Test
    public void createCampaignsOfBothKinds() {
        merchant();
        MerMarketActivity market = start(MerMarketActivity.class);
        // With no campaigns the placeholder view becomes visible once the empty reply is handled.
        waitFor("the empty list", () -> market.findViewById(R.id.ll_member_market_null).getVisibility() == View.VISIBLE);
        click(market, R.id.tv_add);
        assertEquals(MerMarketAddActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Submitting the bare form with only a name checks that validation stops the request
        // first; the toast names the first missing field.
        MerMarAddDetailActivity form = start(MerMarAddDetailActivity.class);   // the form's checks
        ((EditText) form.findViewById(R.id.et_member_market_add_name)).setText("周年庆");
        click(form, R.id.tv_member_market_add_create);
        assertEquals("请输入发券数量", toast());

        // One campaign of each kind: kind 1 with no count, kind 0 with 100 coupons.
        createCampaign(1, "新客礼", "5", "20", null);
        createCampaign(0, "周年庆", "10", "50", "100");
        market(2);
        addMember("王小花", "13900000001");           // the gift-on-register campaign gives the new member a coupon
        // The list still shows 2 rows after the member is added; row 1 holds the kind-1 campaign,
        // whose tv_item_payout_coupon_yilingqu counter must read 1 for the one new member.
        MerMarketActivity after = market(2);
        View gift = row(list(after.getWindow().getDecorView(), R.id.rv_member_market), 1);
        assertTrue(textOf(gift), textOf(gift).contains("新客礼"));
        assertEquals("1", ((android.widget.TextView) gift.findViewById(R.id.tv_item_payout_coupon_yilingqu)).getText().toString());
    }

    @Test
    public void browseEffectAndStopCampaign() {
        merchant();
        createCampaign(1, "新客礼", "5", "20", null);
        addMember("王小花", "13900000001");
        MerMarketActivity market = market(1);
        click(row(list(market.getWindow().getDecorView(), R.id.rv_member_market), 0));
        Intent detailIntent = nextStarted();
        // Opening a running campaign passes the extra "ing" as 0.
        assertEquals(0, detailIntent.getIntExtra("ing", -1));
        MerMarActDetailActivity detail = follow(detailIntent);
        // Both counters read 1 because exactly one member was added after the campaign started.
        waitFor("the effect", () -> "1".equals(text(detail, R.id.tv_mem_mar_act_de_effect_xinhuiyuan))
                && "1".equals(text(detail, R.id.tv_mem_mar_act_de_effect_faquanshu)));
        assertEquals(text(detail, R.id.tv_mem_mar_act_de_effect_quanchengben),         // all of it is today's
                text(detail, R.id.tv_mem_mar_act_de_effect_quanqiaodongli_quanchengben));
        // The second pair of figures must also agree between the whole campaign and today.
        assertEquals(text(detail, R.id.tv_mem_mar_act_de_effect_ladongxiaofei),
                text(detail, R.id.tv_mem_mar_act_de_effect_quanqiaodongli_ladongxiaofei));
        assertEquals("新客礼", text(detail, R.id.tv_mem_mar_act_de_detail_name));
        // The period must be today, two dashes and an end date in the same yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(text(detail, R.id.tv_mem_mar_act_de_detail_zhouqi).matches(today + "--\\d{4}-\\d\\d-\\d\\d"));

        // Stopping goes through a confirm dialog; the wait needs both the toast and the screen's
        // finish.
        click(detail, R.id.tv_mem_mar_act_de_detail_no);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("the stop", () -> "终止成功".equals(toast()) && detail.isFinishing());
        // the screen asks for the ongoing tab twice (create, start); both empty replies land before the tab switch
        MerMarketActivity ended = start(MerMarketActivity.class);
        // Reaches ShanHeClient3's static Retrofit to get its OkHttpClient, so the wait can also
        // require no call in flight; runningCallsCount counts the asynchronous calls this client's
        // dispatcher is running.
        OkHttpClient crm = (OkHttpClient) ((Retrofit) ReflectionHelpers.getStaticField(ShanHeClient3.class, "retrofit")).callFactory();
        waitFor("the empty list", () -> crm.dispatcher().runningCallsCount() == 0
                && ended.findViewById(R.id.ll_member_market_null).getVisibility() == View.VISIBLE);
        // The stopped campaign then appears on the ended tab as its only row.
        click(ended, R.id.tv_member_market_sh);
        waitFor("the ended tab", () -> rows(list(ended.getWindow().getDecorView(), R.id.rv_member_market)) == 1);
    }

    @Test
    public void issueCouponToMembersShareItAndSaveItsQr() throws Exception {
        merchant();
        createCampaign(0, "周年庆", "10", "50", "100");
        addMember("王小花", "13900000001");
        addMember("李雷", "13900000002");
        MerMarketActivity market = market(1);
        RecyclerView campaigns = list(market.getWindow().getDecorView(), R.id.rv_member_market);

        // Each click on the row's faquan button opens the popup again; popup() asserts that it is
        // showing.
        click(row(campaigns, 0).findViewById(R.id.tv_item_payout_coupon_faquan));
        click(MemberJobsTest.popup().findViewById(R.id.ll_pop_market_huiyuan));
        MemberChooseActivity choose = follow(nextStarted());
        RecyclerView members = list(choose.getWindow().getDecorView(), R.id.rv_member_choose);
        waitFor("the members", () -> rows(members) == 2);
        // Choosing both members sets the counter to 2, and confirming issues one coupon to each.
        click(row(members, 0));
        click(row(members, 1));
        assertEquals("2", text(choose, R.id.tv_member_choose_num));
        click(choose, R.id.ll_member_choose_num);
        waitFor("the issue", () -> "发送成功".equals(toast()) && choose.isFinishing());
        MerMarketActivity after = market(1);
        // 100 coupons less the 2 issued leaves 98; the screen text doubles as the failure message.
        assertTrue(screen(after), screen(after).contains("98"));

        click(row(campaigns, 0).findViewById(R.id.tv_item_payout_coupon_faquan));
        click(MemberJobsTest.popup().findViewById(R.id.ll_pop_market_wechar));
        // The started intent is a chooser that wraps the real one in EXTRA_INTENT; the link inside
        // must point at the stub server's claim path.
        Intent share = nextStarted();
        String link = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(server.baseUrl() + "coupon/claim?no="));
        waitFor("the share result", () -> "分享成功".equals(toast()));

        click(row(campaigns, 0).findViewById(R.id.tv_item_payout_coupon_faquan));
        click(MemberJobsTest.popup().findViewById(R.id.ll_pop_market_erweima));
        Dialog qr = ShadowDialog.getLatestDialog();
        // The QR image is decoded and must equal the shared link, so both paths hand out the same
        // claim URL.
        assertEquals(link, scanQr(qr.findViewById(R.id.iv_dialog_member_market_qrcode_erweima)));
        click(qr.findViewById(R.id.tv_dialog_member_market_qrcode_save));
        // Saving the QR picture shows a toast that contains the saved-to phrase, checked by
        // substring.
        assertTrue(toast(), toast().contains("图片已保存至"));
    }
}
