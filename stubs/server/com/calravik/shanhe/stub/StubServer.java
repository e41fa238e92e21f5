// Stand-in for the app's servers (merchant backend main/pay/cash/code/tghx/vip hosts, the member CRM, the update,
// advert, QR and public-IP hosts): one in-memory HTTP server on 127.0.0.1, started in-process by tests.
package com.calravik.shanhe.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String MERCHANT_PHONE = "13800000000";
    public static final String MANAGER_PHONE = "13800000001";
    public static final String CLERK_PHONE = "13800000002";
    public static final String PASSWORD = "123456";
    public static final String MERCHANT_NUMBER = "M10001";
    public static final String STORE_NUMBER = "S20001";
    public static final String MANAGER_NUMBER = "U30001";
    public static final String CLERK_NUMBER = "U30002";
    public static final String INSTITUTION = "1004";
    public static final String MEMBER_ID = "CRM";
    public static final String GROUP_BUY_ORDER = "GB0001";
    public static final List<String> GROUP_BUY_CODES = Collections.unmodifiableList(Arrays.asList("HX100001", "HX100002", "HX100003"));

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {}.getType();
    /** Routes answered without a login even when a stale token comes with them. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("p-server/user/login", "p-server/user/getCode",
            "p-server/user/forgetPassword", "p-server/user/logout", "p-server/appServer/getAdvert", "p-server/manage/getInsBaseInfo"));

    interface Route {
        Object handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    ShopState shop;
    OrderState orders;
    FundState funds;
    MemberState members;
    int updateVersionCode = 1;
    String updateVersionName = "1.0";
    boolean updateCompel;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        reset();
    }

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            s.http.start();
            System.out.println("[stub-server] " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seeded state: one merchant, its store, a manager and a clerk. */
    public synchronized void reset() {
        routes.clear();
        shop = new ShopState(this);
        orders = new OrderState(this);
        funds = new FundState(this);
        members = new MemberState(this);
        shop.register(routes);
        orders.register(routes);
        funds.register(routes);
        members.register(routes);
        routes.put("cityjson", this::cityJson);
        routes.put("qr.png", r -> png(qr(r.s("text"))));
        routes.put("pay", this::payPage);
    }

    public synchronized String lastSmsCode(String phone) {
        return shop.smsCodes.get(phone);
    }

    /** Drops every login: the next call that carries its token or names its user gets -1 "登录验证失效". */
    public synchronized void expireLogins() {
        shop.expired.addAll(shop.sessions.values());
        shop.sessions.clear();
    }

    /** Withdraws the start-up advert (advertType 1): getAdvert then answers an empty list. */
    public synchronized void withdrawSplashAdvert() {
        shop.splashAdvert = false;
    }

    public synchronized void setUpdate(int versionCode, String versionName, boolean compel) {
        updateVersionCode = versionCode;
        updateVersionName = versionName;
        updateCompel = compel;
    }

    /** The payment code a member's page shows (member found by phone), as the member code scanned at the till. */
    public synchronized String memberCode(String cell) {
        return members.code(cell);
    }

    /** A payment terminal serial number that getPosEquipment accepts. */
    public synchronized void addPosDevice(String sn) {
        shop.posDevices.add(sn);
    }

    /** Records a card sale of the clerk as the card acquirer uploads it (terminal order id, reference number); returns its order number. */
    public synchronized String addCardOrder(String clerkNumber, String money, String orderId, String referenceNo) {
        return orders.card(clerkNumber, new BigDecimal(money), orderId, referenceNo);
    }

    /**
     * Completes a waiting payment (as the customer paying a shown QR code) and returns the fields the push
     * server would send for it (tag, batch, oneTransactionType, totalMoney, orderAmount); null if unknown.
     */
    public synchronized Map<String, Object> completePayment(String batch) {
        return orders.complete(batch);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            Object reply;
            synchronized (this) {
                reply = dispatch(r);
            }
            Raw raw = reply instanceof Raw ? (Raw) reply
                    : new Raw(200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            raw.write(ex);
        } catch (Exception e) {
            e.printStackTrace();
            new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)).write(ex);
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        String path = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".apk")) {
            return apk(r);
        }
        if (name.endsWith(".json")) {
            return ok(map("versionCode", updateVersionCode, "versionName", updateVersionName, "compelUpdate", updateCompel,
                    "updateDescription", "版本 " + updateVersionName + " 更新说明",
                    "downloadAddress", baseUrl() + "update/shanhe-" + updateVersionName + ".apk"));
        }
        if (path.startsWith("img/") && name.endsWith(".png")) {
            return png(picture(name));
        }
        String key = path;
        Route route = routes.get(key);
        while (route == null && key.indexOf('/') > 0) {
            key = key.substring(key.indexOf('/') + 1);
            route = routes.get(key);
        }
        if (route == null) {
            return new Raw(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
        }
        String token = r.token();
        if (!token.isEmpty() && !OPEN.contains(key) && (key.startsWith("p-") || key.startsWith("m-wechat")
                || key.startsWith("shanhe-")) && shop.session(token) == null) {
            return fail(-1, "登录验证失效");
        }
        if (!OPEN.contains(key) && key.startsWith("p-") && shop.expired(r)) {
            return fail(-1, "登录验证失效");
        }
        return route.handle(r);
    }

    private Object cityJson(Req r) {
        String ip = r.ex.getRemoteAddress().getAddress().getHostAddress();
        String body = "var returnCitySN = {\"cip\": \"" + ip + "\", \"cid\": \"00\", \"cname\": \"本机\"};";
        return new Raw(200, "text/html;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** What a customer reaches by scanning a shown payment QR code: it pays the order or the member recharge. */
    private Object payPage(Req r) {
        String text;
        if (!r.s("batch").isEmpty()) {
            text = orders.complete(r.s("batch")) != null ? "支付成功" : "订单不存在或已支付";
        } else if (!r.s("recharge").isEmpty()) {
            text = members.payRecharge(r.s("recharge"), "ali".equals(r.s("channel")) ? "支付宝" : "微信") ? "充值成功" : "充值单不存在或已支付";
        } else {
            text = "码牌 " + r.s("code");
        }
        return new Raw(200, "text/html;charset=UTF-8", ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private Object apk(Req r) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("stand-in package " + updateVersionName + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        byte[] all = bytes.toByteArray();
        String range = r.header("Range");
        if (range == null || !range.startsWith("bytes=")) {
            return new Raw(200, "application/vnd.android.package-archive", all);
        }
        String[] se = range.substring(6).split("-", -1);
        int start = Integer.parseInt(se[0].trim());
        int end = se.length > 1 && !se[1].trim().isEmpty() ? Math.min(Integer.parseInt(se[1].trim()), all.length - 1) : all.length - 1;
        if (start >= all.length) {
            Raw raw = new Raw(416, "text/plain", new byte[0]);
            raw.headers.put("Content-Range", "bytes */" + all.length);
            return raw;
        }
        Raw raw = new Raw(206, "application/vnd.android.package-archive", Arrays.copyOfRange(all, start, end + 1));
        raw.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + all.length);
        return raw;
    }

    private static BufferedImage picture(String name) {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFF000000 | (name.hashCode() & 0xFFFFFF)));
        g.fillRect(0, 0, 64, 32);
        g.setColor(Color.WHITE);
        g.fillRect(8, 8, 48, 16);
        g.dispose();
        return img;
    }

    private static BufferedImage qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text.isEmpty() ? " " : text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return img;
    }

    private static Raw png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    String qrUrl(String text) {
        try {
            return baseUrl() + "qr.png?text=" + URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- shared helpers

    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        void write(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
    }

    /** One request: query string, form fields and JSON body merged into one parameter map. */
    static final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, Object> p = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.path = ex.getRequestURI().getPath();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                String type = header("Content-Type");
                if (text.startsWith("{")) {
                    Map<String, Object> json = GSON.fromJson(text, MAP_TYPE);
                    if (json != null) {
                        p.putAll(json);
                    }
                } else if (type == null || type.contains("form")) {
                    form(text);
                }
            }
        }

        private void form(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The login key the app keeps ("key#APP"), sent as header token or loginKey; "" if none. */
        String token() {
            String t = header("token") != null ? header("token") : header("loginKey");
            return t == null ? "" : t.replace("#APP", "").replace("Bearer ", "").trim();
        }

        String s(String k) {
            Object v = p.get(k);
            if (v == null) {
                return "";
            }
            if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !((Double) v).isInfinite()) {
                return String.valueOf(((Double) v).longValue());
            }
            return String.valueOf(v).trim();
        }

        int i(String k, int def) {
            try {
                return new BigDecimal(s(k)).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        BigDecimal d(String k) {
            return dec(s(k));
        }

        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            Object v = p.get(k);
            if (v instanceof List) {
                for (Object o : (List<?>) v) {
                    out.add(o instanceof Double ? String.valueOf(((Double) o).longValue()) : String.valueOf(o));
                }
            } else if (v != null && !s(k).isEmpty()) {
                out.addAll(Arrays.asList(s(k).replace("[", "").replace("]", "").replace("\"", "").split(",")));
            }
            return out;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 1000, "msg", "success", "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    static Map<String, Object> fail(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    /** Member CRM reply: bare bean, code 0 = ok. */
    static Map<String, Object> crm(int code, String msg, Object... kv) {
        Map<String, Object> m = map("code", code, "msg", msg);
        m.putAll(map(kv));
        return m;
    }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String fen(BigDecimal yuan) {
        return yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static long dayStart(long millis) {
        return parseTime(day(millis), false);
    }

    /** Lenient "yyyy-MM-dd[ HH:mm[:ss]]"; as an end of range the last millisecond of the day/minute/second; null if empty. */
    static Long parseTime(String s, boolean end) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        String t = s.trim();
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        long[] spans = {999L, 59_999L, 86_399_999L};
        for (int i = 0; i < patterns.length; i++) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(patterns[i]);
                f.setLenient(false);
                if (t.length() != patterns[i].length()) {
                    continue;
                }
                return f.parse(t).getTime() + (end ? spans[i] : 0);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean contains(String value, String part) {
        return part == null || part.isEmpty() || (value != null && value.contains(part));
    }

    /** What a shift (handover) sums: a payment, refund or member record taken by one user in one store. */
    abstract static class Rec {
        String merchantNumber = "";
        String storeNumber = "";
        String clerkNumber = "";
        long time;
        String shift;
    }
}
