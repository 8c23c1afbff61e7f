package app.captcha;

/**
 * What the app may ask the driver to allow. The order is PermissionManager's: it names each
 * permission by its ordinal. OTHER needs no runtime permission.
 */
public enum PermissionType {
    GALLERY,
    CAMERA,
    LOCATION,
    CALL_PHONE,
    OTHER,
    NOTIFICATIONS,
    PHONE_STATE,
    CALL_LOG
}
