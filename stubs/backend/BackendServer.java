// Stand-in for the app's REST backend (the server behind domain/rest/ApiDescription and
// PushDescription, which no registry serves): a small HTTP server on 127.0.0.1 on the JDK's
// com.sun.net.httpserver. Accounts, their tokens, uploaded images, payments and devices are kept in
// memory; medicaments and insurers come from stubs/backend/data.json. Sign-in with a social token,
// payments and ads answer plainly (a social token is taken as is; a payment is recorded as sent and
// changes nothing; there are no ads: 204).
//
// A sign-in with an e-mail it does not know makes the account (the app's e-mail form registers that
// way); a wrong password for a known e-mail is refused.
//
// Tokens: every sign-in, sign-up and refresh gives the account a new access token (the previous one
// stops working); the refresh token stays the account's for its life. Requests name the account
// with "Authorization: Bearer <access token>"; an unknown token gets 401, an unknown refresh token 400.
// The Firebase token handed out is the account's firebaseId (the Firebase Auth stand-in takes a
// custom token as the user id).
//
// Start: java -cp <classes> backend.BackendServer [port] [data file]  (port 8089 = the app's
// api_base_url setting), or BackendServer.start(port) / BackendServer.stop() in a test.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request reaches serve on a pooled thread, which strips trailing slashes from the path,
 * decodes the query and, holding the instance's lock so the maps and nextId change one request at
 * a time, either sends a stored image straight back or passes the request to route. route first
 * matches the exact "METHOD path" text, then the social sign-in, connect and ad-click patterns,
 * and otherwise throws a 404. A null answer is sent as 204 and any other answer as a 200 JSON
 * body; an HttpError becomes a JSON body under "err" with its status, and any other
 * RuntimeException becomes a 500 carrying its text. newAccount, signedIn and the account-delete
 * route keep the id, access-token and refresh-token maps in step. Only one server runs at a time,
 * because start stops the previous one before making the next.
 */
public final class BackendServer {
    /** The port of the app's api_base_url setting (http://127.0.0.1:8089/). */
    public static final int DEFAULT_PORT = 8089;

    private static final String DEFAULT_DATA = "stubs/backend/data.json";
    private static final Pattern IMAGE = Pattern.compile("/api/v1/images/([A-Za-z0-9_-]+)");
    private static final Pattern SOCIAL_CONNECT = Pattern.compile("/api/v1/(\\w+)/connect");
    private static final Pattern SOCIAL_SIGN_IN = Pattern.compile("/api/v1/auth/(\\w+)/sign-in");
    private static final Pattern AD_CLICK = Pattern.compile("/api/v1/ads/(\\d+)/clicks");

    private static BackendServer running;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonObject data;

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    private final Map<String, Integer> devices = new LinkedHashMap<>();
    private int nextId = 1;

    private static final class Account {
        int id;
        String email;
        String password;
        String username;
        String firebaseId;
        String googleId;
        String fbId;
        String notifyBirthday;
        String sosPhone;
        boolean anonymous;
        String accessToken;
        String refreshToken;
        final List<JsonObject> payments = new ArrayList<>();
    }

    private static final class Image {
        final String contentType;
        final byte[] bytes;

