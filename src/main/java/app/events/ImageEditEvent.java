package app.events;

import app.flow.FlowEvent;

/**
 * An event of the image edit screen; OBTAIN_IMAGE carries the image's source.
 */
public final class ImageEditEvent extends FlowEvent {

    public ImageEditEvent(ImageEditEventType type, Object payload) {
        super(type, payload);
    }
}
