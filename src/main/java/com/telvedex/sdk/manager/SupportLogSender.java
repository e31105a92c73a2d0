/*
 * Sends a support log in a chain of asynchronous steps. sendSupportLog subscribes a toast-showing
 * observer to a PublishSubject, createSupportLogFile writes the log copy through FileStorage,
 * requestUploadUrl asks the API for an upload URL, uploadToS3 PUTs the file there, and
 * submitLogRecord posts a record naming the file along with the user's message. Each step starts
 * the next from its onNext, and a failure at any step errors the subject, which makes the observer
 * open an email intent instead. The sending flag drops requests that arrive while one is running,
 * and retryCount is shared with the retry-delay functions and reset as each step subscribes.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.telvedex.sdk.R;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.FileUrlResponse;
import com.telvedex.sdk.network.LogPostRequest;
import com.telvedex.sdk.network.Record360Api;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class SupportLogSender {

  /**
   * Read and incremented by UrlRetryDelay, UploadRetryDelay and ApiRetryDelay, so it is
   * package-private. Each network step resets it to 0 on subscribe, which gives every step its own
   * budget of ten retries.
   */
  int retryCount;
  private RealmManager realmManager;
  private Record360Api api;
  private FileStorage storageManager;
  private File supportLogFile;
  /**
   * Carries the final outcome to the observer from sendSupportLog. It is nulled after success or
   * error so the next submitLog creates a fresh one, because a terminated PublishSubject delivers
   * no further items.
   */
  private PublishSubject<Boolean> subject;
  /**
   * True from submitLog until a step fails or the record post succeeds; while it is true, new
   * sendSupportLog calls are ignored without notice.
   */
  private boolean sending;
  private Context context;
  /**
   * Kept for submitLogRecord, which runs several callbacks later.
   */
  private String supportMessage;

  public SupportLogSender(RealmManager realmManager, Record360Api api, FileStorage storageManager, Context context) {
    this.realmManager = realmManager;
    this.api = api;
    this.storageManager = storageManager;
    this.context = context;
    this.retryCount = 0;
    this.sending = false;
    this.subject = PublishSubject.create();
  }

  public void sendSupportLog(String supportMessage) {
    Observer<Boolean> observer = new Observer<Boolean>() {
      @Override
      public void onSubscribe(Disposable d) {
        Toast.makeText(context, context.getString(R.string.sending_support_log), Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onNext(Boolean success) {
        // The chain only ever emits true, so every failure arrives through onError.
        if (success) {
          Toast.makeText(context, R.string.sent_support_log, Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onError(Throwable e) {
        handleSendError(e);
      }

      @Override
      public void onComplete() {
        return;
      }
    };

    submitLog(supportMessage, observer);
  }

  /**
   * Subscribes the observer before createSupportLogFile runs, because a PublishSubject delivers
   * only to current subscribers and a file error is emitted synchronously inside that call.
   */
  private void submitLog(String supportMessage, Observer<Boolean> observer) {
    if (!sending) {
      this.sending = true;
      this.retryCount = 0;
      this.supportMessage = supportMessage;
      if (this.subject == null) {
        this.subject = PublishSubject.create();
      }
      this.subject.subscribe(observer);
      createSupportLogFile();
    }
  }

  /**
   * Opens and closes its own Realm instance. The log is attached only when supportLogFile has been
   * set.
   */
  private Intent buildEmailIntent() {
    Realm realm = realmManager.openRealm();
    User user = realmManager.getCurrentUser(realm);
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
        "mailto", "support@vendor.example", null));
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Log for " + user.getUsername() + "(" + user.getServerId() + ") on Android");
    if (supportLogFile != null) {
      Uri uri = Uri.fromFile(supportLogFile);
      emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
    }
    realm.close();
    return emailIntent;
  }

  /**
   * Runs on every failure. It drops the subject so the next send starts fresh, tells the user, and
   * starts the email activity as a manual way to send the log.
   */
  private void handleSendError(Throwable e) {
    subject.onComplete();
    subject = null;
    Toast.makeText(context, R.string.error_send_log, Toast.LENGTH_SHORT).show();
    Intent emailIntent = buildEmailIntent();
    context.startActivity(emailIntent);
  }

  /**
   * Uses the file itself as a text/plain body, so the file is read from disk when the request
   * executes.
   */
  private Request buildUploadRequest(String logFile, String s3Url) {
    File supportLog = new File(logFile);
    RequestBody body = RequestBody.create(MediaType.parse("text/plain"), supportLog);
    return new Request.Builder()
        .url(s3Url)
        .put(body)
        .build();
  }

  /**
   * On success, hands the new file's name to requestUploadUrl. On failure, supportLogFile keeps
   * its previous value, and sending is cleared before the subject errors, so handleSendError runs
   * with the sender ready for another attempt.
   */
  private void createSupportLogFile() {
    Realm realm = realmManager.openRealm();
    User user = realmManager.getCurrentUser(realm);
    String userId = user.getServerId();
    String emailAddress = user.getUsername();
    try {
      supportLogFile = storageManager.createSupportLog(userId, emailAddress, realmManager.readDeviceId(), realmManager.describeRealmSize());
      requestUploadUrl(user.getHttpAuthToken(), supportLogFile.getName());
    } catch (IOException | PackageManager.NameNotFoundException e) {
      sending = false;
      subject.onError(e);
    }
    realm.close();
  }

  private void requestUploadUrl(String authToken, String filename) {
    Observable<FileUrlResponse> fileUrlObservable =
        api.getUrlForLogFile(authToken, filename);
    // Requests on the io scheduler and delivers on the main thread. UrlRetryHandler retries
    // errors, and onError fires only once the retries run out.
    fileUrlObservable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .retryWhen(UrlRetryHandler.create(this))
        .subscribe(
            new Observer<FileUrlResponse>() {
              @Override
              public void onSubscribe(Disposable d) {
                retryCount = 0;
              }

              @Override
              public void onNext(FileUrlResponse urlResponse) {
                uploadLogFile(urlResponse);
              }

              private void uploadLogFile(FileUrlResponse urlResponse) {
                uploadToS3(supportLogFile.getAbsolutePath(), urlResponse.getUploadUrl());
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Error getting S3 url for log file");
                sending = false;
                subject.onError(e);
              }

              @Override
              public void onComplete() {

              }
            });
  }

  private void uploadToS3(String logFilePath, String uploadUrl) {
    // Creates a new OkHttpClient for each upload. UploadCall blocks on the io scheduler. Only
    // thrown errors go through UploadRetryHandler; a completed request with a non-2xx status goes
    // straight to onError from checkS3Response and is not retried.
    OkHttpClient client = new OkHttpClient();
    Request s3UploadRequest = buildUploadRequest(logFilePath, uploadUrl);
    Observable<Response> uploadObs = Observable.fromCallable(UploadCall.create(client, s3UploadRequest));
    uploadObs
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .retryWhen(UploadRetryHandler.create(this))
        .subscribe(
            new Observer<Response>() {
              @Override
              public void onSubscribe(Disposable d) {
                retryCount = 0;
              }

              @Override
              public void onNext(final Response response) {
                checkS3Response(response);
              }

              public void checkS3Response(Response response) {
                Timber.d("Received response from S3 Upload", response);
                // Closes the body before the status check so the connection is released on both
                // paths; only the status and message are used.
                response.body().close();
                if (!response.isSuccessful()) {
                  Throwable error = new Throwable(response.message());
                  onError(error);
                  return;
                }
                File supportLogFile = new File(logFilePath);
                submitLogRecord(supportLogFile.getName());
              }

              @Override
              public void onError(Throwable e) {
                // Replaces a null with a described Throwable so the subject always receives a real
                // error.
                if (e == null) {
                  e = new Throwable("Error uploading support log to s3");
                }
                sending = false;
                subject.onError(e);
              }

              @Override
              public void onComplete() {

              }
            }
        );
  }

  /**
   * Posts the record with the auth token and device id. On success it deletes the local log copy,
   * emits true, completes and drops the subject, and clears sending. A non-success response calls
   * onError directly and is not retried; only errors from the API observable go through
   * ApiRetryHandler.
   */
  private void submitLogRecord(String logFname) {
    Realm realm = realmManager.openRealm();
    User user = realmManager.getCurrentUser(realm);
    Observable<retrofit2.Response<ResponseBody>> uploadRecObs = api.uploadSupportLog(user.getHttpAuthToken(), realmManager.readDeviceId(), new LogPostRequest(logFname, supportMessage));
    uploadRecObs
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .retryWhen(ApiRetryHandler.create(this))
        .subscribe(new Observer<retrofit2.Response<ResponseBody>>() {
          @Override
          public void onSubscribe(Disposable d) {
            retryCount = 0;
          }

          @Override
          public void onNext(final retrofit2.Response<ResponseBody> response) {
            handleApiResponse(response);
          }

          public void handleApiResponse(final retrofit2.Response<ResponseBody> response) {
            Timber.d("Received response from Record360API", response);
            if (response.isSuccessful()) {
              storageManager.deleteFileIfExists(supportLogFile.getAbsolutePath());
              subject.onNext(true);
              subject.onComplete();
              subject = null;
              sending = false;
            } else {
              onError(new Throwable(response.errorBody().toString()));
            }
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e, "Error making record in our api");
            sending = false;
            subject.onError(e);
          }

          @Override
          public void onComplete() {

          }
        });
    // Closes the Realm right after the request is set up, not when it finishes; the user's token
    // was already read into the request.
    realm.close();
  }
}
