package places;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.PlaceRequest;

public final class PlaceMatcher {

    private PlaceMatcher() {
    }

    /**
     * The places whose name holds the typed text, ignoring case, in the options' order.
     */
    public static List<String> match(PlaceRequest request, List<String> options) {
        String query = request.query.toLowerCase(Locale.ROOT);
        List<String> matches = new ArrayList<>();
        for (String option : options) {
            if (option.toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(option);
            }
        }
        return matches;
    }
}
