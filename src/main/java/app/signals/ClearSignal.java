package app.signals;

/**
 * Sent when the driver acts on the code screen; ActionFilter lets it through by the action chosen.
 */
public final class ClearSignal {
}
