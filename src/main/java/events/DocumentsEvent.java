package events;

import screen.ScreenEvent;

/**
 * An event of the documents screen itself, sent inside a CUSTOM form event.
 */
public final class DocumentsEvent extends ScreenEvent {

    public DocumentsEvent(DocumentsEventKind kind, Object payload) {
        super(kind, payload);
    }
}
