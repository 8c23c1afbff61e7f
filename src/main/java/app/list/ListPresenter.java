package app.list;

import java.util.List;

import app.map.ListAdapter;

import mvp.BasePresenter;

import ub.ScreenContext;

/**
 * The base of the presenters of list screens: the items that the screen was opened with.
 */
public abstract class ListPresenter extends BasePresenter {
    public final List items;
    /** Shows the items, by section. */
    public final ListAdapter adapter = new ListAdapter();

    protected ListPresenter(ScreenContext context, List items) {
        super(context);
        this.items = items;
    }
}
