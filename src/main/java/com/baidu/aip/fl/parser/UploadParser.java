/*
 * Reads the integer "ret" field out of a JSON response string.
 */
package com.baidu.aip.fl.parser;

import com.baidu.aip.fl.exception.FaceError;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadParser implements Parser<Integer>{
    @Override
    public Integer parse(String result) throws FaceError {
        JSONObject jsonObject = null;
        // Stays -1 only when the string is not valid JSON; optInt gives 0 for a missing key, so
        // "{}" returns 0.
        int ret = -1;
        try {
            jsonObject = new JSONObject(result);
            ret = jsonObject.optInt("ret");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
