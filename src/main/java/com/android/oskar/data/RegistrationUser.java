/*
 * Gathers the sign-up form fields, including both password entries and a flag for having no middle
 * name. create copies each argument into its field.
 */
package com.android.oskar.data;

public class RegistrationUser {
    public String email;
    public String firstName;
    public String middleName;
    public boolean noMiddleName;
    public String lastName;
    public String penName;
    public String phone;
    public boolean isCarProvider;
    public String password;
    public String confirmPassword;

    RegistrationUser() {
    }

    /**
     * The argument order differs from the field order: phone comes before email and penName comes
     * last, so positional call sites must follow this signature.
     */
    public static RegistrationUser create(String firstName, String middleName, boolean noMiddleName, String lastName, String phone, String email, boolean isCarProvider, String password, String confirmPassword, String penName) {
        RegistrationUser user = new RegistrationUser();
        user.firstName = firstName;
        user.middleName = middleName;
        user.noMiddleName = noMiddleName;
        user.lastName = lastName;
        user.phone = phone;
        user.email = email;
        user.isCarProvider = isCarProvider;
        user.password = password;
        user.confirmPassword = confirmPassword;
        user.penName = penName;
        return user;
    }
}
