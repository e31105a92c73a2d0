// Stand-in for the PDF library's application policy (com.pspdfkit.configuration.policy.ApplicationPolicy).
package com.pspdfkit.configuration.policy;

public abstract class ApplicationPolicy {
    public enum PolicyEvent {
        PRINTING, TEXT_COPY_PASTE, ANNOTATION_COPY_PASTE_SYSTEM_INTEGRATION
    }

    public abstract boolean hasPermissionForEvent(PolicyEvent event);
}
