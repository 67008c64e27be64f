package com.zalrolix.smartmoney;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The parameters of one POST, kept in the order they are added. toString gives the
 * form-encoded body that SMConnection sends.
 */
public class HttpPostParams {
    private final StringBuilder body = new StringBuilder();

    public void add(String key, String value) {
        if (body.length() > 0) {
            body.append('&');
        }
        try {
            body.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
