// Stand-in for the app's backend server: a local HTTP server answering in the {code, msg, data} envelope of com.telravik.tool.network.
package com.telravik.tool.network.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers only the paths a test registered (any other path gets HTTP 404), and keeps every request
 * it received.
 */
public class BackendStub {

    /** A request as the server saw it. query is null when there was none. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String authorization;
        public final String body;

        Received(String method, String path, String query, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }
    }

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Set<String> cutOff = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    /** Starts on a free port of the loopback address; returns the base URL, ending with a slash. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Path answers success (code 0, the network layer's success code) with dataJson (JSON text, or null) as data. */
    public void answer(String path, String dataJson) {
        answer(path, 0, dataJson);
    }

    /** Path answers success with the given success code (the ad SDK's server uses 200). */
    public void answer(String path, int successCode, String dataJson) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", successCode);
        envelope.put("msg", "");
        envelope.put("data", dataJson == null ? null : JSON.parse(dataJson));
        answers.put(path, envelope.toJSONString());
    }

    /**
     * Path answers success with dataJson when the request's body is exactly body: requests whose hidden paths meet
     * at one URL, told apart by what they carry. Other bodies get the path's own answer.
     */
    public void answerFor(String path, String body, String dataJson) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", 0);
        envelope.put("msg", "");
        envelope.put("data", dataJson == null ? null : JSON.parse(dataJson));
        answers.put(path + " " + body, envelope.toJSONString());
    }

    /** Path answers success with dataJson, but the connection drops before the body's last byte. */
    public void cutOff(String path, String dataJson) {
        answer(path, dataJson);
        cutOff.add(path);
    }

    /** Path answers the error code with msg and no data. */
    public void fail(String path, int code, String msg) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        answers.put(path, envelope.toJSONString());
    }

    public List<Received> received() {
        return received;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        received.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders().getFirst("Authorization"), body));
        String answer = answers.getOrDefault(path + " " + body, answers.get(path));
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        int length = cutOff.contains(path) ? bytes.length + 1 : bytes.length;
        exchange.sendResponseHeaders(answer == null ? 404 : 200, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
