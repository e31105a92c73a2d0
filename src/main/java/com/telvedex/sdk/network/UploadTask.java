/*
 * Uploads one local media file, identified by its url, by first asking the API for a file upload
 * URL and then PUTting the file to that URL with OkHttp, driven by the UploadState machine. The
 * caller runs init once, then run (or resume) dispatches on state: NEEDS_MEDIA_URL leads to
 * requestFileUrl, whose observer calls onFileUrlReceived, which stores the upload URL and calls
 * createUploadTask, whose observer ends in onUploadComplete or onUploadError. Durable data (file
 * size, upload URL, error count) lives in a Realm UploadMedia row found by url, and each method
 * opens and closes its own Realm around that lookup. Failures raise the row's error count and
 * retry until a limit, then report through the SdkLogger; cancel and delete dispose the live
 * subscriptions.
 */
package com.telvedex.sdk.network;

import android.net.Uri;

import timber.log.Timber;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.MediaInterface;
import com.telvedex.sdk.model.UploadMedia;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.utils.BackoffCalculator;
import com.telvedex.sdk.utils.FileUploadBody;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.internal.RealmObjectProxy;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles all states of uploading a {@link UploadMedia} to amazon s3
 */
class UploadTask implements Runnable {
    /**
     * Key for every Realm query on this task's UploadMedia row and the value passed to the
     * listener when reporting.
     */
    String url;
    /**
     * Reassigned by several methods, so it may hold a detached copy or a managed row depending on
     * which ran last.
     */
    UploadMedia uploadMedia;

    protected RealmManager realmManager;
    private UploadState state;
    private OkHttpClient httpClient;
    private SdkLogger listener;
    private UploadTransaction uploadTransaction;
    /**
     * True from resume until cancel; onFileUrlReceived only starts the PUT while this is set.
     */
    private boolean running;
    private Record360Api api;
    private long fileSize;
    /**
     * Written by the FileUploadBody progress callback during the PUT, set to the file size on
     * finish and zeroed on reset.
     */
    long bytesUploaded;
    private Observable<FileUrlResponse> fileUrlObservable;
    /**
     * Prevents a second file-URL subscription; set in onSubscribe and cleared on error, completion
     * or cancel.
     */
    private boolean fileUrlRequested = false;
    /**
     * Same guard for the PUT: createUploadTask does nothing while this is true.
     */
    private boolean uploadStarted = false;
    /**
     * Taken from the transaction in init and sent with every file-URL request.
     */
    private String nonce;
    private Observable retryObservable;
    private Disposable fileUrlDisposable;
    private Disposable uploadDisposable;

    @Override
    public void run() {
        // Repeated executions while already running are ignored, so an in-flight request is not
        // restarted.
        if (!running) {
            resume();
        }
    }

