/*
 * Asks the connect web service at the cloud address for the subscriptions of a user, with the
 * user name and password as basic credentials. The reply (a JSON array of subscriptions) and the
 * task's status code go to the listener: 200 on success, 0 without network, 4 on failure, 5 on a
 * time-out.
 */
package com.norrilin.mobilesdk.util;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpValidateConnectSubscriptionRequestTask extends AsyncTask<Object, Void, String> {
	private static final String logTag = HttpValidateConnectSubscriptionRequestTask.class.getName();

	private final Activity activity;
	private NetworkListener listener;
	private String cloudAddress;
	private String username;
	private String password;
	private String subscription;
	private int statusCode = 200;

	public HttpValidateConnectSubscriptionRequestTask(Activity activity) {
		this.activity = activity;
	}

	public void setCloudAddress(String cloudAddress) {
		this.cloudAddress = cloudAddress;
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

	public void setListener(NetworkListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Object... params) {
		if (activity == null || !Utils.isNetworkAvailable(activity)) {
			statusCode = 0;
			return "CSSNProcessingErrorCouldNotReachServer";
		}

		try {
			Request request = new Request.Builder()
					.header("Accept", "application/json")
					.header("Authorization", Credentials.basic(username, password))
					.url(cloudAddress + "/Subscriptions")
					.get()
					.build();

			OkHttpClient httpClient = new OkHttpClient.Builder()
					.connectTimeout(10, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.build();
			Response response = httpClient.newCall(request).execute();
			if (!response.isSuccessful()) {
				Utils.log(logTag, "Unexpected code " + response);
				throw new IOException("Unexpected code " + response);
			}
			return response.body().string();
		} catch (SocketTimeoutException ex) {
			Utils.log(logTag, "webservice call, request timed out.");
			statusCode = 5;
			return "NorrilinErrorTimedOut";
		} catch (IOException ex) {
			Utils.log(logTag, "failed: " + ex.getMessage());
			statusCode = 4;
			return ex.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (listener != null)
			listener.onResult(result, statusCode);
	}
}
