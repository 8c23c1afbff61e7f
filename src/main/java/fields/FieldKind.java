package fields;

/**
 * The fields that the server can refuse. AccountEditPresenter routes each to an input by its
 * ordinal: 1, 3 and 12 the national number, 4, 5 and 13 the email, 18 the name; 0 shows nothing
 * and the others a dialog.
 */
public enum FieldKind {
    NONE,
    PHONE_INVALID,
    PHONE_LIMIT_REACHED,
    PHONE_TAKEN,
    EMAIL_INVALID,
    EMAIL_TAKEN,
    ACCOUNT_BLOCKED,
    PHOTO_TOO_LARGE,
    PHOTO_INVALID,
    REGION_UNSUPPORTED,
    TOO_MANY_CHANGES,
    LICENSE_REQUIRED,
    PHONE_TOO_LONG,
    EMAIL_TOO_LONG,
    EMERGENCY_PHONE_INVALID,
    EMERGENCY_PHONE_SAME,
    VERIFICATION_FAILED,
    NOT_ALLOWED,
    NAME_INVALID,
    UNKNOWN
}
