package proto;

/**
 * A place as the server lists it: its kind, its position in the list and its name.
 */
public final class PlaceRecord {

    public final int kind;
    public final int index;
    public final String name;

    public PlaceRecord(int kind, int index, String name) {
        this.kind = kind;
        this.index = index;
        this.name = name;
    }
}
