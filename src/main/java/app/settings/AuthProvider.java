/*
 * Enum of sign-in providers; Google is its only constant.
 */
package app.settings;

public enum AuthProvider {

    Google;

    AuthProvider() {}
}
