/*
 * Receives the results of the web service calls: a processed card, and the details of a
 * validated licence key.
 */
package com.norrilin.mobilesdk;

public interface WebServiceListener {
    void processImageServiceCompleted(Card card);

    void validateLicenseKeyCompleted(LicenseDetails licenseDetails);
}
