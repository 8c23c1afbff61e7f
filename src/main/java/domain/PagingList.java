package domain;

import java.util.ArrayList;

/**
 * One page of a list from the server; items is null when the server sent none.
 */
public final class PagingList {
    public ArrayList items;
}
