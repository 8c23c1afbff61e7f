package tuples;

/**
 * A left and a right value kept together.
 */
public final class Couple {

    public final Object left;
    public final Object right;

    public Couple(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}
