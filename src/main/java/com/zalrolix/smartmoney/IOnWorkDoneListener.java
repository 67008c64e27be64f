/*
 * Callback receiving a request's success flag and, on success, its data.
 */
package com.zalrolix.smartmoney;

import org.json.JSONObject;

public interface IOnWorkDoneListener {
    void onWorkDone(boolean result, JSONObject jsonObject);
}
