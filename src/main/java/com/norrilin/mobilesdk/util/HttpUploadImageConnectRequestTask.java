/*
 * Uploads one side of a card as a JPEG to a document instance of the connect web service
 * (side 0 front, 1 back), with basic credentials, and reports the reply and the task's status
 * code to the listener: 200 when the service took the image, 0 without network, 4 on failure.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * This is a raw AsyncTask that ignores its params. doInBackground returns the reply text, and
 * onPostExecute casts it back to String.
 */
public class HttpUploadImageConnectRequestTask extends AsyncTask {
	private static final String logTag = HttpUploadImageConnectRequestTask.class.getName();

	private NetworkListener listener;
	private final Context context;
	private final Bitmap image;
	private final int side;
	private final int cardType;
	private final String instanceId;
	private final String username;
	private final String password;
	/**
	 * Set this with setCloudUrl before execute; the document path is appended to it.
	 */
	private String cloudUrl = "";
	/**
	 * The code starts at 200 and changes only on a failure. Example: a 500 reply sets it to 500,
	 * and the reply body is still returned as the result.
	 */
	private int statusCode = 200;

	public HttpUploadImageConnectRequestTask(final Context context, final Bitmap image, final int side,
			final int cardType, final String instanceId, final String username, final String password) {
		this.context = context;
		this.image = image;
		this.side = side;
		this.cardType = cardType;
		this.instanceId = instanceId;
		this.username = username;
		this.password = password;
	}

	public void setCloudUrl(final String url) {
		cloudUrl = url;
	}

	public void setListener(NetworkListener listener) {
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		if (!Utils.isNetworkAvailable(context)) {
			statusCode = 0;
			return "CSSNProcessingErrorCouldNotReachServer";
		}

		try {
			ByteArrayOutputStream imageBaos = new ByteArrayOutputStream();
			// JPEG quality is 90 when cardType is 2 and 70 for any other type.
			image.compress(Bitmap.CompressFormat.JPEG, cardType == 2 ? 90 : 70, imageBaos);
			RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageBaos.toByteArray());

			Request request = new Request.Builder()
					.header("Authorization", Credentials.basic(username, password))
					.addHeader("Accept", "application/json")
					.url(cloudUrl + "/Document/" + instanceId + "/Image?side=" + side + "&light=0&metrics=true")
					.post(requestBody)
					.build();

			Response response = new OkHttpClient().newCall(request).execute();
			if (!response.isSuccessful()) {
				statusCode = response.code();
			}
			return response.body().string();
		} catch (final IOException ex) {
			// An I/O failure reports code 4 with the exception message as the result.
			Utils.log(logTag, "failed: " + ex.getMessage());
			statusCode = 4;
			return ex.getMessage();
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// This runs on the UI thread. Without a listener the result is dropped.
		if (listener != null)
			listener.onResult((String) result, statusCode);
	}
}
