/*
 * Stand-in for the VIN taxonomy API (https://api.vin10.net, the app's VinApiService): a small working server on
 * this machine answering vehicles/taxonomy/direct/?type=year|make|model from the vehicle table it keeps
 * (make, model, first and last model year), filtered by the request's year and make. A request without an
 * API key is refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class VinServer extends JsonServer {

    private final List<Object[]> vehicles = new ArrayList<>(); // make, model, first year, last year

    public VinServer(int port) throws IOException {
        super(port);
        route("GET", "/vehicles/taxonomy/direct/?", this::taxonomy);
    }

    /** Adds a model to the table, made from firstYear to lastYear. */
    public synchronized VinServer addModel(String make, String model, int firstYear, int lastYear) {
        vehicles.add(new Object[]{make, model, firstYear, lastYear});
        return this;
    }

    @Override
    protected Reply error(HttpError e) {
        JsonObject body = new JsonObject();
        body.addProperty("error", e.getMessage());
        return json(e.code, body);
    }

    private static boolean madeIn(Object[] v, int year) {
        return (Integer) v[2] <= year && year <= (Integer) v[3];
    }

    private synchronized Reply taxonomy(Request r) throws HttpError {
        String key = r.query("key");
        if (key == null || key.isEmpty()) throw new HttpError(401, 0, "An API key is required");
        String type = r.query("type");
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        if ("year".equals(type)) {
            TreeSet<Integer> years = new TreeSet<>();
            for (Object[] v : vehicles) for (int y = (Integer) v[2]; y <= (Integer) v[3]; y++) years.add(y);
            for (int y : years.descendingSet()) list.add(item("year", String.valueOf(y)));
            body.add("years", list);
        } else if ("make".equals(type)) {
            int year = year(r);
            TreeSet<String> makes = new TreeSet<>();
            for (Object[] v : vehicles) if (madeIn(v, year)) makes.add((String) v[0]);
            for (String m : makes) list.add(item("make", m));
            body.add("makes", list);
        } else if ("model".equals(type)) {
            int year = year(r);
            String make = r.query("make");
            TreeSet<String> models = new TreeSet<>();
            for (Object[] v : vehicles) if (madeIn(v, year) && ((String) v[0]).equalsIgnoreCase(make)) models.add((String) v[1]);
            for (String m : models) list.add(item("model", m));
            body.add("models", list);
        } else {
            throw new HttpError(400, 0, "type must be year, make or model");
        }
        return json(200, body);
    }

    private static int year(Request r) throws HttpError {
        try {
            return Integer.parseInt(r.query("year"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, 0, "A year is required");
        }
    }

    private static JsonObject item(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }
}
