/*
 * A static-only conversion layer between network DTOs and data models. Server integer codes become
 * enums through each enum's fromServerValue, which throws on an unknown code, so one bad code
 * fails the whole mapping. Request-side lists that are absent become empty lists. Answer-side list
 * mappers iterate their input directly, so they expect a non-null list.
 */
package com.android.oskar.network;

import com.android.oskar.data.Availability;
import com.android.oskar.data.Car;
import com.android.oskar.data.CarClass;
import com.android.oskar.data.CarIssue;
import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CarPhoto;
import com.android.oskar.data.CarPlace;
import com.android.oskar.data.CarRentalRate;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.DriverLicense;
import com.android.oskar.data.Feedback;
import com.android.oskar.data.FullCarModel;
import com.android.oskar.data.InsuranceInfo;
import com.android.oskar.data.Odometer;
import com.android.oskar.data.Record360Photo;
import com.android.oskar.data.RegistrationUser;
import com.android.oskar.data.RentalRate;
import com.android.oskar.data.ShortCar;
import com.android.oskar.data.Transmission;
import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.android.oskar.data.VirtualInspection;

import java.util.ArrayList;
import java.util.List;

// Maps the app's models to the back end's bodies, and the back end's answers (unwrapped from their
// ResponseWrapper) to the app's models.
final class ResponseMapper {

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private ResponseMapper() {
  }

  // --- unwrapping

  static <T> T mapLogin(ResponseWrapper<T> response) {
    // The unwrapping methods differ only by name: each returns the Data field without looking at
    // the error fields inherited from ErrorResponse, so a null Data passes on as null.
    return response.data();
  }

