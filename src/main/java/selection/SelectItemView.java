package selection;

/**
 * The screen where the driver selects an item, as its item getters read it.
 */
public interface SelectItemView {
}
