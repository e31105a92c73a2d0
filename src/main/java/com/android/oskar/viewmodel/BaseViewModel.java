/*
 * Shared base for the view models: wraps errors as UiHandledException and posts them on one
 * LiveData, and disposes tracked Rx subscriptions when the view model is cleared.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.error.UiHandledException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class BaseViewModel extends ViewModel {

    private MutableLiveData<UiHandledException> uiErrorLive;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final LiveData<UiHandledException> getUiError() {
        if (uiErrorLive == null) uiErrorLive = new MutableLiveData<>();
        return uiErrorLive;
    }

    /* package */ final void postError(Throwable throwable) {
        // The error LiveData is created lazily by getUiError, so errors posted before any caller
        // has asked for it are dropped.
        if (uiErrorLive != null) {
            uiErrorLive.postValue(UiHandledException.fromThrowable(throwable));
        }
    }

    /* package */ final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
