// Stand-in for Firebase's qualified component key (no Firebase here): a component's type and the
// qualifier annotation that tells apart components of one type.
package components;

import java.util.Objects;

public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey key = (QualifiedKey) other;
        return qualifier.equals(key.qualifier) && type.equals(key.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
