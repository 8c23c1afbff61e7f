package model;

/**
 * Something the user did, by name.
 */
public final class UserAction {

    public final String name;

    public UserAction(String name) {
        this.name = name;
    }
}
