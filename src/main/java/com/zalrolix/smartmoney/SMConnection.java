package com.zalrolix.smartmoney;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts form-encoded parameters to the backend and returns the reply body. When the system
 * property smartmoney.server is set (for example http://127.0.0.1:8080), it replaces the scheme
 * and host of every URL, keeping the path.
 */
public class SMConnection {

    public String callHttpPost(String url, HttpPostParams params) throws IOException {
        String server = System.getProperty("smartmoney.server");
        if (server != null) {
            url = server + new URL(url).getFile();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
