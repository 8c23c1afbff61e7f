/*
 * The three picking modes; StrategicSelector branches on their ordinals, so their order matters.
 */
package selection;

public enum SelectionMode {
    SEQUENTIAL,
    MAX_DIFFERENCE,
    RANDOM
}
