// Stand-in for the reCAPTCHA Enterprise SDK, which needs Google's service: it hands out a local
// client whose tokens no server would accept. Only the members that the app calls.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    /**
     * A client for the site key; a blank key fails the task, as the service would refuse it.
     */
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No reCAPTCHA site key"));
        }
        return Tasks.forResult(new RecaptchaTasksClient(siteKey));
    }
}
