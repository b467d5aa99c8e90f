/*
 * Tells whether text parses as JSON with fastjson; isJson and validate return isValid's answer.
 */
package com.lanronia.YHM_APP.util;

import com.alibaba.fastjson.JSON;

/**
 * 判断文本是否为合法的 JSON，由 fastjson 完成
 */
public class JsonValidator {

    public boolean isValid(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            JSON.parse(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isJson(String text) {
        return isValid(text);
    }

    public boolean validate(String text) {
        return isValid(text);
    }
}
