/*
 * Simulates the remote server in memory: most ServerApiService calls answer from the request body,
 * fixed values or random values, and wrap the result in a ResponseWrapper. Each result is emitted
 * by a Flowable built with fromCallable, so nothing runs until a subscriber arrives, and the work
 * then runs on the subscribing thread. Most callables first block in responseDelay to imitate
 * latency. Three static lists filled in static blocks hold the shared state. The location and
 * photo lists are only read after setup, while trip entries are returned by reference and
 * rewritten by the trip status calls, so those edits last as long as the class stays loaded.
 * Random car lists take years, makes and models from MockVinApiService tables; getRandomMake
 * filters by year first, and getRandomModel then filters by that make and year.
 */
package com.android.oskar.network;

import timber.log.Timber;

import android.text.TextUtils;
import android.util.Pair;

import com.android.oskar.data.CarClass;
import com.android.oskar.data.Odometer;
import com.android.oskar.data.RentalRate;
import com.android.oskar.data.Transmission;
import com.android.oskar.data.TripStatus;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Package-private, so only code in this package can name the class directly; other code can only
 * reach it through the ServerApiService type.
 */
class MockedServerApiService implements ServerApiService {

    // Simulates network latency.
    private void responseDelay() {
        try {
            // Blocks the subscribing thread for a fixed 500 ms. Because the call sits inside the
            // fromCallable lambdas, the wait happens on each subscription, not when the Flowable
            // is created.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the exception is printed and swallowed, so the
            // surrounding callable still produces its normal response instead of an error.
            e.printStackTrace();
        }
    }

