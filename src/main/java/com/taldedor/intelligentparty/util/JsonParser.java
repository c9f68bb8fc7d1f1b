package com.taldedor.intelligentparty.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析语音听写结果
 */
public class JsonParser {

    /**
     * Joins the words of one dictation result: the first candidate of every entry of "ws"
     * ({"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"天气"}]}]} gives "今天天气"). Text that is not such
     * JSON gives "".
     */
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException | NullPointerException e) {
            return "";
        }
        return text.toString();
    }
}
