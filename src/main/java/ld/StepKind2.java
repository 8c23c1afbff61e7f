package ld;

/**
 * What the driver does on the info screen; ordinal 0 closes it.
 */
public enum StepKind2 {
    BACK
}
