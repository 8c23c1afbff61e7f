package za;

/** A payment's result as the Pix step shows it: its code (pix.PixPaymentResult). */
public interface ChatScreen {
}
