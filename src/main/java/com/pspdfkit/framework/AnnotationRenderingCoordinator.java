/*
 * Decides which annotations of one bound page are classed as layer annotations and which are not,
 * and keeps the page state, the annotation container and the rendered page in step with that
 * split. Annotations come in through per-layer lists (addAnnotations, removeAnnotations) or
 * through a separate added set (addAnnotation, removeAnnotation). isLayerAnnotation classes each
 * one using those lists, the always-loaded types and frontAnnotations. Each change goes to
 * getPageState() and the container, then refreshPage chains Rx Completables that render off the
 * main thread and finish with container cleanup and the caller's callback. pageState must be
 * assigned before nearly any call, and c_ resets everything.
 */
package com.pspdfkit.framework;

import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.framework.views.page.PageLayout;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnnotationRenderingCoordinator implements nf {
    public final PageLayout pageLayout;

    /**
     * Null until assigned from outside; getPageState throws IllegalStateException while it is
     * null.
     */
    public PageLayout.e pageState;

    /**
     * When false, addAnnotations redraws the background on refresh and the createTypeUpdater
     * consumer does not; c_ sets it back to false.
     */
    public boolean animateRefresh = false;

    public lm pageUpdateListener;

    public Disposable renderDisposable;

    /**
     * Holds every refreshPage subscription; clearing it in c_ disposes pending refreshes so their
     * completion actions no longer run.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Annotations registered through addAnnotation; being here also makes an annotation excluded,
     * so canBeSelected returns false for it.
     */
    private final List<Annotation> addedAnnotations = new ArrayList<Annotation>();

    /**
     * Types from the configuration via gd.a; they count as excluded and createTypeUpdater always
     * puts them into pageState.g.
     */
    private final EnumSet<AnnotationType> excludedTypes;

    final ij viewProvider;

    /**
     * Views handed out by createAnnotationView, without duplicates; each goes back to viewProvider
     * on recycle or in c_.
     */
    List<ih> annotationViews = new ArrayList<ih>();

    /**
     * Types isLayerAnnotation treats as layer annotations whatever lists they are in; starts as
     * NOTE, and c_ restores it to just NOTE.
     */
    public final EnumSet<AnnotationType> alwaysLoadedTypes = EnumSet.noneOf(AnnotationType.class);

    public enum RenderLayer {
        USER, INTERNAL
    }

    /**
     * Filled lazily per layer by getAnnotationsFor, which returns the stored lists themselves, so
     * callers change these lists directly.
     */
    private final Map<RenderLayer, List<Annotation>> annotationsByChangeSource = new HashMap<RenderLayer, List<Annotation>>();

    public final lg annotationContainer;

    /**
     * isLayerAnnotation returns false for anything here, before any other check;
     * createAnnotationView moves an entry to index 0, and recycleAnnotationView takes the first
     * one the provider accepts.
     */
    final List<Annotation> frontAnnotations = new ArrayList<>();

    public interface CompletionCallback {
        void onComplete();
    }

    public AnnotationRenderingCoordinator(PageLayout pageLayout, PdfConfiguration configuration, ij viewProvider) {
        this.pageLayout = pageLayout;
        this.excludedTypes = gd.a(configuration);
        this.viewProvider = viewProvider;
        alwaysLoadedTypes.add(AnnotationType.NOTE);
        annotationContainer = new lg(pageLayout, this);
    }

    public final void addInternalAnnotation(Annotation annotation, boolean renderAndroidOnly) {
        // The flag goes in inverted as the container flag and unchanged as the refresh flag, so
        // true refreshes the page and false does not.
        addAnnotations(RenderLayer.INTERNAL, Collections.singletonList(annotation), !renderAndroidOnly, renderAndroidOnly);
    }

    public final void addAnnotations(RenderLayer renderLayer, final List<? extends Annotation> annotations, boolean renderAndroidOnly, boolean refresh) {
        final List<Annotation> annotationsPerScope = getAnnotationsFor(renderLayer);
        // Passing the stored list itself means every element is already present, so nothing would
        // change.
        if (annotationsPerScope == annotations) {
            return;
        }
        final List<Annotation> frontAnnotations = new ArrayList<Annotation>();
        for (Annotation annotation : annotations) {
            // contains also sees annotations added earlier in this loop, so repeats within the
            // argument are skipped too.
            if (!annotationsPerScope.contains(annotation)) {
                // Checked before the annotation is stored, so it collects annotations that are in
                // no layer list and not of an always-loaded type, or that sit in frontAnnotations.
                if (!isLayerAnnotation(annotation)) {
                    frontAnnotations.add(annotation);
                }
                annotationsPerScope.add(annotation);
            }
        }
        // The page state, the container and the refresh are touched only when something was
        // collected; adding only notes stores them and returns.
        if (!frontAnnotations.isEmpty()) {
            for (Annotation annotation : frontAnnotations) {
                getPageState().a(annotation);
            }
            annotationContainer.b(frontAnnotations, renderAndroidOnly);

            if (refresh) {
                refreshPage(!animateRefresh, false, true, null);
            }
        }
    }

    public final void removeAnnotations(RenderLayer renderLayer, final List<? extends Annotation> annotations, boolean refresh) {
        final List<Annotation> annotationsPerScope = getAnnotationsFor(renderLayer);
        final List<Annotation> frontAnnotations = new ArrayList<Annotation>();
        if (annotationsPerScope == annotations) {
            // Copied before clearing so the loop still has the old contents; checking after the
            // clear makes this layer's own membership no longer count.
            final ArrayList<Annotation> copy = new ArrayList<Annotation>(annotationsPerScope);
            annotationsPerScope.clear();
            for (Annotation annotation : copy) {
                if (!isLayerAnnotation(annotation)) {
                    frontAnnotations.add(annotation);
                }
            }
        } else {
            for (Annotation annotation : annotations) {
                if (annotationsPerScope.contains(annotation)) {
                    // Removed before the check, so an annotation that only this layer held is now
                    // classed as non-layer and collected.
                    annotationsPerScope.remove(annotation);
                    if (!isLayerAnnotation(annotation)) {
                        frontAnnotations.add(annotation);
                    }
                }
            }
        }
        if (!frontAnnotations.isEmpty()) {
            for (Annotation annotation : frontAnnotations) {
                getPageState().b(annotation);
            }
            annotationContainer.c(frontAnnotations, false);

            if (refresh) {
                // Removals always redraw the background, unlike additions, which depend on
                // animateRefresh.
                refreshPage(true, false, true, null);
            }
        }
    }

    /**
     * Never returns null: a missing layer gets an empty list stored, and later calls return that
     * same instance.
     */
    public final List<Annotation> getAnnotationsFor(RenderLayer renderLayer) {
        List<Annotation> annotations = annotationsByChangeSource.get(renderLayer);
        if (annotations == null) {
            annotations = new ArrayList<Annotation>();
            annotationsByChangeSource.put(renderLayer, annotations);
        }
        return annotations;
    }

    public final void addAnnotation(Annotation annotation) {
        // Repeats are ignored, so a second add does not touch the page state or container again.
        if (!addedAnnotations.contains(annotation)) {
            addedAnnotations.add(annotation);

            if (isLayerAnnotation(annotation)) {
                // Layer annotations wait in container.a, which the refreshPage completion passes
                // to container.c and then clears; the others go into the page state.
                annotationContainer.a.add(annotation);
            } else {
                getPageState().a(annotation);
            }
        }
    }

    public final void removeAnnotation(Annotation annotation) {
        if (addedAnnotations.contains(annotation)) {
            addedAnnotations.remove(annotation);

            if (isLayerAnnotation(annotation)) {
                annotationContainer.a.remove(annotation);
                annotationContainer.a(annotation, false);
            } else {
                getPageState().b(annotation);
            }
        }
    }

    public final void addAnnotationsWithCallback(List<? extends Annotation> annotations, CompletionCallback completionCallback) {
        for (Annotation annotation : annotations) {
            addAnnotation(annotation);
        }
        // Refreshes without the container flag and without the native sync check.
        refreshAnnotations(annotations, completionCallback);
    }

    public final void removeAnnotationsWithCallback(List<? extends Annotation> annotations, CompletionCallback completionCallback) {
        for (Annotation annotation : annotations) {
            removeAnnotation(annotation);
        }
        refreshAnnotations(annotations, completionCallback);
    }

    public final void addAnnotationsAndRefresh(List<? extends Annotation> annotations, boolean renderAndroidOnly, CompletionCallback completionCallback) {
        applyAnnotationChanges(annotations, renderAndroidOnly, true, completionCallback);
    }

    private void refreshAnnotations(List<? extends Annotation> annotations, CompletionCallback completionCallback) {
        applyAnnotationChanges(annotations, false, false, completionCallback);
    }

    /**
     * Syncs each annotation, hands some to the container and refreshes; updatePage enables the
     * native re-render and renderAndroidOnly enables the container step.
     */
    private void applyAnnotationChanges(List<? extends Annotation> annotations, boolean renderAndroidOnly, boolean updatePage, final CompletionCallback callback) {
        boolean refreshPage = false;
        boolean needsNativeAnnotationSync = false;
        final List<Annotation> frontAnnotations = new ArrayList<Annotation>();
        for (Annotation annotation : annotations) {
            // Runs before any refresh is built, so the render below works from the synced objects.
            annotation.getInternal().synchronizeToNativeObjectIfAttached();

            if (updatePage) {
                // Any attached annotation that is not a NOTE makes refreshPage also re-render the
                // page and notify pageUpdateListener.
                needsNativeAnnotationSync |= annotation.getType() != AnnotationType.NOTE && annotation.isAttached();
            }

            // Any annotation that is not a layer annotation turns on the background redraw; an
            // empty list leaves it false.
            refreshPage |= !isLayerAnnotation(annotation);

            if (renderAndroidOnly && !isLayerAnnotation(annotation) && mv.a(annotation)) {
                frontAnnotations.add(annotation);
            }
        }
        if (!frontAnnotations.isEmpty()) {
            annotationContainer.b(frontAnnotations, true);
        }

        // When annotations went to the container, the callback is wrapped so container.c gets
        // those same annotations after the refresh, before the caller's callback.
        refreshPage(refreshPage, needsNativeAnnotationSync, false, frontAnnotations.isEmpty() ? callback : new CompletionCallback() {
            @Override
            public void onComplete() {
                annotationContainer.c(frontAnnotations, true);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Builds one Completable chain: a container step, an optional page re-render, an optional
     * background redraw, then cleanup and the callback on completion.
     */
    public final void refreshPage(boolean redrawBackground, boolean refreshNativeAnnotations, boolean force, final CompletionCallback callback) {
        Completable completable = Completable.complete();
        // With an empty container the chain starts already complete instead of waiting on lg$1.
        if (annotationContainer.getChildCount() != 0) {
            completable = Completable.create(new lg$1(annotationContainer));
        }
        completable = completable.subscribeOn(AndroidSchedulers.mainThread());
        if (redrawBackground || refreshNativeAnnotations) {
            completable = completable.subscribeOn(AndroidSchedulers.mainThread());
            // Re-renders for pageState's a and d on a computation thread and returns to the main
            // thread before the next step.
            final Completable pageRefresh = com.pspdfkit.framework.a_2.a().a(getPageState().a, getPageState().d);
            com.pspdfkit.framework.a_2.d();
            completable = completable.andThen(pageRefresh
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            ).andThen(Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    if (refreshNativeAnnotations) {
                        // Runs only after the render above, and needs pageUpdateListener set
                        // whenever this flag is true.
                        pageUpdateListener.notifyPageUpdated(getPageState().d);
                    }
                }
            }));
        }
        if (redrawBackground) {
            completable = completable.andThen(Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(final CompletableEmitter completableEmitter) throws Exception {
                    try {
                        // When g() is true the step completes only once pageLayout calls back;
                        // otherwise it completes at once, after a forced pageLayout.a(true, null)
                        // when force is set.
                        if (pageLayout.g()) {
                            pageLayout.a(false, new lo.f() {
                                @Override
                                public void a(lo pageContentView, int timesWereInvalidated) {

                                    completableEmitter.onComplete();
                                }
                            });
                        } else {
                            if (force) {
                                pageLayout.a(true, null);
                            }
                            completableEmitter.onComplete();
                        }
                    } catch (IllegalStateException e) {
                        // The exception is logged and treated as completion, so the chain and the
                        // callback still finish.
                        gs.b(2, "PSPDFKit.PageLayout", "Attempted to refresh page render after rebinding...", new Object[0]);
                        completableEmitter.onComplete();
                    }
                }
            }));
        }
        disposables.add(
                completable.subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        final lg container = annotationContainer;
                        // Passes the pending layer annotations in container.a to container.c,
                        // shows again each view for container.b, then empties both for the next
                        // refresh.
                        container.c(container.a, true);
                        container.a.clear();
                        for (Annotation annotation : container.b) {
                            final ih annotationView = container.a(annotation);
                            if (annotationView != null) {
                                annotationView.b().setVisibility(View.VISIBLE);
                            }
                        }
                        container.b.clear();

                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                })
        );
    }

    public final ih createAnnotationView(Annotation annotation) {
        // An existing container view is detached from its parent so the caller can add it
        // elsewhere; otherwise viewProvider supplies a new one.
        ih view = annotationContainer.a(annotation);
        if (view != null) {
            // Remove the view from the container first.
            ViewGroup viewGroup = (ViewGroup) view.b().getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view.b());
            }
        } else {
            view = viewProvider.a(annotation);
        }
        if (!annotationViews.contains(view)) {
            annotationViews.add(view);
        }
        // Move the annotation to the start of the front list.
        if (frontAnnotations.contains(annotation)) {
            // The annotation moves to index 0, so recycleAnnotationView checks it first.
            frontAnnotations.remove(annotation);
            frontAnnotations.add(0, annotation);
        }
        return view;
    }

    final void recycleAnnotationView(ih annotationView) {
        // The view goes back to the provider before it picks a replacement from frontAnnotations.
        viewProvider.a(annotationView);
        annotationViews.remove(annotationView);

        if (!frontAnnotations.isEmpty()) {
            Annotation fallback = null;
            // Pick the first front annotation accepted by the view provider.
            for (Annotation annotation : frontAnnotations) {
                if (viewProvider.b(annotation)) {
                    fallback = annotation;
                    break;
                }
            }
            if (fallback == null) {
                return;
            }

            // Removing the fallback from frontAnnotations lets isLayerAnnotation class it by lists
            // and types again, which updateAnnotationView then uses.
            if (!isLayerAnnotation(fallback)) {
                if (frontAnnotations.contains(fallback)) {
                    frontAnnotations.remove(fallback);
                    annotationContainer.b(Collections.singletonList(fallback), false);

                    if (updateAnnotationView(fallback)) {
                        // The page refreshes only when updateAnnotationView actually changed the
                        // page state.
                        refreshPage(true, false, true, null);
                    }
                }
            }
        }
    }

    @Override
    public final void c_() {
        animateRefresh = false;
        // Cleared first so no pending refresh completion runs against the emptied state; pageState
        // itself is left assigned.
        disposables.clear();
        addedAnnotations.clear();
        frontAnnotations.clear();
        alwaysLoadedTypes.clear();
        alwaysLoadedTypes.add(AnnotationType.NOTE);
        annotationsByChangeSource.clear();

        annotationContainer.c_();
        pageLayout.removeView(annotationContainer);

        for (ih view : annotationViews) {
            viewProvider.a(view);
        }
        annotationViews.clear();
    }

    public final boolean isLayerAnnotation(Annotation annotation) {
        // frontAnnotations overrides everything: a NOTE in frontAnnotations gives false, while a
        // NOTE anywhere else gives true.
        if (frontAnnotations.contains(annotation)) {
            return false;
        }

        if (alwaysLoadedTypes.contains(annotation.getType())) {
            return true;
        }

        for (List<Annotation> annotations : annotationsByChangeSource.values()) {
            if (annotations != null && annotations.contains(annotation)) {
                return true;
            }
        }
        return false;
    }

    public final boolean canBeSelected(Annotation annotation) {
        return !isExcluded(annotation) && gu.j(annotation);
    }

    private boolean isExcluded(Annotation annotation) {
        return excludedTypes.contains(annotation.getType()) || addedAnnotations.contains(annotation);
    }

    /**
     * Provider errors end the stream with no emission instead of an error, and results are
     * delivered on the main thread.
     */
    public final Observable<List<Annotation>> getAnnotationsAsync2() {
        return getPageState().a.getAnnotationProvider().getAnnotationsAsync(getPageState().d)
                .onErrorResumeNext(Observable.<List<Annotation>>empty())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final PageLayout.e getPageState() {
        if (pageState == null) {
            throw new IllegalStateException("State can only be accessed after the page has been bound using bindPage().");
        }
        return pageState;
    }

    /**
     * Updates pageState.g when called, then returns a consumer that brings the page state and
     * container in line with a loaded list.
     */
    public final Consumer<? super List<Annotation>> createTypeUpdater() {
        final EnumSet<AnnotationType> frontTypes = EnumSet.noneOf(AnnotationType.class);
        for (Annotation annotation : frontAnnotations) {
            frontTypes.add(annotation.getType());
        }

        final PageLayout.e pageState = getPageState();
        // This local holds every type; this.alwaysLoadedTypes still refers to the field.
        final EnumSet<AnnotationType> alwaysLoadedTypes = EnumSet.allOf(AnnotationType.class);
        for (AnnotationType alwaysLoadedType : alwaysLoadedTypes) {
            // A type goes into g when excluded, or when always-loaded with no annotation of that
            // type in frontAnnotations; NOTE with no front note is added.
            if (excludedTypes.contains(alwaysLoadedType) ||
                    (this.alwaysLoadedTypes.contains(alwaysLoadedType) && !frontTypes.contains(alwaysLoadedType))) {
                if (!pageState.g.contains(alwaysLoadedType)) {
                    pageState.g.add(alwaysLoadedType);
                }
            } else {
                if (!pageState.f.contains(alwaysLoadedType)) {
                    pageState.g.remove(alwaysLoadedType);
                }
            }
        }
        return new Consumer<List<Annotation>>() {
            @Override
            public void accept(List<Annotation> annotations) throws Exception {
                for (Annotation annotation : annotations) {
                    // Page-state membership is updated for every annotation before the container
                    // is compared.
                    updateAnnotationView(annotation);
                }
                List<Annotation> currentAnnotations = annotationContainer.getAnnotations();
                boolean refresh = false;

                List<Annotation> frontAnnotations = new ArrayList<Annotation>();
                for (Annotation annotation : annotations) {
                    if (isLayerAnnotation(annotation)) {
                        frontAnnotations.add(annotation);
                        refresh |= !currentAnnotations.contains(annotation);
                    }
                }

                // If every layer annotation is already in the container and the counts match, only
                // pageLayout.f() runs; otherwise the container gets the new set and f() runs after
                // the refresh.
                if (!refresh && frontAnnotations.size() == currentAnnotations.size()) {
                    pageLayout.f();
                } else {
                    annotationContainer.a(frontAnnotations, !animateRefresh);

                    refreshPage(animateRefresh, false, true, new CompletionCallback() {
                        @Override
                        public void onComplete() {
                            pageLayout.f();
                        }
                    });
                }
            }
        };
    }

    /**
     * Returns true only when the page state changed: excluded or layer annotations are added when
     * c reports false, others are removed when c reports true.
     */
    final boolean updateAnnotationView(Annotation annotation) {
        if (isExcluded(annotation) || isLayerAnnotation(annotation)) {
            if (!getPageState().c(annotation)) {
                getPageState().a(annotation);
                return true;
            }
        } else if (getPageState().c(annotation)) {
            getPageState().b(annotation);
            return true;
        }
        return false;
    }
}
