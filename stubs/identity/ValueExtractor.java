package identity;

import android.content.Context;

/**
 * Stand-in for Firebase's library-version extractor (Firebase's common library is not linked
 * here): reads a version from the app's context.
 */
public interface ValueExtractor {
    String extract(Context context);
}
