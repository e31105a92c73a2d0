/*
 * Asks the web service at the cloud address whether a licence key is valid. The key goes Base64
 * encoded in the Authorization header, like the processing calls send it. The reply (the licence
 * details as JSON) and the task's status code go to the listener: 200 on success, 0 without
 * network, 4 on failure, 5 on a time-out.
 */
package com.norrilin.mobilesdk.util;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpValidateLicenseRequestTask extends AsyncTask<Object, Void, String> {
	private final String logTag = getClass().getName();

	private final Activity activity;
	private NetworkListener listener;
	protected String cloudAddress;
	private String licenceKey;
	private int statusCode = 200;

	public HttpValidateLicenseRequestTask(Activity activity) {
		this.activity = activity;
	}

	public void setCloudAddress(String cloudAddress) {
		this.cloudAddress = cloudAddress;
	}

	public void setLicenceKey(String licenceKey) {
		this.licenceKey = licenceKey;
	}

	public void setListener(NetworkListener listener) {
		this.listener = listener;
	}

	/** The request: the licence key Base64 encoded in the Authorization header. */
	protected Request request() {
		String authHeaderValue = "LicenseKey " + Encoding.encodeToBase64(licenceKey.getBytes());
		return new Request.Builder()
				.header("Accept", "application/json")
				.addHeader("Authorization", authHeaderValue.replaceAll("\n", ""))
				.url("https://" + cloudAddress + "/CSSNService/CardProcessor/ValidateLicenseKey")
				.get()
				.build();
	}

	@Override
	protected String doInBackground(Object... params) {
		if (activity == null || !Utils.isNetworkAvailable(activity)) {
			statusCode = 0;
			return "CSSNProcessingErrorCouldNotReachServer";
		}

		try {
			Request request = request();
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
