// Stand-in for the app's servers: the member CRM (members, card types, recharges, spending, member-code payment)
// and its coupons and coupon activities.
package com.calravik.shanhe.stub;

import static com.calravik.shanhe.stub.StubServer.crm;
import static com.calravik.shanhe.stub.StubServer.day;
import static com.calravik.shanhe.stub.StubServer.dayStart;
import static com.calravik.shanhe.stub.StubServer.dec;
import static com.calravik.shanhe.stub.StubServer.fail;
import static com.calravik.shanhe.stub.StubServer.fmt;
import static com.calravik.shanhe.stub.StubServer.map;
import static com.calravik.shanhe.stub.StubServer.money;
import static com.calravik.shanhe.stub.StubServer.ok;
import static com.calravik.shanhe.stub.StubServer.page;
import static com.calravik.shanhe.stub.StubServer.parseTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MemberState {
    static final class Member {
        String number, tenant, name, sex = "0", birthday = "", cell, card, cardNumber;
        long insertTime, lastShop;
        BigDecimal balance = BigDecimal.ZERO, shopMoney = BigDecimal.ZERO;
        int integral, shopCount;
    }

    static final class Card {
        String card, tenant, name, giveMoney = "0", giveIntegral = "0";
        int defaultt = 1;
        long insertTime;
    }

    /** A recharge, a revoked recharge ("backout") or a spending of a member wallet; also summed by handovers. */
    static final class Entry extends StubServer.Rec {
        String kind, mode = "", number, member, tenant, coupon = "";
        BigDecimal money, before = BigDecimal.ZERO, after = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        boolean pending, revoked;
    }

    static final class Activity {
        String number, tenant, name, couponName, useMoney, useTimePeriod, couponStart, couponEnd, actStart, actEnd, remarks, distributeType;
        BigDecimal money;
        Integer stock;
        boolean stopped;
        long insertTime;
    }

    static final class Coupon {
        String id, activity, member;
        boolean used, onRegister;
        long sentTime;
    }

    final StubServer srv;
    final Map<String, Member> membersByNumber = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final List<Entry> entries = new ArrayList<>();
    final Map<String, Map<String, String>> templates = new LinkedHashMap<>();
    final Map<String, Activity> activities = new LinkedHashMap<>();
    final List<Coupon> coupons = new ArrayList<>();
    /** Payment codes shown on members' pages (code -> member number), taken by p-member/consumption/consum. */
    final Map<String, String> codes = new LinkedHashMap<>();
    private int seq = 1000;

    MemberState(StubServer srv) {
        this.srv = srv;
        Card c = new Card();
        c.card = "K" + (++seq);
        c.tenant = StubServer.MEMBER_ID + StubServer.MERCHANT_NUMBER;
        c.name = "普通会员卡";
        c.defaultt = 0;
        c.insertTime = System.currentTimeMillis();
        cards.put(c.card, c);
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("member/getMembers", this::list);
        r.put("member/getMember", q -> {
            Member m = find(q.s("associatorNumber"), q.s("cell"), null);
            return m == null ? crm(1, "会员不存在") : crm(0, "success", "result", detail(m));
        });
        r.put("member/updateMember", this::update);
        r.put("member/register", this::registerMember);
        r.put("member/recharge", this::recharge);
        r.put("member/getOneCode", q -> {
            Entry e = entry(q.s("memberOrderId"));
            return e == null || !e.pending ? crm(1, "充值单不存在或已支付") : crm(0, srv.baseUrl() + "pay?recharge=" + e.number);
        });
        r.put("member/rechargeBackout", this::backout);
        r.put("member/selectConsumptionRecord", q -> records(q, "consume"));
        r.put("member/selectRechargeRecord", q -> records(q, "recharge"));
        r.put("member/consumption", this::consume);
        r.put("member/getCoupons", this::usableCoupons);
        r.put("memberCard/getAssociatorCards", this::cardList);
        r.put("memberCard/updateAssociatorCard", q -> saveCard(q, cards.get(q.s("card"))));
        r.put("memberCard/addMemberCard", q -> saveCard(q, null));
        r.put("coupon/insertCoupon", this::insertCoupon);
        r.put("coupon/payoutCoupon", this::payoutCoupon);
        r.put("coupon/selectPayoutCoupon", this::activityList);
        r.put("coupon/activityEffect", this::effect);
        r.put("coupon/outCoupon", q -> {
            Activity a = activities.get(q.s("couponNumber"));
            if (a == null) {
                return crm(1, "活动不存在");
            }
            a.stopped = true;
            return crm(0, "活动已停止");
        });
        r.put("coupon/sendCouponToMembers", this::send);
        r.put("p-member/consumption/consum", this::memberCodePay);
    }

    private String merchantOf(String tenant) {
        for (ShopState.Merchant m : srv.shop.merchants.values()) {
            if ((m.memberId + m.number).equals(tenant)) {
                return m.number;
            }
        }
        return tenant;
    }

    private Member find(String number, String cell, String tenant) {
        for (Member m : membersByNumber.values()) {
            if ((tenant == null || m.tenant.equals(tenant)) && ((!number.isEmpty() && (number.equals(m.number) || number.equals(m.cell)
                    || number.equals(m.cardNumber))) || (number.isEmpty() && !cell.isEmpty() && cell.equals(m.cell)))) {
                return m;
            }
        }
        return null;
    }

    private Entry entry(String number) {
        for (Entry e : entries) {
            if (e.number.equals(number)) {
                return e;
            }
        }
        return null;
    }

    private String cardName(String card) {
        Card c = cards.get(card);
        return c == null ? "" : c.name;
    }

    private Entry newEntry(String kind, Member m, BigDecimal money, String clerk, String store) {
        Entry e = new Entry();
        e.kind = kind;
        e.number = ("consume".equals(kind) ? "XF" : "recharge".equals(kind) ? "CZ" : "CX") + System.currentTimeMillis() + (++seq);
        e.member = m.number;
        e.tenant = m.tenant;
        e.money = money;
        e.merchantNumber = merchantOf(m.tenant);
        e.clerkNumber = clerk;
        e.storeNumber = store.isEmpty() ? srv.shop.storeOf(clerk) : store;
        e.time = System.currentTimeMillis();
        entries.add(e);
        return e;
    }

    private Object list(StubServer.Req q) {
        String tenant = q.s("userNumber");
        List<Map<String, Object>> rows = new ArrayList<>();
        int total = 0;
        int today = 0;
        long start = dayStart(System.currentTimeMillis());
        for (Member m : membersByNumber.values()) {
            if (!m.tenant.equals(tenant)) {
                continue;
            }
            total++;
            today += m.insertTime >= start ? 1 : 0;
            if (StubServer.contains(m.name, q.s("name")) || StubServer.contains(m.cell, q.s("name"))) {
                rows.add(0, map("associatorNumber", m.number, "name", m.name, "cell", m.cell, "card", m.card, "cardNumber", m.cardNumber,
                        "integral", String.valueOf(m.integral), "sumBalance", money(m.balance), "acountBalance", money(m.balance),
                        "insertTime", fmt(m.insertTime), "isCheck", 0));
            }
        }
        return crm(0, "success", "count", total, "addSize", today, "result", page(rows, q.i("page", 1), q.i("limit", 10)));
    }

    private Map<String, Object> detail(Member m) {
        long days = (System.currentTimeMillis() - m.insertTime) / 86_400_000L;
        BigDecimal avg = m.shopCount == 0 ? BigDecimal.ZERO : m.shopMoney.divide(new BigDecimal(m.shopCount), 2, java.math.RoundingMode.HALF_UP);
        return map("associatorNumber", m.number, "userNumber", m.tenant, "name", m.name, "sex", Integer.parseInt(m.sex),
                "birthday", m.birthday, "cell", m.cell, "card", m.card, "cardName", cardName(m.card), "cardNumber", m.cardNumber,
                "groupNumber", m.card, "insertTime", fmt(m.insertTime), "lastShopTime", m.lastShop == 0 ? "1900-01-01 00:00:00" : fmt(m.lastShop),
                "totalShopCount", String.valueOf(m.shopCount), "totalShopMoney", money(m.shopMoney), "avgShopMoney", money(avg),
                "sumBalance", money(m.balance), "accountBalance", money(m.balance), "integral", m.integral,
                "meetingAge", String.valueOf(days), "userType", 0, "deletionFlag", 0);
    }

    private Object update(StubServer.Req q) {
        Member m = membersByNumber.get(q.s("associatorNumber"));
        if (m == null) {
            return crm(1, "会员不存在");
        }
        String cell = q.s("cell");
        if (!cell.isEmpty() && !cell.equals(m.cell)) {
            if (cell.length() != 11 || find("", cell, m.tenant) != null) {
                return crm(1, "手机号有误或已被使用");
            }
            m.cell = cell;
        }
        if (!q.s("name").isEmpty()) {
            m.name = q.s("name");
        }
        if (!q.s("sex").isEmpty()) {
            m.sex = "0".equals(q.s("sex")) ? "0" : "1";
        }
        if (q.p.containsKey("birthday")) {
            m.birthday = q.s("birthday");
        }
        if (!q.s("cardNumber").isEmpty()) {
            m.cardNumber = q.s("cardNumber");
        }
        return crm(0, "修改成功");
    }

    private Object registerMember(StubServer.Req q) {
        String tenant = q.s("userNumber");
        String cell = q.s("cell");
        if (q.s("name").isEmpty() || cell.length() != 11) {
            return crm(1, "请填写姓名和11位手机号");
        }
        if (find("", cell, tenant) != null) {
            return crm(1, "该手机号已注册会员");
        }
        Card card = cards.get(q.s("groupNumber"));
        if (card == null || !card.tenant.equals(tenant)) {
            for (Card c : cards.values()) {
                if (c.tenant.equals(tenant) && (card == null || c.defaultt == 0)) {
                    card = c;
                }
            }
        }
        Member m = new Member();
        m.number = "HY" + (++seq);
        m.tenant = tenant;
        m.name = q.s("name");
        m.sex = "0".equals(q.s("sex")) ? "0" : "1";
        m.birthday = q.s("birthday");
        m.cell = cell;
        m.card = card == null ? "" : card.card;
        m.cardNumber = "8800" + seq;
        m.insertTime = System.currentTimeMillis();
        if (card != null) {
            BigDecimal give = dec(card.giveMoney);
            m.balance = give == null ? BigDecimal.ZERO : give;
            m.integral = dec(card.giveIntegral) == null ? 0 : dec(card.giveIntegral).intValue();
        }
        membersByNumber.put(m.number, m);
        for (Activity a : activities.values()) {
            if (a.tenant.equals(tenant) && "1".equals(a.distributeType) && running(a)) {
                give(a, m, true);
            }
        }
        return crm(0, "注册成功");
    }

    private Object recharge(StubServer.Req q) {
        Member m = membersByNumber.get(q.s("associatorNumber"));
        BigDecimal amount = q.d("rechargeMoney");
        if (m == null) {
            return crm(1, "会员不存在");
        }
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            return crm(1, "充值金额有误");
        }
        Entry e = newEntry("recharge", m, amount, q.s("clerkNumber"), "");
        e.mode = q.s("rechargeMode");
        e.pending = e.mode.isEmpty();
        if (!e.pending) {
            credit(e, m);
        }
        return crm(0, "success", "rechargerecordNumber", e.number);
    }

    private void credit(Entry e, Member m) {
        e.before = m.balance;
        m.balance = m.balance.add(e.money);
        e.after = m.balance;
    }

    /** A customer paid the QR code of a waiting recharge. */
    boolean payRecharge(String number, String mode) {
        Entry e = entry(number);
        if (e == null || !e.pending) {
            return false;
        }
        e.pending = false;
        e.mode = mode;
        e.time = System.currentTimeMillis();
        credit(e, membersByNumber.get(e.member));
        return true;
    }

    private Object backout(StubServer.Req q) {
        Entry e = entry(q.s("rechargerecordNumber"));
        if (e == null || !"recharge".equals(e.kind) || e.pending || e.revoked) {
            return crm(1, "充值记录不存在或已撤销");
        }
        Member m = membersByNumber.get(e.member);
        if (m.balance.compareTo(e.money) < 0) {
            return crm(1, "会员余额不足，无法撤销");
        }
        e.revoked = true;
        Entry b = newEntry("backout", m, e.money, e.clerkNumber, e.storeNumber);
        b.before = m.balance;
        m.balance = m.balance.subtract(e.money);
        b.after = m.balance;
        return crm(0, "撤销成功");
    }

    private Object records(StubServer.Req q, String kind) {
        Member m = find(q.s("associatorNumber"), q.s("cell"), null);
        if (m == null) {
            return crm(1, "会员不存在");
        }
        Long from = parseTime(q.s("startTime"), false);
        Long to = parseTime(q.s("endTime"), true);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry e : entries) {
            if (e.member.equals(m.number) && kind.equals(e.kind) && !e.pending && !e.revoked
                    && (from == null || e.time >= from) && (to == null || e.time <= to)) {
                String clerk = srv.shop.userName(e.clerkNumber);
                rows.add(0, "consume".equals(kind)
                        ? map("paymentNumber", e.number, "userNumber", e.tenant, "associatorNumber", m.number, "orderNumber", e.number,
                        "paymentMoney", e.money.add(e.discount), "disCountMoney", e.discount, "earlyStageMoney", e.before,
                        "endOfTermMoney", e.after, "consumptionType", 0, "payType", "0", "insertTime", fmt(e.time),
                        "deductibleMoney", money(e.discount), "cell", m.cell, "card", m.card, "clerkName", clerk)
                        : map("rechargerecordNumber", e.number, "insertTime", fmt(e.time), "rechargeMoney", e.money, "rechargeType", 0,
                        "rechargeMode", e.mode, "userNumber", e.tenant, "earlystageMoney", e.before, "endoftermMoney", e.after,
                        "associatorNumber", m.number, "giveMoney", "0", "clerkNumber", e.clerkNumber, "cell", m.cell, "card", m.card,
                        "clerkName", clerk));
            }
        }
        return crm(0, "success", "result", page(rows, q.i("page", 1), q.i("limit", 20)));
    }

    /** Spends from a member wallet; answers null when done, else the reason. */
    private String spend(Member m, BigDecimal amount, String couponId, String clerk, String store, Entry[] out) {
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            return "消费金额有误";
        }
        Coupon c = null;
        BigDecimal off = BigDecimal.ZERO;
        if (!couponId.isEmpty()) {
            for (Coupon k : coupons) {
                if (k.id.equals(couponId) && k.member.equals(m.number) && !k.used) {
                    c = k;
                }
            }
            Activity a = c == null ? null : activities.get(c.activity);
            if (a == null || amount.compareTo(dec(a.useMoney) == null ? BigDecimal.ZERO : dec(a.useMoney)) < 0) {
                return "优惠券不可用";
            }
            off = a.money.min(amount);
        }
        BigDecimal pay = amount.subtract(off);
        if (m.balance.compareTo(pay) < 0) {
            return "-2";
        }
        Entry e = newEntry("consume", m, pay, clerk, store);
        e.discount = off;
        e.before = m.balance;
        m.balance = m.balance.subtract(pay);
        e.after = m.balance;
        if (c != null) {
            c.used = true;
            e.coupon = c.id;
        }
        m.lastShop = e.time;
        m.shopCount++;
        m.shopMoney = m.shopMoney.add(pay);
        out[0] = e;
        return null;
    }

    private Object consume(StubServer.Req q) {
        Member m = find(q.s("associatorNumber"), "", q.s("userNumber"));
        if (m == null) {
            return crm(1, "会员不存在");
        }
        Entry[] out = new Entry[1];
        String err = spend(m, q.d("paymentMoney"), q.s("couponNumber"), q.s("clerkNumber"), "", out);
        if ("-2".equals(err)) {
            return crm(-2, "会员余额不足");
        }
        return err != null ? crm(1, err) : crm(0, "消费成功");
    }

    /** A new 18-digit payment code for the member with this phone; null if there is none. */
    String code(String cell) {
        Member m = find("", cell, null);
        if (m == null) {
            return null;
        }
        String code = String.format("88%016d", codes.size() + 1);
        codes.put(code, m.number);
        return code;
    }

    private Object memberCodePay(StubServer.Req q) {
        ShopState.Merchant merchant = srv.shop.merchant(q.s("merchantNumber"));
        Member m = find(codes.getOrDefault(q.s("memberNo"), q.s("memberNo")), "", merchant.memberId + merchant.number);
        if (m == null) {
            return fail(1001, "会员码无效");
        }
        Entry[] out = new Entry[1];
        String err = spend(m, q.d("consumMoney"), "", q.s("clerkNumber"), q.s("shopNumber"), out);
        if (err != null) {
            return fail(1001, "-2".equals(err) ? "会员余额不足" : err);
        }
        Entry e = out[0];
        return ok(map("memberName", m.name, "shopName", srv.shop.storeName(e.storeNumber), "memberNo", q.s("memberNo"),
                "consumOrderNumber", e.number, "orderTime", fmt(e.time), "consumMoney", money(e.money), "consumptionType", 0,
                "deductibleMoney", "0.00", "giveIntegral", 0, "actualConsumMoney", money(e.money)));
    }

    private boolean valid(Activity a, long now) {
        if (!"1".equals(a.useTimePeriod)) {
            return true;
        }
        Long from = parseTime(a.couponStart, false);
        Long to = parseTime(a.couponEnd, true);
        return (from == null || now >= from) && (to == null || now <= to);
    }

    private Object usableCoupons(StubServer.Req q) {
        Member m = find("", q.s("phone"), q.s("userNumber"));
        BigDecimal amount = q.d("consumptionMoney");
        List<Map<String, Object>> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Coupon c : coupons) {
            Activity a = activities.get(c.activity);
            BigDecimal threshold = dec(a.useMoney) == null ? BigDecimal.ZERO : dec(a.useMoney);
            if (m != null && c.member.equals(m.number) && !c.used && valid(a, now) && (amount == null || amount.compareTo(threshold) >= 0)) {
                rows.add(map("couponNumber", c.id, "couponName", a.couponName, "couponMoney", a.money.intValue(), "useMoney", a.useMoney,
                        "useTimePeriod", "1".equals(a.useTimePeriod) ? 1 : 0, "startTime", a.couponStart, "endTime", a.couponEnd));
            }
        }
        return m == null ? crm(1, "会员不存在") : crm(0, "success", "result", rows);
    }

    private Object cardList(StubServer.Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.tenant.equals(q.s("userNumber"))) {
                rows.add(map("card", c.card, "cardName", c.name, "userNumber", c.tenant, "defaultt", c.defaultt, "isFoot", 0,
                        "giveMoeny", dec(c.giveMoney) == null ? 0 : dec(c.giveMoney), "giveIntegral", dec(c.giveIntegral) == null ? 0
                                : dec(c.giveIntegral).intValue(), "cardType", 0, "insertTime", fmt(c.insertTime), "deletionFlag", 0));
            }
        }
        return crm(0, "success", "count", rows.size(), "result", page(rows, q.i("page", 1), q.i("limit", 10)));
    }

    private Object saveCard(StubServer.Req q, Card c) {
        String name = q.s("cardName");
        if (name.isEmpty()) {
            return crm(1, "请填写会员卡名称");
        }
        if (c == null && q.p.containsKey("card")) {
            return crm(1, "会员卡不存在");
        }
        for (Card k : cards.values()) {
            if (k != c && k.tenant.equals(q.s("userNumber")) && k.name.equals(name)) {
                return crm(1, "会员卡名称已存在");
            }
        }
        if (c == null) {
            c = new Card();
            c.card = "K" + (++seq);
            c.tenant = q.s("userNumber");
            c.insertTime = System.currentTimeMillis();
            cards.put(c.card, c);
        }
        c.name = name;
        c.giveMoney = dec(q.s("giveMoeny")) == null ? "0" : q.s("giveMoeny");
        c.giveIntegral = dec(q.s("giveIntegral")) == null ? "0" : q.s("giveIntegral");
        if ("0".equals(q.s("defaultt"))) {
            for (Card k : cards.values()) {
                k.defaultt = k.tenant.equals(c.tenant) ? 1 : k.defaultt;
            }
            c.defaultt = 0;
        }
        return crm(0, "保存成功");
    }

    private Object insertCoupon(StubServer.Req q) {
        BigDecimal value = q.d("couponMoney");
        if (q.s("couponName").isEmpty() || value == null || value.signum() <= 0) {
            return crm(1, "请填写券名称和金额");
        }
        if ("1".equals(q.s("useTimePeriod")) && (parseTime(q.s("startTime"), false) == null || parseTime(q.s("endTime"), true) == null)) {
            return crm(1, "请选择有效期");
        }
        String number = "QJ" + System.currentTimeMillis() + (++seq);
        Map<String, String> t = new LinkedHashMap<>();
        for (String k : new String[]{"userNumber", "couponName", "couponMoney", "useMoney", "cardVoucherName", "useTimePeriod", "startTime", "endTime"}) {
            t.put(k, q.s(k));
        }
        templates.put(number, t);
        return crm(0, "success", "couponNumber", number);
    }

    private Object payoutCoupon(StubServer.Req q) {
        Map<String, String> t = templates.get(q.s("couponDistributionNumber"));
        if (t == null) {
            return crm(1, "优惠券不存在");
        }
        if (q.s("activityName").isEmpty() || parseTime(q.s("startTime"), false) == null || parseTime(q.s("endTime"), true) == null) {
            return crm(1, "请填写活动名称和活动时间");
        }
        Activity a = new Activity();
        a.number = q.s("couponDistributionNumber");
        a.tenant = q.s("userNumber");
        a.name = q.s("activityName");
        a.couponName = t.get("couponName");
        a.money = dec(t.get("couponMoney"));
        a.useMoney = t.get("useMoney").isEmpty() ? "0" : t.get("useMoney");
        a.useTimePeriod = q.s("useTimePeriod");
        a.couponStart = t.get("startTime");
        a.couponEnd = t.get("endTime");
        a.actStart = q.s("startTime");
        a.actEnd = q.s("endTime");
        a.remarks = q.s("remarks");
        a.distributeType = "1".equals(q.s("distributeType")) ? "1" : "0";
        a.stock = dec(q.s("stockNumber")) == null ? null : dec(q.s("stockNumber")).intValue();
        a.insertTime = System.currentTimeMillis();
        activities.put(a.number, a);
        return crm(0, "活动创建成功");
    }

    private boolean running(Activity a) {
        String today = day(System.currentTimeMillis());
        return !a.stopped && a.actStart.substring(0, 10).compareTo(today) <= 0 && a.actEnd.substring(0, 10).compareTo(today) >= 0;
    }

    private int[] counts(Activity a, long from) {
        int sent = 0;
        int used = 0;
        for (Coupon c : coupons) {
            if (c.activity.equals(a.number) && c.sentTime >= from) {
                sent++;
                used += c.used ? 1 : 0;
            }
        }
        return new int[]{sent, used};
    }

    private Object activityList(StubServer.Req q) {
        String today = day(System.currentTimeMillis());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Activity a : activities.values()) {
            String tab = a.stopped || a.actEnd.substring(0, 10).compareTo(today) < 0 ? "2" : a.actStart.substring(0, 10).compareTo(today) > 0 ? "1" : "0";
            if (!a.tenant.equals(q.s("userNumber")) || !tab.equals(q.s("timeType").isEmpty() ? "0" : q.s("timeType"))) {
                continue;
            }
            int[] n = counts(a, 0);
            rows.add(0, map("couponDistributionNumber", a.number, "couponDistributionName", a.couponName, "userNumber", a.tenant,
                    "cardVoucherName", "代金券", "type", 0, "couponMoney", money(a.money), "useMoney", a.useMoney,
                    "useTimePeriod", "1".equals(a.useTimePeriod) ? 1 : 0, "startTime", a.actStart, "endTime", a.actEnd,
                    "remarks", a.remarks, "activityLink", srv.baseUrl() + "coupon/claim?no=" + a.number, "countNumber", n[0],
                    "weihexiao", n[0] - n[1], "yihexiao", n[1], "stockNumber", String.valueOf(a.stock == null ? 0 : a.stock - n[0]),
                    "sendStockNumber", String.valueOf(n[0]), "distributeType", a.distributeType, "activityName", a.name,
                    "insertTime", fmt(a.insertTime), "deletionFlag", 0));
        }
        return crm(0, "success", "count", rows.size(), "result", page(rows, q.i("page", 1), 10));
    }

    private Map<String, Object> effectOf(Activity a, long from) {
        int[] n = counts(a, from);
        int newMembers = 0;
        Set<String> spenders = new HashSet<>();
        BigDecimal cost = BigDecimal.ZERO;
        BigDecimal spent = BigDecimal.ZERO;
        for (Coupon c : coupons) {
            if (c.activity.equals(a.number) && c.sentTime >= from && c.onRegister) {
                newMembers++;
            }
        }
        for (Entry e : entries) {
            for (Coupon c : coupons) {
                if (c.id.equals(e.coupon) && c.activity.equals(a.number) && e.time >= from) {
                    spenders.add(e.member);
                    cost = cost.add(e.discount);
                    spent = spent.add(e.money);
                }
            }
        }
        return map("sendStockNum", n[0], "useStockNum", n[1], "newMemberCount", newMembers, "consumptionMemberCount", spenders.size(),
                "cost", money(cost), "consumptionMoney", money(spent));
    }

    private Object effect(StubServer.Req q) {
        Activity a = activities.get(q.s("couponDistributionNumber"));
        return a == null ? crm(1, "活动不存在")
                : crm(0, "success", "resultToday", effectOf(a, dayStart(System.currentTimeMillis())), "resultALL", effectOf(a, 0));
    }

    private void give(Activity a, Member m, boolean onRegister) {
        Coupon c = new Coupon();
        c.id = "YH" + System.currentTimeMillis() + (++seq);
        c.activity = a.number;
        c.member = m.number;
        c.onRegister = onRegister;
        c.sentTime = System.currentTimeMillis();
        coupons.add(c);
    }

    private Object send(StubServer.Req q) {
        Activity a = activities.get(q.s("couponDistributionNumber"));
        List<String> numbers = q.list("associatorNumbers");
        if (a == null || !running(a)) {
            return crm(1, "活动不存在或未在进行中");
        }
        if (numbers.isEmpty()) {
            return crm(1, "请选择会员");
        }
        if (a.stock != null && counts(a, 0)[0] + numbers.size() > a.stock) {
            return crm(1, "优惠券库存不足");
        }
        List<Member> list = new ArrayList<>();
        for (String n : numbers) {
            Member m = membersByNumber.get(n);
            if (m == null) {
                return crm(1, "会员 " + n + " 不存在");
            }
            list.add(m);
        }
        for (Member m : list) {
            give(a, m, false);
        }
        return crm(0, "发放成功");
    }
}
