/*
 * STAND-IN, not the real backend: a small HTTP server (JDK com.sun.net.httpserver + Gson) that
 * answers the app's PrintService/MemberService calls from the in-memory Store, serves the H5
 * enquiry page (enquiry.html) under the /printing-h5/ names the app opens, and stores and serves
 * uploaded images. Start: java -cp <gson.jar>:<classes> com.valrerel.print.universal.server.PrintServer [port]
 * Tests: PrintServer.start(0) / port() / store() / lastCode(mobile) / createEnquiry(...) / stop().
 */
package com.valrerel.print.universal.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final List<String> PAGES = Arrays.asList("way.html", "single-page.html", "other-Materials.html", "edit-single.html", "edit-inquiry.html");
    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("PrintServer (stand-in) listening on " + baseUrl());
        Thread.currentThread().join();
    }

    /** Starts a fresh server with freshly seeded data; port 0 picks a free port. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) stop();
        store = new Store();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "print-server"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", PrintServer::serve);
        server.start();
        return port();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0); pool.shutdownNow(); server = null;
    }

    public static int port() { return server.getAddress().getPort(); }
    public static String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    /** The server's data; lock on it while reading if requests may be running. */
    public static Store store() { return store; }
    /** The last verification code sent to this mobile (sendCode), or null. */
    public static String lastCode(String mobile) { synchronized (store) { return store.code(mobile); } }
    /** Creates an enquiry exactly as the H5 page's POST to /mobile/enquiry/save does (keys as there). */
    public static Store.Order createEnquiry(Map<String, String> fields) { synchronized (store) { return store.saveEnquiry(fields); } }
    public static Store.Order createEnquiry(long memberId, String productType, String name, int num) {
        return createEnquiry(Store.form("sellerId", 10, "memberId", memberId, "productType", productType, "name", name, "num", num));
    }

    static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/{2,}", "/");
            if (!path.startsWith("/")) path = "/" + path;
            if (path.startsWith("/printing-h5/")) {
                if (PAGES.contains(path.substring(13))) send(ex, 200, "text/html; charset=utf-8", page());
                else send(ex, 404, "text/plain", "not found".getBytes());
                return;
            }
            if (path.startsWith("/upload/")) {
                Store.Image img;
                synchronized (store) { img = store.images.get(path.substring(8)); }
                if (img == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, img.type, img.bytes);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Object result;
            try {
                if (path.equals("/mobile/image/saveImage")) result = saveImage(ex, ct, body);
                else {
                    Map<String, String> p = new HashMap<>();
                    parse(ex.getRequestURI().getRawQuery(), p);
                    if (!ct.startsWith("multipart/")) parse(new String(body, StandardCharsets.UTF_8), p);
                    synchronized (store) { result = store.handle(path, p); }
                    if (result == Store.NOT_FOUND) { json(ex, 404, 404, "接口不存在: " + path, null); return; }
                }
            } catch (Store.Fail f) {
                json(ex, 200, 1, f.getMessage(), null); return;
            } catch (RuntimeException e) {
                System.err.println("stub server " + path + ": " + e);
                json(ex, 200, 1, "参数错误", null); return;
            }
            json(ex, 200, 0, "成功", result);
        } finally {
            ex.close();
        }
    }

    static void json(HttpExchange ex, int http, int code, String message, Object result) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code); env.put("message", message); env.put("result", result);
        String text;
        synchronized (store) { text = GSON.toJson(env); }
        send(ex, http, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(); byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    static void parse(String form, Map<String, String> p) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String kv : form.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] page() throws IOException {
        InputStream in = PrintServer.class.getResourceAsStream("enquiry.html");
        try { return readAll(in); } finally { in.close(); }
    }

    /** Multipart part "image" (or the only part): raw JPEG/PNG/GIF bytes. */
    static Object saveImage(HttpExchange ex, String ct, byte[] body) {
        byte[] data = body;
        int bi = ct.indexOf("boundary=");
        if (ct.startsWith("multipart/") && bi >= 0) {
            String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
            data = null;
            for (byte[] part : split(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
                int h = indexOf(part, "\r\n\r\n".getBytes(), 0);
                if (h < 0) continue;
                String head = new String(part, 0, h, StandardCharsets.ISO_8859_1);
                int end = part.length; if (end - 2 >= h + 4 && part[end - 2] == '\r' && part[end - 1] == '\n') end -= 2;
                byte[] content = Arrays.copyOfRange(part, h + 4, end);
                if (data == null || head.contains("name=\"image\"")) data = content;
            }
        }
        if (data == null || data.length == 0) throw new Store.Fail("图片上传失败");
        String type = type(data);
        if (type == null) throw new Store.Fail("图片格式错误");
        Store.Image img = new Store.Image(); img.type = type; img.bytes = data;
        String host = ex.getRequestHeaders().getFirst("Host");
        synchronized (store) {
            img.name = "img" + (store.images.size() + 1) + "." + type.substring(6).replace("jpeg", "jpg");
            store.images.put(img.name, img);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("saveUrl", "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/upload/" + img.name);
        return r;
    }

    static String type(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "image/jpeg";
        if (d.length > 4 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 4 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        return null;
    }

    static List<byte[]> split(byte[] b, byte[] sep) {
        List<byte[]> out = new ArrayList<>();
        int from = indexOf(b, sep, 0);
        while (from >= 0) {
            int start = from + sep.length, next = indexOf(b, sep, start);
            if (next < 0) break;
            if (start + 2 <= next) out.add(Arrays.copyOfRange(b, start + 2, next)); // skip CRLF after the boundary
            from = next;
        }
        return out;
    }

    static int indexOf(byte[] b, byte[] s, int from) {
        outer:
        for (int i = from; i <= b.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
            return i;
        }
        return -1;
    }
}
