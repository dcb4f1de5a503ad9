package org.cocos2dx.cpp.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a request body from a flat array of key, value, key, value... pairs.
 */
public class ToJsonUtil {

    public static String toJsonString(String[] arr) {
        JSONObject object = new JSONObject();
        if (arr == null) {
            return object.toString();
        }
        try {
            // An odd last key without a value is ignored.
            for (int i = 0; i + 1 < arr.length; i += 2) {
                String value = arr[i + 1];
                object.put(arr[i], value == null ? JSONObject.NULL : value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
