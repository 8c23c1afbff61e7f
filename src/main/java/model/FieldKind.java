package model;

/**
 * The kinds of form fields.
 */
public enum FieldKind {
    TEXT,
    IMAGE
}
