// Stand-in for the PDF library's default application policy (com.pspdfkit.configuration.policy.DefaultApplicationPolicy).
package com.pspdfkit.configuration.policy;

public class DefaultApplicationPolicy extends ApplicationPolicy {
    @Override
    public boolean hasPermissionForEvent(PolicyEvent event) {
        return true;
    }
}
