/*
 * Request body for accepting or rejecting a trip, sent by Gson as Status and RejectMessage.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class TripActionBody {
  @SerializedName("Status") final int status;
  @SerializedName("RejectMessage") final String rejectMessage;

  public TripActionBody(int status, String rejectModel) {
    this.status = status;
    this.rejectMessage = rejectModel;
  }
}
