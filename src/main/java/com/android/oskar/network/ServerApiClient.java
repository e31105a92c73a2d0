/*
 * Wraps the injected ServerApiService so each call returns a Flowable of app data models rather
 * than raw server responses. Each public method builds a request body, directly or through
 * ResponseMapper, and calls the service, passing a "Bearer "-prefixed access token where the
 * endpoint takes one. The response is then converted through ResponseMapper or
 * ResponseWrapper::data, and handler::onError is attached last so failures anywhere in the chain
 * are reported. The device id, device token and fixed OS type are shared by the login,
 * registration and password-change requests. Several calls replace the response with a fresh
 * Object, so the caller learns only success or failure.
 */
package com.android.oskar.network;

import com.android.oskar.data.Availability;
import com.android.oskar.data.Car;
import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CarPlace;
import com.android.oskar.data.CarRentalRate;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.DriverLicense;
import com.android.oskar.data.Feedback;
import com.android.oskar.data.FullCarModel;
import com.android.oskar.data.InsuranceInfo;
import com.android.oskar.data.RegistrationUser;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.data.ShortCar;
import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.android.oskar.data.VirtualInspection;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * All fields are final and set once in the constructor; each method builds a new Flowable chain
 * per call and keeps nothing between calls.
 */
public class ServerApiClient {

  /**
   * Sent as the OS type, together with the device id and device token, in registration, login and
   * password-change requests.
   */
  private static final int OS_TYPE = 2;
  /**
   * Passed as the user role to the trip activate and complete endpoints by dropOffComplete and
   * picUpComplete, chosen by their isOwner flag.
   */
  private static final String USER_OWNER = "owner";
  private static final String USER_RENTER = "renter";

  private final ServerApiService apiService;
  private final DeviceToken deviceToken;
  private final DeviceId deviceId;
  /**
   * Receives errors from every returned chain through doOnError. Because the hook sits at the end
   * of each chain, exceptions thrown by mapping steps are reported as well as call failures, and
   * the error still reaches the subscriber afterwards.
   */
  private final NetworkErrorHandler handler;

  /**
   * Dependencies are supplied by the javax.inject-based injector; the constructor only stores
   * them.
   */
  @Inject ServerApiClient(ServerApiService apiService, DeviceToken deviceToken, DeviceId deviceId,
      NetworkErrorHandler handler) {
    this.apiService = apiService;
    this.deviceToken = deviceToken;
    this.deviceId = deviceId;
    this.handler = handler;
  }

  /**
   * Builds the authorization value for authenticated endpoints, for example "abc" becomes "Bearer
   * abc". A null token is concatenated as "Bearer null" rather than rejected.
   */
  private String bearer(String token) {
    return "Bearer " + token;
  }

  /**
   * The body bundles the profile, license and insurance with the device id, OS type and device
   * token. The response goes through the same two mapping steps as loginUser, so the new renter
   * comes back as a CurrentUser.
   */
  public Flowable<CurrentUser> registerRenter(RegistrationUser user, DriverLicense license,
      InsuranceInfo insuranceInfo) {
    return apiService.registerRenter(
        ResponseMapper.map(user, license, insuranceInfo, deviceId, OS_TYPE, deviceToken)).map(
        ResponseMapper::mapLogin).map(ResponseMapper::map).doOnError(handler::onError);
  }

