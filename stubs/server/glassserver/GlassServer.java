// Server replacement (stand-in for the glass-cutter app's server, which can't be had): one small HTTP
// server on 127.0.0.1 (JDK com.sun.net.httpserver) with the API the app's Retrofit NetService calls
// on port 8910, and the host probe GET /cutter.html -> "true" on port 2021. All API answers are the
// app's ResultData {"flag", "msg", "data"}; failures also carry "code", a ResultCode name. State
// (accounts, tokens, SMS sessions, sign-in days, orders, avatars, cut jobs, reports) lives in memory.
//
// Use: GlassServer.start() (idempotent, returns the instance), stop(). Data files are read from the
// directory in -Dglassserver.data, else the first stubs/server/data found from user.dir upwards.
// Test hooks (static): lastSmsCode(phone), markOrderPaid(outTradeNo or null = latest order),
// setCoins(phone, n), setUpdate(versionCode, versionName, content), setApkUrl(url), holdCutJobs(hold),
// feedbackReports(), newUsers(), config(key), createAccount(phone) -> user token, reset() (forget all
// state). Phones are compared by digits only.
package glassserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;

public final class GlassServer {
    public static final int PROBE_PORT = 2021, API_PORT = 8910;
    static final int SIGN_IN_COINS = 5, CUT_COST = 1, SCAN_COST = 1;
    private static GlassServer instance;
    private static volatile boolean holdJobs;

    private final Path data;
    private HttpServer probe, api;
    private final ExecutorService jobPool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glassserver-job");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();

    // ---- state (guarded by this) ----
    private final Map<String, Account> accounts = new LinkedHashMap<>();   // by phone (digits)
    private final Map<String, String> tokens = new HashMap<>();            // user token -> phone
    private final Map<String, String[]> smsSessions = new HashMap<>();     // session -> {countryCode, phone, code}
    private final Map<String, String[]> verified = new HashMap<>();        // verified token -> {countryCode, phone}
    private final Map<String, String> lastCodes = new HashMap<>();         // phone -> last SMS code
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, Future<Cutter.Result>> jobs = new HashMap<>(); // user token -> cut job
    private final List<String> reports = new ArrayList<>(), newUsers = new ArrayList<>();
    private JSONObject update;
    private final JSONObject config;
    private final JSONArray plans;

    /** What a new account shows until an avatar is uploaded: the data file of this name. */
    static final String DEFAULT_AVATAR = "default_avatar.png";

    static final class Account {
        String phone, countryCode = "86", userName, companyName = "", companyAddress = "", detailAddress = "",
                introduce = "", avatarPath = DEFAULT_AVATAR, userTypeName;
        int coins, userType, image, stockLimitCount, requireLimitCount, stockLimitTypes, requireLimitTypes;
        long expiry;
        LocalDate lastSignIn;
    }

    static final class Order {
        String outTradeNo, phone, method;
        int type;
        boolean paid;
    }

    private GlassServer(Path data) throws IOException {
        this.data = data;
        update = JSON.parseObject(read("updateInfo.json"), Feature.OrderedField);
        config = JSON.parseObject(read("config.json"), Feature.OrderedField);
        plans = (JSONArray) JSON.parse(read("memberTypes.json"), Feature.OrderedField);
    }

    // ---- lifecycle and test hooks ----

