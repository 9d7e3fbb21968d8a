package merchantserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the merchant server: a small working replacement of the HTTP API the app reaches
 * through RetrofitInterface, on the JDK's HttpServer. A route answers HTTP 200 with
 * {status, msg, data}: status 0 success, 1 a refusal whose Chinese msg the app shows, 110036 no valid
 * token (every route but sendSMS and login needs one). An unknown route answers 404, and so does a
 * route asked for a record that does not exist where the app reads the error body (notFound(msg):
 * MyCallback hands a non-2xx body to onFailure as ErrorBean; screens show its msg or its message,
 * so both are given).
 *
 * State model, for whoever adds endpoints:
 * - {@link State} holds everything in memory, read by Gson from /merchantserver/seed.json; reset()
 *   reads it again. Its lists hold plain objects named with the bean keys, so they can be answered as
 *   they are: shops (the first one is the own shop; the others are in other categories and states),
 *   employees, users (customers), categories, upgradeLogs, shopPics, sales (one per stockDes/pay, id
 *   usdId, in time order), trades (shop-to-shop equity purchases); systemNotices, shopMessages,
 *   leaveWords and questions are kept as JSON objects with the bean keys plus the keys they are
 *   filtered on; agreements maps a key to its HTML; aboutUs maps product, service and privacy to
 *   their sections, stored with the row beans' keys.
 * - Money and ratios are strings of decimals (ratios in percent): compute with num(), write back with
 *   str(). A shop keeps only what it gave so far (shopSendCost); Shop's methods derive what is left.
 * - tokens (token -> employeeId), smsCodes (phone -> code, smsTypes its type) and payPasswords
 *   (shopId -> the withdrawal-password form) are state too; new ids come from
 *   state.nextId(); record times are "yyyy-MM-dd HH:mm:ss" (now()).
 * Adding endpoints: a class implementing Routes whose register() calls get/post/put(template, handler)
 * (path params written {name}), listed in ROUTES. A handler reads its Req (q = query, p = path,
 * b = JSON body, raw = the body's bytes, employee = the caller, st = the state) and returns ok(data) or
 * fail(msg) (or a byte[], sent as a file); tree(obj) turns a stored object into JSON to add computed keys to, page(list, r) pages a
 * list and inDate(time, r) applies the date filter.
 */
public final class MerchantServer {
    static final List<Routes> ROUTES = Arrays.asList(
            new AccountRoutes(),
            new SaleRoutes(),
            new BuyShopRoutes(),
            new MessageRoutes(),
            new CustomerRoutes(),
            new CashRoutes(),
            new TradeLogRoutes(),
            new ShopRoutes(),
            new MineRoutes(),
            new ShopListRoutes());
    static final Gson GSON = new Gson();

    interface Routes {
        void register(MerchantServer s);
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One request as a handler sees it. Missing query and body parameters read as "". */
    static final class Req {
        final State st;
        final Map<String, String> query;
        final Map<String, String> path = new HashMap<>();
        final JsonObject body;
        final byte[] raw;
        String token;
        State.Employee employee;

        Req(State st, Map<String, String> query, JsonObject body, byte[] raw) {
            this.st = st;
            this.query = query;
            this.body = body;
            this.raw = raw;
        }

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        String p(String name) {
            return path.get(name);
        }

        String b(String name) {
            JsonElement e = body == null ? null : body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    private static final class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        boolean open;
        Handler handler;
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    State state;
    private volatile boolean offline;
    private volatile String refused;

    private MerchantServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        for (Routes r : ROUTES) {
            r.register(this);
        }
        reset();
    }

    public static MerchantServer start(int port) throws IOException {
        MerchantServer s = new MerchantServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** State back to the seed (issued tokens and codes are dropped too). */
    public synchronized void reset() {
        offline = false;
        refused = null;
        try (InputStream in = MerchantServer.class.getResourceAsStream("/merchantserver/seed.json")) {
            state = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** While offline, each request's connection is closed unanswered, as a lost network leaves it. */
    public void offline(boolean on) {
        offline = on;
    }

    /** Requests whose path starts with this (null: none) are refused with status 1 and 服务繁忙, as a busy server answers. */
    public void refuse(String pathPrefix) {
        refused = pathPrefix;
    }

    /** A session token as login issues it. */
    public synchronized String issueToken(String employeeId) {
        return state.issueToken(employeeId);
    }

    /** The SMS code last sent to a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return state.smsCodes.get(phone);
    }

    /** The withdrawal password set for a shop, or null. */
    public synchronized String payPassword(String shopId) {
        JsonObject form = state.payPasswords.get(shopId);
        return form == null ? null : form.get("payPassword").getAsString();
    }

    /** Publishes a newer app version (platform 1, type 2), as the admin side would: forced below forceVersion. */
    public synchronized void publishVersion(int versionCode, int forceVersion) {
        State.UpgradeLog u = new State.UpgradeLog();
        u.platform = 1;
        u.type = 2;
        u.versionCode = versionCode;
        u.forceVersion = forceVersion;
        u.uploadUrl = "https://download.shopapp.example/merchant-" + versionCode + ".apk";
        u.versionContent = versionCode + "版本：修复已知问题。";
        state.upgradeLogs.add(u);
    }

    public static void main(String[] args) throws IOException {
        MerchantServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("商户服务替身已启动: http://127.0.0.1:" + s.port() + "/");
    }

    void get(String template, Handler h) {
        route("GET", template, false, h);
    }

    void post(String template, Handler h) {
        route("POST", template, false, h);
    }

    void put(String template, Handler h) {
        route("PUT", template, false, h);
    }

    /** open = answered without a token. */
    void route(String method, String template, boolean open, Handler h) {
        Route r = new Route();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
        StringBuffer re = new StringBuffer();
        while (m.find()) {
            r.names.add(m.group(1));
            m.appendReplacement(re, "([^/]+)");
        }
        m.appendTail(re);
        r.method = method;
        r.pattern = Pattern.compile(re.toString());
        r.open = open;
        r.handler = h;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        if (offline) {
            ex.close();
            return;
        }
        int code = 200;
        Object answer;
        try {
            String prefix = refused;
            answer = prefix != null && ex.getRequestURI().getRawPath().startsWith(prefix) ? fail("服务繁忙") : dispatch(ex);
            if (answer == null) {
                answer = notFound("接口不存在");
            }
            if (answer instanceof NotFound) {
                code = 404;
                answer = obj("status", 404, "msg", ((NotFound) answer).msg, "message", ((NotFound) answer).msg);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            code = 500;
            answer = obj("status", 500, "msg", "服务器错误: " + e);
        }
        // a byte[] answer is a stored file, sent as it is
        byte[] out = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Route route = null;
        Matcher found = null;
        // a literal segment wins over a path param
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(method) && m.matches() && (route == null || r.names.size() < route.names.size())) {
                route = r;
                found = m;
            }
        }
        if (route == null) {
            return null;
        }
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = type != null && type.contains("json")
                ? GSON.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class) : null;
        Req req = new Req(state, query(ex.getRequestURI().getRawQuery()), body, raw);
        for (int i = 0; i < route.names.size(); i++) {
            req.path.put(route.names.get(i), decode(found.group(i + 1)));
        }
        String token = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null && auth != null) {
            token = auth.replaceFirst("^Basic ", "");
        }
        req.token = token;
        String employeeId = token == null ? null : state.tokens.get(token);
        req.employee = employeeId == null ? null : state.employee(employeeId);
        if (!route.open && req.employee == null) {
            return obj("status", 110036, "msg", "登录已过期，请重新登录");
        }
        return route.handler.handle(req);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers for the route classes ----

    static Map<String, Object> ok(Object data) {
        return obj("status", 0, "msg", "成功", "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return obj("status", 1, "msg", msg);
    }

    /** HTTP 404 {status 404, msg, message}: the app's onFailure shows it. */
    static Object notFound(String msg) {
        NotFound n = new NotFound();
        n.msg = msg;
        return n;
    }

    private static final class NotFound {
        String msg;
    }

    /** A JSON object from key, value pairs (null values are left out). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** A stored object as JSON, to add computed keys to. */
    static JsonObject tree(Object o) {
        return GSON.toJsonTree(o).getAsJsonObject();
    }

    /** One page of a list as {pages, list}: pageNum (or pageNo) from 1, pageSize (default 10). */
    static Map<String, Object> page(List<?> list, Req r) {
        int size = r.q("pageSize").isEmpty() ? 10 : Integer.parseInt(r.q("pageSize"));
        String n = r.q("pageNum").isEmpty() ? r.q("pageNo") : r.q("pageNum");
        int from = Math.min(list.size(), ((n.isEmpty() ? 1 : Integer.parseInt(n)) - 1) * size);
        return obj("pages", (list.size() + size - 1) / size,
                "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    /**
     * The date filter of the record lists, for a time "yyyy-MM-dd HH:mm:ss": searchType 1 = the month
     * monthTime ("2024-5"), 2 = the days startTime to endTime ("2024-5-1"), anything else = all.
     */
    static boolean inDate(String time, Req r) {
        int[] t = ymd(time);
        int day = t[0] * 10000 + t[1] * 100 + t[2];
        if ("1".equals(r.q("searchType"))) {
            int[] m = ymd(r.q("monthTime"));
            return t[0] == m[0] && t[1] == m[1];
        }
        if ("2".equals(r.q("searchType"))) {
            int[] a = ymd(r.q("startTime"));
            int[] b = ymd(r.q("endTime"));
            return day >= a[0] * 10000 + a[1] * 100 + a[2] && day <= b[0] * 10000 + b[1] * 100 + b[2];
        }
        return true;
    }

    private static int[] ymd(String date) {
        String[] f = date.trim().split("\\D+");
        int[] v = new int[3];
        for (int i = 0, k = 0; k < 3 && i < f.length; i++) {
            if (!f[i].isEmpty()) {
                v[k++] = Integer.parseInt(f[i]);
            }
        }
        return v;
    }

    static BigDecimal num(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String str(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
