package ka;

/** A flow that picks options; options is null until there are some. */
public final class OptionsFlow {
    public Object options;
}
