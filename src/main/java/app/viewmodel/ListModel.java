package app.viewmodel;

/**
 * The model of a list: its items and the items that are selected.
 */
public class ListModel {
}
