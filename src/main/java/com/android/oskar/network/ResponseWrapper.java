package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

// The back end's envelope: the answer under "Data", an error's key, message and registration step beside it.
class ResponseWrapper<T> extends ErrorResponse {

  @SerializedName("Data") T data;

  ResponseWrapper() {
  }

  ResponseWrapper(T data) {
    this.data = data;
  }

  T data() {
    return data;
  }
}
