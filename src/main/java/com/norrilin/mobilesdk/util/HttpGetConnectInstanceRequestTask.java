/*
 * Creates a new document instance on the server by POSTing a JSON settings body to cloudUrl +
 * "/Document/Instance" with basic authentication, then reports the outcome to a NetworkListener.
 * connectInstance runs in the background and returns the response text, and deliverResult passes
 * that text and resultCode on the main thread. Only a 201 reply returns the body. A 408 or socket
 * timeout gives code 5. Any other successful status gives 4 with an unknown-error text, any other
 * failure status or IOException gives 4 with the exception message, and no network gives 0.
 * setCloudUrl and setListener must be called before execute.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpGetConnectInstanceRequestTask extends AsyncTask {

    private int cardType;
    private String username;
    private String password;
    private String subscriptionId;
    private String cloudUrl;

    protected NetworkListener listener;
    private static final String logTag = HttpGetConnectInstanceRequestTask.class.getName();
    private Context context;

    private int resultCode = 200;
    /**
     * This default client is replaced in connectInstance by one with explicit timeouts before any
     * request is sent.
     */
    private OkHttpClient client = new OkHttpClient();
    public HttpGetConnectInstanceRequestTask(Context context, int cardType, String username, String password, String subscriptionId) {
        this.context = context;
        this.cardType = cardType;
        this.username = username;
        this.password = password;
        this.subscriptionId = subscriptionId;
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
        return connectInstance((String[]) params);
    }

    protected String connectInstance(String... urls) {
        String jsonText = "";

        // Without a network connection no request is made, and code 0 is reported with a fixed
        // error text.
        if (!Utils.isNetworkAvailable(this.context)) {
            this.resultCode = 0;
            jsonText = "CSSNProcessingErrorCouldNotReachServer";

        } else {

            try {
                //@formatter:off
                int ImageCroppingExpectedSize = 1;
                if (this.cardType == 2) {
                    ImageCroppingExpectedSize = 3;
                }

                // The subscription id is concatenated into the JSON as is, so it must not contain
                // quotes or backslashes to keep the body valid.
                String json = "{" +
                        "\"AuthenticationSensitivity\": 0," +
                        "\"ClassificationMode\": 0," +
                        "\"Device\": {" +
                            "\"HasContactlessChipReader\": false," +
                            "\"HasMagneticStripeReader\": false," +
                            "\"SerialNumber\": \"xxx\"," +
                            "\"Type\": {" +
                                "\"Manufacturer\": \"xxx\"," +
                                "\"Model\": \"xxx\"," +
                                "\"SensorType\": 0" +
                            "}" +
                        "}," +
                        "\"ImageCroppingExpectedSize\": " + ImageCroppingExpectedSize + "," +
                        "\"ImageCroppingMode\": 0," +
                        "\"ManualDocumentType\": null," +
                        "\"ProcessMode\": 0," +
                        "\"SubscriptionId\": \"" + this.subscriptionId + "\"}";
                //@formatter:on

                String accept = "application/json";
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, json);

                String authString = Credentials.basic(this.username, this.password);
                Request request = new Request.Builder()
                        .header("Accept", accept)
                        .header("Authorization", authString)
                        .url(this.cloudUrl + "/Document/Instance")
                        .post(body)
                        .build();

                // Connect, write and read timeouts are 10, 15 and 30 seconds; exceeding one throws
                // SocketTimeoutException, which is reported as code 5.
                this.client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();

                Response response = client.newCall(request).execute();
                //Check if response was successful
                if (!response.isSuccessful() && response.code() != 408){
                    Utils.log(logTag, "Unexpected code " + response);
                    response.body().close();
                    throw new IOException("Unexpected code " + response);
                }
                //check the response code
                if(response.code() == 201) {
                    jsonText = response.body().string();
                }
                else if(response.code() == 408) {
                    Utils.log(logTag, "webservice call, request timed out.");
                    this.resultCode = 5;
                    jsonText = "NorrilinErrorTimedOut";
                    response.body().close();
                }
                else{
                    Utils.log(logTag, "failed: " + response.toString());
                    this.resultCode = 4;
                    jsonText = "NorrilinErrorUnknown";
                    response.body().close();
                }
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
     * connectInstance set.
     */
    protected void deliverResult(String result) {
        super.onPostExecute(result);

        if (listener != null) {
            listener.onResult(result, resultCode);
        }
    }

}
