// Stand-in for the PDF library's annotation provider (com.pspdfkit.annotations.AnnotationProvider): the annotations of a
// document's pages, read from and written to the document by the engine stand-in (Apache PDFBox).
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.framework.jni.NativeAnnotation;
import com.pspdfkit.framework.jni.NativeDocument;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;

public class AnnotationProvider {

    public interface OnAnnotationUpdatedListener {
        void onAnnotationCreated(Annotation annotation);

        void onAnnotationUpdated(Annotation annotation);

        void onAnnotationRemoved(Annotation annotation);
    }

    private final NativeDocument document;
    private final Map<Integer, List<Annotation>> pages = new HashMap<>();
    private final List<OnAnnotationUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    public AnnotationProvider(NativeDocument document) {
        this.document = document;
    }

    public void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** The annotations of a page, the same objects on every call. */
    public synchronized List<Annotation> getAnnotations(int pageIndex) {
        return new ArrayList<>(page(pageIndex));
    }

    public synchronized Annotation getAnnotation(int pageIndex, int objectNumber) {
        for (Annotation annotation : page(pageIndex)) {
            if (annotation.getObjectNumber() == objectNumber) return annotation;
        }
        return null;
    }

    /** Emits the annotations of a page once they are read. */
    public Observable<List<Annotation>> getAnnotationsAsync(final int pageIndex) {
        return Observable.fromCallable(() -> getAnnotations(pageIndex));
    }

    public Observable<Annotation> getAllAnnotationsOfType(final EnumSet<AnnotationType> types) {
        return Observable.fromCallable(() -> {
            List<Annotation> result = new ArrayList<>();
            for (int i = 0; i < document.getPageCount(); i++) {
                for (Annotation annotation : getAnnotations(i)) {
                    if (types.contains(annotation.getType())) result.add(annotation);
                }
            }
            return result;
        }).flatMapIterable(list -> list);
    }

