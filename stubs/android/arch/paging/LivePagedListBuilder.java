/*
 * Stand-in for the paging library's android.arch.paging.LivePagedListBuilder (android.arch.paging:runtime
 * 1.0.x, not served by Maven Central). The LiveData it builds loads the factory's data source page by page
 * on the architecture components' I/O executor and loads it again whenever that data source is invalidated
 * (for Room: whenever its tables change).
 */
package android.arch.paging;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds LiveData that reads the whole data source, page by page, before it publishes the list,
 * and starts over with a new source if the current one is invalidated during the load; the library
 * instead publishes after the first load and fetches more pages as items are read.
 */
public class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final int pageSize;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        if (pageSize < 1) {
            throw new IllegalArgumentException("Page size must be a positive number");
        }
        this.dataSourceFactory = dataSourceFactory;
        this.pageSize = pageSize;
    }

    public LiveData<PagedList<Value>> build() {
        return new ComputableLiveData<PagedList<Value>>() {
            private DataSource<Key, Value> current;
            private final DataSource.InvalidatedCallback callback = this::invalidate;

            @Override
            protected PagedList<Value> compute() {
                if (current != null) {
                    current.removeInvalidatedCallback(callback);
                }
                PagedList<Value> list;
                do {
                    current = dataSourceFactory.create();
                    current.addInvalidatedCallback(callback);
                    list = load(current);
                } while (list == null);
                return list;
            }
        }.getLiveData();
    }

    @SuppressWarnings("unchecked")
    private PagedList<Value> load(DataSource<Key, Value> source) {
        // Only positional sources are accepted in this stub, whereas the library also builds lists
        // from keyed data sources.
        if (!(source instanceof PositionalDataSource)) {
            throw new IllegalArgumentException("Only positional data sources are supported");
        }
        PositionalDataSource<Value> positional = (PositionalDataSource<Value>) source;
        final List<Value> items = new ArrayList<>();
        final int[] total = {-1};
        positional.loadInitial(new PositionalDataSource.LoadInitialParams(0, pageSize * 3, pageSize),
                new PositionalDataSource.LoadInitialCallback<Value>() {
                    @Override
                    public void onResult(List<Value> data, int position, int totalCount) {
                        items.addAll(data);
                        total[0] = totalCount;
                    }
                });
        while (!positional.isInvalid()) {
            int before = items.size();
            if (total[0] >= 0 && before >= total[0]) {
                break;
            }
            positional.loadRange(new PositionalDataSource.LoadRangeParams(before, pageSize),
                    new PositionalDataSource.LoadRangeCallback<Value>() {
                        @Override
                        public void onResult(List<Value> data) {
                            items.addAll(data);
                        }
                    });
            if (items.size() - before < pageSize) {
                break;
            }
        }
        if (positional.isInvalid()) {
            return null;
        }
        return new PagedList<>(items);
    }
}
