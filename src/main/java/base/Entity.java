package base;

import model.Address;

/**
 * Something kept under an id.
 */
public interface Entity {
    Address getId();
}
