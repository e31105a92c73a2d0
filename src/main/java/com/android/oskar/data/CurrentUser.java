package com.android.oskar.data;

/**
 * Mutable record of a user's profile fields, car-provider flag and access token, filled in by the
 * create factory.
 */
public class CurrentUser {
    public String accessToken;
    public String email;
    public String firstName;
    public long id;
    public boolean isCarProvider;
    public String lastName;
    public String middleName;
    public boolean noMiddleName;
    public String penName;
    public String phone;

    /**
     * Protected, so outside code builds instances through create, while subclasses and
     * same-package code can still construct one.
     */
    protected CurrentUser() {
    }

    /**
     * Each argument is stored as given, with no checks, so null strings stay null.
     */
    public static CurrentUser create(long id, String firstName, String middleName, boolean noMiddleName, String lastName, String penName, String phone, String email, boolean isCarProvider, String accessToken) {
        CurrentUser CurrentUser = new CurrentUser();
        CurrentUser.id = id;
        CurrentUser.firstName = firstName;
        CurrentUser.middleName = middleName;
        CurrentUser.noMiddleName = noMiddleName;
        CurrentUser.lastName = lastName;
        CurrentUser.penName = penName;
        CurrentUser.phone = phone;
        CurrentUser.email = email;
        CurrentUser.isCarProvider = isCarProvider;
        CurrentUser.accessToken = accessToken;
        return CurrentUser;
    }
}
