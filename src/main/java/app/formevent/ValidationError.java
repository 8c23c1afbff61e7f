package app.formevent;

/**
 * What is wrong with the identity form: an input in the wrong form, or an input left empty.
 * IdentityFormPresenter dispatches on the ordinal, so the order is part of the contract.
 */
public enum ValidationError {
    PHONE_INVALID,
    PHONE_EMPTY,
    DOCUMENT_INVALID,
    DOCUMENT_EMPTY,
    NAME_EMPTY,
    EMAIL_INVALID,
    EMAIL_EMPTY
}
