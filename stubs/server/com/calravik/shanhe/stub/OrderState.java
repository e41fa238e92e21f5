// Stand-in for the app's servers: payments and the orders they become, refunds, pre-authorisations, and what is
// computed from them (home summary, order list, details, sales statistics, day reports, handovers).
package com.calravik.shanhe.stub;

import static com.calravik.shanhe.stub.StubServer.contains;
import static com.calravik.shanhe.stub.StubServer.day;
import static com.calravik.shanhe.stub.StubServer.dayStart;
import static com.calravik.shanhe.stub.StubServer.fail;
import static com.calravik.shanhe.stub.StubServer.fen;
import static com.calravik.shanhe.stub.StubServer.fmt;
import static com.calravik.shanhe.stub.StubServer.map;
import static com.calravik.shanhe.stub.StubServer.money;
import static com.calravik.shanhe.stub.StubServer.ok;
import static com.calravik.shanhe.stub.StubServer.page;
import static com.calravik.shanhe.stub.StubServer.parseTime;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderState {
    static final class Order extends StubServer.Rec {
        String batch, paymentType, codeType, serial, twoType = "0", orderType = "0", reference = "";
        int oneType, state, preState;
        boolean pendingQuery;
        BigDecimal total, refunded = BigDecimal.ZERO, monetary = BigDecimal.ZERO, preRefund = BigDecimal.ZERO;
        long consumeTime, refundTime;
        final List<String> refundClerks = new ArrayList<>();

        BigDecimal balance() {
            return total.subtract(refunded);
        }
    }

    static final class Refund extends StubServer.Rec {
        String refundBatch, batch, userName;
        BigDecimal amount;
        int oneType;
    }

    final StubServer srv;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Refund> refunds = new ArrayList<>();
    final List<Map<String, Object>> shifts = new ArrayList<>();
    private int seq;

    OrderState(StubServer srv) {
        this.srv = srv;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("p-pay/pay/payRoute", q -> pay(q, false));
        r.put("p-pay/weChatPreAuth/preAuthPay", q -> pay(q, true));
        r.put("p-order/query/order", this::query);
        r.put("p-order/sync/order", this::sync);
        r.put("p-pay/refund/money", this::refund);
        r.put("p-pay/weChatPreAuth/consumePay", this::preAuthConsume);
        r.put("p-pay/weChatPreAuth/refund", this::preAuthRefund);
        r.put("p-server/bill/getNewHomeInfo", this::home);
        r.put("p-server/order/list", this::orderList);
        r.put("p-server/bill/getOrderDetails", this::details);
        r.put("p-server/order/refundOrder", this::refundList);
        r.put("p-server/revenue/getRecordInfo", this::revenue);
        r.put("p-server/shift/getMerchantKnots", q -> knots(q, false));
        r.put("p-server/shift/getStoreKnots", q -> knots(q, true));
        r.put("p-server/bill/getLicensingRecord", this::preAuthList);
        r.put("p-server/bill/getLicensingDetail", this::preAuthDetail);
        r.put("p-server/shift/getSummary", this::summary);
        r.put("p-server/shift/addNewSummary", this::handover);
        r.put("p-server/shift/getShifts", this::shiftList);
    }

    private static String payType(int oneType) {
        return oneType == 0 ? "ALIPAY" : oneType == 1 ? "WECHAT" : "UNIONPAY";
    }

    private static String payName(int oneType) {
        switch (oneType) {
            case 0: return "支付宝支付";
            case 1: return "微信支付";
            case 3: return "云闪付";
            case 7: return "银联刷卡";
            default: return "银联二维码";
        }
    }

    private static String channel(int oneType) {
        return oneType == 1 ? "wechat" : oneType == 0 ? "ali" : oneType == 7 ? "pos" : "union";
    }

    private Object pay(StubServer.Req q, boolean preAuth) {
        String type = q.s("paymentType");
        int one = "Alipay_Pay".equals(type) ? 0 : "WeChat_Pay".equals(type) ? 1 : "UnionPay_Pay".equals(type) ? 3 : -1;
        BigDecimal total = q.d("totalMoney");
        if (one < 0) {
            return fail(1001, "不支持的支付方式");
        }
        if (preAuth && one != 1) {
            return fail(1001, "预授权仅支持微信");
        }
        if (total == null || total.signum() <= 0 || total.scale() > 2) {
            return fail(1001, "金额有误");
        }
        boolean barcode = !"QRCode_Pay".equals(q.s("codeType"));
        if (barcode && q.s("authCode").isEmpty()) {
            return fail(1001, "付款码不能为空");
        }
        Order o = new Order();
        long now = System.currentTimeMillis();
        o.batch = "SH" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", ++seq);
        o.serial = "4200" + o.batch.substring(2);
        o.merchantNumber = srv.shop.merchant(q.s("merchantNumber")).number;
        ShopState.Account caller = srv.shop.session(q.token());
        o.clerkNumber = !q.s("clerkNumber").isEmpty() ? q.s("clerkNumber") : caller != null ? caller.userNumber : o.merchantNumber;
        o.storeNumber = q.s("shopNumber").isEmpty() ? srv.shop.storeOf(o.clerkNumber) : q.s("shopNumber");
        o.paymentType = type;
        o.codeType = barcode ? "Barcode_Pay" : "QRCode_Pay";
        o.oneType = one;
        o.total = total;
        o.time = now;
        o.pendingQuery = barcode;
        if (preAuth) {
            o.twoType = "7";
        }
        orders.put(o.batch, o);
        if (!barcode) {
            return ok(srv.baseUrl() + "pay?batch=" + o.batch);
        }
        return fail(203, "支付中，请等待用户输入密码", map("batch", o.batch, "payType", payType(one)));
    }

    /** Marks a waiting order paid; returns the fields of the push message for it, or null. */
    Map<String, Object> complete(String batch) {
        Order o = orders.get(batch);
        if (o == null || o.state != 0) {
            return null;
        }
        o.state = 1;
        o.pendingQuery = false;
        o.time = System.currentTimeMillis();
        if ("7".equals(o.twoType)) {
            o.preState = 1;
        }
        return map("tag", "pay", "batch", o.batch, "oneTransactionType", String.valueOf(o.oneType),
                "totalMoney", money(o.total), "orderAmount", money(o.total));
    }

    /** A card sale as the acquirer uploads it: paid, pay type 7, orderType "8", the terminal's order id and reference. */
    String card(String clerk, BigDecimal total, String orderId, String reference) {
        Order o = new Order();
        o.time = System.currentTimeMillis();
        o.batch = "SH" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.time)) + String.format("%04d", ++seq);
        o.serial = orderId;
        o.reference = reference;
        o.merchantNumber = StubServer.MERCHANT_NUMBER;
        o.clerkNumber = clerk;
        o.storeNumber = srv.shop.storeOf(clerk);
        o.paymentType = "Card_Pay";
        o.oneType = 7;
        o.orderType = "8";
        o.total = total;
        o.state = 1;
        orders.put(o.batch, o);
        return o.batch;
    }

    private Object query(StubServer.Req q) {
        Order o = orders.get(q.s("batch"));
        if (o == null) {
            return fail(1001, "订单不存在");
        }
        if (o.state == 0 && o.pendingQuery) {
            complete(o.batch);
        }
        return ok(map("orderState", o.state, "batch", o.batch, "oneTransactionType", String.valueOf(o.oneType),
                "orderAmount", fen(o.total), "transactionAmount", fen(o.total), "orderTime", fmt(o.time)));
    }

    private Object sync(StubServer.Req q) {
        Order o = orders.get(q.s("batch"));
        if (o == null) {
            return fail(1001, "订单不存在");
        }
        if (o.state == 0 && o.pendingQuery) {
            complete(o.batch);
        }
        return ok(map("batch", o.batch, "orderState", String.valueOf(o.state)));
    }

    private Refund addRefund(Order o, BigDecimal amount, String userNumber) {
        Refund f = new Refund();
        f.refundBatch = "TK" + o.batch.substring(2) + (o.refundClerks.size() + 1);
        f.batch = o.batch;
        f.amount = amount;
        f.oneType = o.oneType;
        f.merchantNumber = o.merchantNumber;
        f.storeNumber = o.storeNumber;
        f.clerkNumber = userNumber.isEmpty() ? o.clerkNumber : userNumber;
        f.userName = srv.shop.userName(f.clerkNumber);
        f.time = System.currentTimeMillis();
        refunds.add(f);
        o.refunded = o.refunded.add(amount);
        o.state = o.balance().signum() == 0 ? 4 : 5;
        o.refundClerks.add(f.userName.isEmpty() ? "退款人" : f.userName);
        return f;
    }

    private Object refund(StubServer.Req q) {
        Order o = orders.get(q.s("outTradeNo"));
        BigDecimal amount = q.d("refundAmount");
        if (o == null || o.state == 0) {
            return fail(1001, "订单不存在");
        }
        if (o.state != 1 && o.state != 5) {
            return fail(1001, "订单已全额退款");
        }
        if (amount == null || amount.signum() <= 0 || amount.compareTo(o.balance()) > 0) {
            return fail(1001, "退款金额超出可退金额");
        }
        Refund f = addRefund(o, amount, q.s("userNumber"));
        return ok(map("refundBatch", f.refundBatch, "refundAmount", money(amount), "orderState", String.valueOf(o.state)));
    }

    private Object preAuthConsume(StubServer.Req q) {
        Order o = orders.get(q.s("batch"));
        BigDecimal amount = q.d("totalMoney");
        if (o == null || !"7".equals(o.twoType) || o.preState != 1) {
            return fail(1001, "预授权订单不存在或已处理");
        }
        if (amount == null || amount.signum() <= 0 || amount.compareTo(o.total) > 0) {
            return fail(1001, "完成金额不能大于预授权金额");
        }
        o.preState = 9;
        o.monetary = amount;
        o.preRefund = o.total.subtract(amount);
        o.consumeTime = System.currentTimeMillis();
        return ok(map("batch", o.batch, "orderState", "9"));
    }

    private Object preAuthRefund(StubServer.Req q) {
        Order o = orders.get(q.s("batch"));
        BigDecimal amount = q.d("totalMoney");
        if (o == null || !"7".equals(o.twoType) || o.preState != 1) {
            return fail(1001, "预授权订单不存在或已处理");
        }
        if (amount == null || amount.signum() <= 0 || amount.compareTo(o.balance()) > 0) {
            return fail(1001, "撤销金额有误");
        }
        addRefund(o, amount, "");
        o.preState = 8;
        o.preRefund = amount;
        o.refundTime = System.currentTimeMillis();
        return ok(map("batch", o.batch, "orderState", "8"));
    }

    /** Paid orders of a merchant, newest first, in the given store/clerk ("" = any) and time range (null = open). */
    private List<Order> paid(String merchant, String store, String clerk, Long from, Long to) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.state != 0 && o.merchantNumber.equals(merchant) && contains(o.storeNumber, store) && (clerk.isEmpty() || clerk.equals(o.clerkNumber))
                    && (from == null || o.time >= from) && (to == null || o.time <= to)) {
                list.add(0, o);
            }
        }
        return list;
    }

    private List<Refund> refunds(String merchant, String store, String clerk, Long from, Long to) {
        List<Refund> list = new ArrayList<>();
        for (Refund f : refunds) {
            Order o = orders.get(f.batch);
            if (f.merchantNumber.equals(merchant) && contains(f.storeNumber, store) && (clerk.isEmpty() || clerk.equals(o.clerkNumber))
                    && (from == null || f.time >= from) && (to == null || f.time <= to)) {
                list.add(f);
            }
        }
        return list;
    }

    private static BigDecimal sumOrders(List<Order> list) {
        BigDecimal s = BigDecimal.ZERO;
        for (Order o : list) {
            s = s.add(o.total);
        }
        return s;
    }

    private static BigDecimal sumRefunds(List<Refund> list) {
        BigDecimal s = BigDecimal.ZERO;
        for (Refund f : list) {
            s = s.add(f.amount);
        }
        return s;
    }

    private Object home(StubServer.Req q) {
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        String type = q.s("userType");
        String store = "3".equals(type) ? "" : q.s("storeNumber");
        String clerk = "5".equals(type) ? q.s("userNumber") : "";
        long today = dayStart(System.currentTimeMillis());
        List<Order> deals = paid(merchant, store, clerk, today, null);
        List<Refund> back = refunds(merchant, store, clerk, today, null);
        return ok(map("todayDealMoney", map("todayMoney", money(sumOrders(deals)), "todayCount", String.valueOf(deals.size())),
                "todayRefundMoney", map("todayMoney", money(sumRefunds(back)), "todayCount", String.valueOf(back.size()))));
    }

    private Object orderList(StubServer.Req q) {
        if (q.s("pageCount").isEmpty()) {
            return bills(q);
        }
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        Long from = dayStart(System.currentTimeMillis());
        Long to = null;
        String label = day(from);
        if ("2".equals(q.s("timeType"))) {
            from = parseTime(q.s("startTime"), false);
            to = parseTime(q.s("endTime"), true);
            label = q.s("startTime") + "至" + q.s("endTime");
        }
        String payFilter = q.s("orderPayType");
        List<Order> list = new ArrayList<>();
        for (Order o : paid(merchant, q.s("storeNumber"), q.s("clerkNumber"), from, to)) {
            if ((payFilter.isEmpty() || payFilter.equals(String.valueOf(o.oneType)))
                    && (q.s("orderState").isEmpty() || q.s("orderState").equals(String.valueOf(o.state)))
                    && StubServer.contains(o.batch, q.s("batch"))) {
                list.add(o);
            }
        }
        int pageNo = q.i("pageNo", 1);
        List<Order> rows = page(list, pageNo, q.i("pageCount", 20));
        if (rows.isEmpty()) {
            return fail(1001, pageNo > 1 ? "没有更多数据了" : "暂无数据");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        if (pageNo <= 1) {
            out.add(map("dataType", 1, "allOrderDate", label, "allOrderMoney", money(sumOrders(list)), "allOrderCount", list.size()));
        }
        for (Order o : rows) {
            out.add(map("dataType", 2, "batch", o.batch, "orderState", o.state, "onePayType", o.oneType,
                    "twoPayType", Integer.parseInt(o.twoType), "payType", payName(o.oneType), "payTime", fmt(o.time),
                    "totalMoney", money(o.total), "profitShare", 1));
        }
        return ok(out);
    }

    /** The older bill list (sent without pageCount): timeType -1/0 today, 1 yesterday, 2 seven days, 3 the given range. */
    private Object bills(StubServer.Req q) {
        long today = dayStart(System.currentTimeMillis());
        int t = q.i("timeType", -1);
        Long from = t == 3 ? parseTime(q.s("startTime"), false) : (Long) (t == 1 ? dayStart(today - 1) : t == 2 ? dayStart(today - 7 * 86_400_000L) : today);
        Long to = t == 3 ? parseTime(q.s("endTime"), true) : t == 1 ? (Long) (today - 1) : null;
        String pay = q.s("orderPayType"), type = q.s("orderType"), state = q.s("orderState");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : paid(srv.shop.merchant(q.s("merchantNumber")).number, q.s("storeNumber"), "", from, to)) {
            if ((pay.isEmpty() || "-1".equals(pay) || pay.equals(String.valueOf(o.oneType)))
                    && (type.isEmpty() || o.oneType == ("8".equals(type) ? 7 : 8))
                    && (state.isEmpty() || "-1".equals(state) || state.equals(String.valueOf(o.state)))) {
                rows.add(map("orderNumber", o.batch, "orderPayType", payName(o.oneType), "orderAmount", money(o.total),
                        "orderState", o.state == 4 ? "全额退款" : o.state == 5 ? "部分退款" : "支付成功", "transactionTime", fmt(o.time), "profitShare", 1));
                sum = sum.add(o.total);
            }
        }
        return ok(map("allMoney", money(sum), "allCount", String.valueOf(rows.size()), "billList", page(rows, q.i("pageNo", 1), 20)));
    }

    private Object details(StubServer.Req q) {
        Order o = orders.get(q.s("orderNumber"));
        if (o == null) {
            return fail(1001, "订单不存在");
        }
        String stateText = o.state == 4 ? "全额退款" : o.state == 5 ? "部分退款" : "支付成功";
        return ok(map("orderNumber", o.batch, "orderStatus", o.state, "oneTransactionType", o.oneType, "twoTransactionType", o.twoType,
                "orderType", o.orderType, "receiptMoney", money(o.total), "orderAmount", money(o.total), "discountAmount", "0.00",
                "rebateAmount", "0", "refundAmount", money(o.refunded), "refundBalance", money(o.balance()), "totalMoney", money(o.total),
                "profitShare", 1, "storeName", srv.shop.storeName(o.storeNumber), "userName", srv.shop.userName(o.clerkNumber),
                "transactionTime", fmt(o.time), "orderPayType", payName(o.oneType), "paymentChannel", "STUB",
                "merchantNumber", o.merchantNumber, "paymentOrder", o.serial, "referenceNumber", o.reference, "orderState", stateText,
                "refundClerk", new ArrayList<>(o.refundClerks), "merchantName", srv.shop.merchant(o.merchantNumber).name, "memberName", ""));
    }

    private Object refundList(StubServer.Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Refund f : refunds) {
            if (f.batch.equals(q.s("batch"))) {
                list.add(map("oneTransactionType", f.oneType, "refundAmount", money(f.amount), "batch", f.batch,
                        "storeName", srv.shop.storeName(f.storeNumber), "userName", f.userName, "refundTime", fmt(f.time),
                        "refundBatch", f.refundBatch));
            }
        }
        return ok(list);
    }

    private static String scale(BigDecimal part, BigDecimal all) {
        return all.signum() == 0 ? "0" : part.divide(all, 4, RoundingMode.HALF_UP).toPlainString();
    }

    private Object revenue(StubServer.Req q) {
        ShopState.Merchant m = srv.shop.merchant(q.s("merchantNumber"));
        Long from = parseTime(q.s("startTime"), false);
        Long to = parseTime(q.s("endTime"), true);
        List<Order> list = paid(m.number, q.s("shopNumber"), q.s("clerkNumber"), from, to);
        List<Refund> back = refunds(m.number, q.s("shopNumber"), q.s("clerkNumber"), from, to);
        Map<String, BigDecimal> amount = new LinkedHashMap<>();
        Map<String, BigDecimal> refund = new LinkedHashMap<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        Map<String, Integer> refundCount = new LinkedHashMap<>();
        Map<String, Integer> receiptCount = new LinkedHashMap<>();
        String[] channels = {"wechat", "ali", "union", "pos"};
        for (String c : channels) {
            amount.put(c, BigDecimal.ZERO);
            refund.put(c, BigDecimal.ZERO);
            count.put(c, 0);
            refundCount.put(c, 0);
            receiptCount.put(c, 0);
        }
        BigDecimal fee = BigDecimal.ZERO;
        int receipts = 0;
        for (Order o : list) {
            String c = channel(o.oneType);
            amount.put(c, amount.get(c).add(o.total));
            count.put(c, count.get(c) + 1);
            if (o.state != 4) {
                receiptCount.put(c, receiptCount.get(c) + 1);
                receipts++;
            }
            fee = fee.add(o.total.multiply(new BigDecimal(o.oneType == 0 ? m.aliRate : m.wxRate)));
        }
        for (Refund f : back) {
            String c = channel(f.oneType);
            refund.put(c, refund.get(c).add(f.amount));
            refundCount.put(c, refundCount.get(c) + 1);
        }
        BigDecimal total = sumOrders(list);
        BigDecimal refunded = sumRefunds(back);
        BigDecimal got = total.subtract(refunded);
        fee = fee.setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> r = map("orderAmount", money(total), "orderQuantity", list.size(), "discountAmount", "0.00", "discountQuantity", 0,
                "refundAmount", money(refunded), "refundQuantity", back.size(), "profitShareAmount", "0.00", "profitShareQuantity", 0,
                "orderAvgAmount", list.isEmpty() ? "0.00" : money(total.divide(new BigDecimal(list.size()), 2, RoundingMode.HALF_UP)),
                "orderFeeAmount", money(fee), "settlementAmount", money(got.subtract(fee)),
                "receiptsAmount", money(got), "receiptsQuantity", receipts);
        for (String c : channels) {
            BigDecimal cGot = amount.get(c).subtract(refund.get(c));
            r.put(c + "Amount", money(amount.get(c)));
            r.put(c + "Quantity", count.get(c));
            r.put(c + "AmountScale", scale(amount.get(c), total));
            r.put(c + "RefundAmount", money(refund.get(c)));
            r.put(c + "RefundQuantity", refundCount.get(c));
            r.put(c + "RefundAmountScale", scale(refund.get(c), refunded));
            r.put(c + "ReceiptsAmount", money(cGot));
            r.put(c + "ReceiptsQuantity", receiptCount.get(c));
            r.put(c + "ReceiptsAmountScale", scale(cGot, got));
            if (c.equals("wechat") || c.equals("ali")) {
                r.put(c + "ProfitShareAmount", "0.00");
                r.put(c + "ProfitShareQuantity", 0);
                r.put(c + "ProfitShareAmountScale", "0");
            }
        }
        return ok(r);
    }

    private Map<String, Object> knot(String merchant, String store, long dayStart) {
        long dayEnd = dayStart + 86_399_999L;
        List<Order> list = paid(merchant, store, "", dayStart, dayEnd);
        List<Refund> back = refunds(merchant, store, "", dayStart, dayEnd);
        BigDecimal total = sumOrders(list);
        BigDecimal refunded = sumRefunds(back);
        return map("date", day(dayStart), "storeNumber", store, "storeName", store.isEmpty() ? "" : srv.shop.storeName(store),
                "orderMoney", money(total), "orderCount", list.size(), "refundMoney", money(refunded), "refundCount", back.size(),
                "receiptsMoney", money(total.subtract(refunded)));
    }

    /** Day reports: per day of the range for the merchant, or per store and day of the last seven days. */
    private Object knots(StubServer.Req q, boolean perStore) {
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        long today = dayStart(System.currentTimeMillis());
        List<Map<String, Object>> rows = new ArrayList<>();
        if (perStore) {
            for (long d = today; d > today - 7 * 86_400_000L; d = dayStart(d - 1)) {
                for (ShopState.Store s : srv.shop.stores.values()) {
                    if (!s.deleted && s.merchantNumber.equals(merchant) && contains(s.name, q.s("storeName"))) {
                        rows.add(knot(merchant, s.number, d));
                    }
                }
            }
        } else {
            Long from = parseTime(q.s("startTime"), false);
            Long to = parseTime(q.s("endTime"), false);
            long first = from == null ? today - 7 * 86_400_000L : from;
            for (long d = to == null ? today : to; d >= first; d = dayStart(d - 1)) {
                rows.add(knot(merchant, "", d));
            }
        }
        return ok(map("list", page(rows, q.i("pageNo", 1), q.i("pageCount", 10))));
    }

    private Object preAuthList(StubServer.Req q) {
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : paid(merchant, "", "", null, null)) {
            if ("7".equals(o.twoType) && (q.s("orderState").isEmpty() || q.s("orderState").equals(String.valueOf(o.preState)))
                    && contains(o.batch, q.s("batch"))) {
                rows.add(preAuthBean(o));
            }
        }
        return ok(map("count", rows.size(), "list", page(rows, q.i("pageNo", 1), q.i("pageCount", 10))));
    }

    private Map<String, Object> preAuthBean(Order o) {
        return map("userName", srv.shop.userName(o.clerkNumber), "batch", o.batch, "orderState", o.preState,
                "transactionAmount", money(o.total), "monetary", money(o.monetary), "refundAmount", money(o.preRefund),
                "transactionTime", fmt(o.time), "oneTransactionType", String.valueOf(o.oneType),
                "merchantName", srv.shop.merchant(o.merchantNumber).name, "consumptionTime", o.consumeTime == 0 ? "" : fmt(o.consumeTime),
                "refundTime", o.refundTime == 0 ? "" : fmt(o.refundTime), "paymentOrderNumber", o.serial, "equipmentType", "1");
    }

    private Object preAuthDetail(StubServer.Req q) {
        Order o = orders.get(q.s("batch"));
        return o == null || !"7".equals(o.twoType) || o.state == 0 ? fail(1001, "预授权订单不存在") : ok(preAuthBean(o));
    }

    // ---------------------------------------------------------------- handover (交接班)

    /** Records not yet handed over in the scope: a clerk's own, else a store's, else the merchant's. */
    private List<StubServer.Rec> open(String merchant, String store, String clerk, long until) {
        List<StubServer.Rec> all = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.state != 0) {
                all.add(o);
            }
        }
        all.addAll(refunds);
        all.addAll(srv.members.entries);
        List<StubServer.Rec> out = new ArrayList<>();
        for (StubServer.Rec r : all) {
            if (r.shift == null && r.time <= until && merchant.equals(r.merchantNumber)
                    && (clerk.isEmpty() ? contains(r.storeNumber, store) : clerk.equals(r.clerkNumber))) {
                out.add(r);
            }
        }
        return out;
    }

    private Map<String, Object> sums(List<StubServer.Rec> recs, String start, String end, String shop, String operator) {
        BigDecimal[] m = new BigDecimal[11];
        int[] n = new int[11];
        java.util.Arrays.fill(m, BigDecimal.ZERO);
        // 0 all, 1 wx, 2 ali, 3 refund, 4 wx refund, 5 ali refund, 6 member spend, 7 member refund, 8 wx/9 ali/10 cash recharge
        for (StubServer.Rec r : recs) {
            int k1;
            int k2 = -1;
            BigDecimal v;
            if (r instanceof Order) {
                Order o = (Order) r;
                v = o.total;
                k1 = 0;
                k2 = o.oneType == 1 ? 1 : o.oneType == 0 ? 2 : -1;
            } else if (r instanceof Refund) {
                Refund f = (Refund) r;
                v = f.amount;
                k1 = 3;
                k2 = f.oneType == 1 ? 4 : f.oneType == 0 ? 5 : -1;
            } else {
                MemberState.Entry e = (MemberState.Entry) r;
                v = e.money;
                k1 = "consume".equals(e.kind) ? 6 : "backout".equals(e.kind) ? 7 : "微信".equals(e.mode) ? 8 : "支付宝".equals(e.mode) ? 9 : 10;
            }
            m[k1] = m[k1].add(v);
            n[k1]++;
            if (k2 >= 0) {
                m[k2] = m[k2].add(v);
                n[k2]++;
            }
        }
        return map("shopName", shop, "operatorName", operator, "allMoney", money(m[0]), "allCount", String.valueOf(n[0]),
                "refundMoney", money(m[3]), "refundCount", n[3], "wxMoney", money(m[1]), "wxCount", n[1],
                "wxRefundMoney", money(m[4]), "wxRefundCount", n[4], "aliMoney", money(m[2]), "aliCount", n[2],
                "aliRefundMoney", money(m[5]), "aliRefundCount", n[5], "startTime", start, "endTime", end,
                "memConsumMoney", money(m[6]), "memConsumCount", n[6], "memAliRechargeMoney", money(m[9]), "memAliRechargeCount", n[9],
                "memWxRechargeMoney", money(m[8]), "memWxRechargeCount", n[8], "memCashRechargeMoney", money(m[10]),
                "memCashRechargeCount", n[10], "memRefundMoney", money(m[7]), "memRefundCount", n[7]);
    }

    private String shiftStart(String merchant, String store, String clerk, List<StubServer.Rec> recs) {
        String last = null;
        for (Map<String, Object> s : shifts) {
            if (merchant.equals(s.get("merchantNumber")) && (clerk.isEmpty() ? store.isEmpty() || store.equals(s.get("storeNumber"))
                    : clerk.equals(s.get("clerkNumber")))) {
                last = (String) s.get("endTime");
            }
        }
        if (last != null) {
            return last;
        }
        long start = dayStart(System.currentTimeMillis());
        for (StubServer.Rec r : recs) {
            start = Math.min(start, r.time);
        }
        return fmt(start);
    }

    private Object summary(StubServer.Req q) {
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        String store = q.s("storeNumber");
        String clerk = q.s("clerkNumber");
        long now = System.currentTimeMillis();
        List<StubServer.Rec> recs = open(merchant, store, clerk, now);
        String operator = clerk.isEmpty() ? srv.shop.merchant(merchant).contact : srv.shop.userName(clerk);
        String shop = store.isEmpty() ? srv.shop.merchant(merchant).name : srv.shop.storeName(store);
        return ok(sums(recs, shiftStart(merchant, store, clerk, recs), fmt(now), shop, operator));
    }

    private Object handover(StubServer.Req q) {
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        String store = q.s("storeNumber");
        String clerk = q.s("clerkNumber");
        Long end = parseTime(q.s("endTime"), true);
        if (clerk.isEmpty() || end == null) {
            return fail(1001, "参数错误");
        }
        List<StubServer.Rec> recs = open(merchant, store, clerk, end);
        if (recs.isEmpty()) {
            return fail(1001, "暂无可交班的数据");
        }
        String id = "JB" + (shifts.size() + 1);
        for (StubServer.Rec r : recs) {
            r.shift = id;
        }
        String start = q.s("startTime").isEmpty() ? shiftStart(merchant, store, clerk, recs) : q.s("startTime");
        Map<String, Object> bean = sums(recs, start, q.s("endTime"), srv.shop.storeName(store), srv.shop.userName(clerk));
        Map<String, Object> shift = new LinkedHashMap<>(bean);
        shift.put("merchantNumber", merchant);
        shift.put("storeNumber", store);
        shift.put("clerkNumber", clerk);
        shifts.add(shift);
        return ok(bean);
    }

    private Object shiftList(StubServer.Req q) {
        String merchant = srv.shop.merchant(q.s("merchantNumber")).number;
        String clerk = q.s("clerkNumber");
        Long from = parseTime(q.s("startTime"), false);
        Long to = parseTime(q.s("endTime"), true);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : shifts) {
            Long end = parseTime((String) s.get("endTime"), false);
            if (merchant.equals(s.get("merchantNumber")) && (clerk.equals(merchant) || clerk.isEmpty() || clerk.equals(s.get("clerkNumber")))
                    && (from == null || end == null || end >= from) && (to == null || end == null || end <= to)) {
                Map<String, Object> bean = new LinkedHashMap<>(s);
                bean.remove("merchantNumber");
                bean.remove("storeNumber");
                bean.remove("clerkNumber");
                rows.add(0, bean);
            }
        }
        return ok(map("billResultInfos", page(rows, q.i("pageNo", 1), q.i("pageCount", 20))));
    }
}
