package hd;

/**
 * The codes that tell the app's requests apart.
 */
public final class RequestCodes {
    public static final int acceptOfferCode = 1001;

    private RequestCodes() {
    }
}
