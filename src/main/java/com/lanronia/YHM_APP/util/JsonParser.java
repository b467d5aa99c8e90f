/*
 * Maps JSON text onto an instance of the given class with fastjson; parse simply forwards to
 * fromJson.
 */
package com.lanronia.YHM_APP.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON 解析，由 fastjson 完成
 */
public class JsonParser {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }
}
