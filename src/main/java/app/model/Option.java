package app.model;

/**
 * A choice that a KeyedValue pairs with its key.
 */
public class Option {
}
