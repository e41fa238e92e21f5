// Stand-in for the app's servers: accounts, logins, SMS codes, stores, clerks, cloud speakers, code plates,
// WeChat push bindings, messages and adverts of the merchant backend.
package com.calravik.shanhe.stub;

import static com.calravik.shanhe.stub.StubServer.contains;
import static com.calravik.shanhe.stub.StubServer.fail;
import static com.calravik.shanhe.stub.StubServer.fmt;
import static com.calravik.shanhe.stub.StubServer.map;
import static com.calravik.shanhe.stub.StubServer.ok;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps all of the merchant backend's state in in-memory maps seeded by the constructor, so every
 * start begins with one merchant, one store, three accounts, one code plate and two messages, and
 * nothing survives a restart. SMS codes are not sent to any phone: they are printed to standard
 * output, and the sendCode route also returns the code in its reply.
 */
class ShopState {
    static final class Merchant {
        String number, name, contact, agentName, createTime, wxRate = "0.0038", aliRate = "0.0038", rateType = "T1";
        String refundAuthority = "0", rebateStatus = "2", memberId = StubServer.MEMBER_ID;
        String cashFlag = "0";
        BigDecimal cashBalance = new BigDecimal("888.00");
        long groupBalanceFen;
    }

    static final class Account {
        String userNumber, phone, password, userType, name, merchantNumber, storeNumber = "", enable = "0";
        boolean deleted;
    }

    static final class Store {
        String number, name, province, city, area, address, userName, phone, remark, merchantNumber;
        boolean deleted;
    }

