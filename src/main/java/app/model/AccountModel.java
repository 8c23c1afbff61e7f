package app.model;

/**
 * The driver's account, as the account flow shows it: the name, email, phone number and emergency
 * phone number (each null while unknown).
 */
public final class AccountModel {
    public String name;
    public String email;
    public String phone;
    public String emergencyPhone;

    public AccountModel copy() {
        AccountModel copy = new AccountModel();
        copy.name = name;
        copy.email = email;
        copy.phone = phone;
        copy.emergencyPhone = emergencyPhone;
        return copy;
    }
}
