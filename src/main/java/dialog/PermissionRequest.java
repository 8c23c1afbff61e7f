package dialog;

/** A request of the system's permissions, and the code that its answer comes with. */
public final class PermissionRequest {
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequest(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
}
