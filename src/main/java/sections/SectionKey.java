package sections;

import java.util.Objects;

/**
 * The key of a section of a list; equal names make equal keys.
 */
public final class SectionKey {
    public final String name;

    public SectionKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SectionKey && Objects.equals(name, ((SectionKey) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
