package app.model;

/**
 * An input of a form whose text and error the presenter sets; a null error clears it.
 */
public interface TextFieldModel {

    void setText(String text);

    void setError(String error);
}