    void init(RealmManager apiManager, Record360Api api, SdkLogger listener, MediaInterface media, UploadTransaction transaction) {
        this.api = api;
        this.nonce = transaction.getNonce();
        this.realmManager = apiManager;
        this.listener = listener;
        this.uploadTransaction = transaction;
        this.url = media.getUrl();
        // Hour-long read and write timeouts leave room for large files over slow links; connection
        // failures are retried by OkHttp itself.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(3600, TimeUnit.SECONDS)
                .writeTimeout(3600, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        Realm realm = realmManager.openRealm();
        try {
            // Reusing an existing row keeps its stored error count and upload URL across task
            // instances; only a missing row is created, with its file size computed once.
            uploadMedia = realm.where(UploadMedia.class).equalTo("url", media.getUrl()).findFirst();
            if (uploadMedia == null) {
                realm.executeTransaction(realmTransaction -> {
                    uploadMedia = new UploadMedia(media, transaction.getId());
                    uploadMedia.setFileSize();
                    realmTransaction.insertOrUpdate(uploadMedia);
                });
            }
            // Detaching lets fileSize and other fields be read after the Realm is closed in the
            // finally block.
            if (uploadMedia instanceof RealmObjectProxy) {
                uploadMedia = realm.copyFromRealm(uploadMedia);
            }
            fileSize = uploadMedia.getFileSize();
        } finally {
            if (realm != null) realm.close();
        }

        // Each init starts at NEEDS_MEDIA_URL even when the stored row already has an upload URL,
        // so every task begins with a file-URL request.
        state = UploadState.NEEDS_MEDIA_URL;
        this.running = false;
        Timber.i("Created upload media ( " + media.getUrl() + ") for transaction: " + transaction.getId());
    }

    public String getUrl() {
        return this.url;
    }

    long getBytesUploaded() {
        return this.bytesUploaded;
    }

    long getFileSize() {
        return this.fileSize;
    }

    private void resume() {
        Realm realm = realmManager.openRealm();
        try {
            uploadMedia = realm.where(UploadMedia.class).equalTo("url", url).findFirst();
            String transactionId = uploadMedia != null ? uploadMedia.getTransactionId() : "";
            Timber.i("Upload Task Resume: " + url + " for transaction: " + transactionId);
            running = true;
            // A finished task only re-reports success; nothing is sent again.
            if (state == UploadState.FINISHED) {
                Timber.i("Upload Task Already Finished: " + url + " for transaction: " + transactionId);
                bytesUploaded = uploadMedia.getFileSize();
                listener.log(getUrl());
            } else if (state == UploadState.NEEDS_MEDIA_URL) {
                // Need File URL
                state = UploadState.MEDIA_URL_REQUESTED;
                // The state changes before the request so a second resume falls into the final
                // branch instead of requesting again.
                requestFileUrl();
            } else if (state == UploadState.UPLOAD_TASK_CREATED) {
                Timber.i("Upload already started for " + url + ", for transaction: " + transactionId);
                // Restarts the PUT from byte zero using the upload URL already stored on the row,
                // after moving back to HAS_MEDIA_URL.
                if (retryObservable == null) {
                    state = UploadState.HAS_MEDIA_URL;
                    bytesUploaded = 0;
                    createUploadTask(uploadMedia);
                }
            } else {
                //State is MEDIA_URL_REQUESTED or HAS_MEDIA_URL
                //No action needed to restart
                Timber.i("Upload Task is still valid for "+ url + ", transaction: " + transactionId);
            }
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Request a file url to upload to s3.
     * This involves a HTTP request
     */
    private void requestFileUrl() {
        Realm realm = realmManager.openRealm();
        try {
            UploadMedia media = realm.where(UploadMedia.class).equalTo("url", url).findFirst();
            // Without a file name the request cannot be built; the method returns and the state
            // stays MEDIA_URL_REQUESTED.
            if (media.getFileName() == null) {
                Timber.i(new Throwable("File name was null for upload media"));
                return;
            }

            if (!fileUrlRequested) {
                fileUrlObservable = api.getUrlForFileWithNonce(uploadTransaction.getAuthenticationToken(), media.getFileName(), nonce);
                // The request runs on the io scheduler and results arrive on the main thread;
                // retryWhen sends each error to retryAfterError, whose timer resubscribes and
                // whose error ends the stream in fileUrlObserver.onError.
                fileUrlObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(errors -> errors.flatMap(this::retryAfterError))
                        .subscribe(fileUrlObserver);
            }
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Counts the failed file url request and retries after a delay,
     * or gives up with the error once the media failed more than 10 times.
     */
    private ObservableSource<Long> retryAfterError(Throwable throwable) {
        // Example: a row with error count 0 fails, the count becomes 1 and a retry fires after
        // calculateBackoff(1) seconds; once a failure lifts the count to 11 the error is emitted
        // and fail runs. If the row is missing the error is emitted at once.
        Timber.d(throwable, "Error getting url");
        Realm backgroundRealm = realmManager.openRealm();
        try {
            UploadMedia backgroundUploadMedia = backgroundRealm.where(UploadMedia.class).equalTo("url", url).findFirst();
            if (backgroundUploadMedia != null) {
                backgroundRealm.executeTransaction(realmTransaction ->
                        backgroundUploadMedia.realmSet$errorCount(backgroundUploadMedia.realmGet$errorCount() + 1));
                if (backgroundUploadMedia.realmGet$errorCount() <= 10) {
                    return Observable.timer(BackoffCalculator.calculateBackoff(backgroundUploadMedia.realmGet$errorCount()),
                            TimeUnit.SECONDS);
                }
            }
        } finally {
            if (backgroundRealm != null) backgroundRealm.close();
        }
        return Observable.error(throwable);
    }

    /**
     * Create the upload task for the s3 upload.
     * This involves an HTTP request for the S3 upload.
     */
    private void createUploadTask(final UploadMedia media) {
        // The upload flag makes repeated calls, for example from resume and onFileUrlReceived,
        // start at most one PUT at a time.
        if (!uploadStarted) {
            Timber.i("Creating UploadTask for media with url: " + url);
            Realm realm = realmManager.openRealm();
            UploadMedia uMedia;
            try {
                // A detached copy is needed because the Realm is closed before its fields are read
                // below.
                uMedia = realm.copyFromRealm(media);
            } finally {
                if (realm != null) realm.close();
            }
            Request request = null;
            try {
                if (uMedia == null) throw new IOException("Upload media was null for url: " + url + " in uploadTransaction: " + uploadTransaction.getReferenceNumber());
                if (uMedia.getUrl() == null)
                    throw new IOException("UploadMedia.getUrl() is null for url: " + url + " in uploadTransaction: " + uploadTransaction.getReferenceNumber());

                // A null request means the file is missing on disk or no upload URL is stored; it
                // is turned into an IOException so both cases take the retry path below.
                request = buildUploadRequest(uMedia);
                if (request != null) {
                    Observable<Response> observable = uploadToS3(httpClient, request);
                    // The state is set before subscribing so resume sees UPLOAD_TASK_CREATED while
                    // the PUT is pending.
                    state = UploadState.UPLOAD_TASK_CREATED;
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(uploadObserver);
                } else {
                    throw new IOException("File was not found for upload media " + url);
                }

            } catch (IOException e) {
                // While the copied count is at most 10, the stored count is raised, the file size
                // recomputed, and createUploadTask is called again at once with the refreshed row;
                // above 10 the error is reported instead.
                if (uMedia.realmGet$errorCount() <= 10) {
                    Realm r = realmManager.openRealm();
                    try {
                        r.executeTransaction(realmTransaction -> {
                            uploadMedia = r.where(UploadMedia.class).equalTo("url", url).findFirst();
                            if (uploadMedia != null) {
                                uploadMedia.setFileSize();
                                uploadMedia.realmSet$errorCount(uploadMedia.realmGet$errorCount() + 1);
                            }
                        });
                        state = UploadState.NEEDS_MEDIA_URL;
                        createUploadTask(this.uploadMedia);
                    } finally {
                        if (r != null) r.close();
                    }

                } else {
                    listener.logError(getUrl(), e);
                }
            }
        } else {
            Timber.i("Upload task is already uploading file");
        }
    }

    /**
     * Uri.getPath turns the media url into a filesystem path; the body carries the file's content
     * type and current length, and its progress callback updates bytesUploaded.
     */
    private Request buildUploadRequest(UploadMedia uMedia) throws IOException {
        Request request = null;
        String path = Uri.parse(uMedia.getUrl()).getPath();
        File file = new File(path);
        if (file.exists() && uMedia.getUploadUrl() != null) {
            FileUploadBody fileUploadBody = new FileUploadBody(file, uMedia.getContentType(), file.length(),
                    (progress, total) -> bytesUploaded = progress);
            request = new Request.Builder()
                    .url(uMedia.getUploadUrl())
                    .put(fileUploadBody)
                    .build();
        }
        return request;
    }

    private Observable<Response> uploadToS3(OkHttpClient httpClient, Request request) {
        // The call runs synchronously on the subscribing io thread; setCancellable ties disposal
        // to call.cancel, so cancel aborts an in-flight PUT.
        return Observable.create(emitter -> {
            Call call = httpClient.newCall(request);
            emitter.setCancellable(call::cancel);
            // The response is closed when onNext returns, so the observer must read it inside
            // onNext.
            try (Response response = call.execute()) {
                emitter.onNext(response);
                emitter.onComplete();
            } catch (IOException e) {
                // tryOnError drops the error if the stream was already disposed, for example after
                // cancel aborted the call.
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Listens for the file url to upload to s3.
     */
    private final Observer<FileUrlResponse> fileUrlObserver = new Observer<FileUrlResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            Timber.i("Retrieving File Url from server for media with url: " + url);
            // The disposable is kept so cancel can stop the request and its retry timers.
            fileUrlDisposable = d;
            fileUrlRequested = true;
        }

        @Override
        public void onNext(FileUrlResponse fileUrlResponse) {
            handleFileUrl(fileUrlResponse);
        }

        @Override
        public void onError(Throwable e) {
            Timber.d(e, "An error occurred retrieving a file url from server");
            // Clearing the flag lets a later resume issue a new request.
            fileUrlRequested = false;
            fail(e);
        }

        @Override
        public void onComplete() {
            fileUrlRequested = false;
        }

        public void handleFileUrl(FileUrlResponse fileResponse) {
            if (fileResponse != null) {
                Timber.i("Received successful response for file upload url request");
                onFileUrlReceived(fileResponse);
            } else {
                // A null body is treated like any other failure: error count reset, state back to
                // NEEDS_MEDIA_URL, error reported.
                fail(new Throwable("Received a null response for file url"));
            }
        }
    };

    private final Observer<Response> uploadObserver = new Observer<Response>() {

        @Override
        public void onSubscribe(Disposable d) {
            // Stored for cancel; the flag blocks duplicate uploads until a terminal event.
            uploadDisposable = d;
            uploadStarted = true;
            Timber.i("Started uploading file to s3 with path: " + url);
        }

        @Override
        public void onNext(Response uploadFileResponse) {
            Realm realm = realmManager.openRealm();
            try {
                UploadMedia media = realm.where(UploadMedia.class).equalTo("url", url).findFirst();
                if (media != null) {
                    Timber.i("Completed file upload to s3 for media with path: " + media.getUrl() + " to url: " + media.getUploadUrl());
                }
            } finally {
                if (realm != null) realm.close();
            }

            // A non-2xx HTTP status still arrives through onNext, so it is sent to onError with
            // the response message to reach the same retry logic as network failures.
            if (!uploadFileResponse.isSuccessful()) {
                Throwable t = new Throwable(uploadFileResponse.message());
                uploadObserver.onError(t);
            } else {
                onUploadComplete(uploadFileResponse);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Cleared first so the retry started from onUploadError is allowed to create a new
            // PUT.
            uploadStarted = false;
            Timber.d(e, "Error uploading media to s3 with url: " + url);
            onUploadError(e);
        }

        @Override
        public void onComplete() {
            uploadStarted = false;
        }
    };

    /**
     * Process a file url received to upload the media to
     */
    private void onFileUrlReceived(FileUrlResponse fileUrlResponse) {
        // Any response moves the state to HAS_MEDIA_URL; the branches below may override it.
        state = UploadState.HAS_MEDIA_URL;

        Realm realm = realmManager.openRealm();
        try {
            uploadMedia = realm.where(UploadMedia.class).equalTo("url", url).findFirst();
            if (uploadMedia == null) {
                Timber.d(new Throwable("An error occurred"), "Upload media was null");
                state = UploadState.NEEDS_MEDIA_URL;
                return;
            }

            // if the reported size is >= the file size and not 0
            // then file was already uploaded
            if (fileUrlResponse.getSize() >= uploadMedia.getFileSize() && fileUrlResponse.getSize() != 0) {
                Timber.i("Upload task already finished for media: " + url + " in transaction " + uploadMedia.getTransactionId());
                state = UploadState.FINISHED;
                bytesUploaded = uploadMedia.getFileSize();
                listener.log(getUrl());
                return;
            }

            Timber.i("Retrieved file upload url to upload to s3: " + fileUrlResponse.getUploadUrl());
            // Saving the upload URL and zeroing the error count gives each new URL a fresh retry
            // budget.
            realm.executeTransaction(realmTransaction -> {
                uploadMedia.setUploadUrl(fileUrlResponse.getUploadUrl());
                uploadMedia.setErrorCount(0);
                realm.insertOrUpdate(uploadMedia);
            });

            // Only a running task starts the PUT; after cancel the URL stays stored on the row.
            if (running) {
                createUploadTask(uploadMedia);
            }

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Reports a failure back to the delegate for the file path
     */
    private void fail(Throwable exception) {
        // Gives up on the current attempt: the error count is zeroed so a later resume starts a
        // fresh retry budget, progress and state are reset, then the error is reported.
        Realm realm = realmManager.openRealm();
        try {
            realm.executeTransaction(realmTransaction -> {
                uploadMedia = realm.where(UploadMedia.class).equalTo("url", url).findFirst();
                if (uploadMedia != null) {
                    uploadMedia.realmSet$errorCount(0);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
        bytesUploaded = 0;
        state = UploadState.NEEDS_MEDIA_URL;
        listener.logError(getUrl(), exception);
    }

    private void resetAndResume() {
        // The state is set before cancel so cancel zeroes bytesUploaded, and cancel clears running
        // and the in-flight flags so resume passes its guards and requests a fresh file URL.
        state = UploadState.NEEDS_MEDIA_URL;
        cancel();
        resume();
    }

    private void onUploadComplete(Response response) {
        Timber.i("Upload complete for UploadMedia: " + url + "in transaction: " + uploadTransaction.getId());
        // State is marked finished first, so isFinished is already true when the listener is told.
        state = UploadState.FINISHED;
        Realm realm = realmManager.openRealm();
        try {
            UploadMedia media = realm.where(UploadMedia.class).equalTo("url", url).findFirst();
            // Progress is pinned to the stored file size so callers see a full upload even if the
            // last progress callback reported less.
            if (media != null && media.isValid()) {
                bytesUploaded = media.getFileSize();
            }
        } finally {
            if (realm != null) realm.close();
        }
        listener.log(getUrl());
    }

    private void onUploadError(Throwable throwable) {
        Timber.d(throwable, "Upload Media Error");

        Realm realm = realmManager.openRealm();
        try {
            // Setters inside a transaction need a managed object, so the row is fetched again when
            // the field is null, invalid or detached.
            if (uploadMedia == null || !uploadMedia.isValid() || !uploadMedia.isManaged()) {
                realm.executeTransaction(realmTransaction -> uploadMedia = realm.where(UploadMedia.class).equalTo("url", url).findFirst());
            }

            // Example: a count of 9 becomes 10 and the whole flow restarts with a new file URL;
            // the next failure, at 10, gives up and puts the count back to 0.
            if (uploadMedia != null && uploadMedia.realmGet$errorCount() < 10) {
                realm.executeTransaction(realmTransaction -> uploadMedia.realmSet$errorCount(uploadMedia.realmGet$errorCount() + 1));
                resetAndResume();

            } else {
                Timber.d(throwable, "uploadFailed: for media with url: " + url);
                realm.executeTransaction(realmTransaction -> {
                    if (uploadMedia != null) {
                        uploadMedia.realmSet$errorCount(0);
                    }
                });
                bytesUploaded = 0;
                state = UploadState.NEEDS_MEDIA_URL;
                listener.logError(getUrl(), throwable);
            }

        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Cancel uploading this UploadMedia object
     */
    void cancel() {
        // Disposing stops further observer callbacks; only MEDIA_URL_REQUESTED falls back, so the
        // next resume requests again, while the other states are kept as they are.
        Timber.e("Cancel was called for file with path: " + url);
        fileUrlObservable = null;
        retryObservable = null;
        if (fileUrlDisposable != null) fileUrlDisposable.dispose();
        if (uploadDisposable != null) uploadDisposable.dispose();
        fileUrlRequested = false;
        uploadStarted = false;
        if (state == UploadState.MEDIA_URL_REQUESTED) state = UploadState.NEEDS_MEDIA_URL;
        running = false;
        listener.logInfo(getUrl());
        // A finished task keeps its full byte count so progress totals stay complete after cancel.
        if (state != UploadState.FINISHED) {
            bytesUploaded = 0;
        }
    }

    /**
     * Called when we are deleting this UploadMedia object.
     * Cancels all requests and deletes the UploadMedia from realm
     */
    void delete() {
        // Deletion stops all work first, then removes the row so a later init for the same url
        // starts with a new row.
        if (uploadMedia != null) {
            Timber.i("Delete UploadTask for UploadMedia: " + url + " in transaction: " + uploadTransaction.getId());
        } else {
            Timber.i(new Throwable("Upload media for upload task " + getUrl() + " was null, deleting upload task"));
        }
        cancel();
        Realm realm = realmManager.openRealm();
        try {
            realm.executeTransaction(realmTransaction -> {
                UploadMedia toDelete = realm.where(UploadMedia.class).equalTo("url", url).findFirst();
                if (toDelete != null) {
                    toDelete.deleteFromRealm();
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
        this.uploadMedia = null;
    }

    public boolean isFinished() {
        return this.state == UploadState.FINISHED;
    }

    public boolean isUploading() {
        // True from the file-URL request until the PUT has been created; NEEDS_MEDIA_URL and
        // FINISHED count as not uploading.
        return this.state == UploadState.MEDIA_URL_REQUESTED ||
                this.state == UploadState.HAS_MEDIA_URL ||
                this.state == UploadState.UPLOAD_TASK_CREATED;
    }

    /**
     * States normally advance in declaration order; failures and resets return to NEEDS_MEDIA_URL,
     * and a server-reported full size can jump straight to FINISHED.
     */
    private enum UploadState {
        NEEDS_MEDIA_URL,    // needs the media url, will create a upload task for s3 upload when complete
        MEDIA_URL_REQUESTED, // media has been requested, will create a upload task for s3 upload when complete
        HAS_MEDIA_URL,       // has the media url, has not started the upload task yet
        UPLOAD_TASK_CREATED, // has the upload task created
        FINISHED             // has uploaded the upload media to amazon
    }

}
