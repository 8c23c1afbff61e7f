package repository;

/**
 * Makes an account's label: the label, then the account holder's name.
 */
public final class LabelFormatter {

    public String format(String label, String name) {
        return label + ": " + name;
    }
}
