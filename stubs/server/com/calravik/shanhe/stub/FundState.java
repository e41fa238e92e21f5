// Stand-in for the app's servers: withdrawals (cash-out), settlement draw records, and group-buy vouchers with their
// verification, balance and cash orders.
package com.calravik.shanhe.stub;

import static com.calravik.shanhe.stub.StubServer.contains;
import static com.calravik.shanhe.stub.StubServer.fail;
import static com.calravik.shanhe.stub.StubServer.fen;
import static com.calravik.shanhe.stub.StubServer.fmt;
import static com.calravik.shanhe.stub.StubServer.map;
import static com.calravik.shanhe.stub.StubServer.money;
import static com.calravik.shanhe.stub.StubServer.ok;
import static com.calravik.shanhe.stub.StubServer.page;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FundState {
    static final class GroupOrder {
        String id, merchantNumber, title, sku, buyer, cell, available, end;
        long payFen;
        final Map<String, String> codes = new LinkedHashMap<>(); // verifyCode -> code id
        final List<String> used = new ArrayList<>();
    }

    final StubServer srv;
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final List<Map<String, Object>> draws = new ArrayList<>();
    final Map<String, GroupOrder> groupOrders = new LinkedHashMap<>();
    final List<Map<String, Object>> verifications = new ArrayList<>();
    final List<Map<String, Object>> groupCash = new ArrayList<>();

    FundState(StubServer srv) {
        this.srv = srv;
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 2; i++) {
            draws.add(map("drawNumber", "HK" + (20000 + i), "bankName", "工商银行", "bankNumber", "6222020200001234", "drawState", "1",
                    "drawMoney", i == 1 ? "1268.50" : "986.00", "serviceCharge", i == 1 ? "4.82" : "3.75", "drawTime", fmt(now - i * 86_400_000L)));
        }
        GroupOrder g = new GroupOrder();
        g.id = StubServer.GROUP_BUY_ORDER;
        g.merchantNumber = StubServer.MERCHANT_NUMBER;
        g.title = "双人精品套餐";
        g.sku = "周末通用";
        g.buyer = "张三";
        g.cell = "13900000000";
        g.available = fmt(now - 86_400_000L);
        g.end = fmt(now + 30 * 86_400_000L);
        g.payFen = 29_700;
        for (int i = 0; i < StubServer.GROUP_BUY_CODES.size(); i++) {
            g.codes.put(StubServer.GROUP_BUY_CODES.get(i), String.valueOf(i + 1));
        }
        groupOrders.put(g.id, g);
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("shanhe-merchant/WithdrawDeposit/getWithdrawalInformation", q -> {
            ShopState.Merchant m = srv.shop.merchant(q.s("merchantNumber"));
            return ok(map("flag", m.cashFlag, "txNamt", money(m.cashBalance)));
        });
        r.put("shanhe-merchant/WithdrawDeposit/withdrawalSwitch", q -> {
            ShopState.Merchant m = srv.shop.merchant(q.s("merchantNumber"));
            m.cashFlag = "0".equals(q.s("switchLogo")) ? "0" : "1";
            return ok(map("flag", m.cashFlag));
        });
        r.put("shanhe-merchant/WithdrawDeposit/withdrawalHistory", this::withdrawals);
        r.put("shanhe-merchant/WithdrawDeposit/beganToWithdraw", this::withdraw);
        r.put("p-server/draw/getDrawRecord", q -> ok(page(draws, q.i("pageNo", 1), q.i("pageCount", 10))));
        r.put("shanhe-service/groupBuy/getAppletVerfyOrderInfo", this::groupOrder);
        r.put("shanhe-admin/GroupShop/verifyOrder", this::verify);
        r.put("shanhe-service/groupBuy/getAppletVerfyAfterOrderInfo", this::verifications);
        r.put("shanhe-service/groupBuy/getCashInfoByMerchantNumber",
                q -> ok(String.valueOf(srv.shop.merchant(q.s("Merchant_Number")).groupBalanceFen)));
        r.put("shanhe-admin/GroupShop/getShopCashList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : groupCash) {
                if (c.get("merchantNumber").equals(srv.shop.merchant(q.s("merchantNumber")).number)) {
                    rows.add(0, c);
                }
            }
            return ok(map("shopCashList", rows));
        });
        r.put("shanhe-admin/GroupShop/addCashOrder", this::groupWithdraw);
    }

    private Object withdrawals(StubServer.Req q) {
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : withdrawals) {
            if (merchant.equals(w.get("merchantNumber"))) {
                rows.add(0, w);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : page(rows, q.i("page", 1), q.i("limit", 10))) {
            out.add(map("presentationamount", w.get("presentationamount"), "arrivalamount", w.get("arrivalamount"),
                    "completetime", w.get("completetime"), "orderstate", w.get("orderstate")));
            // the transfer of a withdrawal is done by the time it has been shown once
            w.put("orderstate", 1);
        }
        return ok(map("list", out));
    }

    private Object withdraw(StubServer.Req q) {
        ShopState.Merchant m = srv.shop.merchant(q.s("merchantNumber"));
        BigDecimal amount = q.d("utxNamt");
        if (!"0".equals(m.cashFlag)) {
            return fail(1001, "请先开启提现功能");
        }
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            return fail(1001, "提现金额有误");
        }
        if (amount.compareTo(m.cashBalance) > 0) {
            return fail(1001, "可提现余额不足");
        }
        m.cashBalance = m.cashBalance.subtract(amount);
        withdrawals.add(map("merchantNumber", m.number, "presentationamount", Long.parseLong(fen(amount)),
                "arrivalamount", Long.parseLong(fen(amount)), "completetime", System.currentTimeMillis(), "orderstate", 0,
                "source", q.s("source"), "ip", q.s("ip")));
        return ok(map("txNamt", money(m.cashBalance)));
    }

    private Object groupOrder(StubServer.Req q) {
        GroupOrder g = null;
        for (GroupOrder o : groupOrders.values()) {
            if (o.codes.containsKey(q.s("verify_code")) && !o.used.contains(q.s("verify_code"))
                    && o.merchantNumber.equals(srv.shop.merchant(q.s("merchantNumber")).number)) {
                g = o;
            }
        }
        if (g == null) {
            return fail(1001, "核销码有误");
        }
        List<Map<String, Object>> codes = new ArrayList<>();
        for (Map.Entry<String, String> c : g.codes.entrySet()) {
            if (!g.used.contains(c.getKey())) {
                codes.add(map("verifyCode", c.getKey(), "id", c.getValue()));
            }
        }
        List<Map<String, Object>> shops = new ArrayList<>();
        for (ShopState.Store s : srv.shop.stores.values()) {
            if (!s.deleted && s.merchantNumber.equals(g.merchantNumber)) {
                shops.add(map("shopName", s.name, "shopid", s.number));
            }
        }
        return ok(map("verifyInfoList", codes, "shopInfoList", shops, "masterPic", srv.baseUrl() + "img/goods.png",
                "masterTitle", g.title, "goodsSkuName", g.sku, "goodsCount", String.valueOf(g.codes.size()),
                "verifyCount", String.valueOf(codes.size()), "available_time", g.available, "end_time", g.end, "id", g.id,
                "Name_S", g.buyer, "Cell_S", g.cell));
    }

    private Object verify(StubServer.Req q) {
        GroupOrder g = groupOrders.get(q.s("orderid"));
        if (g == null) {
            return fail(1001, "团购订单不存在");
        }
        List<String> codes = new ArrayList<>();
        for (String c : q.s("verifyCode").split(",")) {
            if (!c.trim().isEmpty()) {
                codes.add(c.trim());
            }
        }
        for (String c : codes) {
            if (!g.codes.containsKey(c) || g.used.contains(c)) {
                return fail(1001, "核销码 " + c + " 无效或已核销");
            }
        }
        if (codes.isEmpty()) {
            return fail(1001, "请选择核销码");
        }
        g.used.addAll(codes);
        long fen = g.payFen * codes.size() / g.codes.size();
        ShopState.Merchant m = srv.shop.merchant(g.merchantNumber);
        m.groupBalanceFen += fen;
        verifications.add(map("merchantNumber", g.merchantNumber, "master_pic", srv.baseUrl() + "img/goods.png", "master_title", g.title,
                "order_state", g.used.size() == g.codes.size() ? 2 : 1, "pay_amount", fen, "Name_S", g.buyer,
                "goods_count", g.codes.size(), "skuName", g.sku, "orderId", g.id, "clerkName", srv.shop.userName(q.s("verifyUserid")),
                "verify_count", codes.size(), "verify_time", fmt(System.currentTimeMillis()), "shopid", q.s("shopid")));
        return ok("核销成功");
    }

    private Object verifications(StubServer.Req q) {
        String merchant = srv.shop.merchant(q.s("Merchant_Number")).number;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> v : verifications) {
            if (merchant.equals(v.get("merchantNumber")) && contains((String) v.get("orderId"), q.s("orderId"))) {
                rows.add(0, v);
            }
        }
        return ok(map("count", rows.size(), "goodsInfoList", page(rows, q.i("page", 1), q.i("limit", 20))));
    }

    private Object groupWithdraw(StubServer.Req q) {
        ShopState.Merchant m = srv.shop.merchant(q.s("merchantNumber"));
        BigDecimal amount = q.d("cashAmount");
        if (q.s("openid").isEmpty()) {
            return fail(1001, "请先绑定微信公众号");
        }
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            return fail(1001, "提现金额有误");
        }
        long fen = Long.parseLong(fen(amount));
        if (fen > m.groupBalanceFen) {
            return fail(1001, "可提现余额不足");
        }
        m.groupBalanceFen -= fen;
        groupCash.add(map("merchantNumber", m.number, "orderNo", "TX" + System.currentTimeMillis() + groupCash.size(),
                "cashAmount", money(amount), "createTime", fmt(System.currentTimeMillis()), "status", "1", "openid", q.s("openid")));
        return ok("提现申请已提交");
    }
}