    public static synchronized GlassServer start() {
        if (instance != null) return instance;
        try {
            GlassServer s = new GlassServer(findData());
            s.probe = HttpServer.create(new InetSocketAddress("127.0.0.1", PROBE_PORT), 0);
            s.probe.createContext("/", ex -> s.send(ex, "cutter.html".equals(path(ex)) ? text("true", "text/plain")
                    : Reply.notFound()));
            s.api = HttpServer.create(new InetSocketAddress("127.0.0.1", API_PORT), 0);
            s.api.createContext("/", s::handle);
            ExecutorService ex = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "glassserver-http");
                t.setDaemon(true);
                return t;
            });
            s.probe.setExecutor(ex);
            s.api.setExecutor(ex);
            s.probe.start();
            s.api.start();
            log("started on 127.0.0.1:" + API_PORT + " (probe :" + PROBE_PORT + "), data " + s.data);
            return instance = s;
        } catch (IOException e) {
            throw new IllegalStateException("GlassServer could not start", e);
        }
    }

    public static synchronized void stop() {
        if (instance == null) return;
        instance.probe.stop(0);
        instance.api.stop(0);
        instance.jobPool.shutdownNow();
        instance = null;
        log("stopped");
    }

    public static void main(String[] args) {
        start();
    }

    private static GlassServer get() { return start(); }

    public static String lastSmsCode(String phone) {
        GlassServer s = get();
        synchronized (s) { return s.lastCodes.get(digits(phone)); }
    }

    /** Marks the order paid (null: the latest order) and credits its plan; false if there is none. */
    public static boolean markOrderPaid(String outTradeNo) {
        GlassServer s = get();
        synchronized (s) {
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order o = s.orders.get(i);
                if (outTradeNo != null && !outTradeNo.equals(o.outTradeNo)) continue;
                if (!o.paid) {
                    o.paid = true;
                    Account a = s.accounts.get(o.phone);
                    if (a != null) s.applyPlan(a, s.plan(o.type));
                    log("order " + o.outTradeNo + " marked paid");
                }
                return true;
            }
            return false;
        }
    }

    public static void setCoins(String phone, int coins) {
        GlassServer s = get();
        synchronized (s) { s.account(digits(phone), "86").coins = coins; }
    }

    public static void setUpdate(int versionCode, String versionName, String content) {
        GlassServer s = get();
        synchronized (s) {
            s.update.put("versionCode", versionCode);
            s.update.put("versionName", versionName);
            s.update.put("content", content);
        }
    }

    /** The update's download address; a relative one is made absolute from the request's Host. */
    public static void setApkUrl(String apkUrl) {
        GlassServer s = get();
        synchronized (s) { s.update.put("apkUrl", apkUrl); }
    }

    /** While held, new cut jobs wait before computing, so checkProgress answers "not finished". */
    public static void holdCutJobs(boolean hold) { holdJobs = hold; }

    public static List<String> newUsers() {
        GlassServer s = get();
        synchronized (s) { return new ArrayList<>(s.newUsers); }
    }

    /** The value the server gives for config/{key}. */
    public static String config(String key) {
        GlassServer s = get();
        synchronized (s) { return s.config.getString(key); }
    }

    public static List<String> feedbackReports() {
        GlassServer s = get();
        synchronized (s) { return new ArrayList<>(s.reports); }
    }

    /** Creates the account if new and returns a fresh user token for it (the `token` header value). */
    public static String createAccount(String phone) {
        GlassServer s = get();
        synchronized (s) { return s.newToken(s.account(digits(phone), "86").phone); }
    }

    public static void reset() {
        GlassServer s = get();
        synchronized (s) {
            s.accounts.clear(); s.tokens.clear(); s.smsSessions.clear(); s.verified.clear(); s.lastCodes.clear();
            s.orders.clear(); s.avatars.clear(); s.jobs.clear(); s.reports.clear(); s.newUsers.clear();
            try { s.update = JSON.parseObject(s.read("updateInfo.json"), Feature.OrderedField); } catch (IOException e) { throw new IllegalStateException(e); }
        }
    }

    // ---- HTTP plumbing ----

    static final class Reply {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();
        static Reply notFound() { Reply r = text("Not Found", "text/plain"); r.status = 404; return r; }
    }

    private static final class Req {
        final HttpExchange ex;
        final String method, path, token;
        final byte[] body;
        final Map<String, String> form = new HashMap<>();
        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = path(ex);
            String t = ex.getRequestHeaders().getFirst("token");
            token = t == null ? "" : t.trim();
            body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
        }
        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        String f(String key) { return form.getOrDefault(key, ""); }
        String text() { return new String(body, StandardCharsets.UTF_8); }

        /** multipart/form-data parts by name (part bodies as bytes). */
        Map<String, byte[]> parts() {
            Map<String, byte[]> out = new HashMap<>();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            int bi = ct == null ? -1 : ct.indexOf("boundary=");
            if (bi < 0) return out;
            String b = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, ("\r\n--" + b).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? start : headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int ni = head.indexOf("name=\"");
                if (ni >= 0) out.put(head.substring(ni + 6, head.indexOf('"', ni + 6)), Arrays.copyOfRange(body, headEnd + 4, next));
                pos = next + 2;
            }
            return out;
        }
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String path(HttpExchange ex) {
        String p = ex.getRequestURI().getPath();
        while (p.startsWith("/")) p = p.substring(1);
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void handle(HttpExchange ex) {
        Reply r;
        try {
            r = route(new Req(ex));
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            r = text("Server Error", "text/plain");
            r.status = 500;
        }
        send(ex, r);
    }

    private void send(HttpExchange ex, Reply r) {
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", r.type);
            r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) os.write(r.body);
        } catch (IOException e) {
            log("send failed: " + e);
        }
    }

    private static Reply text(String s, String type) {
        Reply r = new Reply();
        r.type = type + (type.startsWith("text/") ? "; charset=UTF-8" : "");
        r.body = s.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    /** The app's ResultData; code (a ResultCode name) only on refusals. */
    private static Reply result(boolean flag, String msg, Object data, String code) {
        JSONObject o = new JSONObject(true);
        o.put("flag", flag);
        o.put("msg", msg);
        o.put("data", data);
        if (code != null) o.put("code", code);
        return text(JSON.toJSONString(o, SerializerFeature.WriteMapNullValue), "application/json");
    }

    private static Reply ok(Object data) { return result(true, "", data, null); }

    private static Reply fail(String code, String msg) { return result(false, msg, null, code); }

    private static Reply notLoggedIn() { return fail("TokenError", "请先登录"); }

    // ---- routing ----

    private Reply route(Req q) throws Exception {
        String p = q.path;
        switch (q.method + " " + p) {
            case "GET updateInfo": return updateInfo(q);
            case "POST newUser": synchronized (this) { newUsers.add(q.text()); } return ok(true);
            case "POST error/feedback": case "PUT error/feedback":
                synchronized (this) { reports.add(q.text()); }
                log("ACRA report stored (" + q.body.length + " bytes)");
                return ok(true);
            case "POST userAccount/getCode": return getCode(q);
            case "POST userAccount/checkCode": return checkCode(q);
            case "POST userAccount/login": return login(q);
            case "GET userAccount": return fetchAccount(q);
            case "DELETE userAccount": return deleteAccount(q);
            case "POST userAccount/userName": return updateField(q, "userName");
            case "POST userAccount/companyName": return updateField(q, "companyName");
            case "POST userAccount/introduce": return updateField(q, "introduce");
            case "POST userAccount/companyAddress": return updateField(q, "companyAddress");
            case "POST userAccount/phoneNumber": return rebindPhone(q);
            case "POST userAccount/uploadAvatar": return uploadAvatar(q);
            case "GET userAccount/avatar": { Account a = user(q); return a == null ? notLoggedIn() : avatar(a.avatarPath); }
            case "GET activity/signIn": return ok(signInActivity(q));
            case "POST signIn/try": return signIn(q);
            case "GET signIn/isAllow": return isAllowSignIn(q);
            case "GET memberType/member": case "GET orderType": synchronized (this) { return ok(plans); }
            case "GET orderType/aliQuery": return queryOrder(q, null);
            case "POST cutter/requestCutJob": return requestCutJob(q);
            case "GET cutter/checkProgress": return checkProgress(q);
            case "GET scan/hello": return ok("hello");
            case "POST scan/upload": return scan(q);
            case "GET html/scanUsage": return text(SCAN_USAGE, "text/html");
            case "GET download/glasscutter.apk": return download(q);
            default:
        }
        if (q.method.equals("GET")) {
            if (p.startsWith("config/")) return configItem(p.substring(7));
            if (p.startsWith("userAccount/avatar/")) return avatar(p.substring(19));
            if (p.startsWith("orderType/alipay/")) return order(q, p.substring(17), "alipay");
            if (p.startsWith("orderType/wxpay/")) return order(q, p.substring(16), "wxpay");
            if (p.startsWith("orderType/wxQuery/")) return queryOrder(q, p.substring(18));
            if (p.startsWith("invite/")) return text(String.format(INVITE, esc(p.substring(7))), "text/html");
        }
        return Reply.notFound();
    }

    // ---- update, config, downloads ----

    private synchronized Reply updateInfo(Req q) {
        JSONObject u = update.clone();
        String url = u.getString("apkUrl");
        if (url != null && !url.startsWith("http")) u.put("apkUrl", "http://" + host(q) + "/" + url);
        return ok(u);
    }

    private static String host(Req q) {
        String h = q.ex.getRequestHeaders().getFirst("Host");
        return h == null ? "127.0.0.1:" + API_PORT : h;
    }

    private synchronized Reply configItem(String key) {
        if (!config.containsKey(key)) return fail("Error", "没有该配置");
        JSONObject item = new JSONObject(true);
        item.put("key", key);
        item.put("value", config.getString(key));
        return ok(item);
    }

    /** The update APK; honours "Range: bytes=a-b" (b may be left out, as UpdateDialog sends it, or be the full length). */
    private Reply download(Req q) throws IOException {
        byte[] apk = Files.readAllBytes(data.resolve("glasscutter.apk"));
        Reply r = new Reply();
        r.type = "application/vnd.android.package-archive";
        r.body = apk;
        String range = q.ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.trim().startsWith("bytes=")) {
            String[] ab = range.trim().substring(6).split("-", -1);
            long a = ab[0].isBlank() ? 0 : Long.parseLong(ab[0].trim());
            long b = ab.length < 2 || ab[1].isBlank() ? apk.length - 1 : Math.min(Long.parseLong(ab[1].trim()), apk.length - 1);
            if (a >= apk.length || a > b) {
                r.status = 416;
                r.body = new byte[0];
                r.headers.put("Content-Range", "bytes */" + apk.length);
                return r;
            }
            r.status = 206;
            r.body = Arrays.copyOfRange(apk, (int) a, (int) b + 1);
            r.headers.put("Content-Range", "bytes " + a + "-" + b + "/" + apk.length);
        }
        r.headers.put("Accept-Ranges", "bytes");
        return r;
    }

    // ---- accounts and SMS sign-in ----

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    private String newToken(String phone) {
        String t = randomHex(16);
        tokens.put(t, phone);
        return t;
    }

    /** The account of phone, created (普通用户, 0 coins) when new. */
    private Account account(String phone, String countryCode) {
        return accounts.computeIfAbsent(phone, k -> {
            Account a = new Account();
            a.phone = k;
            a.countryCode = countryCode.isEmpty() ? "86" : countryCode;
            a.userName = "用户" + (k.length() > 4 ? k.substring(k.length() - 4) : k);
            applyPlan(a, null);
            log("account created for " + k);
            return a;
        });
    }

    private synchronized Account user(Req q) {
        String phone = q.token.isEmpty() ? null : tokens.get(q.token);
        Account a = phone == null ? null : accounts.get(phone);
        if (a != null && a.userType > 1 && a.expiry < System.currentTimeMillis()) applyPlan(a, null);
        return a;
    }

    private JSONObject plan(int type) {
        for (int i = 0; i < plans.size(); i++) if (plans.getJSONObject(i).getIntValue("type") == type) return plans.getJSONObject(i);
        return null;
    }

    /** Puts the account on a paid plan (days added to the expiry, coins credited), or back to 普通用户 (plan null). */
    private void applyPlan(Account a, JSONObject plan) {
        if (plan == null) {
            a.userType = 1; a.userTypeName = "普通用户"; a.image = 1; a.expiry = 0;
            a.stockLimitCount = 20; a.requireLimitCount = 50; a.stockLimitTypes = 5; a.requireLimitTypes = 20;
            return;
        }
        a.userType = plan.getIntValue("type");
        a.userTypeName = plan.getString("name");
        a.image = plan.getIntValue("image");
        a.expiry = Math.max(a.expiry, System.currentTimeMillis()) + plan.getLongValue("days") * 86_400_000L;
        a.coins += plan.getIntValue("coins");
        a.stockLimitCount = plan.getIntValue("stockLimitCount");
        a.requireLimitCount = plan.getIntValue("requireLimitCount");
        a.stockLimitTypes = plan.getIntValue("stockLimitTypes");
        a.requireLimitTypes = plan.getIntValue("requireLimitTypes");
    }

    private static JSONObject toJson(Account a) {
        JSONObject o = new JSONObject(true);
        o.put("phoneNumber", a.phone);
        o.put("countryCode", a.countryCode);
        o.put("userName", a.userName);
        o.put("companyName", a.companyName);
        o.put("address", a.companyAddress);
        o.put("companyAddress", a.companyAddress);
        o.put("detailAddress", a.detailAddress);
        o.put("introduce", a.introduce);
        o.put("avatarPath", a.avatarPath);
        o.put("userType", a.userType);
        o.put("userTypeName", a.userTypeName);
        o.put("image", a.image);
        o.put("expireTime", a.expiry);
        o.put("expireTimeText", a.userType > 1 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.expiry)) + " 到期" : "未开通会员");
        o.put("coins", a.coins);
        o.put("stockLimitCount", a.stockLimitCount);
        o.put("requireLimitCount", a.requireLimitCount);
        o.put("stockLimitTypes", a.stockLimitTypes);
        o.put("requireLimitTypes", a.requireLimitTypes);
        return o;
    }

    /** The SMS sign-in stand-in: the code goes to the log (System.out) and to lastSmsCode. */
    private synchronized Reply getCode(Req q) {
        String phone = digits(q.f("phoneNumber")), cc = digits(q.f("countryCode"));
        if (phone.length() < 5) return fail("Error", "手机号码不正确");
        String code = String.format("%06d", random.nextInt(1_000_000)), session = randomHex(16);
        smsSessions.put(session, new String[]{cc, phone, code});
        lastCodes.put(phone, code);
        log("SMS code for +" + cc + " " + phone + ": " + code);
        return ok(session);
    }

    private synchronized Reply checkCode(Req q) {
        String[] s = smsSessions.get(q.f("token"));
        String phone = digits(q.f("phoneNumber"));
        if (s == null) return fail("TokenError", "验证码已失效，请重新获取");
        if (!s[1].equals(phone) || !s[2].equals(q.f("code").trim())) return fail("Error", "验证码错误");
        smsSessions.remove(q.f("token"));
        String v = randomHex(16);
        verified.put(v, new String[]{s[0], s[1]});
        return ok(v);
    }

    private synchronized Reply login(Req q) {
        String[] v = verified.remove(q.f("token"));
        if (v == null) return fail("TokenError", "验证已失效，请重新获取验证码");
        return ok(newToken(account(v[1], v[0]).phone));
    }

    private Reply fetchAccount(Req q) {
        Account a = user(q);
        if (a == null) return fail("TokenError", "登录已失效，请重新登录");
        synchronized (this) { return ok(toJson(a)); }
    }

    private synchronized Reply deleteAccount(Req q) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        accounts.remove(a.phone);
        tokens.values().removeIf(a.phone::equals);
        avatars.remove(a.avatarPath);
        log("account deleted: " + a.phone);
        return ok(true);
    }

    private synchronized Reply updateField(Req q, String field) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        switch (field) {
            case "userName": a.userName = q.f("userName"); break;
            case "companyName": a.companyName = q.f("companyName"); break;
            case "introduce": a.introduce = q.f("introduce"); break;
            default: a.companyAddress = q.f("companyAddress"); a.detailAddress = q.f("detailAddress");
        }
        return ok(true);
    }

    /** Moves the account to the phone verified by the posted SMS token; answers a new user token. */
    private synchronized Reply rebindPhone(Req q) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        String[] v = verified.get(q.f("token"));
        if (v == null) return fail("TokenError", "验证已失效，请重新获取验证码");
        if (!v[1].equals(a.phone) && accounts.containsKey(v[1])) return fail("Error", "该手机号已注册");
        verified.remove(q.f("token"));
        accounts.remove(a.phone);
        tokens.values().removeIf(a.phone::equals);
        jobs.remove(q.token);
        a.phone = v[1];
        a.countryCode = v[0].isEmpty() ? "86" : v[0];
        accounts.put(a.phone, a);
        return ok(newToken(a.phone));
    }

    private Reply uploadAvatar(Req q) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        byte[] img = q.parts().get("file");
        if (img == null || img.length == 0) return fail("Error", "没有图片");
        synchronized (this) {
            avatars.remove(a.avatarPath);
            a.avatarPath = randomHex(8) + ".jpg";
            avatars.put(a.avatarPath, img);
        }
        return ok(true);
    }

    private synchronized Reply avatar(String path) throws IOException {
        byte[] img = path.equals(DEFAULT_AVATAR) ? Files.readAllBytes(data.resolve(DEFAULT_AVATAR)) : avatars.get(path);
        if (img == null) return Reply.notFound();
        Reply r = new Reply();
        r.type = img.length > 1 && img[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
        r.body = img;
        return r;
    }

    // ---- sign-in ----

    private JSONObject signInActivity(Req q) {
        Account a = user(q);
        JSONObject o = new JSONObject(true);
        o.put("title", "每日签到");
        o.put("description", "每天签到一次，送" + SIGN_IN_COINS + "金币");
        long today = LocalDate.now().atStartOfDay(TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli();
        o.put("start", today);
        o.put("end", today + 86_400_000L - 1);
        o.put("coins", SIGN_IN_COINS);
        o.put("button", "签到");
        synchronized (this) { o.put("enabled", a != null && !LocalDate.now().equals(a.lastSignIn)); }
        return o;
    }

    private synchronized Reply signIn(Req q) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        if (LocalDate.now().equals(a.lastSignIn)) return result(true, "今天已经签到过了，明天再来吧", false, null);
        a.lastSignIn = LocalDate.now();
        a.coins += SIGN_IN_COINS;
        return ok(true);
    }

    private synchronized Reply isAllowSignIn(Req q) {
        Account a = user(q);
        return ok(a != null && !LocalDate.now().equals(a.lastSignIn));
    }

    // ---- orders (billing stand-in: orders stay unpaid until markOrderPaid) ----

    private synchronized Reply order(Req q, String typeText, String method) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        int type;
        try { type = Integer.parseInt(typeText); } catch (NumberFormatException e) { return fail("Error", "没有该套餐"); }
        JSONObject plan = plan(type);
        if (plan == null) return fail("Error", "没有该套餐");
        Order o = new Order();
        o.outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + randomHex(4);
        o.phone = a.phone;
        o.method = method;
        o.type = type;
        orders.add(o);
        log(method + " order " + o.outTradeNo + " for " + a.phone + ", plan " + type + " (unpaid)");
        if (method.equals("alipay")) {
            String biz = "{\"out_trade_no\":\"" + o.outTradeNo + "\",\"total_amount\":\"" + plan.getIntValue("money")
                    + ".00\",\"subject\":\"" + plan.getString("name") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // The order string carries a fixed app_id and sign instead of one signed with a
            // merchant key, so a real Alipay checkout cannot be opened with it. An order is
            // recorded as paid only through markOrderPaid, and queryOrder reports that flag.
            return ok("app_id=stand-in&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + System.currentTimeMillis() + "&version=1.0&sign=stand-in");
        }
        // The WeChat Pay fields use a fixed appid, partnerId and sign, and the prepayId is made up
        // here rather than issued by WeChat, so a real WeChat Pay checkout cannot be opened with
        // them.
        JSONObject wx = new JSONObject(true);
        wx.put("appid", "wx-stand-in");
        wx.put("partnerId", "stand-in");
        wx.put("prepayId", "prepay-" + o.outTradeNo);
        wx.put("package", "Sign=WXPay");
        wx.put("nonceStr", randomHex(8));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", "stand-in");
        wx.put("out_trade_no", o.outTradeNo);
        return ok(wx);
    }

    /** outTradeNo null: this user's latest Alipay order. flag = paid. */
    private synchronized Reply queryOrder(Req q, String outTradeNo) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.phone.equals(a.phone) || (outTradeNo == null ? !o.method.equals("alipay") : !o.outTradeNo.equals(outTradeNo))) continue;
            if (!o.paid) return fail("Error", "订单未支付");
            JSONObject r = new JSONObject(true);
            r.put("out_trade_no", o.outTradeNo);
            r.put("trade_state", "SUCCESS");
            return ok(r);
        }
        return fail("Error", "没有该订单");
    }

    // ---- cutting ----

    private Reply requestCutJob(Req q) throws Exception {
        Future<Cutter.Result> job;
        synchronized (this) {
            Account a = user(q);
            if (a == null) return notLoggedIn();
            Cutter.Input in;
            try {
                in = Cutter.parse(q.f("exist"), q.f("require"), q.f("config"));
            } catch (RuntimeException e) {
                return fail("Error", "数据格式错误");
            }
            if (in.stockCount == 0) return fail("ExistEmpty", "库存量为空！请输入库存板材");
            if (in.requireCount == 0) return fail("RequireEmpty", "需求量为空！请输入需求板材");
            Future<Cutter.Result> running = jobs.get(q.token);
            if (running != null && !running.isDone()) return fail("CalcIsRunning", "正在计算中，请稍候");
            if (in.stockCount > a.stockLimitCount) return fail("Error", String.format("%s 最大库存数为 %d 块", a.userTypeName, a.stockLimitCount));
            if (in.requireCount > a.requireLimitCount) return fail("Error", String.format("%s 最大需求数为 %d 块", a.userTypeName, a.requireLimitCount));
            if (in.stockKinds.size() > a.stockLimitTypes) return fail("Error", String.format("%s 库存种类最多 %d 种", a.userTypeName, a.stockLimitTypes));
            if (in.requireKinds.size() > a.requireLimitTypes) return fail("Error", String.format("%s 需求种类最多 %d 种", a.userTypeName, a.requireLimitTypes));
            String short_ = Cutter.check(in);
            if (short_ != null) return fail("ExistNotEnough", short_);
            if (a.coins < CUT_COST) return fail("CoinsNotEnough", "金币不足");
            a.coins -= CUT_COST;
            job = jobPool.submit(() -> {
                while (holdJobs) Thread.sleep(20);
                return Cutter.cut(in);
            });
            jobs.put(q.token, job);
            log("cut job for " + a.phone + ": " + in.requireCount + " pieces on " + in.stockCount + " sheets");
        }
        try {
            // Most jobs finish at once; one that cannot place every piece is refused here (coins back).
            Cutter.Result r = job.get(5, TimeUnit.SECONDS);
            if (r.unplaced > 0) {
                synchronized (this) {
                    jobs.remove(q.token);
                    Account a = user(q);
                    if (a != null) a.coins += CUT_COST;
                }
                return fail("ExistNotEnough", String.format("库存不足：还有 %d 块玻璃无法排下", r.unplaced));
            }
        } catch (TimeoutException e) {
            // still running: checkProgress answers flag false until it is done
        }
        return ok(true);
    }

    private Reply checkProgress(Req q) {
        Future<Cutter.Result> job;
        synchronized (this) {
            if (user(q) == null) return result(true, "请先登录", null, "TokenError");
            job = jobs.get(q.token);
        }
        if (job == null) return result(true, "没有计算任务", null, "Error");
        if (!job.isDone()) return fail("CalcIsRunning", "正在计算中");
        try {
            return ok(job.get().json);
        } catch (Exception e) {
            log("cut job failed: " + e);
            return result(true, "计算失败", null, "Error");
        }
    }

    // ---- OCR ----

    private Reply scan(Req q) {
        Account a = user(q);
        if (a == null) return notLoggedIn();
        synchronized (this) { if (a.coins < SCAN_COST) return fail("CoinsNotEnough", "金币不足"); }
        byte[] img = q.parts().get("file");
        if (img == null || img.length == 0) return fail("Error", "没有图片");
        JSONObject res;
        try {
            res = Ocr.recognize(img);
        } catch (Exception e) {
            log("OCR failed: " + e);
            return fail("Error", "识别失败");
        }
        synchronized (this) { a.coins -= SCAN_COST; }
        return ok(res.toJSONString());
    }

    // ---- files and pages ----

    private static Path findData() {
        String prop = System.getProperty("glassserver.data");
        if (prop != null) return Paths.get(prop);
        for (Path d = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/data");
            if (Files.isDirectory(p)) return p;
        }
        throw new IllegalStateException("GlassServer: stubs/server/data not found; set -Dglassserver.data");
    }

    /** A data file's text without its leading comment block. */
    private String read(String name) throws IOException {
        String s = Files.readString(data.resolve(name), StandardCharsets.UTF_8).trim();
        return s.startsWith("/*") ? s.substring(s.indexOf("*/") + 2) : s;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void log(String s) { System.out.println("[GlassServer] " + s); }

    private static final String SCAN_USAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>拍照识别说明</title></head><body>"
            + "<h3>拍照识别说明</h3><p>请在白纸上每行写一块玻璃：<b>宽 x 高 数量</b>，例如：</p>"
            + "<pre>1200x800 5\n600 x 450 12\n900*300 2</pre>"
            + "<p>拍照或从相册选择后裁剪到清单区域，点击“开始识别”。每次识别消耗 1 金币。识别结果可逐行勾选后添加到板单。</p>"
            + "</body></html>";

    private static final String INVITE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>邀请</title></head><body>"
            + "<h3>玻璃切割优化</h3><p>您的好友 %s 邀请您使用玻璃切割优化，下载安装后用手机号登录即可开始排版计算。</p>"
            + "</body></html>";
}
