package app.config;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.subjects.Subject;

/**
 * Keeps the remote config's fetch state: editor writes it, and fetchSignals is told when the
 * fetch need was cleared.
 */
public final class Encoder {
    public final SharedPreferences.Editor editor;
    public final Subject fetchSignals;

    public Encoder(SharedPreferences.Editor editor, Subject fetchSignals) {
        this.editor = editor;
        this.fetchSignals = fetchSignals;
    }
}
