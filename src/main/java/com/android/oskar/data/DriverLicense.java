/*
 * Holds a driver license record with the holder's details and whether a copy was requested. The
 * private constructor leaves the static create method as the only way to get an instance from
 * outside the class.
 */
package com.android.oskar.data;

public class DriverLicense {
    public String license;
    public String state;
    public String zip;
    public String birthday;
    public String SSN;
    public boolean isCopyRequested;
    public String fullName;

    private DriverLicense() {
    }

    public static DriverLicense create(String license, String state, String zip, String birthday, String SSN, boolean isCopyRequested, String fullName) {
        DriverLicense driverLicense = new DriverLicense();
        driverLicense.license = license;
        driverLicense.state = state;
        driverLicense.zip = zip;
        driverLicense.birthday = birthday;
        driverLicense.SSN = SSN;
        driverLicense.isCopyRequested = isCopyRequested;
        driverLicense.fullName = fullName;
        return driverLicense;
    }
}
