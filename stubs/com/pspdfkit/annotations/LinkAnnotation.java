// Stand-in for the PDF library's link annotation (com.pspdfkit.annotations.LinkAnnotation): an area of a
// page that runs an action when tapped.
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.Action;

public class LinkAnnotation extends Annotation {
    private Action action;

    public LinkAnnotation(int pageIndex) {
        super(pageIndex);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    Annotation copy() {
        LinkAnnotation copy = new LinkAnnotation(pageIndex);
        copyPropertiesTo(copy);
        copy.action = action;
        return copy;
    }
}
