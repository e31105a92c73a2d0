/*
 * Serves canned vehicle lookup data in place of a remote service, built from three static tables
 * that a static initializer fills once when the class loads. getYears returns the fixed year list.
 * getMakes filters makes by the year they first appear, and getModels filters one make's models by
 * year in the same way. Each call wraps its work in a deferred Flowable that first sleeps to
 * imitate network latency, so every subscription recomputes the answer on the subscribing thread.
 */
package com.android.oskar.network;

import android.annotation.SuppressLint;
import android.util.Pair;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Lint otherwise suggests SparseArray for the Integer-keyed MAKES map; the map stays a HashMap so
 * it can be iterated with Map.Entry.
 */
@SuppressLint("UseSparseArrays")
class MockVinApiService implements VinApiService {

    private static final String MERCEDES = "Mercedes-Benz";
    private static final String BMW = "BMW";
    private static final String KIA = "Kia";
    private static final String TOYOTA = "Toyota";
    private static final String NISSAN = "Nissan";

    /**
     * Holds nineteen strings, "2000" through "2018", in ascending order.
     */
    final static List<String> YEARS = new LinkedList<>();
    /**
     * Maps the first year a make is offered to its name; keys must differ, because a second put
     * with the same year would replace the earlier make.
     */
    final static Map<Integer, String> MAKES = new HashMap<>();
    /**
     * Keyed by the same name constants stored in MAKES, so any make that getMakes returns has a
     * model list here.
     */
    final static Map<String, List<Pair<Integer, String>>> MODELS = new HashMap<>();

    static {
        // The bound is inclusive, so i runs 0..18 and the last year added is 2018.
        for (int i = 0; i <= 18; ++i) {
            YEARS.add(String.valueOf(2000 + i));
        }

        MAKES.put(2000, MERCEDES);
        MAKES.put(2002, BMW);
        MAKES.put(2005, KIA);
        MAKES.put(2004, TOYOTA);
        MAKES.put(2012, NISSAN);

        // Each pair is (first year offered, model name); getModels keeps insertion order, so
        // results appear in the order added below.
        final List<Pair<Integer, String>> kia_models = new LinkedList<>();
        kia_models.add(new Pair<>(2005, "Brisa"));
        kia_models.add(new Pair<>(2005, "Brisa II/K303"));
        kia_models.add(new Pair<>(2005, "Pride"));
        kia_models.add(new Pair<>(2007, "Concord/Capital"));
        kia_models.add(new Pair<>(2007, "Sephia"));
        kia_models.add(new Pair<>(2008, "Credos/Clarus"));
        kia_models.add(new Pair<>(2010, "Retona"));
        kia_models.add(new Pair<>(2010, "Combi"));
        kia_models.add(new Pair<>(2012, "Spectra"));
        kia_models.add(new Pair<>(2012, "Opirus/Amanti"));
        kia_models.add(new Pair<>(2014, "Venga"));
        kia_models.add(new Pair<>(2014, "Optima Hybrid"));
        kia_models.add(new Pair<>(2014, "Soul EV"));
        kia_models.add(new Pair<>(2015, "Niro"));
        kia_models.add(new Pair<>(2016, "Pregio"));
        kia_models.add(new Pair<>(2016, "Ray"));
        kia_models.add(new Pair<>(2017, "Rio"));

        final List<Pair<Integer, String>> bmwModels = new LinkedList<>();
        bmwModels.add(new Pair<>(2002, "E65"));
        bmwModels.add(new Pair<>(2002, "E66"));
        bmwModels.add(new Pair<>(2003, "E53 Z4"));
        bmwModels.add(new Pair<>(2004, "E61 5 Series"));
        bmwModels.add(new Pair<>(2004, "E93 3 Series"));
        bmwModels.add(new Pair<>(2007, "F07"));
        bmwModels.add(new Pair<>(2008, "E90"));
        bmwModels.add(new Pair<>(2010, "E70 X5"));
        bmwModels.add(new Pair<>(2010, "F20 1 Series"));
        bmwModels.add(new Pair<>(2012, "F15 X5"));
        bmwModels.add(new Pair<>(2012, "F16 X6"));
        bmwModels.add(new Pair<>(2014, "G12 7 Series"));
        bmwModels.add(new Pair<>(2014, "G31 5 Series"));
        bmwModels.add(new Pair<>(2016, "F49 X1"));
        bmwModels.add(new Pair<>(2017, "X2"));

        final List<Pair<Integer, String>> mercedesModels = new LinkedList<>();
        mercedesModels.add(new Pair<>(2000, "W168"));
        mercedesModels.add(new Pair<>(2000, "W169"));
        mercedesModels.add(new Pair<>(2000, "W215"));
        mercedesModels.add(new Pair<>(2002, "W203"));
        mercedesModels.add(new Pair<>(2002, "W205"));
        mercedesModels.add(new Pair<>(2005, "X164"));
        mercedesModels.add(new Pair<>(2005, "W163"));
        mercedesModels.add(new Pair<>(2010, "W220"));
        mercedesModels.add(new Pair<>(2010, "W221"));
        mercedesModels.add(new Pair<>(2010, "W222"));
        mercedesModels.add(new Pair<>(2012, "722 Edition"));
        mercedesModels.add(new Pair<>(2012, "R230"));
        mercedesModels.add(new Pair<>(2015, "R231"));

        final List<Pair<Integer, String>> toyotaModels = new LinkedList<>();
        toyotaModels.add(new Pair<>(2004, "Celica XYR"));
        toyotaModels.add(new Pair<>(2004, "CS&S"));
        toyotaModels.add(new Pair<>(2005, "F3R"));
        toyotaModels.add(new Pair<>(2006, "FTX"));
        toyotaModels.add(new Pair<>(2010, "Furia"));
        toyotaModels.add(new Pair<>(2010, "Hybrid X"));
        toyotaModels.add(new Pair<>(2012, "Camatte Sora"));
        toyotaModels.add(new Pair<>(2012, "Camatte"));
        toyotaModels.add(new Pair<>(2014, "Camatte57s"));
        toyotaModels.add(new Pair<>(2015, "Corolla Furia"));
        toyotaModels.add(new Pair<>(2016, "Camatte Setsuna"));
        toyotaModels.add(new Pair<>(2018, "Land Speed Cruiser"));

        final List<Pair<Integer, String>> nissanModels = new LinkedList<>();
        nissanModels.add(new Pair<>(2012, "Sylphy"));
        nissanModels.add(new Pair<>(2012, "X-Trail"));
        nissanModels.add(new Pair<>(2013, "Lafesta"));
        nissanModels.add(new Pair<>(2013, "Titan"));
        nissanModels.add(new Pair<>(2014, "Qashqai"));
        nissanModels.add(new Pair<>(2014, "Rogue"));
        nissanModels.add(new Pair<>(2015, "Leaf"));
        nissanModels.add(new Pair<>(2015, "Juke"));
        nissanModels.add(new Pair<>(2016, "NV100"));
        nissanModels.add(new Pair<>(2016, "NV350"));
        nissanModels.add(new Pair<>(2017, "Dayz Roox"));
        nissanModels.add(new Pair<>(2018, "Kicks"));

        MODELS.put(MERCEDES, mercedesModels);
        MODELS.put(BMW, bmwModels);
        MODELS.put(KIA, kia_models);
        MODELS.put(TOYOTA, toyotaModels);
        MODELS.put(NISSAN, nissanModels);
    }

