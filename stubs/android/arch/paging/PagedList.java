/*
 * Stand-in for the paging library's android.arch.paging.PagedList (android.arch.paging:runtime 1.0.x,
 * not served by Maven Central). Here a PagedList is the loaded content of one DataSource, read by position.
 */
package android.arch.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class PagedList<T> extends AbstractList<T> {
    private final List<T> items;

    PagedList(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
