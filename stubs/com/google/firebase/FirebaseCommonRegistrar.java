package com.google.firebase;

/**
 * Stand-in for Firebase's common registrar (no Firebase here): only the cleaning of a value that
 * goes into the library-version user agent.
 */
public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    /**
     * Spaces and slashes would split a user-agent entry, so each becomes an underscore.
     */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
