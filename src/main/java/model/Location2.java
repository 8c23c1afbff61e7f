package model;

import java.util.ArrayList;

/**
 * The definition of a form field as the server sends it: its key, kind, texts, stored value and
 * input rules (pattern, digit groups, capitalisation).
 */
public final class Location2 {
    public FieldKind kind;
    public String key;
    public String hint;
    public String value;
    public boolean optional;
    public String pattern;
    public ArrayList groups;
    public TextCase textCase;
}
