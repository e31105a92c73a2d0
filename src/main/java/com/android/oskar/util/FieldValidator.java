/*
 * Checks user-entered form values and reports at most one error, as an Android string resource id.
 * A caller gets a fresh instance from create(), chains validate calls that each return the same
 * instance, and ends with getResult(). Every check reports failure through setError, so the first
 * failing check in chain order decides the message and later failures are ignored. Within one
 * check the conditions run in order (missing, then length, then format), so a field gets only its
 * most basic complaint. A result holding id 0 means every check passed.
 */
package com.android.oskar.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.android.oskar.data.CarLocation;
import com.oskcar.app.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class FieldValidator {

    /**
     * Used with matches(), so the whole string must be ASCII letters or digits; the empty string
     * would pass, which is why callers test for blank input first.
     */
    private static final Pattern alphanumericPattern = Pattern.compile("^[a-zA-Z0-9]*$");
    private static final Pattern digitsPattern = Pattern.compile("^[0-9]*$");
    /**
     * 24 hours in milliseconds (86,400,000), the shortest gap accepted between the start and end
     * of an availability window.
     */
    private static final long availabilityMinDuration = TimeUnit.HOURS.toMillis(24);
    /**
     * The same 24-hour minimum, applied to search ranges.
     */
    private static final long searchMinDuration = TimeUnit.HOURS.toMillis(24);

    /**
     * 0 means no error yet; once a nonzero resource id is stored it is never overwritten.
     */
    private int errorTextRes;

    /**
     * Private so instances come only from create(), one per validation chain; reusing an instance
     * would carry over an earlier error.
     */
    private FieldValidator() {
    }

    // Only the first reported error is kept.
    private void setError(int errorTextRes) {
        if (this.errorTextRes == 0) this.errorTextRes = errorTextRes;
    }

    /**
     * Snapshots the current error into an immutable result; checks chained after this call do not
     * change a result already returned.
     */
    public ValidationResult getResult() {
        return new ValidationResult(errorTextRes);
    }

    public static FieldValidator create() {
        return new FieldValidator();
    }

    /**
     * True for null as well as empty; whitespace-only text is not blank here, so "  " goes on to
     * the length checks.
     */
    private static boolean isBlank(String str) {
        return TextUtils.isEmpty(str);
    }

    private static boolean hasWrongLength(String str, int length) {
        return str.length() != length;
    }

    /**
     * Bounds are inclusive: with 2 and 20, lengths 2 and 20 pass, while 1 and 21 fail.
     */
    private static boolean hasLengthOutside(String str, int lengthMin, int lengthMax) {
        return str.length() < lengthMin || str.length() > lengthMax;
    }

    private static boolean doesNotMatch(String str, Pattern pattern) {
        return !pattern.matcher(str).matches();
    }

    /**
     * Required, 2 to 20 characters; the blank test runs first, so the length check never sees
     * null.
     */
    public FieldValidator validateFirstName(String firstName) {
        if (isBlank(firstName)) {
            setError(R.string.error_first_name_required);
        } else if (hasLengthOutside(firstName, 2, 20)) {
            setError(R.string.error_first_name_length);
        }
        return this;
    }

    /**
     * When noMidName is true the middle name is not checked at all, even if text was entered.
     */
    public FieldValidator validateMiddleName(String middleName, boolean noMidName) {
        if (!noMidName) {
            if (isBlank(middleName)) {
                setError(R.string.error_middle_name_required);
            } else if (hasLengthOutside(middleName, 2, 20)) {
                setError(R.string.error_middle_name_length);
            }
        }
        return this;
    }

    public FieldValidator validateLastName(String lastName) {
        if (isBlank(lastName)) {
            setError(R.string.error_last_name_required);
        } else if (hasLengthOutside(lastName, 2, 20)) {
            setError(R.string.error_last_name_length);
        }
        return this;
    }

    public FieldValidator validatePenName(String penName) {
        if (isBlank(penName)) {
            setError(R.string.error_pen_name_required);
        } else if (hasLengthOutside(penName, 2, 20)) {
            setError(R.string.error_pen_name_length);
        }
        return this;
    }

    /**
     * Same shape as the other name checks, but allows up to 40 characters.
     */
    public FieldValidator validateFullName(String fullName) {
        if (isBlank(fullName)) {
            setError(R.string.error_full_name_required);
        } else if (hasLengthOutside(fullName, 2, 40)) {
            setError(R.string.error_full_name_length);
        }
        return this;
    }

    /**
     * Allowed length is 9 to 13 characters, widened by one when the number starts with "+" so the
     * plus sign does not count against the digits: "+123456789" has length 10 and passes, and so
     * does "123456789" with length 9.
     */
    public FieldValidator validatePhone(String phone) {
        int phoneLengthMax = 13;
        int phoneLengthMin = 9;
        // Needs its own null test because it runs before the blank check.
        if (phone != null && phone.startsWith("+")) {
            phoneLengthMax++;
            phoneLengthMin++;
        }
        if (isBlank(phone)) {
            setError(R.string.error_phone_number_required);
        } else if (hasLengthOutside(phone, phoneLengthMin, phoneLengthMax)) {
            setError(R.string.error_phone_number_length);
        } else if (doesNotMatch(phone, Patterns.PHONE)) {
            setError(R.string.error_phone_number_invalid);
        }
        return this;
    }

    public FieldValidator validateEmail(String email) {
        if (isBlank(email)) {
            setError(R.string.error_email_required);
        } else if (doesNotMatch(email, Patterns.EMAIL_ADDRESS)) {
            setError(R.string.error_email_invalid);
        }
        return this;
    }

    public FieldValidator validatePassword(String password) {
        if (isBlank(password)) {
            setError(R.string.error_password_required);
        } else if (hasLengthOutside(password, 8, 14)) {
            setError(R.string.error_password_length);
        }
        return this;
    }

    /**
     * Checks the password itself first, so a missing or badly sized password reports that error
     * instead of a mismatch; only then is the confirmation checked.
     */
    public FieldValidator validatePasswordConfirmation(String password, String confirmPassword) {
        if (isBlank(password)) {
            setError(R.string.error_password_required);
        } else if (hasLengthOutside(password, 8, 14)) {
            setError(R.string.error_password_length);
        } else if (isBlank(confirmPassword)) {
            setError(R.string.error_confirm_password_required);
        } else if (!password.equals(confirmPassword)) {
            setError(R.string.error_confirm_password_not_match);
        }
        return this;
    }

    public FieldValidator validateDriverLicense(String license) {
        if (isBlank(license)) {
            setError(R.string.error_driver_license_required);
        } else if (hasLengthOutside(license, 4, 20)) {
            setError(R.string.error_driver_license_length);
        }
        return this;
    }

    public FieldValidator validateLicenseState(String licenseState) {
        if (isBlank(licenseState)) {
            setError(R.string.error_driver_license_state_required);
        } else if (hasLengthOutside(licenseState, 1, 100)) {
            setError(R.string.error_driver_license_state_length);
        }
        return this;
    }

    /**
     * Five to ten characters, digits only; a form such as 12345-6789 passes the length check but
     * fails the digit pattern.
     */
    public FieldValidator validateZipCode(String zipCode) {
        if (isBlank(zipCode)) {
            setError(R.string.error_zip_code_required);
        } else if (hasLengthOutside(zipCode, 5, 10)) {
            setError(R.string.error_zip_code_length);
        } else if (doesNotMatch(zipCode, digitsPattern)) {
            setError(R.string.error_zip_code_invalid);
        }
        return this;
    }

    /**
     * Requires a date in the past that is at least 18 full years before the current date in the
     * device's default time zone.
     */
    public FieldValidator validateBirthday(Calendar birthday) {
        if (birthday == null) {
            setError(R.string.error_birthday_required);
        } else {
            Calendar today = Calendar.getInstance();
            // Starts from the difference in calendar years, then subtracts one if this year's
            // birthday has not yet come.
            int diff = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
            // Example: born on the 10th of the current month exactly 18 years ago and checked on
            // the 9th, diff starts at 18, the day test 9 < 10 holds, so diff becomes 17 and the
            // under-18 error is set.
            if (today.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) {
                diff--;
            }
            // The before() test also rejects a birthday equal to or later than the current
            // instant.
            if (!birthday.before(today) || diff < 18) {
                setError(R.string.error_birthday_under_18);
            }
        }
        return this;
    }

    /**
     * Exactly nine characters, all digits, so separators such as dashes fail.
     */
    public FieldValidator validateSsn(String ssn) {
        if (isBlank(ssn)) {
            setError(R.string.error_ssn_required);
        } else if (hasWrongLength(ssn, 9)) {
            setError(R.string.error_ssn_length);
        } else if (doesNotMatch(ssn, digitsPattern)) {
            setError(R.string.error_ssn_invalid);
        }
        return this;
    }

    public FieldValidator validateInsuranceCompany(String insuranceCompany) {
        if (isBlank(insuranceCompany)) {
            setError(R.string.error_insurance_company_required);
        } else if (hasLengthOutside(insuranceCompany, 1, 20)) {
            setError(R.string.error_insurance_company_length);
        }
        return this;
    }

    public FieldValidator validatePolicyNumber(String policyNumber) {
        if (isBlank(policyNumber)) {
            setError(R.string.error_policy_number_required);
        } else if (hasLengthOutside(policyNumber, 1, 20)) {
            setError(R.string.error_policy_number_length);
        } else if (doesNotMatch(policyNumber, alphanumericPattern)) {
            setError(R.string.error_policy_number_invalid);
        }
        return this;
    }

    public FieldValidator validateCarLocation(CarLocation carLocation) {
        if (carLocation == null) {
            setError(R.string.error_car_location_required);
        }
        return this;
    }

    public FieldValidator validateCarYear(String carYear) {
        if (isBlank(carYear)) {
            setError(R.string.error_car_year_required);
        }
        return this;
    }

    public FieldValidator validateCarMake(String carMake) {
        if (isBlank(carMake)) {
            setError(R.string.error_car_make_required);
        }
        return this;
    }

    public FieldValidator validateCarModel(String carModel) {
        if (isBlank(carModel)) {
            setError(R.string.error_car_model_required);
        }
        return this;
    }

    public FieldValidator validateColor(String color) {
        if (isBlank(color)) {
            setError(R.string.error_color_required);
        } else if (hasLengthOutside(color, 1, 200)) {
            setError(R.string.error_color_length);
        }
        return this;
    }

    public FieldValidator validatePlateNumber(String plateNumber) {
        if (isBlank(plateNumber)) {
            setError(R.string.error_plate_number_required);
        } else if (hasLengthOutside(plateNumber, 3, 20)) {
            setError(R.string.error_plate_number_length);
        }
        return this;
    }

    /**
     * Exactly 17 characters, letters or digits only.
     */
    public FieldValidator validateVin(String vinNumber) {
        if (isBlank(vinNumber)) {
            setError(R.string.error_vin_number_required);
        } else if (hasWrongLength(vinNumber, 17)) {
            setError(R.string.error_vin_number_length);
        } else if (doesNotMatch(vinNumber, alphanumericPattern)) {
            setError(R.string.error_vin_number_invalid);
        }
        return this;
    }

    /**
     * 0 gets the required message; negative values and values above 4 get the count message, so
     * the accepted range is 1 to 4.
     */
    public FieldValidator validatePhotoCount(int photoCount) {
        if (photoCount == 0) {
            setError(R.string.error_car_photos_required);
        } else if (photoCount < 1 || photoCount > 4) {
            setError(R.string.error_car_photos_count);
        }
        return this;
    }

    public FieldValidator validateAvailabilityCount(int count) {
        if (count == 0) {
            setError(R.string.error_availabilities_count_required);
        }
        return this;
    }

    /**
     * All three failures share one message. The window must span at least 24 hours measured in
     * milliseconds: 10:00 to 09:59 the next day is 23 h 59 min and fails.
     */
    public FieldValidator validateAvailabilityDuration(Calendar from, Calendar until) {
        if (from == null || until == null) {
            setError(R.string.error_availability_duration_invalid);
        } else if (!from.before(until)) {
            setError(R.string.error_availability_duration_invalid);
        } else if (until.getTimeInMillis() - from.getTimeInMillis() < availabilityMinDuration) {
            setError(R.string.error_availability_duration_invalid);
        }
        return this;
    }

    /**
     * Unlike the availability check, a missing start and a missing end have separate messages; an
     * inverted range or one shorter than 24 hours gets the duration message.
     */
    public FieldValidator validateSearchDuration(Calendar from, Calendar until) {
        if (from == null) {
            setError(R.string.error_no_from_date);
        } else if (until == null) {
            setError(R.string.error_no_until_date);
        } else if (!from.before(until)) {
            setError(R.string.error_search_duration_invalid);
        } else if (until.getTimeInMillis() - from.getTimeInMillis() < searchMinDuration) {
            setError(R.string.error_search_duration_invalid);
        }
        return this;
    }

    public FieldValidator validateOldPassword(String oldPassword) {
        if (isBlank(oldPassword)) {
            setError(R.string.error_old_password);
        }
        return this;
    }

    public FieldValidator validatePlaceId(String placeId) {
        if (isBlank(placeId)) {
            setError(R.string.error_no_search_location_selected);
        }
        return this;
    }

    /**
     * Kept so callers can chain it like the other checks; it never sets an error.
     */
    public FieldValidator validateText(String feedback) {
        // Any text is accepted.
        return this;
    }

    public FieldValidator validateRejectReason(String rejectReason) {
        if (isBlank(rejectReason)) {
            setError(R.string.error_reject_reason_required);
        } else if (hasLengthOutside(rejectReason, 2, 400)) {
            setError(R.string.error_reject_reason_length);
        }
        return this;
    }

    /**
     * Any value below 1 fails, including 0 when no rating was chosen; there is no upper bound.
     */
    public FieldValidator validateRating(int rating) {
        if (rating < 1) {
            setError(R.string.error_feedback_rating_required);
        }
        return this;
    }

    /**
     * Immutable outcome of one validation chain; view models wrap it in ValidationException to
     * report failures.
     */
    public static class ValidationResult {
        private final int errorTextRes;

        private ValidationResult(int errorTextRes) {
            this.errorTextRes = errorTextRes;
        }

        /**
         * Valid only when no check stored an error, since Android resource ids are never 0.
         */
        public boolean isValid() {
            return errorTextRes == 0;
        }

        public int getErrorTextRes() {
            return errorTextRes;
        }
    }
}
