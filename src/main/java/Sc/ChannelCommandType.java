package Sc;

/**
 * What a channel command tells the view to do.
 */
public enum ChannelCommandType {
    ALLOW_EDIT,
    SET_LICENSE,
    SET_FULL_NAME,
    SET_PROFILE_IMAGE,
    SHOW_EDIT_IMAGE_OPTIONS,
    /** Open the camera or the gallery, the image option given, to take a new profile image. */
    OPEN_IMAGE_SOURCE,
    /** The driver refused the permission of the image option given for good: it is set in the settings. */
    SHOW_PERMISSION_REFUSED,
    SHOW_LICENSE_REQUIRED_ERROR,
    SHOW_LOAD_IMAGE_ERROR,
    SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR,
    SHOW_UPDATE_ACCOUNT_ERROR
}
