/*
 * 替身：医院 App 的后台（.../index.php/home/... 的接口服务器）。原后台拿不到，这里用 JDK 自带的
 * com.sun.net.httpserver 写一个同样接口的服务器，供测试和本机运行 App 使用。
 * Stand-in for the hospital app's backend (not to be had): serves every MyService path the app calls
 * under /index.php/home/ (case-insensitive), answering the JSON the app's beans read, from in-memory state.
 * Catalogue data and the seeded account come from hospital-data.txt beside this file.
 *
 * 启动：java stubs/server/server/HospitalServer.java 18080   （在仓库根目录）
 * 测试内：HospitalServer s = HospitalServer.start(0); int port = s.port(); ... s.stop();
 * 数据文件路径：系统属性 hospital.data，否则工作目录下的 stubs/server/server/hospital-data.txt。
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HospitalServer {

    static final String PREFIX = "/index.php/home/";
    static final int PAGE_SIZE = 10;
    static final String[] BASIC = {"name", "sex", "minzu", "birth", "cardid", "phone", "chengqu", "address", "age", "bingzhong"};
    static final String[] HEALTH = {"height", "weight", "guomin", "huanbing", "yongyao", "qita"};
    static final String[] LIFE = {"is_yan", "yan_pl", "is_jiu", "jiu_pl", "teshu", "is_duanlian"};
    static final String[] RECORD = {"id", "yy_type", "yy_time", "user", "keshi", "taocan", "daifu", "phone", "status"};

    private final HttpServer http;
    private final String base;
    // 目录数据：类别 -> 行（数据文件里除 person 外的所有行）
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    // 账号和家庭成员共用一个 id 空间
    private final Map<String, Map<String, String>> persons = new LinkedHashMap<>();
    private final List<Map<String, String>> bookings = new ArrayList<>();
    // uid -> 签约（ysz_id, ys_id, zyz）
    private final Map<String, Map<String, String>> signings = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextPerson = 1001;
    private int nextBooking = 1;
    private byte[] png;

    private HospitalServer(int port) throws IOException {
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static HospitalServer start(int port) throws IOException {
        HospitalServer s = new HospitalServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        HospitalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("hospital stand-in: " + s.base + PREFIX);
    }

    // ---- 数据文件：类别|键=值|键=值 ----

    private void load() throws IOException {
        String file = System.getProperty("hospital.data", "stubs/server/server/hospital-data.txt");
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\|");
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                r.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
            }
            if ("person".equals(parts[0])) {
                persons.put(r.get("id"), r);
                nextPerson = Math.max(nextPerson, Integer.parseInt(r.get("id")) + 1);
            } else {
                tables.computeIfAbsent(parts[0], k -> new ArrayList<>()).add(r);
            }
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String key = path.toLowerCase(Locale.ROOT);
            if (key.startsWith("/img/")) {
                send(ex, 200, "image/png", png());
                return;
            }
            if (!key.startsWith(PREFIX)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            key = key.substring(PREFIX.length());
            Map<String, String> p = params(ex);
            String html = null;
            Object reply = null;
            synchronized (this) {
                if (key.startsWith("index/")) html = page(key.substring(6), p);
                else reply = dispatch(key, p);
            }
            if (html != null) send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            else if (reply != null) send(ex, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
            else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // 查询串和 x-www-form-urlencoded 请求体合在一起（UTF-8）
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            decode(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x9CC8E8));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    // ---- 网页：index/xieyi、index/guanyu、index/article?id= ----

    private String page(String name, Map<String, String> p) {
        if ("article".equals(name)) {
            Map<String, String> a = find("zixun", p.get("id"));
            return a == null ? null : html(a.get("title"), a.get("instime") + " " + a.get("type_name") + "</p><p>" + esc(a.get("content")));
        }
        for (Map<String, String> r : rows("page")) {
            if (r.get("name").equals(name)) return html(r.get("title"), esc(r.get("body")));
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3><p>" + body + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- 接口 ----

    private Object dispatch(String key, Map<String, String> p) {
        String uid = p.get("user_id");
        Map<String, String> u = uid == null ? null : persons.get(uid);
        switch (key) {
            // 账号
            case "login/yzm":
                if (blank(p.get("user"))) return fail("请输入手机号");
                return ok("验证码已发送", list(row("code", String.format("%06d", random.nextInt(1000000)))));
            case "login/reg": {
                if (blank(p.get("user")) || blank(p.get("pass"))) return fail("手机号和密码不能为空");
                if (account(p.get("user")) != null) return fail("该手机号已注册");
                Map<String, String> a = new LinkedHashMap<>();
                String id = String.valueOf(nextPerson++);
                a.put("id", id);
                a.put("user", p.get("user"));
                a.put("pass", p.get("pass"));
                a.put("info", "0");
                a.put("is_huzhu", "0");
                persons.put(id, a);
                return ok("注册成功", list(row("id", id)));
            }
            case "login/login": {
                Map<String, String> a = account(p.get("user"));
                if (a == null) return fail("该手机号尚未注册");
                if (!a.get("pass").equals(nz(p.get("pass")))) return fail("密码错误");
                return ok("登录成功", list(row("id", a.get("id"), "name", nz(a.get("name")), "img", avatar(a), "info", a.get("info"))));
            }
            case "login/forget": {
                Map<String, String> a = account(p.get("user"));
                if (a == null) return fail("该手机号尚未注册");
                if (blank(p.get("pass"))) return fail("请输入新密码");
                a.put("pass", p.get("pass"));
                return ok("密码已重置，请重新登录");
            }
            case "login/upd_pass":
                if (u == null || u.get("user") == null) return fail("用户不存在");
                if (!u.get("pass").equals(nz(p.get("old_pass")))) return fail("原密码错误");
                if (blank(p.get("new_pass"))) return fail("请输入新密码");
                u.put("pass", p.get("new_pass"));
                return ok("密码修改成功，请重新登录");

            // 家庭与个人信息
            case "info/add_jiben": {
                Map<String, String> a = persons.get(nz(p.get("id")));
                if (a == null) return fail("用户不存在");
                if (blank(p.get("name"))) return fail("请填写姓名");
                put(a, p, BASIC);
                if ("1".equals(p.get("is_huzhu")) || a.get("huzhu") == null) {
                    a.put("huzhu", a.get("id"));
                    a.put("is_huzhu", "1");
                }
                a.put("info", "1");
                return ok("提交成功");
            }
            case "info/add_family": {
                if (u == null) return fail("用户不存在");
                if (!"1".equals(u.get("is_huzhu"))) return fail("请先完善个人信息");
                if (blank(p.get("name"))) return fail("请填写姓名");
                Map<String, String> m = new LinkedHashMap<>();
                String id = String.valueOf(nextPerson++);
                m.put("id", id);
                m.put("huzhu", uid);
                m.put("is_huzhu", "0");
                m.put("type", nz(p.get("type")));
                put(m, p, BASIC);
                persons.put(id, m);
                return ok("添加成功", list(row("id", id)));
            }
            case "info/familys": {
                if (u == null || u.get("huzhu") == null) return fail("请先完善个人信息");
                List<Object> out = new ArrayList<>();
                for (Map<String, String> m : persons.values()) {
                    if (!u.get("huzhu").equals(m.get("huzhu"))) continue;
                    Map<String, Object> r = row("id", m.get("id"), "name", nz(m.get("name")), "sex", num(m.get("sex")), "img", avatar(m));
                    if (m.get("id").equals(m.get("huzhu"))) out.add(0, r);
                    else out.add(r);
                }
                return ok("", out);
            }
            case "info/del_family": {
                String fid = nz(p.get("family_id"));
                Map<String, String> m = persons.get(fid);
                if (u == null || !"1".equals(u.get("is_huzhu"))) return fail("您不是户主，不能删除成员");
                if (fid.equals(uid)) return fail("不能删除户主本人");
                if (m == null || !uid.equals(m.get("huzhu"))) return fail("该成员不在您的家庭中");
                persons.remove(fid);
                return ok("删除成功");
            }
            case "info/is_huzhu":
                if (u == null || !"1".equals(u.get("is_huzhu"))) return fail("您不是户主，不能管理家庭成员");
                return ok("");
            case "info/jiben": {
                if (u == null || u.get("name") == null) return fail("暂无基本信息");
                Map<String, Object> r = pick(u, BASIC);
                r.put("sex", num(u.get("sex")));
                return ok("", list(r));
            }
            case "info/jiankang":
                if (u == null || u.get("height") == null) return fail("暂无健康信息");
                return ok("", list(pick(u, HEALTH)));
            case "info/shenghuo": {
                if (u == null || u.get("is_yan") == null) return fail("暂无生活信息");
                Map<String, Object> r = pick(u, LIFE);
                for (String k : new String[]{"is_yan", "is_jiu", "is_duanlian"}) r.put(k, num(u.get(k)));
                return ok("", list(r));
            }
            case "info/upd_jiben":
            case "info/upd_jiankang":
            case "info/upd_shenghuo":
                if (u == null) return fail("用户不存在");
                put(u, p, key.endsWith("jiben") ? BASIC : key.endsWith("jiankang") ? HEALTH : LIFE);
                return ok("修改成功");

            // 预约
            case "home/yuyue":
            case "home/yy_tijian":
            case "home/yy_guahao":
                return book(key, p, u);
            case "home/yuyue_ke": {
                Map<String, String> ke = find("kecheng", p.get("ke_id"));
                if (u == null) return fail("请选择预约人");
                if (ke == null) return fail("课程不存在");
                for (Map<String, String> b : bookings) {
                    if ("课程".equals(b.get("yy_type")) && ke.get("id").equals(b.get("ke_id")) && uid.equals(b.get("user_id"))) {
                        return fail("已预约该课程");
                    }
                }
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                Map<String, String> b = booking(u, u.get("huzhu") != null ? u.get("huzhu") : uid, "课程",
                        f.format(new Date(Long.parseLong(ke.get("time")) * 1000)), "已预约");
                b.put("keshi", ke.get("title"));
                b.put("ke_id", ke.get("id"));
                bookings.add(b);
                return ok("预约成功");
            }
            case "home/yy_list": {
                if (u == null) return fail("请先登录");
                List<Object> out = new ArrayList<>();
                for (Map<String, String> b : bookings) {
                    if (!uid.equals(b.get("my_id"))) continue;
                    Map<String, Object> r = pick(b, RECORD);
                    Map<String, String> who = persons.get(b.get("user_id"));
                    if (who != null) r.put("user", nz(who.get("name")));
                    out.add(r);
                }
                return ok("", out);
            }
            case "home/del_yy":
            case "home/qx_ke":
                for (Iterator<Map<String, String>> it = bookings.iterator(); it.hasNext(); ) {
                    Map<String, String> b = it.next();
                    if (!b.get("id").equals(p.get("id"))) continue;
                    // 课程按账号取消：预约记在该成员的户主名下
                    if (key.endsWith("qx_ke") && (u == null || !b.get("my_id").equals(u.get("huzhu") != null ? u.get("huzhu") : uid))) break;
                    it.remove();
                    return ok("取消成功");
                }
                return fail("预约不存在");

            // 医生
            case "ysz/yishengzu": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> g : rows("ysz")) {
                    List<Object> imgs = new ArrayList<>();
                    for (Map<String, String> d : doctors(g.get("id"))) if (imgs.size() < 4) imgs.add(img(d.get("img")));
                    out.add(row("id", g.get("id"), "name", g.get("name"), "jieshao", g.get("jieshao"), "img", imgs));
                }
                return ok("", out);
            }
            case "ysz/ysz_info": {
                Map<String, String> g = find("ysz", p.get("ysz_id"));
                if (g == null) return env("0", "医生组不存在", null);
                Map<String, String> s = uid == null ? null : signings.get(uid);
                String qy = s == null ? "0" : s.get("ysz_id").equals(g.get("id")) ? "1" : "2";
                List<Object> redata = new ArrayList<>();
                for (Map<String, String> d : doctors(g.get("id"))) redata.add(doctor(d));
                return ok("", row("is_qy", qy, "redata", redata));
            }
            case "ysz/ys_info": {
                Map<String, String> d = find("ys", p.get("ys_id"));
                if (d == null) return fail("医生不存在");
                Map<String, Object> r = doctor(d);
                r.putAll(pick(d, "juese", "lingyu", "changsuo", "phone"));
                return ok("", list(r));
            }
            case "info/yisheng": {
                Map<String, String> s = uid == null ? null : signings.get(uid);
                // 未签约时 data 给 ""：App 解析失败后走 onError，改为显示医生组列表
                if (s == null) return env("0", "您还没有签约家庭医生", "");
                List<Object> out = new ArrayList<>();
                for (Map<String, String> d : doctors(s.get("ysz_id"))) {
                    if (d.get("id").equals(s.get("ys_id"))) out.add(0, doctor(d));
                    else out.add(doctor(d));
                }
                return ok("", out);
            }
            case "ysz/qianyue":
            case "info/genghuan": {
                Map<String, String> g = find("ysz", p.get("ysz_id")), d = find("ys", p.get("ys_id"));
                Map<String, String> s = signings.get(uid);
                if (u == null) return fail("请先登录");
                if (g == null || d == null || !g.get("id").equals(d.get("ysz"))) return fail("医生不存在");
                if (key.equals("ysz/qianyue") && s != null) return fail("您已签约家庭医生，如需更换请改签");
                if (key.equals("info/genghuan") && s == null) return fail("您还没有签约家庭医生");
                if (key.equals("info/genghuan") && s.get("ysz_id").equals(g.get("id"))) return fail("您已签约该医生组");
                Map<String, String> n = new HashMap<>();
                n.put("ysz_id", g.get("id"));
                n.put("ys_id", d.get("id"));
                n.put("zyz", p.containsKey("zyz") ? p.get("zyz") : s == null ? "" : s.get("zyz"));
                signings.put(uid, n);
                return ok(key.equals("ysz/qianyue") ? "签约申请已提交" : "改签申请已提交");
            }
            case "easemob/addfriend":
                // App 用 Gson 把回复读成 String，所以答一个 JSON 字符串
                return "ok";

            // 目录与其他
            case "home/ad": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> a : rows("ad")) out.add(row("id", a.get("id"), "img", img(a.get("img"))));
                return ok("", out);
            }
            case "home/taocan":
                return ok("", all("taocan", "id", "title", "money", "phone", "zhuyi", "xiangmu"));
            case "home/kecheng":
                return ok("", all("kecheng", "id", "title", "time"));
            case "home/keshi":
                return ok("", all("keshi", "id", "name", "phone"));
            case "home/gh_keshi":
                return ok("", all("gh_keshi", "id", "keshi_name"));
            case "home/daifu": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> d : rows("ys")) out.add(row("id", d.get("id"), "name", d.get("name"), "ysz", d.get("keshi")));
                return ok("", out);
            }
            case "home/phone":
            case "home/lx_phone":
                return ok("", all(key.substring(5), "phone"));
            case "home/zixun":
            case "home/all_zixun": {
                int page = Math.max(1, num(p.get("p")));
                List<Map<String, String>> all = rows("zixun");
                List<Object> out = new ArrayList<>();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                    Map<String, String> a = all.get(i);
                    out.add(row("id", a.get("id"), "title", a.get("title"), "type_name", a.get("type_name"), "instime", a.get("instime"),
                            "img", img(a.get("img")), "url", base + PREFIX + "index/article?id=" + a.get("id")));
                }
                return ok("", out);
            }
            case "home/yijian":
                if (blank(p.get("content"))) return fail("请填写意见内容");
                feedback.add(strings("user_id", nz(uid), "content", p.get("content"), "time", String.valueOf(System.currentTimeMillis())));
                return ok("提交成功，感谢您的意见");
            case "home/yongyao":
                return ok("", records("yongyao", uid, "time", "yongyao"));
            case "home/jiuzhen":
                return ok("", records("jiuzhen", uid, "time", "ys_name", "offcer", "type", "content"));
            default:
                return null;
        }
    }

    // 住院 / 体检 / 挂号：user_id = 就诊的家庭成员，my_id = 登录账号
    private Object book(String key, Map<String, String> p, Map<String, String> who) {
        Map<String, String> acc = persons.get(nz(p.get("my_id")));
        if (acc == null || acc.get("huzhu") == null) return fail("请先登录并完善个人信息");
        if (who == null || !acc.get("huzhu").equals(who.get("huzhu"))) return fail("请选择就诊人");
        if (blank(p.get("time"))) return fail("请选择预约时间");
        Map<String, String> b;
        if (key.equals("home/yuyue")) {
            Map<String, String> k = find("keshi", p.get("keshi"));
            if (k == null) return fail("请选择科室");
            b = booking(who, acc.get("id"), "住院", p.get("time"), "待审核");
            b.put("keshi", k.get("name"));
            b.put("phone", k.get("phone"));
        } else if (key.equals("home/yy_tijian")) {
            Map<String, String> t = find("taocan", p.get("taocan"));
            if (t == null) return fail("请选择套餐");
            b = booking(who, acc.get("id"), "体检", p.get("time"), "待审核");
            b.put("taocan", t.get("title"));
            b.put("phone", t.get("phone"));
        } else {
            Map<String, String> k = find("gh_keshi", p.get("keshi")), d = find("ys", p.get("daifu"));
            if (k == null) return fail("请选择科室");
            if (d == null || !k.get("id").equals(d.get("keshi"))) return fail("请选择医生");
            b = booking(who, acc.get("id"), "挂号", p.get("time"), "待审核");
            b.put("keshi", k.get("keshi_name"));
            b.put("daifu", d.get("name"));
            b.put("phone", d.get("phone"));
        }
        bookings.add(b);
        return ok("预约成功");
    }

    private Map<String, String> booking(Map<String, String> who, String myId, String type, String time, String status) {
        Map<String, String> b = strings("id", String.valueOf(nextBooking++), "yy_type", type, "yy_time", time,
                "user", nz(who.get("name")), "keshi", "", "taocan", "", "daifu", "", "phone", "", "status", status);
        b.put("user_id", who.get("id"));
        b.put("my_id", myId);
        return b;
    }

    // ---- 小工具 ----

    private Map<String, String> account(String user) {
        for (Map<String, String> a : persons.values()) {
            if (a.get("user") != null && a.get("user").equals(user)) return a;
        }
        return null;
    }

    private List<Map<String, String>> rows(String kind) {
        List<Map<String, String>> r = tables.get(kind);
        return r == null ? new ArrayList<Map<String, String>>() : r;
    }

    private Map<String, String> find(String kind, String id) {
        for (Map<String, String> r : rows(kind)) if (r.get("id").equals(id)) return r;
        return null;
    }

    private List<Map<String, String>> doctors(String ysz) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> d : rows("ys")) if (d.get("ysz").equals(ysz)) out.add(d);
        return out;
    }

    private Map<String, Object> doctor(Map<String, String> d) {
        return row("id", d.get("id"), "name", d.get("name"), "sex", num(d.get("sex")), "img", img(d.get("img")), "jieshao", d.get("jieshao"));
    }

    private List<Object> all(String kind, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : rows(kind)) out.add(pick(r, keys));
        return out;
    }

    private List<Object> records(String kind, String uid, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : rows(kind)) if (r.get("user_id").equals(uid)) out.add(pick(r, keys));
        return out;
    }

    private String img(String name) {
        return base + "/img/" + name;
    }

    private String avatar(Map<String, String> person) {
        return img("u" + person.get("id") + ".png");
    }

    private static void put(Map<String, String> target, Map<String, String> p, String[] keys) {
        for (String k : keys) if (p.containsKey(k)) target.put(k, p.get(k));
    }

    private static Map<String, Object> pick(Map<String, String> src, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, nz(src.get(k)));
        return r;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, String> strings(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static Map<String, Object> env(String status, String msg, Object data) {
        return row("status", status, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return env("1", msg, data);
    }

    private static Map<String, Object> ok(String msg) {
        return env("1", msg, list());
    }

    private static Map<String, Object> fail(String msg) {
        return env("0", msg, list());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- JSON 输出 ----

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object item : (List<?>) o) {
                sb.append(sep);
                write(sb, item);
                sep = ",";
            }
            sb.append(']');
        } else if (o instanceof Number) {
            sb.append(o);
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
