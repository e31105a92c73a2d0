/*
 * Wraps availability windows, and since the field has no SerializedName, Gson uses the name
 * availabilities.
 */
package com.android.oskar.network;

import java.util.List;

class EditAvailabilitiesRequest {

  List<AvailabilityResponse> availabilities;
}
