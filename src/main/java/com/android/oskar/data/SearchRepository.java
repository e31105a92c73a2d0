/*
 * Runs car and place searches and keeps their results in the local database through the DAO, so
 * the UI reads results from the LiveData getters, not from the search streams. Each search first
 * stores its options, then fetches from the server client, replacing the cached rows. VIN years,
 * makes and models come from the DAO first; only an empty local list triggers a VIN client
 * request, whose response is cached before it is passed on. Public streams subscribe on background
 * schedulers and deliver on the Android main thread.
 */
package com.android.oskar.data;

import timber.log.Timber;

import android.arch.lifecycle.LiveData;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;

import com.android.oskar.network.ServerApiClient;
import com.android.oskar.network.VinApiClient;
import com.android.oskar.util.Convert;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class SearchRepository {
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Seven days is 604,800,000 ms; it is added as a fixed span, so across a daylight-saving
     * change the until wall-clock time differs from since by an hour.
     */
    private static final long DEFAULT_SEARCH_DURATION = TimeUnit.DAYS.toMillis(7);
    private final SearchDAO searchDAO;
    private final ServerApiClient client;
    private final VinApiClient vinClient;

    /**
     * The DAO is taken from the database once here and shared by every stream below.
     */
    @Inject
    SearchRepository(AppDatabase db, ServerApiClient c, VinApiClient vc) {
        this.searchDAO = db.searchDAO();
        this.client = c;
        this.vinClient = vc;
    }

    /**
     * Builds a window from the current minute to seven days later. For example, 10:37:42.512
     * becomes since 10:37:00.000, and until is the same wall time seven days on. Minutes are kept;
     * only seconds and milliseconds are zeroed.
     */
    public Flowable<Object> startSearch(String placeId, String place, double lat, double lng) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String since = Convert.formatServerTimestamp(cal);
        cal.setTimeInMillis(cal.getTimeInMillis() + DEFAULT_SEARCH_DURATION);
        String until = Convert.formatServerTimestamp(cal);

        return startSearch(placeId, place, lat, lng, SearchOptions.DEFAULT_DISTANCE, since, until);
    }

    public Flowable<Object> startSearch(String placeId, String place, double lat, double lng,
                                        int distance, String since, String until) {

        SearchOptions options = SearchOptions.create(placeId, place, lat, lng, distance, since, until);
        // subscribeOn covers the insert, so the options are written on the io scheduler before the
        // search starts.
        return Flowable.just(options)
                .doOnNext(searchDAO::insertSearchOptions)
                .flatMap(this::startSearch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same seven-day window as startSearch, but it starts from the calendar Convert.nextHour
     * returns, truncated to whole seconds.
     */
    public Flowable<Object> saveSearch(String placeId, String place, double lat, double lng) {
        Calendar cal = Convert.nextHour();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String since = Convert.formatServerTimestamp(cal);
        cal.setTimeInMillis(cal.getTimeInMillis() + DEFAULT_SEARCH_DURATION);
        String until = Convert.formatServerTimestamp(cal);

        return saveSearch(placeId, place, lat, lng, SearchOptions.DEFAULT_DISTANCE, since, until);
    }

    public Flowable<Object> saveSearch(String placeId, String place, double lat, double lng,
                                       int distance, String since, String until) {

        SearchOptions options = SearchOptions.create(placeId, place, lat, lng,
                distance, since, until);
        // The options go through a step built from searchDAO and then a mapping step. The work
        // runs on io and is delivered on the main thread.
        return Flowable.just(options)
                .doOnNext(SearchRepositoryLambda3.lambdaFactory$(searchDAO))
                .map(SearchRepositoryLambda4.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The returned object carries no data; subscribers can only use it as a signal that the save
     * went through.
     */
    static Object toSavedResult(SearchOptions o) throws Exception {
        return new Object();
    }

    /**
     * Re-runs a search from whatever options the DAO emits, once for each emission.
     */
    public Flowable<Object> startSearch() {
        return searchDAO.getSearchOptions()
                .flatMap(SearchRepositoryLambda5.lambdaFactory$(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets no scheduler, so it runs on the caller's thread. The options are captured for the
     * second flatMap so that both stages work on the same search.
     */
    final Flowable<Object> startSearch(SearchOptions options) {
        return Flowable.just(options)
                .flatMap(SearchRepositoryLambda6.lambdaFactory$(this))
                .flatMap(SearchRepositoryLambda7.lambdaFactory$(this, options));
    }

    // Runs the place search once the car search has emitted.
    static Publisher searchPlacesAfterCars(SearchRepository repository, SearchOptions options, Object o)
            throws Exception {
        // The value emitted by the car stage is ignored; only the captured options matter.
        return repository.searchPlaces(options);
    }

    /**
     * singleElement completes empty if the client emits nothing, and signals an error if it emits
     * more than one list.
     */
    public Maybe<List<CarLocation>> searchCarLocations(String query) {
        return client.carLocations(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .singleElement();
    }

    public Flowable<List<String>> getYears() {
        return Flowable.fromCallable(SearchRepositoryLambda8.lambdaFactory$(this))
                .map(SearchRepositoryLambda9.lambdaFactory$())
                .flatMap(this::requestVinYearsOrSkip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null from the DAO becomes an empty list. fromCallable cannot emit null, and an empty list
     * is what makes requestVinYearsOrSkip go to the server.
     */
    final List<VinYear> getVinYears() {
        List<VinYear> result = searchDAO.getVinYearsDirectly();
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Cache-or-fetch: a non-empty local list is returned unchanged. Otherwise each list from the
     * server is stored as VinYear rows before it moves downstream, so the next call is served
     * locally.
     */
    final Flowable<List<String>> requestVinYearsOrSkip(List<String> years) {
        if (!years.isEmpty()) {
            return Flowable.just(years);
        }
        Timber.i("Request VIN years from server");
        return vinClient.getYears()
                .doOnNext(y -> searchDAO.insertVinYears(VinYear.fromStringList(y)));
    }

    /**
     * Same local-first pattern as getYears, keyed by year.
     */
    public Flowable<List<String>> getMakes(final String year) {
        return Flowable.fromCallable(() -> getVinMakes(year))
                .map(VinMake::toStringList)
                .flatMap(makes -> requestVinMakesOrSkip(year, makes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<VinMake> getVinMakes(String year) {
        List<VinMake> makes = searchDAO.getVinMakesDirectly(year);
        if (makes == null) {
            makes = new ArrayList<>();
        }
        return makes;
    }

    /**
     * A server fetch stores its rows tagged with the year, so getVinMakes finds them the next
     * time.
     */
    private Flowable<List<String>> requestVinMakesOrSkip(final String year, List<String> makes) {
        if (!makes.isEmpty()) {
            return Flowable.just(makes);
        }
        Timber.i("Request VIN makes from server by year: %s", year);
        return vinClient.getMakes(year)
                .doOnNext(m -> searchDAO.insertVinMakes(VinMake.fromStringList(year, m)));
    }

    /**
     * Same pattern keyed by both year and make; each pair is cached separately.
     */
    public Flowable<List<String>> getModels(final String year, final String make) {
        return Flowable.fromCallable(() -> getVinModels(year, make))
                .map(VinModel::toStringList)
                .flatMap(models -> requestVinModelsOrSkip(year, make, models))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<VinModel> getVinModels(String year, String make) {
        List<VinModel> models = searchDAO.getVinModelsDirectly(year, make);
        if (models == null) {
            models = new ArrayList<>();
        }
        return models;
    }

    private Flowable<List<String>> requestVinModelsOrSkip(final String year, final String make,
                                                          List<String> models) {
        if (!models.isEmpty()) {
            return Flowable.just(models);
        }
        Timber.i("Request VIN models from server by year: %s and make: %s", year, make);
        return vinClient.getModels(year, make)
                .doOnNext(m -> searchDAO.insertVinModels(VinModel.fromStringList(year, make, m)));
    }

    /**
     * Old short cars are removed before the request. If the request fails, the table stays empty
     * and does not show stale results. The result is reduced to a bare Object, and observeOn io
     * moves later stages off the computation scheduler.
     */
    final Flowable<Object> searchCars(SearchOptions options) {
        return Flowable.just(options)
                .doOnNext(__ -> searchDAO.removeShortCars())
                .flatMap(client::searchCars)
                .doOnNext(this::insertShortCars)
                .map(__ -> new Object())
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io());
    }

    /**
     * Copies the list into an array of exactly its size for the DAO's array insert; an empty list
     * gives a zero-length array.
     */
    final void insertShortCars(List<ShortCar> input) {
        ShortCar[] data = new ShortCar[input.size()];
        input.toArray(data);
        searchDAO.insertShortCars(data);
    }

    /**
     * Mirrors searchCars for places: it clears the car places, requests them, and stores what the
     * server returns.
     */
    private Flowable<Object> searchPlaces(SearchOptions options) {
        return Flowable.just(options)
                .doOnNext(__ -> searchDAO.removeCarPlaces())
                .flatMap(client::searchPlaces)
                .doOnNext(this::insertCarPlaces)
                .map(__ -> new Object())
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io());
    }

    final void insertCarPlaces(List<CarPlace> input) {
        CarPlace[] data = new CarPlace[input.size()];
        input.toArray(data);
        searchDAO.insertCarPlaces(data);
    }

    /**
     * Pages of ten rows, backed by the DAO query. The PagedList is rebuilt when searchCars
     * replaces the stored rows.
     */
    public LiveData<PagedList<ShortCar>> getSearchCars() {
        return new LivePagedListBuilder<>(searchDAO.getSearchCars(), DEFAULT_PAGE_SIZE)
                .build();
    }

    /**
     * Same paging, using the DAO query that takes idSelected.
     */
    public LiveData<PagedList<ShortCar>> getSearchCars(long idSelected) {
        return new LivePagedListBuilder<>(searchDAO.getSearchCars(idSelected), DEFAULT_PAGE_SIZE)
                .build();
    }

    /**
     * Live query straight from the DAO; it updates after searchPlaces stores new rows.
     */
    public LiveData<List<CarPlace>> getCarPlaces() {
        return searchDAO.getCarPlaces();
    }

    /**
     * Emits the stored options, including those written by startSearch before its network call.
     */
    public LiveData<SearchOptions> getSearchOptions() {
        return searchDAO.getSearchOptionsLiveData();
    }
}
