/*
 * Drives one stored upload transaction through three stages: look up a server asset id for its
 * reference number when none is saved, queue each photo, video, signature with a url and identity
 * media item as a per-file UploadTask keyed by its url, and post the transaction record once every
 * task reports finished. Status moves from PENDING or OFFLINE to UPLOADING, then POSTING, then
 * COMPLETE, or to one of the error states. The guards in startUploading, postSelf and
 * stopUploading read that status to decide what may run. Task callbacks re-enter checkCompletion,
 * which either posts or queues more files, and a static counter caps queued, unfinished tasks at
 * 30 across every instance. Results are broadcast locally, and the stored record is deleted after
 * a successful post.
 */
package com.telvedex.sdk.network;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.MediaInterface;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.utils.BackoffCalculator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Holds the in-memory state for one transaction; after each Realm write, transaction is replaced
 * by a detached copy, so later reads do not depend on an open Realm.
 */
public class UploadServiceTransaction {

    /**
     * Set the first time a media item without a url is met, so the repair and deletion of url-less
     * identity media runs at most once per instance.
     */
    private boolean identityMediaCleaned = false;
    UploadTransaction transaction;
    /**
     * Tasks keyed by media url. A task is created once per url and reused on later passes, so its
     * uploading or finished state survives re-queuing.
     */
    private Map<String, UploadTask> uploadTasks;
    UploadStatus status;
    /**
     * Urls handed out for upload but not yet taken. In this class they are removed only through
     * removePendingTask, and queueMediaUploads skips any url already listed here.
     */
    private ArrayList<String> pendingTaskIds;
    RealmManager realmManager;
    private FileStorage storageManager;
    private Record360Api api;
    private Context context;
    /**
     * Shared by the asset lookup retries and the post retries; the asset success path resets it to
     * 0, and setRetryCount lets callers preset it.
     */
    int retryCount;
    /**
     * Counts getCompletedBytes calls so that progress is logged only on every 60th call.
     */
    private int progressCounter;
    /**
     * Refreshed only inside getCompletedBytes; getTotalBytes returns whatever the last such call
     * computed.
     */
    private long totalBytes;
    /**
     * Static, so the 30-task cap in queueMediaUploads applies to all instances together, and each
     * startUploading resets it to 0 for every instance at once.
     */
    private static AtomicInteger activeUploadCount = new AtomicInteger(0);

    /**
     * Each callback frees one slot in the shared counter without letting it go below zero; only
     * log then calls checkCompletion, which posts or queues more media.
     */
    private SdkLogger taskListener = new SdkLogger() {
        @Override
        public void log(String taskId) {
            if (activeUploadCount.get() > 0) {
                activeUploadCount.decrementAndGet();
            }
            checkCompletion();
        }

        @Override
        public void logInfo(String taskId) {
            Timber.i("Upload task stopped with id: " + taskId);
            if (activeUploadCount.get() > 0) {
                activeUploadCount.decrementAndGet();
            }
        }

        // One failed task fails the whole transaction: the task is dropped from the map and
        // deleted, the status is set, and every remaining task is cancelled. No retry or post
        // starts from here.
        @Override
        public void logError(String taskId, Throwable error) {
            if (activeUploadCount.get() > 0) {
                activeUploadCount.decrementAndGet();
            }
            Timber.e(error, "Cancelling transaction upload with ref: " + transaction.getReferenceNumber() + " due to media: " + taskId);

            UploadTask errorTask = uploadTasks.get(taskId);

            if (errorTask != null) {
                uploadTasks.remove(taskId);
                errorTask.delete();
            }

            // An IOException maps to ERROR_MISSING_FILES, which startUploading never restarts; any
            // other throwable maps to ERROR, which a restart with checkRestart accepts.
            if (error instanceof IOException) {
                status = UploadStatus.ERROR_MISSING_FILES;
            } else {
                status = UploadStatus.ERROR;
            }

            for (UploadTask uploadTask : uploadTasks.values()) {
                uploadTask.cancel();
            }

        }
    };

