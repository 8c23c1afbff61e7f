package model;

import java.util.Objects;

/**
 * The key of a job, as payments for it name it. Two keys with the same id are equal.
 */
public final class JobKey {
    public final String id;

    public JobKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JobKey && Objects.equals(id, ((JobKey) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
