package app.requests;

/**
 * A choice made in a company dialog.
 */
public final class CompanyRequest {
    public final CompanyAction type;
    public final Object payload;

    public CompanyRequest(CompanyAction type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
