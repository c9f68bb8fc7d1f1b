/*
 * Stands in for the app's back end: the party-building servers behind every base URL the app reads
 * from its settings, and the attendance/car sub-app server of unnamed.ApiClient2. Those servers
 * can't be had; this one keeps everything in memory, seeded from stubs/server/data.json.
 *
 * THE RULE (the app's service interfaces follow it):
 * - One process, one port on 127.0.0.1. Each base URL setting points at it under its own prefix:
 *   Base_url_net /net/, Base_url_net_main /main/, Base_url_net2 /net2/, BASE_URL_java /java/ (the app
 *   appends "cspwii/"), Base_image_url_java /java/ (the app appends "cspwiifiles/"), Url_question_url
 *   /question/, Url_question_url2 /question2/, URL_THREE_MEETS_ONE_CLASS /meet/,
 *   URL_THREE_MEETS_ONE_CLASS2 /meet2/, Base_url_net_plan /plan/, Base_url_net_progress /progress/,
 *   BASE_URL_PRODUCE /produce/, URL_JAVA_STAT /stat/, the sub-app of ApiClient2 /kaoqin/.
 * - A service method is a form post to "api/<Entity>/<methodName>" with one field per argument
 *   (multipart with parts where the caller passes RequestBody/MultipartBody.Part). A field is named
 *   as the response beans read the same value, else as the caller's argument; the session pair is
 *   "token" and "sid". <Entity> is the method name without its verb and its
 *   List/Detail/ById/Info/Count/Num/By... suffix (getNoticeList, getNoticeDetail, saveNotice,
 *   deleteNotice -> Notice). Obfuscated method names get a path by what they do.
 * - Records are kept per Entity. The verb picks the action: get..List/search/query/list -> list;
 *   get..Detail/ById/Info -> detail; get..Count/Num -> count; delete/remove -> delete; any other
 *   verb (add, save, insert, publish, submit, update, edit, create, reply, sign, commit ...) ->
 *   upsert. So what one call adds comes back from the matching list, detail and count calls. A new
 *   record keeps the member whose session saved it (publisherId, publisher); the lists of what I
 *   published answer mine, the lists I receive the published records naming me (NoticeForms).
 *   Login, user detail, the module menu, files and the map service's coordinate conversion
 *   (geoconv/v1, asked for on the sub-app's prefix) have their own code, and so do the sub-app's
 *   calls whose answers are made from other records (SubApp: attendance, leave, access, cars).
 * - Envelopes: {"code":0,"msg":..,"data":..} (BaseHttpResult) on every prefix but /java/cspwii/ and
 *   /stat/, which answer {"status":0,"msg":..,"data":..} (BaseHttpResult2); /kaoqin/ answers in the
 *   sub-app's {"code","msg","data"}. Where a method's callers read another envelope or a plain bean,
 *   shapes.tsv (generated from the interfaces) says so, with the shape of "data" (list, a bean holding
 *   a page of records, a bean, counts, a scalar, a file). Failure: non-zero; -1 for a bad or missing
 *   token on a call that carries the session.
 * - Uploaded files are kept and served back under /java/cspwiifiles/<path> and
 *   /produce/Documents/<path>.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    static final List<String> PREFIXES = Arrays.asList("net", "main", "net2", "java", "question", "question2",
            "meet", "meet2", "plan", "progress", "produce", "stat", "kaoqin");

    private static HttpServer server;
    private static volatile Store store;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Usage: StubServer <port> [data dir]; the data dir defaults to stubs/server. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        if (args.length > 1) {
            System.setProperty("stubserver.dir", args[1]);
        }
        int actual = start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + actual + "/");
    }

    /** Starts on the loopback port (0 = a free one) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        stop();
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    /** Forgets what was kept and sessions: the records are the seeded ones again. */
    public static synchronized void reset() throws IOException {
        File dir = dataDir();
        store = new Store(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(new File(dir, "shapes.tsv").toPath()), StandardCharsets.UTF_8), dir);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static File dataDir() {
        String dir = System.getProperty("stubserver.dir");
        if (dir != null) {
            return new File(dir);
        }
        for (File f = new File("").getAbsoluteFile(); f != null; f = f.getParentFile()) {
            File d = new File(f, "stubs/server");
            if (new File(d, "data.json").isFile()) {
                return d;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dstubserver.dir");
    }

    /** One request: its prefix, the path below it, the parameters and the uploaded files. */
    static class Request {
        String prefix;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        final Map<String, String> headers = new HashMap<>();

        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    static class Upload {
        final String field;
        final String filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String[] parts = raw.substring(1).split("/", 2);
            if (!PREFIXES.contains(parts[0]) || parts.length < 2) {
                send(ex, 404, "text/plain", "no such prefix".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request req = new Request();
            req.prefix = parts[0];
            req.path = decode(parts[1]);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = req.headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, req);
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                o.entrySet().forEach(e -> req.params.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Store.Reply reply = store.answer(req);
            if (reply.file != null) {
                send(ex, 200, req.path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream", reply.file);
            } else if (reply.status != 200) {
                send(ex, reply.status, "text/plain", String.valueOf(reply.body).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                // a field sent once per element of a list (quarters=1&quarters=3) comes together as "1,3"
                into.merge(decode(pair.substring(0, i)), decode(pair.substring(i + 1)), (a, b) -> a + "," + b);
            } else if (!pair.isEmpty()) {
                into.put(decode(pair), "");
            }
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a file name become uploads. */
    private static void parseMultipart(byte[] body, String type, Request req) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                req.files.add(new Upload(name, filename.isEmpty() ? "file" : filename, content));
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
