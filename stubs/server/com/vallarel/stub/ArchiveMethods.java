// Stand-in for the hospital's server, which can't be had here: health archive, examination and immunisation methods.
package com.vallarel.stub;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.vallarel.stub.Answers.code;
import static com.vallarel.stub.Answers.list;
import static com.vallarel.stub.Answers.need;
import static com.vallarel.stub.Answers.row;
import static com.vallarel.stub.Answers.rows;

public class ArchiveMethods {
    public static void register(HospitalServer s) {
        s.method("getJkda", ArchiveMethods::getJkda);
        s.method("setTjxx", ArchiveMethods::setTjxx);
        s.method("getJktjTjlb", ArchiveMethods::getJktjTjlb);
        s.method("getJktjTjxx", ArchiveMethods::getJktjTjxx);
        s.method("getJktjTjjl", ArchiveMethods::getJktjTjjl);
        s.method("getXstjTjjl", ArchiveMethods::getXstjTjjl);
        s.method("getXstjTjxx", ArchiveMethods::getXstjTjxx);
        s.method("getJhmyMybh", ArchiveMethods::getJhmyMybh);
        s.method("setJhmyMybh", ArchiveMethods::setJhmyMybh);
        s.method("getJhmyYyjl", ArchiveMethods::getJhmyYyjl);
        s.method("getJhmyJzmz", ArchiveMethods::getJhmyJzmz);
    }

    static String match(HospitalData d, String table, JSONObject in, String... keys) {
        String[] v = need(in, keys);
        if (v == null) return null;
        List<JSONObject> r = d.findAll(table, keys[0], v[0]);
        for (int i = 1; i < keys.length; i++) {
            String k = keys[i], val = v[i];
            r.removeIf(o -> !val.equals(o.getString(k)));
        }
        return rows(r);
    }

    static String getJkda(HospitalData d, JSONObject in) {
        return match(d, "archives", in, "sfzhm");
    }

    static String setTjxx(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm", "xm", "tjxx", "lxdh");
        if (v == null || d.patient(v[0]) == null) return code(128, "信息提交失败");
        d.table("archiveChanges").add(row("sfzhm", v[0], "xm", v[1], "tjxx", v[2], "lxdh", v[3],
                "tjsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return code(127, "修改信息已提交");
    }

    static String getJktjTjlb(HospitalData d, JSONObject in) {
        return match(d, "examinations", in, "sfzhm");
    }

    static String getJktjTjxx(HospitalData d, JSONObject in) {
        return match(d, "examinationItems", in, "tjbh", "tjjgdm");
    }

    static String getJktjTjjl(HospitalData d, JSONObject in) {
        return match(d, "examinationConclusions", in, "tjbh", "tjjgdm");
    }

    static String getXstjTjjl(HospitalData d, JSONObject in) {
        return match(d, "studentExaminations", in, "sfzhm");
    }

    static String getXstjTjxx(HospitalData d, JSONObject in) {
        return match(d, "studentExaminationDetails", in, "tjbh");
    }

    static String getJhmyMybh(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm", "username");
        if (v == null) return null;
        for (JSONObject b : d.findAll("immunisationNumbers", "sfzhm", v[0]))
            if (v[1].equals(b.getString("username")))
                return rows(d.findAll("immunisationRecords", "MYBH", b.getString("mybh")));
        return code(0, "未设置免疫编号");
    }

    static String setJhmyMybh(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm", "username", "xm", "mybh");
        if (v == null) return null;
        List<JSONObject> r = d.findAll("immunisationRecords", "MYBH", v[3]);
        if (r.isEmpty()) return code(126, "未找到该儿童接种记录");
        d.table("immunisationNumbers").removeIf(b -> v[0].equals(b.getString("sfzhm")) && v[1].equals(b.getString("username")));
        d.table("immunisationNumbers").add(row("sfzhm", v[0], "username", v[1], "mybh", v[3]));
        return list(1, r);
    }

    /** The bookings of an immunisation number; none is an empty list. */
    static String getJhmyYyjl(HospitalData d, JSONObject in) {
        String[] v = need(in, "mybh");
        return v == null ? null : list(1, d.findAll("immunisationBookings", "mybh", v[0]));
    }

    static String getJhmyJzmz(HospitalData d, JSONObject in) {
        return rows(d.table("vaccinationClinics"));
    }
}
