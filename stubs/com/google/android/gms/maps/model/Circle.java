/*
 * Stand-in for Google Maps (play-services-maps): the served 17.0.0 is built on AndroidX fragments and
 * draws through the Play services app, neither of which runs here. This keeps the map state that the
 * app sets (circles, markers) so that its code runs; it draws nothing.
 */
package com.google.android.gms.maps.model;

public final class Circle {
    private double radius;

    public Circle(CircleOptions options) {
        radius = options.getRadius();
    }

    public void setCenter(LatLng center) {
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setClickable(boolean clickable) {
    }
}
