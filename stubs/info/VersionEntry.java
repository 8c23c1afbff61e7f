package info;

/**
 * Stand-in for Firebase's library version entry (Firebase's common library is not linked here): a
 * library name and version.
 */
public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
