package app.model;

/**
 * How far the driver's account has been moved over to the new sign-in.
 */
public enum MigrationState {
    MIGRATED
}
