package content;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that a keyboard offers: its content URI, its description and its link.
 */
public interface ContentInfo {

    Uri getPrimaryUri();

    ClipDescription getClipDescription();

    Uri getSecondaryUri();

    /** The platform's own object for the content, where there is one. */
    Object getEmptyValue();

    /** Asks for access to the content before it is read. */
    void requestAccess();
}
