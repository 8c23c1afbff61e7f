// Stand-in for the reCAPTCHA Enterprise SDK's client: each token is made here, names the site key
// and the action, and is unique, but no server would accept it.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class RecaptchaTasksClient {

    public final String siteKey;

    RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult("standin." + siteKey + "." + action.action + "." + UUID.randomUUID());
    }
}