  static <T> T mapDriverLicense(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapInsuranceInfo(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapCarLocations(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapCarResponse(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapVirtualInspectionResponse(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapShortCars(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapCarPlace(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapTrips(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapTripResponse(ResponseWrapper<T> response) {
    return response.data();
  }

  static <T> T mapFeedbacks(ResponseWrapper<T> response) {
    return response.data();
  }

  // --- requests

  static LoginBody mapLogin(String email, String password, DeviceId deviceId, int osType, DeviceToken deviceToken) {
    // DeviceId and DeviceToken are read at this moment, so a token refreshed later is not in this
    // body.
    return new LoginBody(email, password, deviceId.getDeviceId(), osType, deviceToken.getDeviceToken());
  }

  /**
   * The renter body nests the licence and insurance produced by the overloads below; both must be
   * non-null, because those overloads read their fields directly.
   */
  static RenterRegistrationBody map(RegistrationUser user, DriverLicense license, InsuranceInfo insuranceInfo,
                                    DeviceId deviceId, int osType, DeviceToken deviceToken) {
    return new RenterRegistrationBody(user.firstName, user.middleName, user.noMiddleName, user.lastName, user.phone,
        user.email, user.password, user.confirmPassword, deviceId.getDeviceId(), osType,
        deviceToken.getDeviceToken(), user.penName, map(license), map(insuranceInfo));
  }

  /**
   * The car body takes the location's id and each enum's server code, so car.carLocation,
   * odometer, transmission and carClass must all be set. Null availabilities become an empty list,
   * and a null inspection is sent as null.
   */
  static OwnerRegistrationBody map(RegistrationUser user, Car car, List<String> carPhotoUrls,
                                   List<Availability> availabilities, VirtualInspection virtualInspection,
                                   DeviceId deviceId, int osType, DeviceToken deviceToken, String stripeToken) {
    OwnerRegistrationBody.RegistrationCarBody carBody = new OwnerRegistrationBody.RegistrationCarBody(
        car.carLocation.id, car.year, car.make, car.model, car.odometer.getServerValue(),
        car.transmission.getServerValue(), car.color, car.license, car.vin, car.carClass.getServerValue(),
        carPhotoUrls);
    return new OwnerRegistrationBody(user.firstName, user.middleName, user.noMiddleName, user.lastName, user.phone,
        user.email, user.password, user.confirmPassword, deviceId.getDeviceId(), osType,
        deviceToken.getDeviceToken(), user.penName, carBody, mapCarAvailabilityBody(availabilities),
        map(virtualInspection), stripeToken);
  }

  static DriverLicenseBody map(DriverLicense license) {
    return new DriverLicenseBody(license.license, license.state, license.zip, license.birthday, license.SSN,
        license.isCopyRequested);
  }

  static InsuranceBody map(InsuranceInfo info) {
    return new InsuranceBody(info.insuranceCompany, info.policyNumber, info.hasInsurance);
  }

  /**
   * Null input gives an empty list, never null; for example, two availabilities give two bodies
   * with their from and until dates, in the same order.
   */
  static List<CarBody.CarAvailabilityBody> mapCarAvailabilityBody(List<Availability> availabilities) {
    List<CarBody.CarAvailabilityBody> result = new ArrayList<>();
    if (availabilities != null) {
      for (Availability availability : availabilities) {
        result.add(new CarBody.CarAvailabilityBody(availability.fromDate, availability.untilDate));
      }
    }
    return result;
  }

  /**
   * Returns null when there is no inspection. Issue ids are copied into an int array sized to the
   * list, so issues with ids 3 and 7 give [3, 7]. A null issue list gives an empty array, and null
   * photos give an empty list.
   */
  static CarBody.CarIssueBody map(VirtualInspection inspection) {
    if (inspection == null) {
      return null;
    }
    int[] ids = new int[inspection.issues == null ? 0 : inspection.issues.size()];
    int i = 0;
    if (inspection.issues != null) {
      for (CarIssue issue : inspection.issues) {
        ids[i++] = issue.id;
      }
    }
    List<CarBody.Record360PhotoBody> photos = new ArrayList<>();
    if (inspection.photos != null) {
      for (Record360Photo photo : inspection.photos) {
        photos.add(new CarBody.Record360PhotoBody(photo.url, photo.record360TypeId));
      }
    }
    return new CarBody.CarIssueBody(ids, inspection.hasIssues, photos);
  }

  // --- answers

  static CurrentUser map(RegistrationResponse response) {
    // isOwner is true only when RoleId equals the owner role's server value; any other role,
    // including an unknown one, maps to a non-owner.
    return CurrentUser.create(response.id, response.firstName, response.middleName, response.noMiddleName,
        response.lastName, response.penName, response.phone, response.email,
        response.roleId == OskcarRole.OWNER.getServerValue(), response.accessToken);
  }

  /**
   * The last argument of DriverLicense.create is always null here.
   */
  static DriverLicense map(DriverLicenseResponse response) {
    return DriverLicense.create(response.license, response.state, response.zip, response.birthday, response.SSN,
        response.isCopyRequested, null);
  }

  static InsuranceInfo map(InsuranceInfoResponse response) {
    return InsuranceInfo.create(response.hasInsurance, response.insuranceCompany, response.policyNumber);
  }

  /**
   * Accepts null, so a car reply without a location yields a car whose location is null.
   */
  static CarLocation map(CarLocationResponse response) {
    if (response == null) {
      return null;
    }
    return CarLocation.create(response.id, response.city, response.state, response.zip, response.address,
        response.latitude, response.longitude);
  }

  /**
   * Each URL becomes a CarPhoto for the given car, with the same two boolean flags for every
   * photo; null URLs give an empty list.
   */
  static List<CarPhoto> mapCarPhotosFromUrl(long carId, List<String> urls) {
    List<CarPhoto> photos = new ArrayList<>();
    if (urls != null) {
      for (String url : urls) {
        photos.add(CarPhoto.create(url, carId, true, false));
      }
    }
    return photos;
  }

  /**
   * Builds the Car first, decoding the odometer, transmission and class codes; an unknown code
   * throws IllegalArgumentException. It then pairs the car with its photos and availabilities.
   * Each availability carries the car's id, and the reply's toDate becomes its end date.
   */
  static FullCarModel map(CarResponse response) {
    Car car = Car.create(response.id, response.year, response.make, response.model,
        Odometer.fromServerValue(response.odometer), Transmission.fromServerValue(response.transmission),
        response.color, response.license, response.vin, CarClass.fromServerValue(response.carClass),
        map(response.carLocation), response.rating);
    List<Availability> availabilities = new ArrayList<>();
    if (response.availabilities != null) {
      for (AvailabilityResponse availability : response.availabilities) {
        availabilities.add(Availability.create(availability.id, response.id, availability.fromDate,
            availability.toDate));
      }
    }
    return FullCarModel.create(car, response.id, mapCarPhotosFromUrl(response.id, response.photos),
        availabilities);
  }

  /**
   * The same isOwnCar value is set on every car; responses must be non-null because they are
   * iterated directly.
   */
  static List<ShortCar> mapShortCarsList(List<ShortCarResponse> responses, boolean isOwnCar) {
    List<ShortCar> cars = new ArrayList<>();
    for (ShortCarResponse r : responses) {
      cars.add(ShortCar.create(r.id, r.locationId, r.year, r.make, r.model, r.photoUrl, r.price, r.distance,
          isOwnCar));
    }
    return cars;
  }

  /**
   * Each place builds its location from the reply's flat fields, then adds the car count and the
   * distance.
   */
  static List<CarPlace> mapCarPlaces(List<CarPlaceResponse> responses) {
    List<CarPlace> places = new ArrayList<>();
    for (CarPlaceResponse r : responses) {
      places.add(CarPlace.create(
          CarLocation.create(r.id, r.city, r.state, r.zip, r.address, r.latitude, r.longitude),
          r.carsCount, r.distance));
    }
    return places;
  }

  /**
   * The status code is decoded through TripStatus.fromServerValue; the other fields copy across in
   * the order Trip.create expects.
   */
  static Trip map(TripResponse r) {
    return Trip.create(r.id, r.carMake, r.carModel, r.carYear, r.carPhoto, TripStatus.fromServerValue(r.tripStatus),
        r.startDate, r.endDate, r.cost, r.address, r.city, r.state, r.zipCode, r.renterFirstName,
        r.renterLastName, r.rejectionReason, r.timezone, r.alreadyRated, r.vinNumber, r.renterPenName,
        r.kioskLatitude, r.kioskLongitude);
  }

  static List<Trip> mapTripList(List<TripResponse> responses) {
    List<Trip> trips = new ArrayList<>();
    for (TripResponse r : responses) {
      trips.add(map(r));
    }
    return trips;
  }

  /**
   * The dates come from the caller, not the server, and the rental-rate code is decoded through
   * RentalRate.fromServerValue.
   */
  static CarRentalRate mapCarRentalRate(long carId, CarRentalRateResponse response, String fromDate,
                                        String untilDate) {
    return CarRentalRate.create(carId, response.price, RentalRate.fromServerValue(response.rentalRate), fromDate,
        untilDate);
  }

  /**
   * Feedback replies carry no car id, so the caller's carId is set on each one.
   */
  static List<Feedback> mapFeedbacks(List<FeedbackResponse> responses, long carId) {
    List<Feedback> feedbacks = new ArrayList<>();
    for (FeedbackResponse r : responses) {
      feedbacks.add(Feedback.create(carId, r.userName, r.createDate, r.comment, r.rating, r.penName));
    }
    return feedbacks;
  }

  // --- VIN taxonomy

  static List<String> map(VinYearResponse response) {
    // Each of the three VIN lookups flattens its wrapper objects into a plain list of strings, in
    // the order the server sent them.
    List<String> years = new ArrayList<>();
    for (VinYearResponse.Year year : response.years) {
      years.add(year.year);
    }
    return years;
  }

  static List<String> map(VinMakeResponse response) {
    List<String> makes = new ArrayList<>();
    for (VinMakeResponse.Make make : response.makes) {
      makes.add(make.make);
    }
    return makes;
  }

  static List<String> map(VinModelResponse response) {
    List<String> models = new ArrayList<>();
    for (VinModelResponse.Model model : response.models) {
      models.add(model.model);
    }
    return models;
  }
}
