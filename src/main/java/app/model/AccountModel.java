package app.model;

/**
 * The driver's account, as the account flow shows it: the name, email, phone number and emergency
 * phone number (each null while unknown).
 */
public class AccountModel implements Cloneable, java.io.Serializable {
    public String name;
    public String email;
    public String phone;
    public String emergencyPhone;

    /** A copy of the same kind (the session's account stays a settings.Account). */
    public AccountModel copy() {
        try {
            return (AccountModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
