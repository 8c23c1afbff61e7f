package identity;

import android.content.Context;

/**
 * Stand-in for Firebase's library-version extractor (no Firebase here): reads a version from the
 * app's context.
 */
public interface ValueExtractor {
    String extract(Context context);
}
