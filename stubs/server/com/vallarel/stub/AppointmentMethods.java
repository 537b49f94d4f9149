// Stand-in for the hospital's server, which can't be had here: booking, doctors, doctor photos and health news.
package com.vallarel.stub;

import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import static com.vallarel.stub.Answers.code;
import static com.vallarel.stub.Answers.list;
import static com.vallarel.stub.Answers.need;
import static com.vallarel.stub.Answers.row;

public class AppointmentMethods {
    static final int PAGE = 10;
    static final String[] STATES = {"", "已预约", "已就诊", "已取消"};

    public static void register(HospitalServer s) {
        s.method("yygh_yljg", AppointmentMethods::hospitals);
        s.method("yygh_mzks", AppointmentMethods::departments);
        s.method("yygh_ptyslb", (d, in) -> doctors(d, in, o -> row("ysdm", o.getString("id"), "ysmc", o.getString("xm"))));
        s.method("yygh_zjyslb", (d, in) -> doctors(d, in, o -> row("zjdm", o.getString("id"), "zjxm", o.getString("xm"),
                "zjjb", o.getString("zc"))));
        s.method("yygh_kspb", AppointmentMethods::slots);
        s.method("yygh_zjyspb", AppointmentMethods::slots);
        s.method("yygh_yygh", AppointmentMethods::book);
        s.method("yygh_yyjl", AppointmentMethods::bookings);
        s.method("yygh_qxyy", AppointmentMethods::cancel);
        s.method("mygYljgList", AppointmentMethods::hospitals);
        s.method("mygMyList", AppointmentMethods::museum);
        s.method("getJkzxLb", AppointmentMethods::newsPage);
        s.method("getJkzxXx", AppointmentMethods::article);
        Path photos = Paths.get(System.getProperty("healthyhaining.data", "stubs/server/hospital.json"))
                .resolveSibling("doctor").toAbsolutePath().normalize();
        s.context("/doctor/", ex -> {
            Path f = photos.resolve(ex.getRequestURI().getPath().substring((HospitalServer.ROOT + "/doctor/").length())).normalize();
            if (f.startsWith(photos) && Files.isRegularFile(f)) HospitalServer.send(ex, 200, "image/png", Files.readAllBytes(f));
            else HospitalServer.send(ex, 404, "text/plain", new byte[0]);
        });
    }

    static String hospitals(HospitalData d, JSONObject in) {
        return d.table("hospitals").isEmpty() ? code(0, "无医院信息") : list(1, d.table("hospitals"));
    }

    /** Schedules still open (from tomorrow on, not full) matching the given fields of the request. */
    static List<JSONObject> open(HospitalData d, JSONObject in, String... keys) {
        List<JSONObject> r = new ArrayList<>();
        next:
        for (JSONObject p : d.table("schedules")) {
            for (String k : keys) if (!p.getString(k).equals(in.getString(k))) continue next;
            if (p.getIntValue("days") > 0 && d.findAll("bookings", "pbbh", p.getString("pbbh")).size() < p.getIntValue("hys")) r.add(p);
        }
        return r;
    }

    static String departments(HospitalData d, JSONObject in) {
        if (need(in, "mzghlb", "ssyy") == null) return null;
        List<JSONObject> open = open(d, in, "mzghlb", "ssyy"), rows = new ArrayList<>();
        for (JSONObject k : d.findAll("departments", "ssyy", in.getString("ssyy")))
            if (open.stream().anyMatch(p -> p.getString("ksdm").equals(k.getString("ksdm"))))
                rows.add(row("ksdm", k.getString("ksdm"), "ksmc", k.getString("ksmc")));
        return rows.isEmpty() ? code(0, "未查到排班科室信息") : list(1, rows);
    }

    static String doctors(HospitalData d, JSONObject in, Function<JSONObject, JSONObject> shape) {
        if (need(in, "mzghlb", "ssyy", "ksdm") == null) return null;
        List<JSONObject> open = open(d, in, "mzghlb", "ssyy", "ksdm"), rows = new ArrayList<>();
        for (JSONObject o : d.findAll("doctors", "ssyy", in.getString("ssyy")))
            if (open.stream().anyMatch(p -> p.getString("ysdm").equals(o.getString("id")))) rows.add(shape.apply(o));
        return rows.isEmpty() ? code(0, "未查到医生") : list(1, rows);
    }

