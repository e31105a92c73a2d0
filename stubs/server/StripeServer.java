/*
 * Stand-in for Stripe's token service (https://api.stripe.com/v1/tokens, which the served stripe-android asks
 * for card tokens): a plain server on this machine that takes the card's form fields, refuses a number that
 * fails the Luhn check or an expired date as a card error (402), and answers a token of type card with the
 * card's brand, last four digits and expiry; the tokens it made are kept in memory and shown again on request
 * (GET /v1/tokens/{id}, as the back end asks for the card behind a token). No charge is ever made.
 */
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StripeServer extends JsonServer {

    private final Map<String, JsonObject> tokens = new LinkedHashMap<>();

    public StripeServer(int port) throws IOException {
        super(port);
        route("POST", "/v1/tokens", this::createToken);
        route("GET", "/v1/tokens/([^/]+)", this::token);
    }

    private synchronized Reply token(Request r) throws HttpError {
        JsonObject t = tokens.get(r.group(1));
        if (t == null) throw new HttpError(404, 0, "No such token: '" + r.group(1) + "'");
        return json(200, t);
    }

    @Override
    protected Reply error(HttpError e) {
        JsonObject error = new JsonObject();
        error.addProperty("type", e.code == 402 ? "card_error" : "invalid_request_error");
        error.addProperty("message", e.getMessage());
        JsonObject body = new JsonObject();
        body.add("error", error);
        return json(e.code, body);
    }

    private static Map<String, String> form(Request r) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String brand(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (number.matches("3[47].*")) return "American Express";
        if (number.matches("(6011|65).*")) return "Discover";
        return "Unknown";
    }

    private synchronized Reply createToken(Request r) throws HttpError {
        Map<String, String> form;
        try {
            form = form(r);
        } catch (IOException e) {
            throw new HttpError(400, 0, "Unreadable form");
        }
        String number = form.get("card[number]");
        if (number == null || !number.matches("\\d{12,19}")) throw new HttpError(400, 0, "Missing required param: card[number].");
        if (!luhn(number)) throw new HttpError(402, 0, "Your card number is incorrect.");
        int month;
        int year;
        try {
            month = Integer.parseInt(form.get("card[exp_month]"));
            year = Integer.parseInt(form.get("card[exp_year]"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, 0, "Missing required param: card[exp_month] or card[exp_year].");
        }
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            throw new HttpError(402, 0, "Your card's expiration date is incorrect.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "card_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        card.addProperty("object", "card");
        card.addProperty("brand", brand(number));
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("exp_month", month);
        card.addProperty("exp_year", year);
        card.addProperty("funding", "credit");
        JsonObject token = new JsonObject();
        token.addProperty("id", "tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        token.addProperty("object", "token");
        token.addProperty("type", "card");
        token.addProperty("created", System.currentTimeMillis() / 1000);
        token.addProperty("livemode", false);
        token.addProperty("used", false);
        token.add("card", card);
        tokens.put(token.get("id").getAsString(), token);
        return json(200, token);
    }
}
