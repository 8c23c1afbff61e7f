package app.domain;

/**
 * The kinds of identity document: CPF for a person, CNPJ for a company.
 */
public enum DocumentType {
    CPF,
    CNPJ
}
