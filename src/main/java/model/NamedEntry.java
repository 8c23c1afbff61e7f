package model;

/**
 * An entry of a list that is shown by its name.
 */
public final class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
