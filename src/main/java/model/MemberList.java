package model;

import java.util.List;

/**
 * The members of a ride.
 */
public final class MemberList {
    public final List items;

    public MemberList(List items) {
        this.items = items;
    }
}