    /**
     * Receives the result of every post attempt, including retries, because handlePostError
     * subscribes this same observer again.
     */
    private Observer<Response<ResponseBody>> postObserver = new Observer<Response<ResponseBody>>() {
        @Override
        public void onSubscribe(Disposable d) {
            Timber.i("Starting to post transaction to server");
        }

        @Override
        public void onNext(Response<ResponseBody> transactionPostResponse) {
            handlePostResponse(transactionPostResponse);
        }

        @Override
        public void onError(Throwable e) {
            handlePostError(e);
        }

        @Override
        public void onComplete() {
        }

        public void handlePostResponse(Response<ResponseBody> transactionPostResponse) {
            // An unsuccessful response takes the same retry path as a network error, with the HTTP
            // message wrapped in a Throwable.
            if (!transactionPostResponse.isSuccessful() || transactionPostResponse.code() == 422) {
                handlePostError(new Throwable(transactionPostResponse.message()));
            } else {
                onTransactionPosted();
            }
        }
    };

    /**
     * Starts in PENDING with no tasks; nothing is requested until startUploading runs.
     */
    UploadServiceTransaction(UploadTransaction transaction,
                             RealmManager realmManager,
                             FileStorage storageManager,
                             Record360Api api,
                             Context context) {
        this.transaction = transaction;
        this.uploadTasks = new HashMap<>();
        this.status = UploadStatus.PENDING;
        this.pendingTaskIds = new ArrayList<>();
        this.realmManager = realmManager;
        this.storageManager = storageManager;
        this.api = api;
        this.context = context;
    }

    /**
     * Removes the url from the pending list and returns its task, or null if none exists; the task
     * stays in uploadTasks so completion checks still count it.
     */
    UploadTask removePendingTask(String taskUrl) {
        pendingTaskIds.remove(taskUrl);
        return uploadTasks.get(taskUrl);
    }

    ArrayList<String> getPendingTaskIds() {
        return pendingTaskIds;
    }

    boolean hasPendingTasks() {
        return !pendingTaskIds.isEmpty();
    }

    public UploadTransaction getTransaction() {
        return transaction;
    }

    public UploadStatus getStatus() {
        return status;
    }

