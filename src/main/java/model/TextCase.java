package model;

/**
 * How a field's text is capitalised: not at all, its first letter, each word, or every letter.
 */
public enum TextCase {
    NONE,
    SENTENCES,
    WORDS,
    CHARACTERS
}
