/*
 * Hands out annotation views from pools kept per view class and takes them back, while tracking
 * the views that count against a memory budget. obtainView picks a pool from the annotation's type
 * and from whether it has an appearance stream generator, falls back to the default pool, and then
 * assigns the annotation to the view. recycleView returns a view to the pool matching its class
 * and drops it from the tracked list. isWithinMemoryBudget sums the approximate memory of the
 * tracked views and reports false once that sum reaches the budget.
 */
package com.pspdfkit.framework;

import android.content.Context;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * An on-demand cache for annotation views.
 */
public final class AnnotationViewManager {

    /**
     * Only NOTE and FREETEXT return false; every other type, for example INK, counts as cacheable.
     */
    public static boolean isCacheable(AnnotationType annotationType) {
        switch (annotationType) {
            case NOTE:
            case FREETEXT:
                return false;

            default:
                return true;
        }
    }

    /**
     * Tracks views that count to the memory budget.
     *
     * @param view The view to check
     * @return True if its memory consumption is counted against views
     */
    private static boolean isTrackedView(AnnotationView view) {
        // Note, markup and free-text views never enter activeViews, so they never add to the
        // budget sum.
        return view instanceof DefaultAnnotationView || view instanceof ShapeAnnotationView;
    }

    final Context context;
    final PdfConfiguration configuration;

    /**
     * There is one pool per concrete view class: obtainView chooses a pool by annotation type, and
     * recycleView chooses one by the view's class.
     */
    private final ViewPool<NoteAnnotationView> noteViewPool = new ViewPool<>();
    private final ViewPool<MarkupAnnotationView> markupViewPool = new ViewPool<>();
    private final ViewPool<DefaultAnnotationView> defaultViewPool = new ViewPool<>();
    private final ViewPool<LegacyFreeTextAnnotationView> freeTextViewPool = new ViewPool<>();
    private final ViewPool<ShapeAnnotationView> shapeViewPool = new ViewPool<>();

    /**
     * Holds tracked views that have been obtained and not yet recycled; isWithinMemoryBudget reads
     * it. Because it is a list, each remove(view) drops one occurrence.
     */
    private List<AnnotationView> activeViews = new ArrayList<>();

    public AnnotationViewManager(Context context, PdfConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public final AnnotationView obtainView(Annotation annotation) {
        AnnotationView view = null;
        // Views that don't render the AP.
        if (annotation.getAppearanceStreamGenerator() == null) {
            switch (annotation.getType()) {
                case NOTE:
                    view = noteViewPool.obtain(new ViewPool.Factory<NoteAnnotationView>() {
                        @Override
                        public final NoteAnnotationView create() {
                            return new NoteAnnotationView(context, configuration);
                        }
                    });
                    break;
                case FREETEXT:
                    view = freeTextViewPool.obtain(new ViewPool.Factory<LegacyFreeTextAnnotationView>() {
                        @Override
                        public final LegacyFreeTextAnnotationView create() {
                            return new LegacyFreeTextAnnotationView(context, configuration);
                        }
                    });
                    break;
                case HIGHLIGHT:
                case STRIKEOUT:
                case UNDERLINE:
                case SQUIGGLY:
                    view = markupViewPool.obtain(new ViewPool.Factory<MarkupAnnotationView>() {
                        @Override
                        public final MarkupAnnotationView create() {
                            return new MarkupAnnotationView(context, configuration);
                        }
                    });
                    break;
                case LINE:
                case POLYGON:
                case POLYLINE:
                case CIRCLE:
                case SQUARE:
                case INK:
                    view = shapeViewPool.obtain(new ViewPool.Factory<ShapeAnnotationView>() {
                        @Override
                        public final ShapeAnnotationView create() {
                            return new ShapeAnnotationView(context, configuration);
                        }
                    });
                    break;
                // Any other type leaves view null and falls through to the default view.
                default:
                    break;
            }
        }
        if (view == null) {
            // Fallback to cached AP view.
            view = defaultViewPool.obtain(new ViewPool.Factory<DefaultAnnotationView>() {
                @Override
                public final DefaultAnnotationView create() {
                    return new DefaultAnnotationView(context, configuration);
                }
            });
        }
        // Assign the given annotation.
        //noinspection unchecked
        view.setAnnotation(annotation);

        // Add to active list if the view counts toward the memory budget.
        if (isTrackedView(view)) {
            activeViews.add(view);
        }

        return view;
    }

    public final void recycleView(AnnotationView view) {
        // A view whose class matches none of these checks is not pooled.
        if (view instanceof NoteAnnotationView) {
            noteViewPool.recycle((NoteAnnotationView) view);
        } else if (view instanceof LegacyFreeTextAnnotationView) {
            freeTextViewPool.recycle((LegacyFreeTextAnnotationView) view);
        } else if (view instanceof MarkupAnnotationView) {
            markupViewPool.recycle((MarkupAnnotationView) view);
        } else if (view instanceof DefaultAnnotationView) {
            defaultViewPool.recycle((DefaultAnnotationView) view);
        } else if (view instanceof ShapeAnnotationView) {
            shapeViewPool.recycle((ShapeAnnotationView) view);
        }

        // This uses the same test as obtainView, so each tracked obtain is undone by one removal
        // here.
        if (isTrackedView(view)) {
            activeViews.remove(view);
        }
    }

    /**
     * The method skips the sum and returns true only for a NOTE or FREETEXT annotation without a
     * generator. For example, a NOTE without a generator gets true at once, while a NOTE with a
     * generator gets the default view and is checked.
     */
    public final boolean isWithinMemoryBudget(Annotation annotation) {
        // Views that don't render the AP have no memory limit.
        if (annotation.getAppearanceStreamGenerator() != null || isCacheable(annotation.getType())) {
            // Check appearance cache size budget.
            int used = 0;
            for (AnnotationView view : activeViews) {
                used += view.getApproximateMemoryUsage();
            }
            GlobalState.getSessionState();
            // Budget of 512 MiB.
            if (used >= 536870912) {
                return false;
            }
        }
        return true;
    }

}
