package chat;

/**
 * How the chat's contacts are shown: by their phone number or by their email.
 */
public enum ContactMode {
    BY_PHONE_NUMBER,
    BY_EMAIL
}
