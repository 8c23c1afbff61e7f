package app.imaging;

/**
 * What an offer screen shows next to the star: the passenger's rating.
 */
public final class FareInfo {
    public final String text;

    public FareInfo(String text) {
        this.text = text;
    }
}