    /**
     * Blocks the calling thread for 200 ms; on interruption the trace is printed and the call
     * continues with its result.
     */
    private void responseDelay() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Flowable<VinYearResponse> getYears(String key) {
        // fromCallable defers the work until subscription and reruns it for each subscriber, so
        // the sleep lands on whatever scheduler the caller subscribes on.
        return Flowable.fromCallable(() -> {
            responseDelay();
            return VinYearResponse.fromStringList(YEARS);
        });
    }

    @Override
    public Flowable<VinMakeResponse> getMakes(String key, String year) {
        return Flowable.fromCallable(() -> {
            responseDelay();

            final List<String> makes = new ArrayList<>();

            // A non-numeric year throws NumberFormatException inside the callable, which the
            // Flowable delivers as an error rather than throwing here.
            final int yearInt = Integer.parseInt(year);

            // Keeps every make whose start year is at or before the requested one: year "2004"
            // keeps keys 2000, 2002 and 2004 (three makes), while "1999" yields an empty list;
            // HashMap iteration order is unspecified, so the result order is too.
            for (final Map.Entry<Integer, String> entry : MAKES.entrySet()) {
                if (entry.getKey() <= yearInt) {
                    makes.add(entry.getValue());
                }
            }

            return VinMakeResponse.fromStringList(makes);
        });
    }

    @Override
    public Flowable<VinModelResponse> getModels(String key, String year, String make) {
        return Flowable.fromCallable(() -> {
            responseDelay();

            final int yearInt = Integer.parseInt(year);
            // A make not in MODELS returns null, and the loop below then throws
            // NullPointerException, emitted as an error by the Flowable.
            final List<Pair<Integer, String>> models = MODELS.get(make);
            final List<String> result = new ArrayList<>();

            for (final Pair<Integer, String> pair : models) {
                // Inclusive cutoff: for the list whose years run 2012, 2012, 2013, 2013, 2014…,
                // year "2013" keeps the first four models.
                if (pair.first <= yearInt) {
                    result.add(pair.second);
                }
            }

            return VinModelResponse.fromStringList(result);
        });
    }
}
