/*
 * Sends a barcode string to a remote document instance as a raw octet-stream POST and reports the
 * reply to a NetworkListener. The constructor and setCloudUrl fill the fields that postBarcodeData
 * reads on the AsyncTask worker thread. The reply string then goes through onPostExecute to
 * deliverResult, which hands it and statusCode to the listener. setCloudUrl and setListener must
 * be called before execute, because the request is built only from fields.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.net.ParseException;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Formatter;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpPostBarcodeDataConnectRequest extends
		AsyncTask {
	private static final String logTag = HttpPostBarcodeDataConnectRequest.class.getName();
	public NetworkListener listener;

	private Context context;
	private String cloudUrl = "";
	private String username = "";
	private String password = "";
	private String instanceId = "";
	private String barcodeString;
	/**
	 * Stays 200 unless the network check or the request fails. It becomes 0 when no network is
	 * found, the HTTP status when the server replies with an error, and 4 when any exception is caught.
	 */
	private int statusCode = 200;

	@Override
	protected Object doInBackground(Object[] params) {
		// The params are cast to String[], but postBarcodeData reads only fields. The caller shown
		// passes new String[0], which lets the cast succeed.
		return postBarcodeData((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((String) result);
	}

	public HttpPostBarcodeDataConnectRequest(final Context context,
			final String barcodeString, final String username, final String password, final String instanceID) {
		this.context = context;
		this.username = username;
		this.password = password;
		instanceId = instanceID;
		this.barcodeString = barcodeString;
	}

	public void setCloudUrl(final String url) {
		cloudUrl = url;
	}

	public void setListener(NetworkListener listener) {
		this.listener = listener;
	}

	protected String postBarcodeData(final String... params) {
		if (!Utils.isNetworkAvailable(context)) {
			 statusCode = 0;
			 return "CSSNProcessingErrorCouldNotReachServer";
		}

		OkHttpClient client = new OkHttpClient();
		MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create(OCTET_STREAM, barcodeString);
		String responseString = null;
		Formatter formatter = new Formatter();
		try {
			// With cloudUrl "base" and instanceId "abc" the target is
			// "base/Document/abc/Data?type=0".
			String uri = cloudUrl + "/Document/" +
			        instanceId + "/Data?type=0";

			String authString = Credentials.basic(username, password);
			Request request = new Request.Builder()
					.header("Authorization", authString)
					.addHeader("Accept", "application/json")
			        .url(uri)
			        .post(requestBody)
		        .build();

			Response response = client.newCall(request).execute();
			// An error reply reaches the listener with its HTTP status as statusCode.
			if (!response.isSuccessful()) {
				statusCode = response.code();
			}
			responseString = response.body().string(); 

		} catch (final ProtocolException ex) {
			Utils.log(logTag, "failed: " + ex.getMessage() );
			statusCode = 4;
			responseString = ex.getMessage();
		} catch (final IOException ex) {
			Utils.log(logTag, "failed: " + ex.getMessage() );
			statusCode = 4;
			responseString = ex.getMessage();
		} catch (final ParseException ex) {
			Utils.log(logTag, "failed: " + ex.getMessage() );
			statusCode = 4;
			responseString = ex.getMessage();
		} catch (final Exception ex) {
			Utils.log(logTag, "failed: " + ex.getMessage() );
			statusCode = 4;
			responseString = ex.getMessage();
		}
		finally {
			formatter.close();
		}
		return responseString;
	}

	protected void deliverResult(final String result) {
		super.onPostExecute(result);
		if (listener != null)
			this.listener.onResult(result, statusCode);
	}
}
