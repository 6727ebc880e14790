package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's own server (the API behind ApiService), which cannot be had here. It
 * answers login, forgot password and update_lat_lng from the users and admin contact of
 * data.properties beside it, and keeps each user's last posted position in memory.
 * Start it from the project's root: java stubs/standin/StandInServer.java [data file] [port]
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/standin/data.properties";

    /** Each user: email, password, id, first name, last name, designation, token. */
    private final List<String[]> users = new ArrayList<>();
    private final Properties data = new Properties();
    private final Map<String, String> positions = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StandInServer(String dataFile, int port) throws IOException {
        try (Reader in = new FileReader(dataFile, UTF_8)) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("user.")) {
                users.add(data.getProperty(key).split("\\|"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login", exchange -> answer(exchange, login(form(exchange))));
        server.createContext("/update_lat_lng", exchange ->
                answer(exchange, updateLatLng(exchange.getRequestHeaders().getFirst("Authorization"), form(exchange))));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        new StandInServer(args.length > 0 ? args[0] : DEFAULT_DATA, port);
        System.out.println("Stand-in server listening on 127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The last position posted for the user with this id, as "latitude,longitude", or null. */
    public String positionOf(String userId) {
        return positions.get(userId);
    }

    /** Form fields email, password and is_forget; is_forget=yes asks for the admin's contact. */
    private String login(Map<String, String> form) {
        String email = form.get("email");
        if (email == null || email.isEmpty()) {
            return failure("email is required");
        }
        String[] user = find(0, email);
        if (user == null) {
            return failure("No user has the email " + email);
        }
        if ("yes".equals(form.get("is_forget"))) {
            return success("Please contact the admin to reset your password", "{\"contact_number\":" + quote(data.getProperty("admin_contact_number"))
                    + ",\"admin_email\":" + quote(data.getProperty("admin_email")) + "}");
        }
        String password = form.get("password");
        if (password == null || password.isEmpty()) {
            return failure("password is required");
        }
        if (!user[1].equals(password)) {
            return failure("Wrong password");
        }
        return success("Login successful", "{\"userDetails\":{\"id\":" + quote(user[2]) + ",\"first_name\":" + quote(user[3])
                + ",\"last_name\":" + quote(user[4]) + ",\"designation\":" + quote(user[5]) + ",\"token\":" + quote(user[6]) + "}}");
    }

    private String updateLatLng(String token, Map<String, String> form) {
        String[] user = token == null ? null : find(6, token);
        if (user == null) {
            return failure("Invalid token");
        }
        String latitude = form.get("latitude");
        String longitude = form.get("longitude");
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
            return failure("latitude and longitude are required");
        }
        positions.put(user[2], latitude + "," + longitude);
        return "{\"status\":\"success\",\"msg\":\"Location updated\"}";
    }

    private String[] find(int field, String value) {
        for (String[] user : users) {
            if (user[field].equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static String success(String msg, String responseData) {
        return "{\"status\":\"success\",\"msg\":" + quote(msg) + ",\"responseData\":" + responseData + "}";
    }

    private static String failure(String msg) {
        return "{\"status\":\"failure\",\"msg\":" + quote(msg) + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return form;
    }

    /** Every reply is HTTP 200: the app reads success or failure from status and msg. */
    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