        Image(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendServer(int port, File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port), with the data file of the project. */
    public static synchronized BackendServer start(int port) throws IOException {
        return start(port, new File(DEFAULT_DATA));
    }

    public static synchronized BackendServer start(int port, File dataFile) throws IOException {
        stop();
        running = new BackendServer(port, dataFile);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the base URL of the API. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        BackendServer backend = start(port, dataFile);
        System.out.println("Backend stand-in listening on " + backend.getBaseUrl());
    }

    // ---- requests ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Matcher m;
            Object answer;
            synchronized (this) {
                if (method.equals("GET") && (m = IMAGE.matcher(path)).matches()) {
                    Image image = images.get(m.group(1));
                    if (image == null) {
                        throw new HttpError(404, "Image not found");
                    }
                    exchange.getResponseHeaders().set("Content-Type", image.contentType);
                    send(exchange, 200, image.bytes);
                    return;
                }
                answer = route(exchange, method, path, query);
            }
            if (answer == null) {
                send(exchange, 204, null);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(exchange, 200, gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (HttpError e) {
            JsonObject err = new JsonObject();
            err.addProperty("errorCode", e.status);
            err.addProperty("statusCode", e.status);
            err.addProperty("message", e.getMessage());
            err.addProperty("name", e.status == 401 ? "Unauthorized" : e.status == 404 ? "NotFound" : "BadRequest");
            JsonObject body = new JsonObject();
            body.add("err", err);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, e.status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Object route(HttpExchange exchange, String method, String path, Map<String, String> query)
            throws IOException, HttpError {
        Matcher m;
        switch (method + " " + path) {
            case "GET /api/v1/medicaments":
                return data.getAsJsonArray("medicaments");
            case "GET /api/v1/defaults": {
                JsonObject defaults = new JsonObject();
                defaults.add("insurance", data.getAsJsonArray("insurance"));
                return defaults;
            }
            case "GET /api/v1/auth/sign-in": {
                // the app's e-mail form registers through this sign-in: an unknown e-mail gets an account
                String email = query.get("username");
                Account account = byEmail(email);
                if (account == null && email != null && !email.isEmpty() && query.get("password") != null) {
                    account = newAccount();
                    account.email = email;
                    account.password = query.get("password");
                }
                if (account != null && account.password != null && account.password.equals(query.get("password"))) {
                    return signedIn(account);
                }
                throw new HttpError(401, "Wrong e-mail or password");
            }
            case "GET /api/v1/auth/anonym/sign-in": {
                Account account = newAccount();
                account.anonymous = true;
                return signedIn(account);
            }
            case "GET /api/v1/auth/token/refresh": {
                Account account = refreshTokens.get(query.get("token"));
                if (account == null) {
                    throw new HttpError(400, "Unknown refresh token");
                }
                return signedIn(account);
            }
            case "POST /api/v1/auth/sign-up": {
                JsonObject body = body(exchange);
                String email = string(body, "email");
                if (email == null || email.isEmpty() || string(body, "password") == null) {
                    throw new HttpError(422, "E-mail and password are required");
                }
                if (byEmail(email) != null) {
                    throw new HttpError(422, "E-mail is already registered");
                }
                Account account = newAccount();
                applyUser(account, body);
                return signedIn(account);
            }
            case "PATCH /api/v1/users/me/fullyRegister": {
                Account account = caller(exchange);
                JsonObject body = body(exchange);
                Account other = byEmail(string(body, "email"));
                if (other != null && other != account) {
                    throw new HttpError(422, "E-mail is already registered");
                }
                applyUser(account, body);
                account.anonymous = false;
                return socialResponse(account);
            }
            case "GET /api/v1/users/me":
                return user(caller(exchange));
            case "PATCH /api/v1/users/me": {
                Account account = caller(exchange);
                JsonObject body = body(exchange);
                String password = string(body, "password");
                if (password != null) {
                    if (account.password != null && !account.password.equals(string(body, "oldPassword"))) {
                        throw new HttpError(422, "The old password does not match");
                    }
                    account.password = password;
                }
                return socialResponse(account);
            }
            case "DELETE /api/v1/users/me": {
                Account account = caller(exchange);
                accounts.remove(account.id);
                accessTokens.remove(account.accessToken);
                refreshTokens.remove(account.refreshToken);
                return user(account);
            }
            case "POST /api/v1/images":
                caller(exchange);
                return upload(exchange);
            case "GET /api/v1/payments": {
                JsonArray payments = new JsonArray();
                for (JsonObject payment : caller(exchange).payments) {
                    payments.add(payment);
                }
                return payments;
            }
            case "POST /api/v1/payments":
                return payment(caller(exchange), body(exchange));
            case "GET /api/v1/ads":
                return null;
            case "POST /api/v1/devices": {
                String token = string(body(exchange), "firebaseToken");
                if (token == null) {
                    throw new HttpError(422, "firebaseToken is required");
                }
                Integer id = devices.get(token);
                if (id == null) {
                    id = devices.size() + 1;
                    devices.put(token, id);
                }
                JsonObject device = new JsonObject();
                device.addProperty("id", id);
                device.addProperty("firebaseToken", token);
                return device;
            }
            default:
                break;
        }
        if (method.equals("GET") && (m = SOCIAL_SIGN_IN.matcher(path)).matches()) {
            String socialId = socialId(m.group(1), query.get("token"));
            for (Account account : accounts.values()) {
                if (socialId.equals(account.googleId) || socialId.equals(account.fbId)) {
                    return signedIn(account);
                }
            }
            Account account = newAccount();
            setSocialId(account, m.group(1), socialId);
            return signedIn(account);
        }
        if (method.equals("GET") && (m = SOCIAL_CONNECT.matcher(path)).matches()) {
            Account account = caller(exchange);
            setSocialId(account, m.group(1), socialId(m.group(1), query.get("token")));
            account.anonymous = false;
            return socialResponse(account);
        }
        if (method.equals("POST") && AD_CLICK.matcher(path).matches()) {
            return null;
        }
        throw new HttpError(404, "No such endpoint: " + method + " " + path);
    }

    // ---- accounts ----

    private Account newAccount() {
        Account account = new Account();
        account.id = nextId++;
        account.firebaseId = "uid-" + UUID.randomUUID();
        account.refreshToken = UUID.randomUUID().toString();
        accounts.put(account.id, account);
        refreshTokens.put(account.refreshToken, account);
        return account;
    }

    private Account byEmail(String email) {
        for (Account account : accounts.values()) {
            if (email != null && email.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    private Account caller(HttpExchange exchange) throws HttpError {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = header != null && header.startsWith("Bearer ")
                ? accessTokens.get(header.substring("Bearer ".length()).trim()) : null;
        if (account == null) {
            throw new HttpError(401, "Invalid or missing access token");
        }
        return account;
    }

    /** A new access token for the account (the previous one stops working) and its tokens and user. */
    private JsonObject signedIn(Account account) {
        if (account.accessToken != null) {
            accessTokens.remove(account.accessToken);
        }
        account.accessToken = UUID.randomUUID().toString();
        accessTokens.put(account.accessToken, account);
        return socialResponse(account);
    }

    private JsonObject socialResponse(Account account) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessToken", account.accessToken);
        credentials.addProperty("refreshToken", account.refreshToken);
        credentials.addProperty("firebaseToken", account.firebaseId);
        JsonObject response = new JsonObject();
        response.add("user", user(account));
        response.add("credentials", credentials);
        return response;
    }

    private JsonObject user(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("email", account.email);
        user.addProperty("username", account.username);
        user.addProperty("secretId", 1);
        user.addProperty("firebaseId", account.firebaseId);
        user.addProperty("googleId", account.googleId);
        user.addProperty("fbId", account.fbId);
        user.addProperty("notifyBirthday", account.notifyBirthday);
        user.addProperty("sosPhone", account.sosPhone);
        user.addProperty("membersHumanAllowed", 5);
        user.addProperty("membersAnimalAllowed", 2);
        user.addProperty("hideAds", false);
        JsonArray payments = new JsonArray();
        for (JsonObject payment : account.payments) {
            payments.add(payment);
        }
        user.add("payments", payments);
        return user;
    }

    private static void applyUser(Account account, JsonObject body) {
        if (string(body, "email") != null) {
            account.email = string(body, "email");
        }
        if (string(body, "password") != null) {
            account.password = string(body, "password");
        }
        if (string(body, "username") != null) {
            account.username = string(body, "username");
        }
        if (string(body, "notifyBirthday") != null) {
            account.notifyBirthday = string(body, "notifyBirthday");
        }
        if (string(body, "sosPhone") != null) {
            account.sosPhone = string(body, "sosPhone");
        }
    }

    private static String socialId(String type, String token) throws HttpError {
        if (token == null || token.isEmpty()) {
            throw new HttpError(400, "A " + type + " token is required");
        }
        return type + ":" + token;
    }

    private static void setSocialId(Account account, String type, String socialId) {
        if (type.startsWith("f")) {
            account.fbId = socialId;
        } else {
            account.googleId = socialId;
        }
    }

    // ---- payments and images ----

    private JsonObject payment(Account account, JsonObject body) throws HttpError {
        JsonObject receipt = body.has("receipt") && body.get("receipt").isJsonObject()
                ? body.getAsJsonObject("receipt") : null;
        String purchaseData = receipt == null ? null : string(receipt, "data");
        JsonObject purchase;
        try {
            purchase = new JsonParser().parse(purchaseData).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(422, "The receipt holds no purchase");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject payment = new JsonObject();
        payment.addProperty("id", account.payments.size() + 1);
        payment.addProperty("orderId", string(purchase, "orderId"));
        payment.addProperty("productId", string(purchase, "productId"));
        payment.addProperty("platform", string(body, "platform"));
        payment.addProperty("purchaseDate", purchase.has("purchaseTime")
                ? format.format(new Date(purchase.get("purchaseTime").getAsLong())) : null);
        payment.addProperty("quantity", 1);
        payment.addProperty("userId", account.id);
        payment.addProperty("createdAt", format.format(new Date()));
        account.payments.add(payment);
        JsonObject response = new JsonObject();
        response.add("id", payment.get("id"));
        response.add("orderId", payment.get("orderId"));
        response.add("productId", payment.get("productId"));
        return response;
    }

    /** Keeps the file part of a multipart body; answers its publicId. */
    private JsonObject upload(HttpExchange exchange) throws IOException, HttpError {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!contentType.startsWith("multipart/") || !boundary.find()) {
            throw new HttpError(400, "A multipart body is expected");
        }
        byte[] body = readAll(exchange.getRequestBody());
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2;
                byte[] bytes = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, bytes, 0, bytes.length);
                Matcher type = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(headers);
                String publicId = UUID.randomUUID().toString().replace("-", "");
                images.put(publicId, new Image(type.find() ? type.group(1).trim() : "application/octet-stream", bytes));
                JsonObject response = new JsonObject();
                response.addProperty("publicId", publicId);
                return response;
            }
            start = next;
        }
        throw new HttpError(400, "The multipart body has no file part");
    }

    // ---- plumbing ----

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element instanceof JsonNull ? null : element.getAsString();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException, HttpError {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        try {
            JsonElement parsed = new JsonParser().parse(text);
            if (parsed.isJsonObject()) {
                return parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // not JSON: answered below
        }
        throw new HttpError(400, "A JSON object body is expected");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                result.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
