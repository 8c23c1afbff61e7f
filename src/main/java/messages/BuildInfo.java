package messages;

/**
 * A build: its operating system and build number.
 */
public final class BuildInfo {
    public final Object os;
    public final Object buildNumber;

    public BuildInfo(Object os, Object buildNumber) {
        this.os = os;
        this.buildNumber = buildNumber;
    }
}
