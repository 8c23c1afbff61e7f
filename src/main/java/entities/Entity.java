package entities;

/**
 * Something the server keeps under an id.
 */
public interface Entity {

    EntityId getId();
}
