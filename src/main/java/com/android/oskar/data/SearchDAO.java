/*
 * Declares the storage operations for search state: saved search options, autocomplete places,
 * found cars, place locations and the year, make and model lists. Methods whose names end in
 * Directly or start with insert or remove act synchronously and return plain values or nothing.
 * The rest return LiveData, Flowable, Single or a paging DataSource.Factory.
 */
package com.android.oskar.data;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

interface SearchDAO {
    //search options
    LiveData<SearchOptions> getSearchOptionsLiveData();

    void insertSearchOptions(SearchOptions options);

    void removeSearchOptions();

    Flowable<SearchOptions> getSearchOptions();

    SearchOptions getSearchOptionsDirectly();

    Single<SearchOptions> getSearchOptionsSingle();

    //car places (auto complete)
    LiveData<List<CarPlace>> getCarPlaces();

    void insertCarPlaces(CarPlace... places);

    void removeCarPlaces();

    //cars
    DataSource.Factory<Integer, ShortCar> getSearchCars();

    DataSource.Factory<Integer, ShortCar> getSearchCars(long id);

    void insertShortCars(ShortCar... cars);

    void removeShortCars();

    //car locations
    Flowable<CarLocation> getCarLocation(String placeId);

    void insertCarLocation(CarLocation... locations);

    void removeCarLocations();

    //vins
    void insertVinYears(VinYear... years);

    List<VinYear> getVinYearsDirectly();

    void insertVinMakes(VinMake... makes);

    List<VinMake> getVinMakesDirectly(String yearId);

    void insertVinModels(VinModel... models);

    /**
     * Models are selected by both make id and year id, while makes need only the year id.
     */
    List<VinModel> getVinModelsDirectly(String makeId, String yearId);
}
