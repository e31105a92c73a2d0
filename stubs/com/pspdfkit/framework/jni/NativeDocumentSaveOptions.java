// Stand-in for the native PDF engine's save options (com.pspdfkit.framework.jni.NativeDocumentSaveOptions).
package com.pspdfkit.framework.jni;

import java.util.EnumSet;

public final class NativeDocumentSaveOptions {
    private final String password;
    private final EnumSet<com.pspdfkit.document.DocumentPermissions> permissions;
    private final boolean incremental;

    public NativeDocumentSaveOptions(String password, EnumSet<com.pspdfkit.document.DocumentPermissions> permissions, boolean incremental) {
        this.password = password;
        this.permissions = permissions;
        this.incremental = incremental;
    }

    public String getPassword() { return password; }
    public EnumSet<com.pspdfkit.document.DocumentPermissions> getPermissions() { return permissions; }
    public boolean isIncremental() { return incremental; }
}
