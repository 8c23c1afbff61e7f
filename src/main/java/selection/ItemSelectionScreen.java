package selection;

/**
 * The screen where the driver picks one item of a list, as its presenter sees it.
 */
public interface ItemSelectionScreen extends SelectItemView {
}
