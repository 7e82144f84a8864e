// Stand-in: replaces the app's three outside hosts (the insurer's backend, its KeyCloak sign-in
// service and the mailbox host) with one small HTTP server on this machine, for runs and tests.
// The app reaches it when the system property de.bradatra.app.hosts holds its url().
package example.insurer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves, on a free port of the loopback address:
 * backend: PATCH /users/{userId}, POST /sicknotes, POST /documents, POST /registration/;
 * KeyCloak: POST /auth/realms/insurer/protocol/openid-connect/token (password grant),
 * PUT /auth/realms/insurer/users/{userId}/profile, HEAD|GET /auth/realms/INSURER/.well-known/openid-configuration;
 * mailbox: /api/v4/auth/openid/login, /api/v4/nodes, /api/v4/nodes/files/{id}[/downloads], and the
 * download links it hands out. Data: dataDir/members.txt and dataDir/letters/.
 */
public final class StandInHosts {

    /** One upload to /sicknotes or /documents: its pages (JPEG bytes) and its metadata. */
    public static final class Upload {
        public final String kind;
        public final String transactionId;
        public final JsonObject metadata;
        public final List<byte[]> pages;

        Upload(String kind, String transactionId, JsonObject metadata, List<byte[]> pages) {
            this.kind = kind;
            this.transactionId = transactionId;
            this.metadata = metadata;
            this.pages = pages;
        }
    }

    private static final class Letter {
        final int id;
        final String room, createdAt, file;
        volatile String notes;

        Letter(int id, String room, String createdAt, String file, String notes) {
            this.id = id;
            this.room = room;
            this.createdAt = createdAt;
            this.file = file;
            this.notes = notes;
        }
    }

    private static final Pattern USER = Pattern.compile("/users/([^/]+)");
    private static final Pattern REALM = Pattern.compile("(?i)/auth/realms/insurer(/.*)");
    private static final Pattern PROFILE = Pattern.compile("/users/([^/]+)/profile");
    private static final Pattern FILE = Pattern.compile("/api/v4/nodes/files/(\\d+)(/downloads)?");
    private static final Pattern DOWNLOAD = Pattern.compile("/downloads/([\\w-]+)");

    private final HttpServer server;
    private final File dataDir;
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    private final Set<String> transactionIds = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> emails = new ConcurrentHashMap<>();
    private final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> mailboxTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Letter> downloads = new ConcurrentHashMap<>();
    private final List<Letter> letters = new ArrayList<>();

    private volatile Consumer<String> transactionHandOver = json -> { };
    /**
     * By default any non-empty one-time password signs in, for any user name; KeyCloak itself
     * checks the password against the credentials it keeps for that user.
     */
    private volatile BiPredicate<String, String> otpCheck = (userId, otp) -> !otp.isEmpty();

