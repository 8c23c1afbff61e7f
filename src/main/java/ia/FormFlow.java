package ia;

/** A flow that fills a form; form is null until there is one. */
public final class FormFlow {
    public Object form;
}
