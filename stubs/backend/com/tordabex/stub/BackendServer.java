package com.tordabex.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend (https://api.example), which can't be had here. Serves each list
 * of stubs/backend/data.json under its path on 127.0.0.1, in the envelope {code, msg, data}: a page
 * of up to PAGE items whose id is above the nextId it is sent, with the nextId of the next page, or
 * 0 at the end. An empty page leaves out the list.
 */
public class BackendServer {
    private static final int PAGE = 5;
    private final JSONObject lists;
    private final HttpServer server;

    public BackendServer() throws IOException {
        lists = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONArray items = lists.getJSONArray(exchange.getRequestURI().getPath());
        long nextId = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getLongValue("nextId");
        JSONObject reply = new JSONObject().fluentPut("code", 404).fluentPut("msg", "no such list");
        if (items != null) {
            List<Object> after = items.stream().filter(item -> ((JSONObject) item).getLongValue("id") > nextId).collect(Collectors.toList());
            List<Object> page = after.subList(0, Math.min(PAGE, after.size()));
            long next = after.size() > PAGE ? ((JSONObject) page.get(PAGE - 1)).getLongValue("id") : 0;
            reply = new JSONObject().fluentPut("code", 200).fluentPut("data", new JSONObject().fluentPut("list", page.isEmpty() ? null : page).fluentPut("nextId", next));
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
