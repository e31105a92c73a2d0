/*
 * Relays upload progress from UploadService broadcasts to any number of RxJava observers, and
 * starts that service for uploads or restarts. A BroadcastObservable wrapped in an Observable
 * feeds intents, on the main thread, into a shared PublishSubject that each added observer
 * subscribes to. Listening starts in the constructor. It stops through stopObserving about a
 * second after the observer count reaches zero, and addObserver rebuilds it once the subscription
 * has been cleared.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.network.BroadcastObservable;
import com.telvedex.sdk.network.UploadService;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadProgressObserver {
    private Context context;
    private BroadcastObservable receiver;
    private PublishSubject<UploadTransactionProgress> progressSubject;
    private Observable<Intent> intentObservable;
    private Disposable subscription;
    /**
     * Keyed by the caller's observer so removeObserver can dispose that observer's subscription to
     * the subject.
     */
    private final Map<Observer<UploadTransactionProgress>, Disposable> observerDisposables = new ConcurrentHashMap<>();
    /**
     * Package-visible so ObserverCountCheck can read it after the delay; incremented per
     * addObserver and decremented per removeObserver.
     */
    AtomicInteger observerCount;

    public UploadProgressObserver(Context context){
        this.context=context;
        observerCount =new AtomicInteger(0);
        init();
    }

    private void init() {
        intentObservable = createProgressObservable();
        // The subject survives re-initialization, so observers still subscribed after a stop keep
        // receiving once listening resumes.
        if(progressSubject==null)
            progressSubject=PublishSubject.create();
        subscription = createSubscription();

    }

    private void resubscribe() {

        // Ends the current subscription, if still live, before replacing it, so only one
        // subscription feeds the subject.
        if(subscription.isDisposed()==false)
            subscription.dispose();

        subscription = createSubscription();
    }

    private DisposableObserver<Intent> createSubscription() {
        return intentObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Intent>() {
                    @Override
                    public void onNext(Intent intent) {
                        publishProgress(intent);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Received error while listening for updates");
                        // Errors do not end listening: a fresh subscription to the same intent
                        // observable replaces this one.
                        resubscribe();
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Finished listening for UploadService updates");
                    }
                });
    }

    /**
     * Re-initializes the intent observable if it was stopped and
     * subscribes the observer to upload progress messages.
     */
    public void addObserver(Observer<UploadTransactionProgress> observer){
        // stopObserving nulls the subscription, so null here means listening was stopped and must
        // be rebuilt, including a new receiver.
        if(subscription==null)
           init();

        final Observer<UploadTransactionProgress> target = observer;
        // doOnSubscribe captures the Disposable handed to this observer so it can be stored for
        // removeObserver.
        progressSubject.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                observerDisposables.put(target, disposable);
            }
        }).subscribe(observer);
        observerCount.incrementAndGet();
    }

    /**
     * Completes the observer; once no observers remain, stops listening
     * for upload broadcasts after a short delay.
     */
    public void removeObserver(Observer<UploadTransactionProgress> observer){
        Disposable observerDisposable = observerDisposables.remove(observer);
        if(observerDisposable!=null)
            observerDisposable.dispose();
        // Completion is sent directly, since disposing the subject subscription alone delivers no
        // terminal event.
        observer.onComplete();
        observerCount.decrementAndGet();

        // Example: the last of two observers is removed and the count becomes 0. A one-second
        // timer then fires, and ObserverCountCheck stops listening unless addObserver raised the
        // count again in the meantime.
        if(observerCount.get()==0){
            Observable.just(true)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ObserverCountCheck.create(UploadProgressObserver.this))
                    .subscribe();
        }
    }

    public void startUpload(){
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction("com.telvedex.sdk.network.ACTION_UPLOAD");
        context.startService(intent);
    }

    public void restartAll(){
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra("restartAll", true);
        context.startService(intent);
    }

    public void restartUpload(String referenceNumber, boolean replaceMissingMedia){
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra("restartRefNum", referenceNumber);
        intent.putExtra("replaceMissingMedia", replaceMissingMedia);
        context.startService(intent);
    }

    private Observable<Intent> createProgressObservable(){
        // Only broadcasts with this action reach the receiver.
        IntentFilter progressFilter = new IntentFilter("com.telvedex.sdk.network.BROADCAST_UPLOAD_PROGRESS");

        // An existing receiver is reused; stopObserving clears it so the next init builds a new
        // one.
        if(receiver==null)
            receiver = new BroadcastObservable(context, progressFilter, true);

        return Observable.create(receiver);
    }

    private void publishProgress(Intent intent){
        // The progress object arrives as a Parcelable extra under this key.
        UploadTransactionProgress progress = intent.getParcelableExtra("com.telvedex.sdk.network.UPLOAD_PROGRESS");
        progressSubject.onNext(progress);
    }

    final void stopObserving(){

        Timber.i("Stopped observing uploads");

        // The receiver is unsubscribed before the subscription is disposed. Both references are
        // nulled so a later addObserver rebuilds them.
        if(receiver!=null) {
            receiver.unsubscribe();
            receiver=null;
        }

        if(subscription!=null&&subscription.isDisposed()==false) {
            subscription.dispose();
            subscription =null;
        }
    }

}
