// Stand-in for the hospital's server, which can't be had here: binding patients to an account.
package com.vallarel.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.vallarel.stub.Answers.code;
import static com.vallarel.stub.Answers.list;
import static com.vallarel.stub.Answers.need;
import static com.vallarel.stub.Answers.pick;
import static com.vallarel.stub.Answers.row;

public class BindMethods {
    public static void register(HospitalServer s) {
        s.method("bind4", BindMethods::bind4);
        s.method("bind4vcoderegen", BindMethods::bind4vcoderegen);
        s.method("bind4active", BindMethods::bind4active);
        s.method("bind2", BindMethods::bind2);
        s.method("xzqhJdList", BindMethods::xzqhJdList);
        s.method("xzqhJwList", BindMethods::xzqhJwList);
        s.method("bindcancel", BindMethods::bindcancel);
        s.context("/user/verify", ex -> verify(s, ex));
    }

    /** The patient with this ID number and name, or null. */
    static JSONObject patient(HospitalData d, String xm, String sfzhm) {
        JSONObject p = d.patient(sfzhm);
        return p != null && xm.equals(p.getString("xm")) ? p : null;
    }

    static String bind4(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "xm", "sfzhm");
        if (v == null || d.account(v[0]) == null) return null;
        if (d.bind(v[2]) != null) return code(111, "已绑定");
        JSONObject p = patient(d, v[1], v[2]);
        String phone = p == null ? null : p.getString("lxdh");
        if (phone == null || phone.isEmpty()) return code(115, "档案中未登记手机号码");
        d.addBind(v[0], v[1], v[2], "0");
        return list(114, List.of(row("vcode", d.newCode("bind4:" + v[2]), "cellphone", phone)));
    }

    static String bind4vcoderegen(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm", "username", "xm");
        JSONObject b = v == null ? null : d.bind(v[0]);
        if (b == null || !v[1].equals(b.getString("username")) || !"0".equals(b.getString("bdzt"))) return null;
        return list(114, List.of(row("username", v[1], "cellphone", d.patient(v[0]).getString("lxdh"),
                "vcode", d.newCode("bind4:" + v[0]))));
    }

    static String bind4active(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "vcode", "sfzhm");
        JSONObject b = v == null ? null : d.bind(v[2]);
        if (b == null || !v[0].equals(b.getString("username")) || !"0".equals(b.getString("bdzt"))) return null;
        if (!d.useCode("bind4:" + v[2], v[1])) return code(117, "验证码错误");
        b.put("bdzt", "1");
        return list(114, List.of());
    }

    static String bind2(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "xm", "sfzhm", "jzkh");
        if (v == null || d.account(v[0]) == null) return null;
        if (d.bind(v[2]) != null) return code(111, "已绑定");
        JSONObject p = patient(d, v[1], v[2]);
        if (p == null || !v[3].equals(p.getString("jzkh"))) return code(112, "就诊卡号验证失败");
        d.addBind(v[0], v[1], v[2], "1");
        return code(113, "绑定成功");
    }

    static String xzqhJdList(HospitalData d, JSONObject in) {
        return list(1, pick(d.table("towns"), "dzdm", "jdmc"));
    }

    static String xzqhJwList(HospitalData d, JSONObject in) {
        String[] v = need(in, "dzdm");
        return v == null ? null : list(1, pick(d.findAll("villages", "jddm", v[0]), "dzdm", "jwmc"));
    }

    static String bindcancel(HospitalData d, JSONObject in) {
        String[] v = need(in, "sfzhm");
        if (v == null) return null;
        return d.removeBind(v[0]) ? code(118, "已解除绑定") : code(119, "未绑定");
    }

    /** bind3: multipart param (method bind3 + data), zpname and the photo in part "file". */
    static String bind3(HospitalData d, JSONObject param, String zpname, byte[] photo) {
        JSONObject m = param == null ? null : param.getJSONObject("method");
        String[] v = m == null || !"bind3".equals(m.getString("name")) ? null
                : need(param.getJSONObject("data"), "username", "xm", "sfzhm", "jddm", "jwdm", "zpwjm");
        if (v == null || d.account(v[0]) == null) return null;
        if (photo == null || photo.length == 0) return code(121, "没有照片");
        if (d.bind(v[2]) != null) return code(111, "已绑定");
        d.table("photos").add(row("sfzhm", v[2], "username", v[0], "xm", v[1], "jddm", v[3], "jwdm", v[4],
                "zpwjm", v[5], "zpname", zpname, "zp", photo));
        d.addBind(v[0], v[1], v[2], "2");
        return code(120, "已提交审核");
    }

    private static void verify(HospitalServer s, HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = multipart(ex);
        JSONObject param = null;
        try {
            param = JSON.parseObject(text(parts.get("param")));
        } catch (RuntimeException e) {
            System.out.println("[verify] bad param: " + e);
        }
        String inner;
        synchronized (s.data()) {
            inner = bind3(s.data(), param, text(parts.get("zpname")), parts.get("file"));
        }
        System.out.println("[verify] " + param + " -> " + inner);
        HospitalServer.sendJson(ex, Answers.wrap(inner));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] body = ex.getRequestBody().readAllBytes();
        String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + type.substring(b + 9).replace("\"", "");
        for (int i = all.indexOf(sep); i >= 0; ) {
            int next = all.indexOf("\r\n" + sep, i + sep.length()), head = all.indexOf("\r\n\r\n", i);
            if (next < 0 || head < 0 || head > next) break;
            String h = all.substring(i, head);
            int n = h.indexOf("name=\"");
            if (n >= 0) parts.put(h.substring(n + 6, h.indexOf('"', n + 6)), Arrays.copyOfRange(body, head + 4, next));
            i = next + 2;
        }
        return parts;
    }
}