    public void addAnnotationToPage(Annotation annotation) {
        synchronized (this) {
            if (annotation.isAttached()) {
                throw new IllegalStateException("Annotation is already attached to a page.");
            }
            if (annotation.pageIndex < 0 || annotation.pageIndex >= document.getPageCount()) {
                throw new IllegalArgumentException("Invalid page index " + annotation.pageIndex);
            }
            // Only ink and widget annotations can be added here; every other type throws, whereas
            // the library adds annotations of its other types as well.
            PDAnnotation pdAnnotation;
            if (annotation instanceof InkAnnotation) {
                PDAnnotationMarkup markup = new PDAnnotationMarkup();
                markup.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
                pdAnnotation = markup;
            } else if (annotation instanceof WidgetAnnotation) {
                pdAnnotation = new PDAnnotationWidget();
            } else {
                throw new IllegalArgumentException("Annotations of type " + annotation.getType() + " can't be added.");
            }
            try {
                document.getPage(annotation.pageIndex).getAnnotations().add(pdAnnotation);
                // getAnnotations() hands out a copy backed by the page's array: store it back.
                List<PDAnnotation> current = document.getPage(annotation.pageIndex).getAnnotations();
                if (!current.contains(pdAnnotation)) {
                    current.add(pdAnnotation);
                    document.getPage(annotation.pageIndex).setAnnotations(current);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not add annotation to page " + annotation.pageIndex, e);
            }
            annotation.provider = this;
            annotation.nativeAnnotation = new NativeAnnotation(document, pdAnnotation, annotation.pageIndex);
            write(annotation);
            page(annotation.pageIndex).add(annotation);
            document.markModified();
        }
        for (OnAnnotationUpdatedListener listener : listeners) listener.onAnnotationCreated(annotation);
    }

    public void removeAnnotationFromPage(Annotation annotation) {
        synchronized (this) {
            if (annotation.provider != this || annotation.nativeAnnotation == null) {
                throw new IllegalStateException("Annotation is not attached to this document.");
            }
            try {
                List<PDAnnotation> current = document.getPage(annotation.pageIndex).getAnnotations();
                PDAnnotation pdAnnotation = annotation.nativeAnnotation.getPdAnnotation();
                current.removeIf(candidate -> candidate.getCOSObject() == pdAnnotation.getCOSObject());
                document.getPage(annotation.pageIndex).setAnnotations(current);
            } catch (IOException e) {
                throw new IllegalStateException("Could not remove annotation from page " + annotation.pageIndex, e);
            }
            page(annotation.pageIndex).remove(annotation);
            annotation.nativeAnnotation = null;
            annotation.provider = null;
            document.markModified();
        }
        for (OnAnnotationUpdatedListener listener : listeners) listener.onAnnotationRemoved(annotation);
    }

    /** Writes the annotation's properties back to the document after a change. */
    void synchronize(Annotation annotation) {
        synchronized (this) {
            write(annotation);
            document.markModified();
        }
        for (OnAnnotationUpdatedListener listener : listeners) listener.onAnnotationUpdated(annotation);
    }

    private List<Annotation> page(int pageIndex) {
        List<Annotation> annotations = pages.get(pageIndex);
        if (annotations == null) {
            annotations = new ArrayList<>();
            try {
                for (PDAnnotation pdAnnotation : document.getPage(pageIndex).getAnnotations()) {
                    Annotation annotation = read(pdAnnotation, pageIndex);
                    if (annotation != null) annotations.add(annotation);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read annotations of page " + pageIndex, e);
            }
            pages.put(pageIndex, annotations);
        }
        return annotations;
    }

    /**
     * Only widgets and ink markups become annotations; every other PDF annotation gives null and
     * is left out of the page list. The library reads those other types too, and also reads flags,
     * alpha, name and modified date, which are never read here, so they keep their defaults.
     */
    private Annotation read(PDAnnotation pdAnnotation, int pageIndex) {
        Annotation annotation;
        if (pdAnnotation instanceof PDAnnotationWidget) {
            annotation = new WidgetAnnotation(pageIndex, toRectF(pdAnnotation.getRectangle()));
        } else if (PDAnnotationMarkup.SUB_TYPE_INK.equals(pdAnnotation.getSubtype()) && pdAnnotation instanceof PDAnnotationMarkup) {
            PDAnnotationMarkup markup = (PDAnnotationMarkup) pdAnnotation;
            InkAnnotation ink = new InkAnnotation(pageIndex);
            List<List<PointF>> lines = new ArrayList<>();
            for (float[] path : markup.getInkList()) {
                List<PointF> line = new ArrayList<>();
                for (int i = 0; i + 1 < path.length; i += 2) line.add(new PointF(path[i], path[i + 1]));
                lines.add(line);
            }
            ink.setLines(lines);
            PDBorderStyleDictionary border = markup.getBorderStyle();
            if (border != null) ink.setLineWidth(border.getWidth());
            ink.creator = markup.getTitlePopup();
            annotation = ink;
        } else {
            return null;
        }
        if (pdAnnotation.getRectangle() != null) annotation.boundingBox = toRectF(pdAnnotation.getRectangle());
        PDColor color = pdAnnotation.getColor();
        if (color != null && color.getComponents().length == 3) {
            float[] c = color.getComponents();
            annotation.color = 0xff000000 | (Math.round(c[0] * 255) << 16) | (Math.round(c[1] * 255) << 8) | Math.round(c[2] * 255);
        }
        annotation.contents = pdAnnotation.getContents();
        annotation.provider = this;
        annotation.nativeAnnotation = new NativeAnnotation(document, pdAnnotation, pageIndex);
        return annotation;
    }

    /**
     * Only the rectangle, contents, RGB colour and, for ink, the lines, width and author go into
     * the PDF object; flags, alpha, name and modified date stay only in the Java object, whereas
     * the library writes them into the document too.
     */
    private void write(Annotation annotation) {
        PDAnnotation pdAnnotation = annotation.nativeAnnotation.getPdAnnotation();
        RectF box = annotation.boundingBox;
        if (annotation instanceof InkAnnotation) {
            InkAnnotation ink = (InkAnnotation) annotation;
            PDAnnotationMarkup markup = (PDAnnotationMarkup) pdAnnotation;
            List<List<PointF>> lines = ink.getLines();
            float[][] paths = new float[lines.size()][];
            for (int i = 0; i < lines.size(); i++) {
                List<PointF> line = lines.get(i);
                paths[i] = new float[line.size() * 2];
                for (int j = 0; j < line.size(); j++) {
                    paths[i][2 * j] = line.get(j).x;
                    paths[i][2 * j + 1] = line.get(j).y;
                }
            }
            markup.setInkList(paths);
            PDBorderStyleDictionary border = new PDBorderStyleDictionary();
            border.setWidth(ink.getLineWidth());
            markup.setBorderStyle(border);
            if (annotation.creator != null) markup.setTitlePopup(annotation.creator);
            if (box.left == box.right && box.top == box.bottom) box = inkBounds(lines, ink.getLineWidth());
        }
        pdAnnotation.setRectangle(new PDRectangle(Math.min(box.left, box.right), Math.min(box.top, box.bottom),
                Math.abs(box.right - box.left), Math.abs(box.top - box.bottom)));
        pdAnnotation.setContents(annotation.contents);
        if (annotation.color != 0) {
            int c = annotation.color;
            pdAnnotation.setColor(new PDColor(new float[] {((c >> 16) & 0xff) / 255f, ((c >> 8) & 0xff) / 255f, (c & 0xff) / 255f}, PDDeviceRGB.INSTANCE));
        }
    }

    private static RectF inkBounds(List<List<PointF>> lines, float lineWidth) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (List<PointF> line : lines) {
            for (PointF p : line) {
                minX = Math.min(minX, p.x); maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y); maxY = Math.max(maxY, p.y);
            }
        }
        if (minX > maxX) return new RectF();
        float half = lineWidth / 2;
        return new RectF(minX - half, maxY + half, maxX + half, minY - half);
    }

    private static RectF toRectF(PDRectangle rectangle) {
        if (rectangle == null) return new RectF();
        return new RectF(rectangle.getLowerLeftX(), rectangle.getUpperRightY(), rectangle.getUpperRightX(), rectangle.getLowerLeftY());
    }
}
