package util;

public final class Strings {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private Strings() {
    }

    /** The texts one after the other. */
    public static String concat(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /** A builder that starts with the texts one after the other. */
    public static StringBuilder builder(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text;
    }

    /**
     * The number as the driver typed it for the region, in international form (+ and digits);
     * a number that the region's rules cannot read is given back as typed.
     */
    public static String formatPhone(common.PhoneRegion region, String number) {
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        try {
            return util.format(util.parse(number, region.getRegionCode()), com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (com.google.i18n.phonenumbers.NumberParseException error) {
            return number;
        }
    }

    /** Whether the text holds anything but white space; null holds nothing. */
    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static String nameOf(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * The simple name of the value's class, or "null".
     */
    public static String typeNameOf(Object value) {
        return value == null ? "null" : nameOf(value.getClass());
    }
}
