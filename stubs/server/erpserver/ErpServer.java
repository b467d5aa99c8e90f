/*
 * Stand-in for the shop ERP backend that the app talks to: Hprose over HTTP on 127.0.0.1.
 * Each endpoint (login.php, SyncTable.php, CheckStock.php, StockSrch.php, PublicInterface.php,
 * GetRecordsData.php) is an Hprose service, routed by the endpoint's file name whatever comes
 * before it in the path. Its data comes from one seed file (stubs/server/seed.json) and is kept in
 * memory. A call without a token that this server issued (HTTP header "token") fails with an error
 * whose text contains "Login"; login.php's login is the one call that needs none.
 *
 * Start: java -cp <test classpath> erpserver.ErpServer [port] (see README).
 */
package erpserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import hprose.common.HproseContext;
import hprose.server.HproseClients;
import hprose.server.HproseService;
import hprose.server.HproseServiceEvent;
import hprose.server.ServiceContext;
import hprose.util.concurrent.Action;
import hprose.util.concurrent.Promise;

public class ErpServer {

    public static final String TOKEN_HEADER = "token";

    private final HttpServer http;
    private final SeedData data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    final StockCheckService stockChecks;

    public ErpServer(int port, File seedFile) throws IOException {
        data = SeedData.load(seedFile);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        addMethods("login.php", new LoginService(this), "login", "tickle");
        new StoreAnalysisService(this);
        new WeekAnalysisService(this);
        new MonthAnalysisService(this);
        stockChecks = new StockCheckService(this);
        new StockDetailService(this);
        new StockQueryService(this);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the given port (0 picks a free one) with the seed file of stubs/server. */
    public static ErpServer start(int port) throws IOException {
        ErpServer server = new ErpServer(port, new File("stubs/server/seed.json"));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ErpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ERP stand-in listening on " + server.getUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public SeedData getData() {
        return data;
    }

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** The user id that the token of the call being served was issued to. */
    String currentUserId() {
        return tokens.get(HproseService.getCurrentContext().getString(TOKEN_HEADER));
    }

    /** Forgets every issued token, as a server restart would. */
    public void forgetTokens() {
        tokens.clear();
    }

    /** The reply text the app's beans parse: error (0 = ok), err_msg and, when given, result. */
    static String reply(int error, String message, Object result) {
        JSONObject reply = new JSONObject(true);
        reply.put("error", error);
        reply.put("err_msg", message);
        if (result != null) {
            reply.put("result", result);
        }
        return reply.toJSONString();
    }

    /** Serves the named public methods of an object at an endpoint file (login.php ...). */
    void addMethods(String fileName, Object methods, String... names) {
        Endpoint endpoint = endpoints.get(fileName);
        if (endpoint == null) {
            endpoint = new Endpoint(fileName);
            endpoints.put(fileName, endpoint);
        }
        endpoint.add(names, methods);
    }

    void addFile(String path, byte[] content) {
        http.createContext(path, exchange -> respond(exchange, HttpURLConnection.HTTP_OK, content));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = null;
        for (String segment : path.split("/")) {
            if (endpoints.containsKey(segment)) {
                endpoint = endpoints.get(segment);
            }
        }
        if (endpoint == null) {
            respond(exchange, HttpURLConnection.HTTP_NOT_FOUND, "404 Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] request = readAll(exchange.getRequestBody());
        ServiceContext context = new ServiceContext(endpoint) {
        };
        context.setString(TOKEN_HEADER, exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
        final byte[][] reply = new byte[1][];
        final CountDownLatch done = new CountDownLatch(1);
        endpoint.serve(ByteBuffer.wrap(request), context).then(new Action<ByteBuffer>() {
            @Override
            public void call(ByteBuffer out) {
                reply[0] = new byte[out.remaining()];
                out.get(reply[0]);
                done.countDown();
            }
        }, new Action<Throwable>() {
            @Override
            public void call(Throwable e) {
                reply[0] = new byte[0];
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        respond(exchange, HttpURLConnection.HTTP_OK, reply[0]);
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** One endpoint file: an Hprose service whose calls need an issued token, login excepted. */
    private class Endpoint extends HproseService implements HproseServiceEvent {
        private final String fileName;

        Endpoint(String fileName) {
            this.fileName = fileName;
            setEvent(this);
        }

        Promise<ByteBuffer> serve(ByteBuffer request, ServiceContext context) {
            return handle(request, context);
        }

        @Override
        public void onBeforeInvoke(String name, Object[] args, boolean byref, HproseContext context) {
            boolean open = fileName.equals("login.php") && name.equalsIgnoreCase("login");
            String token = context.getString(TOKEN_HEADER);
            if (!open && (token == null || !tokens.containsKey(token))) {
                throw new IllegalStateException("Login required: no valid token for " + name);
            }
        }

        @Override
        public void onAfterInvoke(String name, Object[] args, boolean byref, Object result, HproseContext context) {
        }

        @Override
        public Throwable onSendError(Throwable error, HproseContext context) {
            return error;
        }

        @Override
        public void onServerError(Throwable error, HproseContext context) {
        }
    }
}
