package entity;

/**
 * The driver's profile as stored: the driver's licence number, full name and avatar (Base64 image
 * data); each is null while unknown.
 */
public final class ActiveSession {

    public String license;
    public String fullName;
    public String avatarData;

    public ActiveSession copy() {
        ActiveSession copy = new ActiveSession();
        copy.license = license;
        copy.fullName = fullName;
        copy.avatarData = avatarData;
        return copy;
    }

    @Override
    public String toString() {
        return "ActiveSession(license=" + license + ", fullName=" + fullName + ", avatarData=" + avatarData + ")";
    }
}