    /**
     * Echoes the registration body back as a new renter account; the body is not stored anywhere,
     * so a later login does not find this user.
     */
    @Override
    public Flowable<ResponseWrapper<RegistrationResponse>> registerRenter(final RenterRegistrationBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            RegistrationResponse result = new RegistrationResponse();
            // The id is the String hashCode of first name, last name, email and phone joined
            // without separators, so the same four values always give the same id and token. The
            // hash may be negative; an id of -42 gives the token "token:-42". A null field is
            // joined as the text null instead of failing.
            result.id = (body.firstName + body.lastName + body.email + body.phone).hashCode();
            result.firstName = body.firstName;
            result.lastName = body.lastName;
            result.phone = body.phone;
            result.email = body.email;
            result.roleId = OskcarRole.RENTER.getServerValue();
            result.accessToken = "token:" + result.id;
            Timber.i("User registered");
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Same flow as registerRenter, differing only in the owner role value; identical input
     * therefore yields the same id and token as a renter registration.
     */
    @Override
    public Flowable<ResponseWrapper<RegistrationResponse>> registerOwner(final OwnerRegistrationBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            RegistrationResponse result = new RegistrationResponse();
            result.id = (body.firstName + body.lastName + body.email + body.phone).hashCode();
            result.firstName = body.firstName;
            result.lastName = body.lastName;
            result.phone = body.phone;
            result.email = body.email;
            result.roleId = OskcarRole.OWNER.getServerValue();
            result.accessToken = "token:" + result.id;
            Timber.i("User registered");
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Reads only the email from the body and returns one of two canned profiles; nothing is
     * checked against earlier registrations.
     */
    @Override
    public Flowable<ResponseWrapper<RegistrationResponse>> loginUser(final LoginBody body) {
        return Flowable.fromCallable(() -> {
            final RegistrationResponse result = new RegistrationResponse();
            responseDelay();
            // An exact, case-sensitive match with the one literal selects the owner profile, and
            // any other email selects the renter profile. equals is called on body.email, so a
            // null email throws inside the callable and reaches the subscriber as an error.
            if (body.email.equals("owner@mail.com")) {
                result.firstName = "John";
                result.lastName = "Doe";
                result.phone = "555333444";
                result.email = body.email;
                result.roleId = OskcarRole.OWNER.getServerValue();
            } else {
                result.firstName = "Jane";
                result.lastName = "Doe";
                result.phone = "777333555";
                result.email = body.email;
                result.roleId = OskcarRole.RENTER.getServerValue();
            }
            // The id is computed after the branch because it hashes the chosen canned names and
            // phone together with the email the caller sent, so two different emails on the renter
            // branch get different ids and tokens.
            result.id = (result.firstName + result.lastName + body.email + result.phone).hashCode();
            result.accessToken = "token:" + result.id;
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Builds a renter profile from the body's names and phone number; the access token passed in
     * is never read, and the email is a fixed literal instead of the user's own.
     */
    @Override
    public Flowable<ResponseWrapper<RegistrationResponse>> updateProfile(final String accessToken, final UpdateProfileBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            RegistrationResponse result = new RegistrationResponse();
            // This is the second delay in the same callable, so the response takes about one
            // second instead of half a second.
            responseDelay();
            result.firstName = body.firstName;
            result.lastName = body.lastName;
            result.phone = body.phoneNumber;
            result.email = "some@mail.com";
            result.roleId = OskcarRole.RENTER.getServerValue();
            // The id and token are derived the same way as at registration, but with the fixed
            // email, so they change whenever the names or phone change.
            result.id = (result.firstName + result.lastName + "some@mail.com" + result.phone).hashCode();
            result.accessToken = "token:" + result.id;
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Ignores both the token and the body. Both ids come from separate currentTimeMillis reads, so
     * they are usually equal, but they differ by one if a millisecond boundary falls between the
     * two reads.
     */
    @Override
    public Flowable<ResponseWrapper<AddLicenseResponse>> setDriverLicense(String accessToken, final DriverLicenseBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            AddLicenseResponse result = new AddLicenseResponse();
            result.userId = System.currentTimeMillis();
            result.driverLicenseId = System.currentTimeMillis();
            return new ResponseWrapper<>(result);

        });
    }

    /**
     * Returns the same fixed license record for any token; the birthday is an ISO-8601 UTC
     * timestamp string, the format callers must be ready to parse.
     */
    @Override
    public Flowable<ResponseWrapper<DriverLicenseResponse>> getDriverLicense(final String accessToken) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            DriverLicenseResponse result = new DriverLicenseResponse();
            result.license = "A31BH564";
            result.state = "Alaska";
            result.zip = "036946";
            result.birthday = "2000-02-02T17:32:30.935Z";
            result.SSN = "123456789";
            return new ResponseWrapper<>(result);

        });
    }

    /**
     * Works like setDriverLicense: the body is discarded, and both returned ids are read from the
     * wall clock one after the other.
     */
    @Override
    public Flowable<ResponseWrapper<AddInsuranceInfoResponse>> setInsuranceInfo(String accessToken, final InsuranceBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            AddInsuranceInfoResponse result = new AddInsuranceInfoResponse();
            result.userId = System.currentTimeMillis();
            result.insuranceId = System.currentTimeMillis();
            return new ResponseWrapper<>(result);

        });
    }

    /**
     * Returns a fixed company and policy number for any token; data sent through setInsuranceInfo
     * is not reflected here.
     */
    @Override
    public Flowable<ResponseWrapper<InsuranceInfoResponse>> getInsuranceInfo(String accessToken) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            InsuranceInfoResponse result = new InsuranceInfoResponse();
            result.insuranceCompany = "My Insurance Company";
            result.policyNumber = "123456789";
            return new ResponseWrapper<>(result);

        });
    }

    /**
     * Acknowledges with an empty Object payload. No session is kept for the token, so there is
     * nothing to invalidate.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> logout(String accessToken) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());

        });
    }

    /**
     * Twenty fixed locations with ids 1 through 20 in list order, so the entry with id n sits at
     * index n-1; all share one coordinate pair. After the static block no method here adds or
     * removes entries, but carLocations returns this list itself.
     */
    private static final List<CarLocationResponse> CAR_LOCATIONS = new ArrayList<>();

    static {
        CAR_LOCATIONS.add(new CarLocationResponse(1, "New York", "NY", "101", "New York", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(2, "New York", "NY", "102", "Warren", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(3, "New York", "NY", "103", "Sammit", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(4, "New York", "NY", "104", "Morristown", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(5, "New York", "NY", "105", "Someville", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(6, "New York", "NY", "106", "Plainfield", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(7, "New York", "NY", "107", "Mineola", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(8, "New York", "NY", "108", "Levitton", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(9, "New York", "NY", "109", "Medfort", 34.7011079, -86.9399371));

        CAR_LOCATIONS.add(new CarLocationResponse(10, "Alabama", "AL", "110", "Oakland", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(11, "Alabama", "AL", "111", "Randolph", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(12, "Alabama", "AL", "112", "Monroe", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(13, "Alabama", "AL", "113", "Cranbury", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(14, "Alabama", "AL", "114", "Millstone", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(15, "Alabama", "AL", "115", "Freehold", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(16, "Alabama", "AL", "116", "Middletown", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(17, "Alabama", "AL", "117", "Hickswille", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(18, "Alabama", "AL", "118", "Ramsey", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(19, "Alabama", "AL", "119", "Stamford", 34.7011079, -86.9399371));
        CAR_LOCATIONS.add(new CarLocationResponse(20, "Alabama", "AL", "120", "Jefferson", 34.7011079, -86.9399371));
    }

    /**
     * Returns all locations when the filter is empty, otherwise those whose city, address or zip
     * contains the filter text.
     */
    @Override
    public Flowable<ResponseWrapper<List<CarLocationResponse>>> carLocations(final String filter) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            List<CarLocationResponse> data;
            // TextUtils.isEmpty treats null and the empty string alike, so both return the full
            // list instead of filtering.
            if (TextUtils.isEmpty(filter)) {
                // Hands out the static list itself, not a copy. A caller that modifies it changes
                // what getCar, getCarLocationById, searchPlaces and later carLocations calls see.
                data = CAR_LOCATIONS;
            } else {
                List<CarLocationResponse> locationResponses = new ArrayList<>();
                for (CarLocationResponse location : CAR_LOCATIONS) {
                    // contains is a case-sensitive substring test. The conditions are joined with
                    // ||, so a location is added once even when several of its fields match, and
                    // list order is kept.
                    if (location.city.contains(filter)
                            || location.address.contains(filter)
                            || location.zip.contains(filter)) {
                        locationResponses.add(location);
                    }
                }
                data = locationResponses;
            }
            return new ResponseWrapper<>(data);
        });
    }

    /**
     * Discards the car body and issues a new id from System.nanoTime; no car is stored, so getCar
     * and getOwnCars do not return it afterwards.
     */
    @Override
    public Flowable<ResponseWrapper<AddCarResponse>> addCar(String accessToken, final CarBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            AddCarResponse result = new AddCarResponse();
            result.carId = System.nanoTime();
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Echoes the given carId back unchanged; the body is ignored, so edits are not visible through
     * getCar.
     */
    @Override
    public Flowable<ResponseWrapper<AddCarResponse>> editCar(String accessToken, final long carId, CarBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            AddCarResponse result = new AddCarResponse();
            result.carId = carId;
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Linear search by id. When no id matches it falls back to the first entry, id 1, so it never
     * returns null while the list is non-empty.
     */
    private CarLocationResponse getCarLocationById(long id) {
        for (CarLocationResponse location : CAR_LOCATIONS) {
            if (location.id == id) {
                return location;
            }
        }
        return CAR_LOCATIONS.get(0);
    }

    /**
     * Acknowledges with an empty Object; the availabilities are not kept, so getCar still reports
     * an empty availability list afterwards.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> saveAvailabilities(String accessToken, long carId, List<CarBody.CarAvailabilityBody> availabilityBodies) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Fifteen image URLs; searchCars and getOwnCars pick one per generated car uniformly with
     * nextInt(CAR_PHOTOS.size()), so repeats within one list are expected.
     */
    private static final List<String> CAR_PHOTOS = new ArrayList<>();

    static {
        CAR_PHOTOS.add("https://static.pexels.com/photos/241316/pexels-photo-241316.jpeg");
        CAR_PHOTOS.add("https://static.pexels.com/photos/112460/pexels-photo-112460.jpeg");
        CAR_PHOTOS.add("https://drop.ndtv.com/albums/AUTO/audi_a5_cabriolet/thumbaudi_640x480.jpg");
        CAR_PHOTOS.add("https://drop.ndtv.com/albums/AUTO/mercedes-amg_gt_c/16_294117_204119_2170.jpg");
        CAR_PHOTOS.add("https://www.lamborghini.com/sites/it-en/files/DAM/lamborghini/news/huracan-spyder/huracan-spyder.jpg");
        CAR_PHOTOS.add("https://i.kinja-img.com/gawker-media/image/upload/s--jN2zLxM---/c_scale,fl_progressive,q_80,w_800/bwhzj5zjjrjl9ckzlvto.jpg");
        CAR_PHOTOS.add("http://static1.businessinsider.com/image/57b21b94db5ce954008b6ce8-1200/lexus-hydrogen-car.jpg");
        CAR_PHOTOS.add("http://dreamatico.com/data_images/car/car-7.jpg");
        CAR_PHOTOS.add("https://cdn.vox-cdn.com/thumbor/HtsyeSUY5qMjCaPLtMIO1IoQ21Y=/0x0:2880x1350/1200x800/filters:focal(1102x445:1562x905)/cdn.vox-cdn.com/uploads/chorus_image/image/56659171/model_s_001.0.jpg");
        CAR_PHOTOS.add("https://i.pinimg.com/originals/52/8e/39/528e3994b8583e766d3fff9cb454f671.jpg");
        CAR_PHOTOS.add("http://ichef.bbci.co.uk/wwfeatures/wm/live/1280_640/images/live/p0/48/t7/p048t76p.jpg");
        CAR_PHOTOS.add("https://images.autotrader.com/scaler/620/420/cms/content/articles/buying-tips/2017/260940.jpg");
        CAR_PHOTOS.add("https://images.thestar.com/content/dam/thestar/business/personal_finance/2017/10/23/when-and-when-not-to-buy-your-leased-car/leased_car.jpg.size-custom-crop.1086x0.jpg");
        CAR_PHOTOS.add("https://petersen.org/wp-content/uploads/2017/12/piercee.jpg");
        CAR_PHOTOS.add("http://stat.overdrive.in/wp-content/uploads/2017/10/BMW_6_series_GT2.jpg");
    }

    @Override
    public Flowable<ResponseWrapper<CarResponse>> getCar(final long carId) {
        // Unlike most calls here this one has no simulated delay. Every field except the id is
        // fixed, so any carId returns the same car carrying that id.
        return Flowable.fromCallable(() -> {
            CarResponse car = new CarResponse();
            car.id = carId;
            car.year = "2016";
            car.make = "Nissan";
            car.model = "Furia";
            car.odometer = Odometer.UNDER_130K.getServerValue();
            car.transmission = Transmission.AUTOMATIC.getServerValue();
            car.color = "brown";
            car.license = "1234NA";
            car.vin = "1234567890";
            car.carClass = CarClass.PREMIUM_ELITE.getServerValue();
            // Index 3 is the fourth stored location, the one with id 4.
            car.carLocation = CAR_LOCATIONS.get(3);
            car.photos = new ArrayList<>();
            car.photos.add("https://car-images.bauersecure.com/pagefiles/79963/540x360/aston_db4_gt_reivew01.jpg?quality=50");
            car.photos.add("http://www.parklanecarrental.com/public/uploads/brands/488_new.png");
            car.photos.add("https://cms.kelleybluebookimages.com/content/dam/kbb-editorial/make/chrysler/pacifica/20171/2017-chrysler-pacifica-kbb/01-2017-Chrysler-Pacifica-Exterior.jpg");
            car.photos.add("https://dmi3w0goirzgw.cloudfront.net/gallery-images/1600/405000/100/405115.jpg");
            // Always empty here, which is consistent with saveAvailabilities keeping nothing.
            car.availabilities = new ArrayList<>();
            return new ResponseWrapper<>(car);
        });
    }

    /**
     * Returns a default-constructed inspection response; the issue body and car id are not used.
     */
    @Override
    public Flowable<ResponseWrapper<VirtualInspectionResponse>> setVirtualInspection(String accessToken, long carId, CarBody.CarIssueBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new VirtualInspectionResponse());
        });
    }

    /**
     * Only the radius affects the result; latitude, longitude and both dates are ignored, and a
     * new random list is generated on every subscription.
     */
    @Override
    public Flowable<ResponseWrapper<List<ShortCarResponse>>> searchCars(double latitude, double longitude, int radius, String fromDate, String untilDate) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            List<ShortCarResponse> result = new ArrayList<>();
            Random r = new Random();
            // Between 0 and 99 cars; a result of zero yields an empty list, which callers must
            // handle.
            int amount = r.nextInt(100);
            for (int i = 0; i < amount; i++) {
                ShortCarResponse carResponse = new ShortCarResponse();
                // nanoTime is read once per car, so ids inside one list differ in practice but
                // carry no meaning beyond this response.
                carResponse.id = System.nanoTime();
                // The year is a string from MockVinApiService.YEARS; it must parse as an integer
                // because getRandomMake and getRandomModel call Integer.parseInt on it.
                carResponse.year = MockVinApiService.YEARS.get(r.nextInt(MockVinApiService.YEARS.size()));
                // The make is picked first with the year, and the model is then picked for that
                // make and year; this order keeps the model consistent with the make.
                carResponse.make = getRandomMake(r, carResponse.year);
                carResponse.model = getRandomModel(r, carResponse.year, carResponse.make);
                carResponse.photoUrl = CAR_PHOTOS.get(r.nextInt(CAR_PHOTOS.size()));
                // Price is a uniform integer from 0 to 49,999.
                carResponse.price = r.nextInt(50000);
                // nextInt needs a positive bound, so a radius of 0 or below throws
                // IllegalArgumentException inside the callable and the subscriber receives an
                // error. With radius 10 the distances fall between 0 and 9.
                carResponse.distance = r.nextInt(radius);
                result.add(carResponse);
            }
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Collects every MAKES value whose integer key is at most the given year and returns one at
     * random. With year "2015", entries keyed 2015 or lower qualify. A non-numeric year throws
     * NumberFormatException, and when no key qualifies nextInt(0) throws IllegalArgumentException.
     */
    private String getRandomMake(Random r, String year) {
        List<String> makes = new ArrayList<>();
        int yearInt = Integer.parseInt(year);
        for (Map.Entry<Integer, String> entry : MockVinApiService.MAKES.entrySet()) {
            if (entry.getKey() <= yearInt) {
                makes.add(entry.getValue());
            }
        }
        return makes.get(r.nextInt(makes.size()));
    }

    /**
     * Looks up the model pairs for the make and keeps the names whose first value is at most the
     * year. If MODELS has no entry for the make, the loop throws NullPointerException on the null
     * list; if no pair qualifies, nextInt(0) throws. MODELS must therefore hold a valid year for
     * every make that getRandomMake can return.
     */
    private String getRandomModel(Random r, String year, String make) {
        int yearInt = Integer.parseInt(year);
        List<Pair<Integer, String>> models = MockVinApiService.MODELS.get(make);
        List<String> correctModels = new ArrayList<>();
        for (Pair<Integer, String> model : models) {
            if (model.first <= yearInt) {
                correctModels.add(model.second);
            }
        }
        return correctModels.get(r.nextInt(correctModels.size()));
    }

    /**
     * No simulated delay. The dates are ignored, and each place gets coordinates near the request
     * point plus address text copied from a random stored location.
     */
    @Override
    public Flowable<ResponseWrapper<List<CarPlaceResponse>>> searchPlaces(double latitude, double longitude, int radius, String fromDate, String untilDate) {
        return Flowable.fromCallable(() -> {
            Random r = new Random();
            // nextInt(10) gives 0 to 9, so 5 to 14 places are returned and the list is never
            // empty.
            int amount = r.nextInt(10) + 5;
            List<CarPlaceResponse> result = new ArrayList<>();
            for (int i = 0; i < amount; i++) {
                long id = System.nanoTime();
                // Latitude and longitude are shifted independently, so places scatter in a box
                // around the request point, not a circle.
                double lat = randomCoord(r, latitude);
                double lon = randomCoord(r, longitude);
                // The car count is random from 0 to 49 and unrelated to any stored car.
                int carsAmount = r.nextInt(50);
                // The radius is passed through randomDistance, which has its own limits on the
                // radius value.
                double distanceLocal = randomDistance(r, radius);
                // Only the city, state, zip and address text come from the stored location; its
                // own coordinates and id are replaced by the shifted values and the nanoTime id.
                CarLocationResponse location = CAR_LOCATIONS.get(r.nextInt(CAR_LOCATIONS.size()));
                CarPlaceResponse place = new CarPlaceResponse(id, location.city, location.state,
                        location.zip, location.address, lat, lon, carsAmount, distanceLocal);
                result.add(place);
            }
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Scales the radius to hundred-thousandths, doubles it, and subtracts a random amount of up to
     * twice the radius. The result lies between about -radius and radius. With radius 3: rad =
     * 300000 * 2 = 600000, nextInt gives 0 to 599999, and the result runs from 3 down to -2.99999.
     * The cast truncates before doubling. A radius of 0 gives a bound of 0 and nextInt throws. A
     * radius above about 10737 makes the doubled int overflow to a negative bound, which also
     * throws.
     */
    private double randomDistance(Random r, double distance) {
        int rad = (int) (distance * 100_000) * 2;
        return distance - (r.nextInt(rad) / 100_000.0);
    }

    // Shifts the coordinate by a random offset of up to +/-0.1.
    private double randomCoord(Random r, double coord) {
        // nextInt(2000) - 1000 spans -1000 to 999, so the offset runs from -0.1 to 0.0999. For
        // example, 250 - 1000 = -750 gives -0.075.
        int rad = r.nextInt(2000) - 1000;
        double dist = rad / 10000.0;
        return coord + dist;
    }

    /**
     * Ignores both the token and the body and returns one fixed renter profile; the two delay
     * calls make it take about one second.
     */
    @Override
    public Flowable<ResponseWrapper<RegistrationResponse>> changePassword(String accessToken, ChangePasswordBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            RegistrationResponse result = new RegistrationResponse();
            responseDelay();
            result.firstName = "John";
            result.lastName = "Doe";
            result.phone = "123123123";
            result.email = "some@mail.com";
            result.roleId = OskcarRole.RENTER.getServerValue();
            // The id and token come from the same hash scheme as registration, applied to the
            // fixed values, so every call returns the same id.
            result.id = (result.firstName + result.lastName + "some@mail.com" + result.phone).hashCode();
            result.accessToken = "token:" + result.id;
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Acknowledges with an empty Object whatever the body holds; no password state exists to
     * reset.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> resetPassword(ResetPasswordBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Generates random cars like searchCars, but ignores the token and bounds distance by a fixed
     * 50, so it has no radius precondition.
     */
    @Override
    public Flowable<ResponseWrapper<List<ShortCarResponse>>> getOwnCars(final String accessToken) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            List<ShortCarResponse> result = new ArrayList<>();
            Random r = new Random();
            // Between 0 and 99 cars per call, and a different set on every subscription, so the
            // owner's list is not stable across refreshes.
            int amount = r.nextInt(100);
            for (int i = 0; i < amount; i++) {
                ShortCarResponse carResponse = new ShortCarResponse();
                carResponse.id = System.nanoTime();
                carResponse.year = MockVinApiService.YEARS.get(r.nextInt(MockVinApiService.YEARS.size()));
                carResponse.make = getRandomMake(r, carResponse.year);
                carResponse.model = getRandomModel(r, carResponse.year, carResponse.make);
                carResponse.photoUrl = CAR_PHOTOS.get(r.nextInt(CAR_PHOTOS.size()));
                carResponse.price = r.nextInt(50000);
                carResponse.distance = r.nextInt(50);
                result.add(carResponse);
            }
            return new ResponseWrapper<>(result);
        });
    }

    /**
     * Sixteen trips in insertion order, shared by all trip calls. getTrips, bookCar and
     * getTripDetails return the stored objects themselves, so status changes made by
     * ownerAcceptRejectTrip, renterCancelTrip and changeTripStatus show up in every later read.
     */
    private static final List<TripResponse> TRIPS = new ArrayList<>();

    static {
        // Across the sixteen entries the statuses cover PENDING, CANCELED, APPROVED, REJECTED,
        // COMPLETED and ACTIVE, plus RENTER_RETURN_KEYS, OWNER_PICK_KEYS and
        // RENTER_CAN_PICK_UP_KEYS, so one list exercises every status used in this class.
        final TripResponse trip1 = new TripResponse(
                1,
                "Hundai Lamborghini",
                "Elantra Lamborghini",
                "2017",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/b/bd/Hyundai_Elantra_SE_2.0_%28VI%29_%E2%80%93_Frontansicht%2C_2._Oktober_2016%2C_New_York.jpg/1920px-Hyundai_Elantra_SE_2.0_%28VI%29_%E2%80%93_Frontansicht%2C_2._Oktober_2016%2C_New_York.jpg",
                TripStatus.PENDING.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                10,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Hundai",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrikstar77");
        final TripResponse trip2 = new TripResponse(
                2,
                "BMW",
                "X5",
                "2015",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/7/73/2014_BMW_X5_%28F15%29_sDrive25d_wagon_%282016-04-07%29_02.jpg/1920px-2014_BMW_X5_%28F15%29_sDrive25d_wagon_%282016-04-07%29_02.jpg",
                TripStatus.CANCELED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                20,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "BMW",
                "Renter",
                "One morning, when Gregor Samsa woke from troubled dreams, he found himself transformed in his bed into a horrible vermin.",
                "0",
                false,
                "12345678901324567",
                "patrickstar11");
        final TripResponse trip3 = new TripResponse(
                3,
                "Toyota",
                "Camry",
                "2018",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/2/2b/2017_Toyota_Camry_TRD.jpg/1920px-2017_Toyota_Camry_TRD.jpg",
                TripStatus.APPROVED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                30,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Toyota",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar11");
        final TripResponse trip4 = new TripResponse(
                4,
                "Mercedes-Benz",
                "X166",
                "2018",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/6/6c/Mercedes-Benz_GL_350_BlueTEC_4MATIC_%28X_166%29_%E2%80%93_Frontansicht%2C_25._Mai_2013%2C_Hilden.jpg/1920px-Mercedes-Benz_GL_350_BlueTEC_4MATIC_%28X_166%29_%E2%80%93_Frontansicht%2C_25._Mai_2013%2C_Hilden.jpg",
                TripStatus.REJECTED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                40,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Mercedes-Benz",
                "Renter",
                "One morning, when Gregor Samsa woke from troubled dreams, he found himself transformed in his bed into a horrible vermin.",
                "0",
                false,
                "12345678901324567",
                "patrickstar11");
        final TripResponse trip5 = new TripResponse(
                5,
                "Dodge",
                "Charger",
                "2015",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/d/df/Dodge_Charger_2015.jpg/1920px-Dodge_Charger_2015.jpg",
                TripStatus.COMPLETED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                50,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Dodge",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar11");
        final TripResponse trip6 = new TripResponse(
                6,
                "Lamborghini",
                "Huracán",
                "2014",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c5/2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg/1920px-2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg",
                TripStatus.ACTIVE.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                60,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Lamborghini",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar12");
        final TripResponse trip7 = new TripResponse(
                7,
                "2Hundai",
                "Elantra",
                "2017",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/b/bd/Hyundai_Elantra_SE_2.0_%28VI%29_%E2%80%93_Frontansicht%2C_2._Oktober_2016%2C_New_York.jpg/1920px-Hyundai_Elantra_SE_2.0_%28VI%29_%E2%80%93_Frontansicht%2C_2._Oktober_2016%2C_New_York.jpg",
                TripStatus.PENDING.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                70,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Hundai",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar13");
        final TripResponse trip8 = new TripResponse(
                8,
                "2BMW",
                "X5",
                "2015",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/7/73/2014_BMW_X5_%28F15%29_sDrive25d_wagon_%282016-04-07%29_02.jpg/1920px-2014_BMW_X5_%28F15%29_sDrive25d_wagon_%282016-04-07%29_02.jpg",
                TripStatus.CANCELED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                80,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "BMW",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar14");
        final TripResponse trip9 = new TripResponse(
                9,
                "2Toyota",
                "Camry",
                "2018",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/2/2b/2017_Toyota_Camry_TRD.jpg/1920px-2017_Toyota_Camry_TRD.jpg",
                TripStatus.APPROVED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                90,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Toyota",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar15");
        final TripResponse trip10 = new TripResponse(
                10,
                "2Mercedes-Benz",
                "X166",
                "2018",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/6/6c/Mercedes-Benz_GL_350_BlueTEC_4MATIC_%28X_166%29_%E2%80%93_Frontansicht%2C_25._Mai_2013%2C_Hilden.jpg/1920px-Mercedes-Benz_GL_350_BlueTEC_4MATIC_%28X_166%29_%E2%80%93_Frontansicht%2C_25._Mai_2013%2C_Hilden.jpg",
                TripStatus.REJECTED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                100,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Mercedes-Benz",
                "Renter",
                "Some reason",
                "0",
                false,
                "12345678901324567",
                "patrickstar16");
        final TripResponse trip11 = new TripResponse(
                11,
                "2Dodge",
                "Charger",
                "2015",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/d/df/Dodge_Charger_2015.jpg/1920px-Dodge_Charger_2015.jpg",
                TripStatus.COMPLETED.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                110,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Dodge",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar17");
        final TripResponse trip12 = new TripResponse(
                12,
                "2Lamborghini",
                "Huracán",
                "2014",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c5/2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg/1920px-2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg",
                TripStatus.ACTIVE.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                120,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Lamborghini",
                "Renter",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar18");
        final TripResponse trip13 = new TripResponse(
                13,
                "3Lamborghini",
                "Huracán",
                "2014",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c5/2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg/1920px-2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg",
                TripStatus.RENTER_RETURN_KEYS.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                90000,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Renter Return",
                "Keys",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar19");
        final TripResponse trip14 = new TripResponse(
                14,
                "4Lamborghini",
                "Huracán",
                "2014",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c5/2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg/1920px-2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg",
                TripStatus.OWNER_PICK_KEYS.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                90000,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Owner Pick",
                "Keys",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar20");
        // Passes the same first argument and status as trip14; it differs only in the two name
        // strings and the final string argument.
        final TripResponse trip15 = new TripResponse(
                14,
                "4Lamborghini",
                "Huracán",
                "2014",
                "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c5/2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg/1920px-2015_Lamborghini_Huracan_LP610-4_%2819884965832%29.jpg",
                TripStatus.OWNER_PICK_KEYS.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                90000,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Owner Put",
                "Keys",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar21");

        // The only trip carrying RENTER_CAN_PICK_UP_KEYS; it is added last and sits at index 15.
        final TripResponse trip16 = new TripResponse(
                15,
                "BMW",
                "M5",
                "2016",
                "https://images.pexels.com/photos/170811/pexels-photo-170811.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260",
                TripStatus.RENTER_CAN_PICK_UP_KEYS.getServerValue(),
                "2018-03-10T10:26:32.961Z",
                "2018-03-22T16:26:32.961Z",
                90000,
                "100 Sample Street",
                "San Antonio",
                "Texas",
                "78217",
                "Renter Can",
                "Pick Up Keys",
                null,
                "0",
                false,
                "12345678901324567",
                "patrickstar22");

        // The add order fixes each trip's list index, which the index-based lookups below rely on:
        // trip1 sits at index 0 and trip16 at index 15.
        TRIPS.add(trip1);
        TRIPS.add(trip2);
        TRIPS.add(trip3);
        TRIPS.add(trip4);
        TRIPS.add(trip5);
        TRIPS.add(trip6);
        TRIPS.add(trip7);
        TRIPS.add(trip8);
        TRIPS.add(trip9);
        TRIPS.add(trip10);
        TRIPS.add(trip11);
        TRIPS.add(trip12);
        TRIPS.add(trip13);
        TRIPS.add(trip14);
        TRIPS.add(trip15);
        TRIPS.add(trip16);
    }

    /**
     * The token and the upcoming flag are ignored, so both views get the same full list, returned
     * by reference with any earlier status edits applied.
     */
    @Override
    public Flowable<ResponseWrapper<List<TripResponse>>> getTrips(String accessToken, boolean upcoming) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(TRIPS);
        });
    }

    /**
     * Overwrites the stored trip's status and rejection reason in place, and the change persists
     * for later reads. The reason is copied even when accepting, so a null message clears an
     * earlier reason.
     */
    @Override
    public Flowable<ResponseWrapper<TripResponse>> ownerAcceptRejectTrip(String accessToken, final long tripId, final TripActionBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            // Trip ids map to 1-based positions in TRIPS.
            TripResponse trip = TRIPS.get((int) (tripId - 1));
            trip.tripStatus = body.status;
            trip.rejectionReason = body.rejectMessage;
            return new ResponseWrapper<>(trip);
        });
    }

    /**
     * Uses the same index rule as ownerAcceptRejectTrip and sets CANCELED whatever the current
     * status is; the rejection reason is left untouched.
     */
    @Override
    public Flowable<ResponseWrapper<TripResponse>> renterCancelTrip(String accessToken, long tripId) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            TripResponse trip = TRIPS.get((int) (tripId - 1));
            trip.tripStatus = TripStatus.CANCELED.getServerValue();
            return new ResponseWrapper<>(trip);
        });
    }

    /**
     * Acknowledges with an empty Object; the card token is not kept, and getRenterPaymentCard does
     * not depend on it.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> setRenterPaymentCard(final String accessToken, String token) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Acknowledges with an empty Object; the bank token is discarded.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> setOwnerBankAccount(String accessToken, String token) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Ignores the booking body and always returns the first stored trip, including any status that
     * earlier calls wrote into it.
     */
    @Override
    public Flowable<ResponseWrapper<TripResponse>> bookCar(String accessToken, BookCarBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(TRIPS.get(0));
        });
    }

    /**
     * Returns one fixed price constant whatever the booking body holds, so the price does not vary
     * with dates or car.
     */
    @Override
    public Flowable<ResponseWrapper<Long>> getBookingPrice(String accessToken, BookCarBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(5273L);
        });
    }

    /**
     * Acknowledges with an empty Object; no car store exists, so nothing is removed.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> deleteCar(String accessToken, long carId) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Unlike the index-based calls, this searches by each trip's id field, so it does not depend
     * on list position. The first match wins when ids repeat, and an unknown id falls back to the
     * first trip instead of producing an error.
     */
    @Override
    public Flowable<ResponseWrapper<TripResponse>> getTripDetails(String accessToken, long tripId) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            for (TripResponse trip : TRIPS) {
                if (trip.id == tripId) {
                    return new ResponseWrapper<>(trip);
                }
            }
            return new ResponseWrapper<>(TRIPS.get(0));
        });
    }

    /**
     * Uses the same index rule as the other trip updates. The status is narrowed from long to int
     * by a cast, so values outside the int range wrap; 4294967297L becomes 1.
     */
    @Override
    public Flowable<ResponseWrapper<TripResponse>> changeTripStatus(String accessToken, long tripId, long status) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            TripResponse response = TRIPS.get((int) (tripId - 1));
            response.tripStatus = (int) status;
            return new ResponseWrapper<>(response);
        });
    }

    /**
     * Acknowledges with an empty Object; getRenterPaymentCard keeps returning its fixed value
     * afterwards.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> removeRenterPaymentCard(String accessToken) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Always returns a one-element array with a fixed string, whether or not a card was set or
     * removed.
     */
    @Override
    public Flowable<ResponseWrapper<String[]>> getRenterPaymentCard(String accessToken) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new String[]{"5253"});
        });
    }

    /**
     * Acknowledges with an empty Object; the rating body is discarded, and getCarFeedbacks does
     * not change.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> rateTrip(String accessToken, long tripId, RateTripBody body) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Always succeeds with an empty Object, so every email is answered the same way, and a caller
     * that treats success as a signal cannot tell emails apart here.
     */
    @Override
    public Flowable<ResponseWrapper<Object>> checkExistingEmail(String email) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new Object());
        });
    }

    /**
     * Returns one fixed rate category, taken from RentalRate.ROAD_TRIPS, and one fixed number,
     * whatever the car and dates.
     */
    @Override
    public Flowable<ResponseWrapper<CarRentalRateResponse>> getCarRentalRate(long carId, String fromDate, String toDate) {
        return Flowable.fromCallable(() -> {
            responseDelay();
            return new ResponseWrapper<>(new CarRentalRateResponse(RentalRate.ROAD_TRIPS.getServerValue(), 53270));
        });
    }

    @Override
    public Flowable<ResponseWrapper<List<FeedbackResponse>>> getCarFeedbacks(long carId) {
        // Builds seven feedback entries fresh on each subscription, so a caller may change the
        // returned list without affecting later calls; carId is ignored.
        return Flowable.fromCallable(() -> {
            responseDelay();
            FeedbackResponse feedback1 = new FeedbackResponse("Alice Wonderland", "2018-03-11T10:22:32.961Z",
                    "Lorem ipsum dolor sit amet", 1, "pen name 1");
            FeedbackResponse feedback2 = new FeedbackResponse("John Doe", "2018-03-12T10:26:32.961Z",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.", 2, "pen name 1");
            FeedbackResponse feedback3 = new FeedbackResponse("Marta Smith", "2018-03-13T10:26:32.961Z",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Fusce ultricies nisl sed elementum molestie. Sed viverra ante et congue viverra. ",
                    3, "pen name 1");
            FeedbackResponse feedback4 = new FeedbackResponse("Antonio Wolovits", "2018-03-14T10:26:32.961Z",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Fusce ultricies nisl sed elementum molestie. Sed viverra ante et congue viverra. Aliquam malesuada tortor a porttitor accumsan.",
                    4, "pen name 1");
            // This timestamp and the next one use a single-digit hour, so a parser that requires
            // two-digit hours handles them differently from the other five.
            FeedbackResponse feedback5 = new FeedbackResponse("Samuel Potato", "2018-03-15T9:20:32.961Z",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Fusce ultricies nisl sed elementum molestie. Sed viverra ante et congue viverra. Aliquam malesuada tortor a porttitor accumsan. In aliquam iaculis porta. Integer scelerisque odio in augue fermentum tincidunt. ",
                    5, "pen name 1");
            FeedbackResponse feedback6 = new FeedbackResponse("Tutti Frutti", "2018-03-16T8:26:32.961Z",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Fusce ultricies nisl sed elementum molestie. Sed viverra ante et congue viverra. Aliquam malesuada tortor a porttitor accumsan. In aliquam iaculis porta. Integer scelerisque odio in augue fermentum tincidunt. Vestibulum eget felis ornare, luctus diam eget, dictum mauris. ",
                    5, "pen name 1");
            FeedbackResponse feedback7 = new FeedbackResponse("Bolvar Fordragon", "2018-03-17T11:26:32.961Z",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Fusce ultricies nisl sed elementum molestie. Sed viverra ante et congue viverra. Aliquam malesuada tortor a porttitor accumsan. In aliquam iaculis porta. Integer scelerisque odio in augue fermentum tincidunt. Vestibulum eget felis ornare, luctus diam eget, dictum mauris. Donec bibendum nec ligula sit amet tempus. In id dignissim augue. Duis maximus vel turpis ut varius. Ut dapibus lacus et neque sollicitudin pellentesque. Maecenas sollicitudin libero ut pharetra imperdiet. Nunc ullamcorper lorem et lectus cursus, ac feugiat urna euismod. Quisque tempor diam quis ligula aliquet, convallis condimentum leo faucibus. Curabitur ut mauris vitae turpis sagittis aliquet vel in sapien. In vulputate dui neque, in viverra arcu faucibus non. Maecenas ultricies, nisl non posuere egestas, dui neque molestie dolor, a eleifend dolor orci vitae urna.",
                    5, "pen name 1");
            // List order matches creation order, which is also ascending timestamp order, so
            // callers that show the list unsorted display the oldest entry first.
            ArrayList<FeedbackResponse> feedbackList = new ArrayList<>();
            feedbackList.add(feedback1);
            feedbackList.add(feedback2);
            feedbackList.add(feedback3);
            feedbackList.add(feedback4);
            feedbackList.add(feedback5);
            feedbackList.add(feedback6);
            feedbackList.add(feedback7);
            return new ResponseWrapper<>(feedbackList);
        });
    }

    @Override
    public Flowable<ResponseWrapper<String[]>> getStripeLoginLink(final String accessToken) {
        // No simulated delay. The wrapper is created with its no-argument constructor and its data
        // field is set directly to a one-element array, which differs from the constructor path
        // used everywhere else.
        return Flowable.fromCallable(() -> {
            ResponseWrapper<String[]> response = new ResponseWrapper<>();
            response.data = new String[]{"123"};
            return response;
        });
    }

    @Override
    public Flowable<ResponseWrapper<String[]>> getActivateCode(String accessToken, long tripId) {
        return null;
    }

    @Override
    public Flowable<ResponseWrapper<String[]>> getCompleteCode(String accessToken, long tripId) {
        return null;
    }

    @Override
    public Flowable<ResponseWrapper<TripResponse>> completeTrip(String accessToken, String user, long tripId) {
        return null;
    }

    @Override
    public Flowable<ResponseWrapper<TripResponse>> activateTrip(String accessToken, String user, long tripId) {
        return null;
    }
}
