/*
 * Stand-in for the app's delivery backend (the server behind HttpManager.api), which can't be had
 * here. It serves the /deliveryapi endpoints the app calls over HTTP on this machine, keeping its
 * state (riders, tokens, SMS codes, uploads, withdrawals) in memory.
 *
 * Every answer is HTTP 200 with the app's envelope {"code":..,"msg":"..","data":..}: code 1 is
 * success, 401 means the `token` header is missing or unknown on a call that needs a rider, and 0
 * is any other failure, with a message the app toasts. Request bodies are the app's JSON maps.
 *
 * Data files, in the directory given by the system property backend.dir (default
 * stubs/stub/backend): stations.json (the branch stations, read at start) and prompt.json (the
 * maintenance prompt, read on every request, so a run can change it).
 * SMS codes are printed to stdout in place of an SMS gateway.
 *
 * In-process use (tests): Backend b = Backend.start(0); b.addRider(phone, password); ... b.stop();
 * Command line: java -cp <classes>:<gson.jar> stub.backend.Backend [port [phone password [balance]]]
 * starts on the port (else system property backend.port, else 8089) and seeds one rider from the
 * arguments.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The instance monitor guards all state: handle and the seeding methods are synchronized, so a
 * request never runs between two seeding calls. Only hideStations skips the lock, and its flag is
 * volatile.
 */
public class Backend {

    /**
     * Both bounds are inclusive: withdraw rejects amounts below 1.00 or above 5000.00, so exactly
     * 1.00 and 5000.00 pass.
     */
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("1.00");
    static final BigDecimal MAX_WITHDRAW = new BigDecimal("5000.00");
    /**
     * The only two key values sendSms accepts. smsLogin takes codes sent under KEY_LOGIN.
     * forgetPassword takes codes sent under KEY_RECOVER, which sendSms issues only for registered
     * phones.
     */
    static final String KEY_LOGIN = "QSZCYZ";
    static final String KEY_RECOVER = "QSZHMM";

