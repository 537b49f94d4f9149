// Stand-in for the hospital's server, which can't be had here: outpatient visits, hospital stays, imaging and lab tests.
package com.vallarel.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.vallarel.stub.Answers.code;
import static com.vallarel.stub.Answers.list;
import static com.vallarel.stub.Answers.need;
import static com.vallarel.stub.Answers.one;
import static com.vallarel.stub.Answers.page;
import static com.vallarel.stub.Answers.pick;
import static com.vallarel.stub.Answers.rows;

public class ClinicalMethods {
    static final String[] VISIT = {"HNMZXH", "SFRQ", "FPHM", "YLJG", "ZJJE"},
            STAY = {"hnzyh", "zyhm", "ryrq", "cyrq", "jsrq", "yljg", "ryzd", "cyzzd", "fphm", "fyhj"},
            IMAGE = {"jch", "ssyy", "jcbw", "bgrq", "ssyymc"}, LAB = {"mzhm", "sampleno", "jymd", "bgrq", "ssyymc"};

    public static void register(HospitalServer s) {
        s.method("getMzMzfy", ClinicalMethods::getMzMzfy);
        s.method("getMzFymx", (d, in) -> sub(d, in, "outpatientVisits", "HNMZXH", "hnmzxh", null, "fees", 0));
        s.method("getMzMzzd", (d, in) -> sub(d, in, "outpatientVisits", "HNMZXH", "hnmzxh", "page", "diagnoses", 10));
        s.method("getMzMzcf", (d, in) -> sub(d, in, "outpatientVisits", "HNMZXH", "hnmzxh", "page", "prescriptions", 10));
        s.method("getZyList", (d, in) -> own(d, in, "hospitalStays", STAY));
        s.method("getZyFymx", (d, in) -> sub(d, in, "hospitalStays", "hnzyh", "hnzyh", "page", "fees", 19));
        s.method("getZyBqyz", (d, in) -> sub(d, in, "hospitalStays", "hnzyh", "hnzyh", "page", "orders", 19));
        s.method("getZyZyyz", ClinicalMethods::getZyZyyz);
        s.method("getJcyxlb", (d, in) -> own(d, in, "imagingExams", IMAGE));
        s.method("getJcyxxx", ClinicalMethods::getJcyxxx);
        s.method("getJylb", (d, in) -> own(d, in, "labTests", LAB));
        s.method("getJyxx", ClinicalMethods::getJyxx);
    }

    /** Visits of the person, newest first, 10 a page (page 1 first); no visits or a page past the last is an empty list. */
    static String getMzMzfy(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm", "page");
        List<JSONObject> r = v == null ? null : page(pick(d.findAll("outpatientVisits", "sfzhm", v[0]), VISIT), v[1], 10);
        return r == null ? null : list(1, r);
    }

    /** HospitalizationInfo rows (where, discharge diagnosis and date) of each of the person's stays. */
    static String getZyZyyz(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm");
        if (v == null) return null;
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject s : d.findAll("hospitalStays", "sfzhm", v[0]))
            r.add(Answers.row("YLJG", s.get("yljg"), "CYZD", s.get("cyzzd"), "CYRQ", s.get("cyrq")));
        return rows(r);
    }

    static String getJcyxxx(HospitalData d, JSONObject in) {
        String[] v = need(in, "jch", "ssyy");
        if (v == null) return null;
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject e : d.findAll("imagingExams", "jch", v[0]))
            if (v[1].equals(e.getString("ssyy"))) r.add(one(e, "jch", "bgrq", "jcbw", "sj", "yx", "ssyymc"));
        return rows(r);
    }

    static String getJyxx(HospitalData d, JSONObject in) {
        String[] v = need(in, "mzhm", "sampleno");
        if (v == null) return null;
        for (JSONObject t : d.findAll("labTests", "mzhm", v[0]))
            if (v[1].equals(t.getString("sampleno"))) return rows(part(t, "results"));
        return code(0);
    }

    /** The person's rows of a table, only the keys given. */
    static String own(HospitalData d, JSONObject in, String table, String[] keys) {
        String[] v = need(in, "sfzhm");
        return v == null ? null : rows(pick(d.findAll(table, "sfzhm", v[0]), keys));
    }

    /** The rows listed under part of the record whose field is the request's key; paged when pageKey is given. */
    static String sub(HospitalData d, JSONObject in, String table, String field, String key, String pageKey,
                      String part, int size) {
        String[] v = pageKey == null ? need(in, key) : need(in, key, pageKey);
        if (v == null) return null;
        JSONObject r = d.find(table, field, v[0]);
        List<JSONObject> all = r == null ? new ArrayList<>() : part(r, part);
        return rows(pageKey == null ? all : page(all, v[1], size));
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> part(JSONObject o, String part) {
        return o.getJSONArray(part) == null ? new ArrayList<>() : (List<JSONObject>) (List<?>) o.getJSONArray(part);
    }
}
