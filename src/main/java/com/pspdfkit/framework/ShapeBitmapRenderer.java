/*
 * Renders a list of shapes into a reusable bitmap off the main thread, downscaled by an integer
 * factor, and records the area the bitmap covers. render returns a Completable; on subscription it
 * cancels any running render and draws on a scheduler from renderExecutor after an optional delay.
 * On the main thread it then publishes bitmap, bitmapBounds and isRendered, and marks the shapes
 * as rendered. isBitmapReady tells whether the bitmap may be drawn, and reset cancels work and
 * recycles the bitmap.
 */
package com.pspdfkit.framework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ShapeBitmapRenderer implements Poolable {
    /**
     * Written on the render thread in call() and again on the main thread in doOnSuccess; only
     * valid for drawing while isBitmapReady is true.
     */
    public Bitmap bitmap;
    /**
     * Area of the last render in the coordinates passed to render; empty requests set it too.
     */
    public Rect bitmapBounds;
    final Canvas canvas;
    final Paint fillPaint;
    /**
     * Cleared at the start of a render and by cancelRender; set only after a successful render.
     */
    boolean isRendered;
    final Matrix matrix;
    final Paint outlinePaint;
    /**
     * Supplies the render scheduler and is shut down only in finalize.
     */
    final NativeHandle renderExecutor;
    /**
     * Subscription of the pending render, or null when none is pending.
     */
    Disposable renderSubscription;

    /**
     * Both paints are copied so that later changes by the caller do not affect rendering; when
     * paint2 is null, shapes get no outline paint.
     */
    public ShapeBitmapRenderer(Paint paint, Paint paint2) {
        this.matrix = new Matrix();
        this.isRendered = false;
        this.bitmap = null;
        this.bitmapBounds = new Rect();
        this.canvas = new Canvas();
        this.fillPaint = new Paint(paint);
        if (paint2 != null) {
            this.outlinePaint = new Paint(paint2);
        } else {
            this.outlinePaint = null;
        }
        GlobalState.getSettings();
        this.renderExecutor = NativeLibraries.createHandle("pspdfkit-shape-render");
    }

    /**
     * Each subscription restarts rendering, and the Completable completes only once the bitmap is
     * published. For an empty list or rect it never completes: bitmapBounds is set and
     * Single.never() is subscribed instead.
     */
    public final Completable render(final Rect rect, final List<? extends AbstractShape> list, final Matrix matrix, final float f, final long j) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(final CompletableEmitter completableEmitter) throws Exception {
                Single never;
                // Disposing the previous render runs its doOnDispose, which returns that render's
                // unfinished shapes to NOT_RENDERED.
                ShapeBitmapRenderer.this.cancelRender();
                final ShapeBitmapRenderer shapeBitmapRenderer = ShapeBitmapRenderer.this;
                final Rect rect2 = rect;
                final List<? extends AbstractShape> list2 = list;
                final Matrix matrix2 = matrix;
                final float f2 = f;
                final long j2 = j;
                if (list2.size() == 0 || rect2.isEmpty()) {
                    shapeBitmapRenderer.bitmapBounds = new Rect(rect2);
                    never = Single.never();
                } else {
                    shapeBitmapRenderer.isRendered = false;
                    // The rect, list and matrix are copied so the caller may change them while the
                    // background work runs.
                    final Rect rect3 = new Rect(rect2);
                    final ArrayList<AbstractShape> arrayList = new ArrayList<>(list2);
                    shapeBitmapRenderer.matrix.set(matrix2);
                    never = SingleJust.fromCallable(new Callable<Bitmap>() {
                        @Override
                        public final Bitmap call() throws Exception {
                            float f3;
                            // Downscale so that neither bitmap side exceeds 2048 pixels.
                            int min = Math.min(2048, rect3.width());
                            int min2 = Math.min(2048, rect3.height());
                            // Example: a 5000×1000 rect gives ceil(5000/2048) = 3 and
                            // ceil(1000/1000) = 1, so a is nextPowerOfTwo(3); if that yields 4,
                            // the bitmap is 1250×250 with scale 0.25.
                            int a = MathUtils.nextPowerOfTwo((int) Math.max(Math.ceil((float) rect3.width() / min), Math.ceil((float) rect3.height() / min2)));
                            int width = rect3.width() / a;
                            int height = rect3.height() / a;
                            float f4 = 1.0f / a;
                            // A bitmap of the same size is cleared and reused; otherwise the old
                            // one is recycled and a new ARGB_8888 bitmap is attached to the
                            // canvas.
                            if (shapeBitmapRenderer.bitmap != null && shapeBitmapRenderer.bitmap.getWidth() == width && shapeBitmapRenderer.bitmap.getHeight() == height) {
                                shapeBitmapRenderer.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                shapeBitmapRenderer.canvas.setMatrix(null);
                                f3 = f4;
                            } else {
                                if (shapeBitmapRenderer.bitmap != null) {
                                    shapeBitmapRenderer.bitmap.recycle();
                                }
                                shapeBitmapRenderer.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                shapeBitmapRenderer.canvas.setBitmap(shapeBitmapRenderer.bitmap);
                                shapeBitmapRenderer.canvas.setMatrix(null);
                                f3 = f4;
                            }
                            // Drawing coordinates are shifted by the rect origin and then scaled
                            // by 1/a, so rect3 fills the bitmap.
                            shapeBitmapRenderer.canvas.save();
                            if (a != 1) {
                                shapeBitmapRenderer.canvas.scale(f3, f3);
                            }
                            shapeBitmapRenderer.canvas.translate(-rect3.left, -rect3.top);
                            Iterator<AbstractShape> iterator = arrayList.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                AbstractShape abstractShape = iterator.next();
                                // SKIPPED shapes are left out of the bitmap.
                                if (abstractShape.renderState != AbstractShape.RenderState.SKIPPED) {
                                    abstractShape.draw(shapeBitmapRenderer.canvas, shapeBitmapRenderer.fillPaint, shapeBitmapRenderer.outlinePaint, shapeBitmapRenderer.matrix, f2);
                                }
                            }
                            shapeBitmapRenderer.canvas.restore();
                            return shapeBitmapRenderer.bitmap;
                        }
                    }).subscribeOn(shapeBitmapRenderer.renderExecutor.createScheduler(5)).delaySubscription(j2, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Bitmap>() {
                        @Override
                        public final void accept(Bitmap bitmap) throws Exception {
                            // Runs on the main thread after the delay and the drawing; only shapes
                            // still NOT_RENDERED become RENDERED, so SKIPPED shapes keep their
                            // state.
                            for (AbstractShape abstractShape : arrayList) {
                                if (abstractShape.renderState == AbstractShape.RenderState.NOT_RENDERED) {
                                    abstractShape.renderState = AbstractShape.RenderState.RENDERED;
                                }
                            }
                            shapeBitmapRenderer.bitmap = bitmap;
                            shapeBitmapRenderer.bitmapBounds = rect3;
                            shapeBitmapRenderer.isRendered = true;
                        }
                    }).doOnDispose(new Action() {
                        @Override
                        public final void run() throws Exception {
                            // On disposal every shape not yet RENDERED goes back to NOT_RENDERED,
                            // SKIPPED ones included.
                            for (AbstractShape abstractShape : arrayList) {
                                if (abstractShape.renderState != AbstractShape.RenderState.RENDERED) {
                                    abstractShape.renderState = AbstractShape.RenderState.NOT_RENDERED;
                                }
                            }
                        }
                    });
                }
                // Storing the subscription lets cancelRender dispose it; it is cleared when the
                // render succeeds, just before the Completable completes.
                shapeBitmapRenderer.renderSubscription = (Disposable) never.subscribeWith(new SuccessObserver() {
                    @Override
                    public final void onSuccess(Object obj) {
                        ShapeBitmapRenderer.this.renderSubscription = null;
                        completableEmitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public final void reset() {
        cancelRender();
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    public final boolean isBitmapReady() {
        return this.isRendered && this.bitmap != null && !this.bitmap.isRecycled();
    }

    public final void cancelRender() {
        this.isRendered = false;
        if (this.renderSubscription != null) {
            this.renderSubscription.dispose();
            this.renderSubscription = null;
        }
    }

    /**
     * The native handle is released only here, when the renderer is garbage-collected.
     */
    @Override
    protected final void finalize() throws Throwable {
        this.renderExecutor.shutdown();
        super.finalize();
    }
}
