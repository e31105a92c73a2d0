/*
 * Asks the connect web service at the cloud address for the subscriptions of a user, with the
 * user name and password as basic credentials. The reply (a JSON array of subscriptions) and the
 * task's status code go to the listener as HttpValidateLicenseRequestTask sends them.
 */
package com.norrilin.mobilesdk.util;

import android.app.Activity;

import okhttp3.Credentials;
import okhttp3.Request;

public class HttpValidateConnectSubscriptionRequestTask extends HttpValidateLicenseRequestTask {
	private String username;
	private String password;
	private String subscription;

	public HttpValidateConnectSubscriptionRequestTask(Activity activity) {
		super(activity);
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSubscription(String subscription) {
		this.subscription = subscription;
	}

	@Override
	protected Request request() {
		return new Request.Builder()
				.header("Accept", "application/json")
				.header("Authorization", Credentials.basic(username, password))
				.url(cloudAddress + "/Subscriptions")
				.get()
				.build();
	}
}
