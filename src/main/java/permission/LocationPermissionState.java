package permission;

/** The state of the driver's location features, checked again on update. */
public interface LocationPermissionState {
    /** requested: whether the driver has just been asked. */
    void update(boolean requested);
}
