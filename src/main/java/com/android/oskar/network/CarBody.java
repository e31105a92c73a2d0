/*
 * Request body for saving a car. It adds the owner id and a PhotosChanged flag to the car fields
 * of OwnerRegistrationBody.RegistrationCarBody, which receives every other argument through super.
 * Three nested bodies describe photos tagged with a Record360 type id, a car's issue ids with
 * their photos, and one availability window.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class CarBody extends OwnerRegistrationBody.RegistrationCarBody {

  @SerializedName("OwnerId") final long ownerId;
  /**
   * Initialised inline, so every CarBody sends PhotosChanged as true and no constructor argument
   * can change it.
   */
  @SerializedName("PhotosChanged") final boolean photosChanged = true;

  CarBody(long ownerId, long locationId, String year, String make, String model, int odometer,
      int transmission, String color, String plateNumber, String vin, int carClass,
      List<String> photos) {
    // Arguments pass straight through in the superclass order, and swapping same-typed ones such
    // as year and make would compile but send wrong values.
    super(locationId, year, make, model, odometer, transmission, color, plateNumber, vin, carClass,
        photos);
    this.ownerId = ownerId;
  }

  static class Record360PhotoBody {

    @SerializedName("Path") final String path;
    @SerializedName("Record360TypeId") final int record360TypeId;

    public Record360PhotoBody(String path, int record360TypeId) {
      this.path = path;
      this.record360TypeId = record360TypeId;
    }
  }

  static class CarIssueBody {

    @SerializedName("CarIssueIds") final int[] carIssueIds;
    /**
     * Sent apart from carIssueIds, so the caller must keep the flag and the array consistent,
     * since nothing here compares them.
     */
    @SerializedName("HasIssues") final boolean hasIssues;
    @SerializedName("Photos") final List<Record360PhotoBody> photos;

    public CarIssueBody(int[] issues, boolean issuesPresent, List<Record360PhotoBody> photos) {
      this.carIssueIds = issues;
      this.hasIssues = issuesPresent;
      this.photos = photos;
    }
  }

  static class CarAvailabilityBody {
    @SerializedName("From") final String from;
    @SerializedName("Until") final String until;

    CarAvailabilityBody(String from, String until) {
      this.from = from;
      this.until = until;
    }
  }
}
