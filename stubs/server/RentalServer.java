/*
 * Stand-in for the app's back end (https://api.rental.example/api/, the Retrofit ServerApiService): a small
 * working server on this machine that keeps users, tokens, cars, photos, availabilities, kiosk locations,
 * trips, feedback, driver licences, insurance and payment data in memory and answers every endpoint of
 * ServerApiService from that state; a payment card is looked up behind its token at Stripe (the Stripe stand-in
 * at stripeUrl), as the real back end does. Answers come in the back end's envelope {"Data": ...}; refusals as
 * {"ErrorKey", "Message", "RegistrationStep"} with HTTP 400/401/403/404.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class RentalServer extends JsonServer {

    static final int RENTER = 1, OWNER = 2;
    // trip statuses, as the app's TripStatus numbers them
    static final int PENDING = 1, CANCELED = 2, APPROVED = 3, REJECTED = 4, COMPLETED = 5, ACTIVE = 6,
            RENTER_RETURN_KEYS = 7, OWNER_PICK_KEYS = 8, OWNER_PUT_KEYS = 9, RENTER_CAN_PICK_UP_KEYS = 10;
    static final long DAY_MS = 24L * 3600 * 1000;
    static final long UNDER_25_FEE = 1500, MILEAGE_FEE = 1000; // cents a day

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new LinkedHashMap<>();
    final Map<Long, Location> locations = new LinkedHashMap<>();
    final Map<Long, Car> cars = new LinkedHashMap<>();
    final Map<Long, Trip> trips = new LinkedHashMap<>();
    final List<String> passwordResets = new ArrayList<>();
    private long nextId = 1;
    /** Stripe's API root, where the card behind a token is looked up. */
    String stripeUrl;
    private final SecureRandom random = new SecureRandom();

    public RentalServer(int port) throws IOException {
        super(port);
        route("POST", "/api/account/Login", this::login);
        route("GET", "/api/account/Logout", this::logout);
        route("POST", "/api/account/CheckEmail", this::checkEmail);
        route("POST", "/api/account/ResetPassword", this::resetPassword);
        route("POST", "/api/account/UpdateProfile", this::updateProfile);
        route("POST", "/api/account/ChangePassword", this::changePassword);
        route("GET", "/api/account/DriverLicense", r -> ok(orMissing(user(r).license, "No driver licence")));
        route("POST", "/api/account/DriverLicense", this::setLicense);
        route("GET", "/api/account/Insurance", r -> ok(orMissing(user(r).insurance, "No insurance")));
        route("POST", "/api/account/Insurance", this::setInsurance);
        route("POST", "/api/register/RegisterRenter", r -> register(r, RENTER));
        route("POST", "/api/register/RegisterOwner", r -> register(r, OWNER));
        route("GET", "/api/cars/My", this::ownCars);
        route("GET", "/api/cars/FindNearest", this::findCars);
        route("GET", "/api/locations/FindNearest", this::findPlaces);
        route("GET", "/api/locations/Find", this::findLocations);
        route("POST", "/api/cars", this::addCar);
        route("GET", "/api/cars/(\\d+)", r -> ok(carJson(car(r.longGroup(1)))));
        route("PUT", "/api/cars/(\\d+)", this::editCar);
        route("DELETE", "/api/cars/(\\d+)", this::deleteCar);
        route("GET", "/api/cars/(\\d+)/Price", this::price);
        route("GET", "/api/cars/(\\d+)/Feedback", this::feedback);
        route("POST", "/api/cars/(\\d+)/Feedback", this::rateTrip);
        route("POST", "/api/cars/(\\d+)/CarIssues", this::carIssues);
        route("POST", "/api/cars/(\\d+)/CarAvailabilities", this::availabilities);
        route("GET", "/api/trips", this::trips);
        route("POST", "/api/trips", this::book);
        route("POST", "/api/trips/Cost", this::cost);
        route("GET", "/api/trips/Details/(\\d+)", r -> ok(tripJson(tripOf(user(r), r.longGroup(1)))));
        route("POST", "/api/trips/ChangeStatus/(\\d+)", this::changeStatus);
        route("POST", "/api/trips/cancel/(\\d+)", this::cancel);
        route("POST", "/api/trips/approve/(\\d+)", this::approve);
        route("POST", "/api/trips/activate/(owner|renter)/(\\d+)", r -> handOver(r, true));
        route("POST", "/api/trips/complete/(owner|renter)/(\\d+)", r -> handOver(r, false));
        route("GET", "/api/common/ActivateUrl", r -> kioskCode(r, "activate"));
        route("GET", "/api/common/CompleteUrl", r -> kioskCode(r, "complete"));
        route("GET", "/api/stripe/RenterPayment", this::getCard);
        route("POST", "/api/stripe/RenterPayment", this::setCard);
        route("DELETE", "/api/stripe/RenterPayment", this::removeCard);
        route("POST", "/api/stripe/OwnerAccount", this::setOwnerAccount);
        route("GET", "/api/stripe/LoginLink", this::loginLink);
    }

    /** Adds a kiosk location where owners leave cars; returns its id. */
    public synchronized long addLocation(String city, String state, String zip, String address, double lat, double lng) {
        Location l = new Location();
        l.id = nextId++;
        l.city = city;
        l.state = state;
        l.zip = zip;
        l.address = address;
        l.lat = lat;
        l.lng = lng;
        locations.put(l.id, l);
        return l.id;
    }

    /** The emails a password reset was asked for, in order (the mail itself is not sent). */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    // --- model

    static final class User {
        long id;
        int role;
        String email, password, firstName, middleName, lastName, penName, phone, deviceId, deviceToken;
        boolean noMiddleName;
        JsonObject license, insurance;
        String card, payoutAccount;
    }

    static final class Location {
        long id;
        String city, state, zip, address;
        double lat, lng;
    }

    static final class Car {
        long id, ownerId, locationId;
        String year, make, model, color, plate, vin;
        int odometer, transmission, carClass;
        List<String> photos = new ArrayList<>();
        List<long[]> availabilities = new ArrayList<>(); // id, from, until
        JsonObject issues;
        List<JsonObject> feedback = new ArrayList<>();
    }

    static final class Trip {
        long id, carId, renterId, start, end, cost;
        int status;
        String rejectMessage, kioskCode;
        boolean rated;
    }

    // --- envelope

    private static Reply ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        return json(200, body);
    }

    private static Reply ok() {
        return ok(new JsonObject());
    }

    @Override
    protected Reply error(HttpError e) {
        JsonObject body = new JsonObject();
        body.addProperty("ErrorKey", e.key);
        body.addProperty("Message", e.getMessage());
        body.addProperty("RegistrationStep", e instanceof RegistrationError ? ((RegistrationError) e).step : 0);
        return json(e.code, body);
    }

    static final class RegistrationError extends HttpError {
        final int step;

        RegistrationError(int step, String message) {
            super(400, 0, message);
            this.step = step;
        }
    }

    private static HttpError bad(String message) {
        return new HttpError(400, 0, message);
    }

    private static JsonElement orMissing(JsonElement e, String message) throws HttpError {
        if (e == null) throw new HttpError(404, 0, message);
        return e;
    }

    // --- helpers

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String name) throws HttpError {
        String s = str(o, name);
        if (s == null || s.trim().isEmpty()) throw bad(name + " is required");
        return s;
    }

    private static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int integer(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static long parseDate(String s) throws HttpError {
        if (s == null) throw bad("A date is required");
        try {
            return format().parse(s).getTime();
        } catch (ParseException e) {
            throw bad("Not a date: " + s);
        }
    }

    static String formatDate(long ms) {
        return format().format(new Date(ms));
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private synchronized User user(Request r) throws HttpError {
        String auth = r.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Long id = token == null ? null : tokens.get(token);
        if (id == null) throw new HttpError(401, 0, "Not signed in");
        return users.get(id);
    }

    private User owner(Request r) throws HttpError {
        User u = user(r);
        if (u.role != OWNER) throw new HttpError(403, 0, "Only car owners can do this");
        return u;
    }

    private synchronized Car car(long id) throws HttpError {
        Car c = cars.get(id);
        if (c == null) throw new HttpError(404, 0, "No such car: " + id);
        return c;
    }

    private Car ownCar(Request r, long id) throws HttpError {
        User u = owner(r);
        Car c = car(id);
        if (c.ownerId != u.id) throw new HttpError(403, 0, "Not your car");
        return c;
    }

    private synchronized Trip tripOf(User u, long id) throws HttpError {
        Trip t = trips.get(id);
        if (t == null) throw new HttpError(404, 0, "No such trip: " + id);
        if (t.renterId != u.id && cars.containsKey(t.carId) && cars.get(t.carId).ownerId != u.id
                || t.renterId != u.id && !cars.containsKey(t.carId)) {
            throw new HttpError(403, 0, "Not your trip");
        }
        return t;
    }

    private JsonObject userJson(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", u.id);
        o.addProperty("FirstName", u.firstName);
        o.addProperty("MiddleName", u.middleName);
        o.addProperty("NoMiddleName", u.noMiddleName);
        o.addProperty("LastName", u.lastName);
        o.addProperty("PENName", u.penName);
        o.addProperty("PhoneNumber", u.phone);
        o.addProperty("Email", u.email);
        o.addProperty("RoleId", u.role);
        o.addProperty("AccessToken", token);
        return o;
    }

    private synchronized String signIn(User u, JsonObject body) {
        if (str(body, "DeviceId") != null) u.deviceId = str(body, "DeviceId");
        if (str(body, "DeviceToken") != null) u.deviceToken = str(body, "DeviceToken");
        String token = newToken();
        tokens.put(token, u.id);
        return token;
    }

    private synchronized User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    // --- account

    private Reply login(Request r) throws HttpError {
        JsonObject b = r.object();
        User u = byEmail(required(b, "Email"));
        if (u == null || !u.password.equals(str(b, "Password"))) throw bad("Wrong email or password");
        return ok(userJson(u, signIn(u, b)));
    }

    private synchronized Reply logout(Request r) throws HttpError {
        user(r);
        tokens.remove(r.header("Authorization").substring(7));
        return ok();
    }

    private Reply checkEmail(Request r) throws HttpError {
        JsonElement e = r.json();
        String email = e.isJsonPrimitive() ? e.getAsString() : required(e.getAsJsonObject(), "email");
        if (byEmail(email) != null) throw bad("This email is already registered");
        return ok();
    }

    private synchronized Reply resetPassword(Request r) throws HttpError {
        String email = required(r.object(), "Email");
        if (byEmail(email) == null) throw bad("No account with this email");
        passwordResets.add(email);
        return ok();
    }

    private synchronized Reply updateProfile(Request r) throws HttpError {
        User u = user(r);
        JsonObject b = r.object();
        u.firstName = required(b, "FirstName");
        u.lastName = required(b, "LastName");
        u.noMiddleName = bool(b, "NoMiddleName");
        u.middleName = u.noMiddleName ? null : str(b, "MiddleName");
        u.penName = str(b, "PENName");
        u.phone = required(b, "PhoneNumber");
        return ok(userJson(u, r.header("Authorization").substring(7)));
    }

    private synchronized Reply changePassword(Request r) throws HttpError {
        User u = user(r);
        JsonObject b = r.object();
        if (!u.password.equals(str(b, "CurrentPassword"))) throw bad("The current password is wrong");
        String password = required(b, "Password");
        if (!password.equals(str(b, "ConfirmPassword"))) throw bad("The passwords do not match");
        u.password = password;
        tokens.values().removeIf(id -> id == u.id); // other sessions end with the old password
        return ok(userJson(u, signIn(u, b)));
    }

    private static JsonObject license(JsonObject b) throws HttpError {
        JsonObject l = new JsonObject();
        l.addProperty("Number", required(b, "Number"));
        l.addProperty("State", required(b, "State"));
        l.addProperty("ZipCode", str(b, "ZipCode"));
        l.addProperty("DateOfBirth", str(b, "DateOfBirth"));
        l.addProperty("Ssn", str(b, "Ssn"));
        l.addProperty("CopyRequested", bool(b, "CopyRequested"));
        return l;
    }

    private static JsonObject insurance(JsonObject b) throws HttpError {
        JsonObject i = new JsonObject();
        boolean has = bool(b, "HasInsurance");
        i.addProperty("HasInsurance", has);
        i.addProperty("Company", has ? required(b, "InsuranceCompany") : str(b, "InsuranceCompany"));
        i.addProperty("PolicyNumber", has ? required(b, "PolicyNumber") : str(b, "PolicyNumber"));
        return i;
    }

    private synchronized Reply setLicense(Request r) throws HttpError {
        User u = user(r);
        u.license = license(r.object());
        JsonObject o = new JsonObject();
        o.addProperty("DriverLicenseId", u.id);
        o.addProperty("UserId", u.id);
        return ok(o);
    }

    private synchronized Reply setInsurance(Request r) throws HttpError {
        User u = user(r);
        u.insurance = insurance(r.object());
        JsonObject o = new JsonObject();
        o.addProperty("InsuranceId", u.id);
        o.addProperty("UserId", u.id);
        return ok(o);
    }

    private synchronized Reply register(Request r, int role) throws HttpError {
        JsonObject b = r.object();
        String email = required(b, "Email");
        if (byEmail(email) != null) throw new RegistrationError(2, "This email is already registered");
        String password = required(b, "Password");
        if (!password.equals(str(b, "ConfirmPassword"))) throw new RegistrationError(2, "The passwords do not match");
        User u = new User();
        u.role = role;
        u.email = email;
        u.password = password;
        u.firstName = required(b, "FirstName");
        u.lastName = required(b, "LastName");
        u.noMiddleName = bool(b, "NoMiddleName");
        u.middleName = str(b, "MiddleName");
        u.penName = str(b, "PENName");
        u.phone = str(b, "PhoneNumber");
        Car car = null;
        if (role == RENTER) {
            if (!b.has("DriverLicense") || b.get("DriverLicense").isJsonNull()) throw new RegistrationError(3, "A driver licence is required");
            u.license = license(b.getAsJsonObject("DriverLicense"));
            if (b.has("Insurance") && !b.get("Insurance").isJsonNull()) u.insurance = insurance(b.getAsJsonObject("Insurance"));
        } else {
            if (!b.has("Car") || b.get("Car").isJsonNull()) throw new RegistrationError(5, "A car is required");
            car = new Car();
            readCar(car, b.getAsJsonObject("Car"));
            if (b.has("CarAvailability") && b.get("CarAvailability").isJsonArray()) {
                setAvailabilities(car, b.getAsJsonArray("CarAvailability"));
            }
            if (b.has("CarIssue") && b.get("CarIssue").isJsonObject()) car.issues = b.getAsJsonObject("CarIssue");
            if (str(b, "PaymentToken") != null) u.payoutAccount = payoutAccount(str(b, "PaymentToken"));
        }
        u.id = nextId++;
        users.put(u.id, u);
        if (car != null) {
            car.id = nextId++;
            car.ownerId = u.id;
            cars.put(car.id, car);
        }
        return ok(userJson(u, signIn(u, b)));
    }

    // --- cars

    private void readCar(Car c, JsonObject b) throws HttpError {
        long locationId = b.has("LocationId") ? b.get("LocationId").getAsLong() : 0;
        if (!locations.containsKey(locationId)) throw bad("No such location: " + locationId);
        c.locationId = locationId;
        c.year = required(b, "Year");
        c.make = required(b, "Make");
        c.model = required(b, "Model");
        c.odometer = integer(b, "Odometer");
        c.transmission = integer(b, "Transmission");
        c.color = str(b, "Color");
        c.plate = str(b, "LicensePlateNumber");
        c.vin = str(b, "VINNumber");
        c.carClass = integer(b, "Class");
        if (b.has("Photos") && b.get("Photos").isJsonArray()
                && (!b.has("PhotosChanged") || bool(b, "PhotosChanged"))) {
            c.photos = new ArrayList<>();
            for (JsonElement p : b.getAsJsonArray("Photos")) c.photos.add(p.getAsString());
        }
    }

    private void setAvailabilities(Car c, JsonArray list) throws HttpError {
        List<long[]> result = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            long from = parseDate(str(a, "From")), until = parseDate(str(a, "Until"));
            if (until <= from) throw bad("An availability must end after it starts");
            result.add(new long[]{nextId++, from, until});
        }
        c.availabilities = result;
    }

    private synchronized Reply addCar(Request r) throws HttpError {
        User u = owner(r);
        Car c = new Car();
        readCar(c, r.object());
        c.id = nextId++;
        c.ownerId = u.id;
        cars.put(c.id, c);
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        return ok(o);
    }

    private synchronized Reply editCar(Request r) throws HttpError {
        Car c = ownCar(r, r.longGroup(1));
        readCar(c, r.object());
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        return ok(o);
    }

    private synchronized Reply deleteCar(Request r) throws HttpError {
        Car c = ownCar(r, r.longGroup(1));
        for (Trip t : trips.values()) {
            if (t.carId == c.id && isOpen(t)) throw bad("The car has open trips");
        }
        cars.remove(c.id);
        return ok();
    }

    private synchronized Reply carIssues(Request r) throws HttpError {
        Car c = ownCar(r, r.longGroup(1));
        c.issues = r.object();
        return ok();
    }

    private synchronized Reply availabilities(Request r) throws HttpError {
        Car c = ownCar(r, r.longGroup(1));
        JsonElement e = r.json();
        if (!e.isJsonArray()) throw bad("A list of availabilities is expected");
        setAvailabilities(c, e.getAsJsonArray());
        return ok();
    }

    private synchronized int rating(Car c) {
        if (c.feedback.isEmpty()) return 0;
        int sum = 0;
        for (JsonObject f : c.feedback) sum += f.get("Rate").getAsInt();
        return Math.round((float) sum / c.feedback.size());
    }

    private JsonObject locationJson(Location l) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", l.id);
        o.addProperty("City", l.city);
        o.addProperty("State", l.state);
        o.addProperty("ZipCode", l.zip);
        o.addProperty("FullAddress", l.address);
        o.addProperty("Latitude", l.lat);
        o.addProperty("Longitude", l.lng);
        return o;
    }

    private synchronized JsonObject carJson(Car c) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        o.addProperty("OwnerId", c.ownerId);
        o.addProperty("Make", c.make);
        o.addProperty("Model", c.model);
        o.addProperty("Year", c.year);
        o.addProperty("Odometer", c.odometer);
        o.addProperty("VinNumber", c.vin);
        o.addProperty("LicensePlateNumber", c.plate);
        o.addProperty("Transmission", c.transmission);
        o.addProperty("Class", c.carClass);
        o.addProperty("Color", c.color);
        o.addProperty("Rate", rating(c));
        o.addProperty("LocationId", c.locationId);
        o.add("Location", locationJson(locations.get(c.locationId)));
        o.add("Photos", GSON.toJsonTree(c.photos));
        JsonArray available = new JsonArray();
        for (long[] a : c.availabilities) {
            JsonObject ao = new JsonObject();
            ao.addProperty("Id", a[0]);
            ao.addProperty("CarId", c.id);
            ao.addProperty("From", formatDate(a[1]));
            ao.addProperty("Until", formatDate(a[2]));
            available.add(ao);
        }
        o.add("Available", available);
        return o;
    }

    /** A day's price in cents: by class, less 10% from 3 days (road trip) and 20% from 7 (long term). */
    static long dayRate(Car c, long days) {
        long base = 4000 + 1000L * c.carClass;
        return days >= 7 ? base * 8 / 10 : days >= 3 ? base * 9 / 10 : base;
    }

    static int rentalRate(long days) {
        return days >= 7 ? 3 : days >= 3 ? 2 : 1;
    }

    /** Started days, counted in whole minutes (the app's pickers set minutes). */
    static long days(long from, long until) {
        long minutes = (until - from) / 60000;
        return Math.max(1, (minutes + 1439) / 1440);
    }

    private static boolean isOpen(Trip t) {
        return t.status != CANCELED && t.status != REJECTED && t.status != COMPLETED;
    }

    /** Whether one of the car's availabilities holds [from, until] and no open trip overlaps it. */
    private synchronized boolean isFree(Car c, long from, long until, long exceptTrip) {
        boolean within = false;
        for (long[] a : c.availabilities) if (a[1] <= from && until <= a[2]) within = true;
        if (!within) return false;
        for (Trip t : trips.values()) {
            if (t.id != exceptTrip && t.carId == c.id && isOpen(t) && t.start < until && from < t.end) return false;
        }
        return true;
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject shortCar(Car c, double distance, long days) {
        JsonObject o = new JsonObject();
        o.addProperty("Photo", c.photos.isEmpty() ? null : c.photos.get(0));
        o.addProperty("Year", c.year);
        o.addProperty("Id", c.id);
        o.addProperty("LocationId", c.locationId);
        o.addProperty("Model", c.model);
        o.addProperty("Make", c.make);
        o.addProperty("Distance", distance);
        o.addProperty("Price", dayRate(c, days));
        return o;
    }

    /** The cars free between the request's dates within its radius (miles), by distance. */
    private synchronized List<Object[]> nearest(Request r) throws HttpError {
        double lat = Double.parseDouble(r.query("latitude")), lng = Double.parseDouble(r.query("longitude"));
        double radius = Double.parseDouble(r.query("radius"));
        long from = parseDate(r.query("from")), until = parseDate(r.query("to"));
        if (until <= from) throw bad("The trip must end after it starts");
        List<Object[]> found = new ArrayList<>();
        for (Car c : cars.values()) {
            Location l = locations.get(c.locationId);
            double d = miles(lat, lng, l.lat, l.lng);
            if (d <= radius && isFree(c, from, until, 0)) found.add(new Object[]{c, d, days(from, until)});
        }
        found.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
        return found;
    }

    private Reply findCars(Request r) throws HttpError {
        JsonArray list = new JsonArray();
        for (Object[] f : nearest(r)) list.add(shortCar((Car) f[0], (Double) f[1], (Long) f[2]));
        return ok(list);
    }

    private synchronized Reply findPlaces(Request r) throws HttpError {
        Map<Long, JsonObject> places = new LinkedHashMap<>();
        for (Object[] f : nearest(r)) {
            Car c = (Car) f[0];
            JsonObject p = places.get(c.locationId);
            if (p == null) {
                p = locationJson(locations.get(c.locationId));
                p.addProperty("CarsCount", 0);
                p.addProperty("Distance", (Double) f[1]);
                places.put(c.locationId, p);
            }
            p.addProperty("CarsCount", p.get("CarsCount").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : places.values()) list.add(p);
        return ok(list);
    }

    private synchronized Reply findLocations(Request r) {
        String q = r.query("searchString") == null ? "" : r.query("searchString").toLowerCase(Locale.US);
        JsonArray list = new JsonArray();
        for (Location l : locations.values()) {
            String text = (l.city + " " + l.state + " " + l.zip + " " + l.address).toLowerCase(Locale.US);
            if (text.contains(q)) list.add(locationJson(l));
        }
        return ok(list);
    }

    private synchronized Reply ownCars(Request r) throws HttpError {
        User u = owner(r);
        JsonArray list = new JsonArray();
        for (Car c : cars.values()) if (c.ownerId == u.id) list.add(shortCar(c, 0, 1));
        return ok(list);
    }

    private synchronized Reply price(Request r) throws HttpError {
        Car c = car(r.longGroup(1));
        long days = days(parseDate(r.query("model.from")), parseDate(r.query("model.until")));
        JsonObject o = new JsonObject();
        o.addProperty("RentalRate", rentalRate(days));
        o.addProperty("Price", dayRate(c, days));
        return ok(o);
    }

    private synchronized Reply feedback(Request r) throws HttpError {
        JsonArray list = new JsonArray();
        for (JsonObject f : car(r.longGroup(1)).feedback) list.add(f);
        return ok(list);
    }

    // --- trips

    private long cost(Car c, long from, long until, boolean under25, boolean mileage) {
        long days = days(from, until);
        return days * (dayRate(c, days) + (under25 ? UNDER_25_FEE : 0) + (mileage ? MILEAGE_FEE : 0));
    }

    private Trip newTrip(Request r, User u) throws HttpError {
        JsonObject b = r.object();
        Car c = car(b.get("CarId").getAsLong());
        Trip t = new Trip();
        t.carId = c.id;
        t.renterId = u.id;
        t.start = parseDate(str(b, "Start"));
        t.end = parseDate(str(b, "End"));
        if (t.end <= t.start) throw bad("The trip must end after it starts");
        t.cost = cost(c, t.start, t.end, bool(b, "RenterUnder25"), bool(b, "AdditionalMilleage"));
        return t;
    }

    private synchronized Reply cost(Request r) throws HttpError {
        return ok(new JsonPrimitive(newTrip(r, user(r)).cost));
    }

    private synchronized Reply book(Request r) throws HttpError {
        User u = user(r);
        if (u.role != RENTER) throw new HttpError(403, 0, "Only renters can book");
        if (u.card == null) throw new RegistrationError(9, "Add a payment card first");
        Trip t = newTrip(r, u);
        if (!isFree(cars.get(t.carId), t.start, t.end, 0)) throw bad("The car is not available at these dates");
        t.id = nextId++;
        t.status = PENDING;
        trips.put(t.id, t);
        return ok(tripJson(t));
    }

    private synchronized JsonObject tripJson(Trip t) {
        Car c = cars.get(t.carId);
        User renter = users.get(t.renterId);
        Location l = c == null ? null : locations.get(c.locationId);
        JsonObject o = new JsonObject();
        o.addProperty("TripId", t.id);
        o.addProperty("CarMake", c == null ? null : c.make);
        o.addProperty("CarModel", c == null ? null : c.model);
        o.addProperty("CarYear", c == null ? null : c.year);
        o.addProperty("CarPhoto", c == null || c.photos.isEmpty() ? null : c.photos.get(0));
        o.addProperty("TripStatusId", t.status);
        o.addProperty("StartDate", formatDate(t.start));
        o.addProperty("EndDate", formatDate(t.end));
        o.addProperty("Cost", t.cost);
        o.addProperty("FullAddress", l == null ? null : l.address);
        o.addProperty("City", l == null ? null : l.city);
        o.addProperty("State", l == null ? null : l.state);
        o.addProperty("ZipCode", l == null ? null : l.zip);
        o.addProperty("RenterFirstName", renter.firstName);
        o.addProperty("RenterLastName", renter.lastName);
        o.addProperty("RejectMessage", t.rejectMessage);
        o.addProperty("Timezone", "UTC");
        o.add("KioskLatitude", l == null ? JsonNull.INSTANCE : new JsonPrimitive(l.lat));
        o.add("KioskLongitude", l == null ? JsonNull.INSTANCE : new JsonPrimitive(l.lng));
        o.addProperty("AlreadyRated", t.rated);
        o.addProperty("VINNumber", c == null ? null : c.vin);
        o.addProperty("RenterPENName", renter.penName);
        return o;
    }

    private synchronized Reply trips(Request r) throws HttpError {
        User u = user(r);
        boolean upcoming = "true".equals(r.query("onlyUpcoming"));
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Trip t : trips.values()) {
            Car c = cars.get(t.carId);
            boolean mine = u.role == RENTER ? t.renterId == u.id : c != null && c.ownerId == u.id;
            if (mine && (!upcoming || isOpen(t) && t.end > now)) list.add(tripJson(t));
        }
        return ok(list);
    }

    private synchronized Trip ownersTrip(Request r, long id) throws HttpError {
        User u = owner(r);
        Trip t = tripOf(u, id);
        if (cars.get(t.carId).ownerId != u.id) throw new HttpError(403, 0, "Not your car's trip");
        return t;
    }

    private synchronized Reply approve(Request r) throws HttpError {
        Trip t = ownersTrip(r, r.longGroup(1));
        JsonObject b = r.object();
        int status = integer(b, "Status");
        if (t.status != PENDING) throw bad("The trip is not waiting for approval");
        if (status == APPROVED) {
            t.status = APPROVED;
        } else if (status == REJECTED) {
            t.rejectMessage = required(b, "RejectMessage");
            t.status = REJECTED;
        } else {
            throw bad("A trip can only be approved or rejected");
        }
        return ok(tripJson(t));
    }

    private synchronized Reply cancel(Request r) throws HttpError {
        User u = user(r);
        Trip t = tripOf(u, r.longGroup(1));
        if (t.renterId != u.id) throw new HttpError(403, 0, "Only the renter can cancel");
        if (t.status != PENDING && t.status != APPROVED) throw bad("The trip can no longer be canceled");
        t.status = CANCELED;
        return ok(tripJson(t));
    }

    private synchronized Reply changeStatus(Request r) throws HttpError {
        Trip t = tripOf(user(r), r.longGroup(1));
        int status = Integer.parseInt(r.query("tripStatus"));
        if (status < PENDING || status > RENTER_CAN_PICK_UP_KEYS) throw bad("No such trip status: " + status);
        if (!isOpen(t)) throw bad("The trip is closed");
        t.status = status;
        return ok(tripJson(t));
    }

    /** The kiosk's QR link for handing keys over: a fresh one-time code for the trip. */
    private synchronized Reply kioskCode(Request r, String action) throws HttpError {
        Trip t = tripOf(user(r), Long.parseLong(r.query("tripId")));
        if (!isOpen(t) || t.status == PENDING) throw bad("The trip has no key hand-over now");
        t.kioskCode = newToken().substring(0, 8);
        JsonArray a = new JsonArray();
        a.add(url() + "kiosk/" + action + "/" + t.id + "?code=" + t.kioskCode);
        return ok(a);
    }

    /**
     * Key hand-overs at the kiosk. activate: the owner leaves the keys (approved -> renter can pick up), then
     * the renter takes them (-> active). complete: the renter returns them (active/returning -> owner picks
     * keys), then the owner takes them (-> completed).
     */
    private synchronized Reply handOver(Request r, boolean activate) throws HttpError {
        User u = user(r);
        boolean asOwner = "owner".equals(r.group(1));
        Trip t = tripOf(u, r.longGroup(2));
        boolean isOwner = cars.get(t.carId).ownerId == u.id;
        if (asOwner != isOwner) throw new HttpError(403, 0, "Not the trip's " + r.group(1));
        int from = t.status, to;
        if (activate && asOwner && (from == APPROVED || from == OWNER_PUT_KEYS)) to = RENTER_CAN_PICK_UP_KEYS;
        else if (activate && !asOwner && from == RENTER_CAN_PICK_UP_KEYS) to = ACTIVE;
        else if (!activate && !asOwner && (from == ACTIVE || from == RENTER_RETURN_KEYS)) to = OWNER_PICK_KEYS;
        else if (!activate && asOwner && from == OWNER_PICK_KEYS) to = COMPLETED;
        else throw bad("The keys cannot be handed over now");
        t.status = to;
        t.kioskCode = null;
        return ok(tripJson(t));
    }

    private synchronized Reply rateTrip(Request r) throws HttpError {
        User u = user(r);
        Trip t = tripOf(u, r.longGroup(1));
        if (t.renterId != u.id) throw new HttpError(403, 0, "Only the renter rates a trip");
        if (t.status != COMPLETED) throw bad("Only a completed trip can be rated");
        if (t.rated) throw bad("The trip is already rated");
        JsonObject b = r.object();
        int rate = integer(b, "Rate");
        if (rate < 1 || rate > 5) throw bad("A rating is 1 to 5");
        JsonObject f = new JsonObject();
        f.addProperty("UserName", u.firstName + " " + u.lastName);
        f.addProperty("CreateDate", formatDate(System.currentTimeMillis()));
        f.addProperty("Comment", str(b, "Comment"));
        f.addProperty("Rate", rate);
        f.addProperty("PENName", u.penName);
        car(t.carId).feedback.add(f);
        t.rated = true;
        return ok();
    }

    // --- payments (a card is kept as the last four digits that Stripe shows behind its token)

    private synchronized Reply getCard(Request r) throws HttpError {
        User u = user(r);
        if (u.card == null) throw new RegistrationError(9, "No payment card");
        JsonArray a = new JsonArray();
        a.add(u.card);
        return ok(a);
    }

    private synchronized Reply setCard(Request r) throws HttpError {
        User u = user(r);
        String token = r.query("token");
        if (token == null || token.isEmpty()) throw bad("A card token is required");
        u.card = last4(token);
        return ok();
    }

    /** Asks Stripe for the token, as the real back end does; answers the last four digits of its card. */
    private String last4(String token) throws HttpError {
        // Stripe's own API refuses a token lookup that carries no secret key, but this request
        // sends no key or Authorization header. From the answer it reads only card.last4, the
        // field Stripe's token object holds for a card token. Any failure to read the answer is
        // reported as an unknown token.
        try (Reader in = new InputStreamReader(new URL(stripeUrl + "v1/tokens/" + URLEncoder.encode(token, "UTF-8")).openStream(),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("card").get("last4").getAsString();
        } catch (IOException e) {
            throw bad("No such card token: " + token);
        }
    }

    private synchronized Reply removeCard(Request r) throws HttpError {
        User u = user(r);
        if (u.card == null) throw new HttpError(404, 0, "No payment card");
        for (Trip t : trips.values()) {
            if (t.renterId == u.id && isOpen(t)) throw bad("The card pays for open trips");
        }
        u.card = null;
        return ok();
    }

    /**
     * Stripe turns an OAuth authorization code into an account id through a call to its token
     * endpoint, and each code works only once. Here no call is made. The id is acct_ followed by
     * the hex hash of the code, so the same code always gives the same account, and two codes
     * whose hashes collide give one account.
     */
    private static String payoutAccount(String code) {
        return "acct_" + Integer.toHexString(code.hashCode());
    }

    private synchronized Reply setOwnerAccount(Request r) throws HttpError {
        User u = owner(r);
        String code = r.query("code");
        if (code == null || code.isEmpty()) throw bad("An authorization code is required");
        u.payoutAccount = payoutAccount(code);
        return ok();
    }

    private synchronized Reply loginLink(Request r) throws HttpError {
        User u = owner(r);
        if (u.payoutAccount == null) throw bad("No payout account");
        JsonArray a = new JsonArray();
        // Stripe creates an Express dashboard login link through its API and hosts the page
        // itself. This stub makes no call and builds the link under this server's own url() from
        // the account id and 12 random hex characters, and no route here answers that path.
        a.add(url() + "stripe/express/" + u.payoutAccount + "/login/" + newToken().substring(0, 12));
        return ok(a);
    }
}
