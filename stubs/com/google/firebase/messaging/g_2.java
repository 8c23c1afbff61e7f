// Stand-in for Firebase Messaging's intent processor (no Firebase here): a(intent) marks the
// processing of a received intent as finished.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<Intent> finished = new ArrayList<>();

    public void a(Intent intent) {
        finished.add(intent);
    }
}