    /**
     * Without checkRestart, only PENDING or OFFLINE start an upload; with it, ERROR, ERROR_401,
     * ERROR_402 and UPLOADING also restart. For example, ERROR_401 with checkRestart false does
     * nothing, and with true it restarts. POSTING, COMPLETE and ERROR_MISSING_FILES never start
     * here.
     */
    void startUploading(boolean checkRestart) {
        boolean readyForRestart = status == UploadStatus.ERROR
                || status == UploadStatus.ERROR_401
                || status == UploadStatus.ERROR_402
                || status == UploadStatus.UPLOADING
                || status == UploadStatus.PENDING;
        boolean readyForStart = status == UploadStatus.PENDING || status == UploadStatus.OFFLINE;

        // A missing or invalid record is marked ERROR without any request.
        if (transaction == null || !transaction.isValid()) {
            status = UploadStatus.ERROR;
        } else if ((checkRestart && readyForRestart) || readyForStart) {
            // Resets the counter shared by all instances before any queuing begins.
            activeUploadCount.set(0);
            status = UploadStatus.UPLOADING;
            Timber.i("Staring upload of upload transaction: " + transaction.getReferenceNumber() + ", id: " + transaction.getId());
            // A null or empty asset id means the server asset must be fetched before any file is
            // queued.
            if (transaction.getAssetId() == null || transaction.getAssetId().length() == 0 || transaction.getAssetId().equals("")) {
                AssetRequest request = new AssetRequest(transaction.getReferenceNumber());
                Observable<AssetResponse> responseObservable = api.getAssetForReferenceNumber(transaction.getAuthenticationToken(), request);
                responseObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(throwableObservable -> throwableObservable.flatMap(throwable -> {
                            retryCount++;
                            if (retryCount <= 10) {
                                if (!(throwable instanceof HttpException)
                                        || ((HttpException) throwable).code() != 401 && ((HttpException) throwable).code() != 402) {
                                    return Observable.timer(BackoffCalculator.calculateBackoff(retryCount), TimeUnit.SECONDS);
                                }
                                Timber.w("Skipping retry was fatal exception code %s", ((HttpException) throwable).code());
                            }
                            return Observable.error(throwable);
                        }))
                        .subscribe(assetResponse -> {
                            Timber.i("Successfully Received asset for reference: " + transaction.getReferenceNumber());
                            // Re-reads the managed record by id, stores the asset id and a
                            // creation timestamp, then keeps a detached copy as transaction.
                            try (Realm realm = realmManager.openRealm()) {
                                realm.executeTransaction(realmTransaction -> {
                                    String createdAt = Record360SDK.DATE_FORMAT.format(new Date());
                                    transaction = (UploadTransaction) realm.where(UploadTransaction.class).equalTo("id", transaction.getId()).findFirst();
                                    transaction.setAssetId(assetResponse.getAsset().getAssetId());
                                    transaction.setCreatedAt(createdAt);
                                    transaction = realm.copyFromRealm(transaction);
                                });
                            }
                            // Resetting here gives the post stage its own count of 10 retries.
                            retryCount = 0;
                            processTransaction();
                        }, throwable -> {
                            // Any failure ends in ERROR unless it is an HTTP 401 or 402, which get
                            // their own states that startUploading with checkRestart accepts.
                            status = UploadStatus.ERROR;
                            if (throwable instanceof HttpException) {
                                HttpException err = (HttpException) throwable;
                                if (err.code() == 401) {
                                    status = UploadStatus.ERROR_401;
                                    Timber.e(throwable, "Authentication Error. User " + transaction.getUsername() + " needs to log in to upload this transaction.");
                                } else if (err.code() == 402) {
                                    status = UploadStatus.ERROR_402;
                                    Timber.e(throwable, "Transaction Limit Reached for user: " + transaction.getId());
                                }
                            }
                        });
            } else {
                processTransaction();
            }
        }
    }

    /**
     * Called both to start queuing and from checkCompletion to queue more. A transaction with no
     * media at all goes straight to checkCompletion, which finds the empty task map complete and
     * posts.
     */
    final void processTransaction() {
        Timber.i("Starting to process transaction with ref number: " + transaction.getReferenceNumber());

        boolean allMedia = transaction.getPhotos().size() == 0 && transaction.getVideos().size() == 0 && transaction.getSignatures().size() == 0 && transaction.getIdentityMedia().size() == 0;
        if (allMedia) {
            checkCompletion();
        } else {
            queueMediaUploads(transaction.getPhotos());
            queueMediaUploads(transaction.getVideos());
            // Signatures without a url are left out here, so they never trigger the identity media
            // repair in queueMediaUploads.
            RealmList<Signature> requiredSignatures = new RealmList<>();
            for (Signature sig : transaction.getSignatures()) {
                if (sig.getUrl() != null && sig.getUrl().length() > 0) {
                    requiredSignatures.add(sig);
                }
            }

            queueMediaUploads(requiredSignatures);
            queueMediaUploads(transaction.getIdentityMedia());

            // nothing is left waiting in the queue; check whether the transaction can be posted
            if (pendingTaskIds.size() == 0 && (uploadTasks.size() == 0 || areAllTasksComplete())) {
                // If every item was skipped because its task had already finished, no task
                // callback remains to trigger posting, so it is triggered here.
                checkCompletion();
            }
        }
    }

