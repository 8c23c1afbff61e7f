package ld;

/**
 * What the driver does on the guide screen; ordinal 0 closes it.
 */
public enum StepKind {
    BACK
}
