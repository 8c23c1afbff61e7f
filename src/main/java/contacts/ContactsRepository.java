package contacts;

import java.util.List;

/**
 * The people in the phone's contacts.
 */
public interface ContactsRepository {
    List contacts();
}