    private static final String[][] AREAS = {
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
            {"440000", "广东省", "440300", "深圳市", "440304", "福田区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"110000", "北京市", "110100", "北京市", "110108", "海淀区"}};

    final StubServer srv;
    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Store> stores = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Users whose login was dropped: the app sends no login key, so their numbers in a request mark it stale. */
    final Set<String> expired = new HashSet<>();
    boolean splashAdvert = true;
    final Map<String, Map<String, Object>> speakers = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> plates = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> bindings = new LinkedHashMap<>();
    final Set<String> posDevices = new HashSet<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    private final Random random = new Random();
    private final String seeded = fmt(System.currentTimeMillis() - 86_400_000L);
    private int seq = 100;

    ShopState(StubServer srv) {
        this.srv = srv;
        long now = System.currentTimeMillis();
        Merchant m = new Merchant();
        m.number = StubServer.MERCHANT_NUMBER;
        m.name = "山河测试商户";
        m.contact = "王老板";
        m.agentName = "测试代理商";
        m.createTime = fmt(now - 90L * 86_400_000L);
        merchants.put(m.number, m);
        account(m.number, StubServer.MERCHANT_PHONE, "3", m.contact, "");
        Store s = new Store();
        s.number = StubServer.STORE_NUMBER;
        s.name = "山河一店";
        s.province = "440000";
        s.city = "440300";
        s.area = "440305";
        s.address = "科技园一路1号";
        s.userName = "李店长";
        s.phone = StubServer.MANAGER_PHONE;
        s.remark = "";
        s.merchantNumber = m.number;
        stores.put(s.number, s);
        account(StubServer.MANAGER_NUMBER, StubServer.MANAGER_PHONE, "4", "李店长", s.number);
        account(StubServer.CLERK_NUMBER, StubServer.CLERK_PHONE, "5", "赵店员", s.number);
        plates.put("SN0001", map("equipmentNumber", "SN0001", "equipmentLinkAddress", srv.baseUrl() + "pay?code=SN0001",
                "storeNumber", s.number, "merchantNumber", m.number));
        messages.add(map("title", "系统升级通知", "insertTime", fmt(now - 86_400_000L), "message", "系统将于今晚 23:00 升级维护。"));
        messages.add(map("title", "费率调整公告", "insertTime", fmt(now - 3 * 86_400_000L), "message", "自下月起微信、支付宝费率调整为 0.38%。"));
    }

    private Account account(String number, String phone, String type, String name, String store) {
        Account a = new Account();
        a.userNumber = number;
        a.phone = phone;
        a.password = StubServer.PASSWORD;
        a.userType = type;
        a.name = name;
        a.merchantNumber = StubServer.MERCHANT_NUMBER;
        a.storeNumber = store;
        accounts.put(number, a);
        return a;
    }

    String next(String prefix) {
        return prefix + (++seq);
    }

    Account session(String token) {
        String user = sessions.get(token);
        return user == null ? null : accounts.get(user);
    }

    boolean expired(StubServer.Req q) {
        return expired.contains(q.s("userNumber")) || expired.contains(q.s("merchantNumber")) || expired.contains(q.s("clerkNumber"));
    }

    Merchant merchant(String number) {
        Merchant m = merchants.get(number);
        return m != null ? m : merchants.values().iterator().next();
    }

    String storeName(String storeNumber) {
        Store s = stores.get(storeNumber);
        return s == null ? "" : s.name;
    }

    String userName(String userNumber) {
        Account a = accounts.get(userNumber);
        return a == null ? "" : a.name;
    }

    /** The store a user takes payments in ("" for a merchant). */
    String storeOf(String userNumber) {
        Account a = accounts.get(userNumber);
        return a == null ? "" : a.storeNumber;
    }

    private Account findLogin(String phone, String userType) {
        for (Account a : accounts.values()) {
            boolean typeOk = "3".equals(userType) ? "3".equals(a.userType) : !"3".equals(a.userType);
            if (!a.deleted && a.phone.equals(phone) && typeOk) {
                return a;
            }
        }
        return null;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (!a.deleted && a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private String areaName(String code) {
        for (String[] a : AREAS) {
            for (int i = 0; i < a.length; i += 2) {
                if (a[i].equals(code)) {
                    return a[i + 1];
                }
            }
        }
        return code == null ? "" : code;
    }

    private String sms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("p-server/user/login", this::login);
        r.put("p-server/user/getMerJurisdic", q -> ok(perms()));
        r.put("p-server/appServer/getPosEquipment", q -> posDevices.contains(q.s("equipmentSNCode"))
                ? ok(map("equipmentSNCode", q.s("equipmentSNCode"), "merchantNumber", q.s("merchantNumber"))) : fail(1001, "非POS设备"));
        r.put("p-server/manage/getInsBaseInfo", q -> ok(map("companyName", "山河支付服务有限公司",
                "companyIntroduce", "为商户提供聚合收款、会员营销与经营分析服务。", "servicePhone", "4000000000")));
        r.put("p-server/user/merchantInfo", q -> {
            Merchant m = merchant(q.s("merchantNumber"));
            return ok(map("createTime", m.createTime, "agentName", m.agentName, "userName", m.contact,
                    "merchantName", m.name, "wxRate", m.wxRate, "aliRate", m.aliRate));
        });
        r.put("p-server/user/logout", q -> {
            sessions.values().removeIf(u -> u.equals(q.s("userNumber")));
            return ok("退出成功");
        });
        r.put("p-server/user/changePassword", this::changePassword);
        r.put("p-server/user/getCode", this::getCode);
        r.put("p-server/user/forgetPassword", this::forgetPassword);
        r.put("m-wechat/common/sendCode", q -> q.s("phone").isEmpty() ? fail(1001, "手机号不能为空") : ok(sms(q.s("phone"))));
        r.put("p-server/manage/getMessages", q -> ok(new ArrayList<>(messages)));
        r.put("p-server/appServer/getAdvert", this::advert);
        r.put("p-server/store/getStores", this::getStores);
        r.put("p-server/store/addStore", this::addStore);
        r.put("p-server/store/getStoreDetails", this::storeDetails);
        r.put("p-server/store/delStore", this::delStore);
        r.put("p-server/store/modifyInfo", this::modifyStore);
        r.put("p-server/store/getAreaCode", q -> ok(areaTree()));
        r.put("p-server/manage/getEquipments", this::getEquipments);
        r.put("shanhe-service/merEquipment/addShopCode", this::addShopCode);
        r.put("shanhe-merchant/clerk/getQrcode", q -> {
            Map<String, Object> p = plates.get(q.s("equipmentNumber"));
            return p == null ? fail(1001, "码牌不存在") : ok(srv.qrUrl((String) p.get("equipmentLinkAddress")));
        });
        r.put("shanhe-merchant/clerk/getClerkQrcode", q -> accounts.containsKey(q.s("clerkerNumber"))
                ? ok(srv.qrUrl(srv.baseUrl() + "pay?clerk=" + q.s("clerkerNumber"))) : fail(1001, "店员不存在"));
        r.put("p-server/clerk/getClerks", this::getClerks);
        r.put("p-server/clerk/addClerk", this::addClerk);
        r.put("p-server/clerk/modifyInfo", this::modifyClerk);
        r.put("m-wechat/clerkerManage/updateClerkerStatus", q -> {
            Account a = accounts.get(q.s("clerkerNumber"));
            if (a == null || a.deleted) {
                return fail(1001, "店员不存在");
            }
            a.enable = "0".equals(q.s("enable")) ? "0" : "1";
            return ok("设置成功");
        });
        r.put("p-server/manage/getCloudSpeakerS", this::getSpeakers);
        r.put("p-server/manage/bindCloudSpeaker", this::bindSpeaker);
        r.put("p-server/manage/modifyCloudSpeaker", q -> speaker(q, false));
        r.put("p-server/manage/setCloudSpeaker", q -> speaker(q, true));
        r.put("p-server/manage/relieveCloudSpeaker", q -> speakers.remove(q.s("id")) == null ? fail(1001, "云喇叭不存在") : ok("解绑成功"));
        r.put("p-server/appServer/searchBind", q -> {
            Map<String, Object> b = bindings.get(bindKey(q.s("bindType"), q.s("merchantNumber"), q.s("shopNumber"), q.s("clerkNumber")));
            return b == null ? fail(-3, "未绑定微信公众号") : ok(b);
        });
        r.put("p-server/appServer/relievePushBind", q -> bindings.remove(bindKey(q.s("bindType"), q.s("merchantNumber"),
                q.s("shopNumber"), q.s("clerkNumber"))) == null ? fail(1001, "未绑定微信公众号") : ok("解绑成功"));
        r.put("wechatPush/getCode.html", this::wechatBind);
    }

    private Object login(StubServer.Req q) {
        Account a = findLogin(q.s("phone"), q.s("userType"));
        if (a == null || !a.password.equals(q.s("password"))) {
            return fail(1001, "账号或密码错误");
        }
        Merchant m = merchant(a.merchantNumber);
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, a.userNumber);
        expired.remove(a.userNumber);
        String base = srv.baseUrl();
        return ok(map("clerkNumber", "3".equals(a.userType) ? "" : a.userNumber, "phone", a.phone, "userName", a.name,
                "userNumber", a.userNumber, "userType", a.userType, "storeName", storeName(a.storeNumber),
                "storeNumber", a.storeNumber, "merchantNumber", m.number, "merchantName", m.name, "loginKey", key,
                "institutionNumber", StubServer.INSTITUTION, "alias", "alias_" + a.userNumber, "tag", "tag_" + m.number,
                "rateType", m.rateType, "interfaceUrl", base.substring(0, base.length() - 1), "memberId", m.memberId,
                "focusLink", base + "wechatPush/focus.html", "refundAuthority", m.refundAuthority, "rebateStatus", m.rebateStatus));
    }

    private List<Map<String, Object>> perms() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String type : new String[]{"3", "7", "13"}) {
            list.add(map("authorityType", type, "authorityEnabled", "0"));
        }
        return list;
    }

