/*
 * Copies one annotation record, read through a ContentTable, into an AnnotationPropertyMap under
 * numeric keys. create wraps the table and writeTo does all the work. writeTo first writes the
 * properties every annotation carries, then reads the annotation's type and adds the keys for that
 * type. The private collect helpers turn repeated table entries into Java lists of RectF, PointF,
 * point lists or LineEndType. The wrapped table is the only state, and each writeTo call reads it
 * again from the start.
 */
package com.pspdfkit.framework;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationFlags;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.actions.MediaOptions;
import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.framework.jni.FlatbufferConverters;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationSerializer {
    /**
     * Private so that instances are built only through create, which takes the same single
     * ContentTable.
     */
    private AnnotationSerializer(ContentTable contentTable) {
        this.annotation = contentTable;
    }

    public static AnnotationSerializer create(ContentTable contentTable) {
        return new AnnotationSerializer(contentTable);
    }

    /**
     * Nested values are read by handing each getter a newly built table object (DateTable,
     * RectTable, ColorTable, FloatTable), and FlatbufferConverters then turns it into an Android
     * or Java value before putValue stores it.
     */
    public final void writeTo(AnnotationPropertyMap propertyMap) {
        List<Integer> iList;

        propertyMap.putValue(0, (int) annotation.getTimestamp());
        propertyMap.putValue(1, annotation.getPageIndex());
        propertyMap.putValue(2, annotation.getLanguage());
        propertyMap.putValue(3, annotation.getAuthor());
        propertyMap.putValue(4, annotation.getProducer());
        propertyMap.putValue(6, annotation.getPath());
        propertyMap.putValue(18, annotation.getLength());
        // Passes null as the fallback for an empty flag set, while the media-option sets below
        // pass MediaOptions.NO_FLAGS instead.
        propertyMap.putValue(16, FlatbufferConverters.toEnumSet(annotation.getSize(), AnnotationFlags.class, null));
        // Each getter gets its own new table object, so the two dates and the later rect and
        // colors never share one reused struct.
        propertyMap.putValue(7, FlatbufferConverters.toDate(annotation.getCheckpoint(new DateTable())));
        propertyMap.putValue(8, FlatbufferConverters.toDate(annotation.getRevision(new DateTable())));
        propertyMap.putValue(9, FlatbufferConverters.toRect(annotation.getBounds(new RectTable())));
        propertyMap.putValue(10, FlatbufferConverters.toColor(annotation.getReference(new ColorTable())));
        propertyMap.putValue(11, FlatbufferConverters.toColor(annotation.getParent(new ColorTable())));
        propertyMap.putValue(12, FlatbufferConverters.toFloat(annotation.getAnchor(new FloatTable())));
        propertyMap.putValue(5, annotation.getCreator());
        propertyMap.putValue(13, FlatbufferConverters.toColor(annotation.getAltReference(new ColorTable())));
        propertyMap.putValue(14, FlatbufferConverters.toEnum(annotation.getVersion(), BorderStyle.class));
        ContentTable contentTable = annotation;
        int numFlags = contentTable.getFlagsLength();
        // A count of zero stores null under key 15, not an empty list. A count of 3 gives three
        // Integers in table order.
        if (numFlags == 0) {
            iList = null;
        } else {
            List<Integer> numList = new ArrayList<Integer>(numFlags);
            for (int i = 0; i < numFlags; i++) {
                numList.add(contentTable.getFlagAt(i));
            }
            iList = numList;
        }
        propertyMap.putValue(15, iList);
        propertyMap.putValue(19, FlatbufferConverters.toEnum(annotation.getLevel(), AuthorState.class));
        propertyMap.putValue(20, annotation.getTitle());
        propertyMap.putValue(21, annotation.getNote());

        // The switch has no default branch, so any type not listed here ends up with only the
        // common keys written above.
        AnnotationType annotType = FlatbufferConverters.toEnum(annotation.getFlags(), AnnotationType.class);
        switch (annotType) {
            case FREETEXT: {
                propertyMap.putValue(1001, annotation.getDescription());
                propertyMap.putValue(1002, annotation.getOpacity());
                propertyMap.putValue(1004, FlatbufferConverters.toColor(annotation.getDefaultRef()));
                propertyMap.putValue(1000, annotation.getMode());
                break;
            }

            case INK: {
                // INK stores its strokes under key 100 through collectPointLists, the same key and
                // helper that LINE uses.
                propertyMap.putValue(2000, annotation.isEnabled());
                propertyMap.putValue(101, annotation.getScale());
                propertyMap.putValue(100, collectPointLists(annotation));
                break;
            }

            case LINK: {
                propertyMap.putValue(3000, FlatbufferConverters.toAction(annotation.getMetadata()));
                break;
            }

            case WIDGET: {
                // WIDGET writes the action key 3000 and the text keys 1001, 1002 and 1004 that
                // FREETEXT writes, but not key 1000.
                propertyMap.putValue(3000, FlatbufferConverters.toAction(annotation.getMetadata()));
                propertyMap.putValue(1001, annotation.getDescription());
                propertyMap.putValue(1002, annotation.getOpacity());
                propertyMap.putValue(1004, FlatbufferConverters.toColor(annotation.getDefaultRef()));
                break;
            }

            case SCREEN: {
                // SCREEN and RICHMEDIA write the same five keys in the same order. The checksum is
                // boxed explicitly before it is stored.
                propertyMap.putValue(3000, FlatbufferConverters.toAction(annotation.getMetadata()));
                propertyMap.putValue(7002, annotation.getFileName());
                propertyMap.putValue(7003, annotation.getMimeType());
                propertyMap.putValue(7000, Integer.valueOf(annotation.getChecksum()));
                propertyMap.putValue(7001, FlatbufferConverters.toEnumSet(annotation.getPageCount(), MediaOptions.class, MediaOptions.NO_FLAGS));
                break;
            }

            case RICHMEDIA: {
                propertyMap.putValue(3000, FlatbufferConverters.toAction(annotation.getMetadata()));
                propertyMap.putValue(7002, annotation.getFileName());
                propertyMap.putValue(7003, annotation.getMimeType());
                propertyMap.putValue(7000, Integer.valueOf(annotation.getChecksum()));
                propertyMap.putValue(7001, FlatbufferConverters.toEnumSet(annotation.getPageCount(), MediaOptions.class, MediaOptions.NO_FLAGS));
                break;
            }

            // All four text-markup types share one branch and store the rect list under key 5000.
            case SQUIGGLY:
            case UNDERLINE:
            case STRIKEOUT:
            case HIGHLIGHT: {
                propertyMap.putValue(5000, collectRects(annotation));
                break;
            }

            case NOTE: {
                propertyMap.putValue(4000, annotation.getSubtitle());
                propertyMap.putValue(4001, annotation.isLocked());
                // Key 17 is written only here, so it appears only in NOTE maps.
                propertyMap.putValue(17, annotation.getRotation());
                break;
            }

            case STAMP: {
                propertyMap.putValue(6001, annotation.getSubject());
                propertyMap.putValue(6000, annotation.getKeywords());
                break;
            }

            // Circles and squares add only the scale under key 101.
            case CIRCLE:
            case SQUARE: {
                propertyMap.putValue(101, annotation.getScale());
                break;
            }

            case LINE: {
                propertyMap.putValue(101, annotation.getScale());
                propertyMap.putValue(100, collectPointLists(annotation));
                propertyMap.putValue(102, collectLineEnds(annotation));
                break;
            }

            case POLYLINE: {
                propertyMap.putValue(101, annotation.getScale());
                // POLYLINE and POLYGON store one flat point list under key 103, whereas LINE and
                // INK store a list of segment lists under key 100.
                propertyMap.putValue(103, collectPoints(annotation));
                propertyMap.putValue(102, collectLineEnds(annotation));
                break;
            }

            case POLYGON: {
                propertyMap.putValue(101, annotation.getScale());
                propertyMap.putValue(103, collectPoints(annotation));
                break;
            }
        }
    }

    /**
     * Bounds that the converter turns into null are skipped, so the list can be shorter than the
     * count. Three bounds with one null conversion give two rects.
     */
    private static List<RectF> collectRects(ContentTable contentTable) {
        int count = contentTable.getBoundsLength();
        ArrayList arrayList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            RectF rect = FlatbufferConverters.toRect(contentTable.getBoundsAt(new RectTable(), i));
            if (rect != null) {
                arrayList.add(rect);
            }
        }
        return arrayList;
    }

    /**
     * Adds one converted entry per code, in table order, and skips none, so the size always equals
     * getCodesLength.
     */
    private static List<LineEndType> collectLineEnds(ContentTable contentTable) {
        int count = contentTable.getCodesLength();
        ArrayList arrayList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            arrayList.add(FlatbufferConverters.toEnum(contentTable.getCodeAt(i), LineEndType.class));
        }
        return arrayList;
    }

    /**
     * Unlike collectPointLists, this does not check each point table for null before reading x and
     * y from it.
     */
    private static List<PointF> collectPoints(ContentTable contentTable) {
        int count = contentTable.getPointsLength();
        ArrayList arrayList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            PointTable vertex = contentTable.getPointAt(new PointTable(), i);
            arrayList.add(new PointF(vertex.getX(), vertex.getY()));
        }
        return arrayList;
    }

    /**
     * Segments with no points are dropped, and null points inside a segment are skipped. Segments
     * of 2, 0 and 3 points give two lists, holding 2 and 3 points.
     */
    private static List<List<PointF>> collectPointLists(ContentTable contentTable) {
        int numSegments = contentTable.getSegmentsLength();
        ArrayList<List<PointF>> segments = new ArrayList<>(numSegments);
        for (int iSegment = 0; iSegment < numSegments; iSegment++) {
            LineTable segmentContent = contentTable.getSegmentAt(new LineTable(), iSegment);
            int numPoints = segmentContent.getPointsLength();
            if (numPoints > 0) {
                ArrayList<PointF> points = new ArrayList<>(numPoints);
                for (int iPoint = 0; iPoint < numPoints; iPoint++) {
                    LinePointTable point = segmentContent.getPointAt(new LinePointTable(), iPoint);
                    if (point != null) {
                        points.add(new PointF(point.getX(), point.getY()));
                    }
                }
                segments.add(points);
            }
        }
        return segments;
    }

    /**
     * The single record that every writeTo call reads. It is set once in the constructor.
     */
    private ContentTable annotation;
}
