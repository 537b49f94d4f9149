/*
 * Fetches text over HTTP for a Request: search prefers POST parameters and falls back to a URL,
 * then hands the body, or null, to parse. Both paths use open for the 15-second timeouts and read
 * to drain the reply, and any exception while fetching becomes a null result.
 */
package com.vallarel.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public abstract class BaseSearch implements Search {
    /**
     * Milliseconds, used for connect and read alike, so one stalled phase can block a call for up
     * to 15 seconds.
     */
    public static final int TIMEOUT = 15000;

    @Override
    public Object search(Request request) {
        PostParams params = request.CreatePostParams();
        if (params != null) {
            return parse(searchPost(params));
        }
        String url = request.CreateUrl();
        // A null URL skips the network, yet parse still runs and receives null.
        return parse(url == null ? null : searchHttp(url));
    }
    @Override
    public String searchHttp(String url) {
        try {
            return read(open(url));
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public String searchPost(PostParams params) {
        try {
            StringBuilder body = new StringBuilder();
            if (params.getParams() != null) {
                for (Map.Entry<String, Object> e : params.getParams().entrySet()) {
                    // Ampersand goes before every pair but the first; for entries a to "x y" then
                    // b to 1 the body is a=x+y&b=1, as URLEncoder turns spaces into plus.
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
            }
            HttpURLConnection conn = open(params.getUrl());
            // Must precede getOutputStream, which connects; HttpURLConnection rejects these
            // settings once connected.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // A status of 400 or more makes getInputStream throw, which the catch below turns into
            // null.
            return read(conn);
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public Object searchWebService(WebServiceParams params) {
        return null;
    }
    @Override
    public Object parseWebService(Object o) {
        return o;
    }
    @Override
    public Object order(Object o) {
        return o;
    }
    @Override
    public int getSearchKind() {
        return 0;
    }

    public static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }
    public static String read(HttpURLConnection conn) throws Exception {
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        in.close();
        conn.disconnect();
        // Decodes as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8");
    }
}
