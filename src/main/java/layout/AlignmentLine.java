package layout;

import java.util.function.IntBinaryOperator;

/**
 * A line that a layout gives its parents to align to, such as a text baseline. When several
 * children give the line, merger picks the position that is kept.
 */
public final class AlignmentLine {
    public final String name;
    public final IntBinaryOperator merger;

    public AlignmentLine(String name, IntBinaryOperator merger) {
        this.name = name;
        this.merger = merger;
    }
}
