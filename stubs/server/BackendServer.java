// Stand-in for the VPN app's backend (a local test stub, NOT the real service).
// Serves over loopback HTTP: token issuing, app config, node list, per-node OpenVPN config,
// node IP information, event/install recording, plus GET /stub/records for tests.
// Every app response body is Base64(AES/CBC/PKCS5Padding(JSON)), key = IV = app secret bytes.
// Run: java -cp gson-2.10.1.jar stubs/server/BackendServer.java [port, 0 = free] [dataFile]
//      or stubs/server/run.sh [port] [dataFile]. Optional -Diconic.appId=..., -Diconic.appSecret=<16 bytes>,
//      -Diconic.blocked=KP,XX (with run.sh pass them via JDK_JAVA_OPTIONS).

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    static final long TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000L;
    static final Gson GSON = new Gson();

    record Token(String deviceId, long expiresAt) {}

    /** Field names of one endpoint's reply envelope: code, message, data. */
    record Fields(String code, String message, String data) {}

    /** An app-level failure answered with the endpoint's own fields. */
    static class Failure extends Exception {
        final int httpStatus;
        final int code;
        Failure(int httpStatus, int code, String reason) { super(reason); this.httpStatus = httpStatus; this.code = code; }
    }

    interface Handler { JsonElement handle(HttpExchange ex, Map<String, String> query, String body) throws Failure; }

    final String appId;
    final byte[] secret;
    final JsonObject config;
    final JsonArray nodes;
    final Map<String, Token> tokens = new ConcurrentHashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> installs = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int tokensIssued;

    BackendServer(String appId, String secret, JsonObject data) {
        this.appId = appId;
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
        if (this.secret.length != 16) throw new IllegalArgumentException("app secret must be 16 bytes");
        this.config = data.getAsJsonObject("config").deepCopy();
        String blocked = System.getProperty("iconic.blocked");
        if (blocked != null) config.addProperty("weakenCommonwealth", blocked);
        this.nodes = data.getAsJsonArray("nodes");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = args.length > 1 ? Path.of(args[1]).toAbsolutePath() : defaultDataFile();
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        BackendServer backend = new BackendServer(System.getProperty("iconic.appId", "iconic-stub-app"),
                System.getProperty("iconic.appSecret", "IconicStubSecret"), data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        backend.register(server);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    static Path defaultDataFile() throws Exception {
        var source = BackendServer.class.getProtectionDomain().getCodeSource();
        Path dir = source != null ? Path.of(source.getLocation().toURI()).getParent() : null;
        if (dir == null && System.getProperty("jdk.launcher.sourcefile") != null) {
            dir = Path.of(System.getProperty("jdk.launcher.sourcefile")).toAbsolutePath().getParent();
        }
        return dir != null ? dir.resolve("backend-data.json") : Path.of("backend-data.json").toAbsolutePath();
    }

    void register(HttpServer server) {
        server.createContext("/", BackendServer::notFound);
        server.createContext("/stub/records", ex -> {
            if (!ex.getRequestURI().getPath().equals("/stub/records")) { notFound(ex); return; }
            JsonObject out = new JsonObject();
            synchronized (this) {
                out.add("events", GSON.toJsonTree(events));
                out.add("installs", GSON.toJsonTree(installs));
                out.addProperty("tokens", tokensIssued);
            }
            log(ex, 200);
            send(ex, 200, "application/json", out.toString());
        });
        server.createContext("/internet/opensite/apps/versions1.0/getsecretkey", this::getSecretKey);
        route(server, "GET", "/middleoffice/paas/mobile/release1.0/appsconfig",
                new Fields("turnBack", "gloss", "data"), this::appsConfig);
        route(server, "GET", "/internet/opensite/mobile/release1/nodus/access",
                new Fields("turnBack", "exegesis", "data"), this::nodeList);
        route(server, "GET", "/software/openplatform/software/release1/VPS/getInformation",
                new Fields("turnBack", "exegesis", "dataInfo"), this::nodeConfig);
        route(server, "GET", "/internet/platform/app/edition1.0/getIp/getconfig",
                new Fields("condition", "advice", "means"), this::ipInfo);
        route(server, "POST", "/system/paas/app/release1/subscriber/note",
                new Fields("condition", "annotate", "intel"), this::note);
        route(server, "POST", "/system/paas/appliance/v1.0/multiuse/installassemble",
                new Fields("ment", "explain", "intel"), this::install);
    }

    /** Registers an authenticated endpoint that answers in its own encrypted envelope. */
    void route(HttpServer server, String method, String path, Fields fields, Handler handler) {
        server.createContext(path, ex -> {
            if (!ex.getRequestURI().getPath().equals(path) || !ex.getRequestMethod().equals(method)) { notFound(ex); return; }
            JsonObject reply = new JsonObject();
            int status = 200;
            try {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Token token = auth == null ? null : tokens.get(auth.trim().replaceFirst("^Bearer\\s+", ""));
                if (token == null || token.expiresAt() < System.currentTimeMillis()) {
                    throw new Failure(401, 401, "token invalid or expired");
                }
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement data = handler.handle(ex, parseQuery(ex.getRequestURI().getRawQuery()), body);
                reply.addProperty(fields.code(), 200);
                reply.addProperty(fields.message(), "ok");
                reply.add(fields.data(), data);
            } catch (Failure f) {
                status = f.httpStatus;
                reply.addProperty(fields.code(), f.code);
                reply.addProperty(fields.message(), f.getMessage());
                reply.addProperty(fields.data(), f.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                reply.addProperty(fields.code(), 500);
                reply.addProperty(fields.message(), "internal error: " + e);
                reply.addProperty(fields.data(), "internal error");
            }
            log(ex, status);
            send(ex, status, "text/plain", encrypt(reply.toString()));
        });
    }

    void getSecretKey(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = "/internet/opensite/apps/versions1.0/getsecretkey";
            if (!ex.getRequestURI().getPath().equals(path) || !ex.getRequestMethod().equals("POST")) { notFound(ex); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = JsonParser.parseString(decrypt(body)).getAsJsonObject();
            if (!appId.equals(string(request, "appId"))) throw new IllegalArgumentException("unknown appId");
            byte[] raw = new byte[16];
            random.nextBytes(raw);
            String tokenValue = HexFormat.of().formatHex(raw);
            long expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
            tokens.put(tokenValue, new Token(string(request, "deviceId"), expiresAt));
            synchronized (this) { tokensIssued++; }
            JsonObject news = new JsonObject();
            news.addProperty("ciphertext", tokenValue);
            news.addProperty("noAvailTime", expiresAt);
            news.addProperty("dishOutMold", "Bearer");
            reply.addProperty("state", 200);
            reply.addProperty("explanatoryNote", "ok");
            reply.add("news", news);
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            reply.addProperty("state", 401);
            reply.addProperty("explanatoryNote", "bad token request: " + e.getMessage());
        }
        log(ex, 200);
        send(ex, 200, "text/plain", encrypt(reply.toString()));
    }

    JsonElement appsConfig(HttpExchange ex, Map<String, String> q, String body) throws Failure {
        checkAppId(require(q, "mobilephoneNum"));
        return config;
    }

    JsonElement nodeList(HttpExchange ex, Map<String, String> q, String body) throws Failure {
        checkAppId(require(q, "mobileId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject().deepCopy();
            node.remove("ipInfo");
            node.remove("covenant");
            node.remove("port");
            out.add(node);
        }
        return out;
    }

    JsonElement nodeConfig(HttpExchange ex, Map<String, String> q, String body) throws Failure {
        checkAppId(require(q, "applianceId"));
        JsonObject node = findNode("bearOut", require(q, "packingNum"), "node not found");
        String ip = string(node, "siteIp");
        int port = node.has("port") ? node.get("port").getAsInt() : 1194;
        String ovpn = String.join("\n",
                "# stub node " + string(node, "bearOut") + " (" + string(node, "likelyNameEn") + ")",
                "client", "dev tun", "proto udp", "remote " + ip + " " + port,
                "resolv-retry infinite", "nobind", "persist-key", "persist-tun",
                "remote-cert-tls server", "cipher AES-256-GCM", "verb 3", "");
        JsonObject info = new JsonObject();
        info.addProperty("covenant", node.has("covenant") ? node.get("covenant").getAsInt() : 1);
        info.addProperty("customInfo", ovpn);
        info.addProperty("hardwareNum", "srv-" + string(node, "bearOut") + "-" + ip.replace('.', '-'));
        info.addProperty("applyUsage", q.getOrDefault("pactType", ""));
        return info;
    }

    JsonElement ipInfo(HttpExchange ex, Map<String, String> q, String body) throws Failure {
        checkAppId(require(q, "applianceId"));
        return findNode("siteIp", require(q, "locationIp"), "no node with that address").getAsJsonObject("ipInfo");
    }

    JsonElement note(HttpExchange ex, Map<String, String> q, String body) throws Failure {
        JsonObject record = parseBody(body);
        checkAppId(require(record, "applyKey"));
        String workName = require(record, "workName");
        require(record, "engineId");
        String id;
        synchronized (this) {
            events.add(record);
            id = "evt-" + events.size();
        }
        JsonObject intel = new JsonObject();
        intel.addProperty("encoded", id);
        intel.addProperty("journalType", workName);
        return intel;
    }

    JsonElement install(HttpExchange ex, Map<String, String> q, String body) throws Failure {
        JsonObject record = parseBody(body);
        checkAppId(require(record, "softwareKey"));
        String machineKey = require(record, "machineKey");
        String id;
        synchronized (this) {
            installs.add(record);
            id = "inst-" + installs.size();
        }
        JsonObject intel = new JsonObject();
        intel.addProperty("installId", id);
        intel.addProperty("machineKey", machineKey);
        return intel;
    }

    // ---- helpers ----

    JsonObject findNode(String field, String value, String reason) throws Failure {
        for (JsonElement e : nodes) {
            if (value.equals(string(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        throw new Failure(200, 404, reason);
    }

    void checkAppId(String value) throws Failure {
        if (!appId.equals(value)) throw new Failure(200, 400, "bad app id");
    }

    static String require(Map<String, String> q, String name) throws Failure {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new Failure(200, 400, "missing parameter " + name);
        return v;
    }

    static String require(JsonObject o, String name) throws Failure {
        String v = string(o, name);
        if (v == null || v.isEmpty()) throw new Failure(200, 400, "missing parameter " + name);
        return v;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject parseBody(String body) throws Failure {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(200, 400, "body is not a JSON object");
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    Cipher cipher(int mode) throws java.security.GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(mode, new SecretKeySpec(secret, "AES"), new IvParameterSpec(secret));
        return aes;
    }

    String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String decrypt(String base64) throws java.security.GeneralSecurityException {
        byte[] raw = Base64.getDecoder().decode(base64.replaceAll("\\s", "").replace("\"", ""));
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
    }

    static void log(HttpExchange ex, int status) {
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    static void notFound(HttpExchange ex) throws IOException {
        log(ex, 404);
        send(ex, 404, "text/plain", "not found");
    }

    static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
