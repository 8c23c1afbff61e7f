package app.actions;

import app.screen.ScreenTab;

/**
 * A tab of the payment screen; marked when it has something the driver has not seen yet.
 */
public final class TabItem {
    public final ScreenTab tab;
    public final boolean marked;

    public TabItem(ScreenTab tab, boolean marked) {
        this.tab = tab;
        this.marked = marked;
    }
}
