/*
 * Shared comparator that orders recalls by descending severity rank, because it compares the
 * second argument's rank to the first. For example, ranks 5 and 2 sort as 5, then 2.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Recall;

import java.util.Comparator;

final class RecallComparator implements Comparator<Recall> {
    private static final Comparator<Recall> INSTANCE = new RecallComparator();

    private RecallComparator() {}

    public static Comparator<Recall> get() {
        return INSTANCE;
    }

    @Override
    public int compare(Recall recall1, Recall recall2) {
        return recall2.getSeverityRank().compareTo(recall1.getSeverityRank());
    }
}
