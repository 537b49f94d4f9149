// Stand-in for the hospital's server, which can't be had here: its SMS gateway records and prints each text.
package com.vallarel.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public class SmsGateway {
    public static void register(HospitalServer s) {
        s.context("/sms/sendMessage", ex -> send(s, ex, "code"));
        s.context("/sms/sendMessage2", ex -> send(s, ex, "message"));
    }

    private static void send(HospitalServer s, HttpExchange ex, String textField) throws IOException {
        Map<String, String> f = HospitalServer.form(ex);
        String phone = f.get("phone"), text = f.get(textField);
        boolean ok = phone != null && phone.matches("\\d{11}") && text != null;
        if (ok) s.data().recordSms(phone, text);
        HospitalServer.sendJson(ex, "{\"feedback\":{\"code\":" + (ok ? 1 : -1) + "}}");
    }
}
