// package stub.server: stand-in for the app's backend servers (which can't be had).
// A small working replacement of the gateway (G: APIClient, the older screens' ApiClient and RPTrack, the
// avatar upload), the cashier (P: PayAPIClient, /v1/...) and the CSII ".do" actions (C). Not the transit
// ATS (T). It runs on the JDK's HttpServer at 127.0.0.1, in-process in tests or standalone:
//     mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=stub.server.StubServer [-Dexec.args=8090]
// The app reaches it when the system property SETTING ("citycard.server") holds its base URL, e.g.
// http://127.0.0.1:8090; without it the app's own base URLs stand. Tests do:
//     StubServer server = StubServer.start(0);
//     System.setProperty(StubServer.SETTING, server.baseUrl());
// Every reply is computed from the server's state (ServerState) and the request.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    /** The system property the app reads its base URLs from. */
    public static final String SETTING = "citycard.server";
    /** The AES key the app's gateway client holds (a placeholder in the code; the same value here). */
    public static final String AES_KEY = "YOUR_AES_KEY_16B";

    /** One call as the stand-in sees it. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JSONObject params = new JSONObject();
        /** The JSON text as sent (plain) or decrypted (payload): what a signature covers. */
        public String rawJson = "";
        public byte[] body = new byte[0];
        /** The AES key of an encrypted body, or null for a plain one. */
        public String aesKey;
        public String sessionId;
        public final Map<String, String> cookies = new LinkedHashMap<>();

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String str(String key) {
            String v = params.getString(key);
            return v == null ? "" : v.trim();
        }
    }

    private final ServerState state = new ServerState();
    private final Gateway gateway = new Gateway(state);
    private final Cashier cashier = new Cashier(state, gateway);
    private final Csii csii = new Csii(state, gateway);
    private HttpServer http;
    private ExecutorService executor;

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.executor = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.executor);
        s.state.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.state.seed();
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer s = start(port);
        System.out.println("[stub.server] listening on " + s.baseUrl() + "; run the app with -D" + SETTING + "=" + s.baseUrl());
    }

    public String baseUrl() {
        return state.baseUrl;
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = read(ex);
            String p = req.path;
            if ("GET".equals(req.method) && p.startsWith("/files/")) {
                ServerState.Upload u;
                synchronized (state) {
                    u = state.uploads.get(p.substring("/files/".length()));
                }
                if (u == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                } else {
                    send(ex, 200, u.contentType, u.data, null);
                }
            } else if ("GET".equals(req.method) && p.equals("/stub/outbox")) {
                JSONArray list = new JSONArray();
                synchronized (state) {
                    for (ServerState.Sms s : state.outbox) {
                        if (req.str("phone").isEmpty() || req.str("phone").equals(s.phone)) {
                            list.add(JSON.toJSON(s));
                        }
                    }
                }
                sendJson(ex, list.toJSONString(), null);
            } else if (p.endsWith(".do")) {
                JSONObject reply;
                synchronized (state) {
                    reply = csii.handle(p.substring(p.lastIndexOf('/') + 1), req);
                }
                sendJson(ex, reply.toJSONString(), "JSESSIONID=" + req.sessionId + "; Path=/");
            } else {
                boolean pay = p.startsWith("/v1/");
                JSONObject envelope = new JSONObject();
                try {
                    if (!pay) {
                        decode(req, AES_KEY);
                    }
                    Object data;
                    synchronized (state) {
                        data = pay ? cashier.handle(req) : gateway.handle(req);
                    }
                    envelope.put("code", "20000");
                    envelope.put("message", "成功");
                    envelope.put("data", data);
                } catch (Fail f) {
                    envelope.put("code", f.code);
                    envelope.put("message", f.getMessage());
                }
                String text = envelope.toJSONString();
                if (req.aesKey != null) {
                    JSONObject wrapped = new JSONObject();
                    wrapped.put("payload", URLEncoder.encode(aesEncrypt(text, req.aesKey), "UTF-8"));
                    text = wrapped.toJSONString();
                }
                sendJson(ex, text, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        String cookie = req.header("cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                int i = c.indexOf('=');
                if (i > 0) {
                    req.cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
                }
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            req.body = out.toByteArray();
        }
        // Query names and values arrive URL-encoded (the app's GET encodes them) and are decoded here.
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    req.params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return req;
    }

    /** Reads a JSON body, opening {"payload": Base64(AES(json))} with the first of the keys that fits. */
    static void decode(Req req, String... keys) {
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            return;
        }
        JSONObject o = JSON.parseObject(text);
        String payload = o.getString("payload");
        if (payload != null && o.size() == 1) {
            for (String key : keys) {
                try {
                    req.rawJson = aesDecrypt(payload, key);
                    req.aesKey = key;
                    break;
                } catch (Exception ignored) {
                    // not this key
                }
            }
            if (req.aesKey == null) {
                throw new Fail("40002", "报文解密失败");
            }
        } else {
            req.rawJson = text;
        }
        JSONObject params = req.rawJson.isEmpty() ? new JSONObject() : JSON.parseObject(req.rawJson);
        params.putAll(req.params);
        req.params = params;
    }

    static String aesEncrypt(String text, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String aesDecrypt(String base64, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                try {
                    out.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (Exception e) {
                    out.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        return out;
    }

    /** The parts of a multipart/form-data body: name, filename, content type and bytes. */
    static List<Object[]> multipart(Req req) {
        List<Object[]> parts = new ArrayList<>();
        String ct = req.header("content-type");
        if (ct == null || !ct.contains("boundary=")) {
            return parts;
        }
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = req.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(b, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Object[]{name, fileName, type, data});
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (b[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange ex, String text, String cookie) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8), cookie);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) {
            ex.getResponseHeaders().set("Set-Cookie", cookie);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
