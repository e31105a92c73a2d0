/*
 * Request body with no fields, so Gson serializes it as an empty JSON object.
 */
package com.telvedex.sdk.network;

@SuppressWarnings("unused")
public class CreateUserRequest {
}
