package companies;

/**
 * A taxi company that the driver can work for.
 */
public final class Company {

    public final long id;

    public Company(long id) {
        this.id = id;
    }
}