    private StandInHosts(File dataDir) throws IOException {
        this.dataDir = dataDir;
        random.nextBytes(jwtKey);
        int id = 10;
        for (String line : Files.readAllLines(new File(dataDir, "letters/letters.txt").toPath())) {
            String[] f = line.split(";", 4);
            if (!line.startsWith("#") && f.length == 4) letters.add(new Letter(id++, f[0], f[1], f[2], f[3]));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-hosts");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on a free port with the data in dataDir (members.txt, letters/). */
    public static StandInHosts start(File dataDir) throws IOException {
        return new StandInHosts(dataDir);
    }

    /** Starts the stand-in with the data in stubs/data under the working directory. */
    public static StandInHosts start() throws IOException {
        return start(new File("stubs/data"));
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the system property de.bradatra.app.hosts. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + port();
    }

    /** Receives, after each upload, the transaction for the sign-in SDK as JSON {documentId, dataSummary_de}. */
    public void setTransactionHandOver(Consumer<String> handOver) {
        transactionHandOver = handOver;
    }

    /** Decides whether (user id, one-time password) signs in; by default any non-empty password does. */
    public void setOtpCheck(BiPredicate<String, String> check) {
        otpCheck = check;
    }

    public JsonObject user(String userId) {
        return users.get(userId);
    }

    public String email(String userId) {
        return emails.get(userId);
    }

    public List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath());
        } catch (RuntimeException e) {
            send(ex, 400, error(String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path) throws IOException {
        Matcher m;
        if (path.startsWith("/api/v4/")) {
            mailbox(ex, method, path);
        } else if ((m = REALM.matcher(path)).matches()) {
            keyCloak(ex, method, m.group(1));
        } else if (method.equals("PATCH") && (m = USER.matcher(path)).matches()) {
            JsonObject change = JsonParser.parseString(body(ex)).getAsJsonObject();
            if (change.size() == 0) throw new IllegalArgumentException("nothing to change");
            JsonObject user = users.computeIfAbsent(m.group(1), k -> new JsonObject());
            synchronized (user) {
                change.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
            }
            ex.getResponseHeaders().set("X-TransactionID", newTransactionId());
            send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && (path.equals("/sicknotes") || path.equals("/documents"))) {
            upload(ex, path.substring(1));
        } else if (method.equals("POST") && path.equals("/registration/")) {
            JsonObject request = JsonParser.parseString(body(ex)).getAsJsonObject();
            String member = request.get("insuranceId").getAsString().toUpperCase() + " "
                    + request.get("dateOfBirth").getAsString();
            boolean known = false;
            for (String line : Files.readAllLines(new File(dataDir, "members.txt").toPath())) {
                known |= line.trim().replaceAll("\\s+", " ").equalsIgnoreCase(member);
            }
            send(ex, known ? 202 : 409, known ? new JsonObject() : error("unknown member"));
        } else if (method.equals("GET") && (m = DOWNLOAD.matcher(path)).matches() && downloads.containsKey(m.group(1))) {
            byte[] pdf = Files.readAllBytes(letterFile(downloads.get(m.group(1))).toPath());
            ex.getResponseHeaders().set("Content-Type", "application/pdf");
            ex.sendResponseHeaders(200, pdf.length);
            ex.getResponseBody().write(pdf);
        } else {
            send(ex, 404, error("not found"));
        }
    }

    private void upload(HttpExchange ex, String kind) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) throw new IllegalArgumentException("multipart body expected");
        List<byte[]> pages = new ArrayList<>();
        JsonObject metadata = null;
        for (Map.Entry<String, byte[]> part : multipart(readAll(ex.getRequestBody()), b.group(1))) {
            String headers = part.getKey();
            if (headers.contains("name=\"pages\"") && headers.toLowerCase().contains("image/jpeg")) {
                pages.add(part.getValue());
            } else if (headers.contains("name=\"metadata\"")) {
                metadata = JsonParser.parseString(new String(part.getValue(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        if (pages.isEmpty() || metadata == null || !metadata.has("documentId")) {
            throw new IllegalArgumentException("pages and metadata with documentId expected");
        }
        String transactionId = newTransactionId();
        uploads.add(new Upload(kind, transactionId, metadata, pages));
        ex.getResponseHeaders().set("X-TransactionID", transactionId);
        send(ex, 200, new JsonObject());
        ex.close();

        JsonObject summary = new JsonObject();
        summary.addProperty("key", "transactionId");
        summary.addProperty("valueText", transactionId);
        JsonArray dataSummary = new JsonArray();
        dataSummary.add(summary);
        JsonObject transaction = new JsonObject();
        transaction.add("documentId", metadata.get("documentId"));
        transaction.add("dataSummary_de", dataSummary);
        transactionHandOver.accept(transaction.toString());
    }

    private void keyCloak(HttpExchange ex, String method, String path) throws IOException {
        Matcher m;
        if (path.equals("/.well-known/openid-configuration") && (method.equals("GET") || method.equals("HEAD"))) {
            String issuer = "http://" + ex.getRequestHeaders().getFirst("Host") + "/auth/realms/insurer";
            // KeyCloak's discovery document carries many more entries, such as
            // authorization_endpoint, jwks_uri and userinfo_endpoint; this stub gives only the
            // issuer and the token endpoint, both built from the request's Host header.
            JsonObject config = new JsonObject();
            config.addProperty("issuer", issuer);
            config.addProperty("token_endpoint", issuer + "/protocol/openid-connect/token");
            send(ex, 200, config);
        } else if (method.equals("POST") && path.equals("/protocol/openid-connect/token")) {
            Map<String, String> form = form(body(ex));
            String user = form.getOrDefault("username", "");
            // Only the password grant is accepted, so a refresh_token, client_credentials or
            // authorization_code request gets unsupported_grant_type here, though KeyCloak serves
            // those grants.
            if (!"password".equals(form.get("grant_type"))) {
                send(ex, 400, oauthError("unsupported_grant_type"));
            } else if (user.isEmpty() || !otpCheck.test(user, form.getOrDefault("password", ""))) {
                send(ex, 401, oauthError("invalid_grant"));
            } else {
                long now = System.currentTimeMillis() / 1000;
                JsonObject claims = new JsonObject();
                claims.addProperty("iss", "http://" + ex.getRequestHeaders().getFirst("Host") + "/auth/realms/insurer");
                claims.addProperty("sub", UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString());
                claims.addProperty("preferred_username", user);
                claims.addProperty("azp", form.get("client_id"));
                claims.addProperty("scope", form.get("scope"));
                claims.addProperty("iat", now);
                claims.addProperty("exp", now + 300);
                JsonObject token = new JsonObject();
                // The access token is signed with HS256 under a key drawn at random for each
                // instance and published nowhere, so no client can check the signature, whereas
                // KeyCloak signs with realm keys (RS256 by default) that it serves through its
                // JWKS endpoint. The claims are also fewer than KeyCloak's: there are no aud, jti,
                // typ or realm roles.
                token.addProperty("access_token", jwt(claims));
                token.addProperty("expires_in", 300);
                // The refresh token is a random UUID that this stub never accepts back, unlike
                // KeyCloak, whose refresh token is a signed JWT that it takes at the token
                // endpoint. The response also has no id_token, which KeyCloak adds when the openid
                // scope is asked for.
                token.addProperty("refresh_token", UUID.randomUUID().toString());
                token.addProperty("refresh_expires_in", 1800);
                token.addProperty("token_type", "bearer");
                token.addProperty("scope", form.get("scope"));
                send(ex, 200, token);
            }
        } else if (method.equals("PUT") && (m = PROFILE.matcher(path)).matches()) {
            JsonObject profile = JsonParser.parseString(body(ex)).getAsJsonObject();
            emails.put(m.group(1), profile.get("email").getAsString());
            profile.addProperty("username", m.group(1));
            send(ex, 200, profile);
        } else {
            send(ex, 404, error("not found"));
        }
    }

    private void mailbox(HttpExchange ex, String method, String path) throws IOException {
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        Matcher m;
        if (method.equals("POST") && path.equals("/api/v4/auth/openid/login")) {
            if (query.getOrDefault("state", "").isEmpty() || query.getOrDefault("code", "").isEmpty()) {
                send(ex, 400, mailboxError(400, "state and code required"));
                return;
            }
            String token = UUID.randomUUID().toString();
            mailboxTokens.add(token);
            JsonObject login = new JsonObject();
            login.addProperty("token", token);
            send(ex, 200, login);
        } else if (!mailboxTokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("X-Sds-Auth-Token")))) {
            send(ex, 401, mailboxError(401, "Unauthorized"));
        } else if (method.equals("GET") && path.equals("/api/v4/nodes")) {
            int depth = Integer.parseInt(query.getOrDefault("depth_level", "0"));
            JsonObject root = node(1, "room", "Postfach", null, "2024-01-01T00:00:00Z");
            if (depth != 0) {
                JsonObject inbox = node(2, "room", "inbox", null, "2024-01-01T00:00:00Z");
                JsonObject outbox = node(3, "room", "outbox", null, "2024-01-01T00:00:00Z");
                root.getAsJsonArray("children").add(inbox);
                root.getAsJsonArray("children").add(outbox);
                for (Letter l : letters) {
                    if (depth < 0 || depth > 1) {
                        (l.room.equals("inbox") ? inbox : outbox).getAsJsonArray("children").add(letterNode(l));
                    }
                }
            }
            JsonObject response = new JsonObject();
            JsonArray items = new JsonArray();
            items.add(root);
            response.add("items", items);
            send(ex, 200, response);
        } else if ((m = FILE.matcher(path)).matches() && letter(Integer.parseInt(m.group(1))) != null) {
            Letter letter = letter(Integer.parseInt(m.group(1)));
            if (method.equals("PUT") && m.group(2) == null) {
                letter.notes = JsonParser.parseString(body(ex)).getAsJsonObject().get("notes").getAsString();
                send(ex, 200, letterNode(letter));
            } else if (method.equals("POST") && m.group(2) != null) {
                String token = UUID.randomUUID().toString();
                downloads.put(token, letter);
                JsonObject link = new JsonObject();
                link.addProperty("downloadUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/downloads/" + token);
                link.addProperty("token", token);
                send(ex, 200, link);
            } else {
                send(ex, 405, mailboxError(405, "method not allowed"));
            }
        } else {
            send(ex, 404, mailboxError(404, "node not found"));
        }
    }

    private Letter letter(int id) {
        for (Letter l : letters) if (l.id == id) return l;
        return null;
    }

    private File letterFile(Letter l) {
        return new File(dataDir, "letters/" + l.room + "/" + l.file);
    }

    private JsonObject letterNode(Letter l) {
        return node(l.id, "file", l.file, l.notes, l.createdAt);
    }

    private static JsonObject node(int id, String type, String name, String notes, String createdAt) {
        JsonObject by = new JsonObject();
        by.addProperty("id", 1);
        by.addProperty("displayName", "Acme Post");
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("type", type);
        node.addProperty("name", name);
        node.addProperty("createdAt", createdAt);
        node.addProperty("notes", notes);
        node.addProperty("isEncrypted", false);
        node.add("createdBy", by);
        node.add("updatedBy", by);
        node.add("children", new JsonArray());
        return node;
    }

    private String newTransactionId() {
        String id;
        do {
            id = String.format("TX-%08X", random.nextInt());
        } while (!transactionIds.add(id));
        return id;
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart body into (part headers, part content) pairs. */
    private static List<Map.Entry<String, byte[]>> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Map.Entry<String, byte[]>> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.add(new HashMap.SimpleEntry<>(headers, content));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded == null) return form;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static JsonObject oauthError(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        return error;
    }

    private static JsonObject mailboxError(int code, String message) {
        JsonObject error = error(message);
        error.addProperty("code", code);
        return error;
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }
}
