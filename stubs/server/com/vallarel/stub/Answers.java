// Stand-in for the hospital's server, which can't be had here: the answer forms the app parses.
package com.vallarel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Answers {
    public static final String PREFIX = "{\"data\":{\"result\":", SUFFIX = "}}";

    private Answers() {}

    public static String list(int code, List<?> rows) {
        return body(code, "", rows);
    }

    /** Code 0 for no rows, else the rows under code 1; null stays null. */
    public static String rows(List<JSONObject> rows) {
        return rows == null ? null : rows.isEmpty() ? code(0) : list(1, rows);
    }

    public static String code(int code) {
        return code(code, "");
    }

    public static String code(int code, String msg) {
        return body(code, msg, null);
    }

    /** 18 characters + inner + 2 characters, as AllParse/ResultParse cut it; null stays "null". */
    public static String wrap(String inner) {
        return inner == null ? "null" : PREFIX + inner + SUFFIX;
    }

    /** The values of the keys, or null when one is missing or blank. */
    public static String[] need(JSONObject in, String... keys) {
        String[] v = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            v[i] = in == null ? null : in.getString(keys[i]);
            if (v[i] == null || v[i].trim().isEmpty()) return null;
            v[i] = v[i].trim();
        }
        return v;
    }

    public static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** Page n (from 1) of size rows; page 0 is every row; null for a page that is no number. */
    public static List<JSONObject> page(List<JSONObject> rows, String page, int size) {
        int n;
        try {
            n = Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return null;
        }
        if (n <= 0) return rows;
        int from = Math.min((n - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    /** Each row with only the keys given. */
    public static List<JSONObject> pick(List<JSONObject> rows, String... keys) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : rows) r.add(one(o, keys));
        return r;
    }

    public static JSONObject one(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    private static String body(int code, String msg, List<?> rows) {
        JSONObject o = row("feedback", row("code", code, "msg", msg));
        o.put("list", rows == null ? new JSONArray() : rows);
        return o.toJSONString();
    }
}
