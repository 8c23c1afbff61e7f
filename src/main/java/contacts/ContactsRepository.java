package contacts;

import io.reactivex.rxjava3.core.Single;

/**
 * The drivers whom money may be sent to, as the server finds them by a phone number.
 */
public interface ContactsRepository {
    /** The drivers (entity.Contact) whose phone number holds the query. */
    Single contacts(String query);
}
