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
import static com.vallarel.stub.Answers.one;
import static com.vallarel.stub.Answers.page;
import static com.vallarel.stub.Answers.pick;
import static com.vallarel.stub.Answers.row;
import static com.vallarel.stub.Answers.rows;

public class AppointmentMethods {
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
        Path photos = Paths.get(System.getProperty("healthyhaining.data", "stubs/server/hospital.json")).resolveSibling("doctor");
        s.context("/doctor/", ex -> {
            Path f = photos.resolve(ex.getRequestURI().getPath().substring((HospitalServer.ROOT + "/doctor/").length()));
            if (Files.isRegularFile(f)) HospitalServer.send(ex, 200, "image/png", Files.readAllBytes(f));
            else HospitalServer.send(ex, 404, "text/plain", new byte[0]);
        });
    }

    static String hospitals(HospitalData d, JSONObject in) {
        return rows(d.table("hospitals"));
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
        List<JSONObject> open = open(d, in, "mzghlb", "ssyy"), r = new ArrayList<>();
        for (JSONObject k : d.findAll("departments", "ssyy", in.getString("ssyy")))
            if (open.stream().anyMatch(p -> p.getString("ksdm").equals(k.getString("ksdm")))) r.add(one(k, "ksdm", "ksmc"));
        return rows(r);
    }

    static String doctors(HospitalData d, JSONObject in, Function<JSONObject, JSONObject> shape) {
        if (need(in, "mzghlb", "ssyy", "ksdm") == null) return null;
        List<JSONObject> open = open(d, in, "mzghlb", "ssyy", "ksdm"), r = new ArrayList<>();
        for (JSONObject o : d.findAll("doctors", "ssyy", in.getString("ssyy")))
            if (open.stream().anyMatch(p -> p.getString("ysdm").equals(o.getString("id")))) r.add(shape.apply(o));
        return rows(r);
    }

    static String slots(HospitalData d, JSONObject in) {
        if (need(in, "ysdm", "mzghlb", "ssyy", "ksdm") == null) return null;
        List<JSONObject> open = open(d, in, "ysdm", "mzghlb", "ssyy", "ksdm"), r = new ArrayList<>();
        open.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("days")).thenComparingInt(p -> p.getIntValue("sxw")));
        for (JSONObject p : open) r.add(row("pbbh", p.getString("pbbh"), "yyrq", date(p), "sxw", p.getIntValue("sxw")));
        return rows(r);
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
        String ywlsh = String.format("YY%s%05d", LocalDate.now().toString().replace("-", ""), d.table("bookings").size() + 1);
        d.table("bookings").add(row("ywlsh", ywlsh, "jzxh", String.valueOf(jzxh), "pbbh", v[0], "ssyy", v[11],
                "ssyymc", h.getString("yymc"), "ksmc", k.getString("ksmc"), "yyrq", v[1], "sxwmc", v[2].equals("1") ? "上午" : "下午",
                "yyzt", "1", "yyztmc", "已预约", "xm", v[7], "sfzhm", v[8], "jzkh", v[6], "lxdh", v[9]));
        return list(1, List.of(row("jzxh", String.valueOf(jzxh), "ywlsh", ywlsh)));
    }

    static String bookings(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm");
        return v == null ? null : rows(pick(d.findAll("bookings", "sfzhm", v[0]),
                "ywlsh", "jzxh", "ssyy", "ssyymc", "ksmc", "yyrq", "sxwmc", "yyzt", "yyztmc", "xm", "jzkh", "lxdh"));
    }

    static String cancel(HospitalData d, JSONObject in) {
        String[] v = need(in, "ywlsh", "jzxh", "ssyy");
        if (v == null) return null;
        JSONObject b = d.find("bookings", "ywlsh", v[0]);
        if (b == null || !b.getString("jzxh").equals(v[1]) || !b.getString("ssyy").equals(v[2])) return code(133, "未找到该预约");
        if (!b.getString("yyzt").equals("1")) return code(133, "该预约" + b.getString("yyztmc") + "，不能取消");
        b.put("yyzt", "3");
        b.put("yyztmc", "已取消");
        return code(1, "取消成功");
    }

    static String museum(HospitalData d, JSONObject in) {
        String[] v = need(in, "ssyy");
        return v == null ? null : rows(pick(d.findAll("doctors", "ssyy", v[0]), "id", "xm", "xb", "zc", "zy", "rq", "bz", "phlink"));
    }

    static String newsPage(HospitalData d, JSONObject in) {
        String[] v = need(in, "page");
        if (v == null) return null;
        List<JSONObject> all = pick(d.table("news"), "id", "zxbt", "cjrq");
        all.sort(Comparator.comparing((JSONObject n) -> n.getString("cjrq")).reversed());
        return rows(page(all, v[0], 10));
    }

    static String article(HospitalData d, JSONObject in) {
        String[] v = need(in, "id");
        JSONObject n = v == null ? null : d.find("news", "id", v[0]);
        if (n == null) return code(0, "资讯不存在");
        return list(1, List.of(one(n, "id", "zxbt", "cjrq", "zxnr")));
    }
}
