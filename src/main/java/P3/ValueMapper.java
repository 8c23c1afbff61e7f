package P3;

/** Maps a value to another. */
public interface ValueMapper {
    Object apply(Object value);
}
