/*
 * Turns render requests into cold Singles that draw a whole page, a page region or a
 * document-editor page into a pooled bitmap, on the document's rendering scheduler chosen by the
 * request's rotation. Each render builds the same native configuration from the request, draws the
 * native content, then paints the request's drawables on top, scaled to the page. Each render
 * holds the bitmap object as a lock for the whole drawing, so renders that lock the same bitmap
 * run one after another. Full-page and region renders carry an id from a shared counter so that
 * disposal can cancel exactly that native render.
 */
package com.pspdfkit.framework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.pspdfkit.framework.jni.NativeAnnotationType;
import com.pspdfkit.framework.jni.NativeConverters;
import com.pspdfkit.framework.jni.NativeFormRenderingConfig;
import com.pspdfkit.framework.jni.NativePageRenderingConfig;
import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.utils.Size;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renders document pages into bitmaps on the document's rendering schedulers.
 */
public class PageRenderer {

    /**
     * Shared source of render ids. It is incremented under the class lock, so concurrent callers
     * get distinct ids until the int wraps past Integer.MAX_VALUE.
     */
    private static int requestCounter = 0;

    private static synchronized int nextRequestId() {
        return requestCounter++;
    }

    /**
     * Renders a whole page, through the page cache when usePageCache is set and directly
     * otherwise. Nothing runs until subscription. The timestamp taken here lets the render measure
     * how long it waited in the scheduler queue. A native render that returns false errors the
     * Single with RenderCancelledException.
     */
    public static Single<Bitmap> renderFullPage2(final FullPageRenderRequest request) {
        final long startTime = System.currentTimeMillis();
        final PageCacheManager pageCacheManager = GlobalState.getPageCache();
        final int requestId = nextRequestId();

        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public final void subscribe(final SingleEmitter<Bitmap> emitter) throws Exception {
                final long queueWaitingTime = System.currentTimeMillis() - startTime;

                // Every early return below releases the pooled bitmap. The success path does not
                // release it before handing the bitmap to the subscriber.
                final PooledBitmap pooledBitmap = new PooledBitmap(request.bitmap, request.density, request.targetBitmap);
                synchronized (pooledBitmap.getBitmap()) {
                    Bitmap bitmap = pooledBitmap.getBitmap();

                    // Checked before the native work, so a request disposed while still queued
                    // costs only the bitmap release.
                    if (emitter.isDisposed()) {
                        pooledBitmap.release();
                        return;
                    }

                    // Converts the requested types to native ones, then appends NOTE once if it is
                    // absent: a request with [INK, NOTE] stays as is, while [INK] becomes [INK,
                    // NOTE].
                    final ArrayList<NativeAnnotationType> annotationTypes = NativeConverters.annotationTypesToNativeAnnotationTypes(request.annotationTypes);
                    assert annotationTypes != null;
                    for (NativeAnnotationType totalExcludedAnnotationType : defaultAnnotationTypes) {
                        if (!annotationTypes.contains(totalExcludedAnnotationType)) {
                            annotationTypes.add(totalExcludedAnnotationType);
                        }
                    }

                    // All three render paths use this same flag layout. Only the background, the
                    // form colors, the hidden ids, the annotation types and the two draw switches
                    // come from the request, and the background alpha sets the transparency flag.
                    final NativePageRenderingConfig renderingConfig = new NativePageRenderingConfig(
                            request.backgroundColor,
                            new NativeFormRenderingConfig(request.formColor, request.formBorderColor, request.formHighlightColor),
                            true,
                            request.hiddenAnnotationIds,
                            annotationTypes,
                            true,
                            request.drawAnnotations,
                            request.drawFormFields,
                            false,
                            true,
                            (byte) 0, true, Color.alpha(request.backgroundColor) < 255, false
                    );
                    final long renderStartTime = System.currentTimeMillis();
                    if (request.usePageCache) {
                        // The request id is passed so that a later cancelRendering with the same
                        // page and id can stop this render. A false result is treated as
                        // cancellation.
                        if (!request.document.renderPageCached(request.pageIndex, bitmap, pageCacheManager, renderingConfig, requestId)) {
                            pooledBitmap.release();
                            emitter.tryOnError(new RenderCancelledException(request));
                            return;
                        }
                    } else {
                        if (!request.document.renderPage(request.pageIndex, bitmap, renderingConfig, requestId)) {
                            pooledBitmap.release();
                            emitter.tryOnError(new RenderCancelledException(request));
                            return;
                        }
                    }

                    // A background with alpha 255 marks the bitmap opaque. Any lower alpha, such
                    // as the builder's transparent default, keeps the alpha channel.
                    bitmap.setHasAlpha(Color.alpha(request.backgroundColor) < 255);

                    final int renderedBitmapWidth = bitmap.getWidth();
                    final int renderedBitmapHeight = bitmap.getHeight();
                    final Size pageSize = request.document.getPageSize(request.pageIndex);
                    // Pixels per page point: a 1224 px wide bitmap of a 612 pt wide page gives
                    // 2.0, and that scale is applied to every drawable.
                    final float scale = renderedBitmapWidth / pageSize.width;
                    final Canvas canvas = new Canvas(bitmap);
                    for (PdfDrawable drawable : request.drawables) {
                        // For every drawable in our custom drawable list, we draw it.
                        final ScaledPdfDrawable ssad = new ScaledPdfDrawable(drawable, scale);
                        // Each drawable is bounded by the full bitmap because the bitmap shows the
                        // whole page.
                        ssad.setBounds(0, 0, renderedBitmapWidth, renderedBitmapHeight);
                        ssad.draw(canvas);
                    }

                    // Checked again after drawing, so a finished bitmap is released rather than
                    // delivered to a disposed subscriber.
                    if (emitter.isDisposed()) {
                        pooledBitmap.release();
                        return;
                    }

                    // Timing report; it is built but not logged.
                    new StringBuilder("renderFullPage() report: [queue_waiting_time = ").append(queueWaitingTime)
                            .append("ms, total_rendering_time = ")
                            .append(System.currentTimeMillis() - renderStartTime).append("ms, priority = ").append(request)
                            .append("]");
                }
                // Emitted after the lock is left. The bitmap is not released on this path.
                emitter.onSuccess(pooledBitmap.getBitmap());
            }
        }).doOnDispose(new Action() {
            @Override
            public final void run() {
                Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        request.document.cancelRendering(request.pageIndex, requestId);
                    }
                }).subscribeOn(Schedulers.computation()).subscribe();
            }
        }).subscribeOn(request.document.getRenderingScheduler(request.rotation));
    }

    /**
     * Renders a window of a page that is scaled to scaledPageWidth by scaledPageHeight, with
     * offsetX and offsetY giving the window's top-left corner inside the scaled page. The locking,
     * ids, cancellation and bitmap release work as in the full-page render, but the page cache is
     * not used.
     */
    public static Single<Bitmap> renderPageRegion2(final RegionRenderRequest request) {
        final long startTime = System.currentTimeMillis();
        final int requestId = nextRequestId();

        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public final void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                final long queueWaitingTime = System.currentTimeMillis() - startTime;

                final PooledBitmap pooledBitmap = new PooledBitmap(request.bitmap, request.density, request.targetBitmap);
                synchronized (pooledBitmap.getBitmap()) {
                    Bitmap bitmap = pooledBitmap.getBitmap();

                    if (emitter.isDisposed()) {
                        pooledBitmap.release();
                        return;
                    }

                    final ArrayList<NativeAnnotationType> annotationTypes = NativeConverters.annotationTypesToNativeAnnotationTypes(request.annotationTypes);
                    assert annotationTypes != null;
                    for (NativeAnnotationType totalExcludedAnnotationType : defaultAnnotationTypes) {
                        if (!annotationTypes.contains(totalExcludedAnnotationType)) {
                            annotationTypes.add(totalExcludedAnnotationType);
                        }
                    }

                    final NativePageRenderingConfig renderingConfig = new NativePageRenderingConfig(
                            request.backgroundColor,
                            new NativeFormRenderingConfig(request.formColor, request.formBorderColor, request.formHighlightColor),
                            true,
                            request.hiddenAnnotationIds,
                            annotationTypes,
                            true,
                            request.drawAnnotations,
                            request.drawFormFields,
                            false,
                            true,
                            (byte) 0, true, Color.alpha(request.backgroundColor) < 255, false
                    );
                    final long renderStartTime = System.currentTimeMillis();

                    if (!request.document.renderPageRegion(request.pageIndex, bitmap, request.offsetX, request.offsetY, request.scaledPageWidth, request.scaledPageHeight, renderingConfig, requestId)) {
                        pooledBitmap.release();
                        emitter.tryOnError(new RenderCancelledException(request));
                        return;
                    }

                    bitmap.setHasAlpha(Color.alpha(request.backgroundColor) < 255);

                    // The bounds span the whole scaled page, shifted by the offset, so only the
                    // part inside the bitmap shows. Offsets 300 and 200 with a 2000 by 2600 page
                    // give bounds (-300, -200, 1700, 2400).
                    final int left = -request.offsetX;
                    final int top = -request.offsetY;
                    final int right = left + request.scaledPageWidth;
                    final int bottom = top + request.scaledPageHeight;
                    final Size pageSize = request.document.getPageSize(request.pageIndex);
                    // The scale is based on the scaled page width, not the bitmap width, because
                    // the bitmap covers only part of the page: 2000 px over a 500 pt page gives
                    // 4.0.
                    final float scale = request.scaledPageWidth / pageSize.width;
                    final Canvas canvas = new Canvas(bitmap);
                    for (PdfDrawable drawable : request.drawables) {
                        // For every drawable in our custom drawable list, we draw it.
                        final ScaledPdfDrawable ssad = new ScaledPdfDrawable(drawable, scale);
                        ssad.setBounds(left, top, right, bottom);
                        ssad.draw(canvas);
                    }

                    if (emitter.isDisposed()) {
                        pooledBitmap.release();
                        return;
                    }

                    // Timing report; it is built but not logged.
                    new StringBuilder("renderPageRegion() report: [queue_waiting_time = ").append(queueWaitingTime)
                            .append("ms, total_rendering_time = ")
                            .append(System.currentTimeMillis() - renderStartTime).append("ms, priority = ").append(request);
                }
                emitter.onSuccess(pooledBitmap.getBitmap());
            }
        }).doOnDispose(new Action() {
            @Override
            public final void run() {
                Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        request.document.cancelRendering(request.pageIndex, requestId);
                    }
                }).subscribeOn(Schedulers.computation()).subscribe();
            }
        }).subscribeOn(request.document.getRenderingScheduler(request.rotation));
    }

    /**
     * Renders a page through the request's document editor. Unlike the other paths it has no
     * request id, no disposal hook and no error result, and it paints no drawables. The scheduler
     * still comes from request.document and the rotation.
     */
    public static Single<Bitmap> renderEditorPage(final DocumentEditorRenderRequest request) {
        final long startTime = System.currentTimeMillis();

        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public final void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                final long queueWaitingTime = System.currentTimeMillis() - startTime;

                final PooledBitmap pooledBitmap = new PooledBitmap(request.bitmap, request.density, request.targetBitmap);
                synchronized (pooledBitmap.getBitmap()) {
                    Bitmap bitmap = pooledBitmap.getBitmap();
                    if (emitter.isDisposed()) {
                        pooledBitmap.release();
                        return;
                    }

                    final ArrayList<NativeAnnotationType> annotationTypes = NativeConverters.annotationTypesToNativeAnnotationTypes(request.annotationTypes);
                    assert annotationTypes != null;
                    for (NativeAnnotationType totalExcludedAnnotationType : defaultAnnotationTypes) {
                        if (!annotationTypes.contains(totalExcludedAnnotationType)) {
                            annotationTypes.add(totalExcludedAnnotationType);
                        }
                    }

                    final NativePageRenderingConfig renderingConfig = new NativePageRenderingConfig(
                            request.backgroundColor,
                            new NativeFormRenderingConfig(request.formColor, request.formBorderColor, request.formHighlightColor),
                            true,
                            request.hiddenAnnotationIds,
                            annotationTypes,
                            true,
                            request.drawAnnotations,
                            request.drawFormFields,
                            false,
                            true,
                            (byte) 0, true, Color.alpha(request.backgroundColor) < 255, false
                    );
                    final long renderStartTime = System.currentTimeMillis();
                    // No result of the editor render is checked, so the Single succeeds unless the
                    // subscriber disposed in the meantime.
                    request.documentEditor.render(request.pageIndex, bitmap, renderingConfig);
                    bitmap.setHasAlpha(Color.alpha(request.backgroundColor) < 255);
                    if (emitter.isDisposed()) {
                        pooledBitmap.release();
                        return;
                    }

                    // Timing report; it is built but not logged.
                    new StringBuilder("renderDocumentEditorPage() report: [queue_waiting_time = ").append(queueWaitingTime)
                            .append("ms, total_rendering_time = ")
                            .append(System.currentTimeMillis() - renderStartTime).append("ms, priority = ").append(request);
                }
                emitter.onSuccess(pooledBitmap.getBitmap());
            }
        }).subscribeOn(request.document.getRenderingScheduler(request.rotation));
    }

    /**
     * Native annotation types added to every render configuration above. The list is set when the
     * class is initialized, before any of these Singles can run.
     */
    private static final List<NativeAnnotationType> defaultAnnotationTypes = Collections.singletonList(NativeAnnotationType.NOTE);

}
