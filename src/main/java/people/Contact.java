package people;

import entity.Person;

/**
 * Whom the driver reaches about an order: the person (null when unknown) and the phone number
 * (null when none can be called).
 */
public final class Contact {
    private final Person person;
    private final String phone;

    public Contact(Person person, String phone) {
        this.person = person;
        this.phone = phone;
    }

    public Person person() {
        return person;
    }

    public String phone() {
        return phone;
    }
}
