/*
 * Part of the ERP backend stand-in: the seed data (stubs/server/seed.json), read once and kept in
 * memory; the endpoints compute their replies from it.
 */
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

public class SeedData {

    private final JSONObject root;

    private SeedData(JSONObject root) {
        this.root = root;
    }

    static SeedData load(File file) throws IOException {
        return new SeedData(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    public JSONObject object(String name) {
        return root.getJSONObject(name);
    }

    public JSONArray rows(String name) {
        return root.getJSONArray(name);
    }

    /** The date of a seed day offset (0 today, -1 yesterday). */
    public static LocalDate day(int offset) {
        return LocalDate.now().plusDays(offset);
    }
}
