/*
 * Stand-in for the inspection SDK's servers (com.telvedex.sdk): its API at Record360SDK.baseUrl (users/authenticate,
 * users, users/{id}, assets, transactions, upload URLs, devices/{id}/log, api/form_templates/{id}, the asset and e-mail
 * searches api/ext/assets and api/ext/emails), the presigned
 * upload URLs it hands out, the recall lookup (api/v1/lookup/{vin}/), the OFAC watch-list check and the voice model
 * files. A small working server on this machine that keeps everything in memory; its URL is what the settings
 * (com.telvedex.sdk.baseUrl, com.telvedex.sdk.recallBaseUrl, com.telvedex.sdk.ofacBaseUrl,
 * com.telvedex.sdk.voiceBaseUrl) point at.
 * The OFAC check sits behind the ID service's licence: this stand-in has no licence to grant and always refuses it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class InspectionServer extends JsonServer {

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> assets = new LinkedHashMap<>();
    private final Map<String, JsonArray> recalls = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileDates = new ConcurrentHashMap<>();
    /** Transactions posted, by id. */
    public final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    /** Support logs posted: device id and the body. */
    public final List<JsonObject> logs = new ArrayList<>();
    /** Objects put to the presigned upload URLs, by path. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private String recallToken = "recall-token";
    private UserServer userApi;
    /** While set, posted transactions are refused as unprocessable (422). */
    public volatile boolean rejectTransactions;
    private JsonObject template;
    private String templateUpdatedAt = "2026-01-01T00:00:00.000Z";

    public InspectionServer(int port) throws IOException {
        super(port);
        route("POST", "/users/authenticate", this::authenticate);
        route("POST", "/users", this::createUser);
        route("GET", "/users/([^/]+)", this::getUser);
        route("POST", "/assets", this::asset);
        route("POST", "/transactions", this::createTransaction);
        route("PUT", "/transactions/([^/]+)", this::updateTransaction);
        route("GET", "/users/uploads/([^/]+)", r -> uploadUrl(r, "log/" + r.group(1)));
        route("GET", "/users/uploads/([^/]+)/([^/]+)", r -> uploadUrl(r, r.group(1) + "/" + r.group(2)));
        route("PUT", "/uploads/(.+)", this::upload);
        route("GET", "/uploads/(.+)", this::download);
        route("POST", "/devices/([^/]+)/log", this::log);
        route("GET", "/api/v1/lookup/([^/]+)/", this::recall);
        route("POST", "/CSSNService/CardProcessor/WatchList", r -> {
            throw new HttpError(401, 0, "License key is not valid");
        });
        route("GET", "/files/(.+)", r -> file(r, r.group(1)));
        route("GET", "/api/form_templates/([^/]+)", this::formTemplate);
        route("GET", "/api/ext/assets", this::searchAssets);
        route("GET", "/api/ext/emails", this::searchEmails);
        // the template names the searches: reference entry's asset search and the completion page's e-mail autocomplete
        template = defaultTemplate();
        JsonObject reference = module(4, "RC1", "Reference", "camera.png");
        reference.addProperty("asset_autocomplete", url() + "api/ext/assets?search={SEARCH}");
        template.getAsJsonArray("modules").add(reference);
        template.getAsJsonArray("modules").get(2).getAsJsonObject().addProperty("email_autocomplete", url() + "api/ext/emails?search={SEARCH}");
    }

    /** Starts a server on any free port. */
    public static InspectionServer startLocal() throws IOException {
        return (InspectionServer) new InspectionServer(0).start();
    }

    /** Points the SDK's settings at this server. */
    public InspectionServer point() {
        String root = url().substring(0, url().length() - 1);
        System.setProperty("com.telvedex.sdk.baseUrl", root);
        System.setProperty("com.telvedex.sdk.recallBaseUrl", root);
        System.setProperty("com.telvedex.sdk.recallToken", recallToken);
        System.setProperty("com.telvedex.sdk.ofacBaseUrl", root);
        System.setProperty("com.telvedex.sdk.voiceBaseUrl", root + "/files/speech-recognition");
        return this;
    }

    // ---- set-up

    /** Shares the users of the app's user API (UserServer): a token it gave out signs its user in here too. */
    public InspectionServer sharing(UserServer userApi) {
        this.userApi = userApi;
        return this;
    }

    /** Adds a user who signs in with this email and password; returns the user's id. */
    public synchronized String addUser(String email, String password) {
        String id = String.valueOf(users.size() + 1);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", email);
        users.put(email, user);
        passwords.put(email, password);
        return id;
    }

    /** A token for the user, as if the host had signed them in already. */
    public synchronized String tokenFor(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return token;
    }

    /** An asset the server knows by its external id (reference number or VIN); asset is the "asset" object. */
    public synchronized void addAsset(String externalId, JsonObject asset) {
        asset.addProperty("external_id", externalId);
        assets.put(externalId, asset);
    }

    /** Recalls for a VIN: each has a name and a risk rank. */
    public synchronized void addRecall(String vin, String name, int riskRank) {
        JsonObject recall = new JsonObject();
        recall.addProperty("name", name);
        recall.addProperty("risk_rank", riskRank);
        recalls.computeIfAbsent(vin, v -> new JsonArray()).add(recall);
    }

    /** A file served at files/PATH (voice model files, intro video, PDF templates). */
    public void addFile(String path, byte[] content) {
        files.put(path, content);
        fileDates.put(path, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
    }

    public synchronized void setTemplate(JsonObject template, String updatedAt) {
        this.template = template;
        this.templateUpdatedAt = updatedAt;
    }

    /** A workflow with a recording module, a checklist form and the completion page. */
    public static JsonObject defaultTemplate() {
        JsonObject t = new JsonObject();
        t.addProperty("id", 1);
        // the workflow names the keys of the modules it uses (form modules are always kept)
        t.addProperty("workflow", "M1,C2");
        JsonArray modules = new JsonArray();
        modules.add(module(1, "M1", "Record", "camera.png"));
        JsonObject form = module(2, "F1", "Checklist", "formDisabled.png");
        JsonArray controls = new JsonArray();
        JsonObject control = new JsonObject();
        control.addProperty("id", 1);
        control.addProperty("key", "odometer");
        control.addProperty("label", "Odometer");
        control.addProperty("type", "Textbox");
        controls.add(control);
        form.add("groups", controls);
        modules.add(form);
        modules.add(module(3, "C2", "Complete", "upload.png"));
        t.add("modules", modules);
        return t;
    }

    private static JsonObject module(int id, String key, String name, String image) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("key", key);
        m.addProperty("name", name);
        m.addProperty("label", name);
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("title", name);
        tab.addProperty("image_name", image);
        m.add("tab_bar_item", tab);
        return m;
    }

    // ---- routes

    @Override
    protected Reply error(HttpError e) {
        JsonObject body = new JsonObject();
        body.addProperty("error", e.getMessage());
        return json(e.code, body);
    }

    private synchronized JsonObject answer(String email, String token) {
        JsonObject o = users.get(email).deepCopy();
        o.addProperty("token", token);
        o.add("template", template);
        o.addProperty("template_updated_at", templateUpdatedAt);
        return o;
    }

    private synchronized Reply authenticate(Request r) throws HttpError {
        JsonObject b = r.object();
        String email = b.has("email") ? b.get("email").getAsString() : null;
        String password = b.has("password") ? b.get("password").getAsString() : null;
        if (email == null || password == null || !users.containsKey(email) || !password.equals(passwords.get(email))) {
            throw new HttpError(401, 0, "Invalid email or password");
        }
        return json(200, answer(email, tokenFor(email)));
    }

    private synchronized Reply createUser(Request r) throws HttpError {
        JsonObject b = r.object();
        if (!b.has("email") || !b.has("password")) throw new HttpError(400, 0, "email and password are required");
        String email = b.get("email").getAsString();
        if (users.containsKey(email)) throw new HttpError(422, 0, "email has already been taken");
        addUser(email, b.get("password").getAsString());
        return json(201, answer(email, tokenFor(email)));
    }

    /** The signed-in user's email, from "Authorization: Token ..."; 401 without a known token. */
    private synchronized String signedIn(Request r) throws HttpError {
        String auth = r.header("Authorization");
        String token = auth != null && auth.startsWith("Token ") ? auth.substring(6) : null;
        if (token != null && !tokens.containsKey(token) && userApi != null && userApi.tokens.containsKey(token)) {
            String name = userApi.tokens.get(token);
            if (!users.containsKey(name)) {
                addUser(name, null);
                String id = r.path.startsWith("/users/") ? r.path.substring("/users/".length()) : null;
                if (id != null && !id.contains("/")) users.get(name).addProperty("id", id);
            }
            tokens.put(token, name);
        }
        if (token == null || !tokens.containsKey(token)) throw new HttpError(401, 0, "Not signed in");
        return tokens.get(token);
    }

    private synchronized Reply getUser(Request r) throws HttpError {
        String email = signedIn(r);
        if (!users.get(email).get("id").getAsString().equals(r.group(1))) throw new HttpError(403, 0, "Not this user");
        String auth = r.header("Authorization");
        return json(200, answer(email, auth.substring(6)));
    }

    private synchronized Reply asset(Request r) throws HttpError {
        signedIn(r);
        JsonObject b = r.object();
        if (!b.has("asset") || !b.getAsJsonObject("asset").has("external_id")) throw new HttpError(400, 0, "asset.external_id is required");
        String id = b.getAsJsonObject("asset").get("external_id").getAsString();
        JsonObject asset = assets.get(id);
        if (asset == null) {
            // a reference number seen for the first time gets a new asset, with nothing recorded yet
            asset = new JsonObject();
            asset.addProperty("id", "asset-" + (assets.size() + 1));
            asset.add("notations", new JsonObject());
            asset.add("email_sent_to", new JsonArray());
            asset.add("damages", new JsonArray());
            addAsset(id, asset);
        }
        JsonObject o = new JsonObject();
        o.add("asset", asset);
        return json(200, o);
    }

    private synchronized Reply createTransaction(Request r) throws HttpError {
        signedIn(r);
        if (rejectTransactions) throw new HttpError(422, 0, "The transaction could not be processed");
        JsonObject b = r.object();
        String id = String.valueOf(transactions.size() + 1);
        transactions.put(id, b);
        recordOnAsset(id, b);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return json(201, o);
    }

    private synchronized Reply updateTransaction(Request r) throws HttpError {
        signedIn(r);
        if (!transactions.containsKey(r.group(1))) throw new HttpError(404, 0, "No transaction " + r.group(1));
        JsonObject b = r.object();
        transactions.put(r.group(1), b);
        recordOnAsset(r.group(1), b);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.group(1));
        return json(200, o);
    }

    /** A transaction posted for an asset becomes what the asset answers: checked in or out, its e-mails and forms. */
    private void recordOnAsset(String id, JsonObject body) {
        JsonObject t = body.getAsJsonObject("transaction");
        if (t == null || !t.has("asset_id") || t.get("asset_id").isJsonNull()) return;
        for (JsonObject asset : assets.values()) {
            if (!asset.has("id") || !asset.get("id").getAsString().equals(t.get("asset_id").getAsString())) continue;
            if (t.has("check_in") && !t.get("check_in").isJsonNull()) asset.add("check_in", t.get("check_in"));
            asset.add("email_sent_to", t.has("email_recipients") ? t.get("email_recipients") : new JsonArray());
            if (t.has("notations")) asset.add("notations", t.get("notations"));
            JsonObject last = new JsonObject();
            last.addProperty("id", id);
            for (String key : new String[] {"check_in", "forms", "workflow_modules"}) if (t.has(key)) last.add(key, t.get(key));
            asset.add("transaction", last);
        }
    }

    /** The kept assets whose external id holds the search: external id to asset id. */
    private synchronized Reply searchAssets(Request r) throws HttpError {
        signedIn(r);
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonObject results = new JsonObject();
        for (Map.Entry<String, JsonObject> asset : assets.entrySet()) {
            if (asset.getKey().toLowerCase().contains(search)) results.add(asset.getKey(), asset.getValue().get("id"));
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return json(200, o);
    }

    /** The kept e-mail addresses (users' and those inspections were sent to) that hold the search. */
    private synchronized Reply searchEmails(Request r) throws HttpError {
        signedIn(r);
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        java.util.Set<String> emails = new java.util.TreeSet<>(users.keySet());
        for (JsonObject asset : assets.values()) {
            if (asset.has("email_sent_to")) asset.getAsJsonArray("email_sent_to").forEach(e -> emails.add(e.getAsString()));
        }
        JsonArray results = new JsonArray();
        for (String email : emails) if (email.toLowerCase().contains(search)) results.add(email);
        JsonObject o = new JsonObject();
        o.add("results", results);
        return json(200, o);
    }

    private Reply uploadUrl(Request r, String path) throws HttpError {
        signedIn(r);
        JsonObject o = new JsonObject();
        o.addProperty("upload_url", url() + "uploads/" + path);
        o.addProperty("size", 0);
        return json(200, o);
    }

    private Reply upload(Request r) {
        uploads.put(r.group(1), r.body);
        return new Reply(200, new byte[0]);
    }

    private Reply download(Request r) throws HttpError {
        byte[] body = uploads.get(r.group(1));
        if (body == null) throw new HttpError(404, 0, "No upload " + r.group(1));
        return new Reply(200, body);
    }

    private synchronized Reply log(Request r) throws HttpError {
        signedIn(r);
        JsonObject b = r.object();
        if (!b.has("file_id") || !uploads.containsKey("log/" + b.get("file_id").getAsString())) {
            throw new HttpError(422, 0, "The log file was not uploaded");
        }
        b.addProperty("device_id", r.group(1));
        logs.add(b);
        return json(201, new JsonObject());
    }

    private synchronized Reply recall(Request r) throws HttpError {
        if (!("Token " + recallToken).equals(r.header("Authorization"))) throw new HttpError(401, 0, "Invalid token");
        String vin = r.group(1);
        JsonObject o = new JsonObject();
        o.addProperty("vin", vin);
        JsonElement list = recalls.get(vin);
        if (list == null) throw new HttpError(404, 0, "VIN not found");
        o.add("recalls", list);
        return json(200, o);
    }

    /** A file, with its Last-Modified date; 304 when the client's If-Modified-Since copy is that one. */
    private Reply file(Request r, String path) throws HttpError {
        byte[] body = files.get(path);
        if (body == null) throw new HttpError(404, 0, "No file " + path);
        String date = fileDates.get(path);
        Reply reply = date.equals(r.header("If-Modified-Since")) ? new Reply(304, null) : new Reply(200, body);
        reply.headers.put("Last-Modified", date);
        return reply;
    }

    /** A PDF form template known by its id: the PDF for Accept: application/pdf, else its record as JSON. */
    public void addFormTemplate(String id, byte[] pdf) {
        addFile("form_templates/" + id, pdf);
    }

    private Reply formTemplate(Request r) throws HttpError {
        signedIn(r);
        String id = r.group(1);
        if (!files.containsKey("form_templates/" + id)) throw new HttpError(404, 0, "No form template " + id);
        Reply file = file(r, "form_templates/" + id);
        if (!"application/pdf".equals(r.header("Accept")) && file.code == 200) {
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.addProperty("file_size", files.get("form_templates/" + id).length);
            JsonObject o = new JsonObject();
            o.add("form_template", record);
            Reply json = json(200, o);
            json.headers.put("Last-Modified", file.headers.get("Last-Modified"));
            return json;
        }
        if (file.code == 200) file.headers.put("Content-Type", "application/pdf");
        return file;
    }

    /** A text file's bytes, for addFile. */
    public static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
