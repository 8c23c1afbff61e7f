package views;

/**
 * Something that holds a value kept in sync, such as a setting; currentValue() reads it as it is
 * now.
 */
public interface SyncHost {

    Object currentValue();
}
