package wa;

/** A payment's result as the Fawry step shows it: its reference (fawry.FawryPaymentResult). */
public interface ChatDetails {
}
