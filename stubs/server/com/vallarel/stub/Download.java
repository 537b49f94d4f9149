// Stand-in for the hospital's server, which can't be had here: the latest app version and its file.
package com.vallarel.stub;

import java.nio.charset.StandardCharsets;

public class Download {
    public static void register(HospitalServer s) {
        s.context("/download/queryLastVersion", ex -> HospitalServer.sendJson(ex, Answers.row(
                "versionID", s.data().object("version").getIntValue("versionCode"),
                "detailUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + HospitalServer.ROOT + "/download/downLastApp").toJSONString()));
        s.context("/download/downLastApp", ex -> HospitalServer.send(ex, 200, "application/vnd.android.package-archive",
                s.data().object("version").getString("apkContent").getBytes(StandardCharsets.UTF_8)));
    }
}