    /**
     * password stays null for a rider made by SMS login, so password login fails for it until a
     * password is set. withdrawals is kept newest first.
     */
    static class Rider {
        String id, phone, password, name = "", avatar = "", description = "";
        BigDecimal money = BigDecimal.ZERO;
        int shopId, status;
        Map<String, String> kyc;
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    /**
     * serializeNulls keeps "data": null in failure envelopes and "shop": null in user info,
     * instead of dropping the keys.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * A relative default, so it resolves against the working directory of the process.
     */
    private final Path dir = Paths.get(System.getProperty("backend.dir", "stubs/stub/backend"));
    private final Map<String, Rider> riders = new LinkedHashMap<>();
    /**
     * Each login adds a token and none is ever removed, so a rider's earlier tokens stay valid
     * alongside new ones.
     */
    private final Map<String, Rider> tokens = new HashMap<>();
    /**
     * Keyed "phone/key"; sending again for the same pair replaces the waiting code.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, Object>> stations;
    private final Path uploads;
    private HttpServer server;
    private int nextRiderId = 1, nextWithdrawId = 1;
    private volatile boolean stationsHidden;

    /**
     * Throws if stations.json cannot be read, so start fails before any server is created.
     */
    private Backend() throws IOException {
        stations = gson.fromJson(Files.readString(dir.resolve("stations.json")),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        // A new temporary directory for each instance, so uploads do not carry over between runs.
        uploads = Files.createTempDirectory("backend-uploads");
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port, see port()). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context for "/" receives every path; handle and route dispatch from there.
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() {
        // The port actually bound, which differs from the argument when start was given 0.
        return server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** Creates the rider (shop_id 0, status 0, balance 0) or sets the password of an existing one. */
    public synchronized void addRider(String phone, String password) {
        rider(phone, true).password = password;
    }

    public synchronized void setBalance(String phone, String amount) {
        // new BigDecimal throws NumberFormatException if amount is not a number.
        rider(phone, true).money = new BigDecimal(amount);
    }

    /** Sets the rider's shop and status (0 KYC needed, 1 under review, 2 approved, 3 failed). */
    public synchronized void setStatus(String phone, int shopId, int status) {
        Rider r = rider(phone, true);
        r.shopId = shopId;
        r.status = status;
    }

    /** While hidden, the branch store query answers an empty list, as for an area without stations. */
    public void hideStations(boolean hidden) {
        stationsHidden = hidden;
    }

    /** The SMS code waiting for phone and key, or null. */
    public synchronized String smsCode(String phone, String key) {
        return smsCodes.get(phone + "/" + key);
    }

    public static void main(String[] args) throws IOException {
        // A port argument wins over the backend.port property; a non-numeric value makes parseInt
        // throw before anything starts.
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        Backend b = start(port);
        // A rider is seeded only when both phone and password are given; the balance is optional.
        if (args.length >= 3) {
            b.addRider(args[1], args[2]);
            if (args.length >= 4) b.setBalance(args[1], args[3]);
        }
        System.out.println("backend listening on http://127.0.0.1:" + b.port());
    }

    private Rider rider(String phone, boolean create) {
        Rider r = riders.get(phone);
        if (r == null && create) {
            r = new Rider();
            // Ids are handed out as "1", "2", … in creation order.
            r.id = String.valueOf(nextRiderId++);
            r.phone = phone;
            riders.put(phone, r);
        }
        return r;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Stored uploads are sent raw with their own status, outside the JSON envelope.
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/uploads/")) {
            serveUpload(ex, path.substring("/uploads/".length()));
            return;
        }
        Object answer;
        try {
            // Only the path is lowercased, so "POST /deliveryapi/account/riderLogin" matches the
            // case "POST /deliveryapi/account/riderlogin".
            answer = route(ex, ex.getRequestMethod() + " " + path.toLowerCase());
        } catch (RuntimeException e) {
            answer = fail("参数错误: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        // The status is 200 even for the 401 envelope; the code is only in the body.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String route) throws IOException {
        // These routes answer before the token check, so they need no login.
        switch (route) {
            case "POST /deliveryapi/sms/send": return sendSms(body(ex));
            case "POST /deliveryapi/account/riderlogin": return passwordLogin(body(ex));
            case "POST /deliveryapi/account/deliverylogin": return smsLogin(body(ex));
            case "POST /deliveryapi/user/forgetpassword": return forgetPassword(body(ex));
            case "POST /deliveryapi/index/prompt":
                // The system property is read again on each request, so the prompt comes from its
                // current directory, not necessarily the one stations.json was read from.
                return ok(gson.fromJson(Files.readString(Paths.get(System.getProperty("backend.dir", dir.toString()), "prompt.json")), JsonObject.class));
            case "GET /deliveryapi/shop/getbranchstore": {
                Map<String, String> q = query(ex);
                List<Object> list = new ArrayList<>();
                // While hidden, the empty list is still paged: count 0 and more 0.
                if (!stationsHidden) for (Map<String, Object> s : stations) list.add(station(s, ex));
                return ok(page(list, q));
            }
        }
        // A missing header turns into the string "null", which no 32-character login token can
        // equal, so the call gets 401.
        Rider r = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        // An unknown route without a valid token gets this 401, not the "接口不存在" failure further
        // down.
        if (r == null) return envelope(401, "请先登录", null);
        switch (route) {
            // Only the token and a matching repeat are needed here; neither the old password nor
            // an SMS code is checked.
            case "POST /deliveryapi/user/setpassword": {
                Map<String, String> m = body(ex);
                String error = checkPassword(m);
                if (error != null) return fail(error);
                r.password = m.get("password");
                return ok(new JsonObject());
            }
            case "POST /deliveryapi/user/info": return ok(userInfo(r, ex));
            case "POST /deliveryapi/user/setinfo": {
                Map<String, String> m = body(ex);
                String value = m.getOrDefault("value", "");
                switch (m.getOrDefault("field", "")) {
                    case "avatar": r.avatar = value; break;
                    case "name": r.name = value; break;
                    case "description": r.description = value; break;
                    // Any field other than these three fails and nothing changes.
                    default: return fail("不支持修改该字段");
                }
                return ok(new JsonObject());
            }
            case "POST /deliveryapi/user/setbranchstore": {
                String shopId = body(ex).get("shop_id");
                // A missing shop_id does not match any station and fails here, before parseInt
                // runs.
                if (findStation(shopId) == null) return fail("分站不存在");
                r.shopId = Integer.parseInt(shopId);
                // Moving to another station resets the rider to status 0, so KYC is asked for
                // again.
                r.status = 0;
                return ok(new JsonObject());
            }
            case "POST /deliveryapi/file/formimage": return upload(ex);
            case "POST /deliveryapi/user/realnameapply": return realname(r, body(ex));
            case "POST /deliveryapi/withdraw/config":
                return ok(obj("user_money", money(r.money), "min_withdraw", money(MIN_WITHDRAW),
                        "max_withdraw", money(MAX_WITHDRAW), "poundage_percent", "0",
                        "prompt", "单笔提现 " + money(MIN_WITHDRAW) + " ~ " + money(MAX_WITHDRAW) + " 元，不收手续费"));
            case "POST /deliveryapi/withdraw/apply": return withdraw(r, body(ex));
            // Pages a copy of the list; withdraw keeps it newest first, so page 1 holds the latest
            // records.
            case "GET /deliveryapi/withdraw/records": return ok(page(new ArrayList<>(r.withdrawals), query(ex)));
        }
        return fail("接口不存在");
    }

    private Object sendSms(Map<String, String> m) {
        String phone = m.getOrDefault("mobile", ""), key = m.getOrDefault("key", "");
        if (phone.isBlank()) return fail("请输入手机号");
        if (!key.equals(KEY_LOGIN) && !key.equals(KEY_RECOVER)) return fail("验证码类型错误");
        // A login code may go to an unknown phone, because smsLogin creates the rider.
        if (key.equals(KEY_RECOVER) && rider(phone, false) == null) return fail("该手机号未注册");
        StringBuilder code = new StringBuilder();
        // nextInt(3) gives 0 to 2, so a code has 4, 5 or 6 random digits.
        for (int i = 4 + random.nextInt(3); i > 0; i--) code.append(random.nextInt(10));
        smsCodes.put(phone + "/" + key, code.toString());
        System.out.println("[sms] to " + phone + " (" + key + "): code " + code);
        return ok(new JsonObject());
    }

    /** True (and the code is used up) when code is the one sent to phone for key. */
    private boolean takeCode(String phone, String key, String code) {
        // A wrong code leaves the waiting one in place, so the rider can retry; a right code is
        // removed and cannot be used twice.
        if (code == null || !code.equals(smsCodes.get(phone + "/" + key))) return false;
        smsCodes.remove(phone + "/" + key);
        return true;
    }

    private Object passwordLogin(Map<String, String> m) {
        Rider r = rider(m.getOrDefault("mobile", ""), false);
        if (r == null || r.password == null || !r.password.equals(m.get("password"))) return fail("账号或密码错误");
        return login(r);
    }

    private Object smsLogin(Map<String, String> m) {
        String phone = m.getOrDefault("mobile", "");
        if (!takeCode(phone, KEY_LOGIN, m.get("code"))) return fail("验证码错误");
        // The first SMS login for a phone creates its rider, with shop 0, status 0 and no
        // password.
        return login(rider(phone, true));
    }

    private Object login(Rider r) {
        // A random UUID without its dashes: 32 hexadecimal characters.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, r);
        // The rider sits one level deeper than elsewhere: the answer is
        // {"code":1,"msg":"","data":{"data":{…,"token":…}}}.
        return ok(obj("data", obj("id", r.id, "name", r.name, "avatar", r.avatar, "account", r.phone,
                "disable", 0, "distribution_code", "", "token", token, "shop_id", r.shopId, "status", r.status)));
    }

    private Object forgetPassword(Map<String, String> m) {
        String phone = m.getOrDefault("mobile", "");
        Rider r = rider(phone, false);
        if (r == null) return fail("该手机号未注册");
        String error = checkPassword(m);
        if (error != null) return fail(error);
        // The code is checked last, so a missing rider or a bad password fails without using up
        // the code.
        if (!takeCode(phone, KEY_RECOVER, m.get("code"))) return fail("验证码错误");
        r.password = m.get("password");
        return ok(new JsonObject());
    }

    private static String checkPassword(Map<String, String> m) {
        String p = m.getOrDefault("password", "");
        if (p.isEmpty()) return "密码不能为空";
        // A missing repeat_password also counts as a mismatch.
        return p.equals(m.get("repeat_password")) ? null : "两次输入的密码不一致";
    }

    private Object userInfo(Rider r, HttpExchange ex) {
        Map<String, Object> s = findStation(String.valueOf(r.shopId));
        // A one-element list when the rider's shop_id matches a station, else null.
        List<Object> shop = s == null ? null : List.of(obj("id", s.get("id"), "name", s.get("name"),
                "mobile", s.getOrDefault("mobile", ""), "logo", ""));
        String avatar = r.avatar.isEmpty() || r.avatar.startsWith("http") ? r.avatar : base(ex) + "/" + r.avatar;
        return obj("id", r.id, "shop_id", r.shopId, "status", r.status, "avatar", avatar, "name", r.name,
                "account", r.phone, "money", money(r.money), "month_money", money(BigDecimal.ZERO),
                "description", r.description, "shop", shop);
    }

    private Object realname(Rider r, Map<String, String> m) {
        // Checked in order: a station must be chosen, then a pending or approved application stops
        // a new one.
        if (r.shopId == 0) return fail("请先选择分站");
        if (r.status == 1) return fail("实名认证审核中");
        if (r.status == 2) return fail("已通过实名认证");
        // Each of the five fields must be present and not blank.
        for (String k : new String[]{"truename", "id_card", "card_z", "card_f", "card_sc"}) {
            if (m.getOrDefault(k, "").isBlank()) return fail("请填写完整的实名信息");
        }
        // The whole request map is kept, and truename becomes the rider's name.
        r.kyc = m;
        r.name = m.get("truename");
        r.status = 1;
        return ok(new JsonObject());
    }

    private Object withdraw(Rider r, Map<String, String> m) {
        BigDecimal amount;
        try {
            // A missing money field becomes "", which throws and gets the same failure as any
            // non-number.
            amount = new BigDecimal(m.getOrDefault("money", "").trim());
        } catch (NumberFormatException e) {
            return fail("请输入正确的提现金额");
        }
        // scale() counts decimal places: "1.50" and "10" pass, "1.005" is rejected.
        if (amount.scale() > 2 || amount.signum() <= 0) return fail("请输入正确的提现金额");
        if (amount.compareTo(MIN_WITHDRAW) < 0) return fail("单笔提现不能少于 " + money(MIN_WITHDRAW) + " 元");
        if (amount.compareTo(MAX_WITHDRAW) > 0) return fail("单笔提现不能超过 " + money(MAX_WITHDRAW) + " 元");
        if (amount.compareTo(r.money) > 0) return fail("余额不足");
        if (m.getOrDefault("account", "").isBlank() || m.getOrDefault("real_name", "").isBlank()) {
            return fail("请填写收款账户和真实姓名");
        }
        // The balance drops at once, while the record is still under review (status 1).
        r.money = r.money.subtract(amount);
        Map<String, Object> record = obj("id", String.valueOf(nextWithdrawId++), "money", money(amount),
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "desc", "提现", "status", 1, "status_text", "审核中",
                "account", m.get("account"), "real_name", m.get("real_name"));
        // Inserted at index 0 so the newest withdrawal comes first.
        r.withdrawals.add(0, record);
        return ok(record);
    }

    private Object upload(HttpExchange ex) throws IOException {
        // A missing header becomes "null" and fails the multipart check just below.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || b < 0) return fail("请上传文件");
        byte[] body = ex.getRequestBody().readAllBytes();
        // For "multipart/form-data; boundary=XYZ" the 9 characters of "boundary=" are skipped,
        // giving the delimiter "\r\n--XYZ"; quotes around the boundary are dropped.
        byte[] delimiter = ("\r\n--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading CRLF; prepend one so every part is found the same way.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        for (int at = indexOf(data, delimiter, 0); at >= 0; ) {
            // headStart skips the delimiter and the CRLF after it; the part's headers end at the
            // first blank line.
            int headStart = at + delimiter.length + 2, headEnd = indexOf(data, "\r\n\r\n".getBytes(), headStart);
            // The next delimiter marks where this part's content ends, and its leading CRLF is not
            // part of the content.
            int next = headEnd < 0 ? -1 : indexOf(data, delimiter, headEnd);
            // A part with no blank line or no following delimiter is incomplete and ends the
            // search.
            if (next < 0) break;
            String head = new String(data, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                int f = head.indexOf("filename=\"");
                // Only the original file's extension is kept; a filename without a dot gives a
                // name with no extension.
                String original = f < 0 ? "" : head.substring(f + 10, head.indexOf('"', f + 10));
                int dot = original.lastIndexOf('.');
                String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : original.substring(dot));
                Files.write(uploads.resolve(name), java.util.Arrays.copyOfRange(data, headEnd + 4, next));
                // uri is absolute for showing at once; base_uri is the relative form that userInfo
                // prefixes with the base when it is stored as an avatar.
                return ok(obj("uri", base(ex) + "/uploads/" + name, "base_uri", "uploads/" + name));
            }
            at = next;
        }
        return fail("请上传文件");
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        // After normalizing, a name that leaves the uploads directory or names a subpath, such as
        // "../stations.json", has another parent and gets 404.
        Path file = uploads.resolve(name).normalize();
        if (!file.getParent().equals(uploads) || !Files.isRegularFile(file)) {
            // -1 sends the 404 with no body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        // The content type is guessed from the file name's extension, with a generic binary type
        // when none is known.
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, Files.size(file));
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(file, os);
        }
    }

    private Map<String, Object> station(Map<String, Object> s, HttpExchange ex) {
        String distance = "";
        try {
            // A missing header gives Double.parseDouble(null), which throws, and an empty one
            // throws NumberFormatException; both end in the catch below.
            double lat1 = Math.toRadians(Double.parseDouble(ex.getRequestHeaders().getFirst("lat")));
            double lng1 = Math.toRadians(Double.parseDouble(ex.getRequestHeaders().getFirst("lng")));
            double lat2 = Math.toRadians(((Number) s.get("lat")).doubleValue());
            double lng2 = Math.toRadians(((Number) s.get("lng")).doubleValue());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            // Haversine great-circle distance with an Earth radius of 6371 km: points one degree
            // of latitude apart give 6371·π/180 ≈ 111.19, shown as "111.2km".
            distance = String.format("%.1fkm", 2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException noLocation) {
            // The app sends empty lat/lng before its first location fix: no distance then.
        }
        return obj("id", s.get("id"), "name", s.get("name"), "address", s.get("address"), "distance", distance,
                "province", s.get("province"), "city", s.get("city"), "district", s.get("district"));
    }

    private Map<String, Object> findStation(String id) {
        // Compares the text form of each station's id with the given id.
        for (Map<String, Object> s : stations) if (String.valueOf(s.get("id")).equals(id)) return s;
        return null;
    }

    /** One page of list as a PageBean; more is 1 while later pages remain. */
    private static Map<String, Object> page(List<Object> list, Map<String, String> q) {
        // Defaults to 20 per page starting at page 1; values below 1 are raised to 1.
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("page_size", "20")));
        int no = Math.max(1, Integer.parseInt(q.getOrDefault("page_no", "1")));
        // The long arithmetic keeps (no − 1) × size from overflowing. With 45 items and size 20,
        // page 2 covers 20–40 with more 1, page 3 covers 40–45 with more 0, and any page past the
        // end is empty.
        long from = Math.min((long) (no - 1) * size, list.size()), to = Math.min(from + size, list.size());
        return obj("lists", list.subList((int) from, (int) to), "page_no", no, "page_size", size,
                "count", list.size(), "more", to < list.size() ? 1 : 0);
    }

    private Map<String, String> body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // An empty body parses to null and becomes an empty map. Numbers and booleans are read as
        // strings, while a nested object or array throws and ends as a code-0 answer.
        Map<String, String> m = gson.fromJson(text, new TypeToken<Map<String, String>>() {}.getType());
        return m == null ? new HashMap<>() : m;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            // Pairs without "=" or with an empty name are dropped; only the value is URL-decoded,
            // and a repeated name keeps its last value.
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** This server's address as the client reached it, for URLs the app loads back. */
    private String base(HttpExchange ex) {
        // Uses the Host the client sent, so URLs handed back point at the address the client
        // reached, falling back to the bound port on loopback.
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port());
    }

    /**
     * Plain byte search for the first match at or after from; -1 when there is none.
     */
    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String money(BigDecimal v) {
        // Two decimals, rounding halves up: 8 becomes "8.00" and 1.005 becomes "1.01".
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value, and LinkedHashMap keeps that order in the JSON; an
        // odd count makes the last kv[i + 1] fail.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(1, "", data);
    }

    private static Map<String, Object> fail(String msg) {
        return envelope(0, msg, null);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }
}
