package widgets;

/**
 * A list of a screen model.
 */
public class ListWidget {
}
