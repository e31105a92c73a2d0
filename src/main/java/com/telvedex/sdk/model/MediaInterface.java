/*
 * Lets callers read any media item's URL and content type alike.
 */
package com.telvedex.sdk.model;

public interface MediaInterface {
    String getUrl();
    String getContentType();
}
