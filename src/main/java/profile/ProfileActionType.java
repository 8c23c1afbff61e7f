package profile;

/**
 * What the driver does on the profile edit screen. ProfileEditPresenter branches on the ordinal,
 * so the order is fixed.
 */
public enum ProfileActionType {
    LICENSE_CHANGED,
    FULL_NAME_CHANGED,
    EDIT_IMAGE,
    IMAGE_OPTION_SELECTED,
    REMOVE_IMAGE,
    BACK,
    SAVE,
    CLOSE
}
