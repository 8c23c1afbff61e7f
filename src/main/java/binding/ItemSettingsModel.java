package binding;

/**
 * The settings model of an offer screen's touch handling.
 */
public final class ItemSettingsModel {
}
