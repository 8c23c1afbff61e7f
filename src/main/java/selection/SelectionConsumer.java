package selection;

import java.util.List;
import java.util.function.Consumer;

/** Takes the list of the items that the driver picked in a multiple choice. */
public interface SelectionConsumer extends Consumer<List> {
}
