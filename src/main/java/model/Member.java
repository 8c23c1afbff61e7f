package model;

/**
 * A member of the ride: the user and their key.
 */
public final class Member {
    public final String userId;
    public final String key;

    public Member(String userId, String key) {
        this.userId = userId;
        this.key = key;
    }
}
