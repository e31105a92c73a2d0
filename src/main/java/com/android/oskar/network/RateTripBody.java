/*
 * Request body pairing a free-text comment with an integer rating, sent by Gson as "Comment" and
 * "Rate".
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class RateTripBody {

    @SerializedName("Comment")
    final String text;
    @SerializedName("Rate")
    final int rating;

    public RateTripBody(String text, int rating) {
        this.text = text;
        this.rating = rating;
    }
}
