package i7;

/** Something that gives its result when asked. */
public interface ResultSource {
    Object resolve();
}
