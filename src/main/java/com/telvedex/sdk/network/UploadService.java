/*
 * Runs queued uploads of stored transactions as an Android Service. It keeps a static, key-sorted
 * map from reference number to UploadServiceTransaction, which is filled from Realm whenever
 * network status changes. A one-second ticker on the main thread broadcasts each transaction's
 * progress, hands its pending tasks to a fixed-size thread pool, and acts on its status: finished
 * or offline entries are removed, and failed ones free their upload slot. At most four
 * transactions upload at once, tracked by a shared counter plus a per-instance set of active
 * reference numbers. When nothing is left in progress and every entry is complete or offline, the
 * service clears its state and stops itself.
 */
package com.telvedex.sdk.network;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.NetworkMonitor.NetworkStatus;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.network.UploadServiceTransaction.UploadStatus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class UploadService extends Service {
    /**
     * Keyed by reference number. The skip-list map iterates in key order, so
     * startPendingTransactions considers lower keys first. Its iterators also tolerate removal
     * during the ticker's loop.
     */
    static final Map<String, UploadServiceTransaction> uploadTransactions = new ConcurrentSkipListMap<>();
    /**
     * Used for both the core and maximum thread counts. onCreate resets it to the processor count
     * if it has been set to zero or below.
     */
    public static int poolSize = Runtime.getRuntime().availableProcessors();
    /**
     * Number of transactions currently started and not yet released. It is static, so onDestroy
     * resets it to zero for the next service instance.
     */
    private static AtomicInteger inProgressCount = new AtomicInteger(0);
    /**
     * Reference numbers counted in inProgressCount. decrementActive only lowers the count when it
     * can remove a number from this set, so a status seen on many ticks is released once.
     */
    private final Set<String> activeRefNums = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    @Inject
    TemplateRepository photoManager;
    @Inject
    SettingsReader settingsManager;
    @Inject
    Record360Api record360Api;
    @Inject
    RealmManager realmManager;
    @Inject
    NetworkMonitor networkManager;
    @Inject
    FileStorage transactionFactory;
    private ThreadPoolExecutor executor;
    /**
     * Serves as the executor's work queue, which lets enqueueTask check whether a task is already
     * waiting before submitting it again.
     */
    private final BlockingDeque<Runnable> pendingTasks = new LinkedBlockingDeque<>();
    private Disposable tickSubscription;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection, the executor, the ticker and the network subscription are all set up only
        // when a component is available.
        if (ComponentHolder.getComponent() != null) {
            ComponentHolder.getComponent().inject(this);

            if (poolSize <= 0) {
                poolSize = Runtime.getRuntime().availableProcessors();
            }

            // Core size equals maximum size, so the pool never grows past poolSize threads. Extra
            // tasks wait in the unbounded pendingTasks queue.
            executor = new ThreadPoolExecutor(poolSize, poolSize, 1, TimeUnit.SECONDS, pendingTasks);

            // RxJava setup
            tickSubscription = startPolling();

            networkManager.subscribe2(networkObserver);
            // Asks the monitor to report the current connectivity, so the observer can load and
            // start stored transactions right away instead of waiting for a change.
            networkManager.onConnectivityChanged();
        }
    }

    /**
     * Ticks every 1000 ms on the io scheduler but runs broadcastProgress on the main thread.
     * broadcastProgress returns true because an RxJava 2 map may not emit null.
     */
    private Disposable startPolling() {
        return Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> broadcastProgress())
                .subscribe();
    }

    /**
     * Pauses the state of every unfinished transaction. Anything not already COMPLETE or OFFLINE
     * becomes OFFLINE.
     */
    private void markOffline() {
        for (UploadServiceTransaction serviceTransaction : uploadTransactions.values()) {
            if (serviceTransaction.getStatus() != UploadStatus.OFFLINE && serviceTransaction.getStatus() != UploadStatus.COMPLETE) {
                serviceTransaction.setStatus(UploadStatus.OFFLINE);
            }
        }
    }

    /**
     * Moves OFFLINE entries back to PENDING so the next startPendingTransactions call picks them
     * up.
     */
    private void resumeOfflineTransactions() {
        for (UploadServiceTransaction serviceTransaction : uploadTransactions.values()) {
            if (serviceTransaction.getStatus() == UploadStatus.OFFLINE) {
                serviceTransaction.setStatus(UploadStatus.PENDING);
            }
        }
    }

    /**
     * Resets the four error states, and their retry counts, back to PENDING, then fills any free
     * upload slots.
     */
    public void restartFailedTransactions() {
        for (UploadServiceTransaction serviceTransaction : uploadTransactions.values()) {
            UploadStatus status = serviceTransaction.getStatus();
            if (status == UploadStatus.ERROR ||
                    status == UploadStatus.ERROR_401 ||
                    status == UploadStatus.ERROR_402 ||
                    status == UploadStatus.ERROR_MISSING_FILES) {
                serviceTransaction.setRetryCount(0);
                serviceTransaction.setStatus(UploadStatus.PENDING);
            }
        }

        startPendingTransactions();
    }

    /**
     * Syncs the in-memory map with Realm. It collects the reference numbers of stored transactions
     * that have already uploaded, and it adds a service transaction for each stored,
     * not-yet-uploaded one the map does not hold yet.
     */
    private void removeUploadedTransactions() {
        final ArrayList<String> uploadedReferenceNumbers = new ArrayList<>();

        try (Realm realm = realmManager.openRealm()) {
            // collect the uploaded transactions and start tracking any stored ones not yet known
            realm.executeTransaction(realmTransaction -> {
                RealmResults<UploadTransaction> results = realm.where(UploadTransaction.class).findAll();
                ArrayList<UploadTransaction> storedTransactions = new ArrayList<>(results);
                // Sorts the stored transactions by UploadTransaction's own ordering before they
                // are scanned.
                Collections.sort(storedTransactions);
                for (UploadTransaction storedTransaction : storedTransactions) {
                    // copyFromRealm gives a detached copy, so the object kept by the service
                    // transaction can still be read after this Realm is closed.
                    UploadTransaction uploadTransaction = realm.copyFromRealm(storedTransaction);
                    if (uploadTransaction.hasUploaded()) {
                        uploadedReferenceNumbers.add(uploadTransaction.getReferenceNumber());
                        continue;
                    }
                    // Existing entries are kept as they are, so their current status and progress
                    // survive repeated syncs.
                    if (!uploadTransactions.containsKey(uploadTransaction.getReferenceNumber())) {
                        UploadServiceTransaction serviceTransaction = new UploadServiceTransaction(uploadTransaction,
                                realmManager, transactionFactory, record360Api, getBaseContext());
                        uploadTransactions.put(uploadTransaction.getReferenceNumber(), serviceTransaction);
                    }
                }
            });

            // now remove any UploadTransactions that were successfully uploaded above
            if (uploadedReferenceNumbers.size() > 0) {
                for (String refNum : uploadedReferenceNumbers) {
                    boolean success = realmManager.deleteUploadTransaction(refNum, realm);
                    if (!success) {
                        Timber.e(new Throwable("Could not delete UploadTransaction properly with ref:" + refNum));
                    }
                }
            }
        }

        // With nothing stored left to upload, this may stop the service at once.
        if (uploadTransactions.size() == 0) {
            stopIfIdle();
        }
    }

    // this method gets called every second
    final boolean broadcastProgress() {
        // For each entry, it sends a progress broadcast unless an unfinished transaction is no
        // longer valid. It then applies the entry's status, which may remove the entry from the
        // map during this loop.
        for (Map.Entry<String, UploadServiceTransaction> entry : uploadTransactions.entrySet()) {
            UploadServiceTransaction serviceTransaction = entry.getValue();
            UploadTransaction transaction = serviceTransaction.getTransaction();
            if (transaction != null) {
                // COMPLETE and OFFLINE entries are broadcast even when invalid. Other statuses
                // skip the broadcast once the transaction is invalid.
                if ((serviceTransaction.getStatus() != UploadStatus.COMPLETE &&
                        serviceTransaction.getStatus() != UploadStatus.OFFLINE)
                        && !transaction.isValid()) {
                    Timber.i("upload transaction with reference num: "
                            + entry.getKey() + " was invalid or deleted");
                } else {
                    UploadTransactionProgress progress = new UploadTransactionProgress(serviceTransaction);
                    // The local broadcast carries the progress intent plus the reference number as
                    // an extra, so receivers can tell the transactions apart.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(progress.getIntent()
                            .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", serviceTransaction.getTransaction().getReferenceNumber()));
                    // Each tick passes the transaction's waiting tasks to the executor.
                    cancelPendingRequests(serviceTransaction);
                }
            }
            // Runs even when the transaction is null, so that case gets logged on every tick.
            handleStatus(entry.getKey(), serviceTransaction);
        }
        return true;
    }

    /**
     * COMPLETE and OFFLINE entries, and error entries whose transaction is no longer valid,
     * release their slot and leave the map. Error entries that are still valid release their slot
     * but stay, so they can be restarted later.
     */
    private void handleStatus(String refNum, UploadServiceTransaction serviceTransaction) {
        UploadStatus status = serviceTransaction.getStatus();
        UploadTransaction uploadTransaction = serviceTransaction.getTransaction();

        if (uploadTransaction != null) {
            if (status == UploadStatus.COMPLETE ||
                    status == UploadStatus.OFFLINE ||
                    (status == UploadStatus.ERROR && !uploadTransaction.isValid()) ||
                    (status == UploadStatus.ERROR_401 && !uploadTransaction.isValid()) ||
                    (status == UploadStatus.ERROR_402 && !uploadTransaction.isValid()) ||
                    (status == UploadStatus.ERROR_MISSING_FILES && !uploadTransaction.isValid())) {
                decrementActive(refNum);
                removeTransaction(refNum);
            } else if (status == UploadStatus.ERROR ||
                    status == UploadStatus.ERROR_401 ||
                    status == UploadStatus.ERROR_402 ||
                    status == UploadStatus.ERROR_MISSING_FILES) {
                decrementActive(refNum);
            }
        } else {
            Timber.e(new Throwable("UploadServiceTransaction does not have an UploadTransaction"));
        }
    }

    /**
     * Freeing a slot immediately starts another PENDING transaction if one exists. For example,
     * with four active and one pending, one completing brings the count to 3 and then back to 4.
     */
    private void decrementActive(String refNum) {
        if (activeRefNums.remove(refNum) && inProgressCount.get() > 0) {
            Timber.i("removed transaction (in-progress -> idle) with ref num: " + refNum);
            inProgressCount.decrementAndGet();
            startPendingTransactions();
        }
    }

    /**
     * The ids are copied first because removePendingTask changes the collection being iterated.
     * Each removed task goes to enqueueTask, which ignores null.
     */
    private void cancelPendingRequests(UploadServiceTransaction serviceTransaction) {
        if (serviceTransaction.hasPendingTasks()) {
            ArrayList ids = new ArrayList(serviceTransaction.getPendingTaskIds());
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
                Object id = iterator.next();
                enqueueTask(serviceTransaction.removePendingTask((String) id));
            }
        }
    }

    /**
     * Scans in key order and starts PENDING transactions until four are in progress. For example,
     * with the count at 3 and two pending entries, the first starts and raises the count to 4, and
     * the second waits.
     */
    private void startPendingTransactions() {
        for (UploadServiceTransaction serviceTransaction : uploadTransactions.values()) {
            // at most four transactions upload at the same time
            if (inProgressCount.get() < 4 &&
                    serviceTransaction.getStatus() == UploadStatus.PENDING) {
                serviceTransaction.startUploading(false);
                inProgressCount.getAndIncrement();
                activeRefNums.add(serviceTransaction.getTransaction().getReferenceNumber());
                Timber.i("added transaction (idle -> in-progress) with ref num: " + serviceTransaction.getTransaction().getReferenceNumber());
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Supports two extras. restartRefNum retries one known transaction, deleting its media
        // files first when replaceMissingMedia is true. restartAll set to true retries every
        // failed transaction. An unknown reference number is ignored.
        Timber.i("Starting the UploadService");

        if (intent != null) {
            if (intent.hasExtra("restartRefNum")) {
                String refNum = intent.getStringExtra("restartRefNum");
                boolean replaceMissingMedia = intent.getBooleanExtra("replaceMissingMedia", false);
                UploadServiceTransaction serviceTransaction = uploadTransactions.get(refNum);
                if (serviceTransaction != null) {
                    if (replaceMissingMedia) {
                        serviceTransaction.deleteAllMediaFiles();
                    }
                    serviceTransaction.setRetryCount(0);
                    serviceTransaction.setStatus(UploadStatus.PENDING);
                    startPendingTransactions();
                }
            } else if (intent.hasExtra("restartAll")) {
                boolean restartAll = intent.getBooleanExtra("restartAll", false);
                if (restartAll) {
                    restartFailedTransactions();
                }
            }
        }

        // Returns the base Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("UploadService is calling onDestroy");
        // The ticker is stopped first so no further broadcasts or status handling run while
        // teardown proceeds.
        disposeTicker();
        UploadService.pauseAllTransactions();
        networkManager.unsubscribe(networkObserver);
        // shutdown refuses new tasks, but tasks already queued still run.
        executor.shutdown();
        // The map and counter are static and would outlive this instance, so they are reset here
        // for the next start.
        uploadTransactions.clear();
        inProgressCount.set(0);
    }

    /**
     * A task equal to one still waiting in the queue is not submitted twice. A task rejected after
     * shutdown only has its stack trace printed.
     */
    public void enqueueTask(UploadTask newTask) {
        if (newTask != null && !pendingTasks.contains(newTask)) {
            try {
                executor.execute(newTask);
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each removal may stop the service if nothing else remains active.
     */
    public void removeTransaction(String refNum) {
        uploadTransactions.remove(refNum);
        stopIfIdle();
    }

    /**
     * Static and synchronized on the class, so calls from the network observer and onDestroy do
     * not overlap.
     */
    synchronized public static void pauseAllTransactions() {
        for (UploadServiceTransaction serviceTransaction : uploadTransactions.values()) {
            serviceTransaction.stopUploading();
        }
    }

    /**
     * An empty map counts as idle. The service stops only when every entry is COMPLETE or OFFLINE
     * and the in-progress count is zero; a single PENDING or error entry keeps it running.
     */
    private void stopIfIdle() {
        boolean allIdle = true;
        for (UploadServiceTransaction serviceTransaction : uploadTransactions.values()) {
            UploadStatus status = serviceTransaction.getStatus();
            if (status != UploadStatus.COMPLETE && status != UploadStatus.OFFLINE) {
                allIdle = false;
                break;
            }
        }

        if (allIdle && inProgressCount.get() == 0) {
            uploadTransactions.clear();
            disposeTicker();
            stopSelf();
        }
    }

    private void disposeTicker() {
        // Guards against disposing twice, since both stopIfIdle and onDestroy call this.
        if (!tickSubscription.isDisposed()) {
            tickSubscription.dispose();
        }
    }

    /**
     * A field initialiser, so the observer already exists when onCreate subscribes it.
     */
    public Observer<NetworkStatus> networkObserver = new Observer<NetworkStatus>() {
        @Override
        public void onNext(NetworkStatus value) {
            handleNetworkStatus(value);
        }

        @Override
        public void onSubscribe(Disposable d) {
            Timber.i("Subscribed UploadService to NetworkManager updates");
        }

        // On connection, offline entries are marked PENDING before the Realm sync adds new ones,
        // and everything PENDING is then started. On any other status, the map is synced,
        // unfinished entries are marked OFFLINE, and all uploads are paused.
        public void handleNetworkStatus(NetworkStatus status) {
            if (status == NetworkStatus.CONNECTED) {
                resumeOfflineTransactions();
                removeUploadedTransactions();
                startPendingTransactions();
            } else {
                removeUploadedTransactions();
                markOffline();
                UploadService.pauseAllTransactions();
            }
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "Error with NetworkManager updates");
        }

        @Override
        public void onComplete() {
            Timber.i("Observer is done listening for updates");
        }
    };
}