  /**
   * Same flow as registerRenter, but the body also carries the car, its photo URLs, availability
   * windows, virtual inspection and the payment token.
   */
  public Flowable<CurrentUser> registerOwner(RegistrationUser user, Car car,
      List<String> carPhotoUrls, List<Availability> availabilities,
      VirtualInspection virtualInspection, String stripeToken) {
    return apiService.registerOwner(
        ResponseMapper.map(user, car, carPhotoUrls, availabilities, virtualInspection, deviceId,
            OS_TYPE, deviceToken, stripeToken))
        .map(ResponseMapper::mapLogin)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * The response body is dropped and replaced by a fresh Object, so callers learn only whether the
   * check succeeded or failed, not any field of its result.
   */
  public Flowable<Object> checkExistingEmail(String email) {
    return apiService.checkExistingEmail(email).map(checkEmailResponse -> new Object()).doOnError(handler::onError);
  }

  /**
   * Credentials are mapped with the device data into the login body. mapLogin then extracts the
   * login payload and map turns it into a CurrentUser; registration, changePassword and
   * updateProfile use the same pair.
   */
  public Flowable<CurrentUser> loginUser(String email, String password) {
    return apiService.loginUser(ResponseMapper.mapLogin(email, password, deviceId, OS_TYPE, deviceToken))
        .map(ResponseMapper::mapLogin)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  public Flowable<Object> setDriverLicense(String accessToken, DriverLicense driverLicense) {
    return apiService.setDriverLicense(bearer(accessToken), ResponseMapper.map(driverLicense))
        .map(addLicenseResponse -> new Object())
        .doOnError(handler::onError);
  }

  /**
   * Two-step conversion: mapDriverLicense pulls the license response out of the server reply, then
   * map builds the app model.
   */
  public Flowable<DriverLicense> getDriverLicense(String accessToken) {
    return apiService.getDriverLicense(bearer(accessToken))
        .map(ResponseMapper::mapDriverLicense)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  public Flowable<Object> setInsuranceInfo(String accessToken, InsuranceInfo insuranceInfo) {
    return apiService.setInsuranceInfo(bearer(accessToken), ResponseMapper.map(insuranceInfo))
        .map(insuranceInfoResponse -> new Object())
        .doOnError(handler::onError);
  }

  public Flowable<InsuranceInfo> getInsuranceInfo(String accessToken) {
    return apiService.getInsuranceInfo(bearer(accessToken))
        .map(ResponseMapper::mapInsuranceInfo)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  public Flowable<Object> logout(String accessToken) {
    return apiService.logout(bearer(accessToken)).map(logoutResponse -> new Object()).doOnError(handler::onError);
  }

  /**
   * Flattens the mapped response into single items, converts each one, then gathers them with
   * toList. toList emits one list only once the upstream completes, so an empty response yields an
   * empty list.
   */
  public Flowable<List<CarLocation>> carLocations(String token) {
    return apiService.carLocations(token)
        .map(ResponseMapper::mapCarLocations)
        .flatMap(Flowable::fromIterable)
        .map(ResponseMapper::map)
        .toList()
        .toFlowable()
        .doOnError(handler::onError);
  }

  /**
   * The request sends the server values of odometer, transmission and car class plus the car
   * location id, so car.carLocation must be non-null. The returned model reuses the local car and
   * the given photo URLs, takes only the new car id from the response, and passes null as its last
   * argument.
   */
  public Flowable<FullCarModel> addCar(String accessToken, long ownerId, Car car,
      List<String> photos) {
    CarBody carBody =
        new CarBody(ownerId, car.carLocation.id, car.year, car.make, car.model, car.odometer.getServerValue(),
            car.transmission.getServerValue(), car.color, car.license, car.vin,
            car.carClass.getServerValue(),
            photos);
    return apiService.addCar(bearer(accessToken), carBody)
        .map(ResponseMapper::mapCarResponse)
        .map(carResponse -> FullCarModel.create(car, carResponse.carId,
            ResponseMapper.mapCarPhotosFromUrl(carResponse.carId, photos), null))
        .doOnError(handler::onError);
  }

  /**
   * Same as addCar, except the request addresses the car by car.id while the returned model takes
   * its id from the response's carId.
   */
  public Flowable<FullCarModel> editCar(String accessToken, long ownerId, Car car,
      List<String> photos) {
    CarBody carBody =
        new CarBody(ownerId, car.carLocation.id, car.year, car.make, car.model, car.odometer.getServerValue(),
            car.transmission.getServerValue(), car.color, car.license, car.vin,
            car.carClass.getServerValue(),
            photos);
    return apiService.editCar(bearer(accessToken), car.id, carBody)
        .map(ResponseMapper::mapCarResponse)
        .map(carResponse -> FullCarModel.create(car, carResponse.carId,
            ResponseMapper.mapCarPhotosFromUrl(carResponse.carId, photos), null))
        .doOnError(handler::onError);
  }

  /**
   * The mapper converts the availabilities into the request body, and a placeholder Object
   * replaces the response.
   */
  public Flowable<Object> saveAvailabilities(String accessToken, long carId, List<Availability> availabilities) {
    return apiService.saveAvailabilities(bearer(accessToken), carId,
        ResponseMapper.mapCarAvailabilityBody(availabilities)).map(response -> new Object()).doOnError(handler::onError);
  }

  public Flowable<FullCarModel> getCar(long carId) {
    return apiService.getCar(carId)
        .map(ResponseMapper::mapCarResponse)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * The response is mapped once and then discarded. An exception thrown while mapping still fails
   * the chain before the placeholder is emitted.
   */
  public Flowable<Object> setVirtualInspection(String accessToken, long carId,
      VirtualInspection virtualInspection) {
    return apiService.setVirtualInspection(bearer(accessToken), carId, ResponseMapper.map(virtualInspection))
        .map(ResponseMapper::mapVirtualInspectionResponse)
        .map(virtualInspectionResponse -> new Object())
        .doOnError(handler::onError);
  }

  /**
   * Location, radius and date range come straight from SearchOptions. The list mapper gets false
   * here, whereas getOwnCars passes true.
   */
  public Flowable<List<ShortCar>> searchCars(SearchOptions searchOptions) {
    return apiService.searchCars(searchOptions.latitude, searchOptions.longitude, searchOptions.radius,
        searchOptions.fromDate, searchOptions.untilDate)
        .map(ResponseMapper::mapShortCars)
        .map(shortCarResponses -> ResponseMapper.mapShortCarsList(shortCarResponses, false)).doOnError(handler::onError);
  }

  /**
   * Uses the same query parameters as searchCars, but turns the result into a list of places
   * instead of cars.
   */
  public Flowable<List<CarPlace>> searchPlaces(SearchOptions searchOptions) {
    return apiService.searchPlaces(searchOptions.latitude, searchOptions.longitude, searchOptions.radius,
        searchOptions.fromDate, searchOptions.untilDate)
        .map(ResponseMapper::mapCarPlace)
        .map(ResponseMapper::mapCarPlaces)
        .doOnError(handler::onError);
  }

  /**
   * The device id and token are read through their getters when the body is built, so the values
   * current at call time are sent. The server answers with login data, mapped into a CurrentUser
   * as in loginUser.
   */
  public Flowable<CurrentUser> changePassword(String accessToken, String currentPassword, String newPassword, String repeatedNewPassword) {
    ChangePasswordBody changePasswordBody = new ChangePasswordBody(currentPassword, newPassword, repeatedNewPassword, deviceId.getDeviceId(), OS_TYPE, deviceToken.getDeviceToken());
    return apiService.changePassword(bearer(accessToken), changePasswordBody)
        .map(ResponseMapper::mapLogin)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * All profile fields go into one body, including the hasNoMiddleName flag alongside middleName.
   * The response is mapped to a CurrentUser.
   */
  public Flowable<CurrentUser> updateProfile(String accessToken, String firstName, String middleName, boolean hasNoMiddleName, String lastName, String peenName, String phoneNumber) {
    UpdateProfileBody updateProfileBody = new UpdateProfileBody(firstName, middleName, hasNoMiddleName, lastName, peenName, phoneNumber);
    return apiService.updateProfile(bearer(accessToken), updateProfileBody)
        .map(ResponseMapper::mapLogin)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * Needs no access token, only the email wrapped in a body; success emits a placeholder Object.
   */
  public Flowable<Object> resetPassword(String email) {
    ResetPasswordBody resetPasswordBody = new ResetPasswordBody(email);
    return apiService.resetPassword(resetPasswordBody)
        .map(response -> new Object())
        .doOnError(handler::onError);
  }

  public Flowable<List<ShortCar>> getOwnCars(String accessToken) {
    return apiService.getOwnCars(bearer(accessToken))
        .map(ResponseMapper::mapShortCars)
        .map(shortCarResponses -> ResponseMapper.mapShortCarsList(shortCarResponses, true))
        .doOnError(handler::onError);
  }

  public Flowable<List<Trip>> getTrips(String accessToken, boolean upcoming) {
    return apiService.getTrips(bearer(accessToken), upcoming)
        .map(ResponseMapper::mapTrips)
        .map(ResponseMapper::mapTripList)
        .doOnError(handler::onError);
  }

  public Flowable<Trip> renterCancelTrip(String accessToken, long tripId) {
    return apiService.renterCancelTrip(bearer(accessToken), tripId)
        .map(ResponseMapper::mapTripResponse)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * Rejection and acceptance share one endpoint. The body's status value selects the action, and
   * only rejection carries a reason.
   */
  public Flowable<Trip> ownerRejectTrip(String accessToken, long tripId, String rejectReason) {
    TripActionBody tripActionBody = new TripActionBody(TripStatus.REJECTED.getServerValue(), rejectReason);
    return apiService.ownerAcceptRejectTrip(bearer(accessToken), tripId, tripActionBody)
        .map(ResponseMapper::mapTripResponse)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * Sends the approved status with a null reason to the same endpoint ownerRejectTrip uses.
   */
  public Flowable<Trip> ownerAcceptTrip(String accessToken, long tripId) {
    TripActionBody tripActionBody = new TripActionBody(TripStatus.APPROVED.getServerValue(), null);
    return apiService.ownerAcceptRejectTrip(bearer(accessToken), tripId, tripActionBody)
        .map(ResponseMapper::mapTripResponse)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * Unlike the placeholder calls, this passes on whatever ResponseWrapper::data holds.
   */
  public Flowable<Object> setRenterPaymentCard(String accessToken, String stripeToken) {
    return apiService.setRenterPaymentCard(bearer(accessToken), stripeToken)
        .map(ResponseWrapper::data)
        .doOnError(handler::onError);
  }

  public Flowable<Object> setOwnerBankAccount(String accessToken, String stripeToken) {
    return apiService.setOwnerBankAccount(bearer(accessToken), stripeToken)
        .map(ResponseWrapper::data)
        .doOnError(handler::onError);
  }

  /**
   * getBookingPrice builds the same BookCarBody from the same arguments, so a quote and a booking
   * use identical inputs. This call returns the created trip.
   */
  public Flowable<Trip> bookCar(String accessToken, long carId, String fromDate, String untilDate,
      boolean is25andOlder, boolean dueUnlimitedMileage) {
    BookCarBody bookCarBody =
        new BookCarBody(carId, fromDate, untilDate, is25andOlder, dueUnlimitedMileage);
    return apiService.bookCar(bearer(accessToken), bookCarBody)
        .map(ResponseMapper::mapTripResponse)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * Quotes a price without booking; the Long that is emitted comes from ResponseWrapper::data.
   */
  public Flowable<Long> getBookingPrice(String accessToken, long carId, String fromDate,
      String untilDate, boolean is25andOlder, boolean dueUnlimitedMileage) {
    BookCarBody bookCarBody =
        new BookCarBody(carId, fromDate, untilDate, is25andOlder, dueUnlimitedMileage);
    return apiService.getBookingPrice(bearer(accessToken), bookCarBody)
        .map(ResponseWrapper::data)
        .doOnError(handler::onError);
  }

  public Flowable<Object> deleteCar(String accessToken, long carId) {
    return apiService.deleteCar(bearer(accessToken), carId)
        .map(ResponseWrapper::data)
        .doOnError(handler::onError);
  }

  public Flowable<Trip> getTripDetails(String accessToken, long tripId) {
    return apiService.getTripDetails(bearer(accessToken), tripId)
        .map(ResponseMapper::mapTripResponse)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  /**
   * The status is sent as its server value, and the updated trip the server returns is mapped
   * back.
   */
  public Flowable<Trip> changeTripStatus(String accessToken, long tripId, TripStatus tripStatus) {
    return apiService.changeTripStatus(bearer(accessToken), tripId, tripStatus.getServerValue())
        .map(ResponseMapper::mapTripResponse)
        .map(ResponseMapper::map)
        .doOnError(handler::onError);
  }

  public Flowable<Object> removeRenterPaymentCard(String accessToken) {
    return apiService.removeRenterPaymentCard(bearer(accessToken))
        .map(ResponseWrapper::data)
        .doOnError(handler::onError);
  }

  /**
   * The response data is an array, and only its first element is emitted. An empty array makes
   * strings[0] throw inside map, which turns into an error signal that handler sees.
   */
  public Flowable<String> getRenterPaymentCard(String accessToken) {
    return apiService.getRenterPaymentCard(bearer(accessToken))
        .map(ResponseWrapper::data)
        .map(strings -> strings[0])
        .doOnError(handler::onError);
  }

  public Flowable<Object> rateTrip(String accessToken, long tripId, String feedback, int rating) {
    RateTripBody rateTripBody = new RateTripBody(feedback, rating);
    return apiService.rateTrip(bearer(accessToken), tripId, rateTripBody)
        .map(ResponseWrapper::data)
        .doOnError(handler::onError);
  }

  /**
   * The rate response is combined with the request's car id and dates, so the resulting
   * CarRentalRate records what it was computed for.
   */
  public Flowable<CarRentalRate> getCarRentalRate(long carId, String fromDate, String untilDate) {
    return apiService.getCarRentalRate(carId, fromDate, untilDate)
        .map(ResponseWrapper::data)
        .map(rentalRate -> ResponseMapper.mapCarRentalRate(carId, rentalRate, fromDate, untilDate))
        .doOnError(handler::onError);
  }

  /**
   * The first mapping unwraps the feedback responses; the second overload receives carId alongside
   * them to build the Feedback list.
   */
  public Flowable<List<Feedback>> getFeedbacks(long carId) {
    return apiService.getCarFeedbacks(carId)
        .map(ResponseMapper::mapFeedbacks)
        .map(feedbackResponses -> ResponseMapper.mapFeedbacks(feedbackResponses, carId))
        .doOnError(handler::onError);
  }

  /**
   * Like getRenterPaymentCard, emits only the first string of the response array. getActivateCode
   * and getCompleteCode below extract their codes the same way.
   */
  public Flowable<String> stripeLoginLink(String accessToken) {
    return apiService.getStripeLoginLink(bearer(accessToken))
        .map(ResponseWrapper::data)
        .map(strings -> strings[0])
        .doOnError(handler::onError);
  }

  public Flowable<String> getActivateCode(String accessToken, long tripId) {
    return apiService.getActivateCode(bearer(accessToken), tripId)
        .map(ResponseWrapper::data)
        .map(strings -> strings[0])
        .doOnError(handler::onError);
  }

  public Flowable<String> getCompleteCode(String accessToken, long tripId) {
    return apiService.getCompleteCode(bearer(accessToken), tripId)
        .map(ResponseWrapper::data)
        .map(strings -> strings[0])
        .doOnError(handler::onError);
  }

  /**
   * The isOwner flag picks both the endpoint and the role: an owner calls activateTrip with
   * "owner", a renter calls completeTrip with "renter". Either way the returned trip is mapped the
   * same way.
   */
  public Flowable<Trip> dropOffComplete(String accessToken, boolean isOwner, long tripId) {
    return (isOwner ? apiService.activateTrip(bearer(accessToken), USER_OWNER, tripId)
        : apiService.completeTrip(bearer(accessToken), USER_RENTER, tripId)).map(
        ResponseMapper::mapTripResponse).map(ResponseMapper::map).doOnError(handler::onError);
  }

  /**
   * Mirror of dropOffComplete with the endpoints swapped: an owner calls completeTrip and a renter
   * calls activateTrip, each with its own role string.
   */
  public Flowable<Trip> picUpComplete(String accessToken, boolean isOwner, long tripId) {
    return (isOwner ? apiService.completeTrip(bearer(accessToken), USER_OWNER, tripId)
        : apiService.activateTrip(bearer(accessToken), USER_RENTER, tripId)).map(
        ResponseMapper::mapTripResponse).map(ResponseMapper::map).doOnError(handler::onError);
  }
}
