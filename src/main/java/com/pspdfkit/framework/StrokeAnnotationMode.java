package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.page.PageLayout;

import java.util.List;

/**
 * Base of the annotation modes that draw a shape with the finger on a page: a touch starts or extends
 * the shape (getState), moving drags its last point, lifting the finger adds the shape's annotation
 * to the page, or updates it when the same shape was committed before. The shape is kept in page view
 * coordinates; its annotation gets the points mapped into PDF coordinates. Without an overriding
 * createStyle the mode draws freehand ink strokes.
 */
public abstract class StrokeAnnotationMode<T extends AbstractShape> implements AnnotationToolModeHandler {
    protected final AnnotationModeHost host;
    protected T shape;
    protected PageLayout pageLayout;
    protected int pageIndex = -1;
    private PageModeContainerView containerView;
    private final Matrix pdfToView = new Matrix();
    private final Matrix viewToPdf = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AbstractShape committedShape;
    private Annotation annotation;

    public StrokeAnnotationMode(@NonNull AnnotationModeHost host) {
        this.host = host;
    }

    /** The style of a new shape; freehand ink with the host's settings unless a mode draws another shape. */
    @NonNull
    protected AbstractShape createStyle() {
        return new InkShape(host.getColor(), host.getThickness(), host.getAlpha());
    }

    /** The shape a touch draws into: a new one for each touch unless a mode keeps its shape. */
    @SuppressWarnings("unchecked")
    @NonNull
    protected AbstractShape getState() {
        shape = (T) createStyle();
        shape.renderState = AbstractShape.RenderState.ACTIVE;
        return shape;
    }

    @Override
    public void attach(@NonNull PageModeContainerView modeContainer, @NonNull EventBus eventBus) {
        containerView = modeContainer;
        pageLayout = modeContainer.getParentView();
        if (pageLayout != null && pageLayout.getState() != null) {
            pageIndex = pageLayout.getState().pageIndex;
            onMatrixChanged(pageLayout.getPdfToViewTransformation(null));
        }
        host.registerHandler(this);
        onModeResumed();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                AbstractShape state = getState();
                if (state != committedShape) {
                    committedShape = state;
                    annotation = null;
                }
                state.addPoint(point, viewToPdf, 1.0f);
                onShapeChanged();
                redraw();
                return true;
            case MotionEvent.ACTION_MOVE:
                onMoved(point.x, point.y);
                redraw();
                return true;
            case MotionEvent.ACTION_UP:
                commitShape();
                redraw();
                return true;
            default:
                return false;
        }
    }

    /** Drags the shape's last point (a polygon's first drag adds its second point); ink strokes grow. */
    protected void onMoved(float x, float y) {
        if (shape == null) {
            return;
        }
        if (shape instanceof AbstractPolygonShape && !(shape instanceof LineShape)) {
            List<PointF> points = ((AbstractPolygonShape) shape).getPoints();
            if (points.size() > 1) {
                points.get(points.size() - 1).set(x, y);
                return;
            }
        }
        shape.addPoint(new PointF(x, y), viewToPdf, 1.0f);
    }

    /** Adds the shape's annotation to the page the first time, else updates the annotation from the shape. */
    private void commitShape() {
        if (shape == null || pageLayout == null || pageLayout.getState() == null) {
            return;
        }
        if (annotation == null) {
            annotation = createAnnotation();
            if (annotation != null) {
                pageLayout.getState().document.getAnnotationProvider().addAnnotationToPage(annotation);
            }
        } else {
            onShapeChanged();
        }
    }

    private Annotation createAnnotation() {
        if (shape instanceof AbstractPolygonShape) {
            return ((AbstractPolygonShape) shape).createAnnotation(pageIndex, viewToPdf, 1.0f);
        }
        if (shape instanceof InkShape) {
            InkAnnotation inkAnnotation = new InkAnnotation(pageIndex);
            inkAnnotation.setColor(shape.color);
            inkAnnotation.setAlpha(shape.alpha);
            inkAnnotation.setLineWidth(shape.lineWidth);
            inkAnnotation.setLines(((InkShape) shape).getScaledStrokes(viewToPdf, 1.0f));
            return inkAnnotation;
        }
        return null;
    }

    /** Carries a change of the shape into its annotation once that is on the page. */
    protected void onShapeChanged() {
        if (annotation == null || shape == null) {
            return;
        }
        if (shape instanceof AbstractPolygonShape) {
            ((AbstractPolygonShape) shape).updateAnnotation(annotation, viewToPdf, 1.0f);
        } else if (shape instanceof InkShape && annotation instanceof InkAnnotation) {
            ((InkAnnotation) annotation).setLines(((InkShape) shape).getScaledStrokes(viewToPdf, 1.0f));
        }
    }

    protected void redraw() {
        if (containerView != null) {
            containerView.invalidate();
        }
    }

    /** Called when the mode is attached to a page again. */
    protected void onModeResumed() {
    }

    /** Called when the mode leaves its page. */
    protected void onModePaused() {
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        if (matrix == null) {
            return;
        }
        pdfToView.set(matrix);
        pdfToView.invert(viewToPdf);
        redraw();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (shape != null) {
            shape.draw(canvas, paint, fillPaint, pdfToView, 1.0f);
        }
    }

    @Override
    public boolean onCancel() {
        shape = null;
        annotation = null;
        committedShape = null;
        redraw();
        return false;
    }

    @Override
    public boolean onDeactivate() {
        onModePaused();
        host.unregisterHandler(this);
        return false;
    }

    @Override
    public boolean onHide() {
        onModePaused();
        host.unregisterHandler(this);
        return false;
    }
}
