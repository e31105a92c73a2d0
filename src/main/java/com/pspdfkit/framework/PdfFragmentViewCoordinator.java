/*
 * Holds a PdfFragment's views once they exist and runs view work either at once or after the first
 * value on layoutSubject. runWhenReady does the core work. With views in place, on the main thread
 * and with no other waiter, it calls the action directly. Otherwise it subscribes for the first
 * layout value, moves to the main thread and runs the action if views is still set. The progress
 * helpers and getDocumentViewAsync build on it, while the plain getters return null or -1 when
 * views is null. Nothing here assigns views or emits on layoutSubject; both are public fields.
 */
package com.pspdfkit.framework;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfPasswordView;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

public final class PdfFragmentViewCoordinator {
    public int backgroundColor = -1;
    public final PdfFragment fragment;
    /**
     * Replays only the latest value, so a subscriber that arrives after a layout still gets it.
     */
    public ReplaySubject<Integer> layoutSubject;
    /**
     * Subscription happens on RxJava's shared single-thread scheduler, and results are then moved
     * to the Android main thread.
     */
    private Scheduler scheduler = Schedulers.single();
    public CoordinatorConfig settings;
    public Views views;
    /**
     * Null by default, and then an error thrown by a deferred action is rethrown from onSuccess.
     */
    private Consumer<Throwable> errorHandler = null;

    public PdfFragmentViewCoordinator(PdfFragment fragment, CoordinatorConfig settings) {
        this.fragment = fragment;
        this.layoutSubject = ReplaySubject.create(1);
        this.settings = settings;
    }

    /**
     * -1 means the views do not exist yet.
     */
    public final int getPage() {
        return this.views == null ? -1 : this.views.documentView.getPage();
    }

    public final DocumentView getDocumentView() {
        return this.views == null ? null : this.views.documentView;
    }

    public final AnnotationPreferences getAnnotationPreferences() {
        return this.views == null ? null : this.views.documentView.getAnnotationPreferences();
    }

