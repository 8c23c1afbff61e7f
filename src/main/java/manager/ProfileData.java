package manager;

/**
 * The fields of the user's profile; a missing one is null.
 */
public final class ProfileData {

    public String name;
    public String email;
    public String phone;
    public String address;
    public String birthDate;
    public String country;
    public String document;
    public String token;
}
