/*
 * Plain holder for an inspection result: an issue flag, the set of issues and the photos.
 */
package com.android.oskar.data;

import java.util.List;
import java.util.Set;

public class VirtualInspection {
    public boolean hasIssues;
    public Set<CarIssue> issues;
    public List<Record360Photo> photos;
}