    static String slots(HospitalData d, JSONObject in) {
        if (need(in, "ysdm", "mzghlb", "ssyy", "ksdm") == null) return null;
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> open = open(d, in, "ysdm", "mzghlb", "ssyy", "ksdm");
        open.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("days")).thenComparingInt(p -> p.getIntValue("sxw")));
        for (JSONObject p : open) rows.add(row("pbbh", p.getString("pbbh"), "yyrq", date(p), "sxw", p.getIntValue("sxw")));
        return rows.isEmpty() ? code(0, "暂无排班") : list(1, rows);
    }

    static String date(JSONObject schedule) {
        return LocalDate.now().plusDays(schedule.getIntValue("days")).toString();
    }

    static String book(HospitalData d, JSONObject in) {
        String[] v = need(in, "pbbh", "yyrq", "sxw", "mzghlb", "ksdm", "ysdm", "jzkh", "xm", "sfzhm", "lxdh", "xb", "ssyy", "yyfs");
        if (v == null) return null;
        JSONObject p = d.find("schedules", "pbbh", v[0]);
        if (p == null || !p.getString("ssyy").equals(v[11]) || !p.getString("ksdm").equals(v[4]) || !p.getString("mzghlb").equals(v[3])
                || !(v[5].equals("*") || p.getString("ysdm").equals(v[5])) || !date(p).equals(v[1]) || !p.getString("sxw").equals(v[2])
                || p.getIntValue("days") <= 0)
            return code(2, "未找到该排班");
        int jzxh = d.findAll("bookings", "pbbh", v[0]).size() + 1;
        if (jzxh > p.getIntValue("hys")) return code(3, "该时段已约满");
        JSONObject h = d.find("hospitals", "ssyy", v[11]);
        JSONObject k = d.findAll("departments", "ssyy", v[11]).stream().filter(o -> o.getString("ksdm").equals(v[4])).findFirst().get();
        JSONObject doc = d.find("doctors", "id", p.getString("ysdm"));
        String ywlsh = String.format("YY%s%05d", LocalDate.now().toString().replace("-", ""), d.table("bookings").size() + 1);
        d.table("bookings").add(row("ywlsh", ywlsh, "jzxh", String.valueOf(jzxh), "pbbh", v[0], "ssyy", v[11],
                "ssyymc", h.getString("yymc"), "ksdm", v[4], "ksmc", k.getString("ksmc"), "ysdm", p.getString("ysdm"),
                "ysxm", doc.getString("xm"), "yyrq", v[1], "sxw", v[2], "sxwmc", v[2].equals("1") ? "上午" : "下午",
                "yyzt", "1", "yyztmc", STATES[1], "xm", v[7], "sfzhm", v[8], "jzkh", v[6], "lxdh", v[9], "xb", v[10],
                "mzghlb", v[3], "yyfs", v[12]));
        return list(1, List.of(row("jzxh", String.valueOf(jzxh), "ywlsh", ywlsh)));
    }

    static String bookings(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm");
        if (v == null) return null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : d.findAll("bookings", "sfzhm", v[0])) {
            JSONObject r = row();
            for (String k : new String[]{"ywlsh", "jzxh", "ssyy", "ssyymc", "ksmc", "yyrq", "sxwmc", "yyzt", "yyztmc", "xm", "jzkh", "lxdh"})
                r.put(k, b.getString(k));
            rows.add(r);
        }
        return rows.isEmpty() ? code(0, "暂无预约记录") : list(1, rows);
    }

    static String cancel(HospitalData d, JSONObject in) {
        String[] v = need(in, "ywlsh", "jzxh", "ssyy");
        if (v == null) return null;
        JSONObject b = d.find("bookings", "ywlsh", v[0]);
        if (b == null || !b.getString("jzxh").equals(v[1]) || !b.getString("ssyy").equals(v[2])) return code(133, "未找到该预约");
        if (!b.getString("yyzt").equals("1")) return code(133, "该预约" + b.getString("yyztmc") + "，不能取消");
        b.put("yyzt", "3");
        b.put("yyztmc", STATES[3]);
        return code(1, "取消成功");
    }

    static String museum(HospitalData d, JSONObject in) {
        String[] v = need(in, "ssyy");
        if (v == null) return null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : d.findAll("doctors", "ssyy", v[0])) {
            JSONObject r = row();
            for (String k : new String[]{"id", "xm", "xb", "zc", "zy", "rq", "bz", "phlink"}) r.put(k, o.getString(k));
            rows.add(r);
        }
        return rows.isEmpty() ? code(0, "暂无医生") : list(1, rows);
    }

    static String newsPage(HospitalData d, JSONObject in) {
        String[] v = need(in, "page");
        if (v == null || !v[0].matches("[1-9]\\d{0,5}")) return null;
        List<JSONObject> all = new ArrayList<>(d.table("news"));
        all.sort(Comparator.comparing((JSONObject n) -> n.getString("cjrq")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (int i = (Integer.parseInt(v[0]) - 1) * PAGE; i < all.size() && rows.size() < PAGE; i++)
            rows.add(row("id", all.get(i).getString("id"), "zxbt", all.get(i).getString("zxbt"), "cjrq", all.get(i).getString("cjrq")));
        return rows.isEmpty() ? code(0, "没有更多资讯") : list(1, rows);
    }

    static String article(HospitalData d, JSONObject in) {
        String[] v = need(in, "id");
        JSONObject n = v == null ? null : d.find("news", "id", v[0]);
        if (n == null) return code(0, "资讯不存在");
        return list(1, List.of(row("id", n.getString("id"), "zxbt", n.getString("zxbt"), "cjrq", n.getString("cjrq"),
                "zxnr", n.getString("zxnr"))));
    }
}