    private Object changePassword(StubServer.Req q) {
        Account a = accounts.get(q.s("userNumber"));
        if (a == null || a.deleted || ("3".equals(q.s("userType")) != "3".equals(a.userType))) {
            return fail(1001, "用户不存在");
        }
        if (q.s("password").isEmpty()) {
            return fail(1001, "密码不能为空");
        }
        a.password = q.s("password");
        return ok("修改成功");
    }

    private Object getCode(StubServer.Req q) {
        Account a = findLogin(q.s("phone"), "3".equals(q.s("userType")) ? "3" : "4");
        if (a == null) {
            a = byPhone(q.s("phone"));
        }
        if (a == null) {
            return fail(1001, "该手机号未注册");
        }
        sms(a.phone);
        return ok(map("userNumber", a.userNumber, "institutionNumber", StubServer.INSTITUTION));
    }

    private Object forgetPassword(StubServer.Req q) {
        Account a = accounts.get(q.s("userNumber"));
        if (a == null || a.deleted) {
            return fail(1001, "用户不存在");
        }
        String code = smsCodes.get(a.phone);
        if (code == null || !code.equals(q.s("code"))) {
            return fail(1001, "验证码错误");
        }
        if (q.s("password").isEmpty()) {
            return fail(1001, "密码不能为空");
        }
        a.password = q.s("password");
        smsCodes.remove(a.phone);
        return ok("密码已重置");
    }

