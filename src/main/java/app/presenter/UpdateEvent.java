package app.presenter;

/** A tick of a timer that asks for a refresh (mapping.MultiExtractor 16 makes one for each tick). */
public final class UpdateEvent {
}
