/*
 * Stand-in for Google Maps (play-services-maps): the served 17.0.0 is built on AndroidX fragments and
 * draws through the Play services app, neither of which runs here. This keeps the map state that the
 * app sets (circles, markers) so that its code runs; it draws nothing.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private String title;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        title = options.getTitle();
    }

    public void setPosition(LatLng position) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void hideInfoWindow() {
    }

    /** Takes the marker off its map. */
    public void remove() {
        owner.remove(this);
    }
}
