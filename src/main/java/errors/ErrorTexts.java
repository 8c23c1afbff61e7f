package errors;

import failures.AppError;

import presenter.AppConfig;

import messaging.Texts;

/**
 * The title and message of an error dialog: the server's own texts, else the app's.
 */
public final class ErrorTexts {

    private ErrorTexts() {
    }

    public static String title(AppError error, Texts strings, AppConfig config) {
        return error.title != null ? error.title : strings.errorTitle();
    }

    /** Without the server's message, the app's general message names the app. */
    public static String message(AppError error, Texts strings, AppConfig config) {
        return error.message != null ? error.message : strings.errorMessageFor(config.appName());
    }
}
