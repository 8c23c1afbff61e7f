package presenter;

import java.util.Optional;

/**
 * The presenter of a list: selection is the item that the driver has picked, empty while none.
 */
public class ListPresenter {

    public Optional selection = Optional.empty();
}
