/*
 * Stand-in for the inspection SDK's user API as the app calls it (https://api.telvedex.com, the app's
 * Record360ApiService: api/users, api/users/authenticate): a small working server on this machine that
 * keeps users in memory, creates them and signs them in with a fresh token; a wrong password or unknown
 * user gets 401, a taken user name 422.
 */
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps users and their passwords in memory, keyed by user name; create and authenticate both
 * check the posted user object and then hand out a new random token, recorded in tokens against
 * that name, while errors return as JSON with an error message.
 */
public class UserServer extends JsonServer {

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();

    public UserServer(int port) throws IOException {
        super(port);
        route("POST", "/api/users", this::create);
        route("POST", "/api/users/authenticate", this::authenticate);
    }

    @Override
    protected Reply error(HttpError e) {
        JsonObject body = new JsonObject();
        body.addProperty("error", e.getMessage());
        return json(e.code, body);
    }

    private static JsonObject user(Request r) throws HttpError {
        JsonObject b = r.object();
        if (!b.has("user") || !b.get("user").isJsonObject()) throw new HttpError(400, 0, "user is required");
        JsonObject u = b.getAsJsonObject("user");
        if (!u.has("username") || !u.has("password")) throw new HttpError(400, 0, "username and password are required");
        return u;
    }

    private synchronized Reply create(Request r) throws HttpError {
        JsonObject u = user(r);
        String name = u.get("username").getAsString();
        if (users.containsKey(name)) throw new HttpError(422, 0, "username has already been taken");
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(users.size() + 1));
        user.addProperty("active", true);
        user.add("first_name", u.get("first_name"));
        user.add("last_name", u.get("last_name"));
        user.addProperty("username", name);
        user.addProperty("role", "user");
        users.put(name, user);
        passwords.put(name, u.get("password").getAsString());
        return json(201, answer(user));
    }

    private synchronized Reply authenticate(Request r) throws HttpError {
        JsonObject u = user(r);
        String name = u.get("username").getAsString();
        if (!users.containsKey(name) || !passwords.get(name).equals(u.get("password").getAsString())) {
            throw new HttpError(401, 0, "Invalid username or password");
        }
        return json(200, answer(users.get(name)));
    }

    private JsonObject answer(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("username").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("auth_token", token);
        o.add("user", user);
        return o;
    }
}
