package com.stripe.android.stripecardscan.cardscan;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.stripe.android.stripecardscan.scanui.ScanResultListener;

/**
 * Stand-in for the card scanner library's scan screen, whose camera scanning can't be had here: it
 * keeps the scan's result and answers a cancelled scan with RESULT_CANCELED and the reason.
 */
public class CardScanActivity extends ComponentActivity {
    /** The scan's result as the scanner records it, e.g. "user_canceled". */
    public String scanResult;

    public final ScanResultListener resultListener = reason ->
            setResult(RESULT_CANCELED, new Intent().putExtra("reason", reason.name()));

    public void trackResult(String result) {
        scanResult = result;
    }

    public void closeScanner() {
        finish();
    }
}
