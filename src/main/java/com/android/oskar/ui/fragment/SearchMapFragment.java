/*
 * Shows search results on a Google map: a circle for the search radius around the search position,
 * with the camera fitted to it, and one marker per car place kept in sync with the view model's
 * list. The observers for places and search options registered in onAttach, and the onMapReady
 * callback, all end in updateMap. updateMap does nothing until the map has arrived, so the first
 * drawing happens on whichever of these events comes last. places and searchOptions cache the
 * latest values, and markers mirrors the pins on the map. Tapping a marker's info window opens the
 * car list for the place id stored in the marker's tag.
 */
package com.android.oskar.ui.fragment;

import timber.log.Timber;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CarPlace;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.util.Convert;
import com.android.oskar.viewmodel.SearchViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.oskcar.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchMapFragment extends BaseFragment implements OnMapReadyCallback {

    public static Fragment newInstance() {
        return new SearchMapFragment();
    }

    private SearchViewModel searchViewModel;
    /**
     * Null until onMapReady; updateMap checks it before touching the map.
     */
    private GoogleMap map;

    /**
     * Created on the first options update that finds the map ready; after that it is moved and
     * resized rather than added again.
     */
    private Circle radiusCircle;
    /**
     * Holds a copy of the latest places list; it is cleared and refilled rather than replaced.
     */
    private final List<CarPlace> places = new ArrayList<>();
    /**
     * Markers currently on the map, each tagged with its place's location id as a Long.
     */
    private final List<Marker> markers = new ArrayList<>();
    private SearchOptions searchOptions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);
        searchViewModel.getUiError().observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                handleError((UiHandledException) o);
            }
        });

        searchViewModel.getCarPlaces().observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                onPlacesChanged((List<CarPlace>) o);
            }
        });

        searchViewModel.getSearchOptions().observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                onSearchOptionsChanged((SearchOptions) o);
            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_search_map;
    }

    @Override public void initViews() {

        // Reuses a map fragment already registered under this tag; getMapAsync delivers the map to
        // onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(SupportMapFragment.class.getCanonicalName());
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
        }
        mapFragment.getMapAsync(this);

        // The map fragment is put into the host container under the same tag, which is how the
        // lookup above finds it again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.map_fragment_host, mapFragment, SupportMapFragment.class.getCanonicalName())
                .addToBackStack(SupportMapFragment.class.getCanonicalName())
                .commit();
    }

    private void onPlacesChanged(List<CarPlace> carPlaces) {
        Timber.d("handled %d car places", carPlaces.size());

        // Copies instead of keeping the observed list, then redraws; updateMap only draws if the
        // map is already ready.
        places.clear();
        places.addAll(carPlaces);

        updateMap();
    }

    private void onSearchOptionsChanged(SearchOptions options) {
        searchOptions = options;
        updateMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Timber.v("Map ready");

        // The map toolbar and compass are turned off before the map is stored and first drawn.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        map = googleMap;

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override public void onInfoWindowClick(Marker marker) {
                // The tag is the Long set in createMarker, unboxed here to pass to
                // CarListFragment.
                long placeId = (Long) marker.getTag();

                showFragment(CarListFragment.newInstance(placeId));
                marker.hideInfoWindow();
            }
        });

        updateMap();
    }

    private void updateMap() {
        if (map != null) {
            if (searchOptions != null) {
                LatLng searchPosition = new LatLng(searchOptions.latitude, searchOptions.longitude);
                // On the first pass the circle is added with the radius converted by
                // Convert.milesToMeters; later passes update its center and radius in place.
                if (radiusCircle == null) {
                    radiusCircle = map.addCircle(new CircleOptions()
                            .center(searchPosition)
                            .radius(Convert.milesToMeters(searchOptions.radius))
                    );
                    radiusCircle.setClickable(false);
                } else {
                    radiusCircle.setCenter(searchPosition);
                    radiusCircle.setRadius(Convert.milesToMeters(searchOptions.radius));
                }

                // The zoom is computed from the circle, so the circle must be created or updated
                // first, as it is above.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        searchPosition
                        , Convert.zoomLevelForRadius(radiusCircle)
                ));
            }
            // Markers are synced even when no search options have arrived yet.
            syncMarkers();
        }
    }

    // Markers are matched to places by the place id stored in their tag:
    // matching markers are updated, missing ones created, stale ones removed.
    private void syncMarkers() {
        List<Marker> removalList = new ArrayList<>();
        List<Marker> updateList = new ArrayList<>();
        List<Marker> newList = new ArrayList<>();

        for (Marker marker : markers) {
            boolean alreadyExists = false;
            // Every marker in this list came from createMarker, so its tag is never null here.
            long id = (long) marker.getTag();
            for (CarPlace carPlace : places) {
                // For example, with markers tagged 1 and 2 and places 2 and 3: marker 2 is updated
                // and kept, marker 1 is removed, a marker is created for 3, and the list becomes
                // [2, 3].
                if (carPlace.location.id == id) {
                    updateMarker(marker, carPlace);
                    alreadyExists = true;
                    break;
                }
            }
            if (alreadyExists) {
                updateList.add(marker);
            } else {
                removalList.add(marker);
            }
        }

        for (CarPlace carPlace : places) {
            boolean exists = false;
            // The check runs against the markers held before this sync, so markers created in this
            // loop are not consulted.
            for (Marker marker : markers) {
                long id = (long) marker.getTag();
                if (carPlace.location.id == id) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                newList.add(createMarker(carPlace));
            }
        }

        // The list is rebuilt with kept markers first, then new ones; removed markers are left
        // out.
        markers.clear();
        markers.addAll(updateList);
        markers.addAll(newList);

        // Stale markers are taken off the map only after the list no longer refers to them.
        for (Marker marker : removalList) {
            marker.remove();
        }

    }

    private Marker createMarker(CarPlace carPlace) {
        // carsCount is both the plural quantity and the format argument, so the title reads as a
        // count of cars.
        String title = getResources().getQuantityString(R.plurals.label_available_place_cars, carPlace.carsCount, carPlace.carsCount);
        LatLng position = new LatLng(carPlace.location.latitude, carPlace.location.longitude);
        // The anchor puts the icon's horizontal center, 37% of its height from the top, on the
        // place position.
        MarkerOptions options = new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin))
                .anchor(0.5f, 0.37f)
                .title(title)
                .snippet(getString(R.string.label_show_list))
                .draggable(false);
        Marker marker = map.addMarker(options);
        // The location id is stored so that syncMarkers and the info-window click can map the
        // marker back to its place.
        marker.setTag(carPlace.location.id);

        return marker;
    }

    /**
     * Refreshes position, title and snippet the same way as createMarker; the icon and anchor are
     * left as first set.
     */
    private void updateMarker(Marker marker, CarPlace carPlace) {
        String title = getResources().getQuantityString(R.plurals.label_available_place_cars, carPlace.carsCount, carPlace.carsCount);
        LatLng position = new LatLng(carPlace.location.latitude, carPlace.location.longitude);
        marker.setPosition(position);
        marker.setTitle(title);
        marker.setSnippet(getString(R.string.label_show_list));
    }
}
