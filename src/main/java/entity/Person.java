package entity;

/**
 * A person of an order: the name and the address of the photo (either may be null).
 */
public final class Person {
    public final String name;
    public final String photoUrl;

    public Person(String name, String photoUrl) {
        this.name = name;
        this.photoUrl = photoUrl;
    }
}
