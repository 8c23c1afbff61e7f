package model;

/**
 * One line of a price list: its label and id, its value, and what extra it carries.
 */
public final class PriceLine {

    public String label;
    public String id;
    public Object value;
    public Object extra;
}
