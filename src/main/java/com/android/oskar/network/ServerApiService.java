/*
 * Declares the Retrofit endpoints of the trip and car-rental backend as RxJava Flowables, each
 * carrying the server payload inside ResponseWrapper. Calls made for a signed-in user take the
 * session token as a per-call Authorization header; searches, car lookups, car pricing, login,
 * registration, email check and password reset send no header. Placeholders such as {tripId} are
 * filled from @Path arguments, and @Query arguments are appended to the URL. Activation and
 * completion each pair a GET that returns strings for a trip id with a POST that changes that
 * trip.
 */
package com.android.oskar.network;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServerApiService {
    /**
     * tripId goes in the query string here, while activateTrip takes the same id as a path
     * segment.
     */
    @GET("common/ActivateUrl")
    Flowable<ResponseWrapper<String[]>> getActivateCode(@Header("Authorization") String token,
                                                        @Query("tripId") long tripId);

    /**
     * userType is URL-encoded into the path, so its value picks the server route; for example,
     * userType "renter" with tripId 42 requests trips/activate/renter/42.
     */
    @POST("trips/activate/{user}/{tripId}")
    Flowable<ResponseWrapper<TripResponse>> activateTrip(@Header("Authorization") String token,
                                                         @Path("user") String userType, @Path("tripId") long tripId);

    /**
     * Same shape as getActivateCode, but for completing a trip; completeTrip takes the matching
     * POST.
     */
    @GET("common/CompleteUrl")
    Flowable<ResponseWrapper<String[]>> getCompleteCode(@Header("Authorization") String token, @Query("tripId") long tripId);

    @POST("trips/complete/{user}/{tripId}")
    Flowable<ResponseWrapper<TripResponse>> completeTrip(@Header("Authorization") String token,
                                                         @Path("user") String userType, @Path("tripId") long tripId);

    /**
     * Only the Authorization header is sent; the link comes back inside a String array.
     */
    @GET("stripe/LoginLink")
    Flowable<ResponseWrapper<String[]>> getStripeLoginLink(@Header("Authorization") String token);

    @GET("stripe/RenterPayment")
    Flowable<ResponseWrapper<String[]>> getRenterPaymentCard(@Header("Authorization") String token);

    /**
     * The path stripe/RenterPayment is shared by GET, DELETE and POST, so the HTTP verb alone
     * decides between reading, removing and setting the card.
     */
    @DELETE("stripe/RenterPayment")
    Flowable<ResponseWrapper<Object>> removeRenterPaymentCard(@Header("Authorization") String token);

    /**
     * stripeToken is sent as the query key "token", which is separate from the Authorization
     * header token.
     */
    @POST("stripe/RenterPayment")
    Flowable<ResponseWrapper<Object>> setRenterPaymentCard(@Header("Authorization") String token, @Query("token") String stripeToken);

    @POST("stripe/OwnerAccount")
    Flowable<ResponseWrapper<Object>> setOwnerBankAccount(@Header("Authorization") String token, @Query("code") String code);

    /**
     * The boolean is written into the query as true or false, and the server filters on it.
     */
    @GET("trips")
    Flowable<ResponseWrapper<List<TripResponse>>> getTrips(@Header("Authorization") String token, @Query("onlyUpcoming") boolean onlyUpcoming);

    @GET("trips/Details/{tripId}")
    Flowable<ResponseWrapper<TripResponse>> getTripDetails(@Header("Authorization") String token, @Path("tripId") long tripId);

    /**
     * Feedback is posted under the cars path but keyed by trip id rather than car id.
     */
    @POST("cars/{tripId}/Feedback")
    Flowable<ResponseWrapper<Object>> rateTrip(@Header("Authorization") String token, @Path("tripId") long tripId, @Body RateTripBody body);

    /**
     * bookCar and getBookingPrice both take a BookCarBody, so one body can be priced through
     * trips/Cost and booked through trips.
     */
    @POST("trips")
    Flowable<ResponseWrapper<TripResponse>> bookCar(@Header("Authorization") String token, @Body BookCarBody body);

    @POST("trips/Cost")
    Flowable<ResponseWrapper<Long>> getBookingPrice(@Header("Authorization") String token, @Body BookCarBody body);

    /**
     * No Authorization header is sent, and the two dates go out as plain strings under the dotted
     * keys model.from and model.until.
     */
    @GET("cars/{carId}/Price")
    Flowable<ResponseWrapper<CarRentalRateResponse>> getCarRentalRate(@Path("carId") long carId,
                                                                      @Query("model.from") String from,
                                                                      @Query("model.until") String until);

    /**
     * The new status is passed as a numeric query value, not in the body.
     */
    @POST("trips/ChangeStatus/{tripId}")
    Flowable<ResponseWrapper<TripResponse>> changeTripStatus(@Header("Authorization") String token,
                                                             @Path("tripId") long tripId, @Query("tripStatus") long tripStatus);

    @POST("trips/cancel/{tripId}")
    Flowable<ResponseWrapper<TripResponse>> renterCancelTrip(@Header("Authorization") String token, @Path("tripId") long tripId);

    /**
     * Accepting and rejecting share one endpoint; the TripActionBody carries the status and the
     * optional rejection message.
     */
    @POST("trips/approve/{tripId}")
    Flowable<ResponseWrapper<TripResponse>> ownerAcceptRejectTrip(@Header("Authorization") String token,
                                                                  @Path("tripId") long tripId, @Body TripActionBody body);

    @GET("cars/My")
    Flowable<ResponseWrapper<List<ShortCarResponse>>> getOwnCars(@Header("Authorization") String token);

    /**
     * searchCars and searchPlaces take the same coordinates, integer radius and date strings, but
     * they return car summaries and place records.
     */
    @GET("cars/FindNearest")
    Flowable<ResponseWrapper<List<ShortCarResponse>>> searchCars(
            @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("radius") int radius,
            @Query("from") String startDate, @Query("to") String endDate);

    @GET("locations/FindNearest")
    Flowable<ResponseWrapper<List<CarPlaceResponse>>> searchPlaces(
            @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("radius") int radius,
            @Query("from") String startDate, @Query("to") String endDate);

    /**
     * A free-text searchString is sent without any coordinates.
     */
    @GET("locations/Find")
    Flowable<ResponseWrapper<List<CarLocationResponse>>> carLocations(@Query("searchString") String query);

    @GET("cars/{carId}")
    Flowable<ResponseWrapper<CarResponse>> getCar(@Path("carId") long carId);

    @GET("cars/{carId}/Feedback")
    Flowable<ResponseWrapper<List<FeedbackResponse>>> getCarFeedbacks(@Path("carId") long carId);

    /**
     * Login, both registrations, profile update and password change all return
     * RegistrationResponse.
     */
    @POST("account/Login")
    Flowable<ResponseWrapper<RegistrationResponse>> loginUser(@Body LoginBody loginBody);

    @GET("account/Logout")
    Flowable<ResponseWrapper<Object>> logout(@Header("Authorization") String token);

    @POST("register/RegisterRenter")
    Flowable<ResponseWrapper<RegistrationResponse>> registerRenter(@Body RenterRegistrationBody body);

    @POST("register/RegisterOwner")
    Flowable<ResponseWrapper<RegistrationResponse>> registerOwner(@Body OwnerRegistrationBody body);

    @POST("account/UpdateProfile")
    Flowable<ResponseWrapper<RegistrationResponse>> updateProfile(@Header("Authorization") String token, @Body UpdateProfileBody body);

    /**
     * The email string itself is the whole request body, not a field of a wrapper object.
     */
    @POST("account/CheckEmail")
    Flowable<ResponseWrapper<Object>> checkExistingEmail(@Body String email);

    @POST("account/ChangePassword")
    Flowable<ResponseWrapper<RegistrationResponse>> changePassword(@Header("Authorization") String token, @Body ChangePasswordBody body);

    @POST("account/ResetPassword")
    Flowable<ResponseWrapper<Object>> resetPassword(@Body ResetPasswordBody body);

    @GET("account/DriverLicense")
    Flowable<ResponseWrapper<DriverLicenseResponse>> getDriverLicense(@Header("Authorization") String token);

    /**
     * Setting the licence returns AddLicenseResponse, a different type from the
     * DriverLicenseResponse that the GET returns.
     */
    @POST("account/DriverLicense")
    Flowable<ResponseWrapper<AddLicenseResponse>> setDriverLicense(@Header("Authorization") String token, @Body DriverLicenseBody licenseBody);

    @GET("account/Insurance")
    Flowable<ResponseWrapper<InsuranceInfoResponse>> getInsuranceInfo(@Header("Authorization") String token);

    @POST("account/Insurance")
    Flowable<ResponseWrapper<AddInsuranceInfoResponse>> setInsuranceInfo(@Header("Authorization") String token, @Body InsuranceBody insuranceBody);

    /**
     * addCar (POST, no id) and editCar (PUT on cars/{carId}) take the same CarBody and return
     * AddCarResponse.
     */
    @POST("cars")
    Flowable<ResponseWrapper<AddCarResponse>> addCar(@Header("Authorization") String token, @Body CarBody carBody);

    @DELETE("cars/{carId}")
    Flowable<ResponseWrapper<Object>> deleteCar(@Header("Authorization") String token, @Path("carId") long carId);

    @PUT("cars/{carId}")
    Flowable<ResponseWrapper<AddCarResponse>> editCar(@Header("Authorization") String token, @Path("carId") long carId,
                                                      @Body CarBody carBody);

    /**
     * The body is the nested CarBody.CarIssueBody, and the response is the fieldless
     * VirtualInspectionResponse.
     */
    @POST("cars/{carId}/CarIssues")
    Flowable<ResponseWrapper<VirtualInspectionResponse>> setVirtualInspection(@Header("Authorization") String token,
                                                                              @Path("carId") long carId,
                                                                              @Body CarBody.CarIssueBody issueBody);

    /**
     * The body is a List, so the request body is an array of availability entries.
     */
    @POST("cars/{carId}/CarAvailabilities")
    Flowable<ResponseWrapper<Object>> saveAvailabilities(@Header("Authorization") String token,
                                                         @Path("carId") long carId,
                                                         @Body List<CarBody.CarAvailabilityBody> availabilities);
}
