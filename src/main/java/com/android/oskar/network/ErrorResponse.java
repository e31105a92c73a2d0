/*
 * Error reply from the server, carrying a numeric error key, a message and a registration step.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class ErrorResponse {

  @SerializedName("ErrorKey") int errorKey;
  @SerializedName("Message") String message;
  @SerializedName("RegistrationStep") int registrationStep;
}
