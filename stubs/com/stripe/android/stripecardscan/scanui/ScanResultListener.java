package com.stripe.android.stripecardscan.scanui;

/**
 * Stand-in for the card scanner library's listener of a scan's end.
 */
public interface ScanResultListener {
    void userCanceled(CancellationReason reason);
}
