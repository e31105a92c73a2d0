/*
 * Checks a vehicle identification number for open recalls through a network API and reports
 * progress and results to a listener. checkRecalls first tells the listener a request has started,
 * then normalizes the VIN and rejects any VIN that is not 17 characters, without a network call.
 * Otherwise the request runs on the IO scheduler and its result arrives on the Android main
 * thread. A successful response is applied through the TransactionManager before the listener
 * hears of it, while HTTP failures and error descriptions in the body become titled error
 * messages.
 */
package com.telvedex.sdk.manager;

import android.app.Activity;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.telvedex.sdk.R;
import com.telvedex.sdk.network.ApiClientFactory;
import com.telvedex.sdk.network.RecallMastersApi;
import com.telvedex.sdk.network.RecallResponse;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecallChecker {

    /**
     * Network results arrive on the main thread, while the start notice and the length error are
     * delivered on the caller's thread.
     */
    public interface RecallListener {
        void onRecallRequested(String vin);

        void onRecallReturnedSuccessfully(RecallResponse response);

        void onRecallError(String title, String message);
    }

    private RecallListener listener;
    private RecallMastersApi api;
    private Activity activity;
    private TransactionManager transactionManager;

    RecallChecker(Activity activity, Gson gson, RecallListener listener,
                  TransactionManager transactionManager) {
        this.activity = activity;
        this.listener = listener;

        // The API client is built once per checker from the given Gson, and every check reuses it.
        api = ApiClientFactory.createTokenService(RecallMastersApi.class, gson);
        this.transactionManager = transactionManager;
    }

    private Observable<RecallResponse> requestRecallCheck(String vin) {
        return api.recallCheck(vin);
    }

    public void checkRecalls(String vin) {
        Timber.i("Requesting recall check for vin: " + vin);

        // The listener sees the raw VIN, before normalization. vin must not be null, since
        // normalizeVin reads its length.
        listener.onRecallRequested(vin);

        String normalizedVin = normalizeVin(vin);
        // Example: "I" followed by 17 characters is trimmed to 17 and sent, while a 16-character
        // VIN fails here and no request is made.
        if(normalizedVin.length() != 17) {
            // Make sure vin is valid first.
        listener.onRecallError(
            activity.getString(R.string.error_recall_title),
            activity.getString(R.string.error_ensure_valid_vin)
          );
        } else {

            requestRecallCheck(normalizedVin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                      @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object s) { handleResponse((RecallResponse) s);

                       }

                        @Override
                        public void onError(Throwable e) {
                           Timber.e(e, "Recall Error");
                            String message = activity.getString(R.string.error_recall_check_connection);

                            // Only HTTP errors get a specific message: 400 asks for a valid VIN,
                            // 404 means not found, and 401, 403 and 500 say the check could not be
                            // done. Other codes, and non-HTTP errors such as timeouts, keep the
                            // connection message.
                            if (e instanceof HttpException) {
                                HttpException err = (HttpException) e;
                                switch (err.code()) {
                                    case 400:
                                        message = activity.getString(R.string.error_ensure_valid_vin);
                                        break;
                                    case 404:
                                        message = activity.getString(R.string.error_vin_not_found);
                                        break;
                                    case 401:
                                    case 403:
                                    case 500:
                                        message = activity.getString(R.string.error_could_not_check_recalls);
                                        break;
                                }
                            }

                            listener.onRecallError(
                            activity.getString(R.string.error_recall_title),
                            message
                        );
                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleResponse(RecallResponse recallResponse) {

                            // A non-empty error description counts as failure even though the call
                            // itself succeeded. An empty or null description counts as success.
                            if (recallResponse.getErrorDescription() != null && recallResponse.getErrorDescription().length() > 0) {
                                listener.onRecallError(
                                    activity.getString(R.string.error_recall_title),
                                    recallResponse.getErrorDescription()
                                );
                            } else {
                                // The response is applied before the listener is notified of
                                // success.
                                transactionManager.applyRecallResponse(recallResponse);
                                listener.onRecallReturnedSuccessfully(recallResponse);
                            }
                        }
    });
   }
  }

    private String normalizeVin(String vinNumber) {
        // An 18-character VIN starting with "i" or "I" loses that first character.
        if (vinNumber.length() == 18 && (vinNumber.startsWith("i") || vinNumber.startsWith("I"))) {

            vinNumber = vinNumber.substring(1);
        }
        return vinNumber;
    }
}
