package custom;

/**
 * The account screen's license changes. AccountEditPresenter dispatches on the ordinal.
 */
public enum CustomCommand {
    SET_LICENSE_ENABLED,
    SET_CONSENT,
    SET_LICENSE,
    SHOW_LICENSE_ERROR,
    SHOW_LICENSE_MESSAGE
}
