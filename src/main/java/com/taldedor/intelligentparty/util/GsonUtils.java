package com.taldedor.intelligentparty.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.taldedor.intelligentparty.bean.QRCodeRespondBean;

import java.util.ArrayList;

/**
 * Gson 工具类
 */
public class GsonUtils {

    /**
     * A sign-in code (QRCodeRespondBean) carries its title as the unicode escapes of its characters,
     * which the scans read back (decodeUnicode); all else is plain Gson.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(QRCodeRespondBean.class, (JsonSerializer<QRCodeRespondBean>) (code, type, context) -> {
                JsonObject json = new JsonObject();
                json.addProperty("id", code.id);
                json.addProperty("type", code.type);
                if (code.title != null) {
                    StringBuilder title = new StringBuilder();
                    for (char c : code.title.toCharArray()) {
                        title.append(String.format("\\u%04x", (int) c));
                    }
                    json.addProperty("title", title.toString());
                }
                return json;
            })
            .create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array into a list of clazz. An empty or null string gives null.
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
