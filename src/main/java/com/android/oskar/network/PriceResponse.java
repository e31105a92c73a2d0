/*
 * Gson target holding a single long price; absent JSON leaves it at 0.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class PriceResponse {

    @SerializedName("")
    long price;

    PriceResponse() {
    }

    PriceResponse(long price) {
        this.price = price;
    }
}
