package entity;

/**
 * A person from the phone's contacts.
 */
public final class Contact {
}
