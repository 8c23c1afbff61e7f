package channels;

/**
 * The screen where the driver picks the channels to work in, as its presenter sees it.
 */
public interface ChannelSelectionScreen {
}
