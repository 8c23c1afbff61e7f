package app.data.action;

/**
 * An offer screen's view as it binds to its presenter (onCreateEvent) and unbinds (onUpdateEvent).
 */
public interface ViewEvent extends ui.ActionEvent {
}
