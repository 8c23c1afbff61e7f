package app.events;

import app.flow.FlowEvent;

/**
 * An event of the image save screen; OBTAIN_IMAGE carries the image's source.
 */
public final class ImageSaveEvent extends FlowEvent {

    public ImageSaveEvent(ImageSaveEventType type, Object payload) {
        super(type, payload);
    }
}
