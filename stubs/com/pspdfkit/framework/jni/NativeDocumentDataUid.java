// Stand-in for the native engine's data store entry record (com.pspdfkit.framework.jni.NativeDocumentDataUid).
package com.pspdfkit.framework.jni;

public final class NativeDocumentDataUid {
    private final String documentUid;
    private final long lastAccessed;
    private final long lastUpdated;

    public NativeDocumentDataUid(String documentUid, long lastAccessed, long lastUpdated) {
        this.documentUid = documentUid;
        this.lastAccessed = lastAccessed;
        this.lastUpdated = lastUpdated;
    }

    public String getDocumentUid() { return documentUid; }
    public long getLastAccessed() { return lastAccessed; }
    public long getLastUpdated() { return lastUpdated; }
}