    /**
     * For each media url, finds or creates its task and lists it as pending, unless the shared cap
     * of 30 is reached or the task is uploading, finished or already pending.
     */
    private void queueMediaUploads(RealmList<? extends MediaInterface> mediaList) {
        for (MediaInterface media : mediaList) {
            // The first url-less item of any list starts the one-time repair: one Realm write
            // fills identity media urls from the drivers license data, and a second deletes
            // identity media still lacking a url and refreshes transaction.
            if (media.getUrl() == null || media.getUrl().length() < 1) {
                if (!identityMediaCleaned) {
                    identityMediaCleaned = true;
                    try (Realm realm = realmManager.openRealm()) {
                        realm.executeTransaction(realmTransaction -> repairIdentityMedia((UploadTransaction) realm.where(UploadTransaction.class).equalTo("id", transaction.getId()).findFirst()));
                        realm.executeTransaction(realmTransaction -> {
                            UploadTransaction updatedUploadTransaction = (UploadTransaction) realm.where(UploadTransaction.class).equalTo("id", transaction.getId()).findFirst();
                            RealmResults<IdentityMedia> duplicateNullMedia = updatedUploadTransaction.getIdentityMedia().where().isNull("url").or().equalTo("url", "").findAll();
                            Timber.i("Number of duplicate identity media: " + duplicateNullMedia.size() + " in transaction " + updatedUploadTransaction.getReferenceNumber());
                            duplicateNullMedia.deleteAllFromRealm();
                            transaction = realm.copyFromRealm(updatedUploadTransaction);
                        });
                    }
                }
                // media without a file url is not queued for upload
                continue;
            }
            UploadTask task = uploadTasks.get(media.getUrl());
            // New tasks get the shared taskListener, so their callbacks drive this instance's
            // counter, status and completion checks.
            if (task == null) {
                task = new UploadTask();
                task.init(realmManager, api, taskListener, media, transaction);
                uploadTasks.put(task.getUrl(), task);
            }
            // Once 30 are counted, the remaining items wait for a later pass started through
            // checkCompletion.
            if (activeUploadCount.get() >= 30 || task.isUploading() || task.isFinished() || pendingTaskIds.contains(task.getUrl()))
                continue;
            Timber.i("adding task %s", task.getUrl());
            // A slot is taken when the url is listed as pending and given back by a taskListener
            // callback.
            activeUploadCount.getAndIncrement();
            pendingTaskIds.add(task.getUrl());


        }
    }

    /**
     * Runs inside a Realm write on a managed record, so setDriversLicenses and setUrl are saved
     * with that write. It drops duplicate drivers license entries by front image, then gives
     * url-less identity media the file uris looked up by front image name, in list order.
     */
    private void repairIdentityMedia(UploadTransaction transaction) {
        RealmQuery<IdentityMedia> nullMediaQuery = transaction.getIdentityMedia().where().isNull("url").or().equalTo("url", "");
        RealmResults<IdentityMedia> nullMediaResults = nullMediaQuery.findAll();

        if (nullMediaResults != null && nullMediaResults.size() > 0) {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(transaction.getDriversLicenses());
            JsonArray drivers = el.getAsJsonArray();
            ArrayList<String> transactionDriversLicenseImages = new ArrayList<>();
            JsonArray newDriversLicenseArray = new JsonArray();
            // Only the front images of entries that also have a back image are recorded, so only
            // those are checked for duplicates and matched to media. For example, entries with
            // fronts a (back b), a (back b) and c (no back) keep the first and third entries and
            // record only a.
            for (JsonElement license : drivers) {
                if (!transactionDriversLicenseImages.contains(license.getAsJsonObject().get("front_image").getAsString())) {

                    if (license.getAsJsonObject().has("back_image")) {
                        Timber.i("adding front image for back image " + license.getAsJsonObject().get("back_image").getAsString());
                        transactionDriversLicenseImages.add(license.getAsJsonObject().get("front_image").getAsString());
                    }
                    newDriversLicenseArray.add(license);
                } else {
                    Timber.i("driver license was already present this is a duplicate " + license.getAsJsonObject().get("back_image").getAsString());
                }
            }

            // The stored license data is rewritten only when at least one entry is kept.
            if (newDriversLicenseArray != null && newDriversLicenseArray.size() > 0) {
                String newDriversLicensesString = newDriversLicenseArray.toString();
                transaction.setDriversLicenses(newDriversLicensesString);
            }
            Timber.i("num of null identity media in transaction " + transaction.getReferenceNumber() + ": " + nullMediaResults.size());
            // Urls are assigned only when there are at least as many url-less media as recorded
            // names, and the i-th name fills the i-th url-less media. For example, 2 url-less
            // media and names [a] set only the first; 1 url-less media and 2 names set none. A
            // null uri leaves that media unchanged.
            if (nullMediaResults.size() >= transactionDriversLicenseImages.size()) {
                for (int i = 0; i < transactionDriversLicenseImages.size(); i++) {
                    String newUrl = storageManager.getFileUriByName(transactionDriversLicenseImages.get(i));
                    Timber.i("Added missing file uri to transaction " + transaction.getReferenceNumber() + " with path: " + newUrl);
                    IdentityMedia mediaToUpdate = nullMediaResults.get(i);
                    if (newUrl != null && mediaToUpdate != null) {
                        mediaToUpdate.setUrl(newUrl);
                    }
                }
            }
        }
    }

