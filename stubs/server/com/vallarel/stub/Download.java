// Stand-in for the hospital's server, which can't be had here: the latest app version and its file.
package com.vallarel.stub;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public class Download {
    public static void register(HospitalServer s) {
        s.context("/download/queryLastVersion", ex -> {
            JSONObject v = s.data().object("version");
            String host = ex.getRequestHeaders().getFirst("Host");
            HospitalServer.sendJson(ex, Answers.row("versionID", v.getIntValue("versionCode"),
                    "versionName", v.getString("versionName"), "detailUrl", "http://"
                            + (host == null ? "127.0.0.1:" + s.port() : host) + HospitalServer.ROOT + "/download/downLastApp").toJSONString());
        });
        s.context("/download/downLastApp", ex -> {
            JSONObject v = s.data().object("version");
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + v.getString("apkName") + "\"");
            HospitalServer.send(ex, 200, "application/vnd.android.package-archive",
                    v.getString("apkContent").getBytes(StandardCharsets.UTF_8));
        });
    }
}
