/*
 * Has no fields, so Gson ignores every key in the reply body.
 */
package com.android.oskar.network;

class ChangePasswordResponse {
}
