package app.ui;

/**
 * A text input of a screen model: its text, its hint and its type (one of InputType's values).
 */
public interface InputComponent {

    void setValue(Object value);

    void setHint(String hint);

    void setInputType(int inputType);
}
