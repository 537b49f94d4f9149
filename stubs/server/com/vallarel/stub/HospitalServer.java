// Stand-in for the hospital's server, which can't be had here: HTTP front, method registry, area loading.
package com.vallarel.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HospitalServer {
    public static final String ROOT = "/HealthyHainingServer";
    private final HttpServer http;
    private final HospitalData data;
    private final Map<String, Handler> methods = new HashMap<>();

    private HospitalServer(int port) throws IOException {
        data = new HospitalData(System.getProperty("healthyhaining.data", "stubs/server/hospital.json"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        context("/datatransfer/transfer", this::transfer);
        SmsGateway.register(this);
        Download.register(this);
        AccountMethods.register(this);
        BindMethods.register(this);
        ArchiveMethods.register(this);
        ClinicalMethods.register(this);
        AppointmentMethods.register(this);
        http.start();
    }

    public static HospitalServer start(int port) throws IOException {
        return new HospitalServer(port);
    }

    public static void main(String[] args) throws IOException {
        HospitalServer s = start(Integer.getInteger("healthyhaining.port", 18080));
        System.out.println("Hospital server stand-in running; start the app with -Dhealthyhaining.server=" + s.url());
    }

    /** http://127.0.0.1:PORT/HealthyHainingServer, the value for -Dhealthyhaining.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public HospitalData data() {
        return data;
    }

    /** Registers a datatransfer method by name. */
    public void method(String name, Handler h) {
        methods.put(name, h);
    }

    /** Serves path (below /HealthyHainingServer); errors answer 500. */
    public void context(String path, HttpHandler h) {
        http.createContext(ROOT + path, ex -> {
            try {
                h.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    private void transfer(HttpExchange ex) throws IOException {
        String inner = null;
        JSONObject param = null;
        try {
            param = JSON.parseObject(form(ex).get("param"));
        } catch (RuntimeException e) {
            System.out.println("[transfer] bad param: " + e);
        }
        JSONObject method = param == null ? null : param.getJSONObject("method");
        Handler h = method == null ? null : methods.get(method.getString("name"));
        if (h != null) {
            JSONObject in = param.getJSONObject("data");
            synchronized (data) {
                inner = h.answer(data, in == null ? new JSONObject() : in);
            }
        }
        System.out.println("[transfer] " + param + " -> " + inner);
        sendJson(ex, Answers.wrap(inner));
    }

    /** Form fields from the query and an application/x-www-form-urlencoded body (UTF-8). */
    public static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            int i = s.indexOf('=');
            if (i > 0) f.put(decode(s.substring(0, i)), decode(s.substring(i + 1)));
        }
        return f;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
