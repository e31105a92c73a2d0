/*
 * Stand-in for Google Maps (play-services-maps): the served 17.0.0 is built on AndroidX fragments and
 * draws through the Play services app, neither of which runs here. This keeps the map state that the
 * app sets (camera, circles, markers) so that its code runs; it draws nothing.
 */
package com.google.android.gms.maps.model;

public final class Circle {
    private LatLng center;
    private double radius;
    private boolean clickable = true;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
