/*
 * Builds the JSON body for a watch-list check from a scanned driver's-license card. First name,
 * last name, address and date of birth each come from the first non-null of several card getters
 * in a fixed priority order, while city, zip and country are copied directly. The date of birth is
 * then rewritten from dashes to slashes, with the field order chosen by searchRegion. All the work
 * happens in the constructor, so the fields are fixed once the object is built.
 */
package com.telvedex.sdk.network;

import timber.log.Timber;

import com.norrilin.mobilesdk.DriversLicenseCard;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OfacRequest {

    @SerializedName("watchListInput")
    private WatchListDetails watchListDetails;

    /**
     * Fields map to capitalised JSON keys and are nested under "watchListInput".
     */
    private class WatchListDetails {

        @SerializedName("FirstName")
        String firstName;
        @SerializedName("LastName")
        String lastName;
        @SerializedName("DOB")
        String dateOfBirth;
        @SerializedName("Address")
        String address;
        @SerializedName("City")
        String city;
        @SerializedName("Zip")
        String zip;
        @SerializedName("Country")
        String country;
        @SerializedName("WatchListName")
        String[] watchListNames;
    }

    public OfacRequest(DriversLicenseCard driversLicenseCard, int searchRegion) {
        watchListDetails = new WatchListDetails();
        // Falls back to the non-MRZ first name only when the primary one is null; an empty string
        // still counts as present and is sent.
        if (driversLicenseCard.getNameFirst() != null) {
            watchListDetails.firstName = driversLicenseCard.getNameFirst();
        } else if (driversLicenseCard.getNameFirst_NonMRZ() != null) {
            watchListDetails.firstName = driversLicenseCard.getNameFirst_NonMRZ();
        }
        // Three last-name getters are tried in order. If all are null, the field stays null and
        // Gson omits it by default.
        if (driversLicenseCard.getNameLast() != null) {
            watchListDetails.lastName = driversLicenseCard.getNameLast();
        } else if (driversLicenseCard.getNameLast1() != null) {
            watchListDetails.lastName = driversLicenseCard.getNameLast1();
        } else if (driversLicenseCard.getNameLast2() != null) {
            watchListDetails.lastName = driversLicenseCard.getNameLast2();
        }
        // Six address getters are tried in order and only the first non-null one is kept; later
        // address lines are never combined with it.
        if (driversLicenseCard.getAddress() != null) {
            watchListDetails.address = driversLicenseCard.getAddress();
        } else if (driversLicenseCard.getAddress2() != null) {
            watchListDetails.address = driversLicenseCard.getAddress2();
        } else if (driversLicenseCard.getAddress3() != null) {
            watchListDetails.address = driversLicenseCard.getAddress3();
        } else if (driversLicenseCard.getAddress4() != null) {
            watchListDetails.address = driversLicenseCard.getAddress4();
        } else if (driversLicenseCard.getAddress5() != null) {
            watchListDetails.address = driversLicenseCard.getAddress5();
        } else if (driversLicenseCard.getAddress6() != null) {
            watchListDetails.address = driversLicenseCard.getAddress6();
        }
        watchListDetails.city = driversLicenseCard.getCity();
        watchListDetails.zip = driversLicenseCard.getZip();
        watchListDetails.country = driversLicenseCard.getCountryShort();

        // Preference order is getDateOfBirth4, then getDateOfBirth, then the local form.
        if (driversLicenseCard.getDateOfBirth4() != null) {
            watchListDetails.dateOfBirth = driversLicenseCard.getDateOfBirth4();
        } else if (driversLicenseCard.getDateOfBirth() != null) {
            watchListDetails.dateOfBirth = driversLicenseCard.getDateOfBirth();
        } else if (driversLicenseCard.getDateOfBirthLocal() != null) {
            watchListDetails.dateOfBirth = driversLicenseCard.getDateOfBirthLocal();
        }

        if (watchListDetails.dateOfBirth != null) {
            SimpleDateFormat dateFormat;
            SimpleDateFormat updatedFormat;
            // Regions 0 and 1 use month-first dates, all others day-first
            switch (searchRegion) {
                case 0:
                case 1:
                    dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.CANADA);
                    updatedFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.CANADA);
                    break;
                default:
                    dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    updatedFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    break;
            }
            // In region 0, "07-04-1990" parses as July 4 and becomes "07/04/1990"; in region 2 the
            // same text is read as 7 April and also prints "07/04/1990". Text already in slashes,
            // such as "07/04/1990", fails the dash pattern and is logged and sent unchanged.
            try {
                final Date date = dateFormat.parse(watchListDetails.dateOfBirth);
                watchListDetails.dateOfBirth = updatedFormat.format(date);
            } catch (ParseException e) {
                Timber.e(e, "Date of Birth format problem: " + watchListDetails.dateOfBirth);
            }
        }
        // The request names only this one watch list, whatever the region.
        watchListDetails.watchListNames = new String[]{
                "U.S. Department of the Treasury - Office of Foreign Assets Control"
        };
    }
}
