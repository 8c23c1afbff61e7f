package changes;

/**
 * The saved profile that the account screen starts from: the name, the email and the avatar (null
 * while there is no photo).
 */
public final class NameChange {
    public final String name;
    public final String email;
    public final Object avatar;

    public NameChange(String name, String email, Object avatar) {
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }
}
