/*
 * Defines commands that are posted on the EventBus to ask a component to act. Command extends
 * Events.Event, so commands travel through the same processor as events and can be picked out with
 * eventsWithType. Most are value holders with final fields, and ShowPage also defines value
 * equality.
 */
package com.pspdfkit.events;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.actions.Action;

/** Contains commands that can be sent from anywhere to the EventBus. */
public final class Commands {

    /**
     * Private constructor, since the class only groups the nested command types.
     */
    private Commands() {}

    /** Base class of all commands. */
    public abstract static class Command extends Events.Event {}

    /**
     * Asks for the editor of an annotation. deleteOnEmpty and isReadOnly are passed through for
     * the receiver to use.
     */
    public static class ShowAnnotationEditor extends Command {

        public final Annotation annotation;
        public final boolean deleteOnEmpty;
        public final boolean isReadOnly;

        /**
         * The two-argument form always sets isReadOnly to false.
         */
        public ShowAnnotationEditor(Annotation annotation, boolean deleteOnEmpty) {
            this.annotation = annotation;
            this.deleteOnEmpty = deleteOnEmpty;
            this.isReadOnly = false;
        }

        public ShowAnnotationEditor(Annotation annotation, boolean deleteOnEmpty, boolean isReadOnly) {
            this.annotation = annotation;
            this.deleteOnEmpty = deleteOnEmpty;
            this.isReadOnly = isReadOnly;
        }
    }

    public static class ClearSelectedAnnotations extends Command {}

    public static class ExecuteAction extends Command {
        public final Action action;

        public ExecuteAction(final Action action) {
            this.action = action;
        }
    }

    /**
     * Asks the viewer to show a page. quickSnap defaults to false and sourcePageIndex to -1 unless
     * a constructor sets them.
     */
    public static class ShowPage extends Command {

        public final int pageIndex;
        public final int sourcePageIndex;
        public final boolean quickSnap;

        public ShowPage(int pageIndex) {
            this.pageIndex = pageIndex;
            // -1 marks that no source page was given. The two-argument constructor is the only one
            // that sets a source page.
            this.sourcePageIndex = -1;
            this.quickSnap = false;
        }

        public ShowPage(int pageIndex, int sourcePageIndex) {
            this.pageIndex = pageIndex;
            this.sourcePageIndex = sourcePageIndex;
            this.quickSnap = false;
        }

        public ShowPage(int pageIndex, boolean quickSnap) {
            this.pageIndex = pageIndex;
            this.sourcePageIndex = -1;
            this.quickSnap = quickSnap;
        }

        @Override
        public int hashCode() {
            // Combines pageIndex and quickSnap only: pageIndex 3 with quickSnap true gives 31 * 3
            // + 1 = 94. sourcePageIndex is left out, matching equals.
            int result = pageIndex;
            result = 31 * result + (quickSnap ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ShowPage showPage = (ShowPage) o;

            // sourcePageIndex is not compared, so ShowPage(4, 2) equals ShowPage(4).
            return pageIndex == showPage.pageIndex && quickSnap == showPage.quickSnap;
        }

        @Override
        public String toString() {
            return "ShowPage{"
                    + "pageIndex="
                    + pageIndex
                    + ", quickSnap="
                    + quickSnap
                    + '}';
        }
    }

    /** Changes the system bars visibility (fullscreen toggling). */
    @Deprecated
    public static class ToggleSystemBars extends Command {
        /**
         * Action codes for the action field: 0 toggles, 1 shows and 2 hides. The field is public
         * and mutable.
         */
        public static final int TOGGLE = 0;
        public static final int SHOW = 1;
        public static final int HIDE = 2;

        public int action;

        public ToggleSystemBars(int action) {
            this.action = action;
        }
    }

    /** Selects the given annotation. */
    public static class SelectAnnotation extends Command {

        public final Annotation annotation;

        public SelectAnnotation(Annotation annotation) {
            this.annotation = annotation;
        }
    }

    /**
     * Changes the action bar icons visibility from visible to hidden and vice versa.
     **/
    public static class ToggleActionBarIconsVisibility extends Command {
        /**
         * Note the codes here: SHOW is 0 and HIDE is 1.
         */
        public static final int HIDE = 1;
        public static final int SHOW = 0;
        public int action;

        public ToggleActionBarIconsVisibility(int action) {
            this.action = action;
        }
    }

    /**
     * Triggers the search interface with a given text, when a user selects text with the default
     * context menu in the viewer.
     */
    public static class SearchSelectedText extends Command {
        public final String selectedText;

        public SearchSelectedText(String selectedText) {
            this.selectedText = selectedText;
        }
    }
}
