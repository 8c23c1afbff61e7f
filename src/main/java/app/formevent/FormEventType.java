package app.formevent;

/**
 * The events of the identity form. IdentityFormPresenter dispatches on the ordinal, so the order
 * of the constants is part of the contract.
 */
public enum FormEventType {
    SET_REGION,
    SET_NATIONAL_NUMBER,
    SET_DOCUMENT_TYPE,
    SET_DOCUMENT_VALUE,
    SET_FULL_NAME,
    SET_EMAIL,
    SHOW_VALIDATION_ERROR,
    SET_LOADING,
    SHOW_ERROR
}