    private Object advert(StubServer.Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        if ("1".equals(q.s("advertType"))) {
            if (splashAdvert) {
                list.add(map("address", srv.baseUrl() + "img/splash1.png", "insertTime", seeded));
            }
        } else {
            for (int i = 1; i <= 3; i++) {
                list.add(map("address", srv.baseUrl() + "img/banner" + i + ".png", "insertTime", seeded));
            }
        }
        return ok(list.subList(0, Math.min(list.size(), Math.max(1, q.i("count", list.size())))));
    }

    private Map<String, Object> storeBean(Store s) {
        return map("storeNumber", s.number, "storeName", s.name, "province", areaName(s.province), "city", areaName(s.city),
                "area", areaName(s.area), "address", s.address, "remark", s.remark, "userName", s.userName, "phone", s.phone);
    }

    private Object getStores(StubServer.Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store s : stores.values()) {
            if (!s.deleted && s.merchantNumber.equals(merchant(q.s("merchantNumber")).number) && contains(s.name, q.s("storeName"))) {
                list.add(storeBean(s));
            }
        }
        return ok(list);
    }

    private Object addStore(StubServer.Req q) {
        if (q.s("storeName").isEmpty()) {
            return fail(1001, "门店名称不能为空");
        }
        for (Store s : stores.values()) {
            if (!s.deleted && s.name.equals(q.s("storeName"))) {
                return fail(1001, "门店名称已存在");
            }
        }
        Store s = new Store();
        s.number = next("S");
        s.merchantNumber = merchant(q.s("merchantNumber")).number;
        fillStore(s, q);
        stores.put(s.number, s);
        return ok("添加成功");
    }

    private void fillStore(Store s, StubServer.Req q) {
        s.name = q.p.containsKey("storeName") ? q.s("storeName") : s.name;
        s.province = q.p.containsKey("province") ? q.s("province") : s.province;
        s.city = q.p.containsKey("city") ? q.s("city") : s.city;
        s.area = q.p.containsKey("area") ? q.s("area") : s.area;
        s.address = q.p.containsKey("address") ? q.s("address") : s.address;
        s.userName = q.p.containsKey("userName") ? q.s("userName") : s.userName;
        s.phone = q.p.containsKey("phone") ? q.s("phone") : s.phone;
        s.remark = q.p.containsKey("remark") ? q.s("remark") : s.remark;
    }

    private Object storeDetails(StubServer.Req q) {
        Store s = stores.get(q.s("storeNumber"));
        return s == null || s.deleted ? fail(1001, "门店不存在") : ok(storeBean(s));
    }

    private Object delStore(StubServer.Req q) {
        Store s = stores.get(q.s("storeNumber"));
        if (s == null || s.deleted) {
            return fail(1001, "门店不存在");
        }
        s.deleted = true;
        return ok("删除成功");
    }

    private Object modifyStore(StubServer.Req q) {
        Store s = stores.get(q.s("storeNumber"));
        if (s == null || s.deleted) {
            return fail(1001, "门店不存在");
        }
        fillStore(s, q);
        return ok("修改成功");
    }

    private List<Map<String, Object>> areaTree() {
        Map<String, Map<String, Object>> provinces = new LinkedHashMap<>();
        Map<String, Map<String, Object>> cities = new LinkedHashMap<>();
        for (String[] a : AREAS) {
            Map<String, Object> p = provinces.get(a[0]);
            if (p == null) {
                p = map("provinceName", a[1], "provinceNum", a[0], "city", new ArrayList<Object>());
                provinces.put(a[0], p);
            }
            Map<String, Object> c = cities.get(a[2]);
            if (c == null) {
                c = map("cityName", a[3], "cityNum", a[2], "area", new ArrayList<Object>());
                cities.put(a[2], c);
                cast(p.get("city")).add(c);
            }
            cast(c.get("area")).add(map("areaName", a[5], "areaNum", a[4]));
        }
        return new ArrayList<>(provinces.values());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> cast(Object o) {
        return (List<Object>) o;
    }

    private Object getEquipments(StubServer.Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : plates.values()) {
            String store = (String) p.get("storeNumber");
            if (p.get("merchantNumber").equals(merchant(q.s("merchantNumber")).number) && contains(store, q.s("storeNumber"))) {
                list.add(map("equipmentNumber", p.get("equipmentNumber"), "storeNumber", store, "storeName", storeName(store)));
            }
        }
        return ok(list);
    }

    private Object addShopCode(StubServer.Req q) {
        String number = q.s("equipmentNumber");
        if (number.isEmpty()) {
            return fail(1001, "码牌编号不能为空");
        }
        Map<String, Object> p = plates.get(number);
        if (p != null && !p.get("merchantNumber").equals(q.s("merchantNumber"))) {
            return fail(1001, "该码牌已被其他商户绑定");
        }
        String link = q.s("equipmentLinkAddress").isEmpty() ? srv.baseUrl() + "pay?code=" + number : q.s("equipmentLinkAddress");
        plates.put(number, map("equipmentNumber", number, "equipmentLinkAddress", link, "storeNumber", q.s("shopNumber"),
                "merchantNumber", merchant(q.s("merchantNumber")).number));
        return ok("绑定成功");
    }

    private Object getClerks(StubServer.Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (!a.deleted && !"3".equals(a.userType) && a.merchantNumber.equals(merchant(q.s("merchantNumber")).number)
                    && (q.s("storeNumber").isEmpty() || q.s("storeNumber").equals(a.storeNumber))) {
                list.add(map("clerkNumber", a.userNumber, "clerkName", a.name, "phone", a.phone, "userType", a.userType,
                        "storeNumber", a.storeNumber, "storeName", storeName(a.storeNumber), "enable", a.enable));
            }
        }
        return ok(list);
    }

    private Object addClerk(StubServer.Req q) {
        String phone = q.s("phone");
        if (phone.length() != 11 || q.s("clerkName").isEmpty()) {
            return fail(1001, "请填写正确的姓名和手机号");
        }
        if (byPhone(phone) != null) {
            return fail(1001, "该手机号已存在");
        }
        Store s = stores.get(q.s("storeNumber"));
        if (s == null || s.deleted) {
            return fail(1001, "门店不存在");
        }
        Account a = account(next("U"), phone, "4".equals(q.s("userType")) ? "4" : "5", q.s("clerkName"), s.number);
        a.merchantNumber = s.merchantNumber;
        a.password = q.s("password").isEmpty() ? phone.substring(5) : q.s("password");
        return ok("添加成功");
    }

    private Object modifyClerk(StubServer.Req q) {
        Account a = accounts.get(q.s("clerkNumber"));
        if (a == null || a.deleted || "3".equals(a.userType)) {
            return fail(1001, "店员不存在");
        }
        if ("-1".equals(q.s("clerkState"))) {
            a.deleted = true;
            sessions.values().removeIf(u -> u.equals(a.userNumber));
            return ok("删除成功");
        }
        String phone = q.s("phone");
        if (!phone.isEmpty() && !phone.equals(a.phone)) {
            if (byPhone(phone) != null) {
                return fail(1001, "该手机号已存在");
            }
            a.phone = phone;
        }
        if (!q.s("clerkName").isEmpty()) {
            a.name = q.s("clerkName");
        }
        if ("4".equals(q.s("userType")) || "5".equals(q.s("userType"))) {
            a.userType = q.s("userType");
        }
        if (!q.s("storeNumber").isEmpty() && stores.containsKey(q.s("storeNumber"))) {
            a.storeNumber = q.s("storeNumber");
        }
        return ok("修改成功");
    }

    private Object getSpeakers(StubServer.Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : speakers.values()) {
            String store = (String) s.get("storeNumber");
            if (s.get("merchantNumber").equals(merchant(q.s("merchantNumber")).number)
                    && (q.s("storeNumber").isEmpty() || q.s("storeNumber").equals(store))) {
                Map<String, Object> row = new LinkedHashMap<>(s);
                row.put("storeName", storeName(store));
                list.add(row);
            }
        }
        return ok(list);
    }

    private Object bindSpeaker(StubServer.Req q) {
        String id = q.s("id");
        if (id.isEmpty() || q.s("brand").isEmpty()) {
            return fail(1001, "请填写设备编号并选择品牌");
        }
        if (speakers.containsKey(id)) {
            return fail(1001, "该云喇叭已被绑定");
        }
        speakers.put(id, map("id", id, "vol", q.s("vol").isEmpty() ? "50" : q.s("vol"), "storeNumber", q.s("storeNumber"),
                "brand", q.s("brand"), "enabled", "0", "merchantNumber", merchant(q.s("merchantNumber")).number));
        return ok("绑定成功");
    }

    private Object speaker(StubServer.Req q, boolean enable) {
        Map<String, Object> s = speakers.get(q.s("id"));
        if (s == null) {
            return fail(1001, "云喇叭不存在");
        }
        if (enable) {
            s.put("enabled", "1".equals(q.s("enabled")) ? "1" : "0");
            return ok("设置成功");
        }
        for (String k : new String[]{"vol", "storeNumber", "brand"}) {
            if (!q.s(k).isEmpty()) {
                s.put(k, q.s(k));
            }
        }
        return ok("修改成功");
    }

    private static String bindKey(String type, String merchant, String shop, String clerk) {
        return type + "|" + merchant + "|" + ("1".equals(type) ? shop : "") + "|" + ("2".equals(type) ? clerk : "");
    }

    /** The WeChat page the bind QR code leads to: following the account there creates the binding. */
    private Object wechatBind(StubServer.Req q) {
        String type = q.s("type");
        String key = bindKey(type, q.s("merchantNumber"), q.s("shopNumber"), q.s("clerkNumber"));
        int n = ++seq;
        bindings.put(key, map("bindType", type, "merchantNumber", q.s("merchantNumber"), "shopNumber", q.s("shopNumber"),
                "clerkNumber", q.s("clerkNumber"), "nickName", "微信用户" + n, "openId", "oStub" + n + Long.toHexString(random.nextLong()),
                "bindTime", fmt(System.currentTimeMillis())));
        byte[] body = "<html><body>绑定成功</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return new StubServer.Raw(200, "text/html;charset=UTF-8", body);
    }
}
