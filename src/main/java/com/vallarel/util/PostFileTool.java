/*
 * Sends one multipart/form-data POST made of text fields and a single file part, then returns the
 * response body as read by BaseSearch.read.
 */
package com.vallarel.util;

import com.vallarel.network.BaseSearch;

import java.io.OutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public class PostFileTool {
	public static String post(String url, Map<String, Object> params, String fileField, File file, String fileName) throws Exception {
		// The boundary carries the current time in milliseconds, so it varies from call to call.
		String boundary = "----healthyhaining" + System.currentTimeMillis();
		HttpURLConnection conn = BaseSearch.open(url);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// Each value is turned into text by string concatenation, so a null value is sent as
			// the text null.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
		}
		// The file part is always labelled image/jpeg.
		out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
				+ fileName + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
		InputStream in = new FileInputStream(file);
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
		in.close();
		// The closing delimiter is the boundary followed by --, preceded by the CRLF that ends the
		// file bytes.
		out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		return BaseSearch.read(conn);
	}
}
