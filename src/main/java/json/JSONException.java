package json;

/**
 * A text that is not the JSON that was expected, or a value of another type than asked for.
 */
public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
