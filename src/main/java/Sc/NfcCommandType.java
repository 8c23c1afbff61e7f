package Sc;

/**
 * What a nfc command tells the view to do.
 */
public enum NfcCommandType {
}