    public final void runWhenReady(final ViewAction viewAction, final boolean deferred) {
        // Read once here, so a deferred action uses the handler that was set when it was
        // scheduled.
        final Consumer consumer = this.errorHandler;
        // Runs immediately only when the views exist and nothing is waiting for the layout; otherwise waits for the first layout pass.
        if (this.views == null || deferred || this.layoutSubject.hasObservers() || !LayoutUtils.isMainThread()) {
            this.layoutSubject.firstElement().subscribeOn(this.scheduler).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableMaybeObserver<Integer>() {
                @Override
                public final void onSuccess(Integer value) {
                    // views may have been cleared between scheduling and delivery. In that case
                    // the action is dropped without notice.
                    if (PdfFragmentViewCoordinator.this.views != null) {
                        try {
                            viewAction.run(PdfFragmentViewCoordinator.this.views.container, PdfFragmentViewCoordinator.this.views.passwordView, PdfFragmentViewCoordinator.this.views.errorView, PdfFragmentViewCoordinator.this.views.documentView);
                        } catch (Throwable th) {
                            if (consumer == null) {
                                throw th;
                            }
                            // If the handler itself throws, a fatal error is rethrown by
                            // Exceptions.throwIfFatal. Any other error is only logged.
                            try {
                                consumer.accept(th);
                            } catch (Throwable handlerError) {
                                Exceptions.throwIfFatal(handlerError);
                                Logger2.log(7, "PSPDFKit.PdfFragmentViewCoordinator", handlerError, "Custom error handler illegally threw unhandled exception.", new Object[0]);
                            }
                        }
                    }
                }

                @Override
                public final void onError(Throwable th) {
                    // Errors from the subject itself are only logged.
                    Logger2.logError(1, "PSPDFKit.PdfFragmentViewCoordinator", th, th.getMessage(), new Object[0]);
                }

                // Reached when the subject completes without emitting, and then the action never
                // runs.
                @Override
                public final void onComplete() {
                }
            });
        } else {
            viewAction.run(this.views.container, this.views.passwordView, this.views.errorView, this.views.documentView);
        }
    }

    public final Single<DocumentView> getDocumentViewAsync() {
        if (this.views != null) {
            // Returns at once when views exist. Otherwise it waits for the first layout value and
            // fails if the subject completes without one.
            return Single.just(this.views.documentView);
        }
        return this.layoutSubject.firstOrError().subscribeOn(this.scheduler).observeOn(AndroidSchedulers.mainThread()).map(new Function<Integer, DocumentView>() {
            @Override
            public final DocumentView apply(Integer value) throws Exception {
                // Reads views at emission time on the main thread, so views must be set by then.
                return PdfFragmentViewCoordinator.this.views.documentView;
            }
        });
    }

    public final void setProgressVisibility(final int visibility) {
        runWhenReady(new ViewAction() {
            @Override
            public final void run(FrameLayout frameLayout, PdfPasswordView pdfPasswordView, View view, DocumentView documentView) {
                // Checked again when the action runs, because a deferred action can run after
                // views changed, and spinner itself may be null.
                if (PdfFragmentViewCoordinator.this.views != null && PdfFragmentViewCoordinator.this.views.spinner != null) {
                    PdfFragmentViewCoordinator.this.views.spinner.setVisibility(visibility);
                }
            }
        }, false);
    }

    public final void setProgress(final double progress) {
        runWhenReady(new ViewAction() {
            @Override
            public final void run(FrameLayout frameLayout, PdfPasswordView pdfPasswordView, View view, DocumentView documentView) {
                if (!(PdfFragmentViewCoordinator.this.views == null || PdfFragmentViewCoordinator.this.views.progressBar == null)) {
                    // progress is a fraction scaled to 0..1000; for example, 0.375 becomes 375,
                    // and the int cast drops any remainder.
                    PdfFragmentViewCoordinator.this.views.progressBar.setMax(1000);
                    PdfFragmentViewCoordinator.this.views.progressBar.setProgress((int) (progress * 1000.0d));
                }
            }
        }, false);
    }

    public final void crossfadeProgress() {
        runWhenReady(new ViewAction() {
            @Override
            public final void run(FrameLayout frameLayout, PdfPasswordView pdfPasswordView, View view, DocumentView documentView) {
                if (!(PdfFragmentViewCoordinator.this.views == null || PdfFragmentViewCoordinator.this.views.progressBar == null || PdfFragmentViewCoordinator.this.views.spinner == null)) {
                    // Shrinks the spinner to nothing while the progress bar scales horizontally to
                    // full width with an overshoot. Both animations are started together.
                    android.support.v4.view.ViewCompat.animate(PdfFragmentViewCoordinator.this.views.spinner).scaleX(0.0f).scaleY(0.0f).setInterpolator(new AccelerateDecelerateInterpolator());
                    android.support.v4.view.ViewCompat.animate(PdfFragmentViewCoordinator.this.views.progressBar).scaleX(1.0f).setInterpolator(new OvershootInterpolator());
                }
            }
        }, false);
    }

    public final EventBus getEventBus() {
        return this.views == null ? null : this.views.documentView.getEventBus();
    }

    public final PageEditor getPageEditor(int i) {
        PageLayout pageLayout = getPageLayout(i);
        return pageLayout == null ? null : pageLayout.getPageEditor();
    }

    public final FormEditor getFormEditor(int i) {
        PageLayout pageLayout = getPageLayout(i);
        return pageLayout == null ? null : pageLayout.getFormEditor();
    }

    private PageLayout getPageLayout(int i) {
        // A negative page index, missing views or a view with no loaded document all give null.
        if (i < 0 || this.views == null) {
            return null;
        }
        DocumentView documentView = this.views.documentView;
        return documentView.getDocument() == null ? null : documentView.findPageLayout(i);
    }

    /**
     * Groups the views handed to each ViewAction. passwordView is the only field that can be
     * reassigned.
     */
    public static final class Views {
        public final DocumentView documentView;
        final View errorView;
        public PdfPasswordView passwordView;
        public final ProgressBar spinner;
        public final ProgressBar progressBar;
        public final FrameLayout container;

        public Views(FrameLayout container, DocumentView documentView, View errorView, PdfPasswordView passwordView, ProgressBar spinner, ProgressBar progressBar) {
            this.documentView = documentView;
            this.errorView = errorView;
            this.passwordView = passwordView;
            this.spinner = spinner;
            this.progressBar = progressBar;
            this.container = container;
        }
    }

    /**
     * Gets the container, password view, error view and document view in that order. When called
     * through runWhenReady, it always runs on the main thread.
     */
    public interface ViewAction {
        void run(FrameLayout container, PdfPasswordView passwordView, View errorView, DocumentView documentView);
    }
}
