package dto;

/**
 * What a profile must hold: each flag asks for one field, and forbidsToken asks for no token.
 */
public final class Requirements {

    public boolean needsName;
    public boolean needsEmail;
    public boolean needsPhone;
    public boolean needsAddress;
    public boolean needsBirthDate;
    public boolean needsCountry;
    public boolean needsDocument;
    public boolean forbidsToken;
}
