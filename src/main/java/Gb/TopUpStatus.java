package Gb;

/**
 * The state of the wallet's last top-up, as the side menu's balance item receives it.
 */
public final class TopUpStatus {
}
