package validation;

import json.JSONException;

/**
 * Reads stored values back into the app's codes.
 */
public final class Checks {

    private Checks() {
    }

    /** The status code of a stored chat message: SUCCESS 1, FAILURE 2, SENDING 3. */
    public static int parseStatus(String name) throws JSONException {
        switch (String.valueOf(name)) {
            case "SUCCESS":
                return 1;
            case "FAILURE":
                return 2;
            case "SENDING":
                return 3;
            default:
                throw new JSONException("Unknown message status: " + name);
        }
    }
}
