package resources;

/**
 * An example phone number as the app shows it, in parts separated by blanks: part 1 is the country
 * code, part 2 the number.
 */
public final class PhoneFormat {
    public final String example;

    public PhoneFormat(String example) {
        this.example = example;
    }

    /** The part of the number (from 1); empty when it has no such part. */
    public String part(int index) {
        String[] parts = example.trim().split("\\s+");
        return index >= 1 && index <= parts.length ? parts[index - 1] : "";
    }
}
