/*
 * Part of the stand-ins for the app's outside servers (the back end, the VIN taxonomy API, the user API, S3):
 * a small HTTP server on this machine (com.sun.net.httpserver), with routes by method and path pattern and
 * JSON bodies read and written with Gson.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves HTTP on the loopback address; a port of 0 takes any free port, which url() then reports.
 * Each request is read whole into a Request, and the routes are tried in the order they were
 * added: the first whose method matches and whose pattern matches the entire raw path handles it.
 * When no route matches, the reply is 404, and an HttpError is answered through the subclass's
 * error(). Any RuntimeException, such as malformed JSON, becomes a 400 instead. A Reply with a
 * null body sends headers only. Header names are lowercased and keep only their first value, later
 * duplicate query keys overwrite earlier ones, and an empty body reads as an empty JSON object.
 */
public abstract class JsonServer {

    protected static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    protected JsonServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public JsonServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's root, e.g. http://127.0.0.1:PORT/ . */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    protected interface Handler {
        Reply handle(Request request) throws HttpError;
    }

    /** Adds a route: pattern is a path regex whose groups are handed to the handler as request.group(n). */
    protected void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pattern), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            reply = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(request.path);
                if (route.method.equals(request.method) && m.matches()) {
                    request.matcher = m;
                    reply = route.handler.handle(request);
                    break;
                }
            }
            if (reply == null) reply = error(new HttpError(404, 0, "No such endpoint: " + request.method + " " + request.path));
        } catch (HttpError e) {
            reply = error(e);
        } catch (RuntimeException e) {
            reply = error(new HttpError(400, 0, "Bad request: " + e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.code, -1);
        } else {
            exchange.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    /** How a refused request is answered; each server writes its own error body. */
    protected abstract Reply error(HttpError e);

    protected static Reply json(int code, JsonElement body) {
        Reply reply = new Reply(code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Content-Type", "application/json; charset=utf-8");
        return reply;
    }

    public static final class Reply {
        final int code;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    public static class HttpError extends Exception {
        final int code;
        final int key;

        HttpError(int code, int key, String message) {
            super(message);
            this.code = code;
            this.key = key;
        }
    }

    protected static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        Matcher matcher;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                body = out.toByteArray();
            }
        }

        String group(int n) {
            return URLDecoderUtf8.decode(matcher.group(n));
        }

        long longGroup(int n) {
            return Long.parseLong(matcher.group(n));
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String query(String name) {
            return query.get(name);
        }

        JsonElement json() {
            return body.length == 0 ? new JsonObject() : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject object() throws HttpError {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new HttpError(400, 0, "A JSON object is expected");
            return e.getAsJsonObject();
        }
    }

    private static final class URLDecoderUtf8 {
        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }
}
