/*
 * Has no fields, so Gson discards whatever body the logout reply carries.
 */
package com.android.oskar.network;

class LogoutResponse {
}
