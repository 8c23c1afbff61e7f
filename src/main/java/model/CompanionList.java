package model;

import java.util.List;

/**
 * The keys of the user's companions; null when none are known.
 */
public final class CompanionList {
    public final List<String> ids;

    public CompanionList(List<String> ids) {
        this.ids = ids;
    }
}
