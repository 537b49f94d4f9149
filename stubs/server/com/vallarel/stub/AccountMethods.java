// Stand-in for the hospital's server, which can't be had here: the account methods.
package com.vallarel.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static com.vallarel.stub.Answers.code;
import static com.vallarel.stub.Answers.list;
import static com.vallarel.stub.Answers.need;
import static com.vallarel.stub.Answers.pick;
import static com.vallarel.stub.Answers.row;
import static com.vallarel.stub.Answers.rows;

public class AccountMethods {
    public static void register(HospitalServer s) {
        s.method("register", AccountMethods::register);
        s.method("regvcoderegen", AccountMethods::regvcoderegen);
        s.method("regactive", AccountMethods::regactive);
        s.method("userLogin", AccountMethods::userLogin);
        s.method("bindlist", AccountMethods::bindlist);
        s.method("mdfPassword", AccountMethods::mdfPassword);
        s.method("fvcoderegen", AccountMethods::fvcoderegen);
        s.method("fmdfPassword", AccountMethods::fmdfPassword);
    }

    static String register(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "password", "cellphone");
        if (v == null) return null;
        if (!v[0].matches("[A-Za-z0-9]+")) return code(129, "用户名只能是字母或数字");
        if (d.account(v[0]) != null) return code(103, "用户名已存在");
        if (d.find("accounts", "cellphone", v[2]) != null) return code(122, "手机号已注册");
        d.table("accounts").add(row("username", v[0], "password", v[1], "cellphone", v[2], "astatus", 0));
        return code(100, "注册成功");
    }

    static String regvcoderegen(HospitalData d, JSONObject in) {
        String[] v = need(in, "username");
        JSONObject a = v == null ? null : d.account(v[0]);
        if (a == null) return null;
        return list(102, List.of(row("username", v[0], "cellphone", a.getString("cellphone"),
                "vcode", d.newCode("reg:" + v[0]))));
    }

    static String regactive(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "vcode");
        JSONObject a = v == null ? null : d.account(v[0]);
        if (a == null) return null;
        if (!d.useCode("reg:" + v[0], v[1])) return code(101, "验证码错误");
        a.put("astatus", 1);
        return code(104, "激活成功");
    }

    static String userLogin(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "password");
        if (v == null) return null;
        JSONObject a = d.account(v[0]);
        if (a == null || !v[1].equals(a.getString("password"))) return code(106, "用户名或密码错误");
        return list(105, List.of(row("username", v[0], "astatus", a.getIntValue("astatus"),
                "cellphone", a.getString("cellphone"))));
    }

    static String bindlist(HospitalData d, JSONObject in) {
        String[] v = need(in, "username");
        return v == null ? null : rows(pick(d.binds(v[0]), "xm", "sfzhm", "bdzt"));
    }

    static String mdfPassword(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "password", "newpassword");
        if (v == null) return null;
        JSONObject a = d.account(v[0]);
        if (a == null || !v[1].equals(a.getString("password"))) return code(108, "用户名或原密码错误");
        a.put("password", v[2]);
        return code(110, "密码修改成功");
    }

    static String fvcoderegen(HospitalData d, JSONObject in) {
        String[] v = need(in, "username");
        JSONObject a = v == null ? null : d.account(v[0]);
        if (a == null) return null;
        return list(109, List.of(row("username", v[0], "cellphone", a.getString("cellphone"),
                "fvcode", d.newCode("forget:" + v[0]))));
    }

    static String fmdfPassword(HospitalData d, JSONObject in) {
        String[] v = need(in, "username", "fvcode", "newpassword");
        JSONObject a = v == null ? null : d.account(v[0]);
        if (a == null) return null;
        if (!d.useCode("forget:" + v[0], v[1])) return code(101, "验证码错误");
        a.put("password", v[2]);
        return code(107, "密码已重置");
    }
}
