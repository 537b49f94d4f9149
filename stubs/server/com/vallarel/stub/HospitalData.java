// Stand-in for the hospital's server, which can't be had here: its records, loaded from the seed file.
package com.vallarel.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HospitalData {
    private final JSONObject seed;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public HospitalData(String path) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    /** The seed's object under key (e.g. "version"). */
    public JSONObject object(String key) {
        return seed.getJSONObject(key);
    }

    /** The in-memory rows under the seed's key (e.g. "accounts", "patients", "towns"); new keys start empty. */
    @SuppressWarnings("unchecked")
    public synchronized List<JSONObject> table(String key) {
        JSONArray a = seed.getJSONArray(key);
        if (a == null) seed.put(key, a = new JSONArray());
        return (List<JSONObject>) (List<?>) a;
    }

    /** Every row of the table whose field equals value. */
    public List<JSONObject> findAll(String table, String field, String value) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : table(table)) if (value != null && value.equals(o.getString(field))) r.add(o);
        return r;
    }

    public JSONObject find(String table, String field, String value) {
        List<JSONObject> r = findAll(table, field, value);
        return r.isEmpty() ? null : r.get(0);
    }

    public JSONObject account(String username) {
        return find("accounts", "username", username);
    }

    public JSONObject patient(String sfzhm) {
        return find("patients", "sfzhm", sfzhm);
    }

    /** Binds are rows {username, xm, sfzhm, bdzt}; a patient is bound to one account at most. */
    public List<JSONObject> binds(String username) {
        return findAll("binds", "username", username);
    }

    public JSONObject bind(String sfzhm) {
        return find("binds", "sfzhm", sfzhm);
    }

    public JSONObject addBind(String username, String xm, String sfzhm, String bdzt) {
        JSONObject b = Answers.row("username", username, "xm", xm, "sfzhm", sfzhm, "bdzt", bdzt);
        table("binds").add(b);
        return b;
    }

    public boolean removeBind(String sfzhm) {
        return table("binds").removeIf(b -> sfzhm.equals(b.getString("sfzhm")));
    }

    /** A fresh 6-digit code kept under key (e.g. "reg:" + username) until used. */
    public synchronized String newCode(String key) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(key, c);
        return c;
    }

    /** True (and the code is spent) when code is the one kept under key. */
    public synchronized boolean useCode(String key, String code) {
        return code != null && code.equals(codes.get(key)) && codes.remove(key) != null;
    }

    public void recordSms(String phone, String message) {
        sms.put(phone, message);
        System.out.println("[sms] to " + phone + ": " + message);
    }

    /** The last message texted to phone (for sendMessage: the code itself), or null. */
    public String lastSms(String phone) {
        return sms.get(phone);
    }
}
