/*
 * Part of the ERP backend stand-in: login.php (login, tickle). Replies are the JSON text of the
 * app's UserResult bean.
 */
package erpserver;

import com.alibaba.fastjson.JSONObject;

public class LoginService {

    private final ErpServer server;

    LoginService(ErpServer server) {
        this.server = server;
        JSONObject app = server.getData().object("app");
        server.addFile("/download/" + app.getString("file"), app.getString("content").getBytes());
    }

    public String login(String name, String number, String passwordMd5, String expires, String versionName, int clientType) {
        JSONObject reply = new JSONObject(true);
        for (Object row : server.getData().rows("users")) {
            JSONObject user = (JSONObject) row;
            if (!user.getString("name").equals(name) || !user.getString("number").equals(number)) {
                continue;
            }
            if (!user.getString("password_md5").equalsIgnoreCase(passwordMd5)) {
                reply.put("error", 2);
                reply.put("err_msg", "密码错误");
                return reply.toJSONString();
            }
            reply.put("error", 0);
            reply.put("storename", user.getString("storename"));
            reply.put("apipath", user.getString("apipath"));
            reply.put("token", server.issueToken(user.getString("userid")));
            reply.put("userid", user.getString("userid"));
            reply.put("username", user.getString("username"));
            reply.put("actions", user.getString("actions"));
            JSONObject app = server.getData().object("app");
            boolean newer = compareVersions(app.getString("version"), versionName) > 0;
            reply.put("app_level", newer ? app.getString("level") : "0");
            reply.put("app_tip", newer ? app.getString("tip") : "");
            reply.put("app_url", newer ? server.getUrl() + "/download/" + app.getString("file") : "");
            return reply.toJSONString();
        }
        reply.put("error", 1);
        reply.put("err_msg", "用户不存在");
        return reply.toJSONString();
    }

    /** Answers only for an issued token: ErpServer refuses the call before it gets here otherwise. */
    public String tickle() {
        return ErpServer.reply(0, "", null);
    }

    /** Compares dotted version names number by number, e.g. 1.0.10 is newer than 1.0.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parse(x[i]) : 0;
            int v = i < y.length ? parse(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
