/*
 * Stub back end: stands in for the app's vendor REST server (HttpConstant.baseurl), which cannot be
 * had. It serves every path of retrofit/RetrofitApiService from its own in-memory state, answering
 * in the JSON shape of the beans the app reads; the food and sports-device catalogue comes from
 * stubs/backend-data/stub/backend/catalogue.json. The SMS gateway is this server's console.
 * Start: mvn -q test-compile exec:java@backend -Dbackend.port=8080
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zq.cofofitapp.retrofit.HttpConstant;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    private static final String DAY = "yyyy-MM-dd", TIME = "yyyy-MM-dd HH:mm:ss";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final JsonObject cat;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final List<Rec> recs = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private final List<JsonObject> opinions = new ArrayList<>();
    private int nextId = 1;
    private int version = Integer.getInteger("stub.version", 1);
    private String versionContent = System.getProperty("stub.version.content", "");
    private int versionUpdate = Integer.getInteger("stub.version.update", 0);

    private static class User {
        int id, height;
        String mobile = "", openId = "", nickName = "", sex = "", birthday = "", imgUrl = "";
        String target = "", targetEn = "", disease = "";
        double weight, targetWeight;
        boolean infoSaved, targetSaved;
    }

    /** A stored record of one user: kind is eat, out, kitchen, cloud, rules or bind. */
    private static class Rec {
        int id, user, ref;
        String kind;
        long time;
        double energy;
        List<double[]> items = new ArrayList<>();
        Map<String, Object> json;
    }

    private static class Req {
        String method, path, base;
        boolean en;
        HttpExchange ex;
        Map<String, String> query;
        byte[] body;
        User user;

        String q(String k) {
            String v = query.get(k);
            return v == null ? "" : v;
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String t(String zh, String english) {
            return en ? english : zh;
        }
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            cat = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void setVersion(int version, String content, int update) {
        this.version = version;
        this.versionContent = content;
        this.versionUpdate = update;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        System.out.println("Stub back end at " + start(port).baseUrl());
    }

    private void exchange(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.ex = ex;
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getPath().substring(1);
        q.query = form(ex.getRequestURI().getRawQuery());
        q.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        q.en = !"zh_CN".equals(ex.getRequestHeaders().getFirst("lang"));
        q.body = read(ex.getRequestBody());
        Object res;
        synchronized (this) {
            try {
                res = route(q);
            } catch (RuntimeException e) {
                res = fail(400, q.t("请求有误", "Bad request"));
            }
        }
        byte[] out;
        int status = 200;
        if (res instanceof Object[]) {
            out = (byte[]) ((Object[]) res)[0];
            ex.getResponseHeaders().set("Content-Type", (String) ((Object[]) res)[1]);
        } else {
            if (res == null) {
                status = 404;
                res = fail(404, q.t("没有这个接口", "No such path"));
            }
            out = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(Req q) {
        String p = q.path;
        if (q.method.equals("GET") && p.startsWith("img/")) {
            return png(p.substring(4).replace(".png", ""));
        }
        if (q.method.equals("GET") && p.startsWith("files/")) {
            int n = Integer.parseInt(p.substring(6));
            return n < files.size() ? files.get(n) : null;
        }
        switch (q.method + " " + p) {
            case "GET user/sendSms": return sendSms(q);
            case "POST user/sms/login": return smsLogin(q);
            case "POST user/vx/login": return vxLogin(q);
        }
        Integer uid = tokens.get(q.ex.getRequestHeaders().getFirst("x-token"));
        if (uid == null) {
            return fail(401, q.t("登录已失效，请重新登录", "Please log in again"));
        }
        q.user = users.get(uid);
        User u = q.user;
        if (q.method.equals("GET") && p.startsWith("foods/detail/")) {
            return foodDetail(q, p.substring(13));
        }
        switch (q.method + " " + p) {
            case "GET user/logout":
                tokens.remove(q.ex.getRequestHeaders().getFirst("x-token"));
                return ok(q, null);
            case "POST user/cancellation":
                users.remove(u.id);
                tokens.values().removeIf(id -> id == u.id);
                recs.removeIf(r -> r.user == u.id);
                return ok(q, null);
            case "GET user/info": return userInfo(q);
            case "POST user/updateUserInfo": return updateUserInfo(q);
            case "POST user/target/update": return updateTarget(q);
            case "PUT user/upload/portrait":
            case "POST opinion/upload": return upload(q, p.startsWith("user"));
            case "GET disease/list": return ok(q, m("list", page(q, named(q, "diseases", "diseaseName"))));
            case "PUT disease/select": return selectDisease(q);
            case "POST disease/orther": return selectDiseaseOther(q);
            case "GET category/category/list": return categories(q);
            case "GET foods/search": return ok(q, m("list", page(q, foods(q))));
            case "GET foods/search/remind": return remind(q);
            case "GET sports/device/search": return ok(q, m("list", page(q, devices(q))));
            case "POST foods/in/energy": return saveIntake(q);
            case "GET foods/in/energy/list": return intakeList(q);
            case "POST sports/device/out/energy": return saveExercise(q);
            case "GET sports/device/out/energy/list": return exerciseList(q);
            case "PUT eat/record/remove": return remove(q, "eat", form(body(q)).get("id"));
            case "PUT out/record/remove": return remove(q, "out", form(body(q)).get("id"));
            case "DELETE rules/delete": return remove(q, "rules", q.q("rulerRecordId"));
            case "GET eat/record/every/day/list": return ok(q, perDay(u, 1));
            case "GET out/record/every/day/list": return ok(q, perDay(u, 2));
            case "GET user/data/every/day/list": return ok(q, perDay(u, 3));
            case "GET user/data/list": return personData(q);
            case "POST kitchen/scale/save": return saveKitchen(q);
            case "POST cloud/scale/save": return saveCloud(q);
            case "POST rules/save": return saveRuler(q);
            case "GET kitchen/scale/list": return ok(q, list(u, "kitchen"));
            case "GET cloud/scale/list": return ok(q, list(u, "cloud"));
            case "GET rules/list": return ok(q, list(u, "rules"));
            case "GET device/list": return deviceTypes(q);
            case "POST user/device/binding": return bind(q);
            case "GET banner/list": return banners(q);
            case "GET weekly/detail": return weekly(q);
            case "GET version/now": return ok(q, m("version", version, "content", versionContent, "update", versionUpdate));
            case "POST opinion/submit":
                opinions.add(json(q));
                return ok(q, null);
            case "POST feedback/save": return feedback(q);
        }
        return null;
    }

    // ---- accounts and profile

    private Object sendSms(Req q) {
        String phone = q.q("phoneNo");
        if (!phone.matches("\\d{11}")) {
            return fail(400, q.t("手机号格式错误", "Invalid phone number"));
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(q, null, q.t("验证码已发送", "Verification code sent"));
    }

    private Object smsLogin(Req q) {
        JsonObject b = json(q);
        String phone = str(b, "phoneNo"), code = str(b, "smsCode"), sign = str(b, "sign");
        boolean byCode = !code.isEmpty() && code.equals(smsCodes.get(phone));
        boolean bySign = !sign.isEmpty() && sign.equals(md5(phone + HttpConstant.sign).substring(1));
        if (phone.isEmpty() || !(byCode || bySign)) {
            return fail(400, q.t("验证码错误", "Wrong verification code"));
        }
        if (byCode) {
            smsCodes.remove(phone);
        }
        User u = null;
        for (User x : users.values()) {
            if (x.mobile.equals(phone)) {
                u = x;
            }
        }
        if (u == null) {
            u = newUser();
            u.mobile = phone;
        }
        return login(q, u);
    }

    private Object vxLogin(Req q) {
        JsonObject b = json(q);
        String openId = str(b, "openId");
        if (openId.isEmpty()) {
            return fail(400, q.t("微信登录失败", "WeChat login failed"));
        }
        for (User x : users.values()) {
            if (x.openId.equals(openId)) {
                return login(q, x);
            }
        }
        User u = newUser();
        u.openId = openId;
        u.nickName = str(b, "nickName");
        u.imgUrl = str(b, "imgUrl");
        int sex = b.has("sex") ? b.get("sex").getAsInt() : 0;
        u.sex = sex == 1 ? "男" : sex == 2 ? "女" : "";
        return login(q, u);
    }

    private User newUser() {
        User u = new User();
        u.id = nextId++;
        users.put(u.id, u);
        return u;
    }

    private Object login(Req q, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        int status = u.infoSaved && u.targetSaved ? 2 : u.infoSaved ? 1 : 0;
        return ok(q, m("token", token, "user", m("id", u.id, "mobile", u.mobile, "nickName", u.nickName, "infoStatus", status)),
                q.t("登录成功", "Logged in"));
    }

    private Object userInfo(Req q) {
        User u = q.user;
        return ok(q, m("userInfo", m("birthday", u.birthday, "sex", u.sex, "height", u.height, "weight", u.weight,
                        "nickName", u.nickName, "mobile", u.mobile, "imgUrl", u.imgUrl, "disease", u.disease),
                "userTarget", m("target", u.target, "targetEn", u.targetEn, "weight", u.targetWeight)));
    }

    private Object updateUserInfo(Req q) {
        JsonObject b = json(q);
        User u = q.user;
        if (has(b, "nickName")) u.nickName = str(b, "nickName");
        if (has(b, "sex")) u.sex = str(b, "sex");
        if (has(b, "birthday")) u.birthday = str(b, "birthday");
        if (has(b, "height")) u.height = b.get("height").getAsInt();
        if (has(b, "weight")) u.weight = b.get("weight").getAsDouble();
        u.infoSaved = !u.sex.isEmpty() && !u.birthday.isEmpty() && u.height > 0 && u.weight > 0;
        return ok(q, null);
    }

    private Object updateTarget(Req q) {
        JsonObject b = json(q);
        if (str(b, "target").isEmpty() || num(b, "weight") <= 0) {
            return fail(400, q.t("请选择目标和目标体重", "Choose a goal and a target weight"));
        }
        User u = q.user;
        u.target = str(b, "target");
        u.targetEn = str(b, "enTarget");
        u.targetWeight = num(b, "weight");
        u.targetSaved = true;
        return ok(q, null);
    }

    private Object upload(Req q, boolean portrait) {
        String type = q.ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at >= 0) {
            String body = new String(q.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(at + 9).replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n");
                if (head > 0 && part.substring(0, head).contains("name=\"portrait\"")) {
                    String h = part.substring(0, head).toLowerCase();
                    int ct = h.indexOf("content-type:");
                    String mime = ct < 0 ? "application/octet-stream" : h.substring(ct + 13).split("\r\n")[0].trim();
                    byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    files.add(new Object[]{data, mime});
                    String url = q.base + "files/" + (files.size() - 1);
                    if (portrait) {
                        q.user.imgUrl = url;
                    }
                    return ok(q, url);
                }
            }
        }
        return fail(400, q.t("没有收到图片", "No picture received"));
    }

    private Object selectDisease(Req q) {
        String id = form(body(q)).get("diseaseId");
        for (JsonElement e : cat.getAsJsonArray("diseases")) {
            if (String.valueOf(e.getAsJsonObject().get("id")).equals(id)) {
                q.user.disease = name(q, e.getAsJsonObject());
                return ok(q, null);
            }
        }
        return fail(400, q.t("没有这个选项", "No such option"));
    }

    private Object selectDiseaseOther(Req q) {
        String name = str(json(q), "diseaseName").trim();
        if (name.isEmpty()) {
            return fail(400, q.t("请填写内容", "Please fill it in"));
        }
        q.user.disease = name;
        return ok(q, null);
    }

    // ---- catalogues

    private Object categories(Req q) {
        String kind = q.q("categoryEmum");
        if (!kind.equals("FOOD") && !kind.equals("DEVICE")) {
            return fail(400, q.t("分类类型错误", "Unknown category type"));
        }
        return ok(q, named(q, kind.equals("FOOD") ? "foodCategories" : "deviceCategories", "name"));
    }

    private List<Map<String, Object>> named(Req q, String key, String nameKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray(key)) {
            out.add(m("id", e.getAsJsonObject().get("id").getAsInt(), nameKey, name(q, e.getAsJsonObject())));
        }
        return out;
    }

    private boolean matches(Req q, JsonObject o) {
        String s = q.q("searchName").toLowerCase();
        int c = q.qi("categoryId", 0);
        return (c == 0 || o.get("cat").getAsInt() == c)
                && (str(o, "name").contains(s) || str(o, "en").toLowerCase().contains(s));
    }

    private List<Map<String, Object>> foods(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("foods")) {
            JsonObject f = e.getAsJsonObject();
            if (matches(q, f)) {
                double kcal = num(f, "energy");
                out.add(m("id", f.get("id").getAsInt(), "name", name(q, f), "imgUrl", img(q, f), "energy", kcal,
                        "remark", q.t("每100克含" + plain(kcal) + "千卡", plain(kcal) + " kcal per 100 g"),
                        "carbohydrate", num(f, "carbohydrate"), "protein", num(f, "protein"), "fat", num(f, "fat")));
            }
        }
        return out;
    }

    private List<Map<String, Object>> devices(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (matches(q, d)) {
                double c = num(d, "consumption");
                out.add(m("id", d.get("id").getAsInt(), "name", name(q, d), "consumption", c, "imgUrl", img(q, d),
                        "remark", q.t("每分钟约消耗" + plain(c) + "千卡", "About " + plain(c) + " kcal a minute")));
            }
        }
        return out;
    }

    private Object remind(Req q) {
        String kind = q.q("categoryEmum");
        List<Map<String, Object>> names = new ArrayList<>();
        for (Map<String, Object> x : kind.equals("DEVICE") ? devices(q) : foods(q)) {
            names.add(m("name", x.get("name")));
        }
        return ok(q, m("list", page(q, names)));
    }

    private Object foodDetail(Req q, String id) {
        JsonObject f = byId("foods", id);
        if (f == null) {
            return fail(404, q.t("没有这个食物", "No such food"));
        }
        Map<String, Object> d = m("imgUrl", img(q, f), "name", name(q, f), "energy", num(f, "energy"),
                "fat", num(f, "fat"), "protein", num(f, "protein"), "carbohydrate", num(f, "carbohydrate"));
        for (Map.Entry<String, JsonElement> e : f.getAsJsonObject("detail").entrySet()) {
            d.put(e.getKey(), e.getValue().getAsDouble());
        }
        return ok(q, d);
    }

    // ---- records

    private Object saveIntake(Req q) {
        JsonObject b = json(q);
        Rec r = new Rec();
        if (b.has("inEnergyList")) {
            for (JsonElement e : b.getAsJsonArray("inEnergyList")) {
                JsonObject f = byId("foods", str(e.getAsJsonObject(), "foodsId"));
                double heft = num(e.getAsJsonObject(), "heft");
                if (f == null || heft <= 0) {
                    return fail(400, q.t("食物或重量有误", "Unknown food or bad weight"));
                }
                double energy = round1(num(f, "energy") * heft / 100);
                r.items.add(new double[]{f.get("id").getAsInt(), heft, energy});
                r.energy += energy;
            }
        }
        if (r.items.isEmpty()) {
            return fail(400, q.t("请先添加食物", "Add a food first"));
        }
        store(q, r, "eat", b.has("inEnergyTime") ? b.get("inEnergyTime").getAsLong() : 0);
        return ok(q, r.id);
    }

    private Object saveExercise(Req q) {
        JsonObject b = json(q);
        JsonObject d = byId("devices", str(b, "sportId"));
        int minutes = (int) num(b, "duration");
        if (d == null || minutes <= 0) {
            return fail(400, q.t("请选择器械和运动时长", "Choose a device and a duration"));
        }
        Rec r = new Rec();
        r.ref = d.get("id").getAsInt();
        r.items.add(new double[]{minutes});
        r.energy = round1(minutes * num(d, "consumption"));
        store(q, r, "out", b.has("recordTime") ? b.get("recordTime").getAsLong() : 0);
        return ok(q, r.id);
    }

    private Object intakeList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double total = 0;
        for (Rec r : day(q, "eat")) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (double[] i : r.items) {
                JsonObject f = byId("foods", String.valueOf((int) i[0]));
                items.add(m("foods", m("id", (int) i[0], "name", name(q, f), "imgUrl", img(q, f)), "heft", (int) i[1], "energy", i[2]));
            }
            rows.add(m("id", r.id, "recordTime", fmt(TIME, r.time), "inEnergyTotal", str1(r.energy), "inRecordList", items));
            total += r.energy;
        }
        return ok(q, m("totalInEnergy", str1(total), "pageInfo", m("list", page(q, rows))));
    }

    private Object exerciseList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double total = 0;
        for (Rec r : day(q, "out")) {
            int min = (int) r.items.get(0)[0];
            String h = min / 60 > 0 ? min / 60 + q.t("小时", " h ") : "";
            String duration = (h + (min % 60 > 0 ? min % 60 + q.t("分钟", " min") : "")).trim();
            rows.add(m("id", r.id, "name", name(q, byId("devices", String.valueOf(r.ref))), "durationHour", duration,
                    "outEnergy", str1(r.energy), "recordTime", fmt(TIME, r.time)));
            total += r.energy;
        }
        return ok(q, m("totalOutEnergy", str1(total), "pageInfo", m("list", page(q, rows))));
    }

    /** The user's records of one kind on the day of the dataDate parameter, newest first. */
    private List<Rec> day(Req q, String kind) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : mine(q.user, kind)) {
            if (fmt(DAY, r.time).equals(q.q("dataDate"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Per-day totals, newest day first: which 1 = intake, 2 = consumption, 3 = both. */
    private List<Map<String, Object>> perDay(User u, int which) {
        TreeMap<String, double[]> days = totals(u, which);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : days.descendingMap().entrySet()) {
            double[] t = e.getValue();
            out.add(which == 1 ? m("dataDate", e.getKey(), "inEnergy", round1(t[0]))
                    : which == 2 ? m("dataDate", e.getKey(), "outEnergy", round1(t[1]))
                    : m("dataDate", e.getKey(), "intake", round1(t[0]), "consume", round1(t[1])));
        }
        return out;
    }

    private TreeMap<String, double[]> totals(User u, int which) {
        TreeMap<String, double[]> days = new TreeMap<>();
        for (Rec r : mine(u, null)) {
            int i = r.kind.equals("eat") ? 0 : r.kind.equals("out") ? 1 : -1;
            if (i >= 0 && (which & (i + 1)) != 0) {
                days.computeIfAbsent(fmt(DAY, r.time), k -> new double[2])[i] += r.energy;
            }
        }
        return days;
    }

    /** Per-day intake and consumption, today first (zero when nothing is recorded yet), paged. */
    private Object personData(Req q) {
        TreeMap<String, double[]> days = totals(q.user, 3);
        days.putIfAbsent(fmt(DAY, System.currentTimeMillis()), new double[2]);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : days.descendingMap().entrySet()) {
            out.add(m("dataDate", e.getKey(), "intake", round1(e.getValue()[0]), "consume", round1(e.getValue()[1])));
        }
        return ok(q, m("list", page(q, out)));
    }

    private Object saveKitchen(Req q) {
        JsonObject b = json(q);
        if (num(b, "total") <= 0 || str(b, "unit").isEmpty()) {
            return fail(400, q.t("称重数据有误", "Bad weighing"));
        }
        Rec r = new Rec();
        r.json = m("total", num(b, "total"), "unitResult", str(b, "unit"), "recordTime", str(b, "recordTime"),
                "userDeviceId", (int) num(b, "userDeviceId"));
        store(q, r, "kitchen", parse(str(b, "recordTime")));
        return ok(q, r.id);
    }

    private Object saveCloud(Req q) {
        JsonObject b = json(q);
        if (num(b, "weight") <= 0) {
            return fail(400, q.t("体重数据有误", "Bad weight"));
        }
        Rec r = new Rec();
        r.json = new LinkedHashMap<>();
        for (String k : new String[]{"weight", "weightB", "bmi", "slm", "bfr", "bwr", "bpr", "bmc", "sbw", "vfr"}) {
            r.json.put(k, num(b, k));
        }
        for (String k : new String[]{"bmr", "phyAge", "score", "impedance"}) {
            r.json.put(k, (long) num(b, k));
        }
        r.json.put("userDeviceId", (long) num(b, "id"));
        store(q, r, "cloud", 0);
        r.json.put("measureTime", fmt(TIME, r.time));
        return ok(q, r.id);
    }

    private Object saveRuler(Req q) {
        JsonObject b = json(q);
        Rec r = new Rec();
        r.json = new LinkedHashMap<>();
        double sum = 0;
        for (String k : new String[]{"shoulderSize", "armSize", "chestSize", "waistSize", "buttocksSize", "thighSize", "lowerLegSize"}) {
            r.json.put(k, num(b, k));
            sum += num(b, k);
        }
        if (sum <= 0) {
            return fail(400, q.t("请先测量", "Measure first"));
        }
        r.json.put("recordTime", str(b, "recordTime"));
        r.json.put("rulerUnit", num(b, "unit") == 2 ? "inch" : "cm");
        r.json.put("userDevId", (int) num(b, "userDevId"));
        store(q, r, "rules", parse(str(b, "recordTime")));
        return ok(q, r.id);
    }

    private void store(Req q, Rec r, String kind, long time) {
        r.id = nextId++;
        r.user = q.user.id;
        r.kind = kind;
        r.time = time > 0 ? time : System.currentTimeMillis();
        if (r.json != null) {
            r.json.put("id", r.id);
        }
        recs.add(r);
    }

    private Object remove(Req q, String kind, String id) {
        for (Iterator<Rec> it = recs.iterator(); it.hasNext(); ) {
            Rec r = it.next();
            if (r.user == q.user.id && r.kind.equals(kind) && String.valueOf(r.id).equals(id)) {
                it.remove();
                return ok(q, null, q.t("删除成功", "Deleted"));
            }
        }
        return fail(404, q.t("没有这条记录", "No such record"));
    }

    /** The user's records of a kind (all kinds when null), newest first. */
    private List<Rec> mine(User u, String kind) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : recs) {
            if (r.user == u.id && (kind == null || r.kind.equals(kind))) {
                out.add(r);
            }
        }
        out.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id);
        return out;
    }

    private List<Map<String, Object>> list(User u, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Rec r : mine(u, kind)) {
            out.add(r.json);
        }
        return out;
    }

    // ---- devices and the rest

    private Object deviceTypes(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("deviceTypes")) {
            JsonObject d = e.getAsJsonObject();
            out.add(m("id", d.get("id").getAsInt(), "deviceName", name(q, d), "deviceRemark", str(d, q.en ? "remarkEn" : "remark"),
                    "imgUrl", img(q, d), "jumpCode", str(d, "jumpCode")));
        }
        return ok(q, out);
    }

    private Object bind(Req q) {
        JsonObject b = json(q);
        String mac = str(b, "deviceId");
        if (mac.isEmpty()) {
            return fail(400, q.t("设备信息缺失", "Device id is missing"));
        }
        for (Rec r : mine(q.user, "bind")) {
            if (mac.equals(r.json.get("deviceId"))) {
                return ok(q, r.id);
            }
        }
        Rec r = new Rec();
        r.json = m("deviceId", mac, "deviceName", str(b, "deviceName"), "devId", (int) num(b, "devId"));
        store(q, r, "bind", 0);
        return ok(q, r.id);
    }

    private Object banners(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("banners")) {
            JsonObject o = e.getAsJsonObject();
            out.add(m("imgUrl", img(q, o), "jumpUrl", str(o, "jumpUrl"), "title", name(q, o)));
        }
        return ok(q, out);
    }

    /** The report of the last 7 days (today included) from the user's own records. */
    private Object weekly(Req q) {
        long now = System.currentTimeMillis(), from = parseDay(fmt(DAY, now - 6 * 86400000L));
        double inEnergy = 0, carb = 0, protein = 0, fat = 0, outEnergy = 0;
        Set<String> inDays = new HashSet<>(), outDays = new HashSet<>();
        List<Rec> cloud = new ArrayList<>();
        for (Rec r : mine(q.user, null)) {
            if (r.time < from) {
                continue;
            }
            if (r.kind.equals("eat")) {
                inDays.add(fmt(DAY, r.time));
                inEnergy += r.energy;
                for (double[] i : r.items) {
                    JsonObject f = byId("foods", String.valueOf((int) i[0]));
                    carb += num(f, "carbohydrate") * i[1] / 100;
                    protein += num(f, "protein") * i[1] / 100;
                    fat += num(f, "fat") * i[1] / 100;
                }
            } else if (r.kind.equals("out")) {
                outDays.add(fmt(DAY, r.time));
                outEnergy += r.energy;
            } else if (r.kind.equals("cloud")) {
                cloud.add(r);
            }
        }
        double weightChange = 0, fatChange = 0, bmi = 0, bmr = 0;
        List<Map<String, Object>> fats = new ArrayList<>();
        for (Rec r : cloud) {
            if ((Double) r.json.get("bfr") > 0) {
                fats.add(r.json);
            }
            if (bmr == 0) {
                bmr = (Long) r.json.get("bmr");
            }
        }
        if (!cloud.isEmpty()) {
            Map<String, Object> last = cloud.get(0).json, first = cloud.get(cloud.size() - 1).json;
            weightChange = round1((Double) last.get("weight") - (Double) first.get("weight"));
            bmi = round1((Double) last.get("bmi") / 100);
        }
        if (fats.size() >= 2) {
            // Manual entries carry no body fat: the change is between the newest and oldest records that have one.
            Map<String, Object> last = fats.get(0), first = fats.get(fats.size() - 1);
            fatChange = Math.round(((Double) last.get("weight") * (Double) last.get("bfr")
                    - (Double) first.get("weight") * (Double) first.get("bfr")) / 10);
        }
        String fatResult = fats.size() < 2 ? q.t("本周称重不足两次", "Fewer than two weighings this week")
                : fatChange < 0 ? q.t("体脂下降", "Body fat down") : fatChange > 0 ? q.t("体脂上升", "Body fat up")
                : q.t("体脂持平", "Body fat steady");
        String content = q.t("本周记录饮食" + inDays.size() + "天，共摄入" + str1(inEnergy) + "千卡；运动" + outDays.size()
                        + "天，共消耗" + str1(outEnergy) + "千卡；体重变化" + weightChange + "公斤。",
                "This week: " + inDays.size() + " days of meals, " + str1(inEnergy) + " kcal in; " + outDays.size()
                        + " days of exercise, " + str1(outEnergy) + " kcal out; weight change " + weightChange + " kg.");
        return ok(q, m("startDate", fmt("yyyy.MM.dd", from), "endDate", fmt("yyyy.MM.dd", now), "fatResult", fatResult,
                "fatValue", fatChange, "weightValue", weightChange, "bmiValue", bmi, "bmrValue", bmr,
                "inDays", inDays.size(), "inEnergy", round1(inEnergy), "inCarbohydrate", round1(carb),
                "inProtein", round1(protein), "inFat", round1(fat), "outDays", outDays.size(),
                "outEnergy", round1(outEnergy), "content", content));
    }

    private Object feedback(Req q) {
        JsonObject b = json(q);
        if (str(b, "feedbackKeyword").trim().isEmpty()) {
            return fail(400, q.t("请填写反馈内容", "Please fill in the feedback"));
        }
        b.addProperty("userId", q.user.id);
        opinions.add(b);
        return ok(q, null, q.t("反馈成功", "Feedback sent"));
    }

    // ---- helpers

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Req q, Object data) {
        return ok(q, data, q.t("成功", "OK"));
    }

    private static Map<String, Object> ok(Req q, Object data, String msg) {
        return m("code", 200, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    private static <T> List<T> page(Req q, List<T> all) {
        int rows = Math.max(q.qi("rows", 10), 1), from = (Math.max(q.qi("page", 1), 1) - 1) * rows;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + rows)));
    }

    private JsonObject byId(String key, String id) {
        for (JsonElement e : cat.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(Req q, JsonObject o) {
        return str(o, q.en ? "en" : "name");
    }

    private static String img(Req q, JsonObject o) {
        return q.base + "img/" + str(o, "img") + ".png";
    }

    private static Object[] png(String rgb) {
        try {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(Integer.parseInt(rgb, 16)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Object[]{out.toByteArray(), "image/png"};
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    private JsonObject json(Req q) {
        JsonObject o = q.body.length == 0 ? null : gson.fromJson(body(q), JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static String body(Req q) {
        return new String(q.body, StandardCharsets.UTF_8);
    }

    private static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    private static String str(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : "";
    }

    private static double num(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    private static double round1(double x) {
        return Math.round(x * 10) / 10.0;
    }

    private static String str1(double x) {
        return String.valueOf(round1(x));
    }

    private static String plain(double x) {
        return java.math.BigDecimal.valueOf(x).stripTrailingZeros().toPlainString();
    }

    private static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long parseDay(String day) {
        try {
            return new SimpleDateFormat(DAY).parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                try {
                    out.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
