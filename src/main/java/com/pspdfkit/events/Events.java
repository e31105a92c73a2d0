/*
 * Defines the events posted on the EventBus to report viewer changes. Commands extends the same
 * Event base, so both kinds share one stream.
 */
package com.pspdfkit.events;

import com.pspdfkit.document.PdfDocument;

/** Contains all events and commands sent and received by the {@link EventBus} for communication. */
public final class Events {

    /**
     * Private constructor, since the class only groups the nested event types.
     */
    private Events() {}

    /** Base class of all events. */
    public abstract static class Event {}

    /**
     * This event is sent when the visible page has changed.
     */
    public static class OnPageChanged extends Event {

        public final int pageIndex;

        public OnPageChanged(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public int hashCode() {
            // Uses pageIndex alone, consistent with equals comparing only pageIndex.
            return pageIndex;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OnPageChanged that = (OnPageChanged) o;

            return pageIndex == that.pageIndex;
        }

        @Override
        public String toString() {
            return "OnPageChanged{" + "pageIndex=" + pageIndex + '}';
        }
    }

    /** This event is sent when a new zoom scale factor is applied to the viewer. */
    public static class OnZoomScaleFactorChanged extends Event {

        public final PdfDocument document;
        public final float zoomScaleFactor;
        public final int pageIndex;

        /**
         * The constructor takes pageIndex before zoomScaleFactor, the reverse of the field order.
         */
        public OnZoomScaleFactorChanged(
                PdfDocument document, int pageIndex, float zoomScaleFactor) {
            this.document = document;
            this.zoomScaleFactor = zoomScaleFactor;
            this.pageIndex = pageIndex;
        }
    }
}
