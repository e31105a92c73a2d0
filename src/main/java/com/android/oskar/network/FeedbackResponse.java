/*
 * One feedback entry as Gson reads it, with the author's name, creation date, comment text,
 * numeric rating and pen name.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class FeedbackResponse {

  @SerializedName("UserName") final String userName;
  /**
   * Kept as the raw JSON string, since nothing here parses the date.
   */
  @SerializedName("CreateDate") final String createDate;
  @SerializedName("Comment") final String comment;
  @SerializedName("Rate") final int rating;
  @SerializedName("PENName") final String penName;

  FeedbackResponse(String userName, String createDate, String comment, int rating, String penName) {
    this.userName = userName;
    this.createDate = createDate;
    this.comment = comment;
    this.rating = rating;
    this.penName = penName;
  }
}
