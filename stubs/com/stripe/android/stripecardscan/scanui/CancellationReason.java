package com.stripe.android.stripecardscan.scanui;

/**
 * Stand-in for the card scanner library's reasons why a scan was cancelled.
 */
public enum CancellationReason {
    Back
}
