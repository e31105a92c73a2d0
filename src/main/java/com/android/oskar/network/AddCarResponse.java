/*
 * Gson reads the "Id" key of an add-car reply into carId.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class AddCarResponse {

  @SerializedName("Id") long carId;
}