    /**
     * Returns true for an empty map, which lets a transaction with no tasks post.
     */
    private boolean areAllTasksComplete() {
        for (UploadTask uploadTask : uploadTasks.values()) {
            if (!uploadTask.isFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posts once every task has finished; otherwise it runs another queuing pass to fill the slots
     * freed by finished tasks.
     */
    private void checkCompletion() {
        if (areAllTasksComplete()) {
            //if everything is done, we call post self
            postSelf();
        } else {
            //otherwise we'll try and get more tasks in the queue processed
            processTransaction();
        }
    }

    void stopUploading() {
        // POSTING and COMPLETE are left untouched, because the post is already under way or done.
        if (status == UploadStatus.POSTING || status == UploadStatus.COMPLETE) {
            if (transaction.isValid()) {
                Timber.i("stopUploading: Can't stop uploading the transaction, it's already posting or complete");
            } else {
                Timber.e(new Error("Invalid Action"), "stopUploading: Tried to stop uploading a transaction that no longer exists.");
            }
            return;
        }

        // The error states and OFFLINE are kept. ERROR_MISSING_FILES is not in this list, so, like
        // UPLOADING, it is reset to PENDING.
        if (!(status == UploadStatus.ERROR || status == UploadStatus.ERROR_401 || status == UploadStatus.ERROR_402 || status == UploadStatus.OFFLINE)) {
            status = UploadStatus.PENDING;
        }

        // Tasks are cancelled but kept in the map, so a later start reuses them by url.
        for (UploadTask task : uploadTasks.values()) {
            task.cancel();
        }
    }


    private void postSelf() {
        Timber.i("postSelf: Attempting to post transaction: " + transaction.getAssetId() + ", reference num: " + transaction.getReferenceNumber());
        // Posts only from UPLOADING and switches to POSTING first, so a second call while a post
        // is running returns at once.
        if (!(status == UploadStatus.UPLOADING)) {
            return;
        }
        status = UploadStatus.POSTING;

        // A record already marked as uploaded is not posted again; its local record is deleted
        // instead.
        if (!transaction.hasUploaded()) {
            TransactionPostRequest transactionPostRequest = new TransactionPostRequest(transaction);
            Observable<Response<ResponseBody>> transactionUploadObservable = createPostObservable(transactionPostRequest);
            transactionUploadObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(postObserver);
        } else {
            Timber.e(new Error("Already Uploaded"), "postSelf: An upload transaction with reference: " + transaction.getReferenceNumber() + ". Will not upload. Clean up. ");
            deleteTransaction();
        }
    }

    private void handlePostError(Throwable e) {
        Timber.e(e, "Post Error Handler Called");
        // retry posting with a growing delay, up to 10 times
        retryCount++;
        // Resubscribes postObserver with a new request built from the current transaction; once
        // retryCount passes 10, the failure is final. retryCount is not reset between post
        // attempts, so the limit counts from its current value, which setRetryCount may have set.
        if (retryCount <= 10) {
            TransactionPostRequest transactionPostRequest = new TransactionPostRequest(transaction);
            Observable<Response<ResponseBody>> transactionUploadObservable = createPostObservable(transactionPostRequest);
            transactionUploadObservable.delay(BackoffCalculator.calculateBackoff(retryCount), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(postObserver);
        } else {
            handlePostFailure(e);
        }
    }

    /**
     * Marks COMPLETE, flags the stored record as uploaded, broadcasts the reference number and
     * deletes the local record. An invalid record is reported as a duplicate instead, which turns
     * the status into ERROR.
     */
    private void onTransactionPosted() {
        status = UploadStatus.COMPLETE;
        if (!transaction.isValid()) {
            notifyDuplicateTransaction();
            return;
        }
        if (transaction != null) {
            try (Realm realm = realmManager.openRealm()) {
                realm.executeTransaction(realmTransaction -> {
                    UploadTransaction toEdit = (UploadTransaction) realm.where(UploadTransaction.class).equalTo("id", transaction.getId()).findFirst();
                    if (toEdit != null && toEdit.isValid()) {
                        // If the delete below fails, the record that is left carries hasUploaded
                        // true, which postSelf checks before posting.
                        toEdit.setHasUploaded(true);
                    }
                });
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_UPLOADED").putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", transaction.getReferenceNumber()));
            Timber.i("Upload Service transaction posted with ref: " + transaction.getReferenceNumber() + " and id: " + transaction.getId());
            deleteTransaction();
        }
    }

    private void handlePostFailure(Throwable throwable) {
        // Final post failure: every task is deleted and the map cleared, the status becomes ERROR,
        // and a failure broadcast carries the reference number. The stored record itself is kept.
        Timber.e(throwable, "error posting transaction");
        if (!transaction.isValid()) {
            notifyDuplicateTransaction();
            return;
        }
        if (transaction != null) {
            Timber.e("postFailureCallback: Transaction failed with reference: " + transaction.getReferenceNumber());
            status = UploadStatus.ERROR;
            for (UploadTask uploadTask: uploadTasks.values()) {
                uploadTask.delete();
            }
            uploadTasks.clear();

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED")
                    .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", transaction.getReferenceNumber())
                    .putExtra("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED_ERROR", "Invalid upload transaction"));
        }
    }

    private Observable<Response<ResponseBody>> createPostObservable(TransactionPostRequest transactionPostRequest) {
        Observable<Response<ResponseBody>> transactionUploadObservable;
        // A draft id selects an update of that draft on the server; otherwise a new transaction is
        // created.
        if (transaction.getDraftId() != null) {
            Timber.i("Updating Draft Transaction with id %s", transaction.getDraftId());
            transactionUploadObservable = api.updateTransaction(transaction.getAuthenticationToken(), transaction.getDraftId(), transactionPostRequest);
        } else {
            transactionUploadObservable = api.createTransaction(transaction.getAuthenticationToken(), transactionPostRequest);
        }
        return transactionUploadObservable;
    }

    private void notifyDuplicateTransaction() {
        // The broadcast carries no reference number, because nothing is read from the invalid
        // record.
        Throwable t = new Throwable("Duplicate Transaction");
        Timber.e(t, "A transaction was queued twice");
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED")
                .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", "")
                .putExtra("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED_ERROR", t.getLocalizedMessage()));
        status = UploadStatus.ERROR;

    }

    // GETTERS AND SETTERS
    public long getCompletedBytes() {
        // Sums uploaded bytes and file sizes over all tasks and caches the size sum in totalBytes.
        // PENDING and the three HTTP-related error states return 0 and leave totalBytes at 0.
        // ERROR_MISSING_FILES, OFFLINE and COMPLETE still sum whatever tasks remain.
        long completedBytes = 0;
        totalBytes = 0;
        if (status == UploadStatus.PENDING ||
                status == UploadStatus.ERROR ||
                status == UploadStatus.ERROR_401 ||
                status == UploadStatus.ERROR_402) {
            return completedBytes;
        }
        for (UploadTask uploadTask : uploadTasks.values()) {
            completedBytes += uploadTask.getBytesUploaded();
            totalBytes += uploadTask.getFileSize();
        }
        progressCounter++;
        // For example, calls 60, 120 and so on write a log line; all other calls stay silent.
        if (progressCounter % 60 == 0) {
            Timber.i("UploadServiceTransaction completed " + completedBytes + " bytes of total " + totalBytes + " bytes");
        }
        return completedBytes;
    }

    public long getTotalBytes() {
        // Holds the value from the last getCompletedBytes call, so call that method first for a
        // current figure.
        return totalBytes;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    private void deleteTransaction() {
        // Clears the task map, leaving pendingTaskIds as they are, and deletes the stored record
        // by reference number; a failed delete is only logged.
        Timber.i("Deleting Upload transaction: " + transaction.getReferenceNumber());
        uploadTasks.clear();
        try (Realm realm = realmManager.openRealm()) {
            boolean successfulDelete = realmManager.deleteUploadTransaction(transaction.getReferenceNumber(), realm);
            if (!successfulDelete) {
                logFailedDelete(transaction.getReferenceNumber());
            }
        }
    }

    private void logFailedDelete(String referenceNumber) {
        Timber.i(new Throwable("Could not delete UploadTransaction properly with ref:" + referenceNumber));
    }

    public void setStatus(UploadStatus status) {
        // Logs the change only when the record is valid and the status actually differs; the new
        // status is stored in every case.
        if (transaction != null && transaction.isValid()) {
            if (this.status != status) {
                Timber.i("Switching status of upload transaction: " + transaction.getReferenceNumber() + " from " + getStatusText(this.status) + " to " + getStatusText(status));
            }
        }
        this.status = status;
    }

    public String getStatusText(UploadStatus status) {
        // Maps each status to a localized string resource; a null status makes the switch throw a
        // NullPointerException.
        String text;
        switch (status) {
            case PENDING:
                text = context.getResources().getString(R.string.pending);
                break;
            case UPLOADING:
                text = context.getResources().getString(R.string.uploading);
                break;
            case POSTING:
                text = context.getResources().getString(R.string.posting);
                break;
            case COMPLETE:
                text = context.getResources().getString(R.string.complete);
                break;
            case ERROR:
                text = context.getResources().getString(R.string.error);
                break;
            case ERROR_401:
                text = context.getResources().getString(R.string.error_401);
                break;
            case ERROR_402:
                text = context.getString(R.string.error_402);
                break;
            case ERROR_MISSING_FILES:
                text = context.getString(R.string.error_missing_files);
                break;
            case OFFLINE:
                text = context.getResources().getString(R.string.offline);
                break;
            default:
                text = context.getResources().getString(R.string.invalid_status);
                break;

        }
        return text;
    }

    // ENUMS
    public enum UploadStatus {
        /**
         * In this class, ERROR_401 and ERROR_402 come only from the asset lookup, and
         * ERROR_MISSING_FILES only from a task failing with an IOException.
         */
        PENDING,
        UPLOADING,
        POSTING,
        COMPLETE,
        ERROR,
        ERROR_401,
        ERROR_402,
        ERROR_MISSING_FILES,
        OFFLINE
    }

    private void deleteMediaFiles(RealmList<? extends MediaInterface> mediaList) {
        // Passes each media url to storageManager.replaceWithEmptyFile; the Realm record itself is
        // not changed.
        for (MediaInterface mediaInterface : mediaList) {
            storageManager.replaceWithEmptyFile(mediaInterface.getUrl());
        }
    }

    void deleteAllMediaFiles() {
        // Unlike processTransaction, this covers every signature, including those without a url.
        deleteMediaFiles(transaction.getPhotos());
        deleteMediaFiles(transaction.getVideos());
        deleteMediaFiles(transaction.getSignatures());
        deleteMediaFiles(transaction.getIdentityMedia());
    }
}
