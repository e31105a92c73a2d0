/*
 * Stands in for io.realm.CompactOnLaunchCallback of the Realm database library: decides, when a
 * file is first opened, whether it is compacted.
 */
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
