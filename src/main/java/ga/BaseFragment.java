package ga;

import app.list.ListPresenter;

import entries.ChatEntry;

import java.util.List;

import ub.ScreenContext;

/**
 * The base of the list screens that show a conversation's entries: configuration is the entry
 * bound last, null before any.
 */
public abstract class BaseFragment extends ListPresenter {
    public Object configuration;

    protected BaseFragment(ScreenContext context, List items) {
        super(context, items);
    }

    public void bindEntry(ChatEntry entry) {
        this.configuration = entry;
    }
}
