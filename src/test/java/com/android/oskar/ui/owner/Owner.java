package com.android.oskar.ui.owner;

/** An owner on the stand-in back end (the screens are driven through com.android.oskar.ui.Screens). */
final class Owner {

    private Owner() {
    }

    /** Signs an owner up on the back end, with one car at the given kiosk and the Stripe code (or none), as the sign-up screens would. */
    static void register(server.Servers servers, String email, long locationId, String payoutCode) throws java.io.IOException {
        String body = "{\"Email\":\"" + email + "\",\"Password\":\"secret123\",\"ConfirmPassword\":\"secret123\","
                + "\"FirstName\":\"Olga\",\"LastName\":\"Berg\",\"NoMiddleName\":true,\"PhoneNumber\":\"5550001111\","
                + "\"Car\":{\"LocationId\":" + locationId + ",\"Year\":\"2019\",\"Make\":\"Toyota\",\"Model\":\"Camry\","
                + "\"Odometer\":1,\"Transmission\":2,\"Class\":1,\"Color\":\"red\",\"LicensePlateNumber\":\"ABC123\",\"VINNumber\":\"1HGCM82633A004352\","
                + "\"Photos\":[\"" + servers.s3.url() + "demo-uploads-bucket/old.jpg\"]},"
                + "\"CarAvailability\":[{\"From\":\"" + day(0) + "\",\"Until\":\"" + day(30) + "\"}],"
                + "\"PaymentToken\":" + (payoutCode == null ? "null" : "\"" + payoutCode + "\"") + "}";
        post(servers.api.url() + "api/register/RegisterOwner", null, body);
    }

    /** A renter signs up, adds a card and books the owner's last car from day from to day until; returns the trip id. */
    static long book(server.Servers servers, String renterEmail, String ownerEmail, int from, int until) throws java.io.IOException {
        String api = servers.api.url() + "api/";
        String token = data(post(api + "register/RegisterRenter", null, "{\"Email\":\"" + renterEmail
                + "\",\"Password\":\"secret123\",\"ConfirmPassword\":\"secret123\",\"FirstName\":\"Ann\","
                + "\"LastName\":\"Lee\",\"PENName\":\"annie\",\"DriverLicense\":{\"Number\":\"D1\",\"State\":\"NY\"}}"))
                .getAsJsonObject().get("AccessToken").getAsString();
        post(api + "stripe/RenterPayment?token=" + com.android.oskar.ui.Screens.cardToken(servers), token, "{}");
        long car = lastCar(servers, ownerEmail).get("Id").getAsLong();
        return data(post(api + "trips", token, "{\"CarId\":" + car + ",\"Start\":\"" + day(from) + "\",\"End\":\""
                + day(until) + "\"}")).getAsJsonObject().get("TripId").getAsLong();
    }

    /** The owner approves the trip on the back end, as the bookings screen would. */
    static void approve(server.Servers servers, String ownerEmail, long id) throws java.io.IOException {
        post(servers.api.url() + "api/trips/approve/" + id, token(servers, ownerEmail), "{\"Status\":3}");
    }

    /** The trip as the back end shows it to its owner. */
    static com.google.gson.JsonObject trip(server.Servers servers, String ownerEmail, long id) throws java.io.IOException {
        return data(get(servers.api.url() + "api/trips/Details/" + id, token(servers, ownerEmail))).getAsJsonObject();
    }

    /** A day from now, as the back end writes dates. */
    static String day(int days) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:00:00.000'Z'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /** Sends a JSON request to a server, as the given bearer token; returns the answer. */
    static String post(String url, String token, String body) throws java.io.IOException {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(text);
            return text;
        }
    }

    /** The owner's cars, as the back end lists them. */
    static com.google.gson.JsonArray cars(server.Servers servers, String email) throws java.io.IOException {
        return data(get(servers.api.url() + "api/cars/My", token(servers, email))).getAsJsonArray();
    }

    /** The owner's last added car, as the back end shows it. */
    static com.google.gson.JsonObject lastCar(server.Servers servers, String email) throws java.io.IOException {
        String token = token(servers, email);
        com.google.gson.JsonArray cars = cars(servers, email);
        long id = cars.get(cars.size() - 1).getAsJsonObject().get("Id").getAsLong();
        return data(get(servers.api.url() + "api/cars/" + id, token)).getAsJsonObject();
    }

    private static String token(server.Servers servers, String email) throws java.io.IOException {
        String login = post(servers.api.url() + "api/account/Login", null,
                "{\"Email\":\"" + email + "\",\"Password\":\"secret123\"}");
        return data(login).getAsJsonObject().get("AccessToken").getAsString();
    }

    static String get(String url, String token) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header("Authorization", "Bearer " + token).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static com.google.gson.JsonElement data(String answer) {
        return new com.google.gson.JsonParser().parse(answer).getAsJsonObject().get("Data");
    }

    /** The owner's Stripe dashboard link, as the back end hands it out. */
    static String stripeLink(server.Servers servers, String email) throws java.io.IOException {
        return data(get(servers.api.url() + "api/stripe/LoginLink", token(servers, email))).getAsJsonArray().get(0).getAsString();
    }
}
