// Stand-in for Firebase Messaging's intent processor (no Firebase here): a(intent) marks the
// processing of a received intent as finished.
package com.google.firebase.messaging;

import android.content.Intent;

public final class g_2 {

    public void a(Intent intent) {
        // No service processes intents here, so there is no processing to finish.
    }
}
