package com.lanronia.YHM_APP.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanronia.YHM_APP.util.UserSession;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("yhm.server");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void yhmServerKeepsPathAndSendsToken() throws Exception {
        final String[] seen = new String[2];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seen[0] = exchange.getRequestURI().getPath();
                seen[1] = exchange.getRequestHeaders().getFirst("token");
                InputStream in = exchange.getRequestBody();
                while (in.read() != -1) {
                    // the request is read in full before the reply
                }
                byte[] reply = "Rs2\"ok\"z".getBytes(StandardCharsets.UTF_8); // Hprose: the string "ok"
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        System.setProperty("yhm.server", "http://127.0.0.1:" + server.getAddress().getPort());
        UserSession.saveToken("tok-9");

        final Object[] got = new Object[1];
        ApiClient.request("http://gate.shop.example/shop1/SyncTable.php/", "getAppSync", null,
                new ApiClient.Callback<String>() {
                    @Override
                    public void onSuccess(String result, Object[] args) {
                        got[0] = Looper.myLooper() == Looper.getMainLooper() ? result : "off main thread";
                    }

                    @Override
                    public void onError(String name, Throwable e) {
                        got[0] = e;
                    }
                });
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ok", got[0]);
        assertEquals("/shop1/SyncTable.php/", seen[0]);
        assertEquals("tok-9", seen[1]);
    }
}
