package widgets;

import java.util.Collection;
import java.util.Map;

/**
 * Helpers over the service's contact info.
 */
public final class ContactUtils {
    private ContactUtils() {
    }

    /** Whether the contact info holds any contact (a non-empty collection or map, or any value). */
    public static boolean hasContacts(Object contactInfo) {
        if (contactInfo instanceof Collection) {
            return !((Collection<?>) contactInfo).isEmpty();
        }
        if (contactInfo instanceof Map) {
            return !((Map<?, ?>) contactInfo).isEmpty();
        }
        return contactInfo != null;
    }
}
