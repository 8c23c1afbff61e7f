package appupdate;

/**
 * How the user answered an update: the first status is a cancel.
 */
public enum InstallStatus {
    CANCELED,
    ACCEPTED
}
