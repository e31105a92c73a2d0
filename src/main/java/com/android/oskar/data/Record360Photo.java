/*
 * Plain holder pairing a photo URL with an integer record360 type id.
 */
package com.android.oskar.data;

public class Record360Photo {
    public String url;
    public int record360TypeId;
}
