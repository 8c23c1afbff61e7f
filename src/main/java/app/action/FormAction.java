package app.action;

/**
 * The actions of the identity form: leaving it, picking the phone region, editing or leaving each
 * input, picking the document type, and going on.
 */
public enum FormAction {
    EXIT,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    NATIONAL_NUMBER_FOCUSED,
    DNI_TYPE_CHANGED,
    DNI_VALUE_CHANGED,
    DNI_VALUE_FOCUSED,
    FULL_NAME_CHANGED,
    FULL_NAME_FOCUSED,
    EMAIL_CHANGED,
    EMAIL_FOCUSED,
    CONTINUE
}
