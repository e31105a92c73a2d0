/*
 * Fetches one document instance's data with an authenticated GET to cloudUrl + "/Document/" +
 * instanceId in the background, then hands the body text and a result code to a NetworkListener on
 * the main thread. Status handling matches the instance-creation request, except that 200 is the
 * success status here. The code stays 200 on success, becomes 0 with no network, 5 for a 408 or
 * socket timeout, and 4 for other failures.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpGetImageDataConnectRequest extends AsyncTask {

    private String instanceId;
    private String username;
    private String password;
    private String cloudUrl;

    protected NetworkListener listener;
    private static final String logTag = HttpGetImageDataConnectRequest.class.getName();
    private Context context;

    private int resultCode = 200;
    /**
     * Replaced in fetchImageData by a client with explicit timeouts before the request is made.
     */
    private OkHttpClient client = new OkHttpClient();

    public HttpGetImageDataConnectRequest(Context context, String instanceId, String username, String password) {
        this.context = context;
        this.instanceId = instanceId;
        this.username = username;
        this.password = password;
    }

    public void setCloudUrl(String url) {
        this.cloudUrl = url;
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((String) o);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchImageData((String[]) params);
    }

    protected String fetchImageData(String... urls) {
        String jsonText = "";

        // Without a network connection no request is made, and code 0 is reported with a fixed
        // error text.
        if (!Utils.isNetworkAvailable(this.context)) {
            this.resultCode = 0;
            jsonText = "CSSNProcessingErrorCouldNotReachServer";

        } else {

            try {

                String accept = "application/json";
                String authString = Credentials.basic(this.username, this.password);
                Request request = new Request.Builder()
                        .header("Accept", accept)
                        .header("Authorization", authString)
                        .url(this.cloudUrl + "/Document/" + this.instanceId)
                        .get()
                        .build();

                // Connect, write and read timeouts are 10, 15 and 30 seconds; a timeout throws
                // SocketTimeoutException and is reported as code 5.
                this.client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();

                Response response = this.client.newCall(request).execute();
                //Check if response was successful
                if (!response.isSuccessful() && response.code() != 408){
                    Utils.log(logTag, "Unexpected code " + response);
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                //check Response code
                if(response.code() == 200) {
                    jsonText = response.body().string();
                }
                else if(response.code() == 408) {
                    Utils.log(logTag, "webservice call, request timed out.");
                    this.resultCode = 5;
                    jsonText = "NorrilinErrorTimedOut";
                }
                else{
                    Utils.log(logTag, "failed: " + response.toString());
                    this.resultCode = 4;
                    jsonText = "NorrilinErrorUnknown";
                }
                // The response is closed on every path that does not throw, whether or not its
                // body was read; the throwing path closed it before throwing.
                response.close();
            } catch (SocketTimeoutException e) {
                Utils.log(logTag, "webservice call, request timed out.");
                this.resultCode = 5;
                jsonText = "NorrilinErrorTimedOut";
            } catch (IOException e) {
                Utils.log(logTag, "failed: " + e.getMessage());
                this.resultCode = 4;
                jsonText = e.getMessage();
            }
        }
        return  jsonText;
    }

    /**
     * Runs on the main thread through onPostExecute and passes the text and code that
     * fetchImageData set.
     */
    protected void deliverResult(String result) {
        super.onPostExecute(result);

        if (this.listener != null) {
            this.listener.onResult(result, this.resultCode);
        }
    }

}
