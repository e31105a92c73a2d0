/*
 * Sends an authenticated HTTP DELETE for one document instance to cloudUrl + "/Document/" +
 * instanceId on a background thread, then reports the response text and a result code to a
 * NetworkListener on the main thread. resultCode starts at 200 and only changes on failure: 0 when
 * no network is available, the HTTP status for unsuccessful replies, and 4 for any thrown
 * exception. setCloudUrl has to be called before execute; with the empty default the URL is
 * invalid and the call ends with code 4.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.net.ParseException;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Formatter;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDeleteInstanceConnectRequest extends AsyncTask {

    private static final String logTag = HttpPostBarcodeDataConnectRequest.class.getName();
    private Context context;

    private String cloudUrl = "";
    private String username = "";
    private String password = "";
    private String instanceId = "";
    private int resultCode = 200;

    public HttpDeleteInstanceConnectRequest(Context context, String username, String password, String instanceId) {
        this.context = context;
        this.username = username;
        this.password = password;
        this.instanceId = instanceId;
    }

    public void setCloudUrl(String url) {
        this.cloudUrl = url;
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    public NetworkListener listener;

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((String) o);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteDocument((String[]) params);
    }

    protected String deleteDocument(String... urls) {
        String response = "";

        // Without a network connection no request is sent, and the listener receives the fixed
        // error text with code 0.
        if (!Utils.isNetworkAvailable(this.context)) {
            this.resultCode = 0;
            response = "CSSNProcessingErrorCouldNotReachServer";

        } else {

            OkHttpClient client = new OkHttpClient();
            Formatter fmt = new Formatter();

            try {
                String url = cloudUrl + "/Document/" + this.instanceId;
                String authString = Credentials.basic(this.username, this.password);
                Request request = new Request.Builder()
                        .header("Authorization", authString)
                        .addHeader("Accept", "application/json")
                        .url(url)
                        .delete()
                        .build();

                Response object = client.newCall(request).execute();
                // A non-2xx reply keeps its body as the response but records the status, so a 404
                // is reported as code 404 together with the server's body text.
                if (!object.isSuccessful()) {
                    this.resultCode = object.code();
                }
                response = object.body().string();

            } catch (ProtocolException pe) {
                Utils.log(logTag, "failed: " + pe.getMessage());
                response = pe.getMessage();
                this.resultCode = 4;

            } catch (IOException e) {
                Utils.log(logTag, "failed: "+ e.getMessage());
                response = e.getMessage();
                this.resultCode = 4;

            } catch (ParseException e) {
                Utils.log(logTag, "failed: "+ e.getMessage());
                response = e.getMessage();
                this.resultCode = 4;

            } catch (Exception e) {
                Utils.log(logTag, "failed: "+ e.getMessage());
                response = e.getMessage();
                this.resultCode = 4;

            } finally {

                if (fmt != null)
                    fmt.close();
            }
        }

        return response;

    }

    /**
     * Runs on the main thread through onPostExecute and passes the text and the code that
     * deleteDocument recorded.
     */
    protected void deliverResult(String result) {
        super.onPostExecute(result);

        if (this.listener != null) {
            this.listener.onResult(result, this.resultCode);
        }
    }
}
