/*
 * Starts the stand-ins for the app's outside servers on this machine (the back end, the VIN taxonomy API,
 * the user API, S3 and Stripe's token service) and prints the settings that point the app at them. Run:
 *   java -cp <class path> server.Servers [firstPort]
 * The back end starts with the kiosk locations and the VIN API with the vehicle table below.
 */
package server;

import java.io.IOException;

public final class Servers {

    public final RentalServer api;
    public final VinServer vin;
    public final UserServer users;
    public final S3Server s3;
    public final StripeServer stripe;

    /** Starts the five servers on firstPort.. firstPort+4 (0: any free ports). */
    public Servers(int firstPort) throws IOException {
        api = new RentalServer(firstPort);
        vin = new VinServer(firstPort == 0 ? 0 : firstPort + 1);
        users = new UserServer(firstPort == 0 ? 0 : firstPort + 2);
        s3 = new S3Server(firstPort == 0 ? 0 : firstPort + 3);
        stripe = new StripeServer(firstPort == 0 ? 0 : firstPort + 4);
        api.stripeUrl = stripe.url();
        api.start();
        vin.start();
        users.start();
        s3.start();
        stripe.start();
    }

    /** Points the app's settings (system properties read by NetworkModule, S3ApiService and StripeApiUrl) at the servers. */
    public Servers point() {
        System.setProperty("oskar.api.url", api.url() + "api/");
        System.setProperty("oskar.vin.url", vin.url());
        System.setProperty("oskar.users.url", users.url());
        System.setProperty("oskar.s3.url", s3.url().substring(0, s3.url().length() - 1));
        System.setProperty("oskar.stripe.url", stripe.url());
        return this;
    }

    public String settings() {
        return "-Doskar.api.url=" + api.url() + "api/ -Doskar.vin.url=" + vin.url()
                + " -Doskar.users.url=" + users.url() + " -Doskar.s3.url=" + s3.url().substring(0, s3.url().length() - 1)
                + " -Doskar.stripe.url=" + stripe.url();
    }

    public void stop() {
        api.stop();
        vin.stop();
        users.stop();
        s3.stop();
        stripe.stop();
    }

    public static void main(String[] args) throws IOException {
        Servers servers = new Servers(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        servers.api.addLocation("New York", "NY", "10001", "350 5th Ave, New York", 40.7484, -73.9857);
        servers.api.addLocation("Jersey City", "NJ", "07302", "30 Hudson St, Jersey City", 40.7178, -74.0339);
        servers.vin.addModel("Toyota", "Camry", 1983, 2025).addModel("Toyota", "Corolla", 1966, 2025)
                .addModel("Honda", "Civic", 1972, 2025).addModel("Ford", "Mustang", 1964, 2025)
                .addModel("Tesla", "Model 3", 2017, 2025);
        System.out.println(servers.settings());
    }
}
