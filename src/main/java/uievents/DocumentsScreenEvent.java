package uievents;

import screen.ScreenEvent;

/**
 * An event of a documents form. FILE_PICKED carries a FilePick; OPEN_DOCUMENT the document's key;
 * CUSTOM a DocumentsEvent.
 */
public final class DocumentsScreenEvent extends ScreenEvent {

    public DocumentsScreenEvent(DocumentsScreenEventKind kind, Object payload) {
        super(kind, payload);
    }

    /** A file that the driver picked for the document of the key. */
    public static final class FilePick {
        public final String key;
        public final String file;

        public FilePick(String key, String file) {
            this.key = key;
            this.file = file;
        }
    }
}
