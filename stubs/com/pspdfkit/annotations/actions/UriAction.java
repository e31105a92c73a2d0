// Stand-in for the PDF library's URI action (com.pspdfkit.annotations.actions.UriAction): a link to a URI.
package com.pspdfkit.annotations.actions;

public class UriAction extends Action {
    private final String uri;

    public UriAction(String uri) {
        this.uri = uri;
    }

    @Override
    public ActionType getType() {
        return ActionType.URI;
    }

    public String getUri() {
        return uri;
    }
}
