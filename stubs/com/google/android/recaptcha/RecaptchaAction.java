// Stand-in for the reCAPTCHA Enterprise SDK's action: the name of what a token is asked for.
package com.google.android.recaptcha;

public final class RecaptchaAction {

    public final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }
}
